/*
 * Drives a caller-built Dialog that holds a LoopView wheel, a title and cancel/confirm buttons, to
 * pick one HouseholdType from a list. The constructor looks up and wires the views, so the
 * dialog's content must already be set. setData fills the wheel with item names, moves it to the
 * preselected item and shows the dialog. Scrolling updates mSelectItem through onItemSelected, and
 * confirm hands that item to the listener.
 */
package com.calrodex.zjpt.common.view;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.module.HouseholdType;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

public class SHDictSelectDialogUtil implements View.OnClickListener, OnItemSelectedListener {
    private TextView mCancle;// 取消
    private TextView mEntify;//确定
    private TextView mTitle;//标题
    private LoopView mTypeLoop;//选择器

    private Dialog mDialog;
    private List<HouseholdType> mData;
    private LoopviewSelectedListener mListener;
    /**
     * Matched against the list with indexOf, so equals decides which entry the wheel starts on.
     */
    private HouseholdType mHasSelectedItem;
    /**
     * The item currently under the wheel. It is what confirm reports, and it keeps its old value
     * if setData gets an empty list.
     */
    private HouseholdType mSelectItem;

    public interface LoopviewSelectedListener {
        void selected(HouseholdType s);
    }

    public SHDictSelectDialogUtil(Dialog dialog, LoopviewSelectedListener listener) {
        this.mDialog = dialog;
        this.mListener = listener;
        __initView();
    }

    public void setData(List<HouseholdType> data, String title, HouseholdType selected) {
        this.mData = data;
        mHasSelectedItem = selected;
        this.mTitle.setText(title);
        __initData();
        mDialog.show();
    }

    private void __initView() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        mCancle = (TextView) mDialog.findViewById(R.id.cancle);
        mEntify = (TextView) mDialog.findViewById(R.id.submit);
        mTypeLoop = (LoopView) mDialog.findViewById(R.id.loop_type);
        mTitle = (TextView) mDialog.findViewById(R.id.title);

        mCancle.setOnClickListener(this);
        mEntify.setOnClickListener(this);
        mTypeLoop.setListener(this);
    }

    private void __initData() {
        // A null or empty list leaves the wheel and mSelectItem as they were, but the dialog is
        // still shown.
        if (mData != null && mData.size() > 0) {
            List<String> data = new ArrayList<>();
            for (HouseholdType s : mData) {
                data.add(s.getItemName());
            }

            int index;
            if (mHasSelectedItem == null) {
                index = 0;
            } else {
                // indexOf yields -1 when the preselected item is not in the list.
                index = mData.indexOf(mHasSelectedItem);
            }

            mTypeLoop.setNotLoop();
            mTypeLoop.setFirst(false);
            mTypeLoop.setItems(data);
            mTypeLoop.setInitPosition(index);
            // Reads the position back from the wheel instead of reusing index, so mSelectItem
            // matches whatever the wheel actually settled on.
            mSelectItem = mData.get(mTypeLoop.getSelectedItem());
            mTypeLoop.setTextSize(15);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                mDialog.dismiss();
                break;
            case R.id.submit:
                if (mListener != null) {
                    // Passes the item the wheel shows, then always closes the dialog.
                    mListener.selected(mSelectItem);
                }
                mDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemSelected(int index, View view) {
        // The wheel's names list was built in the same order as mData, so the wheel index maps
        // directly onto mData.
        mSelectItem = mData.get(index);
    }
}
