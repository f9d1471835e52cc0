// Stand-in for the Hyphenate (Easemob) IM SDK (not served by Maven Central): only the members this app calls.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 聊天客户端单例：注册账号、登录/退出、连接状态，以及聊天、群组、通话管理器。
 * 账号和消息保存在进程内的 EMLocalServer 中。登录和退出的结果、连接监听都 post 到主线程（main looper）回调，
 * 所以回调里可以直接操作界面。
 */
public class EMClient {

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private Context appContext;
    private EMOptions options;
    private boolean debugMode = false;
    /** 当前登录的账号，未登录时为 null */
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * 应用启动时调用。一次启动就是一个新的客户端：未登录、没有任何监听；服务端的账号和消息保留。
     */
    public void init(Context context, EMOptions options) {
        this.appContext = context.getApplicationContext();
        this.options = options;
        this.currentUser = null;
        connectionListeners.clear();
        chatManager.clearMessageListeners();
    }

    public void setDebugMode(boolean debugMode) {
        // Only stored; the SDK uses this flag to turn on its own logging.
        this.debugMode = debugMode;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /**
     * 同步注册账号（应在工作线程调用）。
     *
     * @throws HyphenateException 203 用户已存在，205 用户名为空
     */
    public void createAccount(String username, String pwd) throws HyphenateException {
        EMLocalServer.createAccount(username, pwd);
    }

    /**
     * 校验账号密码后登录；成功回调 onSuccess 并通知连接监听 onConnected，然后收下账号未登录期间收到的消息
     * （此时已注册的消息监听收到 onMessageReceived，包括在 onSuccess 里注册的，之后注册的在注册时收到）；
     * 失败回调 onError（204 用户不存在，202 密码错误）。
     */
    public void login(String username, String password, final EMCallBack callback) {
        // The password is checked synchronously against the in-process store on the caller's
        // thread. The Hyphenate SDK logs in over the network and calls EMCallBack off the main
        // thread, so posting to the main looper is particular to this stub.
        final int code = EMLocalServer.checkLogin(username, password);
        if (code == 0) {
            currentUser = username;
        }
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                    for (EMConnectionListener listener : connectionListeners) {
                        listener.onConnected();
                    }
                    chatManager.receivePending();
                } else {
                    callback.onError(code, code == EMLocalServer.USER_NOT_FOUND ? "user not found" : "invalid password");
                }
            }
        });
    }

    /**
     * 退出登录。没有推送，unbindToken 不起作用。
     */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        currentUser = null;
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public boolean isConnected() {
        // True here just means logged in; the SDK reports the state of its live connection to the
        // server.
        return currentUser != null;
    }

    /**
     * @return 当前登录的账号，未登录时为 null
     */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    static void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
