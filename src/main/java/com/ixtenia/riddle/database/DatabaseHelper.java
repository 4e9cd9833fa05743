package com.ixtenia.riddle.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.riddle.utils.FileUtils;

import java.io.File;

/**
 * Abstract base class for the database wrappers. Contains most of the create/open logic.
 * 
 * Subclasses must override {@link #createTables(SQLiteDatabase)} for creating tables in the database.
 * 
 */
public abstract class DatabaseHelper {

	private static final String     TAG       = DatabaseHelper.class.getSimpleName();
	private final String            databaseName;
	private final int               version;
	private final Context           context;
	private final SQLiteDatabase.CursorFactory cursorFactory;
	private SQLiteDatabase          database  = null;
	private boolean                 initializing = false;

	/**
	 * @param context
	 *            The Android context (for example, the current activity instance).
	 * @param databaseName
	 *            The name of the database (can be null if an in-memory database is needed).
	 */
	public DatabaseHelper(Context context, String databaseName) {
		this.context = context;
		this.databaseName = databaseName;
		this.cursorFactory = null;
		this.version = 1;
		
	}

	/**
	 * Called when the database is new (version 0) to create all necessary tables.
	 * 
	 * @param database
	 *            The database.
	 */
	public abstract void createTables(SQLiteDatabase database);

	/**
	 * Call this method to open or create a database that can be written to.
	 * 
	 * @return The opened database.
	 */
	public final synchronized SQLiteDatabase getWritableDatabase() {

		int oldVersion;

		// Reuse the cached connection only while it is open and writable. A closed or read-only
		// handle falls through and is reopened.
		if ((database != null) && database.isOpen() && (!database.isReadOnly())) {
			return database;
		}

		// This blocks re-entry from createTables, which runs while this method still holds the
		// lock.
		if (initializing) {
			throw new IllegalStateException("getWritableDatabase called recursively");
		}

		boolean success = false;
		SQLiteDatabase db = null;

		try {
			initializing = true;
			if (databaseName == null) {
				// A null name gives an in-memory database. It starts at version 0, so its tables
				// are always created.
				db = SQLiteDatabase.create(null);
			}
			else {
				/*
				 * Use the database file provided by FileUtils if there is one, otherwise the
				 * application's private database.
				 */
				File databaseFile = FileUtils.getDatabaseFile(context, databaseName);
				if (databaseFile != null) {
					db = SQLiteDatabase.openOrCreateDatabase(databaseFile.getPath(), cursorFactory);
				} else {
					db = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, cursorFactory);
				}
			}

			oldVersion = db.getVersion();
			
			// Only version 0 builds tables. Any other mismatch just stamps the new version.
			if (oldVersion != version) {
				// Table creation and the version stamp commit together. If createTables throws,
				// the file stays at version 0 and creation is retried on the next open.
				db.beginTransaction();
				try {
					if (oldVersion == 0) {
						createTables(db);
					}
					db.setVersion(version);
					
					db.setTransactionSuccessful();
				}
				finally {
					db.endTransaction();
				}
			}

			success = true;
		
			return db;
		}
		finally {
			// Cleared in finally so a failed open does not block every later call.
			initializing = false;
			if (success) {
				// Only a successful open replaces the cached handle. Errors from closing the old
				// handle are ignored.
				if (database != null) {
					try {
						database.close();
					}
					catch (Exception e) {
					}
				}
				database = db;
			}
			else {
				if (db != null) {
					db.close();
				}
			}
		}
	}

}
