/*
 * Drives the aviation tab's layer buttons against canned proxy answers and checks what each one
 * does by drawing the map view into a bitmap, reading visible texts, the latest popup and the
 * recorded requests. Each test fills answers before the tap that triggers a request, because the
 * fixture's dispatcher reads the map at request time. The helpers below work together. at turns a
 * latitude and longitude into a screen point through the map projection, and changed compares the
 * pixels around that point with an earlier drawing. touch synthesizes a tap or a long-press drag
 * at such a point. beforeStart puts the device at 39.9, 116.4, so the location marker starts
 * there.
 */
package com.example.testandroid.androidapp.froute;

import static com.example.testandroid.androidapp.AppHost.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;

import java.time.Duration;


import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Aviation tab layers reached by its buttons: live plots, airports, AQI, point forecast, legend, location; offline maps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AviationLayersJobsTest extends AviationTabFixture {

    @Override
    void beforeStart() {
        // setUp calls this hook before the main activity is built, so the location has to be set
        // here rather than inside a test.
        AppHost.setLocation(39.9, 116.4);
    }

    Bitmap drawMap() {
        // ARGB_8888 keeps exact colour values, so pixels can be compared with Color constants. The
        // map must already have a non-zero size from the layout run in setUp.
        Bitmap b = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(b));
        return b;
    }

    /** Pixels within 20 px of p that differ from an earlier drawing. */
    int changed(Bitmap before, Point p) {
        Bitmap now = drawMap();
        int n = 0;
        // The window is 40 by 40 pixels, from p-20 inclusive to p+20 exclusive. For p=(100,100) it
        // checks x and y from 80 to 119. A point closer than 20 px to the bitmap edge makes
        // getPixel throw, so callers use points well inside the map.
        for (int x = p.x - 20; x < p.x + 20; x++) for (int y = p.y - 20; y < p.y + 20; y++) if (now.getPixel(x, y) != before.getPixel(x, y)) n++;
        return n;
    }

    Point at(double lat, double lng) {
        // The result depends on the map's current camera, so a pan or zoom between this call and
        // drawMap shifts the point.
        return map.getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
    }

    /** A finger on the map at p: a tap, or a long press moved by (dx, dy) before it lifts. */
    Activity touch(Point p, boolean hold, int dx, int dy, int ms) {
        // All three events share the down time t, with event times 900 and 1000 ms after it, so
        // the view sees one continuous press.
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        if (hold) {
            // Idling the main looper for 800 ms lets the posted long-press timeout fire before the
            // move arrives. This is what turns the gesture into a hold and drag. Without hold, the
            // up follows the down at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, p.x + dx, p.y + dy, 0));
        }
        // The up is sent at the moved point, so with dx=dy=0 the gesture is a plain tap at p.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, p.x + dx, p.y + dy, 0));
        // ms gives the app time to finish the work the gesture started. The returned activity is
        // what the host reports on top, which lets a test see a newly opened screen.
        return AppHost.run(activity, ms);
    }

    PopupWindow popup() {
        // Only the most recently shown popup is returned, so read it right after the tap that
        // opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void liveObservationTabsPlotStations() {
        answers.put("stationdata_surf/datafromselectedstations", "{\"status_code\":0,\"time\":\"202401150800\",\"data\":{\"57083_112.0_33.0\":"
                + "{\"WTH\":\"60\",\"TT\":\"-3\",\"VIS\":\"8000\",\"CH\":\"600\",\"CN\":\"3\",\"PR\":\"1025\",\"WS\":\"4\",\"WD\":\"320\"}}}");
        answers.put("stationdata_high/datafromselectedstations", "{\"status_code\":0,\"time\":\"202401151200\",\"data\":"
                + "{\"54511_116.4_39.9\":{\"0500\":{\"TT\":\"-20\",\"TD\":\"-30\",\"HH\":\"576\",\"WS\":\"24\",\"WD\":\"270\"}}}}");
        Bitmap before = drawMap();
        tap(R.id.iv_live_info, 300);
        // The live-info button opens a popup whose ground and high-level text views choose which
        // observations are plotted.
        popup().getContentView().findViewById(R.id.tv_ground).performClick();
        AppHost.run(activity, 2000);
        // The header is built from the answer's time field as day and hour, followed by the layer
        // name.
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).contains("15日08时 地面实况"));
        // Any pixel change near the station proves something was drawn there, whatever its colour.
        assertTrue(changed(before, at(33.0, 112.0)) > 0);
        tap(R.id.iv_live_info, 300);
        // The button is tapped twice here, so popup() below returns the popup opened by the second
        // tap.
        tap(R.id.iv_live_info, 300);
        popup().getContentView().findViewById(R.id.tv_high).performClick();
        AppHost.run(activity, 2000);
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).contains("15日12时 高空实况"));
        // High-level observations also show the pressure-level panel rl_route_hpa.
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_route_hpa).getVisibility());
    }

    @Test
    public void dangerousAirportOpensItsDetailPager() {
        answers.put("sigmentdataindexslevel", "{\"status_code\":0,\"data\":[\"ZBAA_202401150800_THUNDER_116.6_40.07_北京首都_1\"]}");
        answers.put("sigmentdatafromcode", "{\"status_code\":0,\"data\":{\"odate\":\"2024-01-15 08:00:00\",\"msg\":\"METAR ZBAA\","
                + "\"real\":{\"WTHC\":\"雷暴\",\"TT\":25,\"WD\":180,\"WS\":4,\"GWS\":-9999,\"CN1\":\"CB\",\"CH1\":900,\"CH2\":-9999,\"CH3\":-9999,\"VIS\":6000},\"fcst\":[]}}");
        // Turning the layer on also reveals the airport query button.
        tap(R.id.iv_dangerous_airport, 1500);
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_airport_query).getVisibility());
        touch(at(40.07, 116.6), false, 0, 0, 1500);
        // The detail request is keyed by the code taken from the tapped index entry.
        assertTrue(requests.toString(), asked("code=ZBAA"));
        View page = popup().getContentView();
        assertTrue(AppHost.visibleTexts(page).toString(), AppHost.visibleTexts(page).contains("天气现象：雷暴"));
        ViewPager pager = page.findViewById(R.id.vp_airport);
        // Setting the page directly skips the swipe. The 300 ms run lets the new page bind its
        // arrows and lists.
        pager.setCurrentItem(1);
        AppHost.run(activity, 300);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_left).getVisibility());
        assertTrue(((ListView) page.findViewById(R.id.lv_airport_land)).getAdapter().getCount() > 0);
        assertTrue(((ListView) page.findViewById(R.id.lv_airport_take_off)).getAdapter().getCount() > 0);
    }

    @Test
    public void aqiMarkerOpensItsCity() {
        // a station without a value comes first and gets no marker
        answers.put("aqidistriblist", "{\"status_code\":0,\"time\":\"202401150800\",\"data\":{\"array\":[[\"101090101\",38.0,114.5,1,null],[\"101010100\",39.9,116.4,1,\"75\"]]}}");
        answers.put("aqidatafromcityid", "{\"status_code\":0,\"data\":{\"cname\":\"北京\",\"aqidatalist\":[{\"aqi\":\"75\",\"pm25\":\"50\",\"issueTime\":\"2024-01-15 08:00:00.0\"}]}}");
        // The AQI layer's first request asks for level 1 of the distribution list.
        tap(R.id.iv_aqi_level, 1500);
        assertTrue(requests.toString(), asked("dlevel=1"));
        assertTrue(AppHost.visibleTexts(root).contains("15日08时 空气质量指数"));
        // Tapping the marker of the station with value 75 must open that city's screen. The check
        // is the request's cityid and the activity class now on top.
        Activity aqi = touch(at(39.9, 116.4), false, 0, 0, 1500);
        assertTrue(requests.toString(), asked("cityid=101010100"));
        assertEquals("AQIActivity", aqi.getClass().getSimpleName());
    }

    @Test
    public void pm25ForecastFramesStepForward() {
        // f0 is the next whole hour and f1 is three hours later. For example, at 10:25 they are
        // 11:00 and 14:00. Both labels are then formatted from the same values with the app's
        // pattern.
        DateTime f0 = DateTime.now().plusHours(1).withMinuteOfHour(0), f1 = f0.plusHours(3);
        // status_code is a string in this answer. Each frame's url gets ".mkt" appended for its
        // image request, which the next two keys match. Both frames cover latitudes 10 to 60 and
        // longitudes 70 to 150.
        answers.put("jppm2dot5fc/info", "{\"status_code\":\"0\",\"data\":[{\"date\":\"" + f0.toString("yyyyMMddHHmm") + "\",\"url\":\"/p/a\",\"slat\":10,\"slng\":70,\"elat\":60,\"elng\":150},"
                + "{\"date\":\"" + f1.toString("yyyyMMddHHmm") + "\",\"url\":\"/p/b\",\"slat\":10,\"slng\":70,\"elat\":60,\"elng\":150}]}");
        answers.put("/p/a.mkt", png(Color.MAGENTA));
        answers.put("/p/b.mkt", png(Color.CYAN));
        tap(R.id.iv_fog, 2000);
        Point p = at(35, 110);
        // 35, 110 lies inside both frames' bounds, so its pixel is the opaque overlay colour
        // itself.
        assertEquals(Color.MAGENTA, drawMap().getPixel(p.x, p.y));
        // The label is the frame time as day, hour and minute, three spaces, then the layer name.
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).contains(f0.toString("dd日HH时mm分") + "   PM2.5"));
        // The right-time button steps to the next frame, so the overlay and label change to f1.
        tap(R.id.btn_time_right, 1500);
        assertEquals(Color.CYAN, drawMap().getPixel(p.x, p.y));
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).contains(f1.toString("dd日HH时mm分") + "   PM2.5"));
    }

    @Test
    public void pm25WithoutAnswerCanBeAskedAgain() {
        // With no answer the proxy returns 404. A second tap must send a fresh info request, so
        // exactly two are counted below.
        tap(R.id.iv_fog, 1000);
        tap(R.id.iv_fog, 1000);
        int n = 0;
        for (String r : requests) if (r.contains("jppm2dot5fc/info")) n++;
        assertEquals(2, n);
    }

    @Test
    public void pointForecastMarkerDragsAndShowsItsWindow() {
        // The point forecast and the satellite profile are both requested when the layer opens.
        // The satellite CH of 8.5 shows in the marker window as 8500米.
        answers.put("gfs/pointdata", "{\"status_code\":0,\"time\":\"202401150000_006\",\"data\":{\"GFS\":{\"500\":{\"HH\":576,\"TT\":-20,\"RH\":50,\"UU\":10,\"VV\":5}}}}");
        answers.put("himawari8l2/pointspacedata", "{\"status_code\":0,\"time\":\"202401150830\",\"data\":{\"latlngs\":[\"39.9,116.4\"],"
                + "\"profiledatas\":[{\"CT\":250,\"CH\":8.5,\"CO\":0.6,\"CP\":2}]}}");
        tap(R.id.areaOnClick, 2000);
        assertTrue(requests.toString(), asked("gfs/pointdata") && asked("himawari8l2/pointspacedata"));
        assertTrue(AppHost.visibleTexts(map).toString(), AppHost.visibleTexts(map).contains("8500米"));
        requests.clear();
        Point p = at(39.9, 116.4);
        // The press starts 10 px above the point and is dragged 60 px right and 60 px down. The
        // new forecast request must therefore not carry the old latitude 39.9.
        touch(new Point(p.x, p.y - 10), true, 60, 60, 2000);
        assertTrue(requests.toString(), asked("gfs/pointdata") && !asked("lat=39.9"));
    }

    @Test
    public void legendFollowsTheLayerAndLocationIsMarked() {
        // The legend image is answered by file name, with a solid colour built by png.
        answers.put("legend_gfs_rh.png", png(Color.GREEN));
        ImageView legend = root.findViewById(R.id.iv_h8_sign);
        tap(R.id.isolineRH, 1500);
        assertTrue(requests.toString(), asked("legend_gfs_rh.png"));
        assertEquals(View.VISIBLE, legend.getVisibility());
        assertNotNull(legend.getDrawable());
        // A second tap on the same layer turns it off and hides the legend.
        tap(R.id.isolineRH, 300);
        assertEquals(View.GONE, legend.getVisibility());
        Point p = at(39.9, 116.4);
        Bitmap b = drawMap();
        // The location marker set in beforeStart must differ from the corner pixel, which serves
        // as bare background.
        assertTrue(b.getPixel(p.x, p.y) != b.getPixel(2, 2));
    }

    @Test
    public void offlineMapDownloadsPausesAndIsRemoved() {
        // The settings button on the main activity leads to the ocean-data entry, which opens the
        // offline map list returned by run.
        activity.findViewById(R.id.ib_main_set).performClick();
        AppHost.run(activity, 300);
        activity.findViewById(R.id.rl_ocean_data).performClick();
        Activity list = AppHost.run(activity, 300);
        ListView lv = list.findViewById(R.id.lv_offline);
        // The status view is captured once from the first row and read after each click.
        TextView status = lv.getChildAt(0).findViewById(R.id.download_progress_status);
        // The first click starts a download, so after 700 ms the status shows a percentage.
        lv.getChildAt(0).performClick();
        AppHost.run(list, 700);
        assertTrue(status.getText().toString(), status.getText().toString().endsWith("%"));
        // A second click pauses the download. The status then starts with 暂停中 and must stay the
        // same over another 700 ms.
        lv.getChildAt(0).performClick();
        AppHost.run(list, 700);
        String paused = status.getText().toString();
        assertTrue(paused, paused.startsWith("暂停中"));
        AppHost.run(list, 700);
        assertEquals(paused, status.getText().toString());
        // A long press opens a dialog whose first item removes the map. The row's status is then
        // made INVISIBLE, which keeps its space.
        lv.getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(0);
        AppHost.run(list, 300);
        assertEquals(View.INVISIBLE, lv.getChildAt(0).findViewById(R.id.download_progress_status).getVisibility());
    }
}
