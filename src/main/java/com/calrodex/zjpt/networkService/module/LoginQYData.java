/*
 * Holds token, randomKey and member_info; the two strings are null-guarded but getMember_info can
 * return null, and setMember_info replaces the nested account object after creation.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 企业登录返回的 data：token、签名用的 randomKey 与 member_info。由 ZSLConnectSP 以 JSON 形式保存。
 */
public class LoginQYData {
    private String token;
    private String randomKey;
    private LoginQYInfo member_info;

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getRandomKey() {
        return randomKey == null ? "" : randomKey;
    }

    public LoginQYInfo getMember_info() {
        return member_info;
    }

    public void setMember_info(LoginQYInfo member_info) {
        this.member_info = member_info;
    }
}
