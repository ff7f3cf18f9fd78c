/*
 * Robolectric tests for three settings screens: map-style choices stored in preferences, the About
 * page, and the feedback form with its checks and photo upload. Each test builds its activity and
 * drives it through the tap helper, then reads preferences, view state, the latest toast or the
 * next started activity. The upload test points the app at a MockWebServer whose dispatcher
 * records every request into a shared list. The test then asserts the order and content of those
 * requests.
 */
package com.example.testandroid.androidapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.AboutActivity;
import com.example.testandroid.androidapp.activity.CompanyInfoWebActivity;
import com.example.testandroid.androidapp.activity.FeedbackActivity;
import com.example.testandroid.androidapp.activity.PersonalSettingActivity;
import com.example.testandroid.androidapp.utils.PrefsHelper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Only the upload test assigns this, so tearDown stops a server only when one was started.
     */
    MockWebServer server;
    /**
     * Filled on MockWebServer's dispatch threads and read on the test thread, so additions are
     * synchronized on the list itself.
     */
    final List<String> requests = new ArrayList<>();

    @org.junit.Before
    public void setUp() {
        AppHost.newProcess();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            AppHost.stopServing(server);
        }
    }


    /** A user's tap: the click, then the main looper's queued work (ButterKnife re-enables clicks there). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mapSettingsAreSavedAndTheEarthAreaRefusesOtherOceanTypes() {
        PersonalSettingActivity activity = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        tap(activity, R.id.rl_two_dimen_ocean);
        tap(activity, R.id.rl_aviation_map_normal);
        tap(activity, R.id.rl_ocean_area_earth);
        tap(activity, R.id.rl_ocean_type_basic);
        // A default of -1 marks a key that was never written; the first three taps store 2, 1 and
        // 0.
        assertEquals(2, PrefsHelper.getInt(activity, "modelStyle", -1));
        assertEquals(1, PrefsHelper.getInt(activity, "mapStyle", -1));
        assertEquals(0, PrefsHelper.getInt(activity, "areaOceanStyle", -1));
        // With the earth area chosen, the basic ocean type is refused, so no value is stored and a
        // toast is shown instead.
        assertEquals(-1, PrefsHelper.getInt(activity, "typeOceanStyle", -1));
        assertEquals("暂时没有改离线数据", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.rl_ocean_area_coast);
        tap(activity, R.id.rl_ocean_type_basic);
        // After switching to the coast area, the same tap is accepted and stores 1.
        assertEquals(1, PrefsHelper.getInt(activity, "typeOceanStyle", -1));
    }

    @Test
    public void aboutShowsTheVersionTogglesTheCodeAndOpensTheContactPage() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(AppHost.visibleTexts(activity).contains("1.0 for Android"));
        View code = activity.findViewById(R.id.iv_weixin);
        // The code image starts hidden; tapping rl_weibo shows it and a back press hides it again.
        assertEquals(View.GONE, code.getVisibility());
        tap(activity, R.id.rl_weibo);
        assertEquals(View.VISIBLE, code.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, code.getVisibility());
        tap(activity, R.id.rl_contact);
        // Robolectric records started intents instead of launching them, so the contact tap is
        // checked through the recorded component.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyInfoWebActivity.class.getName(), next.getComponent().getClassName());
    }

    private FeedbackActivity feedback(String content, String phone) {
        // The email is fixed, so callers vary only the content and the phone number.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText(content);
        ((EditText) activity.findViewById(R.id.et_number)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_email)).setText("user@mail.example");
        return activity;
    }

    @Test
    public void feedbackChecksItsFields() {
        // Each check builds a fresh activity: a three-character message fails first, then a valid
        // message fails on a five-digit phone.
        tap(feedback("abc", "13812345678"), R.id.btn_summit);
        assertEquals("  字数过少 ", ShadowToast.getTextOfLatestToast());
        tap(feedback("the map is slow", "12345"), R.id.btn_summit);
        assertEquals(" 手机号码错误 ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackUploadsTheGalleryPhotoThenPostsAndCloses() throws Exception {
        server = AppHost.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String line = request.getRequestLine();
                synchronized (requests) {
                    String body = request.getBody().readUtf8();
                    // Records the second token of the request line, which the asserts show is the
                    // full URL. It also records whether the body carries the uploaded picture
                    // path.
                    requests.add(line.split(" ")[1] + " " + body.contains("picpath=up%2Fp0.png"));
                }
                if (line.contains("/tools/fileupload ")) {
                    // The first upload gets no answer, the second is refused, the third taken.
                    if (requests.size() == 1) return new MockResponse().setResponseCode(500);
                    return new MockResponse().setBody(requests.size() == 2 ? "{\"status_code\":1}" : "{\"status_code\":0,\"path\":\"up/p0.png\"}");
                }
                return new MockResponse().setBody("{\"status_code\":0}");
            }
        });
        // A small file named shot.png goes into the public Pictures directory, so the gallery pick
        // has an image to return.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "shot.png"))) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        FeedbackActivity activity = feedback("the map is slow", "13812345678");
        tap(activity, R.id.btn_add_picture);
        AppHost.allowPermissions(activity);
        AppHost.settle(2000);
        for (int i = 0; i < 2; i++) {
            // The reset keeps a toast from an earlier round from satisfying this round's
            // assertion.
            ShadowToast.reset();
            tap(activity, R.id.btn_summit);
            AppHost.settle(2000);
            // The first round gets a 500 from the upload and the second gets status_code 1; each
            // one ends in the same failure toast.
            assertEquals("图片上传不成功,请重新上传", ShadowToast.getTextOfLatestToast());
        }
        tap(activity, R.id.btn_summit);
        AppHost.settle(2000);
        // The third submit counts as four requests: three uploads, then one feedback post.
        assertEquals(4, requests.size());
        assertEquals("http://files.example/tools/fileupload false", requests.get(2));
        // Only the post carries the path returned by the successful upload; the upload request
        // itself does not.
        assertEquals("http://weather1.example/security/fedbackinfo true", requests.get(3));
        assertEquals(" 内容已提交,感谢您的反馈 ", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
