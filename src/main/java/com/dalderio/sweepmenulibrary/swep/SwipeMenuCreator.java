package com.dalderio.sweepmenulibrary.swep;

/**
 * 简化那么的创建
 */

public interface SwipeMenuCreator {

    /**
     * 创建左右侧菜单
     * @param leftMenu
     * @param rightMenu
     * @param viewType
     */
    public void onCreateMenu(SwipeMenu leftMenu,SwipeMenu rightMenu,int viewType);
}
