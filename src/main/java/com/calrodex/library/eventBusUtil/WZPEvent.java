package com.calrodex.library.eventBusUtil;

/**
 * 功能描述：EventBus 传递的事件（事件码 + 数据）
 *   例如：60001 携带小红点数量（Integer），60002 表示有新消息
 */
public class WZPEvent<T> {

    /**
     * 事件码
     */
    private int code;

    /**
     * 事件携带的数据
     */
    private T data;

    public WZPEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
