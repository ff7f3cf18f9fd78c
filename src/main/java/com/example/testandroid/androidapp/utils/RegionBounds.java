/*
 * Tests whether a point falls inside any of a fixed set of latitude/longitude boxes. The four
 * arrays are parallel: index i in each one describes the same box. They must keep equal length and
 * matching order, because the loop bound comes from minLatitudes alone.
 */
package com.example.testandroid.androidapp.utils;

public final class RegionBounds {
    private static final double[] minLatitudes = {
            62.0, 55.0, 35.0, 40.0, 51.0, -15.0, -20.0, -34.0, -90.0,
            69.0, 48.0, 26.0, 42.0, 24.0, 64.0, -30.0, -7.0, -19.0,
            29.6, 32.5, 33.6, 10.3, 9.2
    };
    private static final double[] maxLatitudes = {
            68.0, 67.0, 55.0, 50.0, 58.0, 5.0, -9.0, -15.0, -80.0,
            82.0, 63.0, 66.0, 70.0, 42.0, 68.0, -20.0, 30.0, -7.0,
            32.4, 33.6, 34.4, 11.7, 10.3
    };
    private static final double[] minLongitudes = {
            -160.0, -130.0, -120.0, -85.0, -75.0, -75.0, -55.0, -70.0, -180.0,
            -50.0, 30.0, 65.0, 110.0, 110.0, 130.0, 120.0, 14.0, 15.0,
            118.0, 119.0, 118.8, 104.8, 104.8
    };
    private static final double[] maxLongitudes = {
            -130.0, -95.0, -85.0, -75.0, -65.0, -55.0, -40.0, -55.0, 180.0,
            -30.0, 65.0, 110.0, 130.0, 117.0, 170.0, 145.0, 30.0, 36.0,
            121.5, 120.5, 120.2, 106.8, 106.2
    };

    public static boolean containsPoint(double latitude, double longitude) {
        for (int i = 0; i < minLatitudes.length; i++) {
            // Bounds are inclusive on all sides, and the first matching box returns true.
            // Longitude is compared as given with no wrapping, so it must be in -180..180 form to
            // match.
            if (latitude >= minLatitudes[i] && latitude <= maxLatitudes[i] && longitude >= minLongitudes[i] && longitude <= maxLongitudes[i]) {
                return true;
            }
        }
        return false;
    }
}
