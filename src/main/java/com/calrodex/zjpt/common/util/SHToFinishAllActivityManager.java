/*
 * Keeps a process-wide stack of open Activities so that several of them can be finished at once.
 * Callers push an Activity when it opens and remove it when it closes. finishAllActivity and
 * finishActivity repeatedly take the top entry, call finish on it, and drop it from the stack.
 */
package com.calrodex.zjpt.common.util;

import android.app.Activity;

import com.calrodex.library.util.logger.SHLogUtil;

import java.util.Stack;

public class SHToFinishAllActivityManager {
    /**
     * Created lazily by getInstance, with no locking.
     */
    private static SHToFinishAllActivityManager instance;

    /**
     * Stays null until the first pushOneActivity call.
     */
    private Stack<Activity> activityStack;

    private SHToFinishAllActivityManager() {
    }

    public static SHToFinishAllActivityManager getInstance() {
        if (instance == null) {
            instance = new SHToFinishAllActivityManager();
        }
        return instance;
    }

    /**
     * 把新打开的Activity压栈
     *
     * @param actvity 当前打开的Activity
     */
    public void pushOneActivity(Activity actvity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // The push happens even if the same Activity is already in the stack, so it can appear
        // twice.
        activityStack.push(actvity);
        SHLogUtil.i("栈管理","==当前有的="+actvity);
        SHLogUtil.i("栈管理","==所有="+activityStack.size());

        SHLogUtil.i("栈管理","==**="+activityStack);
    }

    public void removeOneActivity(Activity activity) {
        if (activityStack != null && activityStack.size() > 0 && !activityStack.empty()) {
            if (activity != null) {
                // Stack.remove(Object) drops the first entry that matches by equals, wherever it
                // sits in the stack.
                activityStack.remove(activity);
            }
        }
    }

    /**
     * 关闭所有activity
     */
    public void finishAllActivity() {
        if (activityStack != null && !activityStack.empty()) {
            // Each pass finishes and removes the top entry, so the loop ends once the stack is
            // empty.
            while (activityStack.size() > 0) {
                __finishLastActivity();
            }
        }
    }

    public void finishActivity(int count) {
        if (activityStack != null && !activityStack.isEmpty()) {
            // Finishes the top count Activities, newest first. A count of 0 or less does nothing.
            for (int i = 0; i < count; i++) {
                __finishLastActivity();
            }
        }
    }

    public int getStackSize() {
        return activityStack.size();
    }

    /**
     * 结束最后一个activity
     */
    private void __finishLastActivity() {
        Activity activity = getLastActivity();
        if (activity == null) {
            return;
        }
        popOneActivity(activity);
    }

    /**
     * 获取最后一个Activity
     *
     * @return Activity
     */
    public Activity getLastActivity() {
        return activityStack.peek();
    }

    /**
     * 弹出一个activity
     *
     * @param activity
     */
    private void popOneActivity(Activity activity) {
        if (activityStack != null && activityStack.size() > 0 && !activityStack.isEmpty()) {
            if (activity != null) {
                // finish runs before the removal, so the Activity is still on the stack during
                // that call.
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

}
