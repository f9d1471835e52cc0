/*
 * Waits on a background thread until the activity behind the given context is in the foreground,
 * then shows a single non-cancelable notice dialog. The dialog's confirm button clears the stored
 * login, finishes every tracked activity and opens a login screen. parseJson hands straight to
 * initDialog, which passes a success callback to activityRunning. activityRunning polls
 * isActivityRunning and posts the outcome through a RunningHandler, so the callback runs on the
 * calling thread's looper. The static dialog field is shared by all calls so that only one notice
 * is on screen at a time.
 */
package com.calrodex.zjpt.networkService.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrodex.enterprise.main.SHQYLoginActivity;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.util.SHToFinishAllActivityManager;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.main.SHLoginActivity;

import java.util.List;

public class SHCheckActivityUyil {

    /**
     * Shared singleton used by the confirm button to close all activities it tracks before the
     * login screen opens.
     */
    private static SHToFinishAllActivityManager mToFinishAll = SHToFinishAllActivityManager.getInstance();
    /**
     * Held statically so that a second call made while the notice is showing returns early instead
     * of stacking a second dialog.
     */
    private static AlertDialog dialog;
    private static final String Tag = "HJNetworkService";
    private static ZSLConnectSP mCsp = ZSLConnectSP.getInstance();

    /**
     * Always returns false: the string is shown as dialog text rather than parsed.
     */
    public static boolean parseJson(String string, Context context, String nameActivity,Activity mActivity) {
                initDialog(string, context,nameActivity,mActivity);
        return false;
    }

    /**
     * Only schedules the work. The dialog is built later, in the success callback, once the
     * context's activity is on top; if it never gets there within the polling limit, failed() does
     * nothing and no dialog appears.
     */
    public static synchronized void initDialog(final String content, final Context context,String nameActivity,final Activity mActivity) {
        activityRunning(context, nameActivity, new OnRunningListener() {

                    @Override
                    public void sucess() {
                        // Guards against repeat triggers, e.g. several requests answering with an
                        // expired token at the same moment.
                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setCancelable(false);
                        // The dialog is shown first and its window content is then replaced by the
                        // inflated layout, so the builder itself sets no title, message or
                        // buttons.
                        dialog = builder.create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawableResource(R.drawable.dialog_bg_circle);
                        View view = LayoutInflater.from(context).inflate(R.layout.dialog_addbox, null);
                        window.setContentView(view);
                        window.setGravity(Gravity.CENTER);
                        WindowManager.LayoutParams params = window.getAttributes();
                        // Width is 75% of the screen width, truncated to an int; e.g. a screen
                        // 1080 px wide gives 810.
                        double dec = context.getResources().getDisplayMetrics().widthPixels * 0.75;
                        params.width = (int) dec;
                        window.setAttributes(params);
                        TextView yes = (TextView) view.findViewById(R.id.tv_dialog_content);
                        TextView left = (TextView) view.findViewById(R.id.tv_tv_dialog_bottom);
                        TextView right = (TextView) view.findViewById(R.id.tv_dialog_right);
                        left.setText("提示");
                        yes.setText(content);
                        right.setText("确定");
                        right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clears every stored login record and marks the user as logged
                                // out before any screen closes.
                                mCsp.removeUserLogin(context);
                                mCsp.removeUser(context);
                                mCsp.removeUserQY(context);
                                mCsp.setUserLogin(false, context);
                                dialog.dismiss();

                                // Closes the tracked activities first, so the login screen starts
                                // alone and the user cannot go back into the old session.
                                mToFinishAll.finishAllActivity();
                                // The stored platform type picks the login screen: the string "用户"
                                // opens SHLoginActivity and anything else opens SHQYLoginActivity;
                                // both receive the same "state" extra.
                                if (mCsp.getPT(context).equals("用户")) {
                                    Intent intent = new Intent(context, SHLoginActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("state", "token过期");
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(context, SHQYLoginActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("state", "token过期");
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }

                            }
                        });
                        
                    }
                    
                    
                    @Override
                    public void failed() {
                    }
                }
        );
    }

    /**
     * Result of the foreground wait: sucess when the activity reached the top, failed when polling
     * gave up.
     */
    public interface OnRunningListener {

        void sucess();

        void failed();
    }

    /**
     * Carries the polling result from the worker thread to the thread that created it. Message 0
     * calls sucess, 1 calls failed, and other codes are ignored.
     */
    static class RunningHandler extends Handler {
        private OnRunningListener mListener = null;

        /**
         * Uses Handler's no-argument constructor, so it binds to the creating thread's Looper;
         * activityRunning must therefore be called on a thread that has one, such as the main
         * thread.
         */
        public RunningHandler(OnRunningListener listener) {
            mListener = listener;
        }

        public RunningHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mListener.sucess();
                    break;
                case 1:
                    mListener.failed();
                    break;
            }
        }
    }

    /**
     * 等待某个界面显示到前台，最多尝试100次，结果通过listener回调
     *
     * @param context       Context
     * @param activityClass 要判断的Activity
     * @param listener      显示到前台回调sucess，否则回调failed
     */
    public static void activityRunning(final Context context, final String activityClass, OnRunningListener listener) {
        // Created here, before the thread starts, so that delivery happens on the caller's thread
        // and not on the worker.
        final RunningHandler handler = new RunningHandler(listener);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                boolean running;
                // The check runs before each sleep, giving up to 101 checks with 100 sleeps of 50
                // ms, about five seconds in all; running keeps the result of the last check.
                while (!(running = isActivityRunning(context, activityClass)) && i < 100) {
                    try {
                        Log.i(Tag, "Thread.sleep(1000);");
                        i++;
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop goes on and that attempt still
                        // counts toward the limit.
                        e.printStackTrace();
                    }
                }
                if (listener != null) {
                    // The result of the last check decides between sucess and failed.
                    if (running) {
                        SHLogUtil.i("token问题","handler.sendEmptyMessage(0);");
                        handler.sendEmptyMessage(0);
                    } else {
                        SHLogUtil.i("token问题","handler.sendEmptyMessage(1);");
                        handler.sendEmptyMessage(1);

                    }
                }
            }
        }).start();
    }

    /**
     * Compares the text of the context's toString before the last '@' with the class name of the
     * top activity of the most recent task. For example, "com.x.MainActivity@1a2b" matches a top
     * activity "com.x.MainActivity". A match therefore needs the context to be that activity
     * itself, using Object's default toString.
     */
    public static boolean isActivityRunning(Context mContext, String activityClassName) {

        // A null context counts as not running, so the polling simply runs to its limit and
        // reports failure.
        if (mContext == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single most recent task; a null or empty list also counts as not
        // running.
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        if (tasksInfo != null && tasksInfo.size() > 0) {
            // 当前activity的类名
            ComponentName componentName = tasksInfo.get(0).topActivity;
            if (mContext != null) {
                String  mContextStr = mContext.toString();
                SHLogUtil.i("token问题","path==" + mContextStr + "****************" + mContextStr.substring(0, mContextStr.lastIndexOf("@")));
                SHLogUtil.i("token问题", "component.getClassName()==" + componentName.getClassName());
                if (mContextStr.substring(0, mContextStr.lastIndexOf("@")).equals(componentName.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }


}
