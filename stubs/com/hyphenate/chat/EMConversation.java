// Stand-in for the Hyphenate (Easemob) IM SDK (not served by Maven Central): only the members this app calls.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个账号与另一个账号的单聊会话：会话 id 是对方的账号名，消息按发送顺序保存，
 * 另记未读数（对方发来、本方还没看过的消息条数）。
 */
public class EMConversation {

    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unreadMsgCount = 0;

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    /**
     * @return 全部消息的副本，旧的在前
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * @return 最后一条消息，会话为空时为 null
     */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public synchronized void markAllMessagesAsRead() {
        unreadMsgCount = 0;
    }

    synchronized void addMessage(EMMessage message, boolean unread) {
        messages.add(message);
        if (unread) {
            unreadMsgCount++;
        }
    }
}
