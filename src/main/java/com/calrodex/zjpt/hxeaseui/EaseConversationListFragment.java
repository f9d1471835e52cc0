/*
 * Lists every chat conversation on this device, newest last message first, with each peer's
 * nickname, logo, last message text and unread count. __refresh rebuilds the list from the chat
 * manager and publishes the total unread count as event 60001. It then asks the server for the
 * nicknames of accounts not yet in huanxinmap, and the answer fills huanxinmap and logomap and
 * redraws the rows. Rows show the account name until a nickname arrives, and a click hands the
 * conversation plus both maps to the registered listener. Refreshes run in onResume, in
 * __zslOnResume and on event 60002.
 */
package com.calrodex.zjpt.hxeaseui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.model.Response;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragment;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.SHHxNicenameResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话列表（消息页第一个标签、企业端第二个标签）：当前登录聊天账号的会话，最新的在前，
 * 每行显示对方的昵称、logo、最后一条消息和未读数。
 * 昵称和logo通过 getHxNicename 按聊天账号名向服务端查询，存入 huanxinmap（账号名 → 昵称）
 * 和 logomap（账号名 → logo完整地址），点击会话时连同会话一起交给 EaseConversationListItemClickListener。
 * 收到事件 60002（有新消息）、页面可见或重新显示时刷新，每次刷新后发送事件 60001（未读总数，Integer）给主页面的红点。
 */
public class EaseConversationListFragment extends SHBaseFragment {

    private ListView mListView;
    private TextView mEmpty;
    private ConversationAdapter mAdapter;
    private final List<EMConversation> mConversations = new ArrayList<>();
    /** 聊天账号名 → 昵称 */
    private final Map<String, String> huanxinmap = new HashMap<>();
    /** 聊天账号名 → logo完整地址 */
    private final Map<String, String> logomap = new HashMap<>();
    /**
     * Optional; clicks are ignored while it is null.
     */
    private EaseConversationListItemClickListener mItemClickListener;

