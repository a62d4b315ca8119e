/*
 * Draws a tab strip for a ViewPager. setViewPager makes one equal-width TextView per adapter page
 * and registers a scroll listener that stores the current page and its fraction. dispatchDraw
 * paints the indicator bar from those two fields. Call setViewPager only after the pager has its
 * adapter, and expect no bar until a colorizer is set.
 */
package status.status.status.marwadi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tab per page of a ViewPager, titled by getPageTitle; a tap selects that page, and a line under
 * the selected tab, in the colorizer's colour, follows the pager.
 */
public class SlidingTabLayout extends LinearLayout {

	public interface TabColorizer {
		int getIndicatorColor(int position);
	}

	public ViewPager viewPager;
	public TabColorizer tabColorizer;
	public int selectedPosition;
	public float selectionOffset;
	public Paint indicatorPaint = new Paint();

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		this.tabColorizer = tabColorizer;
		invalidate();
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		removeAllViews();
		// The tab count is read only once, so pages added to the adapter later get no tab unless
		// setViewPager runs again.
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					viewPager.setCurrentItem(position);
				}
			});
			// A width of 0 with a weight of 1 shares the strip's width evenly among the tabs.
			addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				selectedPosition = position;
				selectionOffset = positionOffset;
				invalidate();
			}
		});
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View tab = getChildAt(selectedPosition);
		if (tab != null && tabColorizer != null) {
			indicatorPaint.setColor(tabColorizer.getIndicatorColor(selectedPosition));
			// The bar slides with the swipe and takes the selected tab's width: at position 0 with
			// offset 0.5 it starts halfway across tab 0 and is one tab wide.
			float left = tab.getLeft() + selectionOffset * tab.getWidth();
			// The bar is 3 dp tall and sits on the bottom edge, so at density 2 it spans the last
			// 6 px.
			canvas.drawRect(left, getHeight() - 3 * getResources().getDisplayMetrics().density,
					left + tab.getWidth(), getHeight(), indicatorPaint);
		}
	}
}
