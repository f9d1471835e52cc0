/*
 * Sends each message Logger hands over straight to Log.println with its priority and tag, adding
 * no formatting.
 */
package com.calrodex.library.util.logger;

import android.util.Log;

import com.orhanobut.logger.LogStrategy;

/**
 * 功能描述：Logger 的输出策略，直接输出到 LogCat
 */
public class SHCustomLogCatStrategy implements LogStrategy {

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
