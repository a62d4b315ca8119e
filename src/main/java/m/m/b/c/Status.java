package m.m.b.c;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * One status of assets/status.txt: its id (its line in the file), title, text and category.
 * getOnScreen() is the list on screen, which the category tap and the favourites screen fill.
 */
public class Status {

	public static ArrayList<Status> onScreen = new ArrayList<Status>();

	public int id;
	public String title, text, category;

	public Status(int id, String category, String title, String text) {
		this.id = id;
		this.category = category;
		this.title = title;
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getCategory() {
		return category;
	}

	public static ArrayList<Status> getOnScreen() {
		return onScreen;
	}

	/** Reads every status of assets/status.txt, one a line: category|title|text. */
	public static ArrayList<Status> load(Context context) {
		ArrayList<Status> statuses = new ArrayList<Status>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open("status.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.split("\\|", 3);
				statuses.add(new Status(statuses.size(), parts[0], parts[1], parts[2]));
			}
			reader.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return statuses;
	}
}
