// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (not served, and its
// statistics server is not reachable here): the calls the app makes, doing nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    /**
     * Does nothing; the SDK starts session tracking here.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
