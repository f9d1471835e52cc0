/*
 * Shows a full-width popup with two number fields for a salary range. Confirming checks that the
 * low value does not exceed the high one, hands both trimmed strings to MoneySelectListener, then
 * closes; reset only clears the fields. Opening plays an enter animation on the root layout.
 * Closing plays an exit animation first and hides the window only when that animation ends, and
 * mIsDismiss stops repeated close requests while it runs.
 */
package com.calrodex.zjpt.home.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;

/**
 * 搜索页的薪资范围弹出框：最低、最高两个数字输入框，确定后把两个值交给 MoneySelectListener。
 * 值为纯数字字符串，没填的一侧为 ""（调用方据此取消薪资筛选）。
 */
public class SHPopuwindowMoney extends PopupWindow implements View.OnClickListener {

    private LinearLayout mRootView;  //弹出框根布局，即展示内容的主体布局
    private Context mContext;
    private View mPopuWindowView;
    private View mTargetView;
    private Activity mActivity;

    // 动画
    private Animation mAnimationIn;
    private Animation mAnimationOut;
    /**
     * True from the start of the exit animation until it ends, so a second dismiss call during the
     * animation does nothing.
     */
    private boolean mIsDismiss = false;

    private EditText mMoneyXiao; //最低薪资
    private EditText mMoneyDa;   //最高薪资
    private MoneySelectListener mListener;

    public void setOnMoneySelectListener(MoneySelectListener listener) {
        mListener = listener;
    }

    public interface MoneySelectListener {
        void checked(String mMoneyXiao, String mMoneyDa);
    }

    public SHPopuwindowMoney(Context context, View targetView, Activity activity) {
        mContext = context;
        mTargetView = targetView;
        mActivity = activity;
        mPopuWindowView = View.inflate(context, R.layout.popuwindow_money, null);
        setContentView(mPopuWindowView);

        mPopuWindowView.findViewById(R.id.m_reset).setOnClickListener(this);
        mPopuWindowView.findViewById(R.id.m_entify).setOnClickListener(this);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(__getPopuHeight());
        setAnimationStyle(R.style.WindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // A semi-transparent black background (alpha 123 of 255) dims what lies behind, and
        // PopupWindow needs a background set for outside touches to dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.argb(123, 0, 0, 0)));
        mAnimationIn = AnimationUtils.loadAnimation(context, R.anim.photo_album_show);
        mAnimationOut = AnimationUtils.loadAnimation(context, R.anim.photo_album_dismiss);

        initView();
    }

    /**
     * 弹出框高度：屏幕高度减去目标View、顶部70dp和状态栏
     */
    private int __getPopuHeight() {
        // measure(0, 0) passes UNSPECIFIED specs, so the target reports its natural height even
        // before it has been laid out.
        mTargetView.measure(0, 0);
        int backWidth = mTargetView.getMeasuredHeight();
        int statusBarHeight = ZSLTools.getStatusBarHeight(mActivity);// 状态栏高度
        int topViewHeight = ZSLTools.dip2px(mContext, 70);
        int screenHeight = ZSLTools.getScreenSize(mContext)[1];
        // Example: a 1920px screen, a 120px target, 70dp at density 3 = 210px and a 72px status
        // bar give 1920 - 120 - 210 - 72 = 1518px.
        return screenHeight - backWidth - topViewHeight - statusBarHeight;
    }

    private void initView() {
        mRootView = (LinearLayout) mPopuWindowView.findViewById(R.id.root_view);
        mMoneyXiao = (EditText) mPopuWindowView.findViewById(R.id.m_money_xiao);
        mMoneyDa = (EditText) mPopuWindowView.findViewById(R.id.m_money_da);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Cleared on each show so the next dismiss runs the exit animation.
        mIsDismiss = false;
        mRootView.startAnimation(mAnimationIn);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            mIsDismiss = false;
            // 动画
            mRootView.startAnimation(mAnimationIn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        if (mIsDismiss) {
            return;
        }
        mIsDismiss = true;
        // The window stays visible while the exit animation plays; the real close happens in
        // onAnimationEnd below.
        mRootView.startAnimation(mAnimationOut);
        // Returns at once, because mIsDismiss is already true.
        dismiss();

        mAnimationOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reset before closing so the popup can be shown and dismissed again.
                mIsDismiss = false;
                if (Build.VERSION.SDK_INT <= 16) {
                    // On API 16 and lower the close is posted to this thread's message queue
                    // instead of running inside the animation callback.
                    SHPopuwindowMoney.this.dismiss4Pop();
                } else {
                    SHPopuwindowMoney.super.dismiss();
                }
            }
        });
    }

    private void dismiss4Pop() {
        // 通过 Handler 延后关闭 popupwindow
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                SHPopuwindowMoney.super.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_reset:
                // 只清空输入框，不通知监听
                mMoneyXiao.setText("");
                mMoneyDa.setText("");
                break;
            case R.id.m_entify:
                String xiao = mMoneyXiao.getText().toString().trim();
                String da = mMoneyDa.getText().toString().trim();
                // Checked only when both fields are filled: low 8000 with high 5000 is rejected
                // with a snackbar and the popup stays open, while 5000 with an empty high value
                // passes through.
                if (!xiao.equals("") && !da.equals("") && Long.parseLong(xiao) > Long.parseLong(da)) {
                    WZPSnackbarUtils.showSnackbar(mMoneyXiao, "最高薪资不能小于最低薪资");
                    return;
                }
                mListener.checked(xiao, da);
                dismiss();
                break;
        }
    }
}
