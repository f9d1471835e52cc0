// Stand-in for the Umeng analytics SDK (com.umeng.analytics, not served by Maven Central): only the members this app calls.
// Analytics is not rebuilt: nothing is recorded or sent anywhere, calls are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * 页面统计的替代：只记日志。
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }
}
