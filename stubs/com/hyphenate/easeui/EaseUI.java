// Stand-in for the Hyphenate EaseUI kit (not served by Maven Central): only the members this app calls.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

/**
 * EaseUI 入口单例。本应用的会话列表和聊天页面是自己的 hxeaseui 包，
 * 这里只记下应用上下文和初始化参数。
 */
public class EaseUI {

    private static EaseUI instance;

    private Context appContext;
    private EMOptions options;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * @return 初始化完成返回 true
     */
    public synchronized boolean init(Context context, EMOptions options) {
        this.appContext = context.getApplicationContext();
        this.options = options;
        return true;
    }
}
