package com.dalderio.sweepmenulibrary.swep;

/**
 * 侧滑菜单（左侧或右侧），由SwipeMenuCreator.onCreateMenu传入。
 * 本工程只把它作为回调参数类型使用，没有调用其中的方法。
 */
public class SwipeMenu {
}
