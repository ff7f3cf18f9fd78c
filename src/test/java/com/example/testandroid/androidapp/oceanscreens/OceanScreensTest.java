/*
 * Robolectric tests for the ocean detail screens, built with buildActivity and, where a screen
 * needs it, an Intent carrying a point or a model object. The screens covered are point forecast
 * and statistics, cross-section, coordinate search, buoy profile, offline download and several
 * with no opener. A MockWebServer dispatcher records "request line body" plus any Range header and
 * answers from the first map key found in that text. The answer can be a String body, a prepared
 * MockResponse, or raw bytes served from a byte offset and throttled. The test registers itself on
 * the default EventBus to collect the points the search screen posts, and static helpers build
 * JSON fixtures of three-hourly times, per-depth profiles and twelve months of statistics.
 */
package com.example.testandroid.androidapp.oceanscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.GtsppActivity;
import com.example.testandroid.androidapp.activity.OceanDataDownloadActivity;
import com.example.testandroid.androidapp.activity.OceanMultiPointActivity;
import com.example.testandroid.androidapp.activity.OceanSearchActivity;
import com.example.testandroid.androidapp.activity.OceanSinglePointActivity;
import com.example.testandroid.androidapp.activity.OceanSinglePointAndStatisticalActivity;
import com.example.testandroid.androidapp.activity.OnceanSinglePointStatisticalActivity;
import com.example.testandroid.androidapp.activity.OnceanSinglepointTwoDistanceActivity;
import com.example.testandroid.androidapp.data.EventOceanPoint;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.dialog.CustomDialogFragment;
import com.example.testandroid.androidapp.dialog.ProfileDialogFragment;
import com.example.testandroid.androidapp.http.AppConfig;
import com.example.testandroid.androidapp.model.BuoyTraceData;
import com.example.testandroid.androidapp.model.HycomeProfile;
import com.example.testandroid.androidapp.utils.OfflineMapDir;
import com.example.testandroid.androidapp.view.OfflineOceanZipView;
import com.example.testandroid.androidapp.view.seekBarView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.afinal.simplecache.ACache;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class OceanScreensTest {
    MockWebServer server;
    /**
     * Arrival order is kept and tests index into it: requests.get(0) is the first load and
     * requests.get(1) the resumed download.
     */
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Answers by a piece of "URL form-body"; the first match wins. */
    final Map<String, Object> answers = new LinkedHashMap<>();
    /**
     * Filled by onPoint in posting order.
     */
    final List<EventOceanPoint> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        server = AppHost.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The request line and form body are joined with a space, so a key such as
                // "table=WDWS_FEQ" can match either the query string or the body.
                String key = request.getRequestLine() + " " + request.getBody().readUtf8();
                String range = request.getHeader("Range");
                // The Range header goes into the recorded entry only, which lets the download test
                // find the resumed request.
                requests.add(key + (range == null ? "" : " " + range));
                for (Map.Entry<String, Object> e : answers.entrySet()) {
                    if (!key.contains(e.getKey())) continue;
                    // Keys are plain substrings, not regexes. A String value becomes a body, and a
                    // MockResponse, used for delays, is returned as it is.
                    if (e.getValue() instanceof String) return new MockResponse().setBody((String) e.getValue());
                    if (e.getValue() instanceof MockResponse) return (MockResponse) e.getValue();
                    // Any value that is neither a String nor a MockResponse is taken as a byte
                    // array.
                    byte[] b = (byte[]) e.getValue();
                    // All non-digits are stripped from the header, so "bytes=65536-" gives offset
                    // 65536.
                    int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
                    // A ranged request gets 206 and the bytes from the offset on. Throttling to
                    // 8192 bytes per 40 ms makes the roughly 200 KB test archive take about a
                    // second, long enough to pause it partway.
                    return new MockResponse().setResponseCode(range == null ? 200 : 206)
                            .setBody(new Buffer().write(Arrays.copyOfRange(b, from, b.length))).throttleBody(8192, 40, java.util.concurrent.TimeUnit.MILLISECONDS);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Registering needs the @Subscribe method below. Unregistering in tearDown keeps later
        // instances from receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // lets ButterKnife's click debouncer re-enable itself before the next test
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        AppHost.stopServing(server);
    }

    @Subscribe
    public void onPoint(EventOceanPoint event) {
        events.add(event);
    }

    /** A user's tap: the click, then the main looper runs what it posted. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getDeclaredField sees only one class, so the search walks up the superclasses until it finds
     * the field. Private fields of views and fragments are read this way, and primitive values
     * come back boxed.
     */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Eight times per day as "201801DDHH": the day is 17 + i/8 and the hour 2 + 3·(i mod 8), so
     * hours run 02, 05 … 23. For example, i = 9 gives day 18, hour 05. Five days give 40 entries,
     * days 17 to 21.
     */
    private static String times(int days) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < days * 8; i++) sb.append(i > 0 ? "," : "").append(String.format("\"201801%02d%02d\"", 17 + i / 8, 2 + 3 * (i % 8)));
        return sb.toString();
    }

    /** Forecast profiles under the service's depth keys ("0" .. "100"): every depth list holds temperature 18, salinity 34.5, current 0.3/0.4, wave direction 90, wave height 1.5, wind 3/4. */
    private static String profiles(int days) {
        String list = "[18.0,34.5,0.3,0.4,90,0,1.5,0,3,4]";
        StringBuilder sb = new StringBuilder("{\"status_code\":\"0\",\"data\":{\"times\":[" + times(days) + "],\"profiledatas\":[");
        for (int i = 0; i < days * 8; i++) {
            sb.append(i > 0 ? "," : "").append("{");
            // Thirteen keys take a trailing comma and "100" is appended last without one, so each
            // hour holds fourteen depths.
            for (String k : new String[]{"0", "1", "2", "4", "6", "8", "10", "15", "20", "30", "40", "50", "70"}) sb.append("\"").append(k).append("\":").append(list).append(",");
            sb.append("\"100\":").append(list).append("}");
        }
        return sb.append("]}}").toString();
    }

    /**
     * Twelve months keyed "0" to "11", with avg 10 + m and max 20 + m, so month 0 holds 10 and 20.
     * The two series give 24 chart entries in all.
     */
    private static String months(String avg, String max) {
        StringBuilder sb = new StringBuilder("{\"status_code\":0,\"data\":{");
        for (int m = 0; m < 12; m++) sb.append(m > 0 ? "," : "").append("\"").append(m).append("\":{\"").append(avg).append("\":").append(10 + m).append(",\"").append(max).append("\":").append(20 + m).append("}");
        return sb.append("}}").toString();
    }

    /**
     * The extra keyed "lng" carries the latitude 30.5 and "long" the longitude 125.0; requests
     * then show lat=30.5 and lng=125.0.
     */
    private Intent point(Class<?> type) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type).putExtra("lng", 30.5).putExtra("long", 125.0);
    }

    @Test
    public void pointForecastTabFillsTheDayStripHourlyListAndSeekBar() throws Exception {
        // The double slash is part of the key, so the requested URL must contain it. The single
        // value 18.46 is expected to be shown as 18.5.
        answers.put("gfs//pointtimeselemdata", "{\"status_code\":0,\"data\":{\"2018011702\":18.46}}");
        answers.put("hy1Suo/timeprofiledata", profiles(5));
        ActivityController<OceanSinglePointAndStatisticalActivity> screen = Robolectric.buildActivity(OceanSinglePointAndStatisticalActivity.class, point(OceanSinglePointAndStatisticalActivity.class));
        Activity a = screen.setup().get();
        AppHost.settle(2000);
        List<String> texts = AppHost.visibleTexts(a);
        // 5.0 is the wind speed sqrt(3² + 4²), while 1.5, 34.5 and 18.0 come straight from every
        // profile list. 17 and 21 are the first and last of the five days.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("17", "21", "周三", "5.0", "1.5", "34.5", "18.0", "18.5", "17号")));
        // 40 positions = 5 days × 8 times.
        assertEquals(40, field(a.findViewById(R.id.seekbarview), "count"));
        assertTrue(requests.toString(), requests.get(0).contains("lat=30.5") && requests.get(0).contains("lng=125.0"));
        // Exactly two requests: the point value and the profiles.
        assertEquals(2, requests.size());
        // the wave choice shows the wave height in the compass circle
        click(a.findViewById(R.id.imagenocheck));
        assertEquals("1.5m", field(a.findViewById(R.id.circleview), "centerText"));
        // a rotation re-creates the screen with its point tab, which asks for the same point again
        requests.clear();
        a = screen.recreate().get();
        AppHost.settle(2000);
        assertTrue(requests.toString(), requests.get(0).contains("lat=30.5"));
        assertTrue(AppHost.visibleTexts(a).toString(), AppHost.visibleTexts(a).contains("17号"));
        // an answer of one day (eight profiles) fills the tab; its second hour's wind has u = 0, v = 4 (from the south,
        // 180 as u -> 0 in the atan branch), its third's u = 0, v = -4 (from the north, 360)
        String[] hours = profiles(1).split("\\},\\{");
        hours[1] = hours[1].replace(",3,4]", ",0,4]");
        hours[2] = hours[2].replace(",3,4]", ",0,-4]");
        answers.put("hy1Suo/timeprofiledata", String.join("},{", hours));
        // the point answer comes after the profiles, so the day strip is filled twice: its one day is named once
        answers.put("gfs//pointtimeselemdata", new MockResponse().setBody("{\"status_code\":0,\"data\":{\"2018011702\":18.46}}").setBodyDelay(500, java.util.concurrent.TimeUnit.MILLISECONDS));
        a = Robolectric.buildActivity(OceanSinglePointAndStatisticalActivity.class, point(OceanSinglePointAndStatisticalActivity.class)).setup().get();
        AppHost.settle(2000);
        // 4.0 is the speed of the second and third hours, where u = 0 and v = ±4.
        assertTrue(AppHost.visibleTexts(a).toString(), AppHost.visibleTexts(a).containsAll(Arrays.asList("5.0", "4.0", "17")));
        assertEquals("--", ((TextView) a.findViewById(R.id.textview_two)).getText().toString());
        RecyclerView rows = a.findViewById(R.id.rv);
        // Adapter positions 1 and 2 are the second and third hours rewritten above.
        assertEquals(180, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageview_fx).getRotation(), 0.01);
        assertEquals(360, rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageview_fx).getRotation(), 0.01);
        // with the hy1Suo source off the tab also asks wave-watch, whose answer without data is told
        answers.put("hycom/timeprofiledata", profiles(5));
        answers.put("wavewatch/timeprofiledata", "{\"status_code\":1,\"status_msg\":\"no data\"}");
        // The flag is off only while setup sends the requests, and it is set back before the wait.
        AppConfig.updateEnabled = false;
        Robolectric.buildActivity(OceanSinglePointAndStatisticalActivity.class, point(OceanSinglePointAndStatisticalActivity.class)).setup();
        AppConfig.updateEnabled = true;
        AppHost.settle(2000);
        // The wave-watch answer has status_code 1 with a message, and the screen must show its
        // no-data toast.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statisticsTabDrawsWindRoseGaleTextsAndChartAndReloadsTheWheelMonth() throws Exception {
        // Eight direction frequencies, the largest being 20 for "fe". The radar must list E first
        // and end with a maximum of 30.
        answers.put("table=WDWS_FEQ", "{\"status_code\":0,\"data\":{\"fe\":20,\"fse\":4,\"fs\":5,\"fsw\":9,\"fw\":3,\"fnw\":1,\"fn\":10,\"fne\":7}}");
        // maxws 24.5 is expected verbatim in the maximum text, and avgws 3.25 as 3.2%.
        answers.put("table=WS_LEV_FEQ", "{\"status_code\":0,\"data\":{\"maxws\":24.5,\"avgws\":3.25}}");
        answers.put("table=AT_MEDIAN", months("avgat", "maxat"));
        answers.put("table=WH_LEV_FEQ", months("avgwh", "maxwh"));
        ActivityController<OceanSinglePointAndStatisticalActivity> screen = Robolectric.buildActivity(OceanSinglePointAndStatisticalActivity.class, point(OceanSinglePointAndStatisticalActivity.class));
        OceanSinglePointAndStatisticalActivity a = screen.setup().get();
        click(a.findViewById(R.id.relativalayout_statistics));
        AppHost.settle(2000);
        List<String> texts = AppHost.visibleTexts(a);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("本月最大风速  24.5(m/s)", "大风出现的频率  3.2%")));
        List<?> spokes = (List<?>) field(a.findViewById(R.id.radarview), "elements");
        assertEquals(8, spokes.size());
        // the spokes are named by their directions, with no figures the answer doesn't hold
        assertEquals("E", ((com.example.testandroid.androidapp.data.ElementBean) spokes.get(0)).getTitle());
        assertEquals(30, field(a.findViewById(R.id.radarview), "maxValue"));
        Object data = field(a.findViewById(R.id.fanchat), "mData");
        // 24 entries: 12 months, each with an average and a maximum.
        assertEquals(24, ((com.github.mikephil.charting.data.LineData) data).getEntryCount());
        click(a.findViewById(R.id.ralativelayoutDensity));
        AppHost.settle(1000);
        // The density choice reloads from the wave-height table, and the last request must carry
        // fourth=SW.
        assertTrue(requests.toString(), requests.get(requests.size() - 1).contains("table=WH_LEV_FEQ") && requests.get(requests.size() - 1).contains("fourth=SW"));
        // month from the wheel: OK without scrolling takes the first month
        click(a.findViewById(R.id.mouth));
        android.support.v4.app.Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fargment_coment);
        PopupWindow popup = (PopupWindow) field(f, "popupWindow");
        requests.clear();
        // The month popup is a private field of the fragment in fargment_coment.
        click(popup.getContentView().findViewById(R.id.tv_ok));
        AppHost.settle(1000);
        assertEquals("一月", ((TextView) a.findViewById(R.id.mouth)).getText().toString());
        // The regex requires month=1 to be followed by & or the end, so month=10, 11 or 12 would
        // not pass.
        assertTrue(requests.toString(), requests.get(0).matches(".*month=1(&.*|$)"));
        // The list was cleared just before OK, so exactly two requests follow the month change.
        assertEquals(2, requests.size());
        // a rotation re-creates the screen with the statistics tab in it (it comes back on the forecast tab)
        a = screen.recreate().get();
        click(a.findViewById(R.id.relativalayout_statistics));
        AppHost.settle(1000);
        assertTrue(AppHost.visibleTexts(a).toString(), AppHost.visibleTexts(a).contains("本月最大风速  24.5(m/s)"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void statisticsWindRoseSpreadsOverItsView() throws Exception {
        answers.put("table=WDWS_FEQ", "{\"status_code\":0,\"data\":{\"fe\":20,\"fse\":4,\"fs\":5,\"fsw\":9,\"fw\":3,\"fnw\":1,\"fn\":10,\"fne\":7}}");
        OceanSinglePointAndStatisticalActivity a = Robolectric.buildActivity(OceanSinglePointAndStatisticalActivity.class, point(OceanSinglePointAndStatisticalActivity.class)).setup().get();
        click(a.findViewById(R.id.relativalayout_statistics));
        AppHost.settle(2000);
        View radar = a.findViewById(R.id.radarview);
        // Native graphics mode makes the view really rasterize, so its pixels can be inspected.
        Bitmap b = Bitmap.createBitmap(radar.getWidth(), radar.getHeight(), Bitmap.Config.ARGB_8888);
        radar.draw(new Canvas(b));
        // the east spoke and rings reach well right of the centre (the labels sit left of it)
        int drawn = 0;
        // Scans the middle row from 60 px right of the centre to the right edge, counting pixels
        // that are not fully transparent.
        for (int x = radar.getWidth() / 2 + 60; x < radar.getWidth(); x++) {
            if (Color.alpha(b.getPixel(x, radar.getHeight() / 2)) != 0) drawn++;
        }
        assertTrue(String.valueOf(drawn), drawn > 0);
    }

    @Test
    public void crossSectionTabsSwitchTheProfileMode() throws Exception {
        HycomeProfile profile = new HycomeProfile();
        // The _024 suffix adds 24 hours, so the day 17, 08 base is shown as day 18 at 08.
        profile.time = "201801170800_024";
        profile.data = new HycomeProfile.DataBean();
        // Two path points and one depth cell are the whole fixture the screen opens with.
        profile.data.latlngs = new ArrayList<>(Arrays.asList("30.0,125.0", "31.0,126.0"));
        profile.data.profiledatas = new ArrayList<>();
        HashMap<String, ArrayList<Double>> cell = new HashMap<>();
        cell.put("0", new ArrayList<>(Arrays.asList(18.0, 34.5, 0.3, 0.4)));
        profile.data.profiledatas.add(cell);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OceanMultiPointActivity.class).putExtra("profile", profile).putExtra("startLatlng", "A").putExtra("endLatlng", "B");
        Activity a = Robolectric.buildActivity(OceanMultiPointActivity.class, i).setup().get();
        assertEquals("2018年01月18日  08时", ((TextView) a.findViewById(R.id.tv_time)).getText().toString());
        click(a.findViewById(R.id.ralativelayoutNa));
        assertEquals("盐度断面变化", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        View profileView = ((android.view.ViewGroup) a.findViewById(R.id.hsv_cs)).getChildAt(0);
        // Salinity sets the profile view's mode to 1 and velocity sets it to 2.
        assertEquals(1, field(profileView, "displayMode"));
        click(a.findViewById(R.id.ralativelayoutVelocity));
        assertEquals(2, field(profileView, "displayMode"));
    }

    /**
     * Fills the latitude and longitude fields of one coordinate row.
     */
    private static void type(View row, String lat, String lng) {
        ((EditText) row.findViewById(R.id.et_route_lat)).setText(lat);
        ((EditText) row.findViewById(R.id.et_route_lng)).setText(lng);
    }

    @Test
    public void coordinateSearchPostsOnePointOrSeveralAndKeepsHistory() throws Exception {
        OceanSearchActivity a = Robolectric.buildActivity(OceanSearchActivity.class).setup().get();
        View row = ((LinearLayout) a.findViewById(R.id.ll_add_route_content)).getChildAt(0);
        type(row, "30.5", "125.25");
        click(row.findViewById(R.id.btn_single_point_search));
        // The single-point search must post exactly one event holding the typed point and then
        // close the screen.
        assertEquals(1, events.size());
        assertEquals(125.25, events.get(0).getAllDatas().get(0).getLng(), 1e-9);
        assertTrue(a.isFinishing());

        a = Robolectric.buildActivity(OceanSearchActivity.class).setup().get();
        // The first search's point must reappear as history in a new instance.
        assertEquals(1, ((android.widget.ListView) a.findViewById(R.id.lv_history)).getAdapter().getCount());
        click(a.findViewById(R.id.ll_add));
        LinearLayout rows = a.findViewById(R.id.ll_add_route_content);
        type(rows.getChildAt(0), "30", "125");
        type(rows.getChildAt(1), "31", "126");
        click(a.findViewById(R.id.routesearch_button));
        List<SearchPointInfo.DataBean> points = events.get(1).getAllDatas();
        assertEquals(31.0, points.get(1).getLat(), 1e-9);
        // Two points are typed, so exactly two non-null entries are expected.
        assertEquals(2, points.stream().filter(p -> p != null).count());
        // The route must also be saved in the cache under this key with both points.
        Object saved = ACache.get(a).getAsObject("latlngpointForOcean");
        assertEquals(2, ((com.example.testandroid.androidapp.data.LandingPointData) saved).allDatas.size());
    }

    @Test
    public void gtsppShowsTheBuoyProfile() throws Exception {
        BuoyTraceData.BuoyTrace trace = new BuoyTraceData.BuoyTrace();
        trace.lat = 20;
        trace.lng = 130;
        trace.date = "2018-01-17 08:00";
        trace.depthdata = new ArrayList<>();
        // Three readings at depths 0, 50 and 100, with temperatures 25, 20, 15 and salinities 34,
        // 34.2, 34.4.
        for (int d = 0; d < 3; d++) {
            BuoyTraceData.BuoyTrace.DepthdataBean b = new BuoyTraceData.BuoyTrace.DepthdataBean();
            b.depth = d * 50;
            b.temp = 25 - d * 5;
            b.salt = 34 + d * 0.2;
            trace.depthdata.add(b);
        }
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GtsppActivity.class).putExtra("buoy", trace);
        Activity a = Robolectric.buildActivity(GtsppActivity.class, i).setup().get();
        assertEquals("温盐剖面图", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((List<?>) field(a.findViewById(R.id.gtsppview), "depthData")).size());
        // The rendered screen is written to a temporary file; only the title and depth count above
        // are asserted.
        AppHost.screenshot(a, File.createTempFile("gtspp", ".png"));
    }

    /** A 500 m cast has a 600 m depth axis, so its deepest temperature reading is drawn 5/6 of the way down the plot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gtsppProfileIsDrawnAgainstItsDepthAxis() throws Exception {
        BuoyTraceData.BuoyTrace trace = new BuoyTraceData.BuoyTrace();
        trace.date = "2018-01-17 08:00";
        trace.depthdata = new ArrayList<>();
        // Six readings from 0 to 500 in steps of 100, all at 8 degrees, so the temperature curve
        // runs straight down to 500.
        for (int d = 0; d <= 500; d += 100) {
            BuoyTraceData.BuoyTrace.DepthdataBean b = new BuoyTraceData.BuoyTrace.DepthdataBean();
            b.depth = d;
            b.temp = 8;
            b.salt = 35;
            trace.depthdata.add(b);
        }
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GtsppActivity.class).putExtra("buoy", trace);
        Activity a = Robolectric.buildActivity(GtsppActivity.class, i).setup().get();
        // Idling the main looper lets pending layout run before the view is measured for the
        // bitmap.
        shadowOf(Looper.getMainLooper()).idle();
        View v = a.findViewById(R.id.gtsppview);
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        int top = (int) field(v, "top");
        int bottom = (int) field(v, "bottom");
        // the temperature curve (blue) lies in the left half; its legend sits at the right
        int deepest = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth() / 2; x++) {
                int c = bitmap.getPixel(x, y);
                // A pixel counts as curve when its blue is high and exceeds its red by a margin.
                // Since rows are scanned downward, the last hit is the deepest drawn point.
                if (Color.blue(c) > 0x80 && Color.blue(c) - Color.red(c) > 0x60) deepest = y;
            }
        }
        // 500 of 600 puts the point at top + 5/6 of the plot height, within 3 px.
        assertEquals(top + 5 * (bottom - top) / 6.0, deepest, 3);
    }

    @Test
    public void offlineZipDownloadsPausesResumesAndUnzipsIntoTheOfflineFolder() throws Exception {
        // The offline folder is on external storage, which must report as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A fixed seed gives the same 200,000 bytes every run. Random bytes barely compress, so
        // the archive stays near 200 KB for the throttled download.
        byte[] tile = new byte[200_000];
        new Random(1).nextBytes(tile);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("coast/3/6/2.png"));
            zip.write(tile);
        }
        answers.put("www.ocean-download.example/app/ocean/coast_basic.zip", bytes.toByteArray());
        OceanDataDownloadActivity a = Robolectric.buildActivity(OceanDataDownloadActivity.class).setup().get();
        assertEquals(1, ((android.widget.ListView) a.findViewById(R.id.lv_offline)).getAdapter().getCount());
        OfflineOceanZipView v = a.findViewById(R.id.ocv_ocean_coast_basic);
        TextView status = v.findViewById(R.id.download_progress_status);
        // The first click starts the download and the second, 400 ms later, pauses it, leaving a
        // partial file.
        click(v);
        AppHost.settle(400);
        click(v);
        AppHost.settle(300);
        File zipFile = new File(OfflineMapDir.offlineMapPath(), "coast_basic.zip");
        long part = zipFile.length();
        // The status must start with the paused text, and the file must be partial: longer than 0
        // and shorter than the full archive.
        assertTrue(status.getText() + " " + part, status.getText().toString().startsWith("暂停") && part > 0 && part < bytes.size());
        click(v);
        // Polls up to 200 times at 50 ms apart for the installed status.
        for (int i = 0; i < 200 && !"安装完成".contentEquals(status.getText()); i++) AppHost.settle(50);
        assertEquals("安装完成", status.getText().toString());
        // The second request is the resumed one and must carry a byte Range.
        assertTrue(requests.toString(), requests.get(1).contains(" bytes="));
        // The entry must be unpacked under its own path in the offline folder, byte for byte.
        assertTrue(Arrays.equals(tile, Files.readAllBytes(new File(OfflineMapDir.offlineMapPath(), "coast/3/6/2.png").toPath())));
    }

    @Test
    public void screensWithoutOpenersOpenWithTheirData() throws Exception {
        answers.put("gfs//pointtimeselemdata", "{\"status_code\":0,\"data\":{\"2018011702\":18.46}}");
        // The 2 s delay holds the hycom answer back while the hour bar is moved.
        answers.put("hycom/timeprofiledata", new MockResponse().setBody(profiles(8)).setBodyDelay(2, java.util.concurrent.TimeUnit.SECONDS));
        // Wave-watch answers with eight days of times but no profiles.
        answers.put("wavewatch/timeprofiledata", "{\"status_code\":0,\"data\":{\"times\":[" + times(8) + "],\"profiledatas\":[]}}");
        answers.put("table=AT_MEDIAN", months("avgat", "maxat"));
        Activity a = Robolectric.buildActivity(OceanSinglePointActivity.class, point(OceanSinglePointActivity.class)).setup().get();
        // the hour bar moved before all three answers arrive
        ((seekBarView) a.findViewById(R.id.seekbarview_button)).setPosition(20, true);
        AppHost.settle(6000);
        // Three requests in all: the point value, hycom and wave-watch.
        assertEquals(3, requests.size());
        assertTrue(AppHost.visibleTexts(a).toString(), AppHost.visibleTexts(a).contains("24"));
        // the day bar as a user drags it: the first band is today; band 73..84 labels the seventh day and scrolls to
        // its own rows (8 first-day hours + 2 + 5 days of 8), not to the sixth day's (42)
        seekBarView days = a.findViewById(R.id.seekbarview);
        LinearLayoutManager rows = (LinearLayoutManager) ((RecyclerView) a.findViewById(R.id.rv)).getLayoutManager();
        days.setPosition(0, true);
        assertEquals("今天", ((TextView) a.findViewById(R.id.data_name)).getText().toString());
        days.setPosition(78, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("23号", ((TextView) a.findViewById(R.id.data_name)).getText().toString());
        assertEquals(8 + 2 + 40, rows.findFirstVisibleItemPosition());
        requests.clear();
        ActivityController<OnceanSinglePointStatisticalActivity> statistics = Robolectric.buildActivity(OnceanSinglePointStatisticalActivity.class, point(OnceanSinglePointStatisticalActivity.class));
        a = statistics.setup().get();
        AppHost.settle(1500);
        // The statistics screen must ask the air-temperature table for the same point.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("table=AT_MEDIAN") && r.contains("lat=30.5")));
        // the air-temperature chart's maximum line has its own axis, shown at the right
        com.github.mikephil.charting.charts.LineChart chart = a.findViewById(R.id.fanchat);
        assertTrue(chart.getAxisRight().isEnabled());
        // a rotation re-creates the screen; the re-created charts ask for the same point again, as the screen's new ones do
        requests.clear();
        statistics.recreate();
        AppHost.settle(1500);
        // Exactly two matching requests after re-creation.
        assertEquals(requests.toString(), 2, requests.stream().filter(r -> r.contains("table=AT_MEDIAN") && r.contains("lat=30.5")).count());
        // Built with no intent; only a setup that completes is checked.
        Robolectric.buildActivity(OnceanSinglepointTwoDistanceActivity.class).setup();
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        new ProfileDialogFragment().show(host.getSupportFragmentManager(), "p");
        new CustomDialogFragment().show(host.getSupportFragmentManager(), "c");
        AppHost.settle(100);
        // Both dialogs must end up in the host's fragment manager.
        assertEquals(2, host.getSupportFragmentManager().getFragments().size());
    }
}
