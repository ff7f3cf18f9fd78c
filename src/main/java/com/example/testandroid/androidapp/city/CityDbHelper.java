/*
 * Creates the local SQLite schema at version 1: one table for saved stations and one for saved
 * airports. Each table has an auto-increment id, a code, a name and real latitude and longitude
 * columns. On a version change both tables are dropped and rebuilt, so any stored rows are lost.
 */
package com.example.testandroid.androidapp.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CityDbHelper extends SQLiteOpenHelper {
   public CityDbHelper(Context context, String dbName) {
      super(context, dbName, null, 1);
   }

   @Override
   public final void onCreate(SQLiteDatabase db) {
      db.execSQL("create table stationInfo (id integer primary key autoincrement, stationCode text, cname text, latitude real, longitude real)");
      db.execSQL("create table airportInfo (id integer primary key autoincrement, airportCode text, cname text, latitude real, longitude real)");
   }

   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      db.execSQL("drop table if exists stationInfo");
      db.execSQL("drop table if exists airportInfo");
      this.onCreate(db);
   }
}
