/*
 * Gives access to a prebuilt SQLite database copied from the app's assets, rather than one built
 * from code. initDatabase checks whether the file opens. If it does not, the method creates the
 * directory, removes any old file, creates an empty database and overwrites it byte for byte with
 * the asset. onCreate and onUpgrade do nothing, so tables and rows come from the asset file.
 */
package com.example.testandroid.androidapp.citydata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Automatically copy meteo db file from assets
 */
public final class MeteoDbHelper  extends SQLiteOpenHelper {
	private final Context context;
	private static String dbDirectory = "/data/data/com.example.testandroid.androidapp/databases/";
	private static String dbName = "meteo.db";
	private static String assetName = "meteo.db";
	private SQLiteDatabase database = null;

	public MeteoDbHelper(Context context) {
		super(context, dbDirectory + dbName, null, 3);
		this.context = context;
	}

	private static boolean databaseExists() {
		SQLiteDatabase checkDB = null;
		String dbPath = dbDirectory + dbName;
		try {
			// A missing or unreadable file throws SQLiteException, which is swallowed, so the
			// method reports false.
			checkDB = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch(SQLiteException e) {
		}
		if(checkDB != null) {
			checkDB.close();
		}
		return checkDB != null ? true : false;	
	}

	private void copyFromAssets() throws IOException {
		InputStream is = context.getAssets().open(assetName);
		String outputFileName = dbDirectory + dbName;
		OutputStream output = new FileOutputStream(outputFileName);
		byte[] buffer = new byte[1024];
		int length;
		// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
		while( (length = is.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
		output.flush();
		output.close();
		is.close();
	}

	public final void initDatabase() {
		if (!databaseExists()) {
			try {
				File directory = new File(dbDirectory);
				if(!directory.exists()) {
					directory.mkdirs();
				}
				
				File file = new File(dbDirectory + dbName);
				if(file.exists()){
					file.delete();
				}
				SQLiteDatabase.openOrCreateDatabase(file, null);
				copyFromAssets();
			} catch (IOException iox) {
				// An I/O failure is rethrown as an unchecked Error, so AirportDao's constructor
				// fails with it.
				throw new Error("error");
			}
		}
	}

	@Override
	public final synchronized void close() {
		if (database != null) {
			database.close();
		}
		super.close();
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int cOld, int cNew) {}

}
