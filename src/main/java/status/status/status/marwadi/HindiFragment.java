package status.status.status.marwadi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import m.m.b.c.Status;

/**
 * The tab's page: the status categories. A tap puts that category's statuses in
 * Status.getOnScreen(), then shows the interstitial when it is ready (its listener opens
 * HindiFragment_2), else opens HindiFragment_2 at once.
 */
public class HindiFragment extends ListFragment {

	public ArrayList<Status> statuses;
	public ArrayList<String> categories = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statuses = Status.load(getActivity());
		for (Status status : statuses) {
			if (!categories.contains(status.getCategory())) {
				categories.add(status.getCategory());
			}
		}
		setListAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, categories));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Status.getOnScreen().clear();
		for (Status status : statuses) {
			if (status.getCategory().equals(categories.get(position))) {
				Status.getOnScreen().add(status);
			}
		}
		if (SampleActivity.interstitialAd.isLoaded()) {
			SampleActivity.interstitialAd.show();
		} else {
			startActivity(new Intent(getActivity(), HindiFragment_2.class));
		}
	}
}
