/*
 * Wraps a list of RouteStats for positional access and turns one RouteStats' per-level samples
 * into drawing values. getWind walks the level map, keeps only ten fixed level keys, and builds a
 * four-int list for each one: a wind icon id (or -9999), a direction in degrees, a temperature
 * fill color from getTem, and the extra wind level (or -1). Both branches of getTem scale their
 * 0–1 components to 0–255 by truncation; the cold branch does it through getColor.
 */
package com.example.testandroid.androidapp.data;

import android.graphics.Color;

import com.example.testandroid.androidapp.route.LevelWeatherSample;
import com.example.testandroid.androidapp.route.RouteStats;
import com.example.testandroid.androidapp.utils.WindUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CrossSection {
    private static final String TAG = "CrossSection";

    List<RouteStats> dangerousWeatherInfoList;

    public CrossSection(List<RouteStats> dangerousWeatherInfoList) {
        this.dangerousWeatherInfoList = dangerousWeatherInfoList;
    }

    public int getSize() {
        return dangerousWeatherInfoList.size();
    }

    public RouteStats get(int position) {
        return dangerousWeatherInfoList.get(position);
    }

    /**
     * Each 0–1 component is multiplied by 255 and truncated, so an alpha of 0.45 becomes 114;
     * callers keep their inputs inside 0–1.
     */
    public int getColor(float alpha, float red, float green, float blue) {
        return Color.argb((int) ((alpha * 255.0f)), (int) (red * 255.0f), (int) (green * 255.0f), (int) (blue * 255.0f));
    }

    /**
     * Splits at -10: warmer values get red-orange tones at fixed alpha 114. For example 14 gives
     * an offset of 24, R 1.35 clamped to 1, G -0.25 raised to 0.1 and B -0.15 raised to 0.05, so
     * argb(114,255,25,12).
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
            // At or below -10, R and G fall and B rises by 1/60 per degree. For example -40 gives
            // 0.15, 0.15 and 1.25, then B is capped at 1, so argb(114,38,38,255).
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


            // Once R and G are both clamped to 0 (near -49 and colder), a B above 1 is folded back
            // down and alpha rises. For example -70 gives B 1.75, folded to 0.4, so
            // argb(127,0,0,102).
            if (R == 0 && G == 0 && B > 1) {
                B = 1.0f - ((B - 1) * 0.8f);
                alpha = 0.5f;
            }
            if (B > 1) {
                B = 1;
            }
            return getColor(alpha, R, G, B);
        }
    }

    /**
     * Keys outside the ten listed are skipped, so the result can be empty. U, V and temperature go
     * through Float.parseFloat, so a null or non-numeric value throws.
     */
    public HashMap<Integer, List<Integer>> getWind(RouteStats detail) {
        HashMap<Integer, List<Integer>> hashMap = new HashMap();
        Iterator iter = detail.getDetailsByCode().entrySet().iterator();
        while (iter.hasNext()) {
            List<Integer> list = new ArrayList<>();
            Map.Entry entry2 = (Map.Entry) iter.next();
            Integer level = (Integer) entry2.getKey();
            if (
                            level == 850 ||
                            level == 700 ||
                            level == 500 ||
                            level == 400 ||
                            level == 350 ||
                            level == 300 ||
                            level == 250 ||
                            level == 200 ||
                            level == 150 ||
                            level == 100
            ) {
                LevelWeatherSample LevelWeatherSample = (LevelWeatherSample) entry2.getValue();

                float u_ = Float.parseFloat(LevelWeatherSample.getU());
                float v_ = Float.parseFloat(LevelWeatherSample.getV());
                float tt = Float.parseFloat(LevelWeatherSample.getTemperature());
                int windlevel = -1;
                String windLevel = LevelWeatherSample.getExtra();
                // A missing or empty extra leaves -1; otherwise the parsed value is truncated, so
                // 3.7 becomes 3.
                if (windLevel != null && windLevel.length() > 0) {
                    windlevel = (int) Float.parseFloat(windLevel);
                }
                // 270 minus the atan2 angle in degrees, truncated. atan2 spans -180..180, so
                // results span 90..450 and are not wrapped. u 5, v 0 gives 270; u 0, v 5 gives
                // 180.
                int deg = (int) (270 - Math.atan2(v_, u_) * 180 / Math.PI);
                int vv = (int) Math.round(Math.sqrt(u_ * u_ + v_ * v_));

                // 风速图标
                if (vv < 0 || vv > 72) {
                    list.add(-9999);
                } else {
                    // Rounded speed becomes an icon index: 0–1 gives 0, 2 gives 1, and above that
                    // (vv+1)/2 with integer division, so 3 and 4 give 2 and 72 gives 36.
                    if (vv == 0 || vv == 1) {
                        vv = 0;
                    } else if (vv == 2) {
                        vv = 1;
                    } else if (vv >= 3 && vv <= 72) {
                        vv = (int) ((vv + 1) / 2);
                    }
                    list.add(WindUtils2.windIconIds[vv]);
                }

                // 风向
                list.add(deg);

                // 温度显色
                list.add(getTem(tt));


                // The entries mean something only by position: icon, direction, color, wind level.
                list.add(windlevel);
                hashMap.put(level, list);
            }
        }
        return hashMap;

    }
}
