/*
 * Turns a time profile into chart labels and wind icons. The constructor keeps a reference to the
 * profile data, and each label method makes a fresh list from data.times. Call getSize first: it
 * alone tolerates a null times list, while getTime and getDay would throw on it.
 */
package com.example.testandroid.androidapp.data;

import com.example.testandroid.androidapp.utils.WindUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Axis labels and wind icons for a point's time profile. Times are "yyyyMMddHH" strings.
 */
public class SinglePointProfile {
    private final ProfileForTimeData data;

    public SinglePointProfile(ProfileForTimeData data) {
        this.data = data;
    }

    public int getSize() {
        return data.times == null ? 0 : data.times.size();
    }

    /** "HH时" per time. */
    public List<String> getTime() {
        List<String> list = new ArrayList<>();
        // Characters 8 and 9 are the hour, so a time ending in "08" gives "08时". Strings shorter
        // than 10 characters throw StringIndexOutOfBoundsException.
        for (String t : data.times) list.add(t.substring(8, 10) + "时");
        return list;
    }

    /** "MM/dd" per time. */
    public List<String> getDay() {
        List<String> list = new ArrayList<>();
        for (String t : data.times) list.add(t.substring(4, 6) + "/" + t.substring(6, 8));
        return list;
    }

    /** Wind-speed icon for the u/v components, or -1 for a missing (-9999) or too strong wind. */
    public int getWindImageId(double uu, double vv) {
        // The speed is sqrt(u² + v²). For uu = 3 and vv = 4 that is 5, which gets an icon, while a
        // rounded speed of 73 or more returns -1 before WindUtils2 is called.
        if (uu == -9999 || vv == -9999 || Math.round(Math.sqrt(uu * uu + vv * vv)) > 72) return -1;
        return WindUtils2.getBeaufortIcon(uu, vv);
    }

    /** Direction the wind blows from, in degrees (270 - atan2(v, u)). */
    public float getWD(double uu, double vv) {
        return WindUtils2.getWindAngleInt(uu, vv);
    }
}
