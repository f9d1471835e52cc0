/*
 * Holds the settings for one image load, which the loader strategy reads through getters and never
 * changes, since there are no setters. A Builder collects the target view, one image source and
 * optional styling, and build copies all of it into a new options object. Each Builder constructor
 * sets exactly one source, so the other two stay null or 0. Any option that is not set keeps the
 * Java default: 0 for the int fields and false for the circle flag.
 */
package com.calrodex.library.glide;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 单次图片加载的参数，通过Builder创建。
 * 图片来源三选一：网络地址(String)、本地资源id(int)或Bitmap。
 */
public class WZPImageLoaderOptions {

    private View mTargetView;//显示图片的控件
    private String mUrl;//网络地址
    private int mResource;//本地资源id
    private Bitmap mBitmap;//已有的Bitmap
    private int mPlaceholder;//加载中占位图，0表示不设置
    private int mError;//加载失败图，0表示不设置
    private boolean mIsCircle;//是否圆形
    private int mCircleBorderWidth;//圆形边框宽度，单位dp，0表示无边框
    private int mCircleBorderColor;//圆形边框颜色（颜色值）
    private int mImageRadiusDp;//圆角半径，单位dp，0表示不做圆角

    /**
     * Copies the builder field by field, so calls made on the same Builder after build do not
     * change options already built; the View and Bitmap are copied as references, not duplicated.
     */
    private WZPImageLoaderOptions(Builder builder) {
        this.mTargetView = builder.mTargetView;
        this.mUrl = builder.mUrl;
        this.mResource = builder.mResource;
        this.mBitmap = builder.mBitmap;
        this.mPlaceholder = builder.mPlaceholder;
        this.mError = builder.mError;
        this.mIsCircle = builder.mIsCircle;
        this.mCircleBorderWidth = builder.mCircleBorderWidth;
        this.mCircleBorderColor = builder.mCircleBorderColor;
        this.mImageRadiusDp = builder.mImageRadiusDp;
    }

    public View getTargetView() {
        return mTargetView;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getResource() {
        return mResource;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getPlaceholder() {
        return mPlaceholder;
    }

    public int getError() {
        return mError;
    }

    public boolean isCircle() {
        return mIsCircle;
    }

    public int getCircleBorderWidth() {
        return mCircleBorderWidth;
    }

    public int getCircleBorderColor() {
        return mCircleBorderColor;
    }

    public int getImageRadiusDp() {
        return mImageRadiusDp;
    }

    public static class Builder {
        private View mTargetView;
        private String mUrl;
        private int mResource;
        private Bitmap mBitmap;
        private int mPlaceholder;
        private int mError;
        private boolean mIsCircle;
        private int mCircleBorderWidth;
        private int mCircleBorderColor;
        private int mImageRadiusDp;

        /**
         * 加载网络图片
         */
        public Builder(View targetView, String url) {
            // Neither the view nor the URL is checked here; a null is stored as given.
            this.mTargetView = targetView;
            this.mUrl = url;
        }

        /**
         * 加载本地资源图片
         */
        public Builder(View targetView, int resource) {
            this.mTargetView = targetView;
            this.mResource = resource;
        }

        /**
         * 显示已有的Bitmap
         */
        public Builder(View targetView, Bitmap bitmap) {
            this.mTargetView = targetView;
            this.mBitmap = bitmap;
        }

        /**
         * 显示为圆形
         */
        public Builder isCircle() {
            // There is no call that clears the flag, so circle mode stays on for the rest of this
            // builder's use.
            this.mIsCircle = true;
            return this;
        }

        /**
         * 圆形边框宽度，单位dp
         */
        public Builder circleBorderWidth(int borderWidth) {
            // The value is stored with no range check, so a negative width is kept as given.
            this.mCircleBorderWidth = borderWidth;
            return this;
        }

        /**
         * 圆形边框颜色，传颜色值（不是资源id）
         */
        public Builder circleBorderColor(int borderColor) {
            this.mCircleBorderColor = borderColor;
            return this;
        }

        /**
         * 圆角半径，单位dp
         */
        public Builder imageRadiusDp(int radiusDp) {
            // Stored unchecked, like the other size options; 0, the default, means no rounded
            // corners.
            this.mImageRadiusDp = radiusDp;
            return this;
        }

        /**
         * 加载失败时显示的图片资源
         */
        public Builder error(int errorRes) {
            this.mError = errorRes;
            return this;
        }

        /**
         * 加载前显示的占位图片资源
         */
        public Builder placeholder(int placeholderRes) {
            this.mPlaceholder = placeholderRes;
            return this;
        }

        /**
         * Each call builds a new object from the builder's current state, so one Builder can
         * produce several independent snapshots.
         */
        public WZPImageLoaderOptions build() {
            return new WZPImageLoaderOptions(this);
        }
    }
}
