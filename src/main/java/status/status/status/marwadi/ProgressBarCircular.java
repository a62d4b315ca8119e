package status.status.status.marwadi;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * Draws a translucent disc that grows outward, then clears its middle to leave a ring, then spins
 * an arc. onDraw invalidates on every frame, so drawing never stops while the view is shown.
 */
public class ProgressBarCircular extends RelativeLayout {

	public int arcColor = Color.parseColor("#1E88E5"); // Default blue color

	public float revealRadius = 0; // The radius of the growing circle

	public float ringRadius = 0; // Radius of the cleared inner circle

	/**
	 * Incremented on each frame once the ring's hole reaches width/2 - 4dp; the spinner starts
	 * from the first increment.
	 */
	public int cycleCount = 0; // Counts the draws after the ring has formed

	// (used as delay by the spin)

	public boolean animationDone = false; // True if the growing animationn is

	// completed

	public int sweepAngle = 1; // extent of the arc (hides the arc to give the spin

	// effect)
	public int startAngle = 0; // Start point of the cutting edge
	public float rotationAngle = 0;

	public int baseAngle = 0;

	public ProgressBarCircular(Context context, AttributeSet attrs) {
		super(context, attrs);

		setAttributes(attrs); // Set the attributes (background color &
		// progress) from the XML

	}

