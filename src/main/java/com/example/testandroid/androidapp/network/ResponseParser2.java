/*
 * Turns JSON response bodies from the network layer into the app's data objects through static
 * methods that share no state and need no call order. Some methods walk the text with org.json and
 * build objects field by field, keying per-point readings by the integer value of each JSON object
 * key. The rest check status_code on a Gson tree and then let Gson bind the whole body to a class.
 * Most methods accept a body only when status_code is 0, and most return null for a rejected body
 * or after catching and printing an exception.
 */
package com.example.testandroid.androidapp.network;

import android.text.TextUtils;

import com.example.testandroid.androidapp.data.AQIData;
import com.example.testandroid.androidapp.data.AQIOtherData;
import com.example.testandroid.androidapp.data.AirportMessageData;
import com.example.testandroid.androidapp.data.AirportMessageDetailData;
import com.example.testandroid.androidapp.data.ApkUpdateData;
import com.example.testandroid.androidapp.data.DangerData;
import com.example.testandroid.androidapp.data.ECData;
import com.example.testandroid.androidapp.data.FaxData;
import com.example.testandroid.androidapp.data.GFSData;
import com.example.testandroid.androidapp.data.H8ImageData;
import com.example.testandroid.androidapp.data.H8SpacePointData;
import com.example.testandroid.androidapp.data.H8TimePointData;
import com.example.testandroid.androidapp.data.LiveInfoForGround;
import com.example.testandroid.androidapp.data.LiveInfoForHigh;
import com.example.testandroid.androidapp.data.NearHighInfoBean;
import com.example.testandroid.androidapp.data.PointDangerData;
import com.example.testandroid.androidapp.data.PointGFSData;
import com.example.testandroid.androidapp.data.ProfileForSpaceData;
import com.example.testandroid.androidapp.data.ProfileForTimeData;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.data.SinglePointData;
import com.example.testandroid.androidapp.data.UpdateInfo;
import com.example.testandroid.androidapp.data.UploadImageData;
import com.example.testandroid.androidapp.data.UserInfo;
import com.example.testandroid.androidapp.data.WeatherDayData;
import com.example.testandroid.androidapp.utils.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static parse methods and no fields, so calls share nothing and can come in any order.
 * Each call builds its own JSONObject, JsonParser or Gson instance.
 */
public final class ResponseParser2 {

