/*
 * Wraps the dates table in ExerciseDateDB with an insert and a read-all. Callers must call open
 * before insertDate or getAllDate, because db stays null until then, and should call close when
 * they are done.
 */
package com.example.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The workout days: one row (_id, date as yyyy-MM-dd) per finished workout, in ExerciseDateDB,
 * which MainActivity copies from the asset exercisedatedb on first start.
 */
public class DBAdapter {
	static final String DATABASE_NAME = "ExerciseDateDB";
	static final int DATABASE_VERSION = 1;
	static final String DATABASE_TABLE = "dates";
	static final String KEY_ROWID = "_id";
	static final String KEY_DATE = "date";

	private DatabaseHelper dbHelper;
	private SQLiteDatabase db;

	public DBAdapter(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// Version 1 with a null cursor factory. Raising the version would make the helper call
			// onUpgrade on existing copies.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		// Runs only when there is no copy of the asset.
		@Override
		public void onCreate(SQLiteDatabase db) {
			// AUTOINCREMENT gives row ids that keep rising and are not reused after deletes.
			db.execSQL("CREATE TABLE " + DATABASE_TABLE + " (" + KEY_ROWID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_DATE + " TEXT NOT NULL)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public DBAdapter open() {
		// Opens the file, creating it and running onCreate first if it does not exist.
		db = dbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		// Closes the helper's database, but db still holds the closed reference, so open must be
		// called again before further queries.
		dbHelper.close();
	}

	public long insertDate(String date) {
		ContentValues values = new ContentValues();
		values.put(KEY_DATE, date);
		// Returns the new row id, or -1 if the insert fails. Nothing keeps dates unique, so
		// finishing twice on one day stores two rows.
		return db.insert(DATABASE_TABLE, null, values);
	}

	public Cursor getAllDate() {
		// Column 0 is _id and column 1 is date. No order is given, so rows come back in whatever
		// order SQLite returns them. The caller owns the cursor and must close it.
		return db.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_DATE }, null, null, null, null, null);
	}
}
