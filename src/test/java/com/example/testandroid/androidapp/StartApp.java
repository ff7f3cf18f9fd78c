/*
 * A single Robolectric test used as a runner and set up by system properties: it sets the proxy
 * and the location, launches the app, then alternates taps with periods of app time, printing
 * every change of screen and ending with a screenshot. The private settle moves time forward by
 * calling AppHost.run in 100 ms slices, so a screen opened or closed during a period is printed at
 * once and becomes the activity used for the rest of that period and for later taps.
 */
package com.example.testandroid.androidapp;

import android.app.Activity;
import android.view.View;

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
 * opens and goes back when it closes, prints each screen's activity and visible texts and writes a
 * PNG of the last screen.
 * Options (system properties): start.proxyPort, start.lat, start.lng, start.seconds (the pause after
 * the start and after each tap), start.taps (view id names to tap in order), start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String port = System.getProperty("start.proxyPort");
        // Without start.proxyPort this test sets no proxy properties.
        if (port != null) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
        }
        // Defaults are 39.9 and 116.4; a value that is not a number throws NumberFormatException
        // and ends the run.
        AppHost.setLocation(Double.parseDouble(System.getProperty("start.lat", "39.9")),
                Double.parseDouble(System.getProperty("start.lng", "116.4")));
        // Seconds to milliseconds: the default 10 gives 10000.
        long phase = Long.parseLong(System.getProperty("start.seconds", "10")) * 1000;
        Activity activity = AppHost.launch();
        print(activity);
        activity = settle(activity, phase);
        // A person's taps, in order, on views named by their resource ids, each followed by a pause.
        for (String name : System.getProperty("start.taps", "").split(",")) {
            // An empty start.taps splits into one empty name, which is skipped, as are blanks
            // between commas.
            if (name.trim().isEmpty()) {
                continue;
            }
            // getIdentifier returns 0 for an unknown name, so that tap is reported and skipped.
            int id = activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName());
            // An id that exists but is not on the current screen also gives null.
            View view = id == 0 ? null : activity.findViewById(id);
            System.out.println("tap " + name + (view == null ? ": not on this screen" : ""));
            if (view != null) {
                // performClick runs the view's click listener directly, without touch events.
                view.performClick();
                activity = settle(activity, phase);
            }
        }
        System.out.println("last screen:");
        print(activity);
        // The default target/start.png is resolved against the working directory.
        File png = new File(System.getProperty("start.png", "target/start.png"));
        AppHost.screenshot(activity, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Lets the app run for the given time, following and printing each screen that it opens. */
    private static Activity settle(Activity activity, long millis) {
        // Each call of run with 100 ms advances exactly one step, so 10000 ms takes 100 calls.
        for (long t = 0; t < millis; t += 100) {
            Activity next = AppHost.run(activity, 100);
            // Compared by identity: any other activity object, opened or returned to, is printed.
            if (next != activity) {
                activity = next;
                print(activity);
            }
        }
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        for (String text : AppHost.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
    }
}
