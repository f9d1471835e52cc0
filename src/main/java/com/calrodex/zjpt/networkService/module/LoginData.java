package com.calrodex.zjpt.networkService.module;

/**
 * 求职者登录返回的 data：token、签名用的 randomKey、姓名和 member_info。
 * 由 ZSLConnectSP 以 JSON 形式保存。String 字段为 null 时 getter 返回 ""。
 */
public class LoginData {
    private String token;
    private String randomKey;
    private String name;
    private LoginInfo member_info;

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getRandomKey() {
        return randomKey == null ? "" : randomKey;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public LoginInfo getMember_info() {
        return member_info;
    }
}
