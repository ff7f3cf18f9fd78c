/*
 * Drives the ocean tab inside the full app started through AppHost. A MockWebServer dispatcher
 * answers the app's requests from a table of fragments and records each request as "request
 * line|body". Each test registers its answers before openOceanTab. It then acts through clicks,
 * map taps and waitFor, and checks views, the AMap overlay list (read by reflection), rendered
 * pixels and the recorded requests. The answers map is shared with the server thread and guarded
 * by its own monitor, which one test holds on purpose to delay a response.
 */
package com.example.testandroid.androidapp.ocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;
import com.example.testandroid.androidapp.activity.OceanMultiPointActivity;
import com.example.testandroid.androidapp.activity.OceanSearchActivity;
import com.example.testandroid.androidapp.utils.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Ocean tab jobs that need the real host (FragmentControlActivity), reached from the program's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OceanTabJobsTest {
    /**
     * Fragment-to-response table read by the server thread. Insertion order matters because the
     * first entry whose key is a substring of the request wins.
     */
    private final Map<String, MockResponse> answers = new LinkedHashMap<>();
    /**
     * Every request seen, in arrival order, as "request line|body". It is synchronized because the
     * server thread appends while the test thread scans.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private MockWebServer server;
    private Activity main;
    private View tab;
    private MapView mapView;

    @Before
    public void setUp() throws Exception {
        // The process must be reset before the server and preferences are set, so that each test
        // starts the app from scratch.
        AppHost.newProcess();
        server = AppHost.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read into the key so that POST parameters can be matched the same
                // way as query strings.
                String key = request.getRequestLine() + "|" + request.getBody().readUtf8();
                requests.add(key);
                // Holding the answers monitor here lets a test stall the reply by holding it too.
                // The request has already been recorded above, so the test can still see it
                // arrive.
                synchronized (answers) {
                    for (Map.Entry<String, MockResponse> e : answers.entrySet()) {
                        if (key.contains(e.getKey())) return e.getValue();
                    }
                }
                // Anything without a registered answer gets 404 rather than a hang.
                return new MockResponse().setResponseCode(404);
            }
        });
        AppHost.setLocation(39.9, 116.4);
        // The typhtime answer names TY2601, which the first test expects to raise the alert icon
        // at launch.
        answer("/typhtime", "{\"status_code\":0,\"data\":{\"TY2601\":\"202001010000\"}}");
        // These preferences are read at launch, so they are written before openOceanTab. The guide
        // is turned off so that it does not cover the tab.
        PrefsHelper.putBoolean2(RuntimeEnvironment.getApplication(), "isShowGuide", false);
        PrefsHelper.putInt2(RuntimeEnvironment.getApplication(), "modelStyle", 2);
    }

    @After
    public void tearDown() throws Exception {
        // a last tap's re-enabling of ButterKnife's (static) click debouncing must run before the next test
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        AppHost.stopServing(server);
    }

    /** Starts the program; modelStyle 2 shows the ocean tab. */
    private void openOceanTab() {
        // AppHost.run is expected to hand back the activity in front after the given time. Here
        // that must be the fragment host, not a splash or guide screen.
        main = AppHost.run(AppHost.launch(), 4000);
        assertEquals(FragmentControlActivity.class, main.getClass());
        Fragment ocean = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_ocean);
        // A hidden ocean fragment would mean modelStyle did not take effect, and every later
        // lookup in tab would test the wrong screen.
        assertTrue(ocean.isVisible());
        tab = ocean.getView();
        mapView = tab.findViewById(R.id.mapView_ocean);
        // This gives the tab's start-up requests and map layout time to finish before a test acts.
        AppHost.run(main, 500);
    }

    private void answer(String part, String body) {
        synchronized (answers) {
            answers.put(part, new MockResponse().setBody(body));
        }
    }

    /** The first request holding every part. */
    private String request(String... parts) {
        synchronized (requests) {
            // Every part must appear, in any order. For example, ("/typhdata", "daynum=365")
            // matches a request whose line or body holds both strings.
            for (String r : requests) if (java.util.Arrays.stream(parts).allMatch(r::contains)) return r;
        }
        return null;
    }

    private void click(int id) {
        tab.findViewById(id).performClick();
        AppHost.run(main, 1500);
    }

    private void tap(LatLng at) {
        // The touch point is projected from the map's current camera, so it follows the map if the
        // map has moved.
        Point p = mapView.getMap().getProjection().toScreenLocation(at);
        long down = SystemClock.uptimeMillis();
        // Down and up share one down time and land 50 ms apart at one point, so the map sees a tap
        // rather than a drag or long press.
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        AppHost.run(main, 1500);
    }

    /** Lets the app run (up to about 10 s of app time) until the condition holds. */
    private boolean waitFor(java.util.function.BooleanSupplier condition) {
        // At most 100 steps of 100 ms each, stopping as soon as the condition holds. The final
        // check reports whether it held by the deadline.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) AppHost.run(main, 100);
        return condition.getAsBoolean();
    }

    private int markers() throws Exception {
        // The markers are counted from AMap's private overlays list. getDeclaredField throws if
        // the map class has no such field.
        Field f = AMap.class.getDeclaredField("overlays");
        f.setAccessible(true);
        int n = 0;
        for (Object o : (List<?>) f.get(mapView.getMap())) if (o instanceof Marker) n++;
        return n;
    }

    private int pixel(LatLng at) {
        // The whole map is drawn into an off-screen bitmap, and the pixel under the projected
        // point is read from it. The map must already be laid out, or the width and height are
        // zero.
        Bitmap b = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(b));
        Point p = mapView.getMap().getProjection().toScreenLocation(at);
        return b.getPixel(p.x, p.y);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void currentTyphoonsListTheirTracksAndSeeingTheNewOneClearsTheAlert() throws Exception {
        // Two typhoons: the unfinished TY2601 with two observed points and a 24-hour forecast, and
        // the finished TY2520.
        answer("/typhdata", "{\"status_code\":0,\"data\":[{\"id\":\"TY2601\",\"cname\":\"海燕\",\"ename\":\"HAIYAN\",\"ccc\":\"中国\",\"isfinished\":false,"
                + "\"points\":[{\"odate\":\"2026-01-14 20:00:00\",\"centerInfo\":{\"lat\":18,\"lng\":132,\"centerWS\":25,\"centerSLP\":990}},"
                + "{\"odate\":\"2026-01-15 08:00:00\",\"centerInfo\":{\"lat\":20,\"lng\":130,\"centerWS\":33,\"centerSLP\":975},"
                + "\"r30\":[{\"radius\":200,\"wd\":0},{\"radius\":300,\"wd\":90}],"
                + "\"foreInfo\":{\"24\":{\"lat\":23,\"lng\":127,\"centerWS\":35,\"centerSLP\":970,\"pastWS\":-9999,\"pastWD\":-9999}}}]},"
                + "{\"id\":\"TY2520\",\"cname\":\"\",\"ename\":\"TD\",\"ccc\":\"日本\",\"isfinished\":true,"
                + "\"points\":[{\"odate\":\"2025-12-01 08:00:00\",\"centerInfo\":{\"lat\":15,\"lng\":140,\"centerWS\":15,\"centerSLP\":1000}}]}]}");
        openOceanTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_alert).getVisibility());
        int before = markers();
        click(R.id.iv_typhoon);
        ListView list = tab.findViewById(R.id.lv_route_typhoon);
        assertTrue(waitFor(() -> list.getVisibility() == View.VISIBLE));
        // The list request must ask for a year of history including finished storms. The recorded
        // requests are printed if it is missing.
        assertNotNull(requests.toString(), request("/typhdata", "daynum=365", "isshowfinish=true"));
        assertEquals(2, list.getAdapter().getCount());
        // newest last in the answer, first in the list: the active one is drawn at once and marked new
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("TY2601 海燕", text(row, R.id.tv_typhoon_item_name));
        assertTrue(((CheckBox) row.findViewById(R.id.cb_typhoon)).isChecked());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_typhoon_item_new).getVisibility());
        assertFalse(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.cb_typhoon)).isChecked());
        // Checking the active storm adds exactly three markers to the overlays.
        assertEquals(before + 3, markers());
        // the latest observed point opens its panel
        assertEquals("975百帕", text(mapView, R.id.tv_typhoon_centerslp));
        // The r30 radii 200 and 300 are shown as the range "200.0千米-300.0千米". The pressure comes
        // from the later point's centerSLP of 975.
        assertEquals("200.0千米-300.0千米", text(mapView, R.id.tv_typhoon_r30));

        // The first click unchecks the row and removes its markers. The second click re-checks it
        // and restores them.
        list.performItemClick(row, 1, 1);
        AppHost.run(main, 300);
        assertEquals(before, markers());
        list.performItemClick(row, 1, 1);
        AppHost.run(main, 300);
        assertEquals(before + 3, markers());
        row = list.getAdapter().getView(1, null, list);
        // Touching the new storm's row clears both its "new" label and the tab's alert icon.
        assertEquals(View.GONE, row.findViewById(R.id.tv_typhoon_item_new).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_alert).getVisibility());
    }

    @Test
    public void theEarthChartUnzippedAtStartServesTilesWithoutTheTileService() {
        // This style selects the earth chart, whose tiles the tile URL must not be asked for.
        PrefsHelper.putInt2(RuntimeEnvironment.getApplication(), "areaOceanStyle", 0);
        Bitmap red = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        synchronized (answers) {
            // A red tile is registered so that, if the tile service were used, the pixel would be
            // red rather than the expected colour.
            answers.put("tiles.example", new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        }
        openOceanTab();
        LatLng sea = new LatLng(31, 123);
        // The expected colour is not the registered red. Reaching it, with no zoom-5 earth tile
        // requested below, shows the drawing came from unpacked local data.
        assertTrue(waitFor(() -> pixel(sea) == 0xFF78B4DC));
        assertNull(requests.toString(), request("tiles.example/app/ocean/earth/all/5/"));
    }

    @Test
    public void seaAreaForecastShows24HoursThen48AndLandIsRefused() {
        answer("CoastRegionFC/info", "{\"status_code\":0,\"time\":\"2024-01-03 00:00:00\",\"data\":{"
                + "\"fc24\":{\"temp\":\"17.3\",\"name\":\"东海海域\",\"curdir0\":\"东北\",\"cursp0\":\"1.4\",\"curdir1\":\"南\",\"cursp1\":\"2.6\",\"swh\":\"0.8\",\"wh\":\"1.4\"},"
                + "\"fc48\":{\"name\":\"东海海域\",\"curdir0\":\"东\",\"cursp0\":\"1.5\",\"swh\":\"0.9\",\"wh\":\"1.1\"}}}");
        openOceanTab();
        click(R.id.iv_sea_area);
        // 31N 119.5E must be land: a toast and no forecast request.
        tap(new LatLng(31, 119.5));
        assertEquals("您点击的区域是陆地", ShadowToast.getTextOfLatestToast());
        assertNull(request("CoastRegionFC"));

        tap(new LatLng(30, 124));
        Fragment dialog = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("OceanAreaPredictFragment");
        View window = dialog.getView();
        // The dialog fills in asynchronously, so the test waits for the area name before reading
        // the other fields.
        assertTrue(waitFor(() -> text(window, R.id.tv_info_source).equals("东海海域")));
        assertNotNull(request("CoastRegionFC/info", "lat=30"));
        // The answer's time "2024-01-03 00:00:00" is shown as the date only.
        assertEquals("2024年01月03日", text(window, R.id.tv_time));
        assertEquals("东海海域", text(window, R.id.tv_info_source));
        assertEquals("1.4m", text(window, R.id.tv_wh));
        assertEquals("17.3℃", text(window, R.id.tv_tt));
        // The 24-hour first current direction "东北" (northeast) gives a 45-degree arrow. The
        // 48-hour "东" (east) gives 90 degrees below.
        assertEquals(45f, window.findViewById(R.id.iv_avg_cur).getRotation(), 0);
        assertTrue(window.findViewById(R.id.tv_hour_24).isSelected());

        window.findViewById(R.id.tv_hour_48).performClick();
        assertTrue(window.findViewById(R.id.tv_hour_48).isSelected());
        assertEquals("1.1m", text(window, R.id.tv_wh));
        assertEquals("0.9m", text(window, R.id.tv_sh));
        // fc48 has no temp and no second current, so both fields fall back to "--" instead of
        // keeping the 24-hour values.
        assertEquals("--", text(window, R.id.tv_tt));
        assertEquals("--", text(window, R.id.tv_max_cur));
        assertEquals(90f, window.findViewById(R.id.iv_avg_cur).getRotation(), 0);
    }

    @Test
    public void seaAreaForecastClosedBeforeItsAnswerArrives() {
        answer("CoastRegionFC/info", "{\"status_code\":0,\"time\":\"2024-01-03 00:00:00\",\"data\":{"
                + "\"fc24\":{\"temp\":\"17.3\",\"name\":\"东海海域\",\"wh\":\"1.4\"}}}");
        openOceanTab();
        click(R.id.iv_sea_area);
        // the proxy holds its answers while the person closes the forecast with Back
        synchronized (answers) {
            tap(new LatLng(30, 124));
            // The request is recorded before the dispatcher blocks, so the wait succeeds even
            // though the reply is held.
            assertTrue(waitFor(() -> request("CoastRegionFC/info") != null));
            android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                    ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("OceanAreaPredictFragment");
            dialog.getDialog().onBackPressed();
            AppHost.run(main, 300);
        }
        // After the monitor is released the held reply lands. The dialog must stay gone and the
        // host must not be finishing.
        AppHost.settle(2000);
        assertNull(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("OceanAreaPredictFragment"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theTitleOpensTheCoordinateSearchWhosePointTheTabForecasts() {
        // One point's values. The time "201709262300_003" is deliberately in 2017, so the test can
        // tell the answer's time apart from the tab's base time.
        answer("local/pointdata/", "{\"status_code\":0,\"time\":\"201709262300_003\",\"data\":{\"1\":[0,0,0,0,0,0,0,0,3.0,4.0]}}");
        openOceanTab();
        tab.findViewById(R.id.tv_title).performClick();
        Activity search = AppHost.run(main, 300);
        assertEquals(OceanSearchActivity.class, search.getClass());
        View row = ((LinearLayout) search.findViewById(R.id.ll_add_route_content)).getChildAt(0);
        ((EditText) row.findViewById(R.id.et_route_lat)).setText("30.5");
        ((EditText) row.findViewById(R.id.et_route_lng)).setText("125.25");
        row.findViewById(R.id.btn_single_point_search).performClick();
        // A single point search closes the search screen at once and switches the tab to
        // single-point mode.
        assertTrue(search.isFinishing());
        assertTrue(tab.findViewById(R.id.iv_single_point).isSelected());
        assertTrue(requests.toString(), waitFor(() -> request("local/pointdata/", "lat=30.5", "lng=125.25") != null));
        // the time panel shows the base time as "15日08时", and the point is asked for that day and hour
        String shown = text(tab, R.id.tv_date);
        assertTrue(shown, shown.matches("\\d\\d日\\d\\d时"));
        // "15日08时" gives day "15" from characters 0–1 and hour "08" from characters 3–4. The
        // request must carry these, and not the answer's 2017 year.
        assertNotNull(shown + " " + requests, request("local/pointdata/", "day=" + shown.substring(0, 2), "hour=" + shown.substring(3, 5)));
        assertNull(request("local/pointdata/", "year=2017"));
        // several points: the cross-section of the path opens between its first and last point
        answer("hycom/spaceprofiledata", "{\"status_code\":0,\"time\":\"201709262300_003\",\"data\":{\"latlngs\":[\"30.0,125.0\",\"32.0,127.0\"],"
                + "\"profiledatas\":[{\"0\":[18.0,34.5,0.3,0.4]},{\"0\":[17.0,34.6,0.2,0.1]}]}}");
        for (int lat : new int[] {30, 40}) {
            tab.findViewById(R.id.tv_title).performClick();
            search = AppHost.run(main, 300);
            LinearLayout rows = search.findViewById(R.id.ll_add_route_content);
            for (int i = 0; i < 3; i++) {
                // Only one row exists at first. Each later row is added with ll_add, giving lat,
                // lat+1, lat+2 against longitudes 125, 126, 127.
                if (i > 0) search.findViewById(R.id.ll_add).performClick();
                AppHost.run(search, 100);
                ((EditText) rows.getChildAt(i).findViewById(R.id.et_route_lat)).setText(String.valueOf(lat + i));
                ((EditText) rows.getChildAt(i).findViewById(R.id.et_route_lng)).setText(String.valueOf(125 + i));
            }
            search.findViewById(R.id.routesearch_button).performClick();
            Activity profile = AppHost.run(main, 2000);
            // each path is asked for, not the first answer reopened
            assertTrue(requests.toString(), request("hycom/spaceprofiledata", "lat=" + lat + ".0") != null);
            assertEquals(OceanMultiPointActivity.class, profile.getClass());
            assertEquals(lat + ".00°N  125.00°E", text(profile.getWindow().getDecorView(), R.id.tv_start_latlng));
            // The end label uses the last typed point, e.g. 42.00°N 127.00°E for lat 40, even
            // though the answer ends at 32,127.
            assertEquals((lat + 2) + ".00°N  127.00°E", text(profile.getWindow().getDecorView(), R.id.tv_end_latlng));
            profile.finish();
            // Finishing the profile must return to the main host, ready for the next loop pass.
            assertEquals(main, AppHost.run(profile, 300));
        }
    }
}
