/*
 * Key naming the image loader backend; GLIDE is its only constant.
 */
package com.calrodex.library.glide;

/**
 * 使用的imageloader
 */
public enum WZPLoaderEnum {
    GLIDE
}
