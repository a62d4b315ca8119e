package m.m.b.c;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * One status of assets/status.txt: its id (its line in the file), title, text and category. e()
 * is the list on screen, which the category tap and the favourites screen fill.
 */
public class x60 {

	public static ArrayList<x60> onScreen = new ArrayList<x60>();

	public int id;
	public String title, text, category;

	public x60(int id, String category, String title, String text) {
		this.id = id;
		this.category = category;
		this.title = title;
		this.text = text;
	}

	public int a() {
		return id;
	}

	public String b() {
		return title;
	}

	public String c() {
		return text;
	}

	public String d() {
		return category;
	}

	public static ArrayList<x60> e() {
		return onScreen;
	}

	/** Reads every status of assets/status.txt, one a line: category|title|text. */
	public static ArrayList<x60> load(Context context) {
		ArrayList<x60> statuses = new ArrayList<x60>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open("status.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.split("\\|", 3);
				statuses.add(new x60(statuses.size(), parts[0], parts[1], parts[2]));
			}
			reader.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return statuses;
	}
}
