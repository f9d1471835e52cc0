/*
 * Holds phone, hxName and hxPassword behind getters only, so this class offers no way to change
 * them; an absent value and an empty one look alike.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 求职者登录信息 member_info：手机号与环信账号。String 字段为 null 时 getter 返回 ""。
 */
public class LoginInfo {
    private String phone;
    private String hxName;
    private String hxPassword;

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getHxName() {
        return hxName == null ? "" : hxName;
    }

    public String getHxPassword() {
        return hxPassword == null ? "" : hxPassword;
    }
}
