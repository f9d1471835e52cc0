// Stand-in for the Hyphenate (Easemob) chat service (not served by Maven Central): the accounts, conversations and
// messages a real chat server would keep, held in memory and shared by the whole process.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 进程内的“聊天服务器”：账号（名 → 密码）和每个账号的会话（对方账号名 → 会话）。
 * 全部静态，所以应用和后端替身在同一进程里看到同一份数据；createAccount 在工作线程调用，故方法都加锁。
 */
final class EMLocalServer {

    /** 错误码：用户名或密码错误 */
    static final int USER_AUTHENTICATION_FAILED = 202;
    /** 错误码：注册时用户已存在 */
    static final int USER_ALREADY_EXIST = 203;
    /** 错误码：登录的用户不存在 */
    static final int USER_NOT_FOUND = 204;
    /** 错误码：非法用户名 */
    static final int USER_ILLEGAL_ARGUMENT = 205;

    /**
     * Accounts, conversations and pending messages last only as long as the process, unlike the
     * hosted service, which keeps them across restarts.
     */
    private static final Map<String, String> accounts = new HashMap<>();
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    /** 每个账号收到、但还没交给它的客户端的消息（账号未登录时送达的消息等它下次登录） */
    private static final Map<String, List<EMMessage>> undelivered = new HashMap<>();

    private EMLocalServer() {
    }

    static synchronized void createAccount(String user, String pwd) throws HyphenateException {
        // Only null or empty names are refused here, while the hosted service also rejects names
        // outside its allowed character set.
        if (user == null || user.equals("")) {
            throw new HyphenateException(USER_ILLEGAL_ARGUMENT, "illegal user name");
        }
        if (accounts.containsKey(user)) {
            throw new HyphenateException(USER_ALREADY_EXIST, "user already exist");
        }
        accounts.put(user, pwd);
    }

    /**
     * @return 0 表示账号和密码正确，否则为错误码
     */
    static synchronized int checkLogin(String user, String pwd) {
        if (!accounts.containsKey(user)) {
            return USER_NOT_FOUND;
        }
        String stored = accounts.get(user);
        if (stored == null ? pwd != null : !stored.equals(pwd)) {
            return USER_AUTHENTICATION_FAILED;
        }
        return 0;
    }

    /**
     * 把消息放进发送方与接收方的会话，接收方的未读数加一，并记为接收方客户端待收的消息。
     *
     * @return 接收方收到时为 true；发送方未登录（from 为 null）或接收方账号不存在时为 false，
     * 后一种情况消息只留在发送方的会话里
     */
    static synchronized boolean deliver(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        if (from == null) {
            return false;
        }
        __conversation(from, to).addMessage(message, false);
        if (from.equals(to)) {
            return true;
        }
        if (!accounts.containsKey(to)) {
            return false;
        }
        __conversation(to, from).addMessage(message, true);
        List<EMMessage> pending = undelivered.get(to);
        if (pending == null) {
            pending = new ArrayList<>();
            undelivered.put(to, pending);
        }
        pending.add(message);
        return true;
    }

    /**
     * user 登录后它的客户端取走待收的消息
     *
     * @return 待收的消息，旧的在前；没有时为空
     */
    static synchronized List<EMMessage> takeUndelivered(String user) {
        List<EMMessage> pending = undelivered.remove(user);
        return pending == null ? new ArrayList<EMMessage>() : pending;
    }

    /**
     * @return owner 的全部会话（对方账号名 → 会话），按建立先后排列；owner 为 null 时为空
     */
    static synchronized Map<String, EMConversation> conversationsOf(String owner) {
        Map<String, EMConversation> own = conversations.get(owner);
        return own == null ? new LinkedHashMap<String, EMConversation>() : new LinkedHashMap<>(own);
    }

    /**
     * @return owner 与 peer 的会话，还没有消息往来时为 null
     */
    static synchronized EMConversation conversationOf(String owner, String peer) {
        Map<String, EMConversation> own = conversations.get(owner);
        return own == null ? null : own.get(peer);
    }

    private static EMConversation __conversation(String owner, String peer) {
        Map<String, EMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        EMConversation conversation = own.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            own.put(peer, conversation);
        }
        return conversation;
    }
}
