/*
 * Drives the city-weather screens under Robolectric: the air-quality detail and its help screen,
 * the trend pager, the region picker, the waypoint picker and the airport list, plus a few
 * response parsers. setUp starts the app afresh and serves a mock server whose dispatcher logs
 * each request as "path?body" into requests. It answers four endpoints by path suffix and returns
 * 404 for anything else. Tests let the main loop run with AppHost.settle so that replies can
 * arrive, then check the screen and read the log under its lock. tearDown stops the server.
 */
package com.example.testandroid.androidapp.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.AQIActivity;
import com.example.testandroid.androidapp.activity.AQIDialogActivity;
import com.example.testandroid.androidapp.activity.RegionSelectActivity;
import com.example.testandroid.androidapp.activity.SelectCityActivity;
import com.example.testandroid.androidapp.activity.TrendActivity;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.route.AddSearchPointEdit;
import com.example.testandroid.androidapp.view.QuickIndexBar;
import com.example.testandroid.androidapp.network.ResponseParser2;

import java.util.ArrayList;
import java.util.List;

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

/** City and point weather screens with answers from a proxy. */
@RunWith(RobolectricTestRunner.class)
public class CityWeatherTest {
    /**
     * Replaced in every setUp, so no server state carries over from one test to the next.
     */
    private MockWebServer server;
    /**
     * Appended to on the server's dispatch thread and read on the test thread, so both sides lock
     * the list itself. Each entry joins the path and the form body, e.g.
     * "/x/seqdatafromcode?elem=TT&code=54511", which lets a test match body fields as if they were
     * a query string.
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        server = AppHost.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // The request line reads "METHOD path PROTOCOL", so token 1 is the path with any
                // query string; the suffix checks below therefore match only requests with no
                // query part.
                String p = r.getRequestLine().split(" ")[1];
                // The body is read into a string once so that it can be logged; the same text is
                // not read again below.
                String body = r.getBody().readUtf8();
                synchronized (requests) {
                    requests.add(p + "?" + body);
                }
                // Checks run in order and the first matching suffix wins; the two /airport/
                // endpoints differ in their last segment, so neither shadows the other.
                if (p.endsWith("/seqdatafromcode")) {
                    // Hourly series keyed by time stamps; here status_code is the string "0"
                    // rather than a number.
                    return new MockResponse().setBody("{\"status_code\":\"0\",\"data\":{\"2024011508\":\"12.5\",\"2024011509\":\"13.5\"}}");
                }
                if (p.endsWith("/stationdata_stat/datafromcode")) {
                    // One climate day row plus period and month averages; the trend test expects
                    // the day page's title to carry the SYEAR-EYEAR span "1981-2010".
                    return new MockResponse().setBody("{\"status_code\":0,\"days\":[{\"mouth\":\"01\",\"day\":\"15\",\"SYEAR\":\"1981\",\"EYEAR\":\"2010\","
                            + "\"AVGT\":\"-3.1\",\"AVGMXT\":\"1.5\",\"AVGMIT\":\"-7.6\",\"AVGRND\":\"0.1\",\"AVGVP\":\"2.4\",\"AVGWS\":\"2.6\"}],"
                            + "\"period\":{\"AVGT\":\"-3.0\",\"AVGRN\":\"0.5\"},\"mouth\":{\"AVGT\":\"-3.4\"}}");
                }
                if (p.endsWith("/airport/waypointsfromrouteidenty")) {
                    // Two waypoints for a route lookup; the waypoint test looks for BAVOV among
                    // the visible texts.
                    return new MockResponse().setBody("{\"status_code\":0,\"data\":[{\"name\":\"VYK\",\"lat\":39.4,\"lng\":116.5},{\"name\":\"BAVOV\",\"lat\":38.1,\"lng\":116.9}]}");
                }
                if (p.endsWith("/airport/waypointfromname")) {
                    // A single name match, so BAKOK becomes row 0 of the search list.
                    return new MockResponse().setBody("{\"status_code\":0,\"data\":[{\"name\":\"BAKOK\",\"lat\":30.2,\"lng\":120.1}]}");
                }
                // Any other path gets a 404, so an unexpected request receives an error instead of
                // data.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including one that fails.
        AppHost.stopServing(server);
    }

    @Test
    public void aqiDetailShowsLatestValuesAndHelpText() {
        // The extra is built by running the real parser over a payload with one reading, so the
        // screen gets parsed data without a network call.
        Intent intent = new Intent().putExtra("data", ResponseParser2.parseAqi("{\"status_code\":0,\"data\":{\"cname\":\"北京\","
                + "\"aqidatalist\":[{\"aqi\":\"120\",\"co\":\"0.8\",\"no2\":\"40\",\"so2\":\"8\",\"o3\":\"60\",\"pm10\":\"90\","
                + "\"pm25\":\"85\",\"issueTime\":\"2024-01-15 08:00:00.0\"}]}}"));
        // setClass adds the explicit target after the extra has been put in, which buildActivity
        // needs in order to start AQIActivity.
        Activity aqi = Robolectric.buildActivity(AQIActivity.class, intent.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), AQIActivity.class)).setup().get();
        List<String> texts = AppHost.visibleTexts(aqi);
        // The CO reading 0.8 must appear with its unit attached; on failure the message prints
        // every visible text.
        assertTrue(texts.toString(), texts.contains("北京") && texts.contains("CO:0.8mg/㎥"));
        aqi.findViewById(R.id.iv_pm25).performClick();
        // Robolectric records the started intent instead of launching it, so the help screen is
        // built by hand from that intent just below.
        Intent started = shadowOf(aqi).getNextStartedActivity();
        assertEquals(AQIDialogActivity.class.getName(), started.getComponent().getClassName());
        Activity help = Robolectric.buildActivity(AQIDialogActivity.class, started).setup().get();
        // The PM2.5 help screen shows that title and an explanation containing the expected term.
        assertEquals("PM2.5", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) help.findViewById(R.id.tv_content)).getText().toString().contains("细颗粒物"));
    }

    @Test
    public void trendShowsLiveSeriesAndClimate() throws Exception {
        // The extras give a station code and city name and mark the place as not an airport.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TrendActivity.class)
                .putExtra("stationCode", "54511").putExtra("cityName", "北京").putExtra("isAirport", false);
        Activity trend = Robolectric.buildActivity(TrendActivity.class, intent).setup().get();
        // Gives the series request time to reach the server and its reply time to be drawn.
        AppHost.settle(3000);
        assertEquals(View.VISIBLE, trend.findViewById(R.id.llcv_TT).getVisibility());
        ((ViewPager) trend.findViewById(R.id.vp_city_trend)).setCurrentItem(1);
        AppHost.settle(3000);
        // Page 1 of the pager shows the day climate, titled from the mock's year span.
        assertEquals("1981-2010年  日气候统计", ((TextView) trend.findViewById(R.id.tv_climate_day)).getText().toString());
        synchronized (requests) {
            // Checks that the series request sent elem=TT followed by the station code in its form
            // body.
            assertTrue(requests.toString(), requests.toString().contains("seqdatafromcode?elem=TT&code=54511"));
        }
    }

    @Test
    public void regionPickerWalksDownToAPlace() throws Exception {
        Activity region = Robolectric.buildActivity(RegionSelectActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RegionSelectActivity.class)).setup().get();
        RecyclerView list = region.findViewById(R.id.list);
        List<String> picked = new ArrayList<>();
        AppHost.settle(300);
        // At most four taps, stopping once the picker finishes; starting from 天津市, the walk ends
        // after two taps, as asserted below.
        for (int i = 0; i < 4 && !region.isFinishing(); i++) {
            View row = list.getChildAt(i == 0 ? 1 : 0); // 天津市 first: a province whose only city in the table is itself
            // Each row view is itself the TextView, so its label is read directly.
            picked.add(((TextView) row).getText().toString());
            row.performClick();
            AppHost.settle(300);
        }
        assertEquals("[天津市, 天津城区]", picked.toString());
        assertTrue(picked.toString(), region.isFinishing());
        // The picker finishes with result code 12, not RESULT_OK.
        assertEquals(12, shadowOf(region).getResultCode());
        // The result carries the last picked name, wrapped in SearchPointInfo.DataBean under
        // "data".
        assertEquals(picked.get(picked.size() - 1), ((SearchPointInfo.DataBean) shadowOf(region).getResultIntent()
                .getSerializableExtra("data")).getName());
    }

    @Test
    public void waypointPickerListsTheRouteAndSearchesByName() throws Exception {
        Activity edit = Robolectric.buildActivity(AddSearchPointEdit.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                AddSearchPointEdit.class).putExtra("routeident", "A461")).setup().get();
        AppHost.settle(2000);
        assertTrue(AppHost.visibleTexts(edit).toString(), AppHost.visibleTexts(edit).contains("BAVOV"));
        ((EditText) edit.findViewById(R.id.search_cityInput)).setText("BA");
        // Typing "BA" triggers the name search, whose only reply BAKOK fills row 0.
        AppHost.settle(2000);
        ListView list = edit.findViewById(R.id.slideCutListView);
        // Picking row 0 finishes the screen with RESULT_OK and the picked point as its result.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("BAKOK", ((SearchPointInfo.DataBean) shadowOf(edit).getResultIntent().getSerializableExtra("data")).getName());
        synchronized (requests) {
            assertTrue(requests.toString(), requests.toString().contains("waypointsfromrouteidenty?identy=A461"));
        }
    }

    @Test
    public void airportListFiltersByTextAndBackSaysNoCity() throws Exception {
        // Started with no extras.
        Activity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        List<String> texts = AppHost.visibleTexts(select);
        // Before any filter, the "B" letter header and the Beijing entry are both shown.
        assertTrue(texts.toString(), texts.contains("B") && texts.contains("北京首都(Beijing)"));
        ((EditText) select.findViewById(R.id.select_city_et)).setText("kmg");
        AppHost.settle(300);
        texts = AppHost.visibleTexts(select);
        // "kmg" appears in neither shown name, yet it keeps the Kunming entry and drops Beijing,
        // so the filter matches on more than the shown text.
        assertTrue(texts.toString(), texts.contains("昆明长水(Kunming)") && !texts.contains("北京首都(Beijing)"));
        // the index bar now holds K alone, which takes its whole height
        QuickIndexBar bar = select.findViewById(R.id.index_city_select);
        List<String> picked = new ArrayList<>();
        // The test's own listener replaces the screen's, so each letter the bar reports lands in
        // picked.
        bar.setListener(picked::add);
        // Touches at x=5 and three quarters of the bar's height; with K the only letter, any
        // height inside the bar maps to K.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 0.75f, 0));
        assertEquals("[K]", picked.toString());
        // Leaving with nothing chosen returns cityName "noCity".
        select.onBackPressed();
        assertEquals("noCity", shadowOf(select).getResultIntent().getStringExtra("cityName"));
    }

    @Test
    public void failedAnswersGiveNoBeans() {
        // A non-zero status, here given as the string "3", yields null.
        assertNull(ResponseParser.parseStation("{\"status_code\":\"3\"}"));
        // A success status without data still yields null.
        assertNull(ResponseParser.parseStationCode("{\"status_code\":0}"));
        // Station info is formatted as name-code(lat,lng).
        assertEquals("北京-54511(39.8,116.47)", ResponseParser.parseStationInfo(
                "{\"status_code\":0,\"data\":{\"cname\":\"北京\",\"stationCode\":\"54511\",\"lat\":39.8,\"lng\":116.47}}"));
    }
}
