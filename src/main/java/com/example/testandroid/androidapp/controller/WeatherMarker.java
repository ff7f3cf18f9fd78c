/*
 * Shows one draggable map marker whose icon displays a forecast value for its point. setPosition
 * creates or moves the marker, and setUserSelected posts the point and forecast time to the GFS
 * point service. GfsDataCallback, WeatherMarkerHandler and Himawari8Callback then fill pointData,
 * satelliteTime and satellitePointData in turn before what 3 rebuilds the info view and icon.
 * updateState keeps the order of chosen quantities, and updateIcon draws the chosen quantity's
 * value for the current hour onto a scaled icon.
 */
package com.example.testandroid.androidapp.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.Himawari8SPData;
import com.example.testandroid.androidapp.data.SinglePointData;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.NumberFormats;
import com.example.testandroid.androidapp.utils.WindUtils2;
import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.HashMap;

public final class WeatherMarker {
    /**
     * Forecast time to request; setUserSelected posts what 0 instead of a request while it is
     * null.
     */
    DateTime forecastTime;
    Context context;
    /**
     * Bound to the constructing thread's Looper and dispatching to WeatherMarkerHandler;
     * setUserSelected and the callbacks post what 0, 2 and 3 to it.
     */
    Handler handler;
    /**
     * Chosen quantity indices, newest first; its head is the quantity the icon shows.
     */
    ArrayList<Integer> history;
    AMap map;
    /**
     * True when the user placed the point; it pins the info panel, hides the no-data toast on what
     * 0 and enables the same-hour skip.
     */
    boolean userSelected;
    View infoView;
    /**
     * GFS forecast for the point; null after a failed or empty response, which makes updateIcon
     * draw the blank icon.
     */
    SinglePointData pointData;
    /**
     * Forecast time of the last user-selected request; only its day of month and hour are
     * compared.
     */
    DateTime lastForecastTime;
    /**
     * Satellite time as a digit string, split by position in WeatherMarkerHandler when at least 12
     * characters long.
     */
    String satelliteTime;
    Himawari8SPData satellitePointData; // keep the newest point space data from himawari8
    private int[] flags; // keep the newest indicator of choosing, in order to update the icon on the marker
    /**
     * Hour whose forecast the icon shows, as decimal text parsed by updateIcon; non-numeric text
     * throws NumberFormatException there.
     */
    private String hourText;
    /**
     * Index of the quantity the icon shows, -1 for none; updateIcon draws indices 0 to 6, and
     * values above 6 leave the icon unchanged.
     */
    private int currentIndex;
    LatLng position;
    Marker marker;
    /**
     * Side in pixels of the square icon, 17/90 of the shorter screen side; a 1080 by 1920 screen
     * gives 1080 * 17 / 90 = 204.
     */
    int iconSize;
    private final int kindNone = 0;
    private final int kindTwo = 2;
    private final int kindThree = 3;

    /**
     * Must run on a thread with a Looper because the Handler binds to it; the map marker itself is
     * only created by setPosition.
     */
    public WeatherMarker(Context context, AMap mMap) {
        lastForecastTime = null;
        handler = new Handler(new WeatherMarkerHandler(this));
        currentIndex = -1;

        this.context = context;
        map = mMap;
        history = new ArrayList<>();
        int height = DisplayUtils.getDisplayMetrics(context).widthPixels < DisplayUtils.getDisplayMetrics(context).heightPixels ?
                DisplayUtils.getDisplayMetrics(context).widthPixels : DisplayUtils.getDisplayMetrics(context).heightPixels;
        // Multiplying before dividing keeps integer precision; 720 * 17 / 90 = 136.
        iconSize = height * 17 / 90;
    }

