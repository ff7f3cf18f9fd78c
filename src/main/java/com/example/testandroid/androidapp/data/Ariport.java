/*
 * Flat model of one airport report. The parsed fields are public, and getters cover only part of
 * them.
 */
package com.example.testandroid.androidapp.data;

/**
 * Latest report of an airport. Values are text as sent; the weather codes WTH1..3 are numbers,
 * 9999 when missing. Name, code and position are set by the caller after parsing.
 */
public class Ariport {
    /**
     * status_code is text, not a number, so it is compared as a string.
     */
    public String status_code;
    private String cityName;
    private String code4;
    private double lat;
    private double lon;
    public String time;
    /**
     * The WTH codes are ints preset to 9999, while their texts WTH1C to WTH3C are strings that
     * stay null when absent. Check both before display.
     */
    public int WTH1 = 9999;
    public int WTH2 = 9999;
    public int WTH3 = 9999;
    public String WTH1C;
    public String WTH2C;
    public String WTH3C;
    /**
     * Element values stay in the server's text form, so any arithmetic needs a null check and
     * parsing first.
     */
    public String valueWDF;
    public String valueWD;
    public String valueWS;
    public String valueTD;
    public String valueTT;
    public String valuePR;
    public String valueMIVIS;
    /**
     * The fields from GWS to WDSR3 have no getters and are read directly.
     */
    public String GWS;
    public String RH;
    public String CN1;
    public String CN2;
    public String CN3;
    public String CH1;
    public String CH2;
    public String CH3;
    public String TCUN;
    public String TCUH;
    public String CBN;
    public String CBH;
    public String VVIS;
    public String WDSR1;
    public String WDSR2;
    public String WDSR3;

    /**
     * Until the setters run, cityName and code4 are null and lat and lon are 0.0.
     */
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getCode4() { return code4; }
    public void setCode4(String code4) { this.code4 = code4; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    public String getTime() { return time; }
    public int getWTH1() { return WTH1; }
    public int getWTH2() { return WTH2; }
    public int getWTH3() { return WTH3; }
    public String getWTH1C() { return WTH1C; }
    public String getWTH2C() { return WTH2C; }
    public String getWTH3C() { return WTH3C; }
    public String getValueWDF() { return valueWDF; }
    public String getValueWD() { return valueWD; }
    public String getValueWS() { return valueWS; }
    public String getValueTD() { return valueTD; }
    public String getValueTT() { return valueTT; }
    public String getValuePR() { return valuePR; }
    public String getValueMIVIS() { return valueMIVIS; }
}
