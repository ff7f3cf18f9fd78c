/*
 * Test helpers that drive Robolectric's activity controllers and shadows in place of the system.
 * launch and start build an activity through setup and keep its controller in controllers. run
 * steps the main looper, answers permission prompts, and hands each started activity to follow and
 * each finishing one to back; these two keep callers and requests as a back stack. serve and
 * stopServing are used in pairs around a run, settle passes time without following screens, and
 * visibleTexts and screenshot read what is on screen. All maps are static, so their entries last
 * across calls within one test process.
 */
package com.example.testandroid.androidapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Does the host's part for the app under Robolectric, as the phone's system and its user would:
 * starts the manifest's launcher activity, answers permission requests with Allow, gives the device
 * a location, lets the app's own timers run, follows each activity that the app itself opens and
 * goes back to its caller, with its result, when it closes.
 */
public final class AppHost {
    /**
     * Static helpers only; nothing creates an instance.
     */
    private AppHost() {
    }

    /**
     * Clears the app's static state, as a new process of the app starts without it (Robolectric
     * keeps class statics from one test to the next): PrefsHelper's cached preferences.
     */
    public static void newProcess() {
        try {
            // The private field is found by its name, so if it is renamed in PrefsHelper this
            // throws IllegalStateException.
            java.lang.reflect.Field prefs = com.example.testandroid.androidapp.utils.PrefsHelper.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            // The target is null because the field is static.
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts a MockWebServer as the HTTP proxy that the app's clients use (they read Java's proxy
     * properties), answering with the dispatcher. The absolute URL is in request.getRequestLine().
     */
    public static MockWebServer serve(Dispatcher dispatcher) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(dispatcher);
        // start binds a free local port, and that port becomes the proxy port below.
        server.start();
        // These are JVM-wide properties: they stay until stopServing clears them and apply to
        // every client in the process that reads them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    /** Stops the proxy that serve started. */
    public static void stopServing(MockWebServer server) throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // The properties are cleared before shutdown, so no new request is routed to a server that
        // is closing.
        server.shutdown();
    }

