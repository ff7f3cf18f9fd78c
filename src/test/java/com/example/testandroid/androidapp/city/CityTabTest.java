/*
 * Runs the whole main screen (FragmentControlActivity) with a fixed location and clock against a
 * MockWebServer, and checks the city tab's panels, the pages its taps open and the requests it
 * makes. answer() maps each request path, and for some paths the form body, to a canned JSON reply
 * built by small generators. The volatile fields let a test change a reply before the tap that
 * asks for it. Every request is logged as path plus body so tests can search the log. Taps that
 * start activities are followed by building the started activity from its intent, so a test can
 * walk from page to page.
 */
package com.example.testandroid.androidapp.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The city tab's jobs on the main screen, answers from a proxy. */
@RunWith(RobolectricTestRunner.class)
public class CityTabTest {
    private MockWebServer server;
    /**
     * Filled on the server's dispatch thread and read on the test thread, so every access holds
     * its lock.
     */
    private final List<String> requests = new ArrayList<>();
    private Activity main;
    /**
     * Volatile because the test thread sets it and the server thread reads it in answer(); a test
     * must change it before the tap that triggers the request.
     */
    private volatile String aqiList = "[{\"aqi\":\"120\",\"pm25\":\"85\"}]";
    /**
     * When set, the 500 level of the GFS reply loses its UU and VV fields.
     */
    private volatile boolean calm500;
    /** The hourly forecast's temperature at +60 h; 9999 marks it missing. */
    private volatile String hour60Temperature = "20";

    /**
     * Builds a GFS point reply with eleven levels, "9999" first. Level i gets TT 4.6 - 5i and HH
     * 10i, so "0500" (i = 6) has TT of about -25.4 and "0100" (i = 10) has HH 100, the two values
     * the calm-level test reads.
     */
    private static String levels(String time) {
        StringBuilder b = new StringBuilder("{\"status_code\":\"0\",\"time\":\"" + time + "\",\"data\":{\"GFS\":{");
        String[] levels = {"9999", "1000", "0925", "0850", "0700", "0600", "0500", "0400", "0300", "0200", "0100"};
        for (int i = 0; i < levels.length; i++) {
            b.append(i == 0 ? "\"" : ",\"").append(levels[i]).append("\":{\"TT\":\"").append(4.6 - 5 * i).append("\",\"MXT\":\"6\",\"HH\":\"")
                    .append(10 * i).append("\",\"RH\":\"50\",\"PR\":\"1020\",\"CN\":\"5\",\"CNL\":\"2\",\"UU\":\"3\",\"VV\":\"4\",\"RN\":\"0\"}");
        }
        return b.append("}}}").toString();
    }

    /**
     * Builds a forecast series keyed from "from" to "to" in steps of "step", and each "#" in the
     * element template becomes h / step. In the hourly call (3 to 72 by 3) key 60 gets TT 20; in
     * the daily call (12 to 168 by 12) key 168 gets MXT 14 and MIT -14.
     */
    private static String series(int from, int to, int step, String each) {
        StringBuilder b = new StringBuilder("{\"status_code\":0,\"time\":\"20240115080000\",\"cityName\":\"北京\",\"stationCode\":\"54511\",\"lat\":39.8,\"lng\":116.47,\"data\":{");
        for (int h = from; h <= to; h += step) {
            b.append(h == from ? "\"" : ",\"").append(h).append("\":{").append(each.replace("#", String.valueOf(h / step))).append("}");
        }
        return b.append("}}").toString();
    }

