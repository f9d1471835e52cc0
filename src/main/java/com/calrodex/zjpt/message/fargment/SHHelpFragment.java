/*
 * Lists message log entries fetched from the server for a logged-in user. initView finds the list
 * and its empty label, then initData attaches an adapter over the shared mMsgLogs list and starts
 * the first load; every resume loads again. A successful response replaces the entries in place. A
 * failure keeps what is shown and may show the reason in a snackbar.
 */
package com.calrodex.zjpt.message.fargment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragment;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.SHMsgLogResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息页第二个标签“帮助”：显示服务端的消息记录（jomsglog/selectList），每条显示标题、内容和时间。
 * 第一次创建和每次重新显示时加载；游客不加载，显示空页面。
 */
public class SHHelpFragment extends SHBaseFragment {

    private ListView mListView;
    private TextView mEmpty;
    /**
     * The adapter reads this one list; it is cleared and refilled, never reassigned, so the
     * adapter always sees the current contents.
     */
    private final List<SHMsgLogResponse.MsgLogData> mMsgLogs = new ArrayList<>();
    private MsgLogAdapter mAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        mListView = (ListView) view.findViewById(R.id.m_help_list);
        mEmpty = (TextView) view.findViewById(R.id.m_help_empty);
        return view;
    }

    @Override
    protected void initData() {
        mAdapter = new MsgLogAdapter();
        mListView.setAdapter(mAdapter);
        // ListView shows mEmpty whenever the adapter reports zero items, which covers guests and
        // empty results.
        mListView.setEmptyView(mEmpty);
        // Runs after the adapter exists because both branches of getMsgLog call
        // mAdapter.notifyDataSetChanged.
        getMsgLog();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void __zslOnResume() {
        getMsgLog();
    }

    /**
     * 获取消息记录
     */
    public void getMsgLog() {
        // A user who is not logged in gets an empty list and no request, so entries shown before a
        // logout disappear at the next load.
        if (!mSp.getUserLogin(mActivity)) { // 游客没有消息记录
            mMsgLogs.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        mNetworkService.jomsglog("selectList", map, SHMsgLogResponse.class, false, new SHNetworkService.NetworkServiceListener<SHMsgLogResponse>() {
            @Override
            public void success(Response<SHMsgLogResponse> response, SHMsgLogResponse shResponse) {
                // Any other result code keeps the current entries and shows the server message
                // only if it is non-empty.
                if (shResponse.getResult().equals("0000")) {
                    mMsgLogs.clear();
                    // A null data list is treated as empty, leaving the list cleared.
                    if (shResponse.getData() != null) {
                        mMsgLogs.addAll(shResponse.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    String msg = shResponse.getMsg();
                    if (!msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mListView, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHMsgLogResponse> response, SHOperationCode code) {
                // A failed request leaves the entries as they are; the snackbar appears only for a
                // non-null, non-empty reason.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mListView, msg);
                }
            }
        });
    }

    /**
     * 消息记录行：标题，下面是内容和时间
     */
    private class MsgLogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMsgLogs.size();
        }

        @Override
        public SHMsgLogResponse.MsgLogData getItem(int position) {
            return mMsgLogs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows use the platform two-line layout; a recycled row is reused and only its two
                // texts are rewritten.
                convertView = LayoutInflater.from(mActivity).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            // The title goes on the first line; content and creation time share the second, split
            // by a newline.
            SHMsgLogResponse.MsgLogData data = getItem(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(data.getTitle());
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(data.getContent() + "\n" + data.getCreateTime());
            return convertView;
        }
    }
}
