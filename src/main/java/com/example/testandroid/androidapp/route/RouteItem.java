/*
 * A plain record whose public fields are filled and read directly; the manager reference ties the
 * item to the TyphoonOverlayManager that created it.
 */
package com.example.testandroid.androidapp.route;

/**
 * Display texts of one typhoon track point (observed or forecast), matched to its marker by typhoon
 * id (the marker's title) and position.
 */
public final class RouteItem {
    final TyphoonOverlayManager manager;
    public String title;
    public String typhoonId;
    public String time;
    public String windSpeed;
    public String pressure;
    public double lat;
    public double lng;
    public String moveSpeed;
    public String moveDirection;
    public String r30Range;
    public String r50Range;
    /**
     * True for an observed point, false for a forecast one.
     */
    public boolean isObserved;

    RouteItem(TyphoonOverlayManager manager) {
        this.manager = manager;
    }
}
