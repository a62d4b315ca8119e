/*
 * Robolectric tests of the path from a category tap through the status list to the detail screen,
 * plus share, copy and favourites. Each step builds the next activity from the intent that the
 * previous one started, so every test replays real navigation. The assertions expect the love
 * category to hold exactly the two titles checked below, in file order.
 */
package status.status.status.marwadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import m.m.b.c.FavouritesDatabase;

@RunWith(RobolectricTestRunner.class)
public class StatusFlowTest {

	/**
	 * This is the category name exactly as the first field of a status line holds it; openCategory
	 * finds its row by this text.
	 */
	static final String LOVE = "प्रेम";

	static SampleActivity sample() {
		return Robolectric.buildActivity(SampleActivity.class).setup().get();
	}

	/**
	 * Takes the next started intent off the activity's shadow and checks its target class. Each
	 * call consumes one intent, so a second call sees the following one.
	 */
	static Intent next(android.app.Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * Reads adapter items rather than views, so the rows need not be laid out.
	 */
	static ArrayList<String> items(ListView list) {
		ArrayList<String> items = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			items.add((String) list.getAdapter().getItem(i));
		}
		return items;
	}

	/** Taps a category on the main screen and opens the HindiFragment_2 it starts. */
	static HindiFragment_2 openCategory(String category) {
		SampleActivity sample = sample();
		HindiFragment page = (HindiFragment) sample.getSupportFragmentManager().getFragments().get(0);
		// The row index is the category's position in the fragment's own list, which keeps
		// first-seen order from the file.
		page.getListView().performItemClick(null, page.categories.indexOf(category), 0);
		// HindiFragment_2 reads the shared static list that this tap has just filled; it does not
		// read the intent. A ready interstitial still has to lead to this same started activity.
		return Robolectric.buildActivity(HindiFragment_2.class, next(sample, HindiFragment_2.class)).setup().get();
	}

	static HindiFragment_Last openStatus(HindiFragment_2 list, int position) {
		list.getListView().performItemClick(null, position, 0);
		Intent intent = next(list, HindiFragment_Last.class);
		// The default of -1 makes a missing extra fail the check.
		assertEquals(position, intent.getIntExtra("data2", -1));
		return Robolectric.buildActivity(HindiFragment_Last.class, intent).setup().get();
	}

	@Test
	public void categoryTapListsThatCategorysStatuses() {
		HindiFragment_2 list = openCategory(LOVE);
		assertEquals(Arrays.asList("म्हारो हियो", "पधारो सा"), items(list.getListView()));
	}

	@Test
	public void statusTapShowsThatStatus() {
		HindiFragment_Last last = openStatus(openCategory(LOVE), 1);
		assertEquals("पधारो सा", last.headerTextView.getText().toString());
		assertEquals("थे आओ तो म्हारो आंगणो खिल जावै।", last.mainTextView.getText().toString());
	}

	@Test
	public void rightAndLeftMoveAndStopAtTheEnds() {
		// From row 0 of a two-status category, left does nothing at the start, and the second
		// right does nothing at the end.
		HindiFragment_Last last = openStatus(openCategory(LOVE), 0);
		last.leftButton.performClick();
		assertEquals("म्हारो हियो", last.headerTextView.getText().toString());
		last.rightButton.performClick();
		last.rightButton.performClick();
		assertEquals("पधारो सा", last.headerTextView.getText().toString());
		last.leftButton.performClick();
		assertEquals("म्हारो हियो", last.headerTextView.getText().toString());
	}

	@Test
	public void shareAndCopyTakeTheText() {
		HindiFragment_Last last = openStatus(openCategory(LOVE), 0);
		String text = last.mainTextView.getText().toString();
		last.shareButton.performClick();
		Intent chooser = shadowOf(last).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent is wrapped in a chooser, so the text sits inside the chooser's
		// EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));

		last.copyButton.performClick();
		ClipboardManager clipboard = (ClipboardManager) last.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void whatsAppMissingShowsToastAndPresentGetsTheText() {
		HindiFragment_Last last = openStatus(openCategory(LOVE), 0);
		last.whatsAppButton.performClick();
		assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());

		// Before this package exists the button only shows a toast; once a package with that name
		// is installed, the share is aimed at it.
		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		shadowOf(last.getPackageManager()).installPackage(whatsApp);
		last.whatsAppButton.performClick();
		Intent chooser = shadowOf(last).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", share.getPackage());
		assertEquals(last.mainTextView.getText().toString(), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backReachesTheStatusList() {
		HindiFragment_Last last = openStatus(openCategory(LOVE), 0);
		last.onBackPressed();
		next(last, HindiFragment_2.class);
		assertTrue(last.isFinishing());
	}

	@Test
	public void favouriteOnAndOffChangesIconAndStore() {
		HindiFragment_Last last = openStatus(openCategory(LOVE), 1);
		// The stored key uses the status id, which is its line in the file, not its row in this
		// list.
		int id = last.statuses.get(1).getId();
		last.favouriteButton.performClick();
		assertEquals(R.drawable.fav, shadowOf(last.favouriteButton.getDrawable()).getCreatedFromResId());
		assertEquals(1, new FavouritesDatabase(RuntimeEnvironment.getApplication()).count("marathi_status", id, LOVE));
		// Moving away and back has to swap the icon each time, so the icon is looked up per status
		// from the table.
		last.leftButton.performClick();
		assertEquals(R.drawable.unfav, shadowOf(last.favouriteButton.getDrawable()).getCreatedFromResId());
		last.rightButton.performClick();
		assertEquals(R.drawable.fav, shadowOf(last.favouriteButton.getDrawable()).getCreatedFromResId());

		last.favouriteButton.performClick();
		assertEquals(R.drawable.unfav, shadowOf(last.favouriteButton.getDrawable()).getCreatedFromResId());
		assertEquals(0, new FavouritesDatabase(RuntimeEnvironment.getApplication()).count("marathi_status", id, LOVE));
	}

	@Test
	public void favouritesScreenListsExactlyTheFavouritesAndOpensOne() {
		// Favouriting one status in each of two categories must list exactly those two, in file
		// order.
		HindiFragment_Last last = openStatus(openCategory(LOVE), 1);
		last.favouriteButton.performClick();
		last = openStatus(openCategory("जीवन"), 0);
		last.favouriteButton.performClick();

		SampleActivity sample = sample();
		sample.favouriteStoreButton.performClick();
		HindiFragment_2 favourites = Robolectric.buildActivity(HindiFragment_Favourite.class,
				next(sample, HindiFragment_Favourite.class)).setup().get();
		assertEquals(Arrays.asList("पधारो सा", "मेहनत"), items(favourites.getListView()));
		// Opening row 1 shows that the detail screen reads the list that the favourites screen
		// filled.
		assertEquals("मेहनत", openStatus(favourites, 1).headerTextView.getText().toString());
	}
}
