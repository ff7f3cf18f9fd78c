package com.example.testandroid.androidapp.http;

/**
 * Mutable static settings; a change is seen by every later reader in the process.
 */
public final class AppConfig {
    public static String url = "http://www.app-downloads.example/app/weatherApp.apk";
    public static boolean updateEnabled = true;
    /** Wave-height isolines from the hy1Suo test service instead of wavewatch. */
    public static boolean useTestServer = false;
}
