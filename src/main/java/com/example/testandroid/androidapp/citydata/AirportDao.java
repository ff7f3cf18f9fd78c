/*
 * Loads every row of the AIRPORTS table from the bundled meteo database into CityAirport objects.
 * The constructor makes sure the database file is in place before any query runs.
 */
package com.example.testandroid.androidapp.citydata;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.testandroid.androidapp.data.CityAirport;

import java.util.ArrayList;
import java.util.List;

/**
 * list all airports
 */
public final class AirportDao {
	private SQLiteDatabase db;
    private MeteoDbHelper helper;
    
    public AirportDao(Context context) {
    	helper = new MeteoDbHelper(context);
    	helper.initDatabase();
    }
    
    public final List<CityAirport> getAirports(){
		List<CityAirport> ret = new ArrayList<CityAirport>();
    	db = helper.getWritableDatabase();
        String sql = "SELECT * FROM AIRPORTS";
        Cursor cursor = db.rawQuery(sql, null);
        // Columns are read by position (3 to 7) from SELECT *, so any change to the table's column
        // order changes which text lands in each field.
        while(cursor.moveToNext()) {
        	CityAirport bean = new CityAirport();
        	bean.icao_c3 = cursor.getString(3);
        	bean.icao_c4 = cursor.getString(4);
        	
        	bean.c_name = cursor.getString(5);
        	bean.e_name = cursor.getString(6);
        	bean.a_name = cursor.getString(7);

        	ret.add(bean);
        }
        cursor.close();
        db.close();
        return ret;
    }

}
