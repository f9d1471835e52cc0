/*
 * Shows the online customer-service agents for the user's stored area code and opens a chat with
 * the one tapped. getNewData sends the code to the server and, on a 0000 result, hands the agent
 * list to getAdapter, which fills the list or shows the empty view. A tap reads the stored login
 * for the current platform and calls loginHuanXin. If the Hyphenate client is already connected,
 * loginHuanXin starts ChatActivity directly; otherwise it logs in with the stored credentials and
 * starts ChatActivity from the success callback. Server and login failures are shown as snackbars.
 */
package com.calrodex.zjpt.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.model.Response;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.main.adapter.SHKefuListAdapter;
import com.calrodex.zjpt.message.ChatActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.KefuListData;
import com.calrodex.zjpt.networkService.module.LoginData;
import com.calrodex.zjpt.networkService.module.LoginQYData;
import com.calrodex.zjpt.networkService.module.SHKefuResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.HashMap;
import java.util.List;

public class SHKefuListActivity extends SHBaseActivity {
    @BindView(R.id.recyclerView)
    WZPWrapRecyclerView recyclerView;
    @BindView(R.id.nodate)
    SHEmptyView nodate;

    private Intent intent;
    private Bundle bundle;
    private String type;
    private SHKefuListAdapter shKefuListAdapter;
    private int newsType = -1;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"在线客服", ""});
        setContentView(R.layout.activity_kefu_list);
    }

    @Override
    protected void initData() {
        getNewData();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds a new layout manager and adapter on every call rather than updating an existing one.
     * An empty list hides the recycler view and shows the empty view instead.
     */
    public void getAdapter(final List<KefuListData> newsListData) {
        if (newsListData.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            nodate.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(SHKefuListActivity.this));
            shKefuListAdapter = new SHKefuListAdapter(SHKefuListActivity.this, newsListData, R.layout.item_kefu_list);
            recyclerView.setAdapter(shKefuListAdapter);

            shKefuListAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // For the enterprise platform value, the enterprise login is used, and a chat
                    // is attempted only when both stored credentials are non-empty. Any other
                    // platform uses the personal login without that check.
                    if (mSp.getPT(SHKefuListActivity.this).equals("企业")) {
                        LoginQYData loginQYData = mSp.getUserInfoQY(SHKefuListActivity.this);
                        if (loginQYData != null) {
                            if (!loginQYData.getMember_info().getHxName().equals("") && !loginQYData.getMember_info().getHxPassword().equals("")) {
                                loginHuanXin(loginQYData.getMember_info().getHxName(), loginQYData.getMember_info().getHxPassword(), newsListData.get(i));
                            }
                        }
                    } else {
                        LoginData loginData = mSp.getUserInfo(SHKefuListActivity.this);
                        if (loginData != null) {
                            loginHuanXin(loginData.getMember_info().getHxName(), loginData.getMember_info().getHxPassword(), newsListData.get(i));
                        }
                    }
                }
            });

        } else {
            recyclerView.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
        }
    }

    /**
     * phone and pass are used only when the client is not connected. In the connected case, the
     * chat opens on the current session.
     */
    public void loginHuanXin(String phone, String pass, final KefuListData kefuListData) {
        if (EMClient.getInstance().isConnected()) {
            Log.e("环信--->", "自动登陆成功");
            Intent intent = new Intent(SHKefuListActivity.this, ChatActivity.class);
            Bundle bundle = new Bundle();
            // The chat screen receives chatType 1, the agent's chat id and nickname, the fixed
            // platform label, the caller's platform and a logo URL. ChatActivity passes these
            // extras on to its chat fragment.
            bundle.putInt("chatType", 1);
            bundle.putString("userId", kefuListData.getHxName());
            bundle.putString("hxNicename", kefuListData.getHxNicename());
            bundle.putString("platform", "客服");
            // logourl stays empty unless the platform is the enterprise value and an enterprise
            // login is stored. In that case it is the stored logo path passed through pathImgUrl.
            String logourl = "";
            String platform = mSp.getPT(SHKefuListActivity.this);
            bundle.putString("platformKF", platform);
            if (platform.equals("企业")) {
                LoginQYData loginQYData = mSp.getUserInfoQY(SHKefuListActivity.this);
                if (loginQYData != null) {
                    logourl = mNetworkService.pathImgUrl(loginQYData.getMember_info().getLogoUrl());
                }
            }
            bundle.putString("logourl", logourl);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            EMClient.getInstance().login(phone, pass, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // After a fresh login, groups and conversations are loaded into the client
                    // before the chat opens.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Intent intent = new Intent(SHKefuListActivity.this, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 1);
                    bundle.putString("userId", kefuListData.getHxName());
                    bundle.putString("hxNicename", kefuListData.getHxNicename());
                    bundle.putString("platform", "客服");
                    String logourl = "";
                    String platform = mSp.getPT(SHKefuListActivity.this);
                    bundle.putString("platformKF", platform);
                    if (platform.equals("企业")) {
                        LoginQYData loginQYData = mSp.getUserInfoQY(SHKefuListActivity.this);
                        if (loginQYData != null) {
                            logourl = mNetworkService.pathImgUrl(loginQYData.getMember_info().getLogoUrl());
                        }
                    }
                    bundle.putString("logourl", logourl);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    // A login error only shows a snackbar, and no chat is opened.
                    WZPSnackbarUtils.showSnackbar(nodate, "聊天服务异常，请联系客服处理010-55501234");
                }
            });
        }
    }

    public void getNewData() {
        // The stored code is sent as the id parameter.
        String code = mSp.getCode(SHKefuListActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", code);
        mNetworkService.getCustomerHxNicenameByArea("/getCustomerHxNicenameByArea", map, SHKefuResponse.class, false, new SHNetworkService.NetworkServiceListener<SHKefuResponse>() {
            @Override
            public void success(Response<SHKefuResponse> response, SHKefuResponse shResponse) {
                // Only result 0000 counts as success, and a null data wrapper is ignored without
                // any message. Any other result shows the server message when it is non-empty.
                if (shResponse.getResult().equals("0000")) {
                    SHKefuResponse.NewsList bannerList = shResponse.getData();
                    if (bannerList != null) {
                        List<KefuListData> newsListData = bannerList.getData();
                        getAdapter(newsListData);
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(recyclerView, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHKefuResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(recyclerView, msg);
                }
            }
        });
    }
}
