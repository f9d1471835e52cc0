package com.calrodex.zjpt.networkService.module;

/**
 * 首页轮播数据项（仅作为列表元素类型使用）。
 */
public class UserBannerBean {
}