    /** Lets the main looper run for the given app time in 50 ms steps, giving network threads real time too. */
    public static void settle(long millis) {
        // Each step advances 50 ms of app time; millis 120 runs three steps, 150 ms, because the
        // loop rounds up.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // A real 25 ms pause lets other threads post their answers before the next step.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and carries on, so the loop does not end early.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** An 8x8 PNG image of one colour, as an image service answers. */
    public static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Every pixel is set to the colour, alpha included.
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Asserts that a request (URL-encoded as sent) names the two ends of a path in its lat= and
     * lng= pairs, each to within 0.1 degree.
     */
    public static void assertEnds(String request, double lat0, double lat1, double lng0, double lng1) {
        // String.valueOf turns a null request into "null", which then fails the find assertion
        // with that text as its message.
        String body = java.net.URLDecoder.decode(String.valueOf(request), java.nio.charset.StandardCharsets.UTF_8);
        // Each pattern captures the first two comma-separated numbers after its key: lat=39.9,31.2
        // gives 39.9 and 31.2.
        java.util.regex.Matcher lat = java.util.regex.Pattern.compile("lat=([-\\d.]+),([-\\d.]+)").matcher(body);
        java.util.regex.Matcher lng = java.util.regex.Pattern.compile("lng=([-\\d.]+),([-\\d.]+)").matcher(body);
        // The decoded body is the failure message, so a mismatch shows the whole request.
        org.junit.Assert.assertTrue(body, lat.find() && lng.find());
        // group(1) is the start and group(2) the end of the path.
        org.junit.Assert.assertEquals(body, lat0, Double.parseDouble(lat.group(1)), 0.1);
        org.junit.Assert.assertEquals(body, lat1, Double.parseDouble(lat.group(2)), 0.1);
        org.junit.Assert.assertEquals(body, lng0, Double.parseDouble(lng.group(1)), 0.1);
        org.junit.Assert.assertEquals(body, lng1, Double.parseDouble(lng.group(2)), 0.1);
    }

    /** Gives the device a last known fix on the GPS and network providers. */
    public static void setLocation(double lat, double lng) {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both providers get the fix, so the app finds one whichever provider it asks.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lng);
            // Stamped with the current time, so the fix is as recent as it can be.
            location.setTime(System.currentTimeMillis());
            // The provider is enabled as well as given a last known fix.
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).setLastKnownLocation(provider, location);
        }
    }

    /**
     * The activity that the manifest names as MAIN/LAUNCHER, started as the launcher does, on a
     * device whose shared storage is mounted.
     */
    public static Activity launch() {
        // Set before the activity is built, so even its first lifecycle calls see storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        // The manifest must declare a MAIN/LAUNCHER activity, otherwise the intent is null here.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /**
     * Identity keys give each activity instance its own controller whatever equals it has; entries
     * are removed when follow or back destroys the activity.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();

    static Activity start(Intent intent) {
        try {
            // The intent must name an explicit component, whose class is loaded by name.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The system gives the new top window the focus.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
            // setup has taken the activity through create, start, post-create, resume and visible;
            // the controller is kept so that pause, stop and destroy can be driven later.
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user presses Allow on the system's permission prompt, if the activity shows one: the
     * platform's request (an activity started for result) is answered through the platform's own
     * result path, and the activity is paused and resumed around it as the prompt comes and goes.
     */
    public static boolean allowPermissions(Activity activity) {
        return answerPermissions(activity, true);
    }

    /** The user presses Deny on the system's permission prompt, if the activity shows one. */
    public static boolean denyPermissions(Activity activity) {
        return answerPermissions(activity, false);
    }

    private static boolean answerPermissions(Activity activity, boolean allow) {
        // Only peeked: just a permission prompt is taken off the queue below, so other started
        // activities stay queued for run to follow.
        ShadowActivity.IntentForResult prompt = shadowOf(activity).peekNextStartedActivityForResult();
        // Nothing on top, or something other than a prompt, leaves the activity untouched and
        // returns false.
        if (prompt == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(prompt.intent.getAction())) {
            return false;
        }
        shadowOf(activity).getNextStartedActivityForResult();
        String[] names = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // A new int array holds zeros, which equal PERMISSION_GRANTED, so the allow branch needs
        // no fill.
        int[] results = new int[names.length];
        if (allow) {
            // Granted on the application shadow too, so later permission checks also see the
            // permissions as held.
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The same extras the platform's prompt answers with: the names and one result for each
        // name.
        Intent result = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // An activity not started through start has no controller and is neither paused nor
        // resumed.
        ActivityController<? extends Activity> controller = controllers.get(activity);
        if (controller != null) {
            controller.pause();
        }
        // The prompt's own intent is passed back, so the result matches the request that is
        // waiting for it.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, result);
        if (controller != null) {
            controller.resume();
        }
        return true;
    }

    /** Every permission that the manifest asks for. */
    public static String[] manifestPermissions() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // An app that asks for no permissions gets an empty array, never null.
            return info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets app time pass on the main looper in steps of 100 ms, giving background threads (network)
     * real time to answer, until the app opens another activity, the activity closes or the time is
     * up. Permission requests on the way are allowed. Returns the newly opened activity, the one that
     * a closed activity went back to, or the same one.
     */
    public static Activity run(Activity activity, long millis) {
        // Steps of 100 ms of app time; millis 250 runs three steps.
        for (long t = 0; t < millis; t += 100) {
            // Answered before each step, so a prompt posted during one step is answered at the
            // start of the next.
            allowPermissions(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
            // The application-level queue of started activities; a permission prompt is left there
            // for allowPermissions.
            Intent next = app.peekNextStartedActivity();
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // Taken off the queue before it is followed, so the same start is never followed
                // twice.
                app.getNextStartedActivity();
                // An intent with no component has been taken off the queue and is not followed;
                // the loop goes on.
                if (next.getComponent() != null) {
                    return follow(activity, next);
                }
            }
            // Only activities reached through follow are in callers; a finishing launch activity
            // is not, and stays the one returned.
            if (activity.isFinishing() && callers.containsKey(activity)) {
                return back(activity);
            }
            try {
                // A real pause gives network threads time between steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Time is up with no change: the same activity.
        return activity;
    }

    /**
     * The activity that started each activity followed by run, and the start's record (its request
     * code is -1 for a plain start), as the system keeps them in its back stack.
     */
    private static final Map<Activity, Activity> callers = new IdentityHashMap<>();
    /**
     * Filled together with callers in follow and emptied together with it in follow and back.
     */
    private static final Map<Activity, ShadowActivity.IntentForResult> requests = new IdentityHashMap<>();

    /**
     * Starts the activity that the caller asked for, pausing the caller and stopping it once the new
     * one is in front. A caller that finished as it started the new one is destroyed, and the new
     * one goes back to where the caller would have.
     */
    private static Activity follow(Activity caller, Intent intent) {
        // A start for result counts only if it is the same intent by filterEquals, which compares
        // action, data, type, class and categories but not extras.
        ShadowActivity.IntentForResult request = shadowOf(caller).peekNextStartedActivityForResult();
        if (request != null && request.intent.filterEquals(intent)) {
            shadowOf(caller).getNextStartedActivityForResult();
        } else {
            // A plain start gets request code -1, so back sends no result for it.
            request = new ShadowActivity.IntentForResult(intent, -1, null);
        }
        ActivityController<? extends Activity> below = controllers.get(caller);
        if (below != null) {
            // The caller pauses and loses focus before the new activity is created, in the order a
            // device uses.
            below.pause().windowFocusChanged(false);
        }
        Activity started = start(intent);
        if (below != null) {
            // Stopped only after setup has resumed the new activity.
            below.stop();
        }
        Activity to = caller;
        // For example an activity that opens the next screen and calls finish in the same step.
        if (caller.isFinishing()) {
            // The new activity takes over the caller's own caller and request; for the launch
            // activity that caller is null.
            to = callers.remove(caller);
            requests.remove(caller);
            if (below != null) {
                // remove returns the caller's controller, which is non-null because below was
                // found.
                controllers.remove(caller).destroy();
            }
        }
        // With no caller to go back to, the new activity is not tracked, so run never calls back
        // for it.
        if (to != null) {
            callers.put(started, to);
            requests.put(started, request);
        }
        return started;
    }

    /**
     * The finishing activity closes as on a phone: it is paused, the one that started it is
     * restarted, gets the result (code and data) if it asked for one, and is resumed; the closed
     * one is stopped and destroyed. Returns the activity the person is back on.
     */
    private static Activity back(Activity finished) {
        // The finished activity leaves all three maps here, so it is never followed or closed
        // again.
        Activity caller = callers.remove(finished);
        ShadowActivity.IntentForResult request = requests.remove(finished);
        ActivityController<? extends Activity> closing = controllers.remove(finished);
        ActivityController<? extends Activity> below = controllers.get(caller);
        closing.pause();
        if (below != null) {
            // restart runs the caller's onRestart and onStart before the result arrives, as the
            // platform delivers a result after start and before resume.
            below.restart();
        }
        // -1 marks a plain start; 0 and above come from starts for result.
        if (request.requestCode >= 0) {
            // The code and data are whatever the finished activity passed to setResult, read from
            // its shadow.
            shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        if (below != null) {
            below.resume().windowFocusChanged(true);
        }
        // Destroyed only after the caller is back in front.
        closing.stop().destroy();
        return caller;
    }

    /** The texts shown on the activity's window, in view order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts shown under a view, such as a dialog's window. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown needs this view and all its ancestors visible and attached, so a hidden subtree
        // is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts made only of whitespace are skipped; the rest are kept trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        // Depth first, each parent before its children, which gives view order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // At least 1x1, because createBitmap rejects a zero size, as a window not yet laid out
        // would have.
        int width = Math.max(1, decor.getWidth());
        int height = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The decor view draws its whole tree into the bitmap.
        decor.draw(new Canvas(bitmap));
        // try-with-resources closes the file even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