    /**
     * Returns null for a null body, a non-zero status_code or any exception thrown while walking
     * the tree. Otherwise it returns a ProfileForSpaceData whose datas and dangerDatas lists run
     * parallel to latlngs, one entry per position.
     */
    public static ProfileForSpaceData parseProfileForSpace(String response) {
        if (response == null) return null;
        try {
            JSONObject resultObject = new JSONObject(response);
            // getInt throws when status_code is missing or not numeric, and the catch at the end
            // turns that into a null return.
            int statusCode = resultObject.getInt("status_code");
            if (0 == statusCode) {
                ProfileForSpaceData result = new ProfileForSpaceData();

                result.time = resultObject.getString("time");
                JSONObject data = resultObject.getJSONObject("data");
                if (data != null) {
                    // A missing latlngs or profiledatas key makes getJSONArray throw, so the
                    // method returns null instead of a half-filled result.
                    JSONArray latlngs = data.getJSONArray("latlngs");
                    if (latlngs != null) {
                        List<String> list = new ArrayList<>(latlngs.length());
                        for (int i = 0; i < latlngs.length(); i++) {
                            // Each latlngs element must be a JSON string. A number or object there
                            // fails the cast, and the whole parse returns null.
                            list.add((String) latlngs.get(i));
                        }
                        result.latlngs = list;

                        JSONArray profileDatas = data.getJSONArray("profiledatas");
                        if (profileDatas != null) {
                            List<GFSData> gfss = new ArrayList<>(list.size());
                            List<DangerData> dangers = new ArrayList<>(list.size());
                            // The loop is bounded by the latlngs count, not the profiledatas
                            // count. Extra profile entries are ignored, and a shorter profiledatas
                            // array makes getJSONObject throw, ending in null. This keeps gfss and
                            // dangers exactly as long as latlngs.
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject profileData = profileDatas.getJSONObject(i);
                                GFSData gfs = null;
                                DangerData danger = null;
                                // An empty profile object leaves both gfs and danger null for this
                                // index. They are still added below, so index i in datas and
                                // dangerDatas keeps matching index i in latlngs.
                                if (profileData != null && profileData.length() > 0) {
                                    gfs = new GFSData();
                                    danger = new DangerData();
                                    // optJSONObject yields null when the key is absent or not an
                                    // object. GFS and DANGER can therefore be missing
                                    // independently, and the wrapper objects are still created
                                    // with a null inner field.
                                    JSONObject jsonObjectGfs = profileData.optJSONObject("GFS");
                                    JSONObject jsonObjectDanger = profileData.optJSONObject("DANGER");
                                    if (jsonObjectDanger != null) {

                                        DangerData.Danger dngr = new DangerData.Danger();
                                        Iterator<?> iterator = jsonObjectDanger.keys();
                                        HashMap<Integer, PointDangerData> hmDanger = new HashMap<>(jsonObjectDanger.length());
                                        while (iterator.hasNext()) {
                                            String key = (String) iterator.next();
                                            // Object keys are parsed as integers, so "6" and "06"
                                            // collapse to the same map key and the one iterated
                                            // last wins. A non-numeric key throws
                                            // NumberFormatException and the whole method returns
                                            // null.
                                            Integer ntime = Integer.parseInt(key);
                                            JSONObject info = jsonObjectDanger.getJSONObject(key);
                                            PointDangerData point = new PointDangerData();
                                            // optDouble gives NaN for a missing or non-numeric
                                            // field, and this parser keeps NaN rather than mapping
                                            // it to the -9999 used by parseSinglePoint.
                                            point.cb = info.optDouble("CB");
                                            point.turb = info.optDouble("TURB");
                                            point.ice = info.optDouble("ICE");
                                            point.cbh = info.optDouble("CBH");
                                            point.wsi = info.optDouble("WSI");
                                            // The JSON field is named VIS while the target field
                                            // is vs.
                                            point.vs = info.optDouble("VIS");
                                            point.ts = info.optDouble("TS");
                                            point.cth = info.optDouble("CTH");
                                            point.vws = info.optDouble("VWS");

                                            hmDanger.put(ntime, point);
                                        }
                                        dngr.info = hmDanger;
                                        danger.danger = dngr;
                                    } else {
                                        danger.danger = null;
                                    }
                                    if (jsonObjectGfs != null) {
                                        GFSData.GFS gfs_ = new GFSData.GFS();
                                        Iterator<?> iterator = jsonObjectGfs.keys();
                                        HashMap<Integer, PointGFSData> hmGfs = new HashMap<>(jsonObjectGfs.length());
                                        while (iterator.hasNext()) {
                                            String key = (String) iterator.next();
                                            // Same integer-key rule as the DANGER block:
                                            // duplicates after parsing overwrite each other, and a
                                            // non-numeric key aborts the parse.
                                            int ntime = Integer.parseInt(key);
                                            JSONObject info = jsonObjectGfs.getJSONObject(key);
                                            PointGFSData point = new PointGFSData();
                                            // All eleven values pass straight from optDouble, so
                                            // absent ones stay NaN.
                                            point.HH = info.optDouble("HH");
                                            point.UU = info.optDouble("UU");
                                            point.TT = info.optDouble("TT");
                                            point.RH = info.optDouble("RH");
                                            point.VV = info.optDouble("VV");
                                            point.CNL = info.optDouble("CNL");
                                            point.PR = info.optDouble("PR");
                                            point.MXT = info.optDouble("MXT");
                                            point.MIT = info.optDouble("MIT");
                                            point.CN = info.optDouble("CN");
                                            point.RN = info.optDouble("RN");
                                            hmGfs.put(ntime, point);
                                        }

                                        gfs_.info = hmGfs;
                                        gfs.gfs = gfs_;
                                    } else {
                                        gfs.gfs = null;
                                    }

                                }

                                // Both lists receive an entry even when it is null, which keeps
                                // the two lists aligned with each other and with latlngs.
                                dangers.add(danger);
                                gfss.add(gfs);
                            }
                            result.datas = gfss;
                            result.dangerDatas = dangers;
                        }
                    }
                }
                // Reached only when every lookup above succeeded, so a returned result always has
                // time and latlngs filled.
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Generic Gson binder for any bean class. The body is accepted when status_code is absent or
     * reads as 0, and Gson then maps the entire top-level object onto clz, so clz must model the
     * outer wrapper, not just data. getAsInt also parses a JSON string such as "0". A JSON null
     * status, non-numeric text or a top-level array throws inside the try, and the method returns
     * null.
     */
    public static <T> T parseBean(Class<T> clz, String response) {
        T obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    // A new Gson instance is built per call. A body whose fields don't fit clz
                    // throws here and leaves obj null.
                    obj = new Gson().fromJson(response, clz);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Returns a sorted map of the largest keys in data, mapped to their string values. At most 12
     * entries are kept when is8Data is true and at most 8 otherwise. Null comes back for an empty
     * body, a status other than "0", a missing data object or any exception.
     */
    public static TreeMap<String, String> parseTopEntries(String response, boolean is8Data) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject context = new JSONObject(response);
            String status = context.getString("status_code");
            // status_code is compared as text, so it must come out of getString as exactly "0".
            if (!"0".equals(status)) {
                return null;
            }
            JSONObject data = context.getJSONObject("data");
            if (data == null) {
                return null;
            }
            TreeMap<String, String> list = new TreeMap<>();

            List<String> keys = new ArrayList<>(data.length());
            Iterator<?> iterator = data.keys();
            while (iterator.hasNext()) {
                keys.add((String) iterator.next());
            }
            // Keys are sorted ascending as strings and then walked from the end, so the largest
            // keys are taken first. For example, keys "01" through "20" with is8Data false keep
            // "13" through "20".
            Collections.sort(keys);

            int index = 0;
            for (int i = keys.size() - 1; i >= 0; i--) {
                String key = keys.get(i);
                String obj = data.getString(key);
                list.put(key, obj);
                index++;
                // index counts entries added so far. The break fires right after the 12th or 8th
                // put, never before the first.
                if (is8Data) {
                    if (index >= 12) {
                        break;
                    }
                } else {
                    if (index >= 8) {
                        break;
                    }
                }
            }

            // The TreeMap orders its entries ascending by key, whatever order the loop inserted
            // them in.
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same walk as parseProfileForSpace, except that the positions come from a "times" array and
     * no top-level time field is read. datas and dangerDatas run parallel to times, with null
     * entries for empty profile objects, and any missing key or bad value makes the method return
     * null.
     */
    public static ProfileForTimeData parseProfileForTime(String response) {
        if (response == null) return null;
        try {
            JSONObject resultObject = new JSONObject(response);
            int statusCode = resultObject.getInt("status_code");
            if (0 == statusCode) {
                ProfileForTimeData result = new ProfileForTimeData();

                JSONObject data = resultObject.getJSONObject("data");
                if (data != null) {
                    JSONArray times = data.getJSONArray("times");
                    if (times != null) {
                        List<String> list = new ArrayList<>(times.length());
                        for (int i = 0; i < times.length(); i++) {
                            // Each times element must be a JSON string, or the cast fails and the
                            // method returns null.
                            list.add((String) times.get(i));
                        }
                        result.times = list;

                        JSONArray profileDatas = data.getJSONArray("profiledatas");
                        if (profileDatas != null) {
                            List<GFSData> gfss = new ArrayList<>(list.size());
                            List<DangerData> dangers = new ArrayList<>(list.size());
                            // Bounded by the times count, so a profiledatas array shorter than
                            // times throws and ends in null.
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject profileData = profileDatas.getJSONObject(i);
                                GFSData gfs = null;
                                DangerData danger = null;
                                if (profileData != null && profileData.length() > 0) {
                                    gfs = new GFSData();
                                    danger = new DangerData();
                                    JSONObject jsonObjectGfs = profileData.optJSONObject("GFS");
                                    JSONObject jsonObjectDanger = profileData.optJSONObject("DANGER");
                                    if (jsonObjectDanger != null) {

                                        DangerData.Danger dngr = new DangerData.Danger();
                                        Iterator<?> iterator = jsonObjectDanger.keys();
                                        HashMap<Integer, PointDangerData> hmDanger = new HashMap<>(jsonObjectDanger.length());
                                        while (iterator.hasNext()) {
                                            String key = (String) iterator.next();
                                            // The integer-key rule matches the space parser: "6"
                                            // and "06" collide, and a non-numeric key aborts.
                                            Integer ntime = Integer.parseInt(key);
                                            JSONObject info = jsonObjectDanger.getJSONObject(key);
                                            PointDangerData point = new PointDangerData();
                                            point.cb = info.optDouble("CB");
                                            point.turb = info.optDouble("TURB");
                                            point.ice = info.optDouble("ICE");
                                            point.cbh = info.optDouble("CBH");
                                            point.wsi = info.optDouble("WSI");
                                            point.vs = info.optDouble("VIS");
                                            point.ts = info.optDouble("TS");
                                            point.cth = info.optDouble("CTH");
                                            point.vws = info.optDouble("VWS");

                                            hmDanger.put(ntime, point);
                                        }
                                        dngr.info = hmDanger;
                                        danger.danger = dngr;
                                    } else {
                                        danger.danger = null;
                                    }
                                    if (jsonObjectGfs != null) {
                                        GFSData.GFS gfs_ = new GFSData.GFS();
                                        Iterator<?> iterator = jsonObjectGfs.keys();
                                        HashMap<Integer, PointGFSData> hmGfs = new HashMap<>(jsonObjectGfs.length());
                                        while (iterator.hasNext()) {
                                            String key = (String) iterator.next();
                                            int ntime = Integer.parseInt(key);
                                            JSONObject info = jsonObjectGfs.getJSONObject(key);
                                            PointGFSData point = new PointGFSData();
                                            point.HH = info.optDouble("HH");
                                            point.UU = info.optDouble("UU");
                                            point.TT = info.optDouble("TT");
                                            point.RH = info.optDouble("RH");
                                            point.VV = info.optDouble("VV");
                                            point.CNL = info.optDouble("CNL");
                                            point.PR = info.optDouble("PR");
                                            point.MXT = info.optDouble("MXT");
                                            point.MIT = info.optDouble("MIT");
                                            point.CN = info.optDouble("CN");
                                            point.RN = info.optDouble("RN");
                                            hmGfs.put(ntime, point);
                                        }

                                        gfs_.info = hmGfs;
                                        gfs.gfs = gfs_;
                                    } else {
                                        gfs.gfs = null;
                                    }

                                }

                                // Entries are added even when null, keeping index alignment with
                                // times.
                                dangers.add(danger);
                                gfss.add(gfs);
                            }
                            result.datas = gfss;
                            result.dangerDatas = dangers;
                        }
                    }
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns an H8ImageData only when status_code is 0 and the data array holds at least one
     * entry. An empty array, a non-zero status or any exception gives null.
     */
    public static H8ImageData parseH8Image(String response) {
        try {
            JSONObject resultObject = new JSONObject(response);
            int statusCode = resultObject.getInt("status_code");
            if (0 == statusCode) {
                H8ImageData result = new H8ImageData();

                // time is required here, and getString throws if it is missing.
                result.time = resultObject.getString("time");
                JSONArray data = resultObject.getJSONArray("data");
                if (data != null && data.length() > 0) {
                    List<H8ImageData.DataBean> list = new ArrayList<>(data.length());
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        H8ImageData.DataBean bean = new H8ImageData.DataBean();
                        // Every field from row through url uses a get call, so one missing or
                        // mistyped field in any entry makes the whole method return null.
                        bean.row = object.getInt("row");
                        bean.col = object.getInt("col");
                        bean.date = object.getString("date");
                        bean.slat = object.getDouble("slat");
                        bean.elat = object.getDouble("elat");
                        bean.slng = object.getDouble("slng");
                        bean.elng = object.getDouble("elng");

                        bean.width = object.getInt("width");
                        bean.height = object.getInt("height");

                        bean.url = object.getString("url");
                        // files is optional. Without it, bean.files is not assigned for that
                        // entry.
                        JSONArray array = object.optJSONArray("files");
                        if (array != null) {
                            HashMap<Integer, String> files = new HashMap<>();
                            for (int k=0; k<array.length(); k++) {
                                // Each element must be a JSON string. A name shorter than seven
                                // characters makes substring throw, and a non-digit at either
                                // position makes parseInt throw. Either way the whole method
                                // returns null.
                                String file = (String) array.get(k);
                                // tile row and column digits sit just before the 4-character file suffix
                                int row = Integer.parseInt(file.substring(file.length()-7, file.length()-6));
                                int col = Integer.parseInt(file.substring(file.length()-5, file.length()-4));
                                // The tile index is row-major, using bean.col as the column count.
                                // With bean.col 4 and a name such as "x_1_2.png", row 1 and column
                                // 2 give key 1*4+2 = 6. Only one digit is read for each, so the
                                // row and column read from a name range over 0 to 9, and two names
                                // with the same pair overwrite each other.
                                files.put(row*bean.col+col, file);
                            }
                            bean.files = files;
                        }

                        list.add(bean);
                    }
                    result.data = list;

                    // The only successful return sits inside the non-empty branch, so a status of
                    // 0 with an empty data array still falls through to null.
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the data object of a successful response into a flat map of key to string value. Null
     * comes back for a status other than "0", a missing data object, a null body or any exception.
     */
    public static Map<String, String> parseStringMap(String json) {
        try {
            JSONObject result = new JSONObject(json);
            String code = result.getString("status_code");

            if ("0".equals(code)) {
                JSONObject data = result.getJSONObject("data");
                if (data != null) {

                    Iterator<String> it = data.keys();
                    HashMap<String, String> map = new HashMap<>(data.length());
                    while (it.hasNext()) {
                        String key = it.next();
                        // Android's org.json getString turns a non-string value into its text
                        // form, so a nested object arrives here as JSON text and not as a map.
                        String value = data.getString(key);
                        map.put(key, value);
                    }

                    return map;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same acceptance test as parseBean, with the target fixed to NearHighInfoBean. The
     * whole body is bound, not just data.
     */
    public static NearHighInfoBean parseNearHighInfo(String response) {
        NearHighInfoBean obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {

                    obj = new Gson().fromJson(response, NearHighInfoBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Builds a map from time key to a map from level key to four string readings. It keeps the 8
     * largest time keys in string order and only nine listed level keys under each.
     */
    public static Map<String, Map<String, Map<String, String>>> parseTimeSeriesMap(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject context = new JSONObject(response);
            String status = context.getString("status_code");
            // status_code is read as text and must equal "0". Any other value, including a missing
            // key, ends in null.
            if (!"0".equals(status)) {
                return null;
            }
            JSONObject data = context.getJSONObject("data");
            if (data == null) {
                return null;
            }

            Map<String, Map<String, Map<String, String>>> result = new HashMap<>();
            int dataSize = data.length();
            List<String> timeList = new ArrayList<>(data.length());
            Iterator<?> iterator = data.keys();
            while (iterator.hasNext()) {
                timeList.add((String) iterator.next());
            }
            // Ascending string sort followed by a walk from the end picks the largest time keys
            // first. For example, with ten keys the two smallest are left out.
            Collections.sort(timeList);
            int index = 0;
            for (int i = timeList.size() - 1; i >= 0; i--) {
                String mTimeRef = timeList.get(i);
                // Each time entry must itself be an object, or getJSONObject throws and the method
                // returns null.
                JSONObject d = data.getJSONObject(mTimeRef);
                List<String> locationList = new ArrayList<>(d.length());
                iterator = d.keys();
                while (iterator.hasNext()) {
                    locationList.add((String) iterator.next());
                }
                Collections.sort(locationList);
                Map<String, Map<String, String>> locationDataObjMap = new HashMap<>();

                for (String key : locationList) {
                    JSONObject obj = d.getJSONObject(key);
                    // Only these nine exact key strings are copied. Any other key under the time
                    // entry is skipped without error.
                    if ("0100".equals(key) || "0200".equals(key) || "0300".equals(key) || "0400".equals(key)
                        || "0500".equals(key) || "0700".equals(key) || "0850".equals(key) || "0925".equals(key)
                        || "1000".equals(key)) {
                        // All four of TT, WD, WS and RH must be present under a kept level.
                        // getString throws otherwise and the whole method returns null.
                        Map<String, String> dataObjMap = new HashMap<>(2);

                        dataObjMap.put("TT", obj.getString("TT"));
                        dataObjMap.put("WD", obj.getString("WD"));
                        dataObjMap.put("WS", obj.getString("WS"));
                        dataObjMap.put("RH", obj.getString("RH"));

                        locationDataObjMap.put(key, dataObjMap);
                    }
                }
                // result is a HashMap, so iterating it does not give the newest-first order used
                // by this loop. Callers that need ordering must sort the keys themselves.
                result.put(timeList.get(i), locationDataObjMap);
                index++;

                // The counter is checked after the put, so exactly eight time entries are kept
                // when eight or more exist.
                if (index >= 8) {
                    break;
                }
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * optDouble returns NaN for a missing or non-numeric field. This maps that NaN to -9999 and
     * passes every other value through unchanged.
     */
    private static double nanToSentinel(Double data) {
        return data.isNaN() ? -9999 : data;
    }

    /**
     * Parses one point's forecast into a SinglePointData with hmDanger and hmGFS maps keyed by the
     * integer form of each JSON key. Missing readings become -9999 instead of NaN. A non-"0"
     * status or any exception returns null, and an absent or empty data object returns null
     * without an exception.
     */
    public static SinglePointData parseSinglePoint(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString returns an empty string for a missing key, so a body without status_code
            // fails the "0" test and returns null.
            String code = jsonObject.optString("status_code");
            String timeC = jsonObject.optString("time");
            if (code == null || !("0".equals(code))) {
                return null;
            }
            JSONObject dataObject = jsonObject.optJSONObject("data");
            SinglePointData pointData = null;
            // pointData stays null when data is absent or empty, and that null is what gets
            // returned.
            if (dataObject != null && dataObject.length() > 0) {
                pointData = new SinglePointData();
                pointData.time = timeC;
                JSONObject jsonObjectDanger = dataObject.optJSONObject("DANGER");
                // An empty DANGER object leaves hmDanger unassigned on the result, and the same
                // holds for hmGFS further down.
                if (jsonObjectDanger != null && jsonObjectDanger.length() > 0) {
                    Iterator<?> iterator = jsonObjectDanger.keys();
                    HashMap<Integer, PointDangerData> hmDanger = new HashMap<>(jsonObjectDanger.length());
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        JSONObject info = jsonObjectDanger.optJSONObject(key);
                        // Non-object or empty entries are skipped rather than aborting, so the map
                        // can hold fewer entries than the JSON object has keys.
                        if (info == null || info.length() <= 0) {
                            continue;
                        }
                        PointDangerData point = new PointDangerData();
                        // Parsed after the skip check, so a non-numeric key aborts the whole parse
                        // only when its value is a non-empty object.
                        Integer ntime = Integer.parseInt(key);

                        // Seven danger fields get the NaN-to-minus-9999 mapping inline. CB and WSI
                        // are not read here, unlike in the profile parsers.
                        Double turb = info.optDouble("TURB");
                        if (turb.isNaN()) {
                            point.turb = -9999;
                        } else {
                            point.turb = turb;
                        }

                        Double ice = info.optDouble("ICE");
                        if (ice.isNaN()) {
                            point.ice = -9999;
                        } else {
                            point.ice = ice;
                        }

                        Double cth = info.optDouble("CTH");
                        if (cth.isNaN()) {
                            point.cth = -9999;
                        } else {
                            point.cth = cth;
                        }

                        Double cbh = info.optDouble("CBH");
                        if (cbh.isNaN()) {
                            point.cbh = -9999;
                        } else {
                            point.cbh = cbh;
                        }

                        Double vis = info.optDouble("VIS");
                        if (vis.isNaN()) {
                            point.vs = -9999;
                        } else {
                            point.vs = vis;
                        }

                        Double ts = info.optDouble("TS");
                        if (ts.isNaN()) {
                            point.ts = -9999;
                        } else {
                            point.ts = ts;
                        }

                        Double vws = info.optDouble("VWS");
                        if (vws.isNaN()) {
                            point.vws = -9999;
                        } else {
                            point.vws = vws;
                        }
                        hmDanger.put(ntime, point);
                    }
                    pointData.hmDanger = hmDanger;
                }
                JSONObject jsonObjectGfs = dataObject.optJSONObject("GFS");
                if (jsonObjectGfs != null && jsonObjectGfs.length() > 0) {
                    HashMap<Integer, PointGFSData> hmGfs = new HashMap<>(jsonObjectGfs.length());
                    Iterator<?> iterator = jsonObjectGfs.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        JSONObject info = jsonObjectGfs.optJSONObject(key);
                        if (info == null || info.length() <= 0) {
                            continue;
                        }
                        PointGFSData point = new PointGFSData();
                        // Fifteen GFS fields pass through nanToSentinel, including LI, HPBL, SUN
                        // and CAPE, which the profile and list parsers don't read.
                        point.CN = nanToSentinel(info.optDouble("CN"));
                        point.UU = nanToSentinel(info.optDouble("UU"));
                        point.VV = nanToSentinel(info.optDouble("VV"));
                        point.CNL = nanToSentinel(info.optDouble("CNL"));

                        point.TT = nanToSentinel(info.optDouble("TT"));
                        point.RN = nanToSentinel(info.optDouble("RN"));

                        point.MXT = nanToSentinel(info.optDouble("MXT"));
                        point.MIT = nanToSentinel(info.optDouble("MIT"));

                        point.PR = nanToSentinel(info.optDouble("PR"));
                        point.RH = nanToSentinel(info.optDouble("RH"));
                        point.HH = nanToSentinel(info.optDouble("HH"));

                        point.LI = nanToSentinel(info.optDouble("LI"));
                        point.HPBL = nanToSentinel(info.optDouble("HPBL"));
                        point.SUN = nanToSentinel(info.optDouble("SUN"));
                        point.CAPE = nanToSentinel(info.optDouble("CAPE"));

                        // Integer keys mean "6" and "06" land on the same entry, and the later one
                        // in iteration order replaces the earlier.
                        int ntime = Integer.parseInt(key);
                        hmGfs.put(ntime, point);
                    }
                    pointData.hmGFS = hmGfs;
                }
            }
            return pointData;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses an array of point objects into a list of SinglePointData that is aligned by index
     * with the array. Every element shares the top-level time. A non-"0" status, a missing or
     * empty data array, or any exception gives null.
     */
    public static ArrayList<SinglePointData> parseSinglePointList(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.optString("status_code");
            String timeC = jsonObject.optString("time");
            if (code == null || !("0".equals(code))) {
                return null;
            }
            JSONArray dataObject = jsonObject.optJSONArray("data");
            if (dataObject != null && dataObject.length() > 0) {
                ArrayList<SinglePointData> results = new ArrayList<>(dataObject.length());
                for (int i=0; i<dataObject.length(); i++ ) {
                    SinglePointData pointData = null;
                    JSONObject object = dataObject.optJSONObject(i);
                    // A non-object or empty element yields a null list entry at its position
                    // instead of being dropped.
                    if (object != null && object.length()>0) {
                        pointData = new SinglePointData();
                        pointData.time = timeC;
                        JSONObject jsonObjectDanger = object.optJSONObject("DANGER");
                        if (jsonObjectDanger != null && jsonObjectDanger.length() > 0) {
                            Iterator<?> iterator = jsonObjectDanger.keys();
                            HashMap<Integer, PointDangerData> hmDanger = new HashMap<>(jsonObjectDanger.length());
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                JSONObject info = jsonObjectDanger.optJSONObject(key);
                                if (info == null || info.length() <= 0) {
                                    continue;
                                }
                                PointDangerData point = new PointDangerData();
                                Integer ntime = Integer.parseInt(key);

                                // The danger readings use the same -9999 mapping as
                                // parseSinglePoint.
                                Double turb = info.optDouble("TURB");
                                if (turb.isNaN()) {
                                    point.turb = -9999;
                                } else {
                                    point.turb = turb;
                                }

                                Double ice = info.optDouble("ICE");
                                if (ice.isNaN()) {
                                    point.ice = -9999;
                                } else {
                                    point.ice = ice;
                                }

                                Double cth = info.optDouble("CTH");
                                if (cth.isNaN()) {
                                    point.cth = -9999;
                                } else {
                                    point.cth = cth;
                                }

                                Double cbh = info.optDouble("CBH");
                                if (cbh.isNaN()) {
                                    point.cbh = -9999;
                                } else {
                                    point.cbh = cbh;
                                }

                                Double vis = info.optDouble("VIS");
                                if (vis.isNaN()) {
                                    point.vs = -9999;
                                } else {
                                    point.vs = vis;
                                }

                                Double ts = info.optDouble("TS");
                                if (ts.isNaN()) {
                                    point.ts = -9999;
                                } else {
                                    point.ts = ts;
                                }

                                Double vws = info.optDouble("VWS");
                                if (vws.isNaN()) {
                                    point.vws = -9999;
                                } else {
                                    point.vws = vws;
                                }
                                hmDanger.put(ntime, point);
                            }
                            pointData.hmDanger = hmDanger;
                        }
                        JSONObject jsonObjectGfs = object.optJSONObject("GFS");
                        if (jsonObjectGfs != null && jsonObjectGfs.length() > 0) {
                            HashMap<Integer, PointGFSData> hmGfs = new HashMap<>(jsonObjectGfs.length());
                            Iterator<?> iterator = jsonObjectGfs.keys();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                JSONObject info = jsonObjectGfs.optJSONObject(key);
                                if (info == null || info.length() <= 0) {
                                    continue;
                                }
                                PointGFSData point = new PointGFSData();
                                // Unlike parseSinglePoint, GFS values here keep NaN for missing
                                // fields, and LI, HPBL, SUN and CAPE are not assigned.
                                point.CN = info.optDouble("CN");
                                point.UU = info.optDouble("UU");
                                point.VV = info.optDouble("VV");
                                point.CNL = info.optDouble("CNL");

                                point.TT = info.optDouble("TT");
                                point.RN = info.optDouble("RN");

                                point.MXT = info.optDouble("MXT");
                                point.MIT = info.optDouble("MIT");

                                point.PR = info.optDouble("PR");
                                point.RH = info.optDouble("RH");
                                point.HH = info.optDouble("HH");

                                int ntime = Integer.parseInt(key);
                                hmGfs.put(ntime, point);
                            }
                            pointData.hmGFS = hmGfs;
                        }
                    }

                    // Added even when null, so results.get(i) always matches data element i.
                    results.add(pointData);
                }

                return results;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Binds the whole body to ApkUpdateData with no status_code check. Only a null body or a Gson
     * exception leaves the result null.
     */
    public static ApkUpdateData parseApkUpdate(String response) {
        ApkUpdateData obj = null;
        if (response != null) {
            try {
                obj = new Gson().fromJson(response, ApkUpdateData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Applies the parseBean acceptance test and binds the full body to AirportMessageData.
     */
    public static AirportMessageData parseAirportMessage(String response) {
        AirportMessageData obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    obj = new Gson().fromJson(response, AirportMessageData.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Same status gate as parseBean, with the full body bound to AirportMessageDetailData.
     */
    public static AirportMessageDetailData parseAirportMessageDetail(String response) {
        AirportMessageDetailData obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    obj = new Gson().fromJson(response, AirportMessageDetailData.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Same status gate as parseBean, with the full body bound to UserInfo.
     */
    public static UserInfo parseUserInfo(String response) {
        UserInfo obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    obj = new Gson().fromJson(response, UserInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Same status gate as parseBean, with the full body bound to AQIData.
     */
    public static AQIData parseAqi(String response) {
        AQIData obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    obj = new Gson().fromJson(response, AQIData.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Same status gate as parseBean, with the full body bound to SearchPointInfo.
     */
    public static SearchPointInfo parseSearchPointInfo(String response) {
        SearchPointInfo obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    obj = new Gson().fromJson(response, SearchPointInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Same status gate as parseBean, with the full body bound to UploadImageData.
     */
    public static UploadImageData parseUploadImage(String response) {
        UploadImageData obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    obj = new Gson().fromJson(response, UploadImageData.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Flattens an array of objects into two parallel lists of keys and string values, plus the
     * top-level time. Returns null for a non-zero status or a missing or empty data array.
     */
    public static FaxData parseFax(String response) {
        FaxData result = null;

        try {
            JSONObject context = new JSONObject(response);
            // optInt defaults to 0, so a body with no status_code passes this check.
            int status = context.optInt("status_code");
            if (0 != status) {
                return null;
            }
            JSONArray data = context.optJSONArray("data");
            String time = context.optString("time");
            if (data == null || data.length() <= 0) {
                return null;
            }

            result = new FaxData();
            result.time = time;

            int length = data.length();
            List<String> keyList = new ArrayList<>(length);
            List<String> valueList = new ArrayList<>(length);
            // Keys from all elements are appended in turn. For example, [{"a":"1"},{"b":"2"}]
            // gives keyList [a, b] and valueList ["1", "2"], and the same index in both lists
            // always belongs to one pair.
            for (int i=0; i<length; i++) {
                JSONObject object = data.optJSONObject(i);
                Iterator<?> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    keyList.add(key);
                    // optString returns the value as text, so numeric values are stored as their
                    // string form.
                    valueList.add(object.optString(key));
                }
            }

            result.keyList = keyList;
            result.valueList = valueList;
        } catch (Exception e) {
            // result is assigned before the loop, so an exception inside the loop still returns
            // that FaxData, with time set and the two lists left unassigned.
            e.printStackTrace();
        }

        return result;
    }

    //空中
    public static LiveInfoForHigh parseLiveInfoHigh(String response) {
        // Same status gate as parseBean, with the full body bound to LiveInfoForHigh.
        LiveInfoForHigh obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    obj = new Gson().fromJson(response, LiveInfoForHigh.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }
    //地面
    public static LiveInfoForGround parseLiveInfoGround(String response) {
        // Same status gate as parseBean, with the full body bound to LiveInfoForGround.
        LiveInfoForGround obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    obj = new Gson().fromJson(response, LiveInfoForGround.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Reads rows from data.array, where each row is a five-element JSON array, and tags every row
     * with the top-level time. Null comes back for a null body, a non-zero status, an empty data
     * object, an empty array or any exception.
     */
    public static List<AQIOtherData> parseAqiOtherList(String response) {
        if (response == null) return null;
        try {
            JSONObject object = new JSONObject(response);
            int status = object.getInt("status_code");

            if (0 == status) {
                JSONObject data = object.getJSONObject("data");
                // time is required. getString throws when it is missing, which ends in null even
                // though data was present.
                String time = object.getString("time");
                if (data == null || data.length()<=0) {
                    return null;
                }

                JSONArray array = data.getJSONArray("array");
                if (array == null || array.length() <= 0) {
                    return null;
                }

                List<AQIOtherData> list = new ArrayList<>(array.length());
                int length = array.length();
                for (int i=0; i<length; i++) {
                    JSONArray objectE = array.getJSONArray(i);
                    // Rows of any length other than five are skipped, so the list can be shorter
                    // than the array.
                    if (objectE == null || objectE.length() != 5) {
                        continue;
                    }
                    AQIOtherData baseData = new AQIOtherData();
                    // Values are positional: 0 is city_code, 1 and 2 are lat and lng, 3 is dlv
                    // read as an int, and 4 is aqi read as text. A value of the wrong type throws
                    // and the whole method returns null.
                    baseData.city_code = objectE.getString(0);

                    baseData.lat = objectE.getDouble(1);
                    baseData.lng = objectE.getDouble(2);

                    baseData.dlv = objectE.getInt(3);
                    baseData.aqi = objectE.getString(4);
                    baseData.time = time;
                    list.add(baseData);
                }

                // Can be an empty list when every row was skipped. Null is kept for the earlier
                // rejections.
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same status gate as parseBean, with the full body bound to ECData.
     */
    public static ECData parseEc(String response) {
        ECData obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    obj = new Gson().fromJson(response, ECData.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Same status gate as parseBean, with the full body bound to UpdateInfo.
     */
    public static UpdateInfo parseUpdateInfo(String response) {
        UpdateInfo obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    obj = new Gson().fromJson(response, UpdateInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Builds at most two display entries, one per day, each with a day label, a weather text and a
     * "max/min" temperature string. Values are read from fixed keys under data. Any missing key or
     * bad value makes the catch discard the list and return null.
     */
    public static List<WeatherDayData> parseWeatherDays(String response) {
        List<WeatherDayData> result = null;

        try {
            // An empty or null body skips everything and returns the initial null.
            if (!TextUtils.isEmpty(response)) {
                JSONObject context = new JSONObject(response);
                int status = context.getInt("status_code");
                if (status != 0) {
                    return null;
                }
                // A missing data object throws here, so the later null checks on day objects are
                // never the path taken for absent keys.
                JSONObject data = context.getJSONObject("data");


                String time = context.getString("time");
                // time must be exactly 14 characters, and only the first 12 are handed to
                // DateUtils.parseDateTime.
                if (time == null || time.length() != 14) {
                    return null;
                }

                result = new ArrayList<>(2);
                DateTime timeObj = DateUtils.parseDateTime(time.substring(0, 12));

                // label of the first day decides the label of the second day
                boolean isToday = false;
                // These flags carry the first day's label choice over to the second day's block.
                // Because of that, the "24" block must run before the "48" block.
                boolean isYesterday = false;

                // getJSONObject throws when "24" is absent, so the first entry can't be skipped
                // silently. The whole result becomes null instead.
                JSONObject day1 = data.getJSONObject("24");
                if(day1 != null) {
                    WeatherDayData dayData = new WeatherDayData();

                    // An empty string gives "--℃". Otherwise the value is rounded with Math.round,
                    // so "23.6" becomes "24℃" and "-0.4" becomes "0℃". A non-numeric string throws
                    // and the result is null.
                    String maxTem = day1.getString("MXT");
                    if (maxTem == null || maxTem.equals(""))
                        maxTem = "--℃";
                    else
                        maxTem = Math.round(Float.parseFloat(maxTem)) + "℃";
                    String minTem = day1.getString("MIT");
                    if (minTem == null || minTem.equals(""))
                        minTem = "--℃";
                    else
                        minTem = Math.round(Float.parseFloat(minTem)) + "℃";
                    // The weather text for the first day comes from WW12 under key "12", while the
                    // temperatures come from "24".
                    JSONObject daylight = data.getJSONObject("12");
                    String ww12 = null ;
                    if(daylight != null) {

                        ww12 = daylight.getString("WW12");
                        if (daylight == null || daylight.equals(""))
                            ww12 = day1.getString("WW12");
                    }

                    //时间
                    DateTime now = DateTime.now();
                    // When the hour of timeObj is 8, a day of month that differs from now labels the first
                    // day "昨天" and sets isYesterday, and an equal one gives "今天" and isToday. For
                    // any other hour, a differing day gives "今天" and isToday, and an equal one
                    // gives "明天" with no flag set.
                    if (timeObj.getHourOfDay() == 8) {
                        if (timeObj.getDayOfMonth() != now.getDayOfMonth()) {
                            dayData.dayDesc = "昨天";
                            isYesterday = true;
                        } else {
                            isToday = true;
                            dayData.dayDesc = "今天";
                        }
                    } else {
                        if (timeObj.getDayOfMonth() != now.getDayOfMonth()) {
                            isToday = true;
                            dayData.dayDesc = "今天";
                        } else {
                            dayData.dayDesc = "明天";
                        }
                    }

                    // Only the part after the first hyphen is kept, so "A-B" and "A-B-C" both give
                    // "B". Because split drops trailing empty strings, "A-" yields a one-element
                    // array, and index 1 throws, turning the whole result into null.
                    if (ww12.contains("-")) {
                        dayData.ww = ww12.split("-")[1];
                    } else {
                        dayData.ww = ww12;
                    }
                    // Joined as max then min, for example "24℃/13℃".
                    dayData.tt = maxTem + "/" + minTem;

                    result.add(dayData);
                }
                // The second day reads temperatures from "48" and weather text from "36", and a
                // missing key again voids the whole result.
                JSONObject day2 = data.getJSONObject("48");
                if(day2 != null) {
                    WeatherDayData dayData = new WeatherDayData();

                    String maxTem = day2.getString("MXT");
                    if (maxTem == null || maxTem.equals(""))
                        maxTem = "--℃";
                    else
                        maxTem = Math.round(Float.parseFloat(maxTem)) + "℃";
                    String minTem = day2.getString("MIT");
                    if (minTem == null || minTem.equals(""))
                        minTem = "--℃";
                    else
                        minTem = Math.round(Float.parseFloat(minTem)) + "℃";
                    JSONObject daylight = data.getJSONObject("36");
                    String ww12 = null ;
                    if(daylight != null) {
                        ww12 = daylight.getString("WW12");
                        if (daylight == null || daylight.equals(""))
                            ww12 = day2.getString("WW12");
                    }

                    // The second label follows from the first: after isYesterday it is "今天", after
                    // isToday it is "明天". Neither flag is set only when the hour is not 8 and the day
                    // values match. The day then gets "周" plus the character from
                    // DateUtils.getWeekdayChar.
                    if (isYesterday) {
                        dayData.dayDesc = "今天";
                    } else if (isToday) {
                        dayData.dayDesc = "明天";
                    } else {
                        // The weekday is taken two days after timeObj. For a timeObj at hour 20
                        // whose day of month equals today's, the first entry is "明天" and this one
                        // is "周" plus the character DateUtils.getWeekdayChar returns for that
                        // later weekday.
                        dayData.dayDesc = "周" + DateUtils.getWeekdayChar(timeObj.plusDays(2).getDayOfWeek());
                    }
                    // Same hyphen rule as the first day. "A-" throws here too and discards both
                    // entries.
                    if (ww12.contains("-")) {
                        dayData.ww = ww12.split("-")[1];
                    } else {
                        dayData.ww = ww12;
                    }
                    dayData.tt = maxTem + "/" + minTem;

                    result.add(dayData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Resets to null so that a failure in the second day's block can't return a list
            // holding only the first day.
            result = null;
        }

        return result;
    }

    /**
     * Same status gate as parseBean, with the full body bound to H8TimePointData.
     */
    public static H8TimePointData parseH8TimePoint(String response) {
        H8TimePointData obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    obj = new Gson().fromJson(response, H8TimePointData.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Same status gate as parseBean, with the full body bound to H8SpacePointData.
     */
    public static H8SpacePointData parseH8SpacePoint(String response) {
        H8SpacePointData obj = null;
        if (response != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(response);
                JsonObject jobjet = jsonElement.getAsJsonObject();
                if (jobjet == null || jobjet.get("status_code") == null
                    || jobjet.get("status_code").getAsInt() == 0) {
                    obj = new Gson().fromJson(response, H8SpacePointData.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }
}
