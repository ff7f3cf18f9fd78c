/*
 * Turns the data service's JSON strings into the app's data classes. Answers whose shape matches a
 * class go through ResponseParser2.parseBean. Answers keyed by hour offsets or element codes are
 * walked by hand with JsonParser and written into public fields found by reflection. Every method
 * is static and keeps no state, and the methods that hold a try block return null on any
 * exception, including a missing key.
 */
package com.example.testandroid.androidapp.network;

import com.example.testandroid.androidapp.data.CityDayForecastData;
import com.example.testandroid.androidapp.data.Station;
import com.example.testandroid.androidapp.data.Ariport;
import com.example.testandroid.androidapp.data.HighStation;
import com.example.testandroid.androidapp.data.WeatherIndexData;
import com.example.testandroid.androidapp.data.CityPointData;
import com.example.testandroid.androidapp.data.CityHourForecastData;
import com.example.testandroid.androidapp.data.CityDayForecastListData;
import com.example.testandroid.androidapp.data.SatelliteCloudMapData;
import com.example.testandroid.androidapp.data.CityStationInfo;
import com.example.testandroid.androidapp.data.AirportInfo;
import com.example.testandroid.androidapp.data.ClimateData;
import com.example.testandroid.androidapp.data.RoutePointData;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.data.Typhoon;
import com.example.testandroid.androidapp.data.VolcaData;
import com.example.testandroid.androidapp.data.RadarMapData;
import com.example.testandroid.androidapp.data.SingleRadarData;
import com.example.testandroid.androidapp.data.ColorData;
import com.google.gson.Gson;

/**
 * Parsers for the data service's JSON answers that ResponseParser2 doesn't hold. A status_code of 0
 * means success; a failure gives null.
 */
public final class ResponseParser {
    /**
     * Every parser is static, so the singleton carries no state and callers may use either form.
     */
    private static final ResponseParser instance = new ResponseParser();
    /**
     * One Gson serves the list parsers; a Gson instance keeps no per-call state and can be shared
     * across threads.
     */
    static final Gson gson = new Gson();

    private ResponseParser() {
    }

    public static ResponseParser getInstance() {
        return instance;
    }

    /** The colour legend of an element (isolineattr/color). */
    public static ColorData parseColorData(String response) {
        return ResponseParser2.parseBean(ColorData.class, response);
    }

    /** Radar mosaic, cloud or Himawari-8 L2 frames (radarmap/info, cloudmap/info, himawari8l2map/info). */
    public static RadarMapData parseRadarMapData(String response) {
        return ResponseParser2.parseBean(RadarMapData.class, response);
    }

    /** Single-station radar frames by station (stationradarmap/info, neareststationradarmap/info). */
    public static SingleRadarData parseSingleRadarData(String response) {
        return ResponseParser2.parseBean(SingleRadarData.class, response);
    }

    /** Waypoints of a route (airline/airlinefromname): the waypoint list shape, {name, lat, lng} each. */
    public static java.util.List<RoutePointData> parseRoutePoints(String response) {
        // Route waypoints come back in the search-result shape, so that parser is reused and its
        // entries are copied into RoutePointData.
        SearchPointInfo info = ResponseParser2.parseSearchPointInfo(response);
        // A missing data array gives null, while an empty one gives an empty list.
        if (info == null || info.getData() == null) return null;
        java.util.List<RoutePointData> points = new java.util.ArrayList<>();
        for (SearchPointInfo.DataBean p : info.getData()) {
            // Each entry's coordinates become an AMap LatLng, latitude first.
            points.add(new RoutePointData(p.getName(), new com.amap.api.maps.model.LatLng(p.getLat(), p.getLng())));
        }
        return points;
    }

    /** Flight names between two airports (airline/airlinelistfromdeptarr): {"status_code":0,"data":["ZBAAZSSS001",...]}. */
    public static java.util.ArrayList<String> parseFlightNumbers(String response) {
        FlightNames names = ResponseParser2.parseBean(FlightNames.class, response);
        // A failed parse gives null; otherwise the data array is returned as stored, which is null
        // when the answer lacks it.
        return names == null ? null : names.data;
    }

    /**
     * Declares only data, so no other key of the answer is kept.
     */
    static final class FlightNames {
        java.util.ArrayList<String> data;
    }

    /** Typhoon tracks (typhdata). */
    public static Typhoon parseTyphoonData(String response) {
        return ResponseParser2.parseBean(Typhoon.class, response);
    }

