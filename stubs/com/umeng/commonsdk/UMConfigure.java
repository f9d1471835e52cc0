// Stand-in for the Umeng common SDK (com.umeng.commonsdk, not served by Maven Central): only the members this app calls.
// Analytics is not rebuilt: nothing is recorded or sent anywhere, calls are only logged.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * 统计 SDK 初始化的替代：只记日志，不采集、不上报。
 */
public class UMConfigure {
    private static final String TAG = "UMConfigure";

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean sEncryptEnabled;

    private UMConfigure() {
    }

    public static void setEncryptEnabled(boolean enabled) {
        sEncryptEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "analytics stand-in: init channel=" + channel + " deviceType=" + deviceType
                + " encrypt=" + sEncryptEnabled + " (nothing is collected or sent)");
    }
}
