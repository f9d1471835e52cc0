/*
 * Builds a User-Agent string that is usable as a header value, from either the WebView default or
 * a system property.
 */
package com.calrodex.zjpt.networkService.util;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * 取请求头 User-Agent 的值：优先用 WebView 的默认 User-Agent，取不到时用系统属性 http.agent。
 * 返回值不为 null；非 ASCII 可见字符转成 \\uXXXX，使其可以作为 HTTP 头的值。
 */
public class SHUserAgentUtil {

    public static String getUserAgent(Context context) {
        String userAgent;
        // Any exception from the WebView lookup falls back to the http.agent property.
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        if (userAgent == null) {
            userAgent = System.getProperty("http.agent");
        }
        if (userAgent == null) {
            // With neither source available, the result is "", never null.
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
