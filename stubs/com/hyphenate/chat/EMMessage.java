// Stand-in for the Hyphenate (Easemob) IM SDK (not served by Maven Central): only the members this app calls.
package com.hyphenate.chat;

/**
 * 一条聊天消息。本替身只有单聊文本消息：发送方是创建时登录的账号，接收方是 to。
 * 同一个消息对象同时存放在发送方和接收方的会话里。
 */
public class EMMessage {

    /**
     * 会话类型。应用只用单聊；枚举可序列化，可以放进 Intent。
     */
    public enum ChatType {
        Chat
    }

    /** 上一条消息的时间，保证消息时间严格递增，便于按时间排序 */
    private static long lastMsgTime = 0;

    private final String from;
    private final String to;
    private final EMTextMessageBody body;
    private final long msgTime;

    private EMMessage(String from, String to, EMTextMessageBody body) {
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = __nextMsgTime();
    }

    /**
     * 以当前登录账号为发送方，创建一条发给 to 的文本消息（还未发送，发送用 EMChatManager.sendMessage）。
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, new EMTextMessageBody(content));
    }

    private static synchronized long __nextMsgTime() {
        long now = System.currentTimeMillis();
        lastMsgTime = Math.max(now, lastMsgTime + 1);
        return lastMsgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
