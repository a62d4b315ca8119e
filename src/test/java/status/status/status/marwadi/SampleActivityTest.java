/*
 * Robolectric tests of the main screen and its entry: the start button, drawer titles, back
 * navigation, the more-apps button and the tab strip. Most tests build SampleActivity through
 * StatusFlowTest.sample() and check launched intents with StatusFlowTest.next().
 */
package status.status.status.marwadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import m.m.b.c.TabPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class SampleActivityTest {

	@Test
	public void startOpensTheMainScreen() {
		add_on_startpage_Activity start = Robolectric.buildActivity(add_on_startpage_Activity.class).setup().get();
		start.findViewById(R.id.start).performClick();
		StatusFlowTest.next(start, SampleActivity.class);
	}

	@Test
	public void drawerSetsTheTitle() {
		SampleActivity sample = StatusFlowTest.sample();
		sample.drawerLayout.openDrawer(Gravity.START, false);
		// Idling the main looper lets pending drawer callbacks run before the title is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("FAVOURITE APPS", sample.toolbar.getTitle().toString());
		sample.drawerLayout.closeDrawer(Gravity.START, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(sample.getString(R.string.app_name), sample.toolbar.getTitle().toString());
	}

	@Test
	public void backReachesTheStartPage() {
		SampleActivity sample = StatusFlowTest.sample();
		sample.onBackPressed();
		Intent back = StatusFlowTest.next(sample, add_on_startpage_Activity.class);
		// Back must bring the existing start page forward rather than stack a new one, and it must
		// also finish this activity.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
		assertTrue(sample.isFinishing());
	}

	@Test
	public void moreAppsOpensTheStorePage() {
		SampleActivity sample = StatusFlowTest.sample();
		sample.moreAppsButton.performClick();
		Intent store = shadowOf(sample).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", store.getDataString());
	}

	@Test
	public void tabsFollowThePager() {
		SampleActivity sample = StatusFlowTest.sample();
		// Replacing the adapter with exactly two pages fixes the tab count and titles for the
		// checks below.
		sample.viewPager.setAdapter(new TabPagerAdapter(sample.getSupportFragmentManager(), new String[]{"A", "B"}));
		sample.tabLayout.setViewPager(sample.viewPager);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("B", ((TextView) sample.tabLayout.getChildAt(1)).getText().toString());

		sample.tabLayout.getChildAt(1).performClick();
		assertEquals(1, sample.viewPager.getCurrentItem());
		// A second of looper time lets the scroll to page 1 settle, and computeScroll applies the
		// final offset so the strip's stored position reaches page 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		sample.viewPager.computeScroll();
		Bitmap bitmap = Bitmap.createBitmap(sample.tabLayout.getWidth(), sample.tabLayout.getHeight(),
				Bitmap.Config.ARGB_8888);
		sample.tabLayout.draw(new Canvas(bitmap));
		int bottom = bitmap.getHeight() - 1;
		// With two equal tabs, the bottom-row pixel at three quarters of the width lies under tab
		// 1, where the indicator must be white. The pixel at one quarter lies under tab 0 and must
		// not be white.
		assertEquals(Color.WHITE, bitmap.getPixel(bitmap.getWidth() * 3 / 4, bottom));
		assertNotEquals(Color.WHITE, bitmap.getPixel(bitmap.getWidth() / 4, bottom));
	}
}
