/*
 * Rebuilds Status.getOnScreen() from the favourites table, keeping only statuses stored under
 * "marathi_status" with their id and category, in file order.
 */
package status.status.status.marwadi;

import android.os.Bundle;

import m.m.b.c.FavouritesDatabase;
import m.m.b.c.Status;

/** Puts the favourite statuses in Status.getOnScreen(), then lists them as HindiFragment_2 does. */
public class HindiFragment_Favourite extends HindiFragment_2 {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		FavouritesDatabase favourites = new FavouritesDatabase(getApplicationContext());
		Status.getOnScreen().clear();
		for (Status status : Status.load(this)) {
			if (favourites.count("marathi_status", status.getId(), status.getCategory()) == 1) {
				Status.getOnScreen().add(status);
			}
		}
		favourites.close();
		// This call comes last because the inherited onCreate builds its titles from the list
		// filled above.
		super.onCreate(savedInstanceState);
	}
}
