package com.calrodex.library.util.logger;

import android.util.Log;

import com.orhanobut.logger.Logger;

/**
 * 功能描述：日志工具
 *   交给 Logger 输出，同时写一份到 android.util.Log（注册的 SHCustomLogAdapter 不输出，避免日志丢失）
 */
public class SHLogUtil {

    /**
     * info 日志
     */
    public static void i(String tag, String msg) {
        Logger.t(tag).i(msg);
        Log.i(tag, msg);
    }

    /**
     * 输出 json 字符串
     */
    public static void json(String tag, String json) {
        Logger.t(tag).json(json);
        Log.i(tag, json);
    }
}
