package com.calrodex.enterprise.main;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.calrodex.enterprise.main.fragment.SHQYHomeFragment;
import com.calrodex.enterprise.main.fragment.SHQYMineFragment;
import com.calrodex.enterprise.main.fragment.SHQYPostFragment;
import com.calrodex.library.base.SHSystemBarTintManager;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.util.SHToFinishAllActivityManager;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.hxeaseui.EaseConversationListFragment;
import com.calrodex.zjpt.message.ChatActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.LoginQYData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QYMainActivity extends FragmentActivity {

    @BindViews({R.id.img_bottom_first, R.id.img_bottom_second, R.id.img_bottom_third, R.id.img_bottom_fourth})
    List<ImageView> mImageViews;

    @BindViews({R.id.ly_first, R.id.ly_second, R.id.ly_third, R.id.ly_fourth})
    List<LinearLayout> mLinerLayout;

    @BindViews({R.id.tx_bottom_first, R.id.tx_bottom_second, R.id.tx_bottom_third, R.id.tx_bottom_fourth})
    List<TextView> mTextViews;
    @BindView(R.id.m_number)
    TextView mNumber;

    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private Fragment[] mFragmentArray = new Fragment[4];
    private int mSelectIndex = 0;
    private int mCurrentIndex = 0;
    private long mPreTime;
    private Unbinder mButterKnifeBinder;
    private ZSLConnectSP mSp = ZSLConnectSP.getInstance();
    private Bundle mBundle = null; //向首页的fragment传递的参数
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    private SHToFinishAllActivityManager mToFinishAll = SHToFinishAllActivityManager.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This always passes null to super, so the fragment manager never restores fragments from
        // an earlier instance. __initData can then add a fresh home fragment without a restored
        // copy stacking under it.
        super.onCreate(savedInstanceState != null ? null : savedInstanceState);

        // This must run before setContentView so that views inflated from the layout already use
        // font scale 1.
        initFontScale();//字体大小尺寸固定不变

        WZPEventBusUil.register(this);//注册到activity事件中心
        mToFinishAll.pushOneActivity(this);//监听推送是否回到主页面

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置竖屏
        __initSystemBar(R.color.colorWhite); //设置沉浸式的状态栏
        setContentView(R.layout.activity_qy_main); //设置主页面见图
        // Binding must precede __initData, which reads mImageViews and mTextViews.
        mButterKnifeBinder = ButterKnife.bind(this);

        __initData();//初始化数据
        mActivityManager.pushOneActivity(this);//添加到存储Activity 的 Stack中

        //======================环信===================
        LoginQYData loginData = mSp.getUserInfoQY(this);
        // Login happens only when stored data exists and both the chat name and the password are
        // non-empty.
        if (loginData != null && !loginData.getMember_info().getHxName().equals("") && !loginData.getMember_info().getHxPassword().equals("")) {
            //登陆环信
            loginHuanXin(loginData.getMember_info().getHxName(), loginData.getMember_info().getHxPassword());
        }
        //======================环信===================
    }
    private void __initData() {

        mFragmentArray[0] = new SHQYHomeFragment(); //初始化首页界面对象

        mFragmentArray[0].setArguments(mBundle);

        mImageViews.get(0).setSelected(true);
        mTextViews.get(0).setTextColor(ContextCompat.getColor(this, R.color.color_39aaf2));

        FragmentManager mManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mManager.beginTransaction();
        // Plain commit is used here because onCreate runs before any state is saved.
        mTransaction.add(R.id.main_content, mFragmentArray[0]);
        mTransaction.show(mFragmentArray[0]);
        mTransaction.commit();
    }

    /**
     * The status bar colour is applied before the early return, so tapping the current tab still
     * reapplies it. Only the fourth tab uses a different colour. Tab order 0..3 is the index into
     * mFragmentArray and into the bound view lists.
     */
    @OnClick({R.id.ly_first, R.id.ly_second, R.id.ly_third, R.id.ly_fourth})
    public void bottomViewClick(View v) {
        if (v.getId() == R.id.ly_first) {
            __initSystemBar(R.color.colorWhite); //设置沉浸式的状态栏
            if (mCurrentIndex == 0) {
                return;
            }
            mSelectIndex = 0;
        } else if (v.getId() == R.id.ly_second) {
            __initSystemBar(R.color.colorWhite); //设置沉浸式的状态栏
            if (mCurrentIndex == 1) {
                return;
            }
            // Fragments other than home are created lazily on first selection and then reused.
            if (mFragmentArray[1] == null){
                mFragmentArray[1] = new EaseConversationListFragment();
            }
            mSelectIndex = 1;
            //==================环信===================
            initListener();
        } else if (v.getId() == R.id.ly_third) {
            __initSystemBar(R.color.colorWhite); //设置沉浸式的状态栏
            if (mCurrentIndex == 2) {
                return;
            }
            if (mFragmentArray[2] == null) {
                mFragmentArray[2] = new SHQYPostFragment();
            }
            mSelectIndex = 2;
        } else if (v.getId() == R.id.ly_fourth) {
            __initSystemBar(R.color.color_1b82d2); //设置沉浸式的状态栏
            if (mCurrentIndex == 3) {
                return;
            }
            if (mFragmentArray[3] == null) {
                mFragmentArray[3] = new SHQYMineFragment();
            }
            mSelectIndex = 3;
        }
        __changeFragment();
    }

    //===============环信===========================
    public void initListener() {
        //会话列表item的点击
        EaseConversationListFragment f1 = (EaseConversationListFragment) mFragmentArray[1];
        // Precondition: slot 1 must already hold an EaseConversationListFragment, or the cast or
        // this call fails. It runs on every switch to tab 1 and replaces the previous listener.
        f1.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
                                                    @Override
                                                    public void onListItemClicked(EMConversation conversation, Map<String, String> huanxinmap, Map<String, String> logomap) {
                                                        Intent intent = new Intent(QYMainActivity.this, ChatActivity.class);
                                                        Bundle args = new Bundle();
                                                        args.putInt("chatType", 1);
                                                        args.putString("userId", conversation.conversationId());
                                                        args.putString("hxNicename", huanxinmap.get(conversation.conversationId()));
                                                        String platform = mSp.getPT(QYMainActivity.this);
                                                        // An id whose first character is a lowercase "k" is
                                                        // labelled customer service. An empty id leaves
                                                        // "platform" unset in the extras.
                                                        if (conversation.conversationId().length() > 0) {
                                                            if (conversation.conversationId().substring(0, 1).contains("k")) {
                                                                args.putString("platform", "客服");
                                                            } else {
                                                                args.putString("platform", platform);
                                                            }
                                                        }

                                                        // This stays empty when no enterprise login data is
                                                        // stored.
                                                        String logourl = "";
                                                        LoginQYData loginQYData = mSp.getUserInfoQY(QYMainActivity.this);
                                                        if (loginQYData != null) {
                                                            logourl = mNetworkService.pathImgUrl(loginQYData.getMember_info().getLogoUrl());
                                                        }
                                                        args.putString("platformKF", platform);
                                                        args.putString("logourl", logourl);

                                                        intent.putExtras(args);

                                                        startActivity(intent);
                                                    }
                                                }
        );
    }

    //登录环信数据
    public void loginHuanXin(String phone, String pass) {
        //首先判断环信是否连接着，如果没有连接才进行登陆，否则不需要再次登录
        if (EMClient.getInstance().isConnected()) {
            Log.e("环信--->", "自动登陆成功");
            // Already connected: login is skipped, but the message listener must still be
            // registered here.
            EMClient.getInstance().chatManager().addMessageListener(msgListener);
        } else {
            EMClient.getInstance().login(phone, pass, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded before the listener is added. On failure
                    // only a log line is written, no listener is registered, and no retry happens.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.d("环信", "登录聊天服务器成功！");
                    //注册消息
                    EMClient.getInstance().chatManager().addMessageListener(msgListener);
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    Log.d("环信", "登录聊天服务器失败！");
                }
            });
        }
    }

    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息（环信回调不在主线程）
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mNumber.setBackgroundResource(R.drawable.textview_bg_circle);
                }
            });
            // Event 60002 with empty data tells other subscribers that a new message has arrived.
            WZPEvent event_dot_qy = new WZPEvent(60002, "");
            WZPEventBusUil.sendEvent(event_dot_qy);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(WZPEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case 60001: //监听主页面红点功能
                // The data must be a non-null Integer, or the cast or unboxing throws. A positive
                // count shows the red circle. Zero or less paints the badge with the bar colour,
                // which hides it.
                int type_dot_qy = (Integer) event.getData();
                Log.i("redDot", "PPPPPPPPPPPPPPPPPP==>" + event.getData());
                if (type_dot_qy > 0) {
                    mNumber.setBackgroundResource(R.drawable.textview_bg_circle);
                } else {
                    mNumber.setBackgroundResource(R.color.color_fafafa);
                }
                break;
        }
    }

    private void __changeFragment() {

        if (mFragmentArray != null && mFragmentArray.length > 0) {

            if (mCurrentIndex != mSelectIndex) {
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                // The current fragment is hidden rather than removed, so each tab keeps its state.
                // The selected one is added to main_content only the first time it is shown.
                transaction.hide(mFragmentArray[mCurrentIndex]);
                if (mFragmentArray[mSelectIndex] != null && (!mFragmentArray[mSelectIndex].isAdded())) {

                    transaction.add(R.id.main_content, mFragmentArray[mSelectIndex]);
                }
                transaction.show(mFragmentArray[mSelectIndex]);
                // A tab click can arrive after onSaveInstanceState, where commit() would throw.
                // Losing this state is acceptable because onCreate discards saved state anyway.
                transaction.commitAllowingStateLoss();

                // The previous tab's icon and text are deselected and the new one is highlighted.
                // This relies on the list positions matching the fragment indices.
                mImageViews.get(mCurrentIndex).setSelected(false);
                mImageViews.get(mSelectIndex).setSelected(true);


                mTextViews.get(mCurrentIndex).setTextColor(ContextCompat.getColor(this, R.color.color_a1a1a1));
                mTextViews.get(mSelectIndex).setTextColor(ContextCompat.getColor(this, R.color.color_39aaf2));

            }
            // This is reached even when the indices are equal, and then it has no effect.
            mCurrentIndex = mSelectIndex;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind runs once per instance; a second call throws. The listener removed below pairs
        // with the registration in loginHuanXin.
        mButterKnifeBinder.unbind();//销毁用于绑定对象
        mToFinishAll.removeOneActivity(this);//销毁推送主页面监听
        //===============环信===============
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        //===============环信===============
        WZPEventBusUil.unregister(this);

    }

    /**
     * 初始化沉浸式的状态栏
     */
    private void __initSystemBar(int color) {
        SHSystemBarTintManager tintManager = new SHSystemBarTintManager(this);
        // Translucency and tint are applied only on API 19+. The light-status-bar call below runs
        // on every version and replaces all other system UI flags.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(color);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        tintManager.MIUISetStatusBarLightMode(getWindow(), false);
        // Dark icons are requested through the standard flag and Flyme. The MIUI call passes
        // false.
        tintManager.FlymeSetStatusBarLightMode(getWindow(), true);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only the translucent-status bit is set or cleared; other window flags are kept.
        // setAttributes is needed for the change to apply.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 进行activity的跳转动画
     * 带发送数据的跳转的跳转
     */
    public void enterActivityWithAnim(Bundle bundle, Class<?> ClassType) {
        Intent intent = new Intent(this, ClassType);
        // A null bundle starts the activity without extras. The 0 exit animation leaves this
        // activity without one.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open, 0);
    }


    /**
     * 三秒内连按两次返回键退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mPreTime starts at 0, so the first press always arms the timer. For example, a press
            // at 10000 ms then one at 12500 ms exits, since 2500 ≤ 3000. A second press at 13500
            // ms only re-arms the timer.
            if (System.currentTimeMillis() - mPreTime > 3 * 1000) {
                mPreTime = System.currentTimeMillis();
                // The first tab layout only serves as the snackbar anchor.
                WZPSnackbarUtils.showSnackbar(mLinerLayout.get(0), "再按一次退出");
            } else {
                //退出
                mActivityManager.finishAllActivity();
            }
            // Back is always consumed, so the default back press never finishes this activity by
            // itself.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 页面统计添加
     */
    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 页面统计添加
         */
        MobclickAgent.onResume(this);
    }

    /**
     * 页面统计添加
     */
    @Override
    protected void onPause() {
        super.onPause();
        /**
         * 页面统计添加
         */
        MobclickAgent.onPause(this);
    }

    /**
     * 修改手机字体大小为正常
     */
    private void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // With fontScale forced to 1, scaledDensity equals density. At density 2.75 a 14sp text is
        // 38.5px, whatever the system font size setting is.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }
}
