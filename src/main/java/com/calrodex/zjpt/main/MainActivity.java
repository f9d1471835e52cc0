/*
 * Hosts three bottom tabs in one container and swaps them with fragment hide/show so each tab
 * keeps its state. The home fragment is added in __initData; the others are created on first click
 * and reused after that. When the user is logged in, the activity logs in to the Hyphenate chat
 * service and registers msgListener, which marks the message tab and posts event 60002. The
 * conversation list answers with event 60001, carrying the unread total, and onEventBusCome shows
 * or clears the dot from that count. The activity also fixes portrait orientation, a white status
 * bar and the font scale.
 */
package com.calrodex.zjpt.main;

import android.annotation.TargetApi;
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
import android.text.TextUtils;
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
import com.hyphenate.chat.EMMessage;
import com.calrodex.library.base.SHSystemBarTintManager;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.util.SHToFinishAllActivityManager;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.main.fragment.SHHomeFragment;
import com.calrodex.zjpt.main.fragment.SHMessageFragment;
import com.calrodex.zjpt.main.fragment.SHMineFragment;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.LoginData;
import com.calrodex.zjpt.networkService.module.LoginInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求职者端主页面：底部三个tab（首页 / 消息 / 我的），分别对应
 * SHHomeFragment、SHMessageFragment、SHMineFragment。
 * tab 切换使用 hide/show，各 tab 保留自己的状态；三秒内连按两次返回键退出应用。
 * 登录状态下用保存的 LoginData.member_info 登录环信。
 */
public class MainActivity extends FragmentActivity {

    /**
     * The three lists are in tab order, so indices 0, 1 and 2 match mFragmentArray and the indices
     * used by __changeFragment.
     */
    @BindViews({R.id.img_bottom_first, R.id.img_bottom_second, R.id.img_bottom_third})
    List<ImageView> mImageViews;

    @BindViews({R.id.ly_first, R.id.ly_second, R.id.ly_third})
    List<LinearLayout> mLinerLayout;

    @BindViews({R.id.tx_bottom_first, R.id.tx_bottom_second, R.id.tx_bottom_third})
    List<TextView> mTextViews;
    /**
     * Works as the message-tab red dot: only its background changes, either to a circle drawable
     * or to a plain colour.
     */
    @BindView(R.id.m_number)
    TextView mNumber;

    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    /**
     * Index 0 is filled in __initData; 1 and 2 stay null until their tab is first clicked.
     */
    private Fragment[] mFragmentArray = new Fragment[3];
    /**
     * mSelectIndex is the tab being switched to and mCurrentIndex is the tab shown; they differ
     * only between bottomViewClick and the end of __changeFragment.
     */
    private int mSelectIndex = 0;
    private int mCurrentIndex = 0;
    /**
     * Time of the last back press that showed the prompt; it starts at 0, so the first press
     * always prompts.
     */
    private long mPreTime;
    private Unbinder mButterKnifeBinder;
    private ZSLConnectSP mSp = ZSLConnectSP.getInstance();
    private Bundle mBundle = null; //向首页的fragment传递的参数
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    private SHToFinishAllActivityManager mToFinishAll = SHToFinishAllActivityManager.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 不恢复旧实例的 fragment，由 __initData 重新添加首页
        super.onCreate(savedInstanceState != null ? null : savedInstanceState);

        // Runs before setContentView so the layout is inflated with the fixed font scale.
        initFontScale();//字体大小尺寸固定不变

        WZPEventBusUil.register(this);//注册到activity事件中心
        mToFinishAll.pushOneActivity(this);//监听推送是否回到主页面

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置竖屏
        __initSystemBar(R.color.colorWhite); //设置沉浸式的状态栏
        setContentView(R.layout.activity_main); //设置主页面见图
        // Binding must follow setContentView, and __initData below needs the bound views.
        mButterKnifeBinder = ButterKnife.bind(this);

        __initData();//初始化数据
        mActivityManager.pushOneActivity(this);//添加到存储Activity 的 Stack中

