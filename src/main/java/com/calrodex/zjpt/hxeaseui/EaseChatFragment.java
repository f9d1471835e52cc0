/*
 * Displays one Hyphenate chat conversation as a list of message rows and sends typed text to the
 * other account. initData reads the arguments to set the peer account, the title and which side,
 * if any, shows the logo. Opening the page, sending a message, or a new message arriving through
 * the registered listener each run __refresh. __refresh reloads the whole conversation from the
 * chat manager, marks it read and redraws the list. The listener is added in initData and removed
 * in onDestroy.
 */
package com.calrodex.zjpt.hxeaseui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊页面（ChatActivity 在权限全部授予后加入）：显示与 userId 的会话并标为已读，发送输入的文字（空内容不发送）。
 * 参数（arguments）：
 * chatType   会话类型（1 或 EMMessage.ChatType.Chat，只有单聊）；
 * userId     对方聊天账号名；
 * hxNicename 对方昵称，标题显示它（为空时显示 userId）；
 * platform   对方类别，"客服" 表示对方是客服，其他情况为本方的类别；
 * platformKF 本方类别（"用户"/"企业"）；
 * logourl    会话中企业一方的logo完整地址（可为空）：本方是企业时显示在自己的消息旁，
 *            否则对方不是客服时（即对方是企业）显示在对方的消息旁。
 */
public class EaseChatFragment extends SHBaseFragment {

    private TextView mTitle;
    private Button mBack;
    private ListView mListView;
    private EditText mInput;
    private Button mSend;

    private String mToChatUsername;
    private String mLogoUrl;
    /** logo 显示在自己的消息旁 */
    private boolean mLogoOnMine;
    /** logo 显示在对方的消息旁 */
    private boolean mLogoOnOther;

    /**
     * Shared by __refresh, which refills it, and MessageAdapter, which reads it; all writes run on
     * the UI thread.
     */
    private final List<EMMessage> mMessages = new ArrayList<>();
    private MessageAdapter mAdapter;

    /**
     * Reacts only to new messages; it ignores the received list because __refresh rereads the
     * whole conversation.
     */
    private final EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // 环信回调不在主线程
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    __refresh();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ease_chat, container, false);
        mTitle = (TextView) view.findViewById(R.id.m_chat_title);
        mBack = (Button) view.findViewById(R.id.m_chat_back);
        mListView = (ListView) view.findViewById(R.id.m_chat_list);
        mInput = (EditText) view.findViewById(R.id.m_chat_input);
        mSend = (Button) view.findViewById(R.id.m_chat_send);
        return view;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        mToChatUsername = args.getString("userId");
        String hxNicename = args.getString("hxNicename");
        String platform = args.getString("platform");
        String platformKF = args.getString("platformKF");
        mLogoUrl = args.getString("logourl");

        // A null or empty logourl turns the logo off on both sides.
        boolean hasLogo = mLogoUrl != null && !mLogoUrl.equals("");
        mLogoOnMine = hasLogo && "企业".equals(platformKF);
        // At most one side gets the logo. Example: platformKF "企业" puts it on own messages;
        // platformKF "用户" with a platform other than "客服" puts it on the peer's; platform "客服"
        // with a non-company own side shows none.
        mLogoOnOther = hasLogo && !mLogoOnMine && !"客服".equals(platform);

        mTitle.setText(hxNicename == null || hxNicename.equals("") ? mToChatUsername : hxNicename);
        mBack.setOnClickListener(this);
        mSend.setOnClickListener(this);

        mAdapter = new MessageAdapter();
        mListView.setAdapter(mAdapter);
        // Registered before the first __refresh so that messages arriving from now on trigger a
        // reload.
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        __refresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_chat_send) {
            __sendTextMessage(mInput.getText().toString());
        } else if (v.getId() == R.id.m_chat_back) {
            mActivity.finish();
        }
    }

    /**
     * 发送文字，空内容不发送
     */
    private void __sendTextMessage(String content) {
        // Only the empty string is skipped; text made only of spaces is still sent.
        if (content.length() == 0) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, mToChatUsername);
        EMClient.getInstance().chatManager().sendMessage(message);
        mInput.setText("");
        // Reloads the conversation so the sent message shows in the list.
        __refresh();
    }

    /**
     * 重新读取与对方的会话并标为已读
     */
    private void __refresh() {
        // Cleared first so a missing conversation leaves an empty list rather than stale rows.
        mMessages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mToChatUsername);
        if (conversation != null) {
            // Every reload marks all messages read, so messages arriving while the page is open do
            // not stay unread.
            conversation.markAllMessagesAsRead();
            mMessages.addAll(conversation.getAllMessages());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Removed here so the SDK stops calling into this fragment after it is destroyed.
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        super.onDestroy();
    }

    /**
     * 消息行：自己的消息靠右，对方的消息靠左，企业一方的消息旁显示 logo
     */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowHolder holder;
            if (convertView == null) {
                holder = new RowHolder();
                convertView = holder.create();
            } else {
                holder = (RowHolder) convertView.getTag();
            }
            EMMessage message = getItem(position);
            // A message counts as the user's own when its sender equals the logged-in chat
            // account.
            boolean mine = message.getFrom().equals(EMClient.getInstance().getCurrentUser());

            holder.row.setGravity((mine ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
            holder.text.setText(message.getBody().getMessage());
            // logo 在对方消息的左边、自己消息的右边
            holder.row.removeView(holder.logo);
            holder.row.addView(holder.logo, mine ? 1 : 0);
            // Visibility is set on each bind so a recycled row does not keep a logo from an
            // earlier message.
            if (mine ? mLogoOnMine : mLogoOnOther) {
                holder.logo.setVisibility(View.VISIBLE);
                mImageUtil.showImage(new WZPImageLoaderOptions.Builder(holder.logo, mLogoUrl).build());
            } else {
                holder.logo.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    private class RowHolder {
        LinearLayout row;
        ImageView logo;
        TextView text;

        View create() {
            row = new LinearLayout(mActivity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(ZSLTools.dip2px(mActivity, 12), ZSLTools.dip2px(mActivity, 6), ZSLTools.dip2px(mActivity, 12), ZSLTools.dip2px(mActivity, 6));

            text = new TextView(mActivity);
            text.setTextSize(15);
            text.setPadding(ZSLTools.dip2px(mActivity, 10), ZSLTools.dip2px(mActivity, 6), ZSLTools.dip2px(mActivity, 10), ZSLTools.dip2px(mActivity, 6));
            row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            logo = new ImageView(mActivity);
            logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(ZSLTools.dip2px(mActivity, 36), ZSLTools.dip2px(mActivity, 36));
            logoParams.leftMargin = ZSLTools.dip2px(mActivity, 6);
            logoParams.rightMargin = ZSLTools.dip2px(mActivity, 6);
            // Inserted at index 0, so a new row starts with the logo before the text; getView
            // moves it for each message.
            row.addView(logo, 0, logoParams);

            // The tag holds the holder so getView can reuse the row's child views.
            row.setTag(this);
            return row;
        }
    }
}