    /**
     * Scales the drawable to an iconSize square, or to 1.5 times its own size while iconSize is 0,
     * and writes content on it in white centred 14sp text.
     */
    private Bitmap createMarkerBitmap(int resId, String content) {
        Bitmap bitmap = BitmapDescriptorFactory
                .fromResource(resId)
                .getBitmap();
        bitmap = iconSize == 0 ? Bitmap.createScaledBitmap(bitmap, (int) (1.5f * bitmap.getWidth()), (int) (1.5f * bitmap.getHeight()), true) : Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
        Canvas canvas = new Canvas(bitmap);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);// 抗锯齿
        textPaint.setTextSize(DisplayUtils.spToPx(context, 14));// 字体大小
        textPaint.setTextAlign(Paint.Align.CENTER);// 居中
        textPaint.setColor(Color.WHITE); // 设置画笔颜色
        // The y value is the text baseline, so the glyphs sit just above a point 15 pixels above
        // the centre, 30 pixels left of it.
        canvas.drawText(content, bitmap.getWidth() / 2 - 30, bitmap.getHeight() / 2 - 15, textPaint);
        return bitmap;
    }

    public final Marker getMarker() {
        return  marker != null ? marker : null;

    }

    // keeps at most one entry of each group (0, 1, 3, 4, 5 and 2, 6); the newest selection is first
    public final void updateState(int state, int[] flags, String hourText) {
        // Values from 0 to 10 must be valid indices into flags; -1 or anything above 10 only
        // clears currentIndex and leaves history as is.
        if (state == -1 || state > 10)
            currentIndex = -1;
        else {
            if (flags[state] == 0) {
                if (state == 0 || state == 1 || state == 3 || state == 4 || state == 5) {
                    int existed = -1;
                    // The loop keeps the last match; history [2, 1] with state 4 removes the 1,
                    // and adding at the front gives [4, 2].
                    for (int i = 0; i < history.size(); i++) {
                        int index = history.get(i);
                        if (index == 0 || index == 1 || index == 3 || index == 4 || index == 5) {
                            existed = i;
                        }
                    }
                    if (existed != -1)
                        history.remove(existed);
                } else if (state == 2 || state == 6) {
                    int existed = -1;
                    for (int i = 0; i < history.size(); i++) {
                        int index = history.get(i);
                        if (index == 2 || index == 6) {
                            existed = i;
                        }
                    }
                    if (existed != -1)
                        history.remove(existed);
                }
                history.add(0, state);
                currentIndex = history.get(0);
            } else if (flags[state] == 1) {
                if (history.size() > 0) {
                    // Integer.valueOf makes this remove by value, unlike the remove by position
                    // above; history [4, 2] with state 2 cleared becomes [4] and shows 4.
                    history.remove(Integer.valueOf(state));
                }
                if (history.size() == 0)
                    currentIndex = -1;
                else {
                    currentIndex = history.get(0);
                }
            }
        }
        // The array is kept by reference, so later changes to it by the caller are seen by
        // updateIcon.
        this.flags = flags;
        this.hourText = hourText;
        updateIcon();
    }

    /**
     * The first call adds the marker with a blank icon, the title "onClick", an anchor at (0.34,
     * 0.78) and dragging on; later calls only move it.
     */
    public final void setPosition(LatLng position) {
        this.position = position;
        if (marker == null) {
            Bitmap bitmap = createMarkerBitmap(R.drawable.icon_marker_blank, "");
            BitmapDescriptor bmDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            MarkerOptions options = new MarkerOptions().position(position).icon(bmDescriptor).title("onClick");
            marker = map.addMarker(options);
            marker.setAnchor(0.34F, 0.78F);
            marker.setDraggable(true);
        } else {
            marker.setPosition(position);
        }
    }

    public final void setForecastTime(DateTime forecastTime) {
        this.forecastTime = forecastTime;
    }

    /**
     * Does nothing until setPosition has created the marker; with a null forecastTime it posts
     * what 0, otherwise it sends the point and time to the GFS point service.
     */
    public final void setUserSelected(boolean userSelected) {
        this.userSelected = userSelected;
        if (marker != null) {
            if (userSelected) {
                // skip when the same time has already been requested
                if (lastForecastTime != null && forecastTime != null && lastForecastTime.getDayOfMonth() == forecastTime.getDayOfMonth() && lastForecastTime.getHourOfDay() == forecastTime.getHourOfDay())
                    return;
                // Only user-selected requests update lastForecastTime, so an automatic request
                // never suppresses the next user one.
                lastForecastTime = forecastTime;
            }
            if (forecastTime == null) {
                handler.sendEmptyMessage(0);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("lat", position.latitude + "");
                params.put("lng", position.longitude + "");
                // Joda patterns zero-pad, so hour 7 on the 5th is sent as day "05" and hour "07".
                params.put("year", forecastTime.toString("yyyy"));
                params.put("month", forecastTime.toString("MM"));
                params.put("day", forecastTime.toString("dd"));
                params.put("hour", forecastTime.toString("HH"));
                HttpUtils.postForm("http://weather1.forecast.example/gfs/pointdata", params, new GfsDataCallback(this));
            }
        }
    }

    public final View getInfoView() {
        return infoView != null ? infoView : null;

    }

    public final void removeMarker() {
        if (marker != null)
            marker.remove();
    }

    /**
     * Draws the value of the currentIndex quantity for the hourText hour on that quantity's unit
     * icon; a missing hour entry or a value equal to -9999.0 returns early and keeps the previous
     * icon.
     */
    public final void updateIcon() {
        Bitmap bitmap;
        if (currentIndex != -1 && pointData != null && pointData.hmGFS != null) {
            // A flag other than 0 or a null hourText also keeps the previous icon instead of
            // blanking it.
            if (flags[currentIndex] == 0 && pointData != null && hourText != null) {
                int hour = Integer.parseInt(hourText);
                if (currentIndex == 0) {
                    if (pointData.hmGFS.get(hour) == null || pointData.hmGFS.get(hour).HH == -9999.0)
                        return;
                    // Math.round followed by the int cast gives the nearest whole number, such as
                    // 1523.6 shown as "1524".
                    bitmap = createMarkerBitmap(R.drawable.icon_marker_m, String.valueOf((int) Math.round(pointData.hmGFS.get(hour).HH)));
                    if (marker != null) {
                        BitmapDescriptor bmDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                        marker.setIcon(bmDescriptor);
                    }
                } else if (currentIndex == 1) {
                    if (pointData.hmGFS.get(hour) == null || pointData.hmGFS.get(hour).TT == -9999.0)
                        return;
                    bitmap = createMarkerBitmap(R.drawable.icon_marker_degree,
                            String.valueOf((int) Math.round(pointData.hmGFS.get(hour).TT)));
                    if (marker != null) {
                        BitmapDescriptor bmDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                        marker.setIcon(bmDescriptor);
                    }
                } else if (currentIndex == 2) {
                    if (pointData.hmGFS.get(hour) == null || pointData.hmGFS.get(hour).RH == -9999.0)
                        return;
                    bitmap = createMarkerBitmap(R.drawable.icon_marker_percent,
                            String.valueOf((int) Math.round(pointData.hmGFS.get(hour).RH)));
                    if (marker != null) {
                        BitmapDescriptor bmDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                        marker.setIcon(bmDescriptor);
                    }
                } else if (currentIndex == 3) {
                    if (pointData.hmGFS.get(hour) == null || pointData.hmGFS.get(hour).UU == -9999.0 || pointData.hmGFS.get(hour).VV == -9999.0)
                        return;
                    // The speed text is derived from the U and V values; an empty result keeps the
                    // previous icon, otherwise it is shown with one decimal.
                    String wind = WindUtils2.getWindSpeedText(pointData.hmGFS.get(hour).UU, pointData.hmGFS.get(hour).VV);
                    if (!"".equals(wind)) {
                        bitmap = createMarkerBitmap(R.drawable.icon_marker_speed, NumberFormats.formatOneDecimalString(wind));
                        if (marker != null) {
                            BitmapDescriptor bmDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                            marker.setIcon(bmDescriptor);
                        }
                    }
                } else if (currentIndex == 4) {
                    if (pointData.hmGFS.get(hour) == null || pointData.hmGFS.get(9999).PR == -9999.0)
                        return;
                    bitmap = createMarkerBitmap(R.drawable.icon_marker_hpa, String.valueOf((int) Math.round(pointData.hmGFS.get(9999).PR)));
                    if (marker != null) {
                        BitmapDescriptor bmDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                        marker.setIcon(bmDescriptor);
                    }
                } else if (currentIndex == 5) {
                    if (pointData.hmGFS.get(hour) == null || pointData.hmGFS.get(9999).TT == -9999.0)
                        return;
                    bitmap = createMarkerBitmap(R.drawable.icon_marker_degree, String.valueOf((int) Math.round(pointData.hmGFS.get(9999).TT)));
                    if (marker != null) {
                        BitmapDescriptor bmDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                        marker.setIcon(bmDescriptor);
                    }
                } else if (currentIndex == 6) {
                    if (pointData.hmGFS.get(hour) == null || pointData.hmGFS.get(9999).RN == -9999.0)
                        return;
                    // RN is shown with one decimal rather than rounded to a whole number.
                    bitmap = createMarkerBitmap(R.drawable.icon_marker_mm,
                            NumberFormats.formatOneDecimal(pointData.hmGFS.get(9999).RN));
                    if (marker != null) {
                        BitmapDescriptor bmDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                        marker.setIcon(bmDescriptor);
                    }

                }
            }
        } else { // no selection or no data: show the blank icon
            bitmap = createMarkerBitmap(R.drawable.icon_marker_blank, "");
            if (marker != null) {
                BitmapDescriptor bmDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                marker.setIcon(bmDescriptor);
            }
        }
    }
}
