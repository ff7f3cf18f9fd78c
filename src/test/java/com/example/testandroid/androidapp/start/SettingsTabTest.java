/*
 * Checks the main screen's settings tab and the pages its rows open, with a server that answers
 * only the version and key requests and gives 404 for everything else. settingsTab launches with
 * the guide marked as seen, taps the settings button and settles. tapRow clicks, idles the main
 * looper and returns the next started intent. The version is read from latest at request time, so
 * a test sets it before calling settingsTab.
 */
package com.example.testandroid.androidapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;
import com.example.testandroid.androidapp.activity.HelpActivity;
import com.example.testandroid.androidapp.activity.HelpDetailActivity;
import com.example.testandroid.androidapp.activity.WebViewActicity;
import com.example.testandroid.androidapp.activity.YinsiActivity;
import com.example.testandroid.androidapp.utils.PrefsHelper;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The settings tab (FragmentSet) and the pages its rows open, reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    MockWebServer server;
    /**
     * 9.9 is newer than the app's version; theSameVersion sets 1.0, which counts as current.
     */
    String latest = "9.9";

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        AppHost.setLocation(39.9, 116.4);
        server = AppHost.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The trailing space matches only the path followed by the protocol part, so the
                // version path with a query would get 404.
                if (request.getRequestLine().contains("/security/getlatestversion ")) {
                    return new MockResponse().setBody("{\"latestversion\":\"" + latest + "\",\"latestverisoninfo\":\"Faster maps\"}");
                }
                if (request.getRequestLine().contains("/security/getkey ")) {
                    return new MockResponse().setBody("{\"status_code\":0,\"data\":{\"key\":\"k1\"}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopServing(server);
    }

    private FragmentControlActivity settingsTab() {
        PrefsHelper.putBoolean2(RuntimeEnvironment.getApplication(), "isShowGuide", false);
        // The cast throws if the launch did not end on the main screen.
        FragmentControlActivity main = (FragmentControlActivity) AppHost.run(AppHost.launch(), 4000);
        main.findViewById(R.id.ib_main_set).performClick();
        AppHost.settle(1500);
        return main;
    }

    private static Intent tapRow(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes the next started intent that has not been read, so the rows are tapped
        // and checked one at a time.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerVersionIsOfferedAndTheRowsOpenTheirPages() {
        FragmentControlActivity main = settingsTab();
        assertEquals("版本更新", text(main, R.id.tv_update));
        // With 9.9 served, the row shows the update label and the latest number.
        assertEquals("9.9", text(main, R.id.tv_latest_version));
        Intent faq = tapRow(main, R.id.rl_FAQ);
        assertEquals(WebViewActicity.class.getName(), faq.getComponent().getClassName());
        // The faq title is the extra that makes WebViewActicity load its bundled FAQ page, as the
        // help test shows.
        assertEquals("faq", faq.getStringExtra("title"));
        assertEquals(HelpActivity.class.getName(), tapRow(main, R.id.rl_update_info).getComponent().getClassName());
        assertEquals(YinsiActivity.class.getName(), tapRow(main, R.id.rl_yinsi).getComponent().getClassName());
        Intent share = tapRow(main, R.id.rl_recommend);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The recommend row wraps a plain-text send intent in a chooser, so the type is read from
        // the inner intent.
        assertEquals("text/plain", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void theSameVersionSaysItIsUpToDate() {
        // Set before launch because the version is fetched during start-up.
        latest = "1.0";
        assertEquals("已是最新版本", text(settingsTab(), R.id.tv_update));
    }

    @Test
    public void clearingTheCacheEmptiesItsFolderAndTellsTheSize() {
        FragmentControlActivity main = settingsTab();
        // One stored entry makes sure the cache folder is not empty before clearing.
        ACache.get(main).put("flight", "CA1501");
        main.findViewById(R.id.rl_clearCache).performClick();
        // The cast requires the confirmation to be the support AlertDialog, whose getButton
        // returns the positive button.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast reports how much was freed; the pattern accepts any size text that ends in B.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("清除.+B缓存!"));
        // The folder must remain and be empty, since list() on a missing folder returns null and
        // this line would throw.
        assertEquals(0, new File(main.getCacheDir(), "ACache").list().length);
    }

    @Test
    public void helpOpensItsZoomablePageAndTheWebPagesLoad() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Intent detail = tapRow(help, R.id.rl_app_lately);
        assertEquals(HelpDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Built with the intent from the help row, to show that its extras are enough for the
        // detail page to stay open.
        assertFalse(Robolectric.buildActivity(HelpDetailActivity.class, detail).setup().get().isFinishing());
        Intent faq = new Intent(RuntimeEnvironment.getApplication(), WebViewActicity.class).putExtra("title", "faq");
        WebView page = Robolectric.buildActivity(WebViewActicity.class, faq).setup().get().findViewById(R.id.webview);
        // The shadow WebView records the last URL without fetching anything.
        assertEquals("file:///android_asset/faq/index.html", shadowOf(page).getLastLoadedUrl());
        WebView privacy = Robolectric.buildActivity(YinsiActivity.class).setup().get().findViewById(R.id.yinsiweb);
        // The privacy page loads a remote page rather than an asset.
        assertEquals("http://www.vendor.example/app/privacy.html", shadowOf(privacy).getLastLoadedUrl());
    }
}
