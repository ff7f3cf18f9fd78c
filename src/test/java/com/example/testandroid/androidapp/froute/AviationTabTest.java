/*
 * Checks the aviation tab's buttons, map gestures and panels against proxy answers, drawing the
 * map with native graphics so that tests can count coloured pixels. Each test fills answers,
 * drives the tab through the fixture's tap or raw touch events, and then checks the request log,
 * the visible texts or the pixel counts. One test also listens on the default EventBus for HTTP
 * error events, registering only for its own duration.
 */
package com.example.testandroid.androidapp.froute;

import static com.example.testandroid.androidapp.AppHost.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.EventHttpErrorById;
import com.example.testandroid.androidapp.isolineOrAreaView.MultiPointCrossSectionSpaceView;
import com.example.testandroid.androidapp.utils.PrefsHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


import okhttp3.mockwebserver.MockResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Aviation tab (FragmentRoute): its buttons, map gestures and panels with answers from a proxy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AviationTabTest extends AviationTabFixture {
    /**
     * Samples every second pixel in both directions, so counts are roughly a quarter of the true
     * figure; tests only compare them with zero or with an earlier count. A pixel counts only on
     * an exact ARGB match, so blended edges are not counted.
     */
    int mapPixels(int color) {
        View map = root.findViewById(R.id.mapView);
        // Needs a laid-out map, since a bitmap cannot be made with zero width or height.
        Bitmap b = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(b));
        int n = 0;
        for (int x = 0; x < b.getWidth(); x += 2) for (int y = 0; y < b.getHeight(); y += 2) if (b.getPixel(x, y) == color) n++;
        return n;
    }

    @Test
    public void isolinesFollowTheLevelButtons() {
        // One fully opaque blue line from (20,80) to (50,140), which shows up as Color.BLUE
        // pixels.
        answers.put("/gfs/isolinedata", "{\"status_code\":0,\"time\":\"2024011500\",\"data\":{\"lineNum\":1,\"lines\":[{\"lat\":[20,50],\"lng\":[80,140],"
                + "\"lineColor\":{\"r\":0,\"g\":0,\"b\":255,\"alpha\":255},\"lineWidth\":4,\"pointNum\":2,\"val\":5760}]}}");
        tap(R.id.isolineHH, 2000);
        // The body follows the protocol directly and starts with elem=HH; the first request uses
        // level 0500.
        assertTrue(asked("gfs/isolinedata HTTP/1.1 elem=HH") && asked("level=0500"));
        assertTrue(mapPixels(Color.BLUE) > 0);
        // Choosing level 200 must send a new request for level=0200.
        tap(R.id.level_200, 2000);
        assertTrue(asked("level=0200"));
    }

    @Test
    public void aLateIsolineAnswerForTheEarlierLevelIsDropped() {
        // The two %d slots set the line's red and blue parts.
        String lines = "{\"status_code\":0,\"time\":\"2024011500\",\"data\":{\"lineNum\":1,\"lines\":[{\"lat\":[20,50],\"lng\":[80,140],"
                + "\"lineColor\":{\"r\":%d,\"g\":0,\"b\":%d,\"alpha\":255},\"lineWidth\":4,\"pointNum\":2,\"val\":5760}]}}";
        // The 500 level answer is red and held back 500 ms, so it arrives after the 200 level has
        // been chosen.
        answers.put("level=0500", new MockResponse().setBody(String.format(lines, 255, 0)).setBodyDelay(500, TimeUnit.MILLISECONDS));
        answers.put("level=0200", String.format(lines, 0, 255));
        // Only 100 ms pass, so the red reply is still pending when the level changes.
        tap(R.id.isolineHH, 100);
        tap(R.id.level_200, 5000);
        assertTrue(requests.toString(), asked("level=0500") && asked("level=0200"));
        // No red means the late 500 answer was not drawn; the blue line comes from the 200 answer.
        assertEquals(0, mapPixels(Color.RED));
        assertTrue(mapPixels(Color.BLUE) > 0);
    }

    @Test
    public void unusableHazardAndGridAnswersAreAskedForAgain() {
        // A non-zero status marks the answer unusable; the key matches the isosurfacedata path on
        // both hosts.
        answers.put("isosurfacedata", "{\"status_code\":1}");
        // On, off, on again: since the failed answer is not kept, switching back on must ask
        // again.
        tap(R.id.areaTURB, 1500);
        tap(R.id.areaTURB, 300);
        tap(R.id.areaTURB, 1500);
        // Because the server acts as a proxy, the request line holds the full URL with its host;
        // "//forecast.example" does not occur inside "//data.forecast.example", so the two layers
        // are counted separately.
        assertEquals(requests.toString(), 2, askedCount("//forecast.example/gfs/isosurfacedata"));
        tap(R.id.isolineRH, 1500);
        tap(R.id.isolineRH, 300);
        tap(R.id.isolineRH, 1500);
        assertEquals(requests.toString(), 2, askedCount("//data.forecast.example/gfs/isosurfacedata"));
    }

    @Test
    public void radarMosaicShowsItsFrames() {
        // Two frames; the label is expected to come from the later one, 15th 12:00.
        answers.put("/radarmap/info", "{\"status_code\":\"0\",\"data\":[{\"date\":\"202401151130\",\"url\":\"/r/a\",\"slat\":10,\"slng\":70,\"elat\":60,\"elng\":150},"
                + "{\"date\":\"202401151200\",\"url\":\"/r/b\",\"slat\":10,\"slng\":70,\"elat\":60,\"elng\":150}]}");
        // Matches every image request ending in .mkt and serves a solid red image, so the drawn
        // frame shows as red map pixels.
        answers.put(".mkt", png(Color.RED));
        tap(R.id.iv_radar, 3000);
        assertTrue(mapPixels(Color.RED) > 0);
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).contains("15日12时00分   雷达图"));
    }

    /**
     * Filled by onHttpError only while the test has registered itself on the default bus.
     */
    final List<Integer> httpErrors = new ArrayList<>();

    @Subscribe
    public void onHttpError(EventHttpErrorById e) {
        httpErrors.add(e.getId());
    }

    @Test
    public void himawariLevel2TabShowsItsFramesWithoutANoDataNotice() {
        answers.put("/himawari8l2map/info", "{\"status_code\":\"0\",\"data\":[{\"date\":\"202401151130\",\"url\":\"/h/a\",\"slat\":10,\"slng\":70,\"elat\":60,\"elng\":150},"
                + "{\"date\":\"202401151200\",\"url\":\"/h/b\",\"slat\":10,\"slng\":70,\"elat\":60,\"elng\":150}]}");
        answers.put(".mkt", png(Color.RED));
        // Registered inside try/finally so that the default bus does not keep this test instance
        // after the test.
        EventBus.getDefault().register(this);
        try {
            tap(R.id.iv_himawari8, 300);
            // The himawari button opens a popup of channels; tv_clth selects the clth channel,
            // which is sent in the body.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_clth).performClick();
            AppHost.run(activity, 3000);
            assertTrue(requests.toString(), asked("himawari8l2map/info HTTP/1.1 channel=clth"));
            assertTrue(mapPixels(Color.RED) > 0);
            assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).contains("15日12时00分   云顶"));
            // The whole flow must post no HTTP error event.
            assertEquals("[]", httpErrors.toString());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void typhoonListOpensAndCloses() {
        answers.put("/typhdata", "{\"status_code\":0,\"data\":[{\"id\":\"2401\",\"cname\":\"测试\",\"ename\":\"TEST\",\"ccc\":\"中国\",\"isfinished\":false,"
                + "\"points\":[{\"odate\":\"2024011500\",\"centerInfo\":{\"lat\":20,\"lng\":130,\"centerWS\":30,\"centerSLP\":980}}]}]}");
        // The first tap opens the list with the single typhoon; the second hides it.
        tap(R.id.areaTYPH, 1500);
        ListView list = root.findViewById(R.id.lv_route_typhoon);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        tap(R.id.areaTYPH, 300);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void twoPointProfileByLongPressAndDrag() {
        answers.put("/gfs/spaceprofiledata", "{\"status_code\":0,\"time\":\"202401150000_006\",\"data\":{\"latlngs\":[\"30,110\",\"35,115\"],"
                + "\"profiledatas\":[{\"GFS\":{\"500\":{\"HH\":576,\"TT\":-20,\"RH\":50,\"UU\":10,\"VV\":5}}},{\"GFS\":{\"500\":{\"HH\":570,\"TT\":-25,\"RH\":40,\"UU\":12,\"VV\":4}}}]}}");
        // Enters two-point mode; the gesture below picks the ends.
        tap(R.id.iv_TwoPoint, 100);
        // Both ends are converted from coordinates through the map's projection, so the gesture
        // follows whatever zoom and centre the map has.
        android.graphics.Point from = map.getMap().getProjection().toScreenLocation(new com.amap.api.maps.model.LatLng(36, 112));
        android.graphics.Point to = map.getMap().getProjection().toScreenLocation(new com.amap.api.maps.model.LatLng(33, 118));
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        // Advancing the main looper 800 ms while the finger is down makes the press a long press
        // before the drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Moves to the midpoint and lifts at the second end, so both ends come from one
        // press-drag-release.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, (from.x + to.x) / 2, (from.y + to.y) / 2, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, to.x, to.y, 0));
        AppHost.run(activity, 2000);
        // the request carries both ends: lat=36,33 and lng=112,118
        AppHost.assertEnds(requests.stream().filter(r -> r.contains("gfs/spaceprofiledata")).findFirst().orElse(""), 36, 33, 112, 118);
        ViewGroup sections = root.findViewById(R.id.hsv_cs);
        assertTrue(sections.getChildAt(0) instanceof MultiPointCrossSectionSpaceView);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_cs).getVisibility());
        // The title's 06 hour matches the _006 suffix of the answer's time.
        assertTrue(((TextView) root.findViewById(R.id.tv_cs_title)).getText().toString().endsWith("日06时剖面图"));
    }

    @Test
    public void searchedRouteIsDrawnAndQueried() {
        // tap returns the search screen that the route button opened.
        Activity search = tap(R.id.ll_route, 300);
        assertEquals("RouteSerchActivity", search.getClass().getSimpleName());
        answers.put("/airline/airlinefromname", "{\"status_code\":0,\"data\":[{\"name\":\"ZBAA\",\"lat\":40.07,\"lng\":116.6},{\"name\":\"ZSSS\",\"lat\":31.2,\"lng\":121.3}]}");
        search.findViewById(R.id.rb_flight).performClick();
        search.findViewById(R.id.routesearch_button).performClick();
        // Running the search screen for 100 ms returns the main screen, which shows the search
        // closed itself after the flight search.
        assertEquals(activity, AppHost.run(search, 100));
        AppHost.run(activity, 2000);
        // The route's latitudes, then its longitudes, are sent comma-joined in one query.
        assertTrue(requests.toString(), asked("gfs/pointsdata?lat=40.07,31.2&lng=116.6,121.3"));
    }

    @Test
    public void mapTypeToggleAndScreenshot() {
        tap(R.id.change_map, 100);
        // One tap stores mapStyle 1 in preferences.
        assertEquals(1, PrefsHelper.getInt(activity, "mapStyle", 0));
        // External storage must read as mounted for the screenshot to be written.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        tap(R.id.btn_screen_shot, 1000);
        // Exactly one file lands in the app's screenshot folder.
        assertEquals(1, activity.getExternalFilesDir("screenshot").list().length);
    }

    @Test
    public void faxChartsOpen() {
        Activity fax = tap(R.id.iv_faxmap, 300);
        assertEquals("FaxmapActivity", fax.getClass().getSimpleName());
        // The fax chart screen is opened with data "faxmap".
        assertEquals("faxmap", fax.getIntent().getStringExtra("data"));
    }
    @Test
    public void airportTimeProfileThenH8Chart() {
        // Two times; at the first, the 925 level has an ICE danger value but no TURB value, which
        // the pixel check below relies on.
        answers.put("/gfs/timeprofiledata", "{\"status_code\":0,\"data\":{\"times\":[\"2024011508\",\"2024011514\"],"
                + "\"profiledatas\":[{\"GFS\":{\"500\":{\"HH\":576,\"TT\":-20,\"RH\":50},\"925\":{\"HH\":76,\"TT\":10,\"RH\":80}},\"DANGER\":{\"925\":{\"ICE\":1.0}}},{\"GFS\":{\"500\":{\"HH\":570,\"TT\":-22,\"RH\":60}}}]}}");
        answers.put("/himawari8l2/pointtimedata", "{\"status_code\":0,\"data\":{\"081200\":{\"CT\":250.0,\"CH\":8.5,\"CP\":2},\"081230\":{\"CT\":245.0,\"CH\":9.1,\"CP\":3}}}");
        com.amap.api.maps.MapView map = root.findViewById(R.id.mapView);
        // Posting an EventAirportMessage with a marker at the given spot is how the test hands an
        // airport pick to the tab.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.example.testandroid.androidapp.data.EventAirportMessage(
                map.getMap().addMarker(new com.amap.api.maps.model.MarkerOptions().position(new com.amap.api.maps.model.LatLng(40.07, 116.6)))));
        AppHost.run(activity, 1500);
        // Either order of lat and lng is accepted.
        assertTrue(asked("gfs/timeprofiledata HTTP/1.1 lng=116.6&lat=40.07") || asked("lat=40.07&lng=116.6"));
        assertTrue(((ViewGroup) root.findViewById(R.id.hsv_cs)).getChildAt(0) instanceof com.example.testandroid.androidapp.isolineOrAreaView.PointCrossSectionTimeView);
        // The turbulence tab leaves the 925 level without a TURB value unfilled, not in the severe
        // brown argb(114,110,39,6) over the view's grey 0xFF4C4C4C.
        root.findViewById(R.id.rb_turb_profile).performClick();
        AppHost.run(activity, 300);
        View section = ((ViewGroup) root.findViewById(R.id.hsv_cs)).getChildAt(0);
        Bitmap b = Bitmap.createBitmap(section.getWidth(), section.getHeight(), Bitmap.Config.ARGB_8888);
        section.draw(new Canvas(b));
        // a is the brown's alpha; each channel's expected blend over grey is (c*a +
        // 0x4C*(255-a))/255, e.g. red (110*114 + 76*141)/255 = 23256/255 = 91, allowing ±2.
        int brown = 0, a = 114;
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) {
            int p = b.getPixel(x, y);
            if (Math.abs(Color.red(p) - (110 * a + 0x4C * (255 - a)) / 255) <= 2 && Math.abs(Color.green(p) - (39 * a + 0x4C * (255 - a)) / 255) <= 2
                    && Math.abs(Color.blue(p) - (6 * a + 0x4C * (255 - a)) / 255) <= 2) brown++;
        }
        assertEquals(0, brown);
        root.findViewById(R.id.rb_h8_profile).performClick();
        AppHost.run(activity, 1500);
        assertTrue(asked("himawari8l2/pointtimedata"));
        // The H8 tab shows its chart in a popup.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void handDrawingPanelReopens() {
        // Three taps toggle the drawing panel open, shut and open again, so the panel must reopen
        // after being closed.
        tap(R.id.iv_drawer, 200);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        tap(R.id.iv_drawer, 200);
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        tap(R.id.iv_drawer, 200);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The text tool (third page) writes the dialog's text where the map is tapped; the jet tool
        // (fourth page) draws a grey line through the taps.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A short tap at (x, y): down, then up 50 ms later, then 200 ms of the main loop so the
        // tool can react.
        java.util.function.BiConsumer<Integer, Integer> tapMap = (x, y) -> {
            long t = SystemClock.uptimeMillis();
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            AppHost.run(activity, 200);
        };
        // Baseline counts, since the map may already hold black or grey pixels.
        int black = mapPixels(Color.BLACK), grey = mapPixels(0xFFB7B7B7);
        ((android.support.v4.view.ViewPager) panel.findViewById(R.id.vp_handle)).setCurrentItem(2, false);
        // Chooses the text tool once the pager shows page index 2.
        panel.findViewById(R.id.iv_drawer_text).performClick();
        tapMap.accept(100, 100);
        // Tapping the map with the text tool opens a dialog for the text.
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_handle_text)).setText("TS");
        input.findViewById(R.id.positiveButton).performClick();
        // The written "TS" adds black pixels to the map.
        assertTrue(mapPixels(Color.BLACK) > black);
        ((android.support.v4.view.ViewPager) panel.findViewById(R.id.vp_handle)).setCurrentItem(3, false);
        panel.findViewById(R.id.iv_drawer_jet).performClick();
        tapMap.accept(60, 200);
        tapMap.accept(220, 260);
        // Two taps with the jet tool draw the grey line.
        assertTrue(mapPixels(0xFFB7B7B7) > grey);
    }
}
