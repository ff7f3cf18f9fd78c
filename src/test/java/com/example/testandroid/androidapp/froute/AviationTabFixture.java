/*
 * Shared base for the aviation-tab tests. setUp starts the app afresh and starts a mock server
 * that acts as a proxy: each request is logged and answered from answers, or with a 404. It then
 * grants every manifest permission and calls beforeStart. After that it launches the main screen,
 * opens the route tab, and keeps the tab's fragment, root view and map for the tests. Tests may
 * fill answers before or after setUp, because the dispatcher reads the map on every request. They
 * check traffic with asked and askedCount, and tap drives the tab's buttons.
 */
package com.example.testandroid.androidapp.froute;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.amap.api.maps.MapView;
import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen with the aviation tab shown, the permissions allowed and a proxy answering each
 * request whose request line or body holds a key of answers (a String or byte[] body, or a ready
 * MockResponse), else 404.
 */
abstract class AviationTabFixture {
    MockWebServer server;
    /**
     * Kept in insertion order because dispatch returns the first key found anywhere in the logged
     * text; a key put earlier therefore wins over a later key that also matches.
     */
    final Map<String, Object> answers = new LinkedHashMap<>();
    /**
     * Wrapped because the dispatcher appends from the server thread while the test thread reads.
     */
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * The main screen; tap and the tests run its loop through AppHost.run.
     */
    Activity activity;
    /**
     * The route fragment; root is its view and map is the map inside it.
     */
    Fragment tab;
    View root;
    MapView map;

    /** Runs before the main screen starts, e.g. to give the device a location. */
    void beforeStart() {
    }

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        server = AppHost.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The request line and body joined by a space, e.g. "<method> <url> HTTP/1.1
                // elem=HH&level=0500", so a key can match the URL, the protocol boundary or form
                // fields.
                String seen = request.getRequestLine() + " " + request.getBody().readUtf8();
                requests.add(seen);
                for (Map.Entry<String, Object> e : answers.entrySet()) {
                    if (!seen.contains(e.getKey())) continue;
                    // A prepared MockResponse is returned as is, so its delay or status code
                    // applies; the same instance serves every match.
                    if (e.getValue() instanceof MockResponse) return (MockResponse) e.getValue();
                    // A byte[] goes through an okio Buffer so that binary bodies such as images
                    // pass unchanged; any other value is cast to String.
                    return e.getValue() instanceof byte[] ? new MockResponse().setBody(new Buffer().write((byte[]) e.getValue()))
                            : new MockResponse().setBody((String) e.getValue());
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Permissions are granted before launch so the screen starts with them already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppHost.manifestPermissions());
        // Runs after the server and permissions are ready but before the main screen exists.
        beforeStart();
        // Lets the main screen's loop run 300 ms after setup.
        activity = AppHost.run(Robolectric.buildActivity(FragmentControlActivity.class).setup().get(), 300);
        // Switches the main screen to the aviation tab.
        activity.findViewById(R.id.ib_main_route).performClick();
        AppHost.run(activity, 300);
        // The tab fragment is looked up by its container id only after the switch has run.
        tab = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragement_route);
        root = tab.getView();
        map = root.findViewById(R.id.mapView);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopServing(server);
    }

    /**
     * True if any logged request contains the fragment anywhere in its line or body.
     */
    boolean asked(String part) {
        for (String r : requests) if (r.contains(part)) return true;
        return false;
    }

    long askedCount(String part) {
        // Counts matching requests, which lets tests tell a cached answer (one request) from a
        // retried one.
        return requests.stream().filter(r -> r.contains(part)).count();
    }

    /**
     * Clicks a view in the tab and lets time pass; callers treat the returned activity as whatever
     * screen is now in front.
     */
    Activity tap(int id, int ms) {
        root.findViewById(id).performClick();
        return AppHost.run(activity, ms);
    }
}
