/*
 * Turns pressure-level data into chart points. getYOffsetForLevel maps a level in hPa to a row
 * centre measured up from a bottom edge. The two build methods perform identical steps: for one
 * column they find where a target HH value falls between adjacent levels and interpolate a y
 * between their rows. Points are appended to the caller's list, which is returned.
 */
package com.example.testandroid.androidapp.utils;

import android.graphics.Point;

import com.example.testandroid.androidapp.data.PointGFSData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PressureLevelUtils {
    /**
     * 975 hPa sits half a row above yOffset and each later listed level one more row up, reaching
     * 14.5 rows at 100; unlisted values such as 1000 return 0. Example: yOffset 500, gridSize 20
     * and 850 hPa give 500 − 10 − 80 = 410.
     */
    public static float getYOffsetForLevel(int hPa, float yOffset, float gridSize) {
        float offset = 0.0F;
        if (hPa == 975) {
            offset = yOffset - gridSize / 2.0F;
        } else if (hPa == 950) {
            offset = yOffset - gridSize / 2.0F - gridSize;
        } else if (hPa == 925) {
            offset = yOffset - gridSize / 2.0F - 2.0F * gridSize;
        } else if (hPa == 900) {
            offset = yOffset - gridSize / 2.0F - 3.0F * gridSize;
        } else if (hPa == 850) {
            offset = yOffset - gridSize / 2.0F - 4.0F * gridSize;
        } else if (hPa == 800) {
            offset = yOffset - gridSize / 2.0F - 5.0F * gridSize;
        } else if (hPa == 750) {
            offset = yOffset - gridSize / 2.0F - 6.0F * gridSize;
        } else if (hPa == 700) {
            offset = yOffset - gridSize / 2.0F - 7.0F * gridSize;
        } else if (hPa == 650) {
            offset = yOffset - gridSize / 2.0F - 8.0F * gridSize;
        } else if (hPa == 600) {
            offset = yOffset - gridSize / 2.0F - 9.0F * gridSize;
        } else if (hPa == 500) {
            offset = yOffset - gridSize / 2.0F - 10.0F * gridSize;
        } else if (hPa == 400) {
            offset = yOffset - gridSize / 2.0F - 11.0F * gridSize;
        } else if (hPa == 300) {
            offset = yOffset - gridSize / 2.0F - 12.0F * gridSize;
        } else if (hPa == 200) {
            offset = yOffset - gridSize / 2.0F - 13.0F * gridSize;
        } else if (hPa == 100) {
            offset = yOffset - gridSize / 2.0F - 14.0F * gridSize;
        }
        return offset;
    }

    public static List<Point> buildLevelPoints(int hPa, HashMap<Integer, PointGFSData> levels, List<Point> result,
                                               int columnIndex, float bottom, float rowHeight, float left, float cellWidth) {
        Set<Integer> key = levels.keySet();
        Iterator<Integer> keys = key.iterator();
        List<Integer> keyValues = new ArrayList(levels.keySet().size());
        while (keys.hasNext()) {
            keyValues.add(keys.next());
        }
        // Ascending keys pair each level with the next higher pressure: p1 is the lower-pressure
        // level and p2 the higher one.
        Collections.sort(keyValues);
        //排序后，按升序线性插值
        for (int index = 0; index < keyValues.size() - 1; index++) {
            int upHpa = keyValues.get(index);
            int downHpa = keyValues.get(index + 1);
            PointGFSData p1 = levels.get(upHpa);
            PointGFSData p2 = levels.get(downHpa);
            // Matches when the target lies between the two HH values with the lower-pressure
            // level's HH on top; several pairs may match, each adding a point.
            if (p1.HH >= hPa && p2.HH <= hPa) {
                //插值目标
                //y = y1 + (x-x1)(y2-y1)/(x2-x1) 线性公式
                double divider = p1.HH - p2.HH;
                // Fraction of the way from p2 up to p1: HH 750 and 1500 with target 1200 give 0.6;
                // with bottom 500 and rowHeight 20 the 925 hPa row sits at 450, so y = 450 − 12 =
                // 438.
                double temp = (hPa - p2.HH) / divider;
                float yOffset = PressureLevelUtils.getYOffsetForLevel(downHpa, bottom, rowHeight);
                int min = (int)(yOffset - temp * rowHeight);
                // x is the centre of the column, (2·col+1)·cellWidth/2 + left; for example col 2,
                // width 40 and left 10 give 110.
                result.add(new Point((int) ((float) (columnIndex * 2 + 1) * cellWidth / 2.0F + left), min));
            }
        }

        return result;
    }

    public static List<Point> buildLevelPointsAlt(int hPa, HashMap<Integer, PointGFSData> levels, List<Point> result,
                                                  int columnIndex, float bottom, float rowHeight, float left, float cellWidth) {
        Set<Integer> key = levels.keySet();
        Iterator<Integer> keys = key.iterator();
        List<Integer> keyValues = new ArrayList(levels.keySet().size());
        while (keys.hasNext()) {
            keyValues.add(keys.next());
        }

        Collections.sort(keyValues);

        for (int i = 0; i < keyValues.size() - 1; i++) {
            int upHPa = keyValues.get(i);
            int downHPa = keyValues.get(i + 1);
            PointGFSData upData = levels.get(upHPa);
            PointGFSData downData = levels.get(downHPa);
            if (upData.HH >= hPa && downData.HH <= hPa) {
                double temp = (upData.HH - downData.HH);
                double temp2 = (hPa - downData.HH) / temp;
                float yOffset = PressureLevelUtils.getYOffsetForLevel(downHPa, bottom, rowHeight);
                int temp4 = (int)(yOffset - temp2 * rowHeight);
                result.add(new Point((int) ((float) (columnIndex * 2 + 1) * cellWidth / 2.0F + left), temp4));
            }
        }

        return result;
    }
}
