/*
 * Shows the titles of the statuses the previous screen left in Status.getOnScreen(). A tap opens
 * the detail screen with the tapped row index as the int extra "data2".
 */
package status.status.status.marwadi;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import m.m.b.c.Status;

/** Lists the titles of Status.getOnScreen(); a tap opens HindiFragment_Last on that status. */
public class HindiFragment_2 extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Titles are copied into a new list once, so later changes to the shared list do not reach
		// this adapter.
		ArrayList<String> titles = new ArrayList<String>();
		for (Status status : Status.getOnScreen()) {
			titles.add(status.getTitle());
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, HindiFragment_Last.class);
		// The extra is a row index that matches the order of Status.getOnScreen(), not a status
		// id.
		intent.putExtra("data2", position);
		startActivity(intent);
	}
}
