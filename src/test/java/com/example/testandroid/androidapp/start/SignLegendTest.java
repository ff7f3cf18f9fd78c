package com.example.testandroid.androidapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignLegendTest {
    static final String PRESSURE = "{\"status_code\":0,\"data\":{\"vals\":[960,1000,1040],"
            + "\"colors\":[{\"r\":0,\"g\":0,\"b\":255,\"alpha\":255},{\"r\":0,\"g\":255,\"b\":0,\"alpha\":255},"
            + "{\"r\":255,\"g\":0,\"b\":0,\"alpha\":255}]}}";
    MockWebServer server = new MockWebServer();
    String answer = PRESSURE;

    @Before
    public void setUp() throws Exception {
        com.example.testandroid.androidapp.AppHost.newProcess();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                boolean pressure = request.getRequestLine().contains("/isolineattr/color ") && body.contains("elem=PR");
                return pressure ? new MockResponse().setBody(answer) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    @Test
    public void pressureLegendComesFromTheServerThenFromTheCache() throws Exception {
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        settle();
        View pressure = activity.findViewById(com.example.testandroid.androidapp.R.id.sv_PR);
        assertEquals(View.VISIBLE, pressure.getVisibility());
        int requests = server.getRequestCount();
        // The answer was kept under the key that the screen reads next time.
        assertNotNull(ACache.get(activity).getAsString("http://weather.example/isolineattr/color?elem=PR&level=9999"));
        Robolectric.buildActivity(SignActivity.class).setup();
        settle();
        assertEquals(requests + 5, server.getRequestCount());
    }

    @Test
    public void pressureLegendIsHiddenWithoutData() throws Exception {
        answer = "{\"status_code\":1}";
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        settle();
        View pressure = activity.findViewById(com.example.testandroid.androidapp.R.id.sv_PR);
        assertEquals(View.INVISIBLE, pressure.getVisibility());
    }
}
