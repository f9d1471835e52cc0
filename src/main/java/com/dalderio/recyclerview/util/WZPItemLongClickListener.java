/*
 * Callback for a long press at a position, answering with a boolean.
 */
package com.dalderio.recyclerview.util;

/**
 * 长按事件
 */
public interface WZPItemLongClickListener {
    boolean onItemLongClick(int pos);
}