        //======================环信===================
        if (mSp.getUserLogin(this)) {
            LoginData loginData = mSp.getUserInfo(this);
            // member_info may be absent from the saved data; in that case no chat login is
            // attempted.
            LoginInfo memberInfo = loginData != null ? loginData.getMember_info() : null;
            // 用户名和密码都不为空时才登录
            if (memberInfo != null && !TextUtils.isEmpty(memberInfo.getHxName()) && !TextUtils.isEmpty(memberInfo.getHxPassword())) {
                //登陆环信
                loginHuanXin(memberInfo.getHxName(), memberInfo.getHxPassword());
            }
        }
        //======================环信===================
    }

    private void __initData() {

        mFragmentArray[0] = new SHHomeFragment(); //初始化首页界面对象

        mFragmentArray[0].setArguments(mBundle);

        mImageViews.get(0).setSelected(true);
        mTextViews.get(0).setTextColor(ContextCompat.getColor(this, R.color.color_39aaf2));

        FragmentManager mManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mManager.beginTransaction();
        // Only the home fragment is added now; __changeFragment adds the other tabs when they are
        // first selected.
        mTransaction.add(R.id.main_content, mFragmentArray[0]);
        mTransaction.show(mFragmentArray[0]);
        mTransaction.commit();
    }

    /**
     * 底部tab点击：0 首页，1 消息，2 我的。除首页外的 fragment 第一次选中时创建，之后复用。
     */
    @OnClick({R.id.ly_first, R.id.ly_second, R.id.ly_third})
    public void bottomViewClick(View v) {
        // Each branch sets the status bar first, then returns early if its tab is already shown,
        // so repeated clicks do no fragment work.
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
            if (mFragmentArray[1] == null) {
                mFragmentArray[1] = new SHMessageFragment();
            }
            mSelectIndex = 1;
        } else if (v.getId() == R.id.ly_third) {
            __initSystemBar(R.color.colorWhite); //设置沉浸式的状态栏（我的页面头部也是白色）
            if (mCurrentIndex == 2) {
                return;
            }
            if (mFragmentArray[2] == null) {
                mFragmentArray[2] = new SHMineFragment();
            }
            mSelectIndex = 2;
        }
        __changeFragment();
    }

    //登录环信数据
    public void loginHuanXin(String name, String pass) {
        //首先判断环信是否连接着，如果没有连接才进行登陆，否则不需要再次登录
        if (EMClient.getInstance().isConnected()) {
            Log.e("环信--->", "自动登陆成功");
            // Registered here too, so the red dot still works when the SDK session is already
            // connected.
            EMClient.getInstance().chatManager().addMessageListener(msgListener);
        } else {
            // Login is asynchronous, and the listener is registered only in onSuccess, so after a
            // failed login new messages do not light the red dot.
            EMClient.getInstance().login(name, pass, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // Loads the stored groups and conversations into memory after login so the
                    // conversation lists can read them.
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
            //收到消息：消息tab显示红点（环信回调不在主线程）
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mNumber != null) {
                        mNumber.setBackgroundResource(R.drawable.textview_bg_circle);
                    }
                }
            });
            // Sent from the SDK callback thread, outside the runOnUiThread block; the conversation
            // list refreshes on it and answers with event 60001.
            WZPEvent event_dot = new WZPEvent(60002, "");
            WZPEventBusUil.sendEvent(event_dot);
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
            case 60001: //监听主页面红点功能，数据为未读条数
                // The data is the Integer unread total: 3 shows the circle, and 0 replaces it with
                // the plain background.
                int type_dot = (Integer) event.getData();
                if (type_dot > 0) {
                    mNumber.setBackgroundResource(R.drawable.textview_bg_circle);
                } else {
                    mNumber.setBackgroundResource(R.color.color_fafafa);
                }
                break;
        }
    }

    private void __changeFragment() {

        if (mFragmentArray != null && mFragmentArray.length > 0) {

            // The same index means the tab is already shown, so nothing changes.
            if (mCurrentIndex != mSelectIndex) {
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                transaction.hide(mFragmentArray[mCurrentIndex]);
                // The fragment is added only on its first selection; later selections just show it
                // and keep its state.
                if (mFragmentArray[mSelectIndex] != null && (!mFragmentArray[mSelectIndex].isAdded())) {

                    transaction.add(R.id.main_content, mFragmentArray[mSelectIndex]);
                }
                transaction.show(mFragmentArray[mSelectIndex]);
                // commitAllowingStateLoss lets the switch go through even after state has been
                // saved, at the cost of losing this change if the activity is later restored.
                transaction.commitAllowingStateLoss();

                mImageViews.get(mCurrentIndex).setSelected(false);
                mImageViews.get(mSelectIndex).setSelected(true);

                mTextViews.get(mCurrentIndex).setTextColor(ContextCompat.getColor(this, R.color.color_a1a1a1));
                mTextViews.get(mSelectIndex).setTextColor(ContextCompat.getColor(this, R.color.color_39aaf2));

            }
            mCurrentIndex = mSelectIndex;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mButterKnifeBinder.unbind();//销毁用于绑定对象
        mToFinishAll.removeOneActivity(this);//销毁推送主页面监听
        mActivityManager.removeOneActivity(this);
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
        // The translucent flag and the tint exist only from API 19; below that, only the
        // light-status-bar calls run.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(color);
        }
        // Requests dark status bar icons to suit the white bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        tintManager.MIUISetStatusBarLightMode(getWindow(), false);
        tintManager.FlymeSetStatusBarLightMode(getWindow(), true);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit and leaves the other window flags
            // unchanged.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 三秒内连按两次返回键退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms with mPreTime 0 exceeds 3000, records 10000 and
            // prompts; a press at 11500 ms falls within 3000 ms and finishes all activities.
            if (System.currentTimeMillis() - mPreTime > 3 * 1000) {
                mPreTime = System.currentTimeMillis();
                WZPSnackbarUtils.showSnackbar(mLinerLayout.get(0), "再按一次退出");
            } else {
                //退出
                mActivityManager.finishAllActivity();
            }
            // The back key is always consumed, so it never closes just this activity.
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
        MobclickAgent.onResume(this);
        // 与 SHBaseActivity 一样每次回到前台都交给网络服务，
        // 这样各 fragment 在 onResume 里发的请求挂在本页面上，而不是刚关闭的页面上
        mNetworkService.setParams(this, getClass().getName());
    }

    /**
     * 页面统计添加
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 修改手机字体大小为正常
     */
    private void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        // Forces font scale 1 and sets scaledDensity equal to density, so sp sizes equal dp sizes
        // whatever the system font setting.
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }
}
