/*
 * Collects the parameters of one ocean single-point request through setters before the request is
 * built. Every field except the position is text, so callers pass numbers already formatted as
 * strings. Fields left unset stay null.
 */
package com.example.testandroid.androidapp.data;

import com.amap.api.maps.model.LatLng;

/**
 * Parameters of an ocean single-point request: position, date parts, element, forecast hours,
 * pressure level and statistics table.
 */
public class OceansingleData {
    /**
     * LatLng is the AMap SDK type, and the setter stores the given reference.
     */
    private LatLng latLng;
    private String year;
    private String mouth;
    private String data;
    private String elem;
    private String hournum;
    private String press;
    private String table;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMouth() {
        return mouth;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getElem() {
        return elem;
    }

    public void setElem(String elem) {
        this.elem = elem;
    }

    public String getHournum() {
        return hournum;
    }

    public void setHournum(String hournum) {
        this.hournum = hournum;
    }

    public String getPress() {
        return press;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }
}
