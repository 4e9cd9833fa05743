/*
 * Data access for riddles stored in one "children" table of riddle.db. Each public method opens
 * the database through the helper, runs one query, copies columns 0 to 3 (_id, question, answer,
 * is_favorite) into Riddle objects with the checked flag cleared, then closes the database. The
 * table is created only when the helper finds a new database.
 */
package com.ixtenia.riddle.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.riddle.children.Riddle;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ChildrenDao extends DatabaseHelper {

	private static String CHARSET = "UTF-8";

	/**
	 * Every loop below walks this array, which holds one table name.
	 */
	private String[] TABLE_NAMES = new String[]{
		"children"
	};

	private static final String DATABASE_NAME = "riddle.db";

	public ChildrenDao(Context context) {
		super(context, DATABASE_NAME);
	}

	@Override
	public void createTables(SQLiteDatabase database) {
		String sql = "CREATE TABLE " + TABLE_NAMES[0] + " ("
			+ "_id"
			+ " INTEGER primary key autoincrement, "
			+ " " + "question" + " text, "
			+ " " + "answer" + " text, "
			+ " " + "is_favorite" + " int,"
			+ " " + "is_checked" + " int)";
		database.execSQL(sql);
	}

	/**
	 * Updates is_favorite for the row with the riddle's _id, but only if that row's question
	 * equals the riddle's content. The string, for example "1", is stored in an int column, and
	 * SQLite's type affinity stores it as the integer 1, which getFavorites matches. Scanning
	 * stops after the first table where an update happened.
	 */
	public final void updateFavorite(Riddle riddle, String set) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("is_favorite", set);
		Cursor cursor = null;
		boolean updated = false;
		for (int i=0; i < TABLE_NAMES.length; i++) {
			cursor = db.query(true, TABLE_NAMES[i], null,
					"_id" + "=" + riddle.getNumber(), null, null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				if (cursor.getString(1).equals(riddle.getContent())) {
					db.update(TABLE_NAMES[i], values, "_id"+"=?", new String[]{(riddle.getNumber())});
					updated = true;
				}
				cursor.moveToNext();
			}
			if (updated) {
				break;
			}
		}
		cursor.close();
		db.close();
	}

	@SuppressWarnings("deprecation")
	public final ArrayList searchByQuestion(String question) {
		ArrayList list = new ArrayList();
		SQLiteDatabase db = this.getWritableDatabase();
		String queryString=null;
		try {
			// Re-decodes the text's default-charset bytes as UTF-8. On a platform whose default
			// charset is UTF-8, the text is unchanged.
			queryString = new String(question.getBytes(),CHARSET);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The search text is bound as an argument, not written into the SQL
		String where = "question"+" like ?";
		String[] whereArgs = new String[]{"%" + queryString + "%"};
		Cursor cursor = null;
		for (int i=0; i < TABLE_NAMES.length; i++) {
			cursor = db.query(true, TABLE_NAMES[i], null,
					where, whereArgs, null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				Riddle riddle = new Riddle();
				riddle.setNumber(cursor.getString(0));
				riddle.setContent(cursor.getString(1));
				riddle.setAnswer(cursor.getString(2));
				riddle.setFavorite(cursor.getInt(3));
				riddle.clearChecked();
				list.add(riddle);

				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * Returns a Riddle built from the row with this _id. If no row matches, the Riddle is returned
	 * without any fields set from the database. The _id is written directly into the SQL text.
	 */
	public final Riddle getById(String _id) {
		Riddle riddle = new Riddle();
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "select * from children" + " where " + "_id" + " = " + _id;
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {
			riddle.setNumber(cursor.getString(0));
			riddle.setContent(cursor.getString(1));
			riddle.setAnswer(cursor.getString(2));
			riddle.setFavorite(cursor.getInt(3));
			riddle.clearChecked();

			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return riddle;
	}

	/**
	 * Collects every row whose is_favorite is 1, across all tables in TABLE_NAMES.
	 */
	public final ArrayList getFavorites() {
		ArrayList list = new ArrayList();
		SQLiteDatabase db = this.getWritableDatabase();
		String where = "is_favorite" + "=1";
		Cursor cursor = null;
		for (int i=0; i < TABLE_NAMES.length; i++) {
			cursor = db.query(true, TABLE_NAMES[i], null,
					where, null, null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				Riddle riddle = new Riddle();
				riddle.setNumber(cursor.getString(0));
				riddle.setContent(cursor.getString(1));
				riddle.setAnswer(cursor.getString(2));
				riddle.setFavorite(cursor.getInt(3));
				riddle.clearChecked();
				list.add(riddle);

				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * Count the number of rows in the given table.
	 * 
	 * @param table
	 *            The name of the table to query.
	 */
	public final int countRows(String table) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(table, null, null, null, null, null, null);
		int count = cursor.getCount();
		cursor.close();
		db.close();
		return count;
	}
	
    /**
     * pageIndex is 1-based. Example: pageSize 15 and pageIndex 3 give offset 30, so rows 31 to 45
     * are returned. A last page may be shorter, and a page past the end gives an empty list.
     */
    public final ArrayList queryPage(String table, int pageSize, int pageIndex) {
        ArrayList list = new ArrayList();
        SQLiteDatabase db = this.getWritableDatabase();
        int offset = (pageIndex - 1) * pageSize;
        String sql = "select * from " + table + " Limit " + String.valueOf(pageSize)
                + " Offset " + String.valueOf(offset);
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Riddle riddle = new Riddle();
            riddle.setNumber(cursor.getString(0));
            riddle.setContent(cursor.getString(1));
            riddle.setAnswer(cursor.getString(2));
            riddle.setFavorite(cursor.getInt(3));
            riddle.clearChecked();
            list.add(riddle);

            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return list;
    }

}
