// Stand-in for the AMap SDK's MapsInitializer: global map settings (the real one sets up a native engine and its offline data).
package com.amap.api.maps;

public final class MapsInitializer {
    /** Where offline map data lives; kept for the app, the stand-in stores nothing there. */
    public static String sdcardDir = "";

    private MapsInitializer() {
    }
}
