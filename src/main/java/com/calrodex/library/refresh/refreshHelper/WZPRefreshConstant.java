/*
 * Int codes for the type argument of refresh results; the helpers switch footer state on LOADMORE,
 * LOADMOREENF and REFRESH_EMPTY.
 */
package com.calrodex.library.refresh.refreshHelper;

/**
 * 刷新的一些常量
 */
public class WZPRefreshConstant {

    public static final int REFRESH = 1;//刷新
    public static final int LOADMORE = 2;//加载更多
    public static final int LOADMOREENF = 3;//加载更多没数据了
    public static final int REFRESH_EMPTY = 4;//刷新页面
    public static final int ERROR = 5;//错误的请求
}
