/*
 * Supplies a ViewPager with one page per entry of titles, and the tab strip reads each tab's label
 * from getPageTitle.
 */
package m.m.b.c;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import status.status.status.marwadi.HindiFragment;

/** One page per title, each a HindiFragment, titled by it. */
public class TabPagerAdapter extends FragmentPagerAdapter {

	public String[] titles;

	public TabPagerAdapter(FragmentManager fragmentManager, String[] titles) {
		super(fragmentManager);
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is made on every call and the position is ignored, so every page shows
		// the same category list.
		return new HindiFragment();
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
