package com.example.testandroid.androidapp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start (not one of the tests; run by ./start): Robolectric is the phone here. It
 * launches the manifest's launcher activity, allows what the app asks, gives the device a location,
 * points the app at the stand-in server, lets the app's timers run, follows each activity the app
 * opens, prints each screen's activity and visible texts and writes a PNG of the last screen.
 * Options (system properties): start.proxyPort, start.lat, start.lng, start.seconds, start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String port = System.getProperty("start.proxyPort");
        if (port != null) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
        }
        AppHost.setLocation(Double.parseDouble(System.getProperty("start.lat", "39.9")),
                Double.parseDouble(System.getProperty("start.lng", "116.4")));
        long total = Long.parseLong(System.getProperty("start.seconds", "20")) * 1000;
        Activity activity = AppHost.launch();
        print(activity);
        for (long t = 0; t < total; t += 100) {
            Activity next = AppHost.run(activity, 100);
            if (next != activity) {
                activity = next;
                print(activity);
            }
        }
        System.out.println("after " + total / 1000 + " s:");
        print(activity);
        File png = new File(System.getProperty("start.png", "target/start.png"));
        AppHost.screenshot(activity, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        for (String text : AppHost.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
    }
}