    /** Volcanic ash areas (volcadata). */
    public static VolcaData parseForecastData(String response) {
        return ResponseParser2.parseBean(VolcaData.class, response);
    }

    /** Data object of a city-slice answer {status_code, data:{...}}; null unless status_code is 0. */
    private static com.google.gson.JsonObject cityData(String response) {
        try {
            com.google.gson.JsonObject o = new com.google.gson.JsonParser().parse(response).getAsJsonObject();
            // For {"status_code":1,"data":{...}} this gives null even though data is present; with
            // 0 it gives the data object, or null when that key is absent.
            return o.get("status_code").getAsInt() == 0 ? o.getAsJsonObject("data") : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Station code nearest to a position (station/infofromlatlng): data {cname, stationCode, lat, lng}. */
    public static String parseStationCode(String response) {
        com.google.gson.JsonObject d = cityData(response);
        // Also null when the object has no stationCode, so the caller sees one null for every kind
        // of failure.
        return d == null || d.get("stationCode") == null ? null : d.get("stationCode").getAsString();
    }

    /** "name-code(lat,lng)" of the station or airport nearest to a position (same answer shape). */
    public static String parseStationInfo(String response) {
        // For cname "A", code "100", lat 30.5 and lng 114.2 this gives "A-100(30.5,114.2)", with
        // the doubles in Java's default double-to-string form.
        com.google.gson.JsonObject d = cityData(response);
        return d == null ? null : d.get("cname").getAsString() + "-" + d.get("stationCode").getAsString()
                + "(" + d.get("lat").getAsDouble() + "," + d.get("lng").getAsDouble() + ")";
    }

    /** Latest surface observation (stationdata_surf/datafromcode): the Station fields at the top level. */
    public static Station parseStation(String response) {
        return ResponseParser2.parseBean(Station.class, response);
    }

    /** Latest airport report (airportdata_surf/datafromcode): the Ariport fields at the top level. */
    public static Ariport parseAirport(String response) {
        return ResponseParser2.parseBean(Ariport.class, response);
    }

    /** Upper-air sounding (stationdata_high/datafromcode): {status_code, time, highStationDatas:[{PR,HH,TT,RH,WS,WD}]}. */
    public static HighStation parseHighStation(String response) {
        return ResponseParser2.parseBean(HighStation.class, response);
    }

    /** Convection indices (stationdata_high/indexfromcode): {status_code, time, data:{SSI,K,...}}. */
    public static WeatherIndexData parseIndexData(String response) {
        return ResponseParser2.parseBean(WeatherIndexData.class, response);
    }

    /** GFS point forecast (gfs/pointdata): {status_code, time:"yyyyMMddHH_h", data:{GFS:{"9999":{TT,...},"1000":...}}}. */
    public static CityPointData parseCityPoints(String response) {
        return ResponseParser2.parseBean(CityPointData.class, response);
    }

    /**
     * Hourly forecast (stationdata_cityfc/datafromlatlng, several elem): {status_code, time:"yyyyMMddHHmmss", cityName,
     * stationCode, lat, lng, data:{"3":{"TT":"-2","WW":"晴",...},...}}; each element becomes a map from the hour offset.
     */
    public static CityHourForecastData parseHourForecast(String response) {
        // status_code, time and data are read unguarded, so an answer lacking one ends in the
        // catch and yields null; the four place keys are optional and are left unset when absent.
        try {
            com.google.gson.JsonObject o = new com.google.gson.JsonParser().parse(response).getAsJsonObject();
            if (o.get("status_code").getAsInt() != 0) return null;
            CityHourForecastData d = new CityHourForecastData();
            d.forecastTime = o.get("time").getAsString();
            d.cityName = o.has("cityName") ? o.get("cityName").getAsString() : null;
            d.station_code = o.has("stationCode") ? o.get("stationCode").getAsString() : null;
            if (o.has("lat")) d.lat = o.get("lat").getAsDouble();
            if (o.has("lng")) d.lng = o.get("lng").getAsDouble();
            // Outer keys are hour offsets and inner keys are element codes; each pair goes into
            // the public field named elemStringMap plus the code, so {"3":{"TT":"-2"}} puts 3.0 ->
            // "-2" into elemStringMapTT.
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> hour : o.getAsJsonObject("data").entrySet()) {
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : hour.getValue().getAsJsonObject().entrySet()) {
                    // An element code with no matching field throws NoSuchFieldException, which
                    // discards the whole result, so a new element needs a new field first.
                    java.lang.reflect.Field field = CityHourForecastData.class.getField("elemStringMap" + e.getKey());
                    // Maps are created on first use, so an element absent from every hour keeps a
                    // null map.
                    if (field.get(d) == null) field.set(d, new java.util.HashMap<Double, String>());
                    ((java.util.HashMap<Double, String>) field.get(d)).put(Double.valueOf(hour.getKey()), e.getValue().getAsString());
                }
            }
            return d;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Twelve-hourly forecast (stationdata_cityfc/datafromlatlng, elem=MXT; the answer parseWeatherDays reads too):
     * {status_code, time, data:{"12":{"WW12":"晴","WD12":..,"WS12":..,"MXT":"5","MIT":"-6","MXRH":..,"MIRH":..,"RN12":..,
     * "RN24":..,"CN12":..,"CNL12":..},"24":{...},...}}, keyed by the hour offset.
     */
    public static CityDayForecastListData parseCityDayForecastList(String response) {
        try {
            com.google.gson.JsonObject o = new com.google.gson.JsonParser().parse(response).getAsJsonObject();
            if (o.get("status_code").getAsInt() != 0) return null;
            CityDayForecastListData d = new CityDayForecastListData();
            d.time = o.get("time").getAsString();
            d.elemDataMap = new java.util.HashMap<>();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> hour : o.getAsJsonObject("data").entrySet()) {
                CityDayForecastData day = new CityDayForecastData();
                // Every day carries the issue time of the whole answer, not a valid time of its
                // own.
                day.time = d.time;
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : hour.getValue().getAsJsonObject().entrySet()) {
                    String k = e.getKey();
                    // Keys starting with W are kept as text in the field of the same name, such as
                    // WW12; every other key goes into a double field with Value appended, so
                    // "MXT":"5" sets MXTValue to 5.0, the string being parsed as a number.
                    if (k.startsWith("W")) CityDayForecastData.class.getField(k).set(day, e.getValue().getAsString());
                    else CityDayForecastData.class.getField(k + "Value").setDouble(day, e.getValue().getAsDouble());
                }
                // Keys are parsed as integers, so "12" is stored under 12; a non-integer key fails
                // the whole parse.
                d.elemDataMap.put(Integer.valueOf(hour.getKey()), day);
            }
            return d;
        } catch (Exception e) {
            return null;
        }
    }

