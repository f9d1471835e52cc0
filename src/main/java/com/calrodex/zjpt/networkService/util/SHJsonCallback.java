/*
 * Base OkGo callback that turns a JSON response body into an object of a given class, while
 * catching server result codes that signal a failed or ended session. convertResponse reads the
 * body and checks its result field. It then either parses the body with SHNetworkUtils.fromJson,
 * or hands the server message to the FailListener on the activity's UI thread and returns null.
 * The constructor registers the activity with SHActivityManager so that the logout path can finish
 * it together with the others.
 */
package com.calrodex.zjpt.networkService.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.calrodex.enterprise.main.SHQYLoginActivity;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.main.SHLoginActivity;

import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class SHJsonCallback<T> extends AbsCallback<T> {
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    private FailListener mListener;
    private Type type;
    private Class<T> clazz;
    private Activity mActivity;
    private ZSLConnectSP mSp = ZSLConnectSP.getInstance();

    /**
     * Leaves activity, class and listener null, so the result-code paths and typed parsing need
     * the three-argument constructor.
     */
    public SHJsonCallback(){

    }
    public SHJsonCallback(Class<T> classz,Activity activity,FailListener mListenerP){
        clazz = classz;
        mListener = mListenerP;
        mActivity = activity;

        // Registering the activity here is what lets finishAllActivity below close the screen that
        // made the request.
        mActivityManager.pushOneActivity(mActivity);
    }

    @Override
    public void onCacheSuccess(Response<T> response) {
        super.onCacheSuccess(response);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }



    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {

        String RT = response.body().string();
        SHLogUtil.json("网络请求" ,RT);
        JSONObject obj = null;
        T parseData = null;
        obj = new JSONObject(RT);
        if (obj.has("result")){
            // The result field must be a JSON string; a numeric value fails this cast and the
            // exception leaves convertResponse.
            String aa = (String) obj.get("result");
            // For 7000 and 7001, both branches deliver the server's msg text; parseData stays
            // null, so the callback gets no data.
            if (aa.equals("7000")||aa.equals("7001")){
                String msg = (String) obj.get("msg");
                if (msg.equals("token过期")){
                    __deliverException(mListener,"token过期");
                }else {
                    __deliverException(mListener,msg);
                }
            }else if (aa.equals("7002")){
                // 7002 sends a fixed message instead of the server's msg.
                __deliverException(mListener,"该账号已在其他设备登陆");
            }else if (aa.equals("9999")){
                String msg = (String) obj.get("msg");
                __deliverException(mListener,msg);
            }else if (aa.equals("200")){
                String msg = (String) obj.get("msg");
                __deliverException(mListener,msg);
                if (mSp.getPT(mActivity).equals("用户")) {
                    mSp.setUserLogin(false, mActivity);
                    mSp.removeUser(mActivity);
                    mActivityManager.finishAllActivity();
                    Intent intent = new Intent(mActivity, SHLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("state", "token过期");
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }else {
                    mSp.setUserLogin(false,mActivity);
                    mSp.removeUserQY(mActivity);
                    mActivityManager.finishAllActivity();
                    Intent intent = new Intent(mActivity, SHQYLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("state", "token过期");
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }

            }else {
                // Any other result, or a body with no result field, is parsed into clazz.
                parseData = SHNetworkUtils.fromJson(RT,clazz);
            }
        }else {
            parseData = SHNetworkUtils.fromJson(RT,clazz);
        }
        return parseData;
    }
    public interface FailListener<T> {
        /**
         * 返回错误信息
         *
         * @param msg
         */
        void failMsg(T msg);
    }
    /**
     * Posts to the activity's UI thread so the listener can touch views; the parameter shadows the
     * field but is the same object at every call here.
     */
    private void __deliverException(final FailListener mListener, final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mListener.failMsg(msg);
            }
        });
    }
}
