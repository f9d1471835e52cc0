/*
 * Countdown button for resending a code. changeNumber disables it, and a background thread counts
 * mTotalTime down once a second from 60, posting SENDING so mHandler shows the seconds on the main
 * thread. At the end it posts SENDCOMPLICATION to enable the button with the resend text and set
 * the count back to 60. mGeneration lets reset stop a running thread: the thread keeps the value
 * it started with and quits once the field changes.
 */
package com.calrodex.library.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.ruffian.library.widget.RTextView;

public class SHMsgCodeButton extends RTextView {

    private final static int SENDING = -9;
    private final static int SENDCOMPLICATION = -8;
    private volatile int mTotalTime = 60;
    private volatile int mGeneration;

    public SHMsgCodeButton(Context context) {
        super(context);
    }

    public SHMsgCodeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeNumber() {
        this.setEnabled(false);
        this.setText("(" + mTotalTime + "秒)");
        final int gen = mGeneration;
        new Thread() {
            public void run() {
                // Starting from 60, the button shows 60, 59 and so on down to 1, a second apart;
                // after the count drops from 1 to 0 the loop ends and SENDCOMPLICATION follows.
                while (SHMsgCodeButton.this.mTotalTime > 0) {
                    if (gen != mGeneration) {
                        return;
                    }
                    mHandler.sendEmptyMessage(SENDING);   //发送信息给handler处理
                    if (SHMsgCodeButton.this.mTotalTime < 0) {
                        return;
                    }
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Checked again after the sleep, so a reset during the wait neither lowers the
                    // fresh count of 60 nor sends the completion message.
                    if (gen != mGeneration) {
                        return;
                    }
                    SHMsgCodeButton.this.mTotalTime--;

                }
                mHandler.sendEmptyMessage(SENDCOMPLICATION);
            }

        }.start();
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SENDING: {
                    SHMsgCodeButton.this.setEnabled(false);
                    SHMsgCodeButton.this.setText(SHMsgCodeButton.this.mTotalTime + "秒");
                    break;
                }
                case SENDCOMPLICATION: {
                    SHMsgCodeButton.this.setText("重新发送");
                    SHMsgCodeButton.this.setEnabled(true);
                    SHMsgCodeButton.this.mTotalTime = 60;
                    break;
                }
            }
        }
    };

    public void reset() {
        // Any running countdown is stopped, pending messages are removed, and the button is put
        // back to its idle text and state.
        mGeneration++;
        mHandler.removeMessages(SENDING);
        mHandler.removeMessages(SENDCOMPLICATION);
        this.setEnabled(true);
        this.setText("重新发送");
        this.setEnabled(true);
        this.mTotalTime = 60;
    }
}
