// Stand-in for the Hyphenate (Easemob) IM SDK (not served by Maven Central): only the members this app calls.
package com.hyphenate;

/**
 * 与聊天服务的连接状态监听。本替身在登录成功后于主线程回调 onConnected()。
 */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
