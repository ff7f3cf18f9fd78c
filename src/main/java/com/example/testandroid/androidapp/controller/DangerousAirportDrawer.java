/*
 * Draws airport weather markers on an AMap map and tracks which airport is selected. The
 * constructor loads runway headings and landing and take-off detail tables from ACache, falling
 * back to bundled JSON assets and caching what parses. addAirportMarkers parses
 * underscore-separated airport strings into shared lists and places take-off markers at once for
 * entries whose weather text has a known keyword, each icon colored by that keyword and rotated by
 * runway heading. updateMarkersVisibility builds the landing markers later, once zoom reaches 6,
 * and then shows or hides them. selectAirport and selectByMarker find an airport by code or marker
 * position, record it with its marker, and post a detail request whose reply goes to a callback
 * holding this drawer. Calls rely on order: addAirportMarkers before visibility changes or
 * selection, and setZoom before updateMarkersVisibility.
 */
package com.example.testandroid.androidapp.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.AirportLand;
import com.example.testandroid.androidapp.data.AirportMessageData;
import com.example.testandroid.androidapp.data.AirportMessageDealData;
import com.example.testandroid.androidapp.data.AirportTakeOff;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.AssetReader;
import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.afinal.simplecache.ACache;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The methods share state: addAirportMarkers fills the lists that updateMarkersVisibility,
 * selectAirport and selectByMarker read, and the two selection methods write currentAirport and
 * selectedMarker for updateTitle and getSelectedMarker.
 */
public class DangerousAirportDrawer {
    PopupWindow popupWindow;
    LinearLayout popupLayout;

    /**
     * These views are bound from popupLayout by ButterKnife.bind in the constructor, so they stay
     * null until construction finishes, and showAirportInfo depends on them.
     */
    @BindView(R.id.tv_airport_name)
    TextView tvAirportName;

    @BindView(R.id.tv_airport_code)
    TextView tvAirportCode;

