/*
 * Plain Serializable holder with public fields that the screens read and write directly, so it can
 * travel as an Intent extra; the near* group repeats the place fields for the paired upper-air
 * station.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;

/**
 * The place the city screens show, shared between them and passed as the "stationT" extra:
 * the chosen station or airport, its nearest upper-air station and a few current values.
 * 9999.0 marks an unknown position.
 */
public class StationTransmit implements Serializable {
    public String cityName;
    public String stationCode;
    public double lat = 9999.0;
    public double lng = 9999.0;
    public boolean isAirport;
    public String nearCityName;
    public String nearStationCode;
    public double nearLat = 9999.0;
    public double nearLng = 9999.0;
    public String time;
    public String TTValue;
    public String WTHValue;
}
