package status.status.status.marwadi;

import android.os.Bundle;

import m.m.b.c.q60;
import m.m.b.c.x60;

/** Puts the favourite statuses in x60.e(), then lists them as HindiFragment_2 does. */
public class HindiFragment_Favourite extends HindiFragment_2 {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		q60 favourites = new q60(getApplicationContext());
		x60.e().clear();
		for (x60 status : x60.load(this)) {
			if (favourites.c("marathi_status", status.a(), status.d()) == 1) {
				x60.e().add(status);
			}
		}
		favourites.close();
		super.onCreate(savedInstanceState);
	}
}
