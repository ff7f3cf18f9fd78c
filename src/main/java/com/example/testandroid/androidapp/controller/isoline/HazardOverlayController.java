/*
 * Shows one gridded hazard field as a single ground image on the map. refresh maps elementType to
 * an element code and label, then on a new level, day or hour it looks up the JSON for that
 * request URL in ACache or posts a request whose HazardDataCallback hands the JSON to
 * handleResponse. handleResponse parses the issue and valid times for the info text and loads the
 * image named by the data, either from ACache or through HazardImageCallback. drawImage places
 * that image within the data's corner coordinates. clearOverlay removes the image, and clear also
 * detaches the map and the info text.
 */
package com.example.testandroid.androidapp.controller.isoline;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.EventH8SignStatus;
import com.example.testandroid.androidapp.data.InflateImageTURBData;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.http.SimpleCallback;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.ToastUtils;

/**
 * Overlay controller for hazard images such as turbulence and icing.
 */
public final class HazardOverlayController extends BaseOverlayController {

    private GroundOverlay groundOverlay;
    /**
     * requestUrl is the cache key of the current request; HazardDataCallback compares it with the
     * URL captured at its creation, so a response for an older request is not drawn.
     */
    String requestUrl;
    private InflateImageTURBData hazardData;
    private InflateImageTURBData.DataBean hazardItem;

    public HazardOverlayController(Context context, AMap map, LinearLayout container) {
        super(context, map, container);
    }

