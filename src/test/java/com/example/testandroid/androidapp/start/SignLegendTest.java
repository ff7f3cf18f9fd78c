/*
 * Checks that the sign legend screen gets its pressure colours from the isoline colour service and
 * keeps them in ACache. The dispatcher serves answer only to the colour path when the body asks
 * for elem=PR, and 404 to every other request, so only the pressure legend can be filled. Tests
 * set answer before building the screen, because the screen requests during setup.
 */
package com.example.testandroid.androidapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.activity.SignActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.afinal.simplecache.ACache;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignLegendTest {
    /**
     * Three levels with one colour each, in the shape the screen turns into the legend.
     */
    static final String PRESSURE = "{\"status_code\":0,\"data\":{\"vals\":[960,1000,1040],"
            + "\"colors\":[{\"r\":0,\"g\":0,\"b\":255,\"alpha\":255},{\"r\":0,\"g\":255,\"b\":0,\"alpha\":255},"
            + "{\"r\":255,\"g\":0,\"b\":0,\"alpha\":255}]}}";
    MockWebServer server;
    String answer = PRESSURE;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        server = AppHost.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                boolean pressure = request.getRequestLine().contains("/isolineattr/color ") && body.contains("elem=PR");
                return pressure ? new MockResponse().setBody(answer) : new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopServing(server);
    }

    @Test
    public void pressureLegendComesFromTheServerThenFromTheCache() throws Exception {
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        AppHost.settle(2000);
        View pressure = activity.findViewById(com.example.testandroid.androidapp.R.id.sv_PR);
        assertEquals(View.VISIBLE, pressure.getVisibility());
        // Taken after the first screen's requests have settled.
        int requests = server.getRequestCount();
        // The answer was kept under the key that the screen reads next time.
        assertNotNull(ACache.get(activity).getAsString("http://weather.example/isolineattr/color?elem=PR&level=9999"));
        Robolectric.buildActivity(SignActivity.class).setup();
        AppHost.settle(2000);
        // The test expects exactly five more requests from the second screen while its pressure
        // legend comes from the cache.
        assertEquals(requests + 5, server.getRequestCount());
    }

    @Test
    public void pressureLegendIsHiddenWithoutData() throws Exception {
        // A non-zero status gives no data, and the view is left INVISIBLE rather than GONE.
        answer = "{\"status_code\":1}";
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        AppHost.settle(2000);
        View pressure = activity.findViewById(com.example.testandroid.androidapp.R.id.sv_PR);
        assertEquals(View.INVISIBLE, pressure.getVisibility());
    }
}
