/*
 * Drives the aviation map drawers against a MockWebServer and checks what they paint on a 400 by
 * 400 MapView, by rendering that view into a bitmap. setUp starts a fresh app host and serves
 * three things: a two-frame radar listing, a red PNG for every .mkt image and one upper-air
 * station record. It then builds an activity holding the map and a separate LinearLayout that the
 * drawers write their time labels into. Each test builds its drawer on the map and the label row,
 * lets the app settle, then reads pixels and the first label, and the server is stopped after
 * every test.
 */
package com.example.testandroid.androidapp.aviation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.controller.ImageDrawer;
import com.example.testandroid.androidapp.controller.LiveInfoDrawer;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Aviation map layers drawn on the AMap stand-in with answers from a proxy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AviationLayersTest {
    private MockWebServer server;
    private Activity activity;
    private MapView mapView;
    private LinearLayout labels;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        final byte[] image = AppHost.png(Color.RED);
        server = AppHost.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // The second space-separated field of the request line is the path, so "GET
                // /x/radarmap/info HTTP/1.1" gives "/x/radarmap/info"; anything unmatched below
                // gets a 404.
                String p = r.getRequestLine().split(" ")[1];
                if (p.endsWith("/radarmap/info")) {
                    // Both frames share the bounds 30 to 50 latitude and 110 to 125 longitude; the
                    // second, at 12:00, is the later one and is the frame the radar test expects
                    // drawn and labelled.
                    return new MockResponse().setBody("{\"status_code\":\"0\",\"data\":["
                            + "{\"date\":\"202401151130\",\"url\":\"/r/a\",\"slat\":30,\"slng\":110,\"elat\":50,\"elng\":125},"
                            + "{\"date\":\"202401151200\",\"url\":\"/r/b\",\"slat\":30,\"slng\":110,\"elat\":50,\"elng\":125}]}");
                }
                if (p.endsWith(".mkt")) {
                    // Every image request answers with the same red PNG, so any overlay pixel that
                    // comes from a frame reads exactly Color.RED.
                    return new MockResponse().setBody(new Buffer().write(image));
                }
                if (p.endsWith("/stationdata_high/datafromselectedstations")) {
                    // One station keyed by code, longitude and latitude with a single 500 level;
                    // the live test expects the reply's 08 hour in the label.
                    return new MockResponse().setBody("{\"status_code\":0,\"time\":\"202401150800\",\"data\":"
                            + "{\"54511_116.4_39.9\":{\"500\":{\"TT\":\"-20\",\"TD\":\"-30\",\"HH\":\"576\",\"WS\":\"24\",\"WD\":\"270\"}}}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        mapView = new MapView(activity);
        // The label row is a sibling of the map, not a child, so label text never appears in the
        // bitmap that draw() renders.
        labels = new LinearLayout(activity);
        root.addView(mapView, 400, 400);
        root.addView(labels);
        activity.setContentView(root);
        // Measured and laid out by hand so the map already has its full 400 by 400 size when
        // draw() renders it, whether or not a layout pass has run.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 400, 400);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopServing(server);
    }

    private Bitmap draw() {
        // Renders only the map view, off screen, into a fresh ARGB bitmap of the same size.
        Bitmap b = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(b));
        return b;
    }

    private String label(int i) {
        return ((TextView) labels.getChildAt(i)).getText().toString();
    }

    @Test
    public void radarMosaicShowsLastFrameAsGroundOverlay() throws Exception {
        // Radar type 11 is passed as it stands; the test then expects the later frame over the
        // centre pixel, its time as label 0, and an earlier frame to step back to.
        ImageDrawer drawer = new ImageDrawer(activity, mapView.getMap(), labels, new FrameLayout(activity));
        drawer.setRadarType(11);
        drawer.loadRadarData();
        AppHost.settle(3000);
        assertEquals(Color.RED, draw().getPixel(200, 200));
        assertEquals("15日12时00分   雷达图", label(0));
        assertTrue(drawer.hasPrevious());
    }

    @Test
    public void highLiveTabDrawsStationPlots() throws Exception {
        // Taken before the drawer exists, so changedPixels counts only what the station plots add.
        Bitmap before = draw();
        LiveInfoDrawer drawer = new LiveInfoDrawer(activity, mapView.getMap(), labels);
        drawer.setLevel("500");
        drawer.setAnchorView(new ImageView(activity));
        // The popup is shown through the static helper and fetched back as the application's
        // latest popup; clicking its tv_high entry selects the upper-air tab.
        LiveInfoDrawer.showPopup(drawer);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_high).performClick();
        AppHost.settle(3000);
        // Trimmed before comparing, so padding around the label text does not matter.
        assertEquals("15日08时 高空实况", label(0).trim());
        assertTrue(changedPixels(before) > 0);
    }

    /**
     * Counts differing pixels in the central square, x and y from 150 to 249, so the result lies
     * between 0 and 10000 and any plot drawn there makes it positive.
     */
    private int changedPixels(Bitmap before) {
        Bitmap after = draw();
        int n = 0;
        for (int x = 150; x < 250; x++) {
            for (int y = 150; y < 250; y++) {
                if (after.getPixel(x, y) != before.getPixel(x, y)) n++;
            }
        }
        return n;
    }
}
