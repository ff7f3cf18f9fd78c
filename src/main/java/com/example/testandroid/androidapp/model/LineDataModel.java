/*
 * Serializable response for interpolated warning lines. LineData holds the line count, the minimum
 * and maximum value, and a label interval and base. It also holds one LinesBean per line with lat
 * and lng lists, an RGBA colour, a type string, a closed flag, a point count, a value and a width.
 */
package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 预警插值后 线的数据类
 */
public class LineDataModel implements Serializable {

    public int status_code;
    public String status_msg;
    public int delay;
    public String time;
    public LineData data;

    public static class LineData implements Serializable {

        public int          lineNum;
        public List<LinesBean> lines;
        public double       maxVal;
        public double       minVal;

        public double       labelInterVal;
        public double       labelBaseVal;

        public static class LinesBean implements Serializable {


            /**
             * Point i is (lat.get(i), lng.get(i)), so the two lists are read in step; pointNum is
             * stored separately and not derived from their sizes.
             */
            public List<Double> lat;
            public List<Double> lng;

            public LineColorBean lineColor;

            public String  ctype;
            public boolean isClose;
            public int    pointNum;
            public double val;


            /**
             * Both start at -9999.0 and keep it when nothing assigns them; lineWidth has no
             * initialiser and so starts at 0.0.
             */
            public double clat   = -9999.0;
            public double clng   = -9999.0;
            public double lineWidth ;

            /**
             * Four int channels r, g, b and alpha, as in the sample's 167, 143, 236 and 255.
             */
            public static class LineColorBean implements Serializable {
                /**
                 * r : 167
                 * g : 143
                 * b : 236
                 * alpha : 255
                 */

                public int r;
                public int g;
                public int b;
                public int alpha;

            }
        }
    }

}
