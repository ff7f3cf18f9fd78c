/*
 * data.get returns null, not an empty list, for a code with no entry. The nested detail class is
 * Serializable, so the whole map can be cached.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Landing-runway details per airport code (asset airport_land.json), read by Gson and cached in ACache.
 */
public class AirportLand implements Serializable {
    public HashMap<String, List<AirportLandDetail>> data;

    public static class AirportLandDetail implements Serializable {
        /** runway, approach type, approach standard, category */
        public String RW;
        public String CNT;
        public String CNN;
        public String CK;
    }
}
