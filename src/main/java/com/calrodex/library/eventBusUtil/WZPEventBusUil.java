package com.calrodex.library.eventBusUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：EventBus 的静态封装（注册、反注册、发送事件）
 */
public class WZPEventBusUil {

    /**
     * 注册，已经注册过的不再重复注册（重复注册EventBus会抛异常）
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * 反注册
     */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 发送事件
     */
    public static void sendEvent(WZPEvent event) {
        EventBus.getDefault().post(event);
    }
}
