/*
 * Callback that hands over a clicked swipe menu entry as a SwipeMenuBridge.
 */
package com.dalderio.sweepmenulibrary.lister;

import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;

/**
 * 侧滑删除
 */
public interface SwipeMenuItemClickListener {
    public void onItemClick(SwipeMenuBridge menuBridge);
}
