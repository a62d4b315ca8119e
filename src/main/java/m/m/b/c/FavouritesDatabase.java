package m.m.b.c;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Favourites in SQLite: a row per key, status id and category. */
public class FavouritesDatabase extends SQLiteOpenHelper {

	public static final String MATCH = "key = ? AND id = ? AND category = ?";

	public FavouritesDatabase(Context context) {
		super(context, "favourites.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE favourites (key TEXT, id INTEGER, category TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Adds a favourite. */
	public void add(String key, int id, String category) {
		getWritableDatabase().execSQL("INSERT INTO favourites VALUES (?, ?, ?)",
				new Object[]{key, id, category});
	}

	/** Removes a favourite. */
	public void remove(String key, int id, String category) {
		getWritableDatabase().delete("favourites", MATCH, new String[]{key, String.valueOf(id), category});
	}

	/** Returns how many rows match: 1 when it is a favourite. */
	public int count(String key, int id, String category) {
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "favourites", MATCH,
				new String[]{key, String.valueOf(id), category});
	}
}
