/*
 * Computes great-circle distance with the haversine formula on a sphere of radius 6378137 m and
 * returns whole kilometres; the argument order is longitude before latitude. Example: points 1° of
 * latitude apart give 0.017453 × 6378137 ≈ 111319 m, returned as 111.
 */
package com.example.testandroid.androidapp.utils;

public final class DistanceUtils {
    private static double toRadians(double degrees) {
        return Math.PI * degrees / 180.0D;
    }

    public static int haversineDistance(double sLong, double sLat, double eLong, double eLat) {
        double lat1 = toRadians(sLat);
        double lat2 = toRadians(eLat);
        double lon1 = toRadians(sLong);
        double lon2 = toRadians(eLong);
        double a = Math.pow(Math.sin((lat1 - lat2) / 2.0D), 2.0D) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon1 - lon2) / 2.0D), 2.0D);
        double c = 2.0D * Math.asin(Math.sqrt(a));
        double r = 6378137.0D;
        double metersPerKm = 1000.0D;
        return (int) Math.round(c * r / metersPerKm);
    }
}