    @BindView(R.id.rl_airport)
    RelativeLayout rlAirport;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.vp_airport)
    ViewPager vpAirport;

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Holds two inflated pages built in the constructor, with the info page at index 0 and the
     * runway page at index 1, following the add order.
     */
    List<View> pages;

    View contentView;


    /**
     * These lists are filled by addAirportMarkers. allAirports keeps every well-formed entry
     * whatever its type, while takeOffData (type "1") and landData (type "2") are subsets.
     * takeOffData is then pruned of entries that share a latitude, so it can be shorter than the
     * take-off entries in allAirports.
     */
    private List<AirportMessageDealData> allAirports, landData, takeOffData;
    /**
     * takeOffMarkers are created in addAirportMarkers, while landMarkers start empty there and are
     * filled only by updateMarkersVisibility. Both lists are null before the first
     * addAirportMarkers call and after clearMarkers.
     */
    private List<Marker> takeOffMarkers, landMarkers;
    /**
     * Set to false by addAirportMarkers and to true once updateMarkersVisibility has created the
     * landing markers, so those markers are built only once per airport list.
     */
    boolean markersLoaded;
    private AMap map;
    /**
     * Holds the last value passed to setZoom. updateMarkersVisibility compares it with 6.0, so
     * callers must update it before asking for visibility changes.
     */
    private float zoom;
    private int displayMode;

    /**
     * The Handler is tied to the Looper of the thread that constructs the drawer, and its messages
     * go to an AirportMessageHandler that is given this drawer.
     */
    public Handler handler = new Handler(new AirportMessageHandler(this));

    /**
     * Maps an airport code to its runway heading and is read by getRunwayHeading. It stays null
     * when neither the cache nor the asset yields valid JSON, and then every airport gets the
     * sentinel heading 999.
     */
    private HashMap<String, Integer> runwayHeadings = null;




    RelativeLayout container;

    /**
     * Detail lists keyed by string, loaded in the constructor from the cache or from bundled JSON.
     * Each map is null when its asset cannot be read or parsed.
     */
    HashMap<String, List<AirportLand.AirportLandDetail>> landDetails = null;
    HashMap<String, List<AirportTakeOff.AirportTakeOffDetail>> takeOffDetails = null;

    /**
     * Written together with currentAirport on a successful selection. A miss in selectByMarker
     * clears currentAirport but leaves selectedMarker as it was.
     */
    Marker selectedMarker;
    AirportMessageDealData currentAirport;

    public DangerousAirportDrawer(Context context, AMap map, RelativeLayout container) {
        // context is assigned before anything else because readAssetFile, called a few lines
        // below, reads this field rather than the parameter.
        this.context = context;
        this.map = map;
        this.container = container;
        this.popupLayout =  (LinearLayout)View.inflate(context, R.layout.pop_dangerous_airport, null);
        ButterKnife.bind(this, popupLayout);

        // 读取跑道航向
        String runwayString = ACache.get(context).getAsString("airport_runway");
        // On a cache miss the asset is read and parsed. Any exception leaves runwayHeadings null
        // and nothing cached, so the next construction tries the asset again.
        if (runwayString == null) {
            try {
                runwayString = readAssetFile("airport_runway.json");
                if (runwayString != null) {
                    runwayHeadings = parseRunwayHeadings(runwayString);
                    if (runwayHeadings != null) {// 只有解析成功了，才有缓存，否则每次都重新解析
                        ACache.get(context).put("airport_runway", runwayString);
                    }
                }
            } catch (Exception ignored) {
                runwayHeadings = null;
            }
        } else {
            // Only a string that parsed before is ever cached, so it is parsed here without any
            // asset fallback.
            runwayHeadings = parseRunwayHeadings(runwayString);
        }

        // 读取降落机场
        AirportLand airportLandData = (AirportLand) ACache.get(context).getAsObject("airport_land");
        // The landing cache holds the Gson-built object itself, so a hit needs no parsing. If Gson
        // returns null, for example for an empty asset, landDetails stays null and nothing is
        // cached.
        if (airportLandData == null) {
            try {
                String airportLand = AssetReader.readAsset(context, "airport_land.json");
                AirportLand airportLand1 =  new Gson().fromJson(airportLand, AirportLand.class);
                if (airportLand1 != null) {
                    landDetails = airportLand1.data;
                    ACache.get(context).put("airport_land", airportLand1, -1);
                }
            } catch (Exception ignored) {
                landDetails = null;
            }
        } else{
            landDetails = airportLandData.data;
        }

        // 读取起飞机场
        AirportTakeOff airportTakeOffData = (AirportTakeOff) ACache.get(context).getAsObject("airport_take_off");
        // Follows the same cache-or-asset steps as the landing table, under the key
        // "airport_take_off". The local variable airportLand here holds the take-off JSON text.
        if (airportTakeOffData == null) {
            try {
                String airportLand = AssetReader.readAsset(context, "airport_take_off.json");
                AirportTakeOff airportTakeOff =  new Gson().fromJson(airportLand, AirportTakeOff.class);
                if (airportTakeOff != null) {
                    takeOffDetails = airportTakeOff.data;
                    ACache.get(context).put("airport_take_off", airportTakeOff, -1);
                }
            } catch (Exception ignored) {
                takeOffDetails = null;
            }
        } else {
            takeOffDetails = airportTakeOffData.data;
        }

        pages = new ArrayList<>();
        View itemView = View.inflate(context, R.layout.vp_item_airport_info, null);
        pages.add(itemView);
        View itemView1 = View.inflate(context, R.layout.vp_item_airport_runway, null);
        pages.add(itemView1);
    }

    Context context;

    /**
     * Picks the icon from the first keyword found in the weather text, in the order checked.
     * Airports without a heading (999) get plain icons; all others get runway-shaped icons. Order
     * matters where keywords overlap: "THUNDERSTORM" matches THUNDER before STORM and gets red,
     * and "SANDSTORM" matches SAND and gets brown. Text with none of the keywords gives -9999,
     * which callers treat as "draw no marker".
     */
    private int getWeatherIcon(String weather, String code) {
        int resourceId = R.drawable.airport_green;
        int heading = getRunwayHeading(code);
        if (heading == 999) {
            if (weather.contains("RAIN")) {
                resourceId = R.drawable.airport_green;
            } else if (weather.contains("SOOT")) {
                resourceId = R.drawable.airport_brown;
            } else if (weather.contains("THUNDER")) {
                resourceId = R.drawable.airport_red;
            } else if (weather.contains("SAND")) {
                resourceId = R.drawable.airport_brown;
            } else if (weather.contains("STORM")) {
                resourceId = R.drawable.airport_brown;
            } else if (weather.contains("CLOTTED GROUND")) {
                resourceId = R.drawable.airport_green;
            } else if (weather.contains("PUFF SNOW")) {
                resourceId = R.drawable.airport_green;
            } else if (weather.contains("FIRN SNOW")) {
                resourceId = R.drawable.airport_green;
            } else if (weather.contains("SNOW")) {
                resourceId = R.drawable.airport_green;
            } else if (weather.contains("FOG")) {
                resourceId = R.drawable.airport_yellow;
            } else if (weather.contains("NONE")) {
                resourceId = R.drawable.airport_gray;
            } else {
                resourceId = -9999;
            }
        }else{
            if (weather.contains("RAIN")) {
                resourceId = R.drawable.airport_runway_green;
            } else if (weather.contains("SOOT")) {
                resourceId = R.drawable.airport_runway_brown;
            } else if (weather.contains("THUNDER")) {
                resourceId = R.drawable.airport_runway_red;
            } else if (weather.contains("SAND")) {
                resourceId = R.drawable.airport_runway_brown;
            } else if (weather.contains("STORM")) {
                resourceId = R.drawable.airport_runway_brown;
            } else if (weather.contains("CLOTTED GROUND")) {
                resourceId = R.drawable.airport_runway_green;
            } else if (weather.contains("PUFF SNOW")) {
                resourceId = R.drawable.airport_runway_green;
            } else if (weather.contains("FIRN SNOW")) {
                resourceId = R.drawable.airport_runway_green;
            } else if (weather.contains("SNOW")) {
                resourceId = R.drawable.airport_runway_green;
            } else if (weather.contains("FOG")) {
                resourceId = R.drawable.airport_runway_yellow;
            } else if (weather.contains("NONE")) {
                resourceId = R.drawable.airport_runway_gray;
            } else {
                resourceId = -9999;
            }
        }

        return resourceId;
    }

    // 在弹窗中显示机场代码和名称
    static void showAirportInfo(DangerousAirportDrawer drawer, AirportMessageDealData data) {
        // The TextViews come from the ButterKnife binding in the constructor, so the drawer must
        // be fully built, and a null data argument throws NullPointerException.
        drawer.tvAirportCode.setText(data.airportCode);
        drawer.tvAirportName.setText(data.airportName);
    }

    /**
     * simple is the airport's time field read as fixed-width digits: characters 0–3 are the year,
     * 4–5 the month, 6–7 the day, 8–9 the hour and 10–11 the minute. A string shorter than 12
     * characters throws StringIndexOutOfBoundsException before any request is sent. The reply is
     * handled asynchronously by an AirportDetailCallback that is given this drawer, so the method
     * returns before any data arrives.
     */
    private void requestSurfData(final String simple, final String code, final String type) {
        final String year = simple.substring(0, 4);
        final String month = simple.substring(4, 6);
        final String day = simple.substring(6, 8);
        final String hour = simple.substring(8, 10);
        final String minute = simple.substring(10,12);


        final HashMap<String, String> params = new HashMap<>();
        params.put("year", year);
        // The month is sent under the key "mouth", and the airport's weather action text is sent
        // under "sigmenttype".
        params.put("mouth", month);
        params.put("day", day);
        params.put("hour", hour);
        params.put("minute", minute);
        params.put("code", code);
        params.put("sigmenttype", type);
        HttpUtils.postForm("http://weather1.airport-data.example/airportdata_surf/sigmentdatafromcode",
                params,
                new AirportDetailCallback(this));
    }


    /**
     * Turns a flat JSON object into code-to-heading entries; for example, {"X":90} maps X to 90.
     * Invalid JSON is printed and gives null rather than an empty map, and the constructor relies
     * on that null to decide whether to cache. optInt returns 0 for a value that is not a number,
     * so such an airport gets heading 0, not the 999 sentinel.
     */
    private static HashMap<String, Integer> parseRunwayHeadings(String s) {
        HashMap<String, Integer> runwayHeadings = null;
        if (s != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(s);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }

            if (jsonObject != null) {
                runwayHeadings = new HashMap<>();
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Integer heading = jsonObject.optInt(key);
                    if (heading != null) {
                        runwayHeadings.put(key, heading);
                    }
                }
            }
        }
        return runwayHeadings;
    }

    /**
     * Joins the asset's lines with no separator, which leaves JSON intact. It returns null when
     * the asset cannot be opened, and the text read so far if a later read fails.
     */
    private String readAssetFile(String assetFileName) {
        BufferedReader bf = null;
        StringBuilder sb = null;
        try {
            InputStream inputStream = context.getAssets().open(assetFileName);
            bf = new BufferedReader(new InputStreamReader(inputStream));
            sb = new StringBuilder();
            String line;

            while ((line = bf.readLine()) != null){
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb != null ? sb.toString() : null;
    }

    /**
     * Returns the stored heading for the code, or 999 when the table is missing or lacks the code.
     * Callers use the value to choose plain or runway icons and, as 360 minus the heading, to set
     * marker rotation; for example, heading 90 gives a rotation of 270.
     */
    private int getRunwayHeading(String code) {
        int runwayHeading = 999;
        if (runwayHeadings != null && runwayHeadings.get(code) != null && runwayHeadings.get(code) instanceof Integer) {
            runwayHeading = runwayHeadings.get(code);
        }

        return runwayHeading;
    }

    /**
     * Matches a marker by exact double equality of both coordinates with the airport entry, which
     * works because markers are created from these same parsed values. It returns the first match,
     * or null when nothing matches or the list is null.
     */
    private static Marker findMarker(List<Marker> markers, AirportMessageDealData data) {
        if (markers != null) {
            for (Marker m : markers) {
                if (m != null && m.getPosition().latitude == data.lat && m.getPosition().longitude == data.lng) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Removes every marker from the map and drops both lists. After this, findMarker returns null
     * and selection by code finds nothing until addAirportMarkers runs again.
     */
    public final void clearMarkers() {
        if (takeOffMarkers != null) {
            for (int i = 0; i < takeOffMarkers.size(); i++) {
                Marker marker = takeOffMarkers.get(i);
                if (marker != null) {
                    marker.remove();
                }
            }

            takeOffMarkers = null;
        }

        if (landMarkers != null) {
            for (int i = 0; i < landMarkers.size(); i++) {
                Marker marker = landMarkers.get(i);
                if (marker != null) {
                    marker.remove();
                }
            }

            landMarkers = null;
        }
    }

    /**
     * Only stores the value; markers change on the next updateMarkersVisibility call.
     */
    public final void setZoom(float z) {
        this.zoom = z;
    }

    public final void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    /**
     * Reads selectedMarker whenever currentAirport is set, which holds because a successful
     * selection assigns both together. The title joins the airport name with the marker's
     * coordinates as formatted by CoordinateFormat. Nothing changes when no airport is selected,
     * including after a failed selectByMarker.
     */
    public final void updateTitle(TextView tvTitle) {
        if (currentAirport != null) {
            String airprotName = currentAirport.airportName ;
            LatLng latLng = selectedMarker.getPosition();
            String coordinateString;
            coordinateString = CoordinateFormat.formatCoordinatesWrapped(latLng.latitude, latLng.longitude);
            tvTitle.setText(airprotName + "未来24小时剖面图(" + coordinateString + ")");
        }
    }

    /**
     * Each entry is split on "_" and read as code, time, action, longitude, latitude, name and
     * type, so longitude comes before latitude. Entries with fewer than seven parts are skipped,
     * and a non-numeric coordinate throws NumberFormatException.
     */
    public final void addAirportMarkers(AirportMessageData airports) {
        int itemIndex, tempIndex;
        List<String> originalData = airports.getData();
        int size = originalData.size();
        //保存所有airport信息
        allAirports =  new ArrayList<>(originalData.size());
        takeOffData = new ArrayList<>();
        landData = new ArrayList<>();

        for (itemIndex = 0; itemIndex < size; ++itemIndex) {
            String string = originalData.get(itemIndex);
            String[] tempStrings = string.split("_");
            if (tempStrings.length >= 7){
                AirportMessageDealData data = new AirportMessageDealData();
                data.airportCode = tempStrings[0];
                data.time = tempStrings[1];
                data.lng = Double.parseDouble(tempStrings[3]);
                data.lat = Double.parseDouble(tempStrings[4]);
                data.airportName = tempStrings[5];
                String type = tempStrings[6];
                data.action = tempStrings[2];
                // Types other than "1" and "2" are kept only in allAirports. They can be matched
                // by selectByMarker but never get a marker of their own.
                if ("1".equals(type)) {
                    //起飞机场
                    takeOffData.add(data);
                } else if ("2".equals(type)) {
                    //降落机场
                    landData.add(data);
                }

                allAirports.add(data);
            }
        }
        //清除现有的airport Markers
        clearMarkers();
        markersLoaded = false;
        landMarkers = new ArrayList<>(landData.size());
        takeOffMarkers = new ArrayList<>(takeOffData.size());
        //添加起飞机场
        Log.e("DangerousAirportDrawer", "addAllMarkers: "+takeOffData.size());

        // Drops later take-off entries whose latitude equals an earlier one, comparing latitude
        // only. The inner loop runs from the end, so a removal does not shift indices it has yet
        // to visit. For latitudes 30.5, 31.0, 30.5, the third entry is removed and two remain.
        for (itemIndex = 0;itemIndex < takeOffData.size()-1;itemIndex++){
            for (tempIndex = takeOffData.size()-1; tempIndex > itemIndex;tempIndex--){
                if(takeOffData.get(tempIndex).lat == takeOffData.get(itemIndex).lat){
                    takeOffData.remove(tempIndex);
                }
            }
        }
        Log.e("11111111111111111", "addAllMarkers: "+System.currentTimeMillis());

        for (itemIndex = 0; itemIndex < takeOffData.size(); ++itemIndex) {
            AirportMessageDealData dealData = takeOffData.get(itemIndex);
            Log.e("11111111111111111", "addAllMarkers: "+takeOffData.size());
            // Entries without an action, or with unrecognized weather, get no marker.
            // takeOffMarkers can therefore be shorter than takeOffData and the indices do not line
            // up, so lookups go through findMarker by position.
            if (dealData.action != null) {
                int iconResourceId = getWeatherIcon(dealData.action, dealData.airportCode);
                if (iconResourceId != -9999) {
                    double lat = dealData.lat;
                    double lng = dealData.lng;
                    Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconResourceId);
                    // Each icon is decoded and scaled to a quarter of its width and height with
                    // filtering; for example, 80 by 80 pixels becomes 20 by 20.
                    icon = Bitmap.createScaledBitmap(icon, icon.getWidth()/4, icon.getHeight()/4, true);
                    Marker marker = null;
                    if (null != map){
                        marker = map.addMarker(new MarkerOptions()
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(icon))
                                .position(new LatLng(lat, lng))
                                .title("暂无数据"));
                    }
                    marker.setRotateAngle(360-getRunwayHeading(dealData.airportCode));
                    takeOffMarkers.add(marker);
                }
            }
        }
        Log.e("11111111111111111", "addAllMarkers: "+System.currentTimeMillis());
    }

    /**
     * The take-off list is searched first, and the land list only when there is no take-off match.
     * The first airport with an equal code and a marker on the map wins. A match sends an
     * asynchronous detail request.
     */
    public final void selectAirport(String airportCode) {
        int itemIndex;

        if (takeOffData != null && takeOffData.size() > 0) {
            if (takeOffMarkers != null && takeOffMarkers.size() > 0){
                for (itemIndex = 0; itemIndex < takeOffData.size(); ++itemIndex){
                    AirportMessageDealData airportMessageDealData = takeOffData.get(itemIndex);
                    Marker marker = findMarker(takeOffMarkers, airportMessageDealData);
                    if (airportMessageDealData.airportCode.equals(airportCode) && marker != null){
                        currentAirport = airportMessageDealData;
                        // The marker is the one placed at this entry's coordinates.
                        selectedMarker = marker;
                        requestSurfData(airportMessageDealData.time, airportMessageDealData.airportCode, airportMessageDealData.action);
                        return;
                    }
                }
            }
        }


        // This loop runs only when no take-off entry matched. A landing entry can match only after
        // updateMarkersVisibility has filled landMarkers, because findMarker over an empty list
        // returns null. Until the map first reaches zoom 6, a landing-only code selects nothing.
        if (landData == null || landData.size() <= 0) {
            return;
        }
        for(itemIndex = 0; itemIndex < landData.size(); ++itemIndex) {
            AirportMessageDealData airportMessageDealData = landData.get(itemIndex);
            Marker marker = findMarker(landMarkers, airportMessageDealData);
            if(airportMessageDealData.airportCode.equals(airportCode) && marker != null){
                currentAirport = airportMessageDealData;
                selectedMarker = marker;
                requestSurfData(airportMessageDealData.time, airportMessageDealData.airportCode, airportMessageDealData.action);
                break;
            }
        }
    }

    /**
     * Matches the tapped marker's exact coordinates against allAirports in list order, so every
     * parsed type can match and the first entry at that position wins. It returns true after
     * sending the detail request. currentAirport is reset first, so a miss leaves no current
     * airport and updateTitle then does nothing.
     */
    public final boolean selectByMarker(Marker marker){
        currentAirport = null;
        if (takeOffMarkers != null && allAirports != null){
            for (AirportMessageDealData item : allAirports) {
                if (item.lat == marker.getPosition().latitude && item.lng == marker.getPosition().longitude) {
                    currentAirport = item;
                    selectedMarker = marker;
                    requestSurfData(item.time, item.airportCode, item.action);
                    return true;
                }
            }

        }
        if(landMarkers != null && landMarkers.size() > 0) {
            if (landData != null) {
                for (AirportMessageDealData item : landData) {
                    if (item.lat == marker.getPosition().latitude && item.lng == marker.getPosition().longitude) {
                        currentAirport = item;
                        selectedMarker = marker;
                        requestSurfData(item.time, item.airportCode, item.action);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Posts a request with no parameters. The reply goes asynchronously to an
     * AirportMessageCallback that is given this drawer.
     */
    public final void requestSigmentIndex() {
        HttpUtils.postString(
                "http://weather1.airport-data.example/airportdata_surf/sigmentdataindexslevel",
                new AirportMessageCallback(this));
    }

    /**
     * Null until a selection succeeds. A later failed selectByMarker does not clear it.
     */
    public final Marker getSelectedMarker() {
        if (selectedMarker != null)
            return selectedMarker;
        else
            return null;
    }

    public final View getView() {
        if (contentView != null) {
            return contentView;
        } else {
            return null;
        }
    }

    /**
     * Landing markers are made lazily. The first call at zoom 6 or more after addAirportMarkers
     * creates them hidden and sets markersLoaded; only a later call at zoom 6 or more shows them,
     * and any call below 6 hides them. For example, zoom 5.5 hides, the first 6.0 creates hidden
     * markers, and the next 7.0 shows them. addAirportMarkers must run first, because landData and
     * landMarkers are dereferenced here.
     */
    public final void updateMarkersVisibility() {
        if (zoom >= 6.0) {
            if (!markersLoaded) {
                LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
                for (int i = 0; i < landData.size(); ++i) {
                    AirportMessageDealData item = landData.get(i);
                    double lat = item.lat;
                    double lng = item.lng;
                    LatLng latLng = new LatLng(lat, lng);
                        int iconResourceId = getWeatherIcon(item.action, item.airportCode);
                        if (iconResourceId != -9999 ){
                            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconResourceId);
                            icon=Bitmap.createScaledBitmap(icon, icon.getWidth()/4, icon.getHeight()/4, true);
                            Marker marker = null;
                            if (null != map){
                                marker = map.addMarker(new MarkerOptions()
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory.fromBitmap(icon))
                                        .position(latLng)
                                        .title("暂无数据")
                                );
                            }
                            // The landing markers start hidden, so creating them and showing them
                            // are separate steps. Their rotation follows the same runway-heading
                            // rule as the take-off markers.
                            marker.setRotateAngle(360-getRunwayHeading(item.airportCode));
                            marker.setVisible(false);
                            landMarkers.add(marker);
                        }
                }
                markersLoaded = true;
            }else{
                // 显示所有已加载的降落机场标记
                if (landMarkers != null) {
                    for (int i = 0; i < landMarkers.size(); ++i) {
                        Marker marker = landMarkers.get(i);
                        if (marker != null) {
                            if (!marker.isVisible()) {
                                    marker.setVisible(true);
                            }
                        }
                    }
                }
            }
        } else {
            // 隐藏所有
            if (landMarkers != null) {
                for (int i = 0; i < landMarkers.size(); ++i) {
                    Marker marker = landMarkers.get(i);
                    if (marker!= null && marker.isVisible()) {
                        marker.setVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Returns the list itself, not a copy. addAirportMarkers replaces it with a new list rather
     * than clearing it, so a reference a caller already holds keeps the old data.
     */
    public final List<AirportMessageDealData> getAllAirports() {
        return allAirports;
    }

}
