/*
 * Drives the app from a fresh start through splash, guide and main screen under Robolectric, with
 * every data request answered from the answers map by its path. setUp fills that map and then
 * serves it through a dispatcher that reads the map at request time, so a test may overwrite an
 * entry before calling mainScreen. mainScreen marks the guide as seen, so the launch ends on
 * FragmentControlActivity, and then waits for its start-up requests. tearDown stops the server
 * after every test.
 */
package com.example.testandroid.androidapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;
import com.example.testandroid.androidapp.activity.GuideActivity;
import com.example.testandroid.androidapp.activity.SplashActivity;
import com.example.testandroid.androidapp.utils.OfflineMapDir;
import com.example.testandroid.androidapp.utils.PrefsHelper;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The program's start path and main screen, with the data service answered by a MockWebServer proxy. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Kept so that tearDown stops the same server that setUp started.
     */
    MockWebServer server;
    /**
     * Maps a request path with no host or query to the body served for it; entries the tests put
     * after setUp replace the defaults.
     */
    final Map<String, String> answers = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        answers.put("/security/clientinfo", "{\"status_code\":0}");
        answers.put("/security/getkey", "{\"status_code\":0,\"data\":{\"key\":\"k123\"}}");
        answers.put("/typhtime", "{\"status_code\":0,\"data\":{\"TY2601\":\"202612150800\"}}");
        // 9.9 is served as the latest version, and the update dialog test looks for this info
        // text.
        answers.put("/security/getlatestversion", "{\"latestversion\":\"9.9\",\"latestverisoninfo\":\"Faster maps\"}");
        server = AppHost.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A request line reads method, target, protocol, so index 1 is the target, which
                // may be an absolute URL when the app goes through the proxy.
                String url = request.getRequestLine().split(" ")[1];
                // The host part is cut first and then any query, so an absolute target for any
                // host with path /typhtime and a query becomes /typhtime, the form the map keys
                // use.
                String path = url.replaceFirst("^http://[^/]+", "").replaceFirst("\\?.*", "");
                String body = answers.get(path);
                // Paths the map does not cover get 404, so an unexpected request fails rather than
                // getting an empty success.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        AppHost.setLocation(39.9, 116.4);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopServing(server);
    }


    /**
     * Clicks the view and returns what AppHost.run yields after up to 300 ms, which the tests
     * treat as the activity now in front.
     */
    private static Activity tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return AppHost.run(activity, 300);
    }

    private FragmentControlActivity mainScreen() throws InterruptedException {
        // With the guide marked as shown, the launch goes past GuideActivity; the first test shows
        // that a fresh start stops on the guide otherwise.
        PrefsHelper.putBoolean2(RuntimeEnvironment.getApplication(), "isShowGuide", false);
        Activity main = AppHost.run(AppHost.launch(), 4000);
        assertEquals(FragmentControlActivity.class, main.getClass());
        // Two more seconds let the main screen's start-up requests answer before tests read prefs,
        // toasts or dialogs.
        AppHost.settle(2000);
        return (FragmentControlActivity) main;
    }

    @Test
    public void firstStartShowsTheGuideWhoseSkipOpensTheMainScreen() {
        Activity splash = AppHost.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        // With nothing stored, the 4-second run is expected to end on the guide, not the main
        // screen.
        Activity guide = AppHost.run(splash, 4000);
        assertEquals(GuideActivity.class, guide.getClass());
        Activity main = tap(guide, R.id.btn_skip);
        assertEquals(FragmentControlActivity.class, main.getClass());
        // Skipping sets showMapStyle on the main screen's intent, and that flag brings up the
        // style popup checked below.
        assertTrue(main.getIntent().getBooleanExtra("showMapStyle", false));
        // The default of true makes a key that was never written fail here, so the skip must have
        // cleared the flag.
        assertFalse(PrefsHelper.getBoolean(main, "isShowGuide", true));
        // Storage was allowed too: the offline chart was unzipped once into the offline map folder.
        assertTrue(new java.io.File(OfflineMapDir.offlineMapPath(), "earth_all.shbx").isFile());
        // A flag stored under the zip's name records that the unzip ran, and its false default
        // catches a missing write.
        assertTrue(PrefsHelper.getBoolean(main, "earth_all.zip", false));
        // With the window's focus, the map style popup asks once for the model and map style.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        content.findViewById(R.id.rl_two_dimen_ocean).performClick();
        // The first choice's posted work runs before the second row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        content.findViewById(R.id.rl_map_normal).performClick();
        content.findViewById(R.id.btn_confirm).performClick();
        assertFalse(popup.isShowing());
        // The two-dimension ocean row stores modelStyle 2 and the normal map row stores mapStyle
        // 1; the -1 defaults expose a value that was never saved.
        assertEquals(2, PrefsHelper.getInt(main, "modelStyle", -1));
        assertEquals(1, PrefsHelper.getInt(main, "mapStyle", -1));
    }

    @Test
    public void deniedLocationExplainsThenCloses() {
        Activity splash = AppHost.launch();
        // Denying the permissions on the splash should bring up an explanation dialog instead of
        // going on.
        AppHost.denyPermissions(splash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.positiveButton).performClick();
        // The dialog's positive button closes the splash rather than asking again.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void registrationStoresTheKeyAndTheTabsSwitchScreens() throws Exception {
        // Same value that setUp stored, so registration succeeds and the key request follows.
        answers.put("/security/clientinfo", "{\"status_code\":0}");
        FragmentControlActivity main = mainScreen();
        // The key from the getkey answer ends up under userKey.
        assertEquals("k123", PrefsHelper.getString(main, "userKey", ""));
        tap(main, R.id.ib_main_set);
        // The settings button shows the set fragment and hides the city one.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragement_set).isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.fragement_city).isVisible());
        main.onBackPressed();
        // The first back press only shows the exit hint toast and keeps the activity.
        assertEquals("再次点击返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A second press with no wait in between finishes it.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRejectedKeyRequestSaysSo() throws Exception {
        // A non-zero status on getkey is expected to give the authentication-failure toast.
        answers.put("/security/getkey", "{\"status_code\":1}");
        mainScreen();
        assertEquals("用户认证失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStatusThatCallsForUpdateShowsTheUpdateDialog() throws Exception {
        // Status 1001 from clientinfo is expected to lead to the update dialog, filled from the
        // getlatestversion answer.
        answers.put("/security/clientinfo", "{\"status_code\":1001}");
        mainScreen();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains("Faster maps"));
    }

    @Test
    public void aNewTyphoonShowsTheAlertDotUntilItIsSeen() throws Exception {
        FragmentControlActivity main = mainScreen();
        // The typhoon answer lists TY2601 with a time, and with nothing stored under that id the
        // alert dot shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_alert).getVisibility());
        // Storing the same time under the typhoon id marks it as seen, so a second mainScreen in
        // the same test hides the dot.
        PrefsHelper.putString2(main, "TY2601", "202612150800");
        main = mainScreen();
        assertEquals(View.GONE, main.findViewById(R.id.iv_alert).getVisibility());
    }
}