    /**
     * Draws the hazard image as a ground overlay on the map.
     */
    void drawImage(Bitmap image) {
        // Returns without drawing when no data has been parsed yet, or after clear has set map to
        // null.
        if (hazardItem == null || map == null) {
            return;
        }
        LatLng southwestOrigin = new LatLng(hazardItem.slat, hazardItem.slng);
        LatLng northeastOrigin = new LatLng(hazardItem.elat, hazardItem.elng);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The bounds span the southwest (slat, slng) and northeast (elat, elng) corners of the
        // data, and the image is stretched to fill them.
        LatLngBounds bounds = builder.include(northeastOrigin).include(southwestOrigin).build();
        // The first image adds an overlay; later images reuse it by swapping the bitmap and
        // bounds, so only one hazard image is on the map.
        if (groundOverlay == null) {
            GroundOverlayOptions options = new GroundOverlayOptions().anchor(0.5f, 0.5f)
                    .image(BitmapDescriptorFactory.fromBitmap(image)).positionFromBounds(bounds);
            groundOverlay = map.addGroundOverlay(options);
        } else {
            groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(image));
            groundOverlay.setPositionFromBounds(bounds);
        }
    }

    /**
     * Parses the hazard data and shows its image.
     */
    final void handleResponse(String data) {
        hazardData = DataParser.fromJson2(InflateImageTURBData.class, data);
        if (hazardData == null) {
            clearOverlay();
            ToastUtils.showToast(context, label + context.getString(R.string.nodata));
        } else {
            if (hazardData != null && hazardData.data != null) {
                try {
                    // The time string needs at least 16 characters: the first 12 are the issue
                    // time as yyyyMMddHHmm, character 12 is skipped, and characters 13 to 15 are
                    // the lead in hours. For example, a lead of "024" gives a valid time 24 hours
                    // after the issue time. Both times are then written as day-of-month and hour,
                    // each followed by a unit character.
                    if (null != hazardData && hazardData.getTime() != null && hazardData.getTime().length() >= 16) {
                        org.joda.time.DateTime time = org.joda.time.DateTime.parse(hazardData.getTime().substring(0, 12), org.joda.time.format.DateTimeFormat.forPattern("yyyyMMddHHmm"));
                        org.joda.time.DateTime validTime = time.plusHours(Integer.parseInt(hazardData.getTime().substring(13, 16)));
                        org.joda.time.DateTime issueTime = time;
                        this.issueTime = issueTime.toString("dd") + "\u65E5" + issueTime.toString("HH") + "\u65F6";
                        this.validTime = validTime.toString("dd") + "\u65E5" + validTime.toString("HH") + "\u65F6";
                        // The issue time is shown only while infoView is the container's first
                        // child, that is, the topmost info line.
                        if (container.getChildAt(0) == infoView) {
                            updateInfoText(true);
                        } else {
                            updateInfoText(false);
                        }
                    }
                } catch (Exception ignored) {
                    // A malformed time only leaves the info text unchanged.
                }
                if (null != hazardData) {
                    this.hazardItem = this.hazardData.getData();
                    if (null != this.hazardItem.getUrl()) {
                        // The image URL is the server host, the item's path and a .mkt.png suffix;
                        // it is also the ACache key that HazardImageCallback stores the image
                        // under.
                        String urlPath = "http://forecast.example" + this.hazardItem.getUrl() + ".mkt.png";
                        Bitmap image = org.afinal.simplecache.ACache.get(this.context).getAsBitmap(urlPath);
                        if (null != image) {
                            this.drawImage(image);
                        } else {
                            SimpleCallback callback = new HazardImageCallback(this, urlPath);
                            RequestBuilder.create(this.context).setPath(urlPath).asBitmap().execute(callback);
                        }
                    }
                }
            }
            // Loading is hidden as soon as parsing succeeds, even while the image download is
            // still running.
            this.hideLoading();
        }

    }

    /**
     * Besides returning the element code, this sets label as a side effect; 21 and 24 both give
     * TURB. Any other elementType returns null and leaves label as it was.
     */
    private String getElementCode() {
        String elementCode = null;
        switch (elementType) {
            case 21 -> {
                elementCode = "TURB";
                label = "颠簸";
            }
            case 22 -> {
                elementCode = "ICE";
                label = "积冰";
            }
            case 23 -> {
                elementCode = "CB";
                label = "积雨云";
            }
            case 24 -> {
                elementCode = "TURB";
                label = "颠簸";
            }
            case 25 -> {
                elementCode = "TS";
                label = "雷暴概率";
            }
            case 26 -> {
                elementCode = "WSI";
                label = "大风指数";
            }
            case 27 -> {
                elementCode = "VIS";
                label = "能见度";
            }
            case 28 -> {
                elementCode = "CTH";
                label = "云顶高";
            }
            case 29 -> {
                elementCode = "CBH";
                label = "云底高";
            }
            case 30 -> {
                elementCode = "VWS";
                label = "垂直风切变";
            }
        }
        return elementCode;
    }

    /**
     * Removes the ground overlay from the map.
     */
    final void clearOverlay() {
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }

    /**
     * Function describing a unified view of the implementation overlay display logic.
     */
    @Override
    public final void refresh() {
        if (!ready) {
            showLoading();
        }
        if (time == null) {
            new IllegalArgumentException("no time to display data");
        }
        int index = elementType;
        if (index == -1) {
            new IllegalArgumentException("no id to display data");
        }
        elementCode = getElementCode();
        if (elementCode == null) {
            new IllegalArgumentException("no level to display data");
        }
        // A new fetch runs only on the first call, when level is not the same object as lastLevel,
        // or when the day or hour of time differs from lastTime; a change in minutes alone keeps
        // what is shown.
        if (lastLevel != level || lastTime == null || lastTime.getDayOfMonth() != time.getDayOfMonth() || lastTime.getHourOfDay() != time.getHourOfDay()) {
            lastTime = time;
            lastLevel = level;
            String year = time.toString("yyyy");
            String month = time.toString("MM");
            String day = time.toString("dd");
            String hour = time.toString("HH");
            // The cache key is built as a query-string URL, while the request below is a POST with
            // the same values as parameters; HazardDataCallback stores JSON that parses under this
            // key for 10800 seconds.
            requestUrl = "http://forecast.example/gfs/isosurfacedata?level=" + level + "&elem=" + elementCode + "&day=" + day + "&hour=" + hour;
            String cachedJson = org.afinal.simplecache.ACache.get(context).getAsString(requestUrl);
            if (cachedJson != null) {
                handleResponse(cachedJson);
            } else {
                // getElementCode is called again here, which sets label to the same value once
                // more.
                RequestBuilder.create(context)
                        .setPath("http://forecast.example/gfs/isosurfacedata")
                        .addParam("elem", this.getElementCode())
                        .addParam("level", level)
                        .addParam("day", day)
                        .addParam("hour", hour)
                        .post()
                        .execute(new HazardDataCallback(this));
            }
        }
    }

    /**
     * Sets the element and posts its status event.
     */
    @Override
    public final void setElementType(int type) {
        // After storing the type, posts an EventH8SignStatus carrying it on the default EventBus.
        super.setElementType(type);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventH8SignStatus(type));
    }

    /**
     * Method for setting altitude.
     */
    @Override
    public final void setLevel(String level) {
        // setLevel must follow setElementType, because the level is left untouched while
        // elementType is -1. Only 21 and 22 keep the given level; every other element is pinned to
        // "9999".
        if (this.elementType == -1) {
            return;
        }
        switch (this.elementType) {
            case 21:
            case 22:
                super.setLevel(level);
                return;
            default:
                this.level = "9999";
        }
    }

    /**
     * Functions for cleaning up overlays.
     */
    @Override
    public final void clear() {
        // After clear, map is null so drawImage draws nothing, and infoView is null so
        // updateInfoText does nothing.
        clearOverlay();
        if (map != null) {
            map = null;
        }
        if (infoView != null) {
            if (infoView.getParent() != null) {
                if (container != null) {
                    container.removeView(infoView);
                }
                infoView = null;
            }
        }
        // The container is hidden only when no other info line remains in it.
        if (container.getChildCount() == 0) {
            container.setVisibility(View.GONE);
        }
    }
}
