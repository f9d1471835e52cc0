// Stand-in for the Hyphenate (Easemob) IM SDK (not served by Maven Central): only the members this app calls.
package com.hyphenate.chat;

/**
 * 客户端初始化参数。本替身只保存这些开关；内存中的聊天服务只有单聊文本消息，
 * 不涉及好友邀请、回执、附件、群组和聊天室，所以这些开关不改变它的行为。
 */
public class EMOptions {

    private boolean acceptInvitationAlways = true;
    private boolean requireAck = true;
    private boolean requireDeliveryAck = false;
    private boolean autoTransferMessageAttachments = true;
    private boolean autoDownloadThumbnail = true;
    private boolean autoLogin = true;
    private boolean autoAcceptGroupInvitation = true;
    private boolean deleteMessagesAsExitGroup = true;
    private boolean chatroomOwnerLeaveAllowed = true;

    public void setAcceptInvitationAlways(boolean value) {
        this.acceptInvitationAlways = value;
    }

    public void setRequireAck(boolean value) {
        this.requireAck = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        this.requireDeliveryAck = value;
    }

    public void setAutoTransferMessageAttachments(boolean value) {
        this.autoTransferMessageAttachments = value;
    }

    public void setAutoDownloadThumbnail(boolean value) {
        this.autoDownloadThumbnail = value;
    }

    /**
     * Stored only: with auto-login on, the SDK logs the last account back in at init, whereas
     * EMClient.init here always starts logged out.
     */
    public void setAutoLogin(boolean value) {
        this.autoLogin = value;
    }

    public void setAutoAcceptGroupInvitation(boolean value) {
        this.autoAcceptGroupInvitation = value;
    }

    public void setDeleteMessagesAsExitGroup(boolean value) {
        this.deleteMessagesAsExitGroup = value;
    }

    public void allowChatroomOwnerLeave(boolean value) {
        this.chatroomOwnerLeaveAllowed = value;
    }
}
