/*
 * Builds a dialog from a layout resource, with no title bar, in one of two modes chosen at
 * construction. The default mode closes on an outside tap and sets R.drawable.dialog_bg_circle as
 * the window background. The round mode uses R.style.CenterDialogStyle, ignores outside taps and
 * removes the dim behind the window. hideSystemUI can be called on its own to hide the navigation
 * bar on a given view.
 */
package com.hyphenate.easeui.permissions;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hyphenate.easeui.R;

/**
 * describe: 屏幕中间的dialog
 */

public class SHCenterDialog extends Dialog {
    private Context mContext;
    //默认不是圆形的dialog
    private boolean mIsRound = false;

    public SHCenterDialog(int layoutId, Context context) {
        super(context);
        __initDialog(layoutId);
    }

    public SHCenterDialog(int layoutId, Context context, boolean isRound) {
        super(context, R.style.CenterDialogStyle);
        // mIsRound must be set before __initDialog runs, because that method reads it to pick the
        // mode; the field initializer has already run once super returns, so this assignment is
        // not overwritten.
        mIsRound = isRound;
        __initDialog(layoutId);
    }

    private SHCenterDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public SHCenterDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    private SHCenterDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    private void __initDialog(int layoutId) {
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);

        Window window = getWindow();
        if (!mIsRound) {
            setCanceledOnTouchOutside(true);    //点击外部空白区域dialog消失，默认为true
            window.setBackgroundDrawableResource(R.drawable.dialog_bg_circle);
        } else {
            setCanceledOnTouchOutside(false);   //点击外部空白区域dialog不消失
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);    //去掉dialog框弹出后的遮罩
        }
    }

    /**
     * 隐藏虚拟按键。
     *
     * @param view 展示dialog的父布局。
     */
    public void hideSystemUI(View view) {
        // The flags are applied only on API 19 and above, where SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // exists; on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
