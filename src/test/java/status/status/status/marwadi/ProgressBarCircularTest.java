/*
 * Robolectric tests of ProgressBarCircular. One test checks how the arc colour comes from the
 * android:background attribute. The other steps the drawing frame by frame to check that the
 * reveal ends and that the spinner angles advance.
 */
package status.status.status.marwadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarCircularTest {

	/**
	 * Builds a bar with an optional background value; null leaves the attribute out so the default
	 * colour applies.
	 */
	static ProgressBarCircular bar(String background) {
		org.robolectric.android.AttributeSetBuilder attrs = Robolectric.buildAttributeSet();
		if (background != null) {
			attrs.addAttribute(android.R.attr.background, background);
		}
		return new ProgressBarCircular(RuntimeEnvironment.getApplication(), attrs.build());
	}

	@Test
	public void colourComesFromResourceLiteralOrBlue() {
		assertEquals(RuntimeEnvironment.getApplication().getColor(android.R.color.holo_red_dark),
				bar("@android:color/holo_red_dark").arcColor);
		assertEquals(Color.GREEN, bar("#00FF00").arcColor);
		assertEquals(Color.parseColor("#1E88E5"), bar(null).arcColor);
		// The expected value is the default blue 1E88E5 with an alpha byte of 0x80.
		assertEquals(0x801E88E5, bar(null).getTranslucentColor());
	}

	@Test
	public void revealEndsThenTheArcSpins() {
		ProgressBarCircular bar = bar(null);
		bar.layout(0, 0, 96, 96);
		Canvas canvas = new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));
		// 300 frames is only an upper bound; the loop stops as soon as animationDone turns true.
		for (int frame = 0; frame < 300 && !bar.animationDone; frame++) {
			bar.onDraw(canvas);
		}
		assertTrue(bar.animationDone);

		// A fresh bar starts its angles from the beginning. After 48 direct spinner frames,
		// sweepAngle should be 289 while startAngle stays 0, and only the next frame moves
		// startAngle.
		ProgressBarCircular spinner = bar(null);
		spinner.layout(0, 0, 96, 96);
		for (int frame = 0; frame < 48; frame++) {
			spinner.drawSpinner(canvas);
		}
		assertEquals(289, spinner.sweepAngle);
		assertEquals(0, spinner.startAngle);
		spinner.drawSpinner(canvas);
		assertEquals(6, spinner.startAngle);
		for (int frame = 0; frame < 48; frame++) {
			spinner.drawSpinner(canvas);
		}
		// After a further 48 frames, the start settles on the base angle and the sweep shrinks to
		// 1, then grows again on the next frame.
		assertEquals(294, spinner.baseAngle);
		assertEquals(294, spinner.startAngle);
		assertEquals(1, spinner.sweepAngle);
		spinner.drawSpinner(canvas);
		assertEquals(7, spinner.sweepAngle);
		assertEquals(294, spinner.startAngle);
	}
}
