package com.calrodex.library.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 功能描述：BASE64 编码
 *   把字符串按UTF-8取字节后做标准BASE64编码，不换行（NO_WRAP）。
 *   服务端解码时忽略空白，签名（sign）就是对这里的结果计算的。
 */
public class SHCoder {

    /**
     * BASE64编码
     *
     * @param str 明文
     * @return 不带换行的BASE64字符串
     */
    public static String encryptBASE64(String str) {
        byte[] bytes = str.getBytes(Charset.forName("UTF-8"));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
