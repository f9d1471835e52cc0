// Stand-in for the Hyphenate (Easemob) IM SDK (not served by Maven Central): only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 当前登录账号的会话与消息。消息监听是整个进程共用的：发出的消息送达后，
 * 本进程里注册的所有监听都会在主线程收到 onMessageReceived（发送方和接收方可能在同一个进程里）。
 */
public class EMChatManager {

    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /**
     * 会话都在内存里，不需要从本地数据库加载。
     */
    public void loadAllConversations() {
    }

    /**
     * 同一个监听只注册一次。
     */
    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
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
     * 发送消息：存入双方的会话并增加接收方未读数；接收方收到后在主线程通知所有消息监听。
     */
    public void sendMessage(EMMessage message) {
        if (!EMLocalServer.deliver(message)) {
            return;
        }
        final List<EMMessage> received = Collections.singletonList(message);
        for (final EMMessageListener listener : messageListeners) {
            EMClient.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onMessageReceived(received);
                }
            });
        }
    }

    void clearMessageListeners() {
        messageListeners.clear();
    }
}
