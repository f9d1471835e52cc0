package com.calrodex.zjpt.networkService.util;

import com.google.gson.Gson;

/**
 * 网络层的 JSON 工具，基于 Gson：请求参数转 JSON，应答与本地保存的 JSON 转回对象。
 * 字段名即 JSON 键名；JSON 中多出的字段被忽略，缺少的字段保持默认值。
 */
public class SHNetworkUtils {
    private static final Gson GSON = new Gson();

    /**
     * 对象转 JSON。Map 转为 JSON 对象，List 转为数组，Integer 保持数字；值为 null 的字段不输出。
     */
    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /**
     * JSON 转对象。json 为 null 或 "" 时返回 null（ZSLConnectSP 以此表示没有保存过）。
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.equals("")) {
            return null;
        }
        return GSON.fromJson(json, cls);
    }
}
