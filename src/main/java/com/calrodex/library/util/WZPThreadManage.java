/*
 * Tracks a set of integer ids and calls allOver once every registered id is marked done. Workers
 * call currentThreadOver, which marks the id and posts a message. The handler, on the looper of
 * the thread that created this object, rescans the map. Each finish triggers a rescan, so later
 * calls after completion fire allOver again.
 */
package com.calrodex.library.util;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

public class WZPThreadManage {
    private static final int FINISH =0;
    private HashMap<Integer,Boolean> mThreadMap = new HashMap<>();
    private WZPHandler mHandler = new WZPHandler();
    private ThreadComplishListener mListener = null;
    private boolean mAllOver = true;

    public interface ThreadComplishListener{
        void allOver();
    }

    public WZPThreadManage(ThreadComplishListener listener){
        mListener = listener;
    }

    public void addIds(int[] array){
        for (int i :array){
            mThreadMap.put(i,false);
        }
    }

    public void currentThreadOver(int id){
        // An id not passed to addIds is simply added as done.
        mThreadMap.put(id,true);
        mHandler.sendEmptyMessage(FINISH);
    }

    private synchronized void __checkAllOver(){
        mAllOver = true;
        // An empty map leaves mAllOver true, so allOver fires.
        for (Boolean i : mThreadMap.values()) {
            if (i == false){
                mAllOver = false;
                break;
            }
        }
        if (mAllOver && mListener!= null){
            mListener.allOver();
        }

    }

    class WZPHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case FINISH:
                    __checkAllOver();
                    break;
            }
        }
    }
}
