/*
 * Callback that receives the position of a clicked item.
 */
package com.dalderio.recyclerview.util;

/**
 * 点击事件
 */
public interface WZPItemClickListener {
    void onItemClick(int pos);
}
