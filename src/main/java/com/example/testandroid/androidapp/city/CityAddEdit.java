/*
 * Shows the user's saved weather stations or airports in a swipe-to-delete list and lets the user
 * search online for more. The "searchType" extra chooses the mode, and the rows come from a local
 * SQLite file, which is seeded with two stations and two airports on first run. Three lists stay
 * index-aligned: items, which the adapter shows; originalItems, the saved list that is restored
 * when the search text is cleared; and coordinates. saveSelectedCity stores a picked result in the
 * table for the current mode, and onIndexChanged deletes a row when the list reports a swipe. List
 * changes are signalled to handler with message what = 0.
 */
package com.example.testandroid.androidapp.city;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.AirportInfo;
import com.example.testandroid.androidapp.data.CityStationInfo;

import java.util.ArrayList;
import java.util.List;

public class CityAddEdit extends Activity implements CityIndexListener {
    /**
     * Gets a what = 0 message from addItem, showSearchResults and the search watcher whenever
     * items has changed.
     */
    Handler handler = new CityAddEditHandler(this);
    /**
     * Used only to find the file path for the existence check in onCreate; the helper is given the
     * same name as a literal.
     */
    private static String databaseFileName = "addCityList.db";
    /**
     * Rows the adapter currently shows: either the saved list or the latest search results.
     */
    List<CityItem> items;
    /**
     * Saved rows only, in table order; search never touches it, so clearing the search box can
     * rebuild items from it.
     */
    List<CityItem> originalItems;
    EditText searchInput;
    /**
     * One "latitude,longitude" string per saved row, at the same index as in originalItems.
     */
    List<String> coordinates;
    String searchKeyword;
    boolean isSearching;
    private SlideCutListView listView = null;
    CityListAdapter adapter = null;
    CityDbHelper dbHelper;
    SQLiteDatabase database;
    ContentValues values;
    List<CityStationInfo> stationInfos;
    List<AirportInfo> airportInfos;
    boolean isStationSearch;//true表示站点搜索，false表示航空搜索
    /**
     * Index where addItem puts the next saved row in all three lists; it grows by one per call, so
     * loaded rows keep table order from index 0.
     */
    private int addPosition;

    /**
     * The lists stay null until onCreate builds them, so no method here may run before onCreate.
     */
    public CityAddEdit() {
        items = null;
        originalItems = null;
        coordinates = null;
        searchKeyword = null;
        searchInput = null;
        stationInfos = null;
        airportInfos = null;
        isStationSearch = true;
        isSearching = false;
        addPosition = 0;
    }