    private MockResponse answer(String p, String body) {
        // The formatter uses GMT+8 and is used only for the surface observation time below.
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String ok = "{\"status_code\":0,\"data\":";
        if (p.endsWith("/station/infofromlatlng")) return json(ok + "{\"cname\":\"北京\",\"stationCode\":\"54511\",\"lat\":39.8,\"lng\":116.47}}");
        if (p.endsWith("/airport/infofromlatlng")) return json(ok + "{\"cname\":\"首都机场\",\"stationCode\":\"ZBAA\",\"lat\":40.07,\"lng\":116.59}}");
        if (p.endsWith("/stationdata_surf/datafromcode") || p.endsWith("/airportdata_surf/datafromcode")) {
            // The observation time is the real clock minus 1500000 ms, that is 25 minutes, which
            // matches the observation-age text the first test expects; it uses System time, not
            // the fixed Joda clock.
            return json("{\"status_code\":\"0\",\"cityName\":\"北京\",\"stationCode\":\"54511\",\"time\":\"" + f.format(new Date(System.currentTimeMillis() - 1500000L))
                    + "\",\"lat\":39.8,\"lon\":116.47,\"valueWTH\":2,\"WTH1\":2,\"valueTT\":\"12.6\",\"valueWD\":\"270\",\"valueWS\":\"3.2\",\"valueWDF\":\"西风\"}");
        }
        if (p.endsWith("/aqidatafromcode")) return json(ok + "{\"cname\":\"北京\",\"aqidatalist\":" + aqiList + "}}");
        if (p.endsWith("/stationdata_cityfc/datafromlatlng")) {
            // the daily answer comes after the hourly one, whose issue time the city page's daily rows read
            if (body.contains("elem=MXT")) {
                return json(series(12, 168, 12, "\"WW12\":\"晴\",\"MXT\":\"#\",\"MIT\":\"-#\"")).setBodyDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            // With the default hour60Temperature of "20" the replace changes nothing; with "9999"
            // it swaps only key 60's TT and leaves its RN at 20.
            return json(series(3, 72, 3, "\"TT\":\"#\",\"RN\":\"#\",\"WW\":\"晴\",\"WD\":\"270\",\"WS\":\"3\",\"RH\":\"40\"")
                    .replace("\"60\":{\"TT\":\"20\"", "\"60\":{\"TT\":\"" + hour60Temperature + "\""));
        }
        if (p.endsWith("/stationdata_high/datafromcode")) {
            return json("{\"status_code\":0,\"time\":\"2024011508\",\"highStationDatas\":[{\"PR\":\"850\",\"HH\":\"150\",\"TT\":\"-5\",\"RH\":\"40\",\"WS\":\"8\",\"WD\":\"270\"}]}");
        }
        if (p.endsWith("/indexfromcode")) return json("{\"status_code\":\"0\",\"time\":\"202401150800\",\"data\":{\"K\":20}}");
        if (p.endsWith("/timeprofilefromcode")) return json(ok + "{}}");
        if (p.endsWith("/gfs/pointdata")) {
            // A body carrying hour= asks for a later step and gets the later issue time with the
            // same levels; the point-forecast test reads that as the +3 step label.
            String gfs = levels(body.contains("hour=") ? "202401151100_3" : "202401150800_3");
            // The group captures the 0500 object up to its UU field and the replacement drops the
            // UU and VV pair; [^}]* keeps the match inside that one level.
            return json(calm500 ? gfs.replaceAll("(\"0500\":\\{[^}]*),\"UU\":\"3\",\"VV\":\"4\"", "$1") : gfs);
        }
        if (p.endsWith("/station/infofrompynamecode")) return json(ok + "[{\"cityName\":\"天津\",\"stationCode\":\"54527\",\"latitude\":39.08,\"longitude\":117.07}]}");
        // "map/info" without a leading slash matches both radarmap/info and cloudmap/info, and the
        // PM2.5 listing gets the same two frames.
        if (p.endsWith("map/info") || p.endsWith("/jppm2dot5fc/info")) {
            return json("{\"status_code\":\"0\",\"data\":[{\"date\":\"202401151130\",\"url\":\"/r/a\",\"slat\":30,\"slng\":110,\"elat\":50,\"elng\":125},"
                    + "{\"date\":\"202401151200\",\"url\":\"/r/b\",\"slat\":30,\"slng\":110,\"elat\":50,\"elng\":125}]}");
        }
        return new MockResponse().setResponseCode(404);
    }

    private static MockResponse json(String s) {
        return new MockResponse().setBody(s);
    }

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        server = AppHost.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String p = r.getRequestLine().split(" ")[1];
                // The body is read once here and passed on, because readUtf8 consumes the recorded
                // body buffer.
                String body = r.getBody().readUtf8();
                synchronized (requests) {
                    // Logged as "path?body", so form-encoded POST bodies read like query strings
                    // in the assertions.
                    requests.add(p + "?" + body);
                }
                return answer(p, body);
            }
        });
        // Location and the location permission are set before the activity starts, so the city
        // tab's first fix is 39.9, 116.4.
        AppHost.setLocation(39.9, 116.4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // the forecasts are issued 2024-01-15 08:00; the two-day strip names their days against the app's clock
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new org.joda.time.DateTime(2024, 1, 15, 10, 0).getMillis());
        main = Robolectric.buildActivity(FragmentControlActivity.class).setup().get();
        AppHost.settle(4000);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopServing(server);
        // Puts Joda back on the system clock so the fixed time does not carry into other tests.
        org.joda.time.DateTimeUtils.setCurrentMillisSystem();
    }

    private String requested() {
        synchronized (requests) {
            // A snapshot of the whole log as one string, in arrival order.
            return requests.toString();
        }
    }

    /**
     * Builds and starts the activity that an intent names, loading the class by name; the intent
     * must carry an explicit component.
     */
    private static Activity startedFrom(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clicks the view, then builds whatever activity the click started; the click must start one
     * for the shadow to return an intent.
     */
    private Activity click(Activity from, int id) {
        from.findViewById(id).performClick();
        return startedFrom(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void locationFixShowsObservationAndAqi() throws Exception {
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("北京(54511)", "13℃", "西风", "2级", "25分钟前观测", "120", "轻度污染")));
        assertTrue(requested(), requested().contains("station/infofromlatlng?lng=116.4&lat=39.9"));
        main.findViewById(R.id.search_airport).performClick();
        AppHost.settle(2000);
        texts = AppHost.visibleTexts(main);
        // Switching to airport search replaces the station with the airport and drops the AQI
        // panel.
        assertTrue(texts.toString(), texts.contains("首都机场(ZBAA)") && !texts.contains("轻度污染"));
    }

    @Test
    public void aqiTapOpensTheDetailOfAnAnswerWithoutIssueTime() throws Exception {
        // the proxy's AQI row has no issueTime
        Activity aqi = click(main, R.id.ll_aqi_content);
        List<String> texts = AppHost.visibleTexts(aqi);
        assertTrue(texts.toString(), texts.contains("北京") && texts.contains("PM2.5:85μg/㎥"));
    }

    @Test
    public void emptyAqiListHidesThePanel() throws Exception {
        // Set before the refresh, so the second AQI request gets an empty list.
        aqiList = "[]";
        main.findViewById(R.id.fragement_city_refresh).performClick();
        AppHost.settle(2000);
        // An occurrence later than the first shows that a second AQI request was made after the
        // refresh.
        assertTrue(requested(), requested().lastIndexOf("aqidatafromcode") > requested().indexOf("aqidatafromcode"));
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("13℃") && !texts.contains("轻度污染"));
    }

    @Test
    public void twoDayStripOpensHourlyAndDailyForecast() throws Exception {
        // The two pairs are the daily series' values at keys 24 and 48, h / 12 and its negative.
        assertTrue(AppHost.visibleTexts(main).containsAll(java.util.Arrays.asList("今天", "晴", "2℃/-2℃", "明天", "4℃/-4℃")));
        Activity weather = click(main, R.id.ll_forecast);
        AppHost.settle(2000);
        List<String> texts = AppHost.visibleTexts(weather);
        // 14℃ is the last daily key's value, 168 / 12.
        assertTrue(texts.toString(), texts.contains("北京") && texts.contains("01/21") && texts.contains("14℃"));
        Activity days = click(weather, R.id.ll_day_detail);
        assertTrue(AppHost.visibleTexts(days).toString(), AppHost.visibleTexts(days).contains("日出：07:33"));
        Activity charts = click(weather, R.id.iv_chart_line);
        AppHost.settle(2000);
        assertTrue(AppHost.visibleTexts(charts).toString().contains("发布时间2024年01月15日"));
        // Rain, at the row's end, has room and shows its bar chart in the hourly chart's place
        View rainButton = charts.findViewById(R.id.RNButton), rain = charts.findViewById(R.id.rn_bar_chart);
        rainButton.performClick();
        AppHost.settle(500);
        assertTrue(rainButton.getWidth() > 0 && rain.isShown() && !charts.findViewById(R.id.hourFCchat).isShown());
        assertEquals(charts.findViewById(R.id.hourFCchat).getParent(), rain.getParent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hourlyChartLeavesAMissingHourOut() throws Exception {
        // Hour 60's temperature is marked missing before the weather page requests the hourly
        // series.
        hour60Temperature = "9999";
        Activity weather = click(main, R.id.ll_forecast);
        AppHost.settle(2000);
        Activity charts = click(weather, R.id.iv_chart_line);
        AppHost.settle(2000);
        View chart = charts.findViewById(R.id.hourFCchat);
        // The chart is drawn at its laid-out size, and NATIVE graphics mode gives real pixels to
        // count.
        Bitmap b = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(b));
        // the line and its points are drawn, but nothing runs below the axis and the hour labels
        int drawn = 0, below = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                if (Color.alpha(b.getPixel(x, y)) != 0) {
                    drawn++;
                    if (y >= b.getHeight() - 20) below++;
                }
            }
        }
        assertTrue(String.valueOf(drawn), drawn > 1000);
        assertEquals(0, below);
    }

    @Test
    public void labelTapOpensObservationPages() throws Exception {
        main.findViewById(R.id.weatherlabel).performClick();
        AppHost.settle(2000);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<String> texts = AppHost.visibleTexts(popup.getContentView());
        // Expected are the surface wind with its 3.2 speed and the 850 level's pressure and
        // temperature from the upper-air reply.
        assertTrue(texts.toString(), texts.contains("西风3.2米/秒") && texts.contains("850") && texts.contains("-5"));
        assertTrue(requested(), requested().contains("stationdata_high/indexfromcode?code=54511"));
    }

    @Test
    public void stationPickerSearchesAndReturnsThePick() throws Exception {
        main.findViewById(R.id.ll_city).performClick();
        Activity picker = AppHost.run(main, 300);
        assertTrue(AppHost.visibleTexts(picker).containsAll(java.util.Arrays.asList("北京", "上海")));
        ((EditText) picker.findViewById(R.id.search_cityInput)).setText("tj");
        AppHost.settle(2000);
        ListView list = picker.findViewById(R.id.slideCutListView);
        // The search for "tj" returns one station; clicking row 0 sets the result to its name,
        // code, latitude and longitude as strings.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("[天津, 54527, 39.08, 117.07]", result.getStringArrayListExtra("cityStationInfo").toString());
        assertEquals(main, AppHost.run(picker, 100));
        AppHost.settle(2000);
        // The main screen fetches the surface observation again for the picked code.
        assertTrue(requested(), requested().contains("stationdata_surf/datafromcode?code=54527"));
        picker = click(main, R.id.ll_city);
        list = picker.findViewById(R.id.slideCutListView);
        // The pick is kept, and the list is not seeded again.
        assertTrue(AppHost.visibleTexts(list).toString(), list.getCount() == 3 && AppHost.visibleTexts(list).contains("天津"));
    }

    @Test
    public void globeCentreGivesPointForecastAndPlays() throws Exception {
        main.findViewById(R.id.globe_location).performClick();
        AppHost.settle(2000);
        // The first step after the 08 issue shows the 11 hour as +3, taken from the issue time the
        // reply sends when the request carries hour=.
        assertEquals("15日11时  (+3)", ((TextView) main.findViewById(R.id.tv_city_point_time)).getText().toString());
        assertTrue(AppHost.visibleTexts(main).contains("1020百帕"));
        main.findViewById(R.id.iv_city_play).performClick();
        AppHost.settle(2500);
        // At least two steps after 2.5 s of play, and each step's request carries hour=.
        assertTrue(((SeekBar) main.findViewById(R.id.sb_city_point)).getProgress() >= 2);
        assertTrue(requested(), requested().contains("hour="));
        main.findViewById(R.id.iv_city_play).performClick();
        AppHost.settle(500);
        // before counts the log string up to and including its closing bracket; substring(before -
        // 1) starts where that bracket was, so dragged holds only the requests made since, each
        // after a comma.
        int before = requested().length();
        View globe = ((ViewGroup) main.findViewById(R.id.fl_lay)).getChildAt(0);
        // A drag of 100 pixels along x moves the globe's point before the release.
        globe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        globe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, 100, 0));
        globe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 100, 0));
        AppHost.settle(1000);
        String dragged = requested().substring(before - 1);
        // The bar goes back to 0 and reloads the moved point, not the one before.
        assertTrue(dragged, dragged.contains("hour=") && !dragged.contains("lng=116.47"));
    }

    @Test
    public void levelWithoutWindStillShowsTheOtherLevels() throws Exception {
        calm500 = true;
        main.findViewById(R.id.globe_location).performClick();
        AppHost.settle(2000);
        // With the 500 level's wind removed, its TT of about -25.4 is still shown as -25 and the
        // 0100 level's HH of 100 still appears.
        assertEquals("-25", ((TextView) main.findViewById(R.id.tv_city_high_500t)).getText().toString());
        assertEquals("100", ((TextView) main.findViewById(R.id.tv_city_high_100h)).getText().toString());
    }

    @Test
    public void radarSatelliteAndPm25Overlays() throws Exception {
        main.findViewById(R.id.iv_city_radar).performClick();
        AppHost.settle(2000);
        // The radar bar shows the later of the two frames.
        assertEquals("12时00分", ((TextView) main.findViewById(R.id.tv_sb_time)).getText().toString());
        main.findViewById(R.id.iv_city_cloud).performClick();
        AppHost.settle(2000);
        main.findViewById(R.id.iv_pm25_Trend).performClick();
        AppHost.settle(2000);
        String r = requested();
        // "/r/b" is the later frame's url, so its presence shows the frame image was requested.
        assertTrue(r, r.contains("/radarmap/info") && r.contains("/cloudmap/info") && r.contains("/jppm2dot5fc/info") && r.contains("/r/b"));
    }
}
