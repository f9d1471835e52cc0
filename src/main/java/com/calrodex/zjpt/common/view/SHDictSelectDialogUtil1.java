/*
 * Drives a caller-built Dialog with a LoopView wheel, a title and cancel/confirm buttons, to
 * choose one DictType by its name. The constructor finds and wires the views, so the dialog's
 * layout must be in place first. setData loads the names, sets the start position from the
 * preselected item and shows the dialog. onItemSelected tracks the wheel position, and confirm
 * passes the tracked item to the listener.
 */
package com.calrodex.zjpt.common.view;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.module.DictType;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

public class SHDictSelectDialogUtil1 implements View.OnClickListener, OnItemSelectedListener {
    private TextView mCancle;// 取消
    private TextView mEntify;//确定
    private TextView mTitle;//标题
    private LoopView mTypeLoop;//选择器

    private Dialog mDialog;
    private List<DictType> mData;
    private LoopviewSelectedListener mListener;
    /**
     * Start item; its position is found with indexOf, which compares by equals.
     */
    private DictType mHasSelectedItem;
    /**
     * The entry the wheel points at, reported on confirm. It stays unchanged when setData receives
     * no items.
     */
    private DictType mSelectItem;

    public interface LoopviewSelectedListener {
        void selected(DictType s);
    }

    public SHDictSelectDialogUtil1(Dialog dialog, LoopviewSelectedListener listener) {
        this.mDialog = dialog;
        this.mListener = listener;
        __initView();
    }

    public void setData(List<DictType> data, String title, DictType selected) {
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
        // With a null or empty list, nothing on the wheel changes, yet setData still shows the
        // dialog.
        if (mData != null && mData.size() > 0) {
            List<String> data = new ArrayList<>();
            for (DictType s : mData) {
                data.add(s.getName());
            }

            int index;
            if (mHasSelectedItem == null) {
                index = 0;
            } else {
                // Gives -1 if the preselected entry is absent from the list.
                index = mData.indexOf(mHasSelectedItem);
            }

            mTypeLoop.setNotLoop();
            mTypeLoop.setFirst(false);
            mTypeLoop.setItems(data);
            mTypeLoop.setInitPosition(index);
            // Takes the position the wheel reports after setInitPosition, so the stored item
            // agrees with what the wheel displays.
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
                    // Sends the item the wheel shows, then closes the dialog in every case.
                    mListener.selected(mSelectItem);
                }
                mDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemSelected(int index, View view) {
        // Wheel positions line up with mData because the name list was filled in list order.
        mSelectItem = mData.get(index);
    }
}
