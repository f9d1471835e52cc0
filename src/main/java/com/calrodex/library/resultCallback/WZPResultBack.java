/*
 * Delivers activity results to a callback without the host overriding onActivityResult. A fragment
 * with no UI, found or added under a fixed tag, launches each intent with its own request code
 * and, when the result comes back, hands resultCode and data to the callback stored under that
 * code. A support Fragment host is first resolved to its activity.
 */
package com.calrodex.library.resultCallback;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * 功能描述：不用覆写 onActivityResult 就能拿到 startActivityForResult 的返回结果
 *   原理：往宿主Activity里加一个没有界面的（framework）Fragment，由它去 startActivityForResult，
 *        它的 onActivityResult 再按请求码把结果交给对应的 Callback。
 *   宿主可以是普通的 android.app.Activity，也可以是 support 包的 Fragment（使用它所在的Activity）。
 */
public class WZPResultBack {

    private static final String TAG = "WZPResultBack";

    private Activity mActivity;

    private WZPResultFragment mResultFragment;

    public WZPResultBack(Activity activity) {
        mActivity = activity;
        mResultFragment = __getResultFragment(activity);
    }

    public WZPResultBack(android.support.v4.app.Fragment fragment) {
        // The fragment must be attached, since its activity is needed to find or add the result
        // fragment.
        this(fragment.getActivity());
    }

    /**
     * 找到宿主里已有的无界面Fragment，没有就添加一个并立即执行事务
     */
    private WZPResultFragment __getResultFragment(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        // Reusing the tagged fragment means every WZPResultBack on one activity shares one
        // callback table and one request-code sequence.
        WZPResultFragment fragment = (WZPResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new WZPResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Running the transaction now attaches the fragment at once, so startForResult works
            // right after construction; commitAllowingStateLoss lets the add go through even after
            // state has been saved.
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * 打开页面并等待返回结果
     */
    public void startForResult(Intent intent, Callback callback) {
        mResultFragment.startForResult(intent, callback);
    }

    /**
     * 打开页面并等待返回结果
     */
    public void startForResult(Class<?> clazz, Callback callback) {
        Intent intent = new Intent(mActivity, clazz);
        startForResult(intent, callback);
    }

    /**
     * 返回结果的回调
     */
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * 没有界面的Fragment，负责启动页面并分发返回结果
     */
    public static class WZPResultFragment extends android.app.Fragment {

        /**
         * 请求码 -> 回调
         */
        private SparseArray<Callback> mCallbacks = new SparseArray<>();

        /**
         * 下一个可用的请求码（只用低16位）
         */
        private int mNextRequestCode = 1;

        public WZPResultFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // 配置变化时保留实例，等待中的回调不会丢
            setRetainInstance(true);
        }

        public void startForResult(Intent intent, Callback callback) {
            int requestCode = __nextRequestCode();
            // The callback is stored before launching, so it is already present when the result
            // arrives.
            mCallbacks.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Each callback fires at most once because it is removed on its first result; a code
            // with no stored callback is ignored.
            Callback callback = mCallbacks.get(requestCode);
            mCallbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }

        private int __nextRequestCode() {
            int code;
            do {
                code = mNextRequestCode;
                // Codes run from 1 to 0xffff, skip 0 and wrap back to 1; the loop skips codes
                // still waiting for a result, so two pending callbacks never share a code. E.g.
                // after a wrap with 1 still pending, the next call returns 2.
                mNextRequestCode = mNextRequestCode >= 0xffff ? 1 : mNextRequestCode + 1;
            } while (mCallbacks.indexOfKey(code) >= 0);
            return code;
        }
    }
}
