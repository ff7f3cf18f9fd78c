/*
 * Exposes the app package download location as one mutable static string.
 */
package com.example.testandroid.androidapp.utils;

public final class ApkUrls {
    public static String apkUrl = "http://www.meteoapp.example/app/meteoApp.apk";
}
