/*
 * Int codes, 1 to 9, for a route point's hazard icon: icing, turbulence, CAT and CB, each at high
 * or medium, then NORMAL.
 */
package com.example.testandroid.androidapp.route;

/**
 * The hazard shown by a route point's icon (1-based, see DangerIconMap); NORMAL when none.
 */
final class WeatherLevel {
    static final int ICE_HIGH = 1;
    static final int ICE_MEDIUM = 2;
    static final int TURB_HIGH = 3;
    static final int TURB_MEDIUM = 4;
    static final int CAT_HIGH = 5;
    static final int CAT_MEDIUM = 6;
    static final int CB_HIGH = 7;
    static final int CB_MEDIUM = 8;
    static final int NORMAL = 9;

    static int[] values() {
        // Returns a new array on every call, in code order, so values()[i] == i + 1.
        return new int[]{ICE_HIGH, ICE_MEDIUM, TURB_HIGH, TURB_MEDIUM, CAT_HIGH, CAT_MEDIUM, CB_HIGH, CB_MEDIUM, NORMAL};
    }
}
