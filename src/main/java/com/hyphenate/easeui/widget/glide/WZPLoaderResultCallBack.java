/*
 * Callback pair reporting whether an image load succeeded or failed.
 */
package com.hyphenate.easeui.widget.glide;

public interface WZPLoaderResultCallBack {
    //加载成功时回调
    void  onSucc();
    //加载失败时回调
    void onFail();
}
