/*
 * Wraps a map from time keys to nested field maps and turns it into axis labels and per-cell
 * drawing values. getTimeRrofileForTime sorts the keys as strings. getDay and getTime derive their
 * labels from that same sorted order, so the three lists line up index by index. getPressInfo
 * returns the middle map for one time key, and getInfo turns one innermost string map into four
 * ints, using -9999 for any missing piece.
 */
package com.example.testandroid.androidapp.data;

import android.graphics.Color;

import com.example.testandroid.androidapp.utils.WindUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CrossSectionTime {
    private static final String TAG = "CrossSectionTime";
    /**
     * The outer key is a time string whose characters 4–9 feed the labels. Each middle map is
     * returned whole by getPressInfo, and each innermost map is what getInfo reads.
     */
    Map<String, Map<String, Map<String, String>>> timeProfile;

    public CrossSectionTime(Map<String, Map<String, Map<String, String>>> timeProfile) {
        this.timeProfile = timeProfile;
    }

    public int getSize() {
        return timeProfile.size();
    }

    /**
     * String sorting matches time order only when every key has the same fixed-width digit layout.
     */
    public List<String> getTimeRrofileForTime() {
        List<String> timelist = new ArrayList<>(timeProfile.size());
        for (String s : timeProfile.keySet()) {
            timelist.add(s);
        }
        Collections.sort(timelist);
        return timelist;
    }

    /**
     * Joins characters 4–5 and 6–7 with "/"; a key shorter than 8 characters throws
     * StringIndexOutOfBoundsException.
     */
    public List<String> getDay() {
        List<String> timelist = getTimeRrofileForTime();
        List<String> daylist = new ArrayList<>();
        String s, day;
        for (String d : timelist) {
            s = d.substring(4, 6);
            day = s + "/" + d.substring(6, 8);
            daylist.add(day);
        }
        return daylist;
    }

    /**
     * Appends 时 to characters 8–9; a key shorter than 10 characters throws
     * StringIndexOutOfBoundsException.
     */
    public List<String> getTime() {
        List<String> timelist = getTimeRrofileForTime();
        List<String> time = new ArrayList<>();
        for (String t : timelist) {
            String ht = t.substring(8, 10) + "时";
            time.add(ht);
        }
        return time;
    }

    /**
     * Always returns four entries in fixed order: icon id, direction, RH color, rounded
     * temperature. An entry is -9999 when its field is null or empty, and non-numeric text throws
     * NumberFormatException.
     */
    public List<Integer> getInfo(Map<String, String> detail) {
        List<Integer> list = new ArrayList<>();
        String ws = detail.get("WS");//自定义风标图标
        // A rounded WS outside 0–72 also yields -9999. Inside that range it is bucketed as 0–1 to
        // 0, 2 to 1, otherwise (vv+1)/2, so 72 maps to index 36.
        if (ws == null || ws.equals("") || Math.round(Float.parseFloat(ws)) < 0 || Math.round(Float.parseFloat(ws)) > 72) {
            list.add(-9999);
        } else {
            int vv = Math.round(Float.parseFloat(ws));
            if (vv == 0 || vv == 1) {
                vv = 0;
            } else if (vv == 2) {
                vv = 1;
            } else if (vv >= 3 && vv <= 72) {
                vv = (int) ((vv + 1) / 2);
            }
            list.add(WindUtils2.windIconIds[vv]);
        }

        String wd = detail.get("WD");//风向角
        if (wd == null || wd.equals("")) {
            list.add(-9999);
        } else {
            // Direction is only rounded, not brought into 0–360.
            int deg = Math.round(Float.parseFloat(wd));
            list.add(deg);
        }

        String rh = detail.get("RH");  //设置显色
        if (rh == null || rh.equals("")) {
            list.add(-9999);  //无色
        } else {
            int color = getRHColor(Float.parseFloat(rh));
            list.add(color);
        }

        String tt = detail.get("TT");//温度
        if (tt == null || tt.equals("")) {
            list.add(-9999);
        } else {
            // Unlike CrossSection, the fourth slot holds the rounded temperature itself, not a
            // color.
            int tem = Math.round(Float.parseFloat(tt));
            list.add(tem);
        }

        return list;
    }

    /**
     * The humidity offset from 20, truncated to int, drives the color: alpha grows 0.02 per point,
     * R and B fall 0.01 and G falls 0.005. At 20 the result is argb(102,242,255,242). At 70 alpha
     * is 1.4, capped to 1, and R and B are 0.45 and G 0.75, giving argb(255,114,191,114).
     */
    private int getRHColor(float tem) {
        int RH = 20;  // 湿度从20开始显色
        int TemMin = RH;
        int nodeValue1 = (int) (tem - TemMin);

        float alpha = (float) (0.4 + 2.0 * nodeValue1 / 100);

        float R = (float) (0.95 - 1.0 * nodeValue1 / 100);
        float G = (float) (1 - 0.5 * nodeValue1 / 100);
        float B = (float) (0.95 - 1.0 * nodeValue1 / 100);

        R = R < 0.1 ? 0.1f : (R > 1.0 ? 1.0f : R);
        G = G < 0.5 ? 0.5f : (G > 1f ? 1f : G);
        B = B < 0.1 ? 0.1f : (B > 1.0 ? 1.0f : B);

        if (alpha > 1) alpha = 1;

        return getColor(alpha, R, G, B);
    }

    /**
     * Truncating 0–1 to 0–255 conversion shared by both color helpers here.
     */
    public int getColor(float alpha, float red, float green, float blue) {
        return Color.argb((int) (alpha * 255.0f), (int) (red * 255.0f), (int) (green * 255.0f), (int) (blue * 255.0f));
    }

    /**
     * Matches keys with equals in a linear scan and returns null when no key matches.
     */
    public Map<String, Map<String, String>> getPressInfo(String time) {
        Map<String, Map<String, String>> detail;
        for (String s : timeProfile.keySet()) {
            if (time.equals(s)) {
                detail = timeProfile.get(s);
                return detail;
            }
        }
        return null;
    }


    /**
     * Same two-branch ramp around -10 as CrossSection.getTem. In the cold branch a B above 1 is
     * changed only when R and G are both 0.
     */
    private int getTem(float tem) {
        float R;
        float G;
        float B;
        // 选择显色的最低气温
        int TemMin = -10;
        float nodeValue1 = tem - TemMin;
        if (nodeValue1 > 0) {
            R = 0.85f + nodeValue1 / 48;
            G = 0.75f - 2 * nodeValue1 / 48;
            B = 0.35f - nodeValue1 / 48;
            if (R < 0.7)
                R = 0.7f;
            else if (R > 1.0)
                R = 1.0f;

            if (G < 0.1)
                G = 0.1f;
            else if (G > 0.8)
                G = 0.8f;

            if (B < 0.05) {
                B = 0.05f;
            } else if (B > 0.8)
                B = 0.8f;
            return Color.argb(114, (int) (R * 255.0f), (int) (G * 255.0f), (int) (B * 255.0f));
        } else {
            float alpha = 0.45f;

            R = 0.65f - Math.abs(nodeValue1) * 1.0f / 60;  //nodeValue1 负
            G = 0.65f - Math.abs(nodeValue1) * 1.0f / 60;
            B = 0.75f + Math.abs(nodeValue1) / (60);
            if (R < 0) {
                R = 0;
            } else if (R > 1) {
                R = 1;
            }

            if (G < 0) {
                G = 0;
            } else if (G > 1) {
                G = 1;
            }

            if (B < 0.3)
                B = 0.3f;


            if (R == 0 && G == 0 && B > 1) {
                B = 1.0f - ((B - 1) * 0.8f);
                alpha = 0.5f;
            }
            return getColor(alpha, R, G, B);
        }
    }


}
