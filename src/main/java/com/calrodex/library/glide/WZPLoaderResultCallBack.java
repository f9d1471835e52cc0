/*
 * Callback with one no-argument method for success and one for failure.
 */
package com.calrodex.library.glide;

/**
 * 加载图片回调
 */
public interface WZPLoaderResultCallBack {
    void onSucc();

    void onFail();
}
