// Stand-in for the Hyphenate (Easemob) IM SDK (not served by Maven Central): only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 当前登录账号的会话与消息。消息监听属于本客户端：只有发给本客户端登录账号的消息才会通知它们
 * （在主线程回调 onMessageReceived），账号未登录期间收到的消息在它登录后交给监听，登录后才注册的监听也收到。
 */
public class EMChatManager {

    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    /** 账号登录时收下的待收消息，和收下它们的账号 */
    private List<EMMessage> receivedAtLogin = new ArrayList<>();
    private String receivedBy;

    EMChatManager() {
    }

    /**
     * 会话都在内存里，不需要从本地数据库加载。
     */
    public void loadAllConversations() {
    }

    /**
     * 同一个监听只注册一次。新注册的监听也收到当前账号登录时收下的消息。
     */
    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
            String user = EMClient.getInstance().getCurrentUser();
            // The Hyphenate SDK does not replay earlier messages to a listener added later. This
            // stub does, but only for the messages taken at the current account's login.
            if (user != null && user.equals(receivedBy) && !receivedAtLogin.isEmpty()) {
                __notify(listener, receivedAtLogin);
            }
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * @return 当前登录账号的全部会话（会话 id → 会话）；未登录时为空
     */
    public Map<String, EMConversation> getAllConversations() {
        return EMLocalServer.conversationsOf(EMClient.getInstance().getCurrentUser());
    }

    /**
     * @return 当前登录账号与 username 的会话；还没有消息往来或未登录时为 null
     */
    public EMConversation getConversation(String username) {
        String owner = EMClient.getInstance().getCurrentUser();
        return owner == null ? null : EMLocalServer.conversationOf(owner, username);
    }

    /**
     * @return 当前登录账号所有会话的未读消息总数
     */
    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * 发送消息：存入双方的会话并增加接收方未读数。进程里只有一个客户端，发送方就是此刻登录的账号，
     * 所以接收方的消息监听要等接收方登录时才收到这条消息（见 {@link #receivePending()}）。
     */
    public void sendMessage(EMMessage message) {
        // Delivery is immediate and in-process on the caller's thread, whereas the SDK sends over
        // the network in the background.
        EMLocalServer.deliver(message);
    }

    /**
     * 登录成功后：本客户端收下当前登录账号待收的消息，有消息时在主线程通知此刻注册的所有消息监听（之后注册的在注册时收到）
     */
    void receivePending() {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        receivedAtLogin = EMLocalServer.takeUndelivered(user);
        receivedBy = user;
        if (receivedAtLogin.isEmpty()) {
            return;
        }
        for (EMMessageListener listener : messageListeners) {
            __notify(listener, receivedAtLogin);
        }
    }

    private void __notify(final EMMessageListener listener, final List<EMMessage> received) {
        EMClient.postToMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onMessageReceived(received);
            }
        });
    }

    void clearMessageListeners() {
        messageListeners.clear();
    }
}