	// Method to convert dp to the real pixel equivalent
	public int dpToPx(float dps, Resources r) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
	}

	public final void drawSpinner(Canvas canvas) {
		// The arc grows 6° per frame while its start stays at the base. At 290° its start moves 6°
		// and its sweep shrinks 6° each frame. Example: from 1°, 49 frames reach 295°, then 48
		// frames carry the start 294° past the base and the sweep back to 1°.
		if (startAngle == baseAngle) {
			sweepAngle = sweepAngle + 6;
		}
		if (sweepAngle >= 290 || startAngle > baseAngle) {
			startAngle = startAngle + 6;
			sweepAngle = sweepAngle - 6;
		}
		if (startAngle > baseAngle + 290) {
			baseAngle = startAngle;
			startAngle = baseAngle;
			sweepAngle = 1;
		}
		// The whole canvas also turns 4° more on every frame, on top of the arc's own movement.
		rotationAngle = rotationAngle + 4;
		canvas.rotate(rotationAngle, getWidth() / 2, getHeight() / 2);
		// This is the initial color which will be clipped out to reveal the
		// progressbar's line.
		Bitmap b = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(),
				Bitmap.Config.ARGB_8888);
		// A new full-size bitmap is made on every frame. drawArc with useCenter=true draws a
		// wedge, and the CLEAR circle inset by 4dp removes its middle, leaving only a 4dp band.
		Canvas c = new Canvas(b);
		Paint paint = new Paint();
		paint.setAntiAlias(true); // No jagged edges
		paint.setColor(arcColor);
		@SuppressWarnings("deprecation")
		RectF rectf = new RectF(0, 0, getWidth(), getHeight());
		c.drawArc(rectf, startAngle, sweepAngle, true, paint);
		// This will clip out the main Arc and reveal the progressbar's line.
		paint = new Paint();
		paint.setAntiAlias(true); // No jagged edges
		paint.setColor(getResources().getColor(android.R.color.transparent)); // Erase
		// the
		// canvas
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		c.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2
				- dpToPx(4f, getResources()), paint);
		canvas.drawBitmap(b, 0, 0, new Paint());
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!animationDone) {
			drawReveal(canvas); // Run the reveal animation if it isn't finished
		}
		if (cycleCount > 0) {
			drawSpinner(canvas); // Draw the spinner once the ring has formed
		}
		invalidate(); // Force Redraw
	}

	// Helper method to set attributes
	public void setAttributes(AttributeSet attrs) {
		setMinimumHeight(dpToPx(32, getResources()));
		setMinimumWidth(dpToPx(32, getResources()));

		// Takes a color resource reference first, then a literal color string, and falls back to
		// blue. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
		int backgroundColorId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "background", -1);
		if (backgroundColorId != -1)
			setBackgroundColor(getResources().getColor(backgroundColorId));
		else {
			// Parse string to a Color.
			String backgroundColor = attrs.getAttributeValue(
					"http://schemas.android.com/apk/res/android", "background");
			if (backgroundColor != null)
				setBackgroundColor(Color.parseColor(backgroundColor));
			else
				setBackgroundColor(Color.parseColor("#1E88E5")); // Default
			// color if not
			// set by user.
		}
		// Replaces the 32dp minimum height set above; the minimum width stays 32dp.
		setMinimumHeight(dpToPx(3, getResources()));
	}

	@Override
	@SuppressWarnings("deprecation")
	public void setBackgroundColor(int color) {
		// Keeps the view's own background transparent and stores the color in arcColor. Every
		// setBackgroundColor call, including those in setAttributes, recolors the drawing instead
		// of the background.
		super.setBackgroundColor(getResources().getColor(
				android.R.color.transparent)); // Set the background color of
		// the ProgressBar to
		// transparent. We will draw
		// the background later.
		arcColor = color;
	}

	// Makes a mutated version of the set arcColor
	public int getTranslucentColor() {
		// Example: 0xFF1E88E5 gives red 0x1E, green 0x88 and blue 0xE5, and the method returns
		// 0x801E88E5.
		int red = arcColor >> 16 & 0xff;
		int green = arcColor >> 8 & 0xff;
		int blue = arcColor >> 0 & 0xff;
		return Color.argb(128, red, green, blue); // 50% opacity
	}

	// Kicks off the growth of reveal circle
	public final void drawReveal(Canvas canvas) {
		// Integer half-width; the radius grows 1 px per frame, so a 96 px wide view takes 48
		// frames.
		if (revealRadius < getWidth() / 2) { // If the circle to be drawn
			// (reveal) is smaller than the
			// parent(background)
			Paint paint = new Paint();
			paint.setAntiAlias(true); // No jagged edges
			paint.setColor(getTranslucentColor());
			revealRadius = revealRadius >= getWidth() / 2 ? getWidth() / 2.0F
					: revealRadius + 1; // Increase the radius (increases in
			// every draw call)
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, revealRadius,
					paint); // Draw the circle on each invocation
		} else { // Reveal circle is now larger than the parent
			// (background)
			// This is the initial color which will be clipped out to reveal the
			// progressbar's line.
			Bitmap b = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			Paint paint = new Paint();
			paint.setAntiAlias(true); // No jagged edges
			paint.setColor(getTranslucentColor());
			c.drawCircle(getWidth() / 2, getHeight() / 2, getHeight() / 2, paint);
			// This will clip out the main Arc and reveal the progressbar's line.
			paint = new Paint();
			paint.setAntiAlias(true); // No jagged edges
			paint.setColor(getResources().getColor(android.R.color.transparent));
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			// For the first 50 counted frames the hole stops at width/2 - 4dp and leaves a 4dp
			// ring. After that it grows to width/2, clears the ring and ends the reveal.
			if (cycleCount >= 50) { // Change widths here
				ringRadius = ringRadius >= getWidth() / 2 ? getWidth() / 2.0F
						: ringRadius + 1;
			} else {
				ringRadius = ringRadius >= getWidth() / 2
						- dpToPx(4, getResources()) ? getWidth() / 2.0F
								- dpToPx(4, getResources())
								: ringRadius + 1;
			}
			c.drawCircle(getWidth() / 2, getHeight() / 2, ringRadius, paint);
			canvas.drawBitmap(b, 0, 0, new Paint());
			if (ringRadius >= getWidth() / 2 - dpToPx(4, getResources())) {
				cycleCount++;
			}
			if (ringRadius >= getWidth() / 2) {
				animationDone = true;
			}
		}
	}
}
