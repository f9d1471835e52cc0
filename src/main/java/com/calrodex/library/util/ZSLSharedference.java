/*
 * Wraps SharedPreferences access: each method opens the private preferences file named by
 * connectSP and reads or writes the key name. When context is null, each method does nothing, and
 * the getters return false, null or 0 in place of the default the caller passed.
 */
package com.calrodex.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 功能说明：定义一套SharedPreference控制方法
 */
public class ZSLSharedference {
    public void putBoolean(String connectSP, String name, boolean value, Context context) {
        if (context != null) {
            SharedPreferences share = context.getSharedPreferences(connectSP, Context.MODE_PRIVATE);
            share.edit().putBoolean(name, value).apply();
        }
    }

    /**
     * value is the default that is returned when the key is absent.
     */
    public boolean getBoolean(String connectSP, String name, boolean value, Context context) {
        if (context != null) {
            SharedPreferences share = context.getSharedPreferences(connectSP, Context.MODE_PRIVATE);
            return share.getBoolean(name, value);
        }
        return false;
    }

    public void putString(String connectSP, String name, String value, Context context) {
        if (context != null) {
            SharedPreferences share = context.getSharedPreferences(connectSP, Context.MODE_PRIVATE);
            // commit writes synchronously and returns whether it succeeded, which is then logged;
            // putBoolean and putInt use apply instead, which returns at once and writes in the
            // background.
            boolean result = share.edit().putString(name, value).commit();
            Log.i("MainActivity", "result == " + result);
        }
    }

    public String getString(String connectSP, String name, String value, Context context) {
        if (context != null) {
            SharedPreferences share = context.getSharedPreferences(connectSP, Context.MODE_PRIVATE);
            return share.getString(name, value);
        }
        return null;
    }

    public void putInt(String connectSP, String name, int value, Context context) {
        if (context != null) {
            SharedPreferences share = context.getSharedPreferences(connectSP, Context.MODE_PRIVATE);
            share.edit().putInt(name, value).apply();
        }
    }

    public int getInt(String connectSP, String name, int value, Context context) {
        if (context != null) {
            SharedPreferences share = context.getSharedPreferences(connectSP, Context.MODE_PRIVATE);
            return share.getInt(name, value);
        }
        return 0;
    }

    public void remove(String connectSP, String name, Context context) {
        if (context != null) {
            // remove also uses commit, so the key is gone from storage when the method returns.
            SharedPreferences.Editor sp = context.getSharedPreferences(connectSP, Context.MODE_PRIVATE).edit();
            sp.remove(name);
            sp.commit();
        }
    }
}
