/*
 * Lets an adapter pick a layout id for each data item.
 */
package com.dalderio.recyclerview.util;

/**
 * 适配器多样式支持
 */
public interface WZPMulitiTypeSupport<DATA> {
    public int getLayout(DATA data);
}
