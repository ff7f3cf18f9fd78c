/*
 * Robolectric tests host the ocean fragment in a bare FragmentActivity and drive its map layers
 * through button clicks and touches on the map view. A MockWebServer dispatcher records every
 * request as "request line|body" and answers from regex patterns, which each test registers before
 * the click that sends the request; unmatched requests get 404. Assertions read the recorded
 * requests, colours drawn at projected map points, overlay counts pulled from the map by
 * reflection, toasts, dialogs and the intents the fragment starts. The test thread and the server
 * thread share the answers map and the request list, so both are used under a lock.
 */
package com.example.testandroid.androidapp.ocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.fragment.main.FragmentOcean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The ocean tab's map layers, each from its button, with the data service answered by a MockWebServer proxy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OceanTabTest {
    /**
     * A 3 by 3 grid over 28–32N, 120–126E whose rows all hold 90, 180 and 270; one body can serve
     * several area-data elements, which then come back identical.
     */
    private static final String GRID = "{\"status_code\":\"0\",\"time\":\"201806290000_003\",\"data\":{\"slat\":28,\"elat\":32,\"slng\":120,\"elng\":126,"
            + "\"colNum\":3,\"rowNum\":3,\"delta\":2,\"vals\":[[90,180,270],[90,180,270],[90,180,270]]}}";
    /**
     * One isoline along latitude 30 from 120E to 134E: the lat array is 30 plus fourteen repeats
     * and the lng array is rangeClosed(120, 134), so both hold 15 values and pair up point by
     * point. It is drawn blue with width 2, so the point 30N 123E is expected to take the line's
     * colour.
     */
    private static final String LINE = "{\"status_code\":0,\"time\":\"201806290000_003\",\"data\":{\"lineNum\":1,\"lines\":[{\"lat\":[30"
            + ",30".repeat(14) + "],\"lng\":[" + IntStream.rangeClosed(120, 134).mapToObj(String::valueOf).collect(Collectors.joining(","))
            + "],\"lineColor\":{\"r\":0,\"g\":0,\"b\":255,\"alpha\":255},\"ctype\":\"H\",\"clat\":31,\"clng\":123,\"val\":1012,\"lineWidth\":2}]}}";
    /**
     * Insertion order decides which pattern wins when several match. Putting a pattern again
     * replaces its answer but keeps its place, and the late-answer test relies on that.
     */
    private final Map<String, MockResponse> answers = new LinkedHashMap<>();
    /**
     * The server thread appends while the test thread reads; iterating still needs the explicit
     * lock taken in request().
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private MockWebServer server;
    private FragmentActivity activity;
    private FragmentOcean ocean;
    private MapView mapView;
    private AMap map;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        server = AppHost.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // readUtf8 consumes the body, so the key is built once and then used both for
                // recording and for matching.
                String key = request.getRequestLine() + "|" + request.getBody().readUtf8();
                requests.add(key);
                synchronized (answers) {
                    for (Map.Entry<String, MockResponse> e : answers.entrySet()) {
                        // Each pattern is wrapped in "(?s).*" on both sides, so it matches
                        // anywhere in the key, even across newlines in a body. Patterns are
                        // regexes, so a dot in a host name matches any character, and a short
                        // element name also matches longer ones that start with it.
                        if (key.matches("(?s).*" + e.getKey() + ".*")) return e.getValue();
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The screenshot test writes into the external files directory, which needs mounted
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ocean = new FragmentOcean();
        // commitNow runs the transaction at once, so the fragment's views, including the map view,
        // exist for the lookup that follows.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ocean).commitNow();
        mapView = activity.findViewById(R.id.mapView_ocean);
        map = mapView.getMap();
        AppHost.settle(300);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopServing(server);
    }

    /**
     * The dispatcher looks answers up when a request arrives, so they must be registered before
     * the click or touch that sends it.
     */
    private void answer(String pattern, String body) {
        synchronized (answers) {
            answers.put(pattern, new MockResponse().setBody(body));
        }
    }

    /**
     * A 16 by 16 PNG of one opaque colour, so any map pixel drawn from such a tile reads back
     * exactly that colour.
     */
    private void answerPng(String pattern, int color) {
        Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        synchronized (answers) {
            answers.put(pattern, new MockResponse().setBody(new Buffer().write(out.toByteArray())));
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        AppHost.settle(1500);
    }

    /**
     * Returns the first recorded key that matches the regex pattern, or null, which assertNotNull
     * then reports together with the full request list.
     */
    private String request(String pattern) {
        synchronized (requests) {
            for (String r : requests) if (r.matches("(?s).*" + pattern + ".*")) return r;
        }
        return null;
    }

    /**
     * Reads the map's private "overlays" list by reflection and counts the entries that are
     * instances of type, subclasses included. The count covers every overlay on the map, not just
     * those the last click added.
     */
    private int count(Class<?> type) throws Exception {
        Field f = AMap.class.getDeclaredField("overlays");
        f.setAccessible(true);
        int n = 0;
        for (Object o : (List<?>) f.get(map)) if (type.isInstance(o)) n++;
        return n;
    }

    /**
     * The geographic point is projected to view pixels first, so the gesture follows the map's
     * current camera. Sharing one down time makes consecutive events part of one gesture.
     */
    private void touch(int action, LatLng at, long down) {
        Point p = map.getProjection().toScreenLocation(at);
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, p.x, p.y, 0));
    }

    /**
     * DOWN and UP fall at the same point with the same down time and no move between them.
     */
    private void tap(LatLng at) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, at, down);
        touch(MotionEvent.ACTION_UP, at, down);
        AppHost.settle(1500);
    }

    /** The next activity the app started, past the system's permission requests. */
    private Intent started() {
        Intent intent;
        // Intents with no component that are not a chooser are skipped; the loop returns null once
        // the queue is empty.
        do intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null && !Intent.ACTION_CHOOSER.equals(intent.getAction()));
        return intent;
    }

    /**
     * Renders the whole map view into a fresh bitmap and reads the colour at the view pixel of the
     * given point.
     */
    private int pixel(LatLng at) {
        Bitmap b = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(b));
        Point p = map.getProjection().toScreenLocation(at);
        return b.getPixel(p.x, p.y);
    }

    @Test
    public void seaChartTilesComeFromTheTileService() {
        answerPng("tiles.example/app/ocean/", 0xFF0000FF);
        // This first draw only gets the tile requests going; its colour is discarded, and the
        // second draw after the wait reads the loaded tile.
        pixel(new LatLng(31, 121));
        AppHost.settle(1500);
        // The tile path must have the form coast/all/5/5_<n>_<n>.png. The answer pattern is a
        // prefix of it, so every such tile gets the blue PNG.
        assertNotNull(requests.toString(), request("http://tiles.example/app/ocean/coast/all/5/5_\\d+_\\d+\\.png"));
        assertEquals(0xFF0000FF, pixel(new LatLng(31, 121)));
    }

    @Test
    public void pointForecastMarkerShowsItsWindowAndOpensTheDetailScreen() {
        // The last two values, 3.0 and 4.0, give the shown speed 5.0 as sqrt(3² + 4²). The suffix
        // _003 moves hour 00 to the 03 hour shown.
        answer("local/pointdata/", "{\"status_code\":0,\"time\":\"201806290000_003\",\"data\":{\"1\":[0,0,0,0,0,0,0,0,3.0,4.0]}}");
        click(R.id.iv_single_point);
        // With no point chosen yet, the forecast asks for latitude 35, which the opened screen
        // later receives.
        assertNotNull(requests.toString(), request("local/pointdata/.*lat=35"));
        TextView speed = mapView.findViewById(R.id.tv_ws);
        assertTrue(speed.getText().toString(), speed.getText().toString().endsWith("5.0米/秒"));
        assertEquals("06月29日03时", ((TextView) mapView.findViewById(R.id.tv_time)).getText().toString());
        // The marker's info window is the map view's last child.
        View window = mapView.getChildAt(mapView.getChildCount() - 1);
        window.performClick();
        Intent intent = started();
        assertEquals("com.example.testandroid.androidapp.activity.OceanSinglePointAndStatisticalActivity", intent.getComponent().getClassName());
        // The extra keyed "lng" carries the latitude 35, and "long" carries the longitude 123.
        assertEquals(35.0, intent.getDoubleExtra("lng", 0), 1e-9);
        assertEquals(123.0, intent.getDoubleExtra("long", 0), 1e-9);

        // the pencil opens the coordinate dialog: a latitude out of range is refused with its message
        mapView.findViewById(R.id.iv_edit).performClick();
        // getRootView from a known dialog view gives a root from which all six coordinate fields
        // can be found.
        View dialog = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_confirm).getRootView();
        // The wrong set has a latitude of 95 degrees. The right set is 20°30′0″ = 20 + 30/60 =
        // 20.5 and 125°15′36″ = 125 + 15/60 + 36/3600 = 125.26.
        String[] wrong = {"95", "0", "0", "125", "0", "0"}, right = {"20", "30", "0", "125", "15", "36"};
        int[] ids = {R.id.et_route_lat_degree, R.id.et_route_lat_minute, R.id.et_route_lat_second,
                R.id.et_route_lng_degree, R.id.et_route_lng_minute, R.id.et_route_lng_second};
        for (int i = 0; i < 6; i++) ((EditText) dialog.findViewById(ids[i])).setText(wrong[i]);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("纬度范围不正确", ShadowToast.getTextOfLatestToast());
        // The refused dialog stays open, so the same fields are overwritten with the valid values.
        for (int i = 0; i < 6; i++) ((EditText) dialog.findViewById(ids[i])).setText(right[i]);
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppHost.settle(1500);
        intent = started();
        assertEquals(20.5, intent.getDoubleExtra("lng", 0), 1e-4);
        assertEquals(125.26, intent.getDoubleExtra("long", 0), 1e-4);
        // The typed point also triggers a fresh point request at its latitude.
        assertNotNull(request("local/pointdata/.*lat=20.5"));
    }

    @Test
    public void longPressAndDragOpensTheCrossSection() {
        // Two path points and no profile data are enough for the screen to open with a profile
        // extra.
        answer("hy1Suo/spaceprofiledata/", "{\"status_code\":0,\"time\":\"2018062900\",\"data\":{\"latlngs\":[\"30,121\",\"30,124\"],\"profiledatas\":[]}}");
        click(R.id.iv_multi_point);
        // a pan first: the finger drags 28N 123.75E to the middle of the map
        long down = SystemClock.uptimeMillis();
        // MOVE and UP use the down time as their event time and land at the view centre, so the
        // gesture pans the map rather than pressing it.
        touch(MotionEvent.ACTION_DOWN, new LatLng(28, 123.75), down);
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, action, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        }
        AppHost.settle(300);
        down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, new LatLng(30, 121), down);
        // The pause between DOWN and MOVE makes the press a long press. The MOVE drags it and the
        // UP at 26N 126.5E ends it.
        AppHost.settle(800);
        touch(MotionEvent.ACTION_MOVE, new LatLng(28, 124), down);
        touch(MotionEvent.ACTION_UP, new LatLng(26, 126.5), down);
        AppHost.settle(1500);
        // The request must hold the press point (30, 121) and the release point (26, 126.5), not
        // the intermediate move point.
        AppHost.assertEnds(request("hy1Suo/spaceprofiledata/"), 30, 26, 121, 126.5);
        Intent intent = started();
        assertEquals("com.example.testandroid.androidapp.activity.OceanMultiPointActivity", intent.getComponent().getClassName());
        assertNotNull(intent.getSerializableExtra("profile"));
    }

    @Test
    public void historicalTyphoonsAskByTheYearPicked() {
        answer("original/getOriginalTyphoons", "{\"status_code\":0,\"data\":[]}");
        click(R.id.iv_typhoon_history);
        ListView years = activity.findViewById(R.id.lv_typhoon_year);
        assertEquals(View.VISIBLE, years.getVisibility());
        // Opening the list loads year 2016 at once. Item 3 asks for 2013, so positions count down
        // one year each from 2016.
        assertNotNull(request("getOriginalTyphoons.*year=2016"));
        // The adapter's own view at position 3 is passed, with position and id both 3.
        years.performItemClick(years.getAdapter().getView(3, null, years), 3, 3);
        AppHost.settle(1500);
        assertNotNull(request("getOriginalTyphoons.*year=2013"));
    }

    @Test
    public void seaTemperatureFieldDrawsItsTilesAndPlaysTheTimeline() {
        // A single 1 by 1 tile covers 28–34N, 118–126E, so 31N 122E falls inside it. The listed
        // file name is requested with ".mkt" appended, which the PNG pattern below expects.
        answer("hy1Suo/img/", "{\"status_code\":0,\"time\":\"201806290000_003\",\"data\":{\"row\":1,\"col\":1,\"slat\":\"28\",\"elat\":\"34\","
                + "\"slng\":\"118\",\"elng\":\"126\",\"width\":16,\"height\":16,\"url\":\"img/tt/\",\"files\":[\"tt_0_0.png\"]}}");
        answerPng("img/tt/tt_0_0.png.mkt", 0xFFFF0000);
        click(R.id.iv_temp);
        // The layer starts at depth 1; the 20 button switches the request to depth=20.
        assertNotNull(request("hy1Suo/img/.*depth=1"));
        assertEquals(0xFFFF0000, pixel(new LatLng(31, 122)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.photo_iv).getVisibility());
        click(R.id.lbv_20);
        assertNotNull(request("hy1Suo/img/.*depth=20"));
        // Playing the timeline steps the seek bar to 1 and loads the next time, so new requests
        // must follow.
        int before = requests.size();
        activity.findViewById(R.id.iv_play).performClick();
        AppHost.settle(1700);
        assertEquals(1, ((SeekBar) activity.findViewById(R.id.sb_vti)).getProgress());
        assertTrue(requests.size() > before);
    }

    @Test
    public void waveIconsPressureAndWaveHeightIsolines() throws Exception {
        // "elem=mw" matches both "elem=mwd" and "elem=mwh", so GRID answers the direction and the
        // height request alike.
        answer("hy1Suo/areadata/.*elem=mw", GRID);
        answer("gfs/isolinedata.*elem=PR", LINE);
        answer("wavewatch/isolinedata.*elem=WH", LINE);
        click(R.id.iv_wave);
        assertNotNull(request("elem=mwd"));
        assertNotNull(request("elem=mwh"));
        int icons = count(com.amap.api.maps.model.Marker.class);
        assertTrue("wave icons " + icons, icons > 0);
        click(R.id.iv_pr);
        // The pressure isoline adds a polyline, and markers are still present alongside it.
        assertTrue(count(com.amap.api.maps.model.Polyline.class) > 0);
        assertTrue(count(com.amap.api.maps.model.Marker.class) > 0);
        click(R.id.iv_u);
        assertNotNull(request("wavewatch/isolinedata.*elem=WH"));
        // More than one polyline is expected, because the pressure line stays while the
        // wave-height line is added.
        assertTrue(count(com.amap.api.maps.model.Polyline.class) > 1);
    }

    @Test
    public void waveHeightIsolinesOfAnEarlierTimeArrivingLateAreDropped() {
        String red = LINE.replace("\"r\":0,\"g\":0,\"b\":255", "\"r\":255,\"g\":0,\"b\":0");
        synchronized (answers) {
            // answer() cannot delay a response, so the delayed blue answer is put directly; it
            // holds the first response back 1.5 s.
            answers.put("wavewatch/isolinedata.*elem=WH", new MockResponse().setBody(LINE).setBodyDelay(1500, TimeUnit.MILLISECONDS));
        }
        // Only 200 ms pass here, so the blue answer is still pending when the time steps on.
        activity.findViewById(R.id.iv_u).performClick();
        AppHost.settle(200);
        assertNotNull(requests.toString(), request("wavewatch/isolinedata.*elem=WH"));
        // the time steps on before the first (blue) answer comes; the next time's lines are red
        answer("wavewatch/isolinedata.*elem=WH", red);
        click(R.id.btn_time_right);
        AppHost.settle(3000);
        // After 3 s both answers have arrived, blue last. Red at 30N 123E shows that the late
        // answer for the earlier time was not drawn.
        assertEquals(0xFFFF0000, pixel(new LatLng(30, 123)));
        // back and on again: the later time comes from the cache, still red
        click(R.id.btn_time_left);
        // No new answer is registered; the red line for the later time must come back from the
        // cache.
        click(R.id.btn_time_right);
        assertEquals(0xFFFF0000, pixel(new LatLng(30, 123)));
    }

    @Test
    public void windBarbsComeFromDirectionAndSpeedGrids() throws Exception {
        // "elem=w" matches both "elem=wd" and "elem=ws", so direction and speed come from the same
        // grid.
        answer("hy1Suo/areadata.*elem=w", GRID);
        click(R.id.iv_barb);
        assertNotNull(request("elem=wd"));
        assertNotNull(request("elem=ws"));
        assertTrue(count(com.amap.api.maps.model.Marker.class) > 0);
    }

    @Test
    public void buoyTrackPointOpensItsProfile() throws Exception {
        // One buoy, cid 69999, at 30N 124E. Its track answer holds two points, the second at 32N
        // 126E.
        answer("gtspp/pointdata", "{\"status_code\":0,\"data\":{\"297152\":{\"cid\":\"69999\",\"lat\":30,\"lng\":124}}}");
        answer("getOriginalGtsppBuoy.*cid=69999", "{\"status_code\":0,\"data\":[{\"lat\":30,\"lng\":124,\"date\":\"2013032212\","
                + "\"depthdata\":[{\"depth\":0,\"temp\":22.5,\"salt\":34.4}]},{\"lat\":32,\"lng\":126,\"date\":\"2013032312\",\"depthdata\":[]}]}");
        // The baseline counts markers already on the map, so exactly one buoy marker must be
        // added.
        int markers = count(com.amap.api.maps.model.Marker.class);
        click(R.id.iv_gtspp);
        assertEquals(markers + 1, count(com.amap.api.maps.model.Marker.class));
        // Tapping the buoy draws its track; tapping the track's second point then opens the
        // profile screen.
        tap(new LatLng(30, 124));
        assertEquals(1, count(com.amap.api.maps.model.Polyline.class));
        tap(new LatLng(32, 126));
        Intent intent = started();
        assertEquals("com.example.testandroid.androidapp.activity.GtsppActivity", intent.getComponent().getClassName());
        assertNotNull(intent.getSerializableExtra("buoy"));
    }

    @Test
    public void anotherBuoysTrackReplacesTheFirst() throws Exception {
        // Two buoys, each answered with its own two-point track.
        answer("gtspp/pointdata", "{\"status_code\":0,\"data\":{\"1\":{\"cid\":\"69999\",\"lat\":30,\"lng\":124},\"2\":{\"cid\":\"70001\",\"lat\":30,\"lng\":126}}}");
        answer("getOriginalGtsppBuoy.*cid=69999", "{\"status_code\":0,\"data\":[{\"lat\":30,\"lng\":124,\"depthdata\":[]},{\"lat\":32,\"lng\":126,\"depthdata\":[]}]}");
        answer("getOriginalGtsppBuoy.*cid=70001", "{\"status_code\":0,\"data\":[{\"lat\":30,\"lng\":126,\"depthdata\":[]},{\"lat\":28,\"lng\":127,\"depthdata\":[]}]}");
        click(R.id.iv_gtspp);
        tap(new LatLng(30, 124));
        tap(new LatLng(30, 126));
        assertNotNull(request("getOriginalGtsppBuoy.*cid=70001"));
        // After the second buoy's track loads, exactly one polyline remains.
        assertEquals(1, count(com.amap.api.maps.model.Polyline.class));
    }

    @Test
    public void seaAreaTapOpensTheCoastalForecast() {
        click(R.id.iv_sea_area);
        tap(new LatLng(30, 124));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("OceanAreaPredictFragment"));
        // No answer is registered for this request, so it gets 404; the fragment is still expected
        // to be added.
        assertNotNull(requests.toString(), request("CoastRegionFC/info"));
    }

    @Test
    public void screenshotFaxMapTypeAndClear() throws Exception {
        click(R.id.btn_screen_shot);
        // The capture must be exactly one file under the external "screenshot" directory, followed
        // by a chooser intent.
        File[] shots = activity.getExternalFilesDir("screenshot").listFiles();
        assertEquals(1, shots.length);
        Intent share = started();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        click(R.id.iv_nmefc);
        Intent fax = started();
        assertEquals("com.example.testandroid.androidapp.activity.FaxmapActivity", fax.getComponent().getClassName());
        assertEquals("nmefc", fax.getStringExtra("data"));
        // The map type before the toggle, compared afterwards.
        int type = map.getMapType();
        click(R.id.iv_change_map);
        assertTrue(map.getMapType() != type);
        // Selecting the single-point tool first gives clear something to undo: its marker and the
        // button's selected state.
        click(R.id.iv_single_point);
        click(R.id.iv_clear);
        assertEquals(0, count(com.amap.api.maps.model.Marker.class));
        assertTrue(!activity.findViewById(R.id.iv_single_point).isSelected());
    }
}
