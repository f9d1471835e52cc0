package com.dalderio.sweepmenulibrary.swep;

/**
 * 侧滑菜单项被点击时交给SwipeMenuItemClickListener的对象。
 * 本工程只把它作为回调参数类型使用，不读取其中的任何信息。
 */
public class SwipeMenuBridge {
}
