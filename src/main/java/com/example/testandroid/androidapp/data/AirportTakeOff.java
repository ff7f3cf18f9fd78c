/*
 * data.get returns null for a code with no entry. The nested detail class is Serializable, so the
 * whole map can be cached.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Take-off runway details per airport code (asset airport_take_off.json), read by Gson and cached in ACache.
 */
public class AirportTakeOff implements Serializable {
    public HashMap<String, List<AirportTakeOffDetail>> data;

    public static class AirportTakeOffDetail implements Serializable {
        /** runway, aircraft type, HIRL, HIRL+RCLS, HIRL+RCLS+stop bars minima */
        public String RW;
        public String AT;
        public String H;
        public String HR;
        public String HRS;
    }
}
