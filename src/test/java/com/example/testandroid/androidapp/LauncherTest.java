/*
 * Robolectric test that starts the launcher activity as a fresh process, runs app time until
 * SplashActivity opens another screen, and expects that screen to be GuideActivity.
 */
package com.example.testandroid.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;

import com.example.testandroid.androidapp.activity.GuideActivity;
import com.example.testandroid.androidapp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherActivityOpensTheScreenThatSplashChooses() {
        // Cleared first, so cached preferences left by another test cannot change which screen is
        // chosen.
        AppHost.newProcess();
        Activity splash = AppHost.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        // Up to 5 s of app time; run returns as soon as the splash screen opens another one.
        Activity next = AppHost.run(splash, 5000);
        assertNotSame(splash, next);
        // A first start is a new version, so the guide comes first.
        assertEquals(GuideActivity.class, next.getClass());
    }
}