    /** Satellite cloud frames (cloudmap/info): {status_code, data:[{date, url, slat, slng, elat, elng}]}. */
    public static SatelliteCloudMapData parseSatelliteCloudMapData(String response) {
        return ResponseParser2.parseBean(SatelliteCloudMapData.class, response);
    }

    /** Stations of a name search (station/infofrompynamecode): data [{cityName, stationCode, latitude, longitude}]. */
    public static java.util.List<CityStationInfo> parseStations(String response) {
        try {
            // No status check here: the data array is read directly, and an answer without one
            // gives null from Gson rather than an empty list.
            return gson.fromJson(new com.google.gson.JsonParser().parse(response).getAsJsonObject().getAsJsonArray("data"),
                    new com.google.gson.reflect.TypeToken<java.util.List<CityStationInfo>>() { }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /** Airports of a name search (airport/infofromnameicao3icao4): data [{cname, icao3, icao4, latitude, longitude}]. */
    public static java.util.List<AirportInfo> parseAirports(String response) {
        try {
            // Same path as parseStations, with the airport element type.
            return gson.fromJson(new com.google.gson.JsonParser().parse(response).getAsJsonObject().getAsJsonArray("data"),
                    new com.google.gson.reflect.TypeToken<java.util.List<AirportInfo>>() { }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /** Station climate (stationdata_stat/datafromcode): {status_code, days:[...], period:{...}, mouth:{...}} into ClimateData's static fields. */
    public static ClimateData parseClimateData(String response) {
        try {
            // By default Gson skips static and transient fields; excluding only TRANSIENT lets it
            // write ClimateData's static fields, so each parse replaces the values that every
            // reader of those fields sees.
            return new com.google.gson.GsonBuilder().excludeFieldsWithModifiers(java.lang.reflect.Modifier.TRANSIENT).create()
                    .fromJson(response, ClimateData.class);
        } catch (Exception e) {
            return null;
        }
    }


}
