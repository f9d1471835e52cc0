/*
 * Loading dialog with a spinning image and a dot text that changes once a second. init builds the
 * content, starts a 2000 ms full rotation and queues the first dot tick; onStart and onStop
 * restart and stop both while the dialog comes and goes. Each constructor casts the context to
 * Activity, so it must be one. show and dismiss use that activity to skip work when it is missing
 * or finishing.
 */
package com.calrodex.library.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrodex.library.R;

public class SHLoadingDialog extends Dialog {
    private Activity mActivity;


    private TextView mTitle;
    private TextView mAnim;
    private ObjectAnimator mRotation;

    /**
     * Message 4 cycles "." to ".." to "..." and back to "." and reposts itself every 1000 ms while
     * the dialog is showing. Any other text is left alone, but the ticking continues.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 4) {
                if (mAnim.getText().toString().equals(".")) {
                    mAnim.setText("..");
                } else if (mAnim.getText().toString().equals("..")) {
                    mAnim.setText("...");
                } else if (mAnim.getText().toString().equals("...")) {
                    mAnim.setText(".");
                }
                if (isShowing()) {
                    mHandler.sendEmptyMessageDelayed(4, 1000);
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Removing any pending message 4 first keeps a single tick chain; otherwise the tick
        // queued by init and this one would both advance the dots, two steps a second.
        mHandler.removeMessages(4);
        mHandler.sendEmptyMessageDelayed(4, 1000);
        // isStarted keeps the animator already started in init from being started a second time.
        if (mRotation != null && !mRotation.isStarted()) {
            mRotation.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHandler.removeMessages(4);
        if (mRotation != null) {
            // Stops the rotation while the dialog is hidden; onStart starts it again.
            mRotation.cancel();
        }
    }

    public SHLoadingDialog(@NonNull Context context) {
        super(context);

        this.mActivity = (Activity) context;
        init(context);
    }

    public SHLoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mActivity = (Activity) context;
        init(context);
    }

    protected SHLoadingDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener
            cancelListener) {
        super(context, cancelable, cancelListener);
        this.mActivity = (Activity) context;
        init(context);
    }


    @Override
    public void show() {
        // show does nothing when the dialog is already showing or the activity is finishing, and
        // any exception from super.show is swallowed, so a failed show just leaves the dialog
        // hidden.
        if (isShowing() || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
        }
    }


    @Override
    public void dismiss() {
        // Skipped when nothing is shown. Exceptions from dismiss are swallowed.
        if (!isShowing() || mActivity == null) {
            return;
        }

        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    private void init(Context context) {
        // The feature request has to come before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.layout_loading);
        mTitle = findViewById(R.id.title);
        mAnim = findViewById(R.id.anim);
        // The text has to start as one of the three dot strings, or the handler's cycle never
        // changes it.
        mAnim.setText(".");
        mHandler.sendEmptyMessageDelayed(4, 1000);
        __loadingAnim(context);
    }

    private void __loadingAnim(Context context) {
        ImageView iv2 = findViewById(R.id.load);
        // One full turn every 2000 ms at constant speed, starting again from 0 degrees each time.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(iv2, "rotation", 0, 360);
        rotation.setDuration(2000);
        rotation.setInterpolator(new LinearInterpolator());//不停顿
        rotation.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复次数
        rotation.setRepeatMode(ValueAnimator.RESTART);//动画重复模式
        mRotation = rotation;
        rotation.start();
    }

    public void changeTitle(String msg) {
        mTitle.setText(msg);
    }
}
