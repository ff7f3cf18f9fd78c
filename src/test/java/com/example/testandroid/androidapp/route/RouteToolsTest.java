/*
 * Robolectric tests cover the aviation tab's chart lists (fax charts and grouped ocean products)
 * and its airport search. A MockWebServer logs each request line into `requests` and answers from
 * `answers` by substring match on that line; anything unmatched gets 404. The chart tests open
 * FaxmapActivity with a "data" extra that picks the list, tap an entry and check the detail
 * screen's title. The airport test seeds AirportMessageCache directly and catches the EventBus
 * result in `picked`; tearDown clears the cache again.
 */
package com.example.testandroid.androidapp.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.AirportQueryActivity;
import com.example.testandroid.androidapp.activity.FaxmapActivity;
import com.example.testandroid.androidapp.activity.FaxmapDetailActivity;
import com.example.testandroid.androidapp.data.AirportMessageDealData;
import com.example.testandroid.androidapp.data.EventAirportQueryReuslt;
import com.example.testandroid.androidapp.utils.AirportMessageCache;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Fax/EC charts and the airport search of the aviation tab. */
@RunWith(RobolectricTestRunner.class)
public class RouteToolsTest {
    MockWebServer server;
    /**
     * A HashMap, so when several keys match, which answer wins is not defined; each test uses only
     * one key.
     */
    final Map<String, String> answers = new HashMap<>();
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set by onPicked while the airport test is registered on the EventBus.
     */
    String picked;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        server = AppHost.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the request line is logged and matched; bodies are ignored here.
                requests.add(request.getRequestLine());
                for (Map.Entry<String, String> e : answers.entrySet()) {
                    if (request.getRequestLine().contains(e.getKey())) return new MockResponse().setBody(e.getValue());
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopServing(server);
        // The cache is static, so clearing it keeps one test's airports from reaching the next.
        AirportMessageCache.airportMessages = null;
    }

    /**
     * The "data" extra chooses which list the screen loads, "faxmap" or "nmefc".
     */
    Activity open(String data) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FaxmapActivity.class).putExtra("data", data);
        return Robolectric.buildActivity(FaxmapActivity.class, intent).setup().get();
    }

    @Test
    public void faxListOpensTheChosenChart() {
        answers.put("/wxfaxmap/info", "{\"status_code\":0,\"time\":\"2024010100\",\"data\":[{\"AUPQ35\":\"/fax/aupq35.png\"},{\"AXFE578\":\"/fax/axfe578.png\"}]}");
        Activity fax = AppHost.run(open("faxmap"), 1500);
        ListView list = fax.findViewById(R.id.lv_fax);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second chart, AXFE578, whose name becomes the detail title.
        list.performItemClick(null, 1, 1);
        Activity detail = AppHost.run(fax, 300);
        assertTrue(detail instanceof FaxmapDetailActivity);
        assertEquals("AXFE578", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void oceanProductGroupsOpenTheChosenImage() {
        answers.put("/ChinaOceanFC/info", "{\"status_code\":0,\"data\":{\"Waves\":{\"24h\":\"/wave24.png\",\"48h\":\"/wave48.png\"},\"Wind\":{\"24h\":\"/wind24.png\"}}}");
        Activity fax = AppHost.run(open("nmefc"), 1500);
        ExpandableListView list = fax.findViewById(R.id.exlv_ec);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        list.performItemClick(null, 2, 0); // group 0 is open: Waves, 24h, 48h, Wind
        Activity detail = AppHost.run(fax, 300);
        assertEquals("48h", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The product list is fetched with POST from the ocean.example host.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST http://ocean.example/ChinaOceanFC/info")));
    }

    @Test
    public void failedFaxRequestSaysSo() {
        // No answer is registered, so the server returns 404; the screen must show the failure
        // toast and hide the list.
        Activity fax = AppHost.run(open("faxmap"), 1500);
        assertEquals("加载传真图失败", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, fax.findViewById(R.id.lv_fax).getVisibility());
    }

    @Subscribe
    public void onPicked(EventAirportQueryReuslt event) {
        picked = event.getResult();
    }

    @Test
    public void airportSearchFiltersAndPicks() {
        List<AirportMessageDealData> airports = new ArrayList<>();
        for (String[] a : Arrays.asList(new String[]{"首都", "ZBAA"}, new String[]{"虹桥", "ZSSS"}, new String[]{"浦东", "ZSPD"})) {
            AirportMessageDealData d = new AirportMessageDealData();
            d.airportName = a[0];
            d.airportCode = a[1];
            airports.add(d);
        }
        AirportMessageCache.airportMessages = airports;
        Activity activity = Robolectric.buildActivity(AirportQueryActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_cityInput)).setText("zs");
        ListView list = activity.findViewById(R.id.lv_list);
        assertEquals(2, list.getAdapter().getCount());
        // Registered only around the click, so `picked` can only come from this one tap.
        EventBus.getDefault().register(this);
        try {
            list.performItemClick(null, 1, 1);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The result is the airport name and code joined by a space, and picking also closes the
        // screen.
        assertEquals("浦东 ZSPD", picked);
        assertTrue(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.search_cityInput)).setText("");
        // An empty filter shows no rows, not the whole list.
        assertEquals(0, list.getAdapter().getCount());
    }
}
