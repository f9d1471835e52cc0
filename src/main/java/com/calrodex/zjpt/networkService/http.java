/*
 * Holds two base server address strings as public, mutable instance fields.
 */
package com.calrodex.zjpt.networkService;

public class http {
    public String mResquestingIp = "https://mob.service.example";
    public String mIp = "http://192.168.31.57:8080";
}
