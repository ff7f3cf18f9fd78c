/*
 * Holds one station observation as public fields, with getters that return them unchanged. The
 * three weather codes are ints defaulting to 9999, so a missing code stays distinguishable from
 * code 0. Every other measurement is text, null when the answer lacks it, and must be parsed
 * before comparing or charting. The position is a plain double pair; note that longitude is named
 * lon here, not lng as in other classes.
 */
package com.example.testandroid.androidapp.data;

/**
 * Latest surface observation of a weather station. Values are text as sent; the weather codes
 * are numbers, 9999 when missing.
 */
public class Station {
    public String status_code;
    public String cityName;
    public String stationCode;
    public String time;
    public double lat;
    public double lon;
    /**
     * 9999 means no code was received. Test for it before using the code as a lookup key, since a
     * lookup expecting real codes may not handle 9999.
     */
    public int valueWTH = 9999;
    public int valueWTHP1 = 9999;
    public int valueWTHP2 = 9999;
    /**
     * The C-suffixed fields are kept as text beside the int codes, and the two are filled
     * independently.
     */
    public String valueWTHC;
    public String valueWTHP1C;
    public String valueWTHP2C;
    /**
     * Nulls are possible in every String field. Check before calling methods on them or passing
     * them to Double.parseDouble.
     */
    public String valueWDF;
    public String valueWD;
    public String valueWS;
    public String valueTD;
    public String valueTT;
    public String valuePR;
    public String valueVIS;
    public String valueRH;
    public String valueRN06;
    public String valueRN12;
    public String valueRN24;
    public String valueDT24;
    public String valueDP03;
    public String valueDP24;
    public String valueCN;
    public String valueCNML;
    public String valueCH;
    public String valueCFLD;
    public String valueCFMD;
    public String valueCFHD;

    /**
     * The fields are public, so code may set them directly and bypass these getters. status_code
     * has no getter and is read as a field.
     */
    public String getCityName() { return cityName; }
    public String getStationCode() { return stationCode; }
    public String getTime() { return time; }
    public double getLat() { return lat; }
    public double getLon() { return lon; }
    public int getValueWTH() { return valueWTH; }
    public int getValueWTHP1() { return valueWTHP1; }
    public int getValueWTHP2() { return valueWTHP2; }
    public String getValueWTHC() { return valueWTHC; }
    public String getValueWTHP1C() { return valueWTHP1C; }
    public String getValueWTHP2C() { return valueWTHP2C; }
    public String getValueWDF() { return valueWDF; }
    public String getValueWD() { return valueWD; }
    public String getValueWS() { return valueWS; }
    public String getValueTD() { return valueTD; }
    public String getValueTT() { return valueTT; }
    public String getValuePR() { return valuePR; }
    public String getValueVIS() { return valueVIS; }
    public String getValueRH() { return valueRH; }
    public String getValueRN06() { return valueRN06; }
    public String getValueRN12() { return valueRN12; }
    public String getValueRN24() { return valueRN24; }
    public String getValueDT24() { return valueDT24; }
    public String getValueDP03() { return valueDP03; }
    public String getValueDP24() { return valueDP24; }
    public String getValueCN() { return valueCN; }
    public String getValueCNML() { return valueCNML; }
    public String getValueCH() { return valueCH; }
    public String getValueCFLD() { return valueCFLD; }
    public String getValueCFMD() { return valueCFMD; }
    public String getValueCFHD() { return valueCFHD; }
}