    //保存选中的站点或机场，已存在的不再重复插入
    static void saveSelectedCity(CityAddEdit activity, CityStationInfo stationInfo, AirportInfo airportInfo) {
        // A writable handle is opened on each call and closed at the end. Only the table for the
        // current mode is written, so a stationInfo argument is ignored in airport mode and an
        // airportInfo argument in station mode. The in-memory lists are not updated here.
        activity.database = activity.dbHelper.getWritableDatabase();
        // values is a shared field that onCreate fills during seeding, so it is cleared first to
        // keep stale keys out of this row.
        activity.values.clear();
        if (activity.isStationSearch) {
            if (stationInfo != null) {
                Cursor cursor = activity.database.query("stationInfo", null, null, null, null, null, null);
                boolean exists = false;
                // Finds duplicates by scanning the whole table and comparing the code column, so
                // the cost grows with the number of saved rows.
                while (cursor.moveToNext()) {
                    if (cursor.getString(cursor.getColumnIndex("stationCode")).equals(stationInfo.getStationCode())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    activity.values.put("stationCode", stationInfo.getStationCode());
                    activity.values.put("cname", stationInfo.getCityName());
                    activity.values.put("latitude", Double.valueOf(stationInfo.getLatitude()));
                    activity.values.put("longitude", Double.valueOf(stationInfo.getLongitude()));
                    activity.database.insert("stationInfo", null, activity.values);
                }
                cursor.close();
            }
        } else if (airportInfo != null) {
            Cursor cursor = activity.database.query("airportInfo", null, null, null, null, null, null);
            boolean exists = false;
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndex("airportCode")).equals(airportInfo.getIcao4())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                activity.values.put("airportCode", airportInfo.getIcao4());
                activity.values.put("cname", airportInfo.getCname());
                activity.values.put("latitude", Double.valueOf(airportInfo.getLatitude()));
                activity.values.put("longitude", Double.valueOf(airportInfo.getLongitude()));
                activity.database.insert("airportInfo", null, activity.values);
            }
            cursor.close();
        }
        activity.database.close();
    }

    //用搜索结果刷新列表
    static void showSearchResults(CityAddEdit activity, List<?> names) {
        // Only items is replaced. originalItems and coordinates keep the saved list, so the
        // watcher can restore it. Every element of names must be a String, or the cast throws
        // ClassCastException.
        activity.items.clear();
        for (int i = 0; i < names.size(); i++) {
            String name = (String) names.get(i);
            // Search rows carry an empty code and type 0, which sets them apart from saved
            // stations (1) and airports (2).
            CityItem cityItem = new CityItem(name, "", "", 0);
            activity.items.add(i, cityItem);
        }
        Message message = new Message();
        message.what = 0;
        activity.handler.sendMessage(message);
    }

    /**
     * The same CityItem goes into items and originalItems. Its coordinates are joined as text, for
     * example 39.93 and 116.28 give "39.93,116.28". Each call sends its own refresh message, so
     * loading n rows sends n messages.
     */
    private void addItem(String code, String cname, double latitude, double longitude, int type) {
        CityItem cityItem = new CityItem(cname, code, "", type);
        items.add(addPosition, cityItem);
        originalItems.add(addPosition, cityItem);
        coordinates.add(addPosition, latitude + "," + longitude);
        addPosition++;
        isSearching = false;
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * Any SQLiteException on a read-only open of the file counts as "not there".
     */
    private static boolean checkDatabaseExists(String databaseFilename) {
        SQLiteDatabase checkDb = null;
        try {
            checkDb = SQLiteDatabase.openDatabase(databaseFilename, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            //数据库尚不存在
        }
        // The handle exists only to probe the file, so it is closed at once, and the result
        // depends only on whether the read-only open succeeded.
        if (checkDb != null) {
            checkDb.close();
        }
        return (checkDb != null);
    }

    @Override
    public final void onIndexChanged(int position) {
        // The list reports the position of a swiped row. Rows are deleted by cname, so every row
        // in the current table with that name is removed, not only one.
        database = dbHelper.getWritableDatabase();
        // The database is changed only when the position is within items. originalItems and
        // coordinates below are trimmed at the same index to keep them aligned with the adapter.
        if (position < items.size()) {
            String[] args = {items.get(position).getName()};
            if (isStationSearch) database.delete("stationInfo", "cname=?", args);
            else database.delete("airportInfo", "cname=?", args);
        }
        adapter.remove(adapter.getItem(position));
        originalItems.remove(position);
        coordinates.remove(position);
    }

    @Override
    public void onBackPressed() {
        // Result code 2 matches the back icon in CityBackClickListener, so the caller sees the
        // same result on either exit.
        setResult(2);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.city_addedit);
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView canceltxt = (TextView) findViewById(R.id.tv_cancel);
        searchInput = (EditText) findViewById(R.id.search_cityInput);
        // The extra must be present, because a missing one makes equals throw. "1" selects station
        // mode and any other value selects airport mode.
        boolean selected = getIntent().getStringExtra("searchType").equals("1");
        if (selected) {
            isStationSearch = true;
            title.setText("气象站搜索");
            searchInput.setHint(getString(R.string.city_search_station));
        } else {
            isStationSearch = false;
            title.setText("机场搜索");
            searchInput.setHint(getString(R.string.city_search_airport));
        }
        listView = (SlideCutListView) findViewById(R.id.slideCutListView);
        listView.setIndexListener(this);
        values = new ContentValues();
        items = new ArrayList<>();
        originalItems = new ArrayList<>();
        coordinates = new ArrayList<>();
        dbHelper = new CityDbHelper(CityAddEdit.this, "addCityList.db");
        // The check runs before the helper opens a writable database, so it shows whether the file
        // existed before this launch.
        boolean isExist = CityAddEdit.checkDatabaseExists(getDatabasePath(databaseFileName).getPath());
        database = dbHelper.getWritableDatabase();
        if (isExist) {
            if (isStationSearch) {
                Cursor cursor = database.rawQuery("select * from stationInfo", null);
                while (cursor.moveToNext()) {
                    // Columns 1 to 4 are read by position as code, name, latitude and longitude,
                    // so the table's column order must match; column 0 is never read.
                    String code = cursor.getString(1);
                    String cname = cursor.getString(2);
                    double latitude = cursor.getDouble(3);
                    double longitude = cursor.getDouble(4);
                    Log.i("station", code);
                    addItem(code, cname, latitude, longitude, 1);
                }
            } else {
                Cursor cursor = database.rawQuery("select * from airportInfo", null);
                while (cursor.moveToNext()) {
                    String code = cursor.getString(1);
                    String cname = cursor.getString(2);
                    double latitude = cursor.getDouble(3);
                    double longitude = cursor.getDouble(4);
                    addItem(code, cname, latitude, longitude, 2);
                }
            }
        } else {
            // On first run both tables are seeded with two rows each, but only the pair for the
            // current mode goes into the list. values is cleared between rows so that a station
            // row's stationCode is not written into an airport row.
            values.put("stationCode", "54511");
            values.put("cname", "北京");
            values.put("latitude", 39.93);
            values.put("longitude", 116.28);
            database.insert("stationInfo", null, values);
            values.clear();
            values.put("stationCode", "58362");
            values.put("cname", "上海");
            values.put("latitude", 31.42);
            values.put("longitude", 121.45);
            database.insert("stationInfo", null, values);
            values.clear();
            values.put("airportCode", "ZBAA");
            values.put("cname", "北京首都国际机场");
            values.put("latitude", 40.072);
            values.put("longitude", 116.597);
            database.insert("airportInfo", null, values);
            values.clear();
            values.put("airportCode", "ZSSS");
            values.put("cname", "上海虹桥机场");
            values.put("latitude", 31.198);
            values.put("longitude", 121.335);
            database.insert("airportInfo", null, values);
            if (isStationSearch) {
                addItem("54511", "北京", 39.93, 116.28, 1);
                addItem("58362", "上海", 31.42, 121.45, 1);
            } else {
                addItem("ZBAA", "北京首都国际机场", 40.072, 116.597, 2);
                addItem("ZSSS", "上海虹桥机场", 31.198, 121.335, 2);
            }
        }
        if (adapter == null)
            adapter = new CityListAdapter(this, items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new CityAddEditItemClickListener(this));
        ((ImageView) findViewById(R.id.cityback)).setOnClickListener(new CityBackClickListener(this));
        Drawable drawable = getResources().getDrawable(R.drawable.wb_search_icon);
        // setCompoundDrawables draws nothing without bounds, so the search icon is given bounds at
        // half its intrinsic size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
        searchInput.setCompoundDrawables(drawable, null, null, null);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        canceltxt.setOnClickListener(new ClearInputClickListener(this));

    }

}
