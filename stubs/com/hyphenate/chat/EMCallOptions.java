// Stand-in for the Hyphenate (Easemob) IM SDK (not served by Maven Central): only the members this app calls.
package com.hyphenate.chat;

/**
 * 音视频通话参数。应用只设置“对方离线时是否推送”，本替身只保存该值（没有通话功能）。
 */
public class EMCallOptions {

    private boolean sendPushIfOffline = false;

    public void setIsSendPushIfOffline(boolean value) {
        this.sendPushIfOffline = value;
    }
}