    /**
     * 会话列表item的点击
     */
    public interface EaseConversationListItemClickListener {
        /**
         * @param conversation 被点击的会话
         * @param huanxinmap   聊天账号名 → 昵称
         * @param logomap      聊天账号名 → logo完整地址
         */
        void onListItemClicked(EMConversation conversation, Map<String, String> huanxinmap, Map<String, String> logomap);
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ease_conversation_list, container, false);
        mListView = (ListView) view.findViewById(R.id.m_conversation_list);
        mEmpty = (TextView) view.findViewById(R.id.m_conversation_empty);
        return view;
    }

    @Override
    protected void initData() {
        mAdapter = new ConversationAdapter();
        mListView.setAdapter(mAdapter);
        // The list shows the empty view whenever mConversations has no items.
        mListView.setEmptyView(mEmpty);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mItemClickListener != null) {
                    // Passes the fragment's own map objects, so later lookups also reach the
                    // listener's references.
                    mItemClickListener.onListItemClicked(mConversations.get(position), huanxinmap, logomap);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // 从聊天页面返回时未读数已变
        __refresh();
    }

    @Override
    protected void __zslOnResume() {
        __refresh();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent wzpEvent) {
        if (wzpEvent.getCode() == 60002) { //收到新消息
            __refresh();
        }
    }

    /**
     * 重新读取会话并按最后一条消息的时间倒序排列，发送未读总数，再查询还不知道昵称的账号
     */
    private void __refresh() {
        // Does nothing until initData has created the adapter.
        if (mAdapter == null) {
            return;
        }
        mConversations.clear();
        // Rebuilt from scratch each time, so removed conversations drop out and new ones appear.
        mConversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(mConversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation c1, EMConversation c2) {
                long t1 = __lastMsgTime(c1);
                long t2 = __lastMsgTime(c2);
                // Descending by time: a conversation at 2000 ms sorts before one at 1000 ms, and
                // one with no messages (time 0) goes last. Comparing instead of subtracting avoids
                // long-to-int overflow.
                return t1 == t2 ? 0 : (t1 > t2 ? -1 : 1);
            }
        });
        mAdapter.notifyDataSetChanged();

        // The total is sent after every refresh, including 0, so the main page can clear its red
        // dot once all messages are read.
        int unread = 0;
        for (EMConversation conversation : mConversations) {
            unread += conversation.getUnreadMsgCount();
        }
        WZPEventBusUil.sendEvent(new WZPEvent<Integer>(60001, unread));

        // Runs last so the list is already shown with account names while nicknames load.
        __getHxNicename();
    }

    private long __lastMsgTime(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }

    /**
     * 向服务端查询还没有昵称的聊天账号的昵称和logo
     */
    private void __getHxNicename() {
        List<String> hxNames = new ArrayList<>();
        for (EMConversation conversation : mConversations) {
            // Known accounts are skipped; an account the server did not return stays missing and
            // is queried again on the next refresh.
            if (!huanxinmap.containsKey(conversation.conversationId())) {
                hxNames.add(conversation.conversationId());
            }
        }
        // No request is made once every listed account has a nickname.
        if (hxNames.isEmpty()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("hxNames", hxNames);
        mNetworkService.getHxNicename("/getHxNicename", map, SHHxNicenameResponse.class, false, new SHNetworkService.NetworkServiceListener<SHHxNicenameResponse>() {
            @Override
            public void success(Response<SHHxNicenameResponse> response, SHHxNicenameResponse shResponse) {
                // Only result "0000" with data is applied; other results leave both maps
                // unchanged.
                if (shResponse.getResult().equals("0000") && shResponse.getData() != null) {
                    for (SHHxNicenameResponse.HxNicenameData data : shResponse.getData()) {
                        huanxinmap.put(data.getHxName(), data.getHxNicename());
                        // An empty logo path adds no entry, so the row hides its logo; non-empty
                        // paths become full addresses through pathImgUrl.
                        if (!data.getLogoUrl().equals("")) {
                            logomap.put(data.getHxName(), mNetworkService.pathImgUrl(data.getLogoUrl()));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void falied(Response<SHHxNicenameResponse> response, SHOperationCode code) {
                // 查不到昵称时列表显示聊天账号名
            }
        });
    }

    /**
     * 会话行：logo、昵称、最后一条消息、未读数
     */
    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mConversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return mConversations.get(position);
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
            EMConversation conversation = getItem(position);
            String id = conversation.conversationId();

            String nicename = huanxinmap.get(id);
            // A null or empty nickname falls back to the account name.
            holder.name.setText(nicename == null || nicename.equals("") ? id : nicename);

            EMMessage last = conversation.getLastMessage();
            holder.message.setText(last == null ? "" : last.getBody().getMessage());

            int unread = conversation.getUnreadMsgCount();
            // Hidden at zero so a recycled row does not show an old count.
            holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            holder.unread.setText(String.valueOf(unread));

            String logo = logomap.get(id);
            // Visibility is set both ways because rows are reused across conversations.
            if (logo == null) {
                holder.logo.setVisibility(View.GONE);
            } else {
                holder.logo.setVisibility(View.VISIBLE);
                mImageUtil.showImage(new WZPImageLoaderOptions.Builder(holder.logo, logo).build());
            }
            return convertView;
        }
    }

    private class RowHolder {
        ImageView logo;
        TextView name;
        TextView message;
        TextView unread;

        View create() {
            LinearLayout row = new LinearLayout(mActivity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(ZSLTools.dip2px(mActivity, 12), ZSLTools.dip2px(mActivity, 10), ZSLTools.dip2px(mActivity, 12), ZSLTools.dip2px(mActivity, 10));

            logo = new ImageView(mActivity);
            logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(ZSLTools.dip2px(mActivity, 44), ZSLTools.dip2px(mActivity, 44));
            logoParams.rightMargin = ZSLTools.dip2px(mActivity, 10);
            row.addView(logo, logoParams);

            LinearLayout texts = new LinearLayout(mActivity);
            texts.setOrientation(LinearLayout.VERTICAL);
            name = new TextView(mActivity);
            name.setTextSize(16);
            name.setSingleLine(true);
            message = new TextView(mActivity);
            message.setTextSize(14);
            message.setSingleLine(true);
            texts.addView(name);
            texts.addView(message);
            // Zero width with weight 1 lets the name and message fill the space between the logo
            // and the unread count.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            unread = new TextView(mActivity);
            unread.setTextSize(12);
            row.addView(unread);

            // The tag holds the holder so getView can reuse the child views.
            row.setTag(this);
            return row;
        }
    }
}
