/*
 * Shows a bottom-sheet dialog with a list of text rows and a cancel button, and passes the tapped
 * row's bean to a caller-supplied listener. The constructor builds the dialog and looks up its
 * views once. After that, refresh must be called: it stores the list and listener that onItemClick
 * reads. showDialogOrDismiss shows the dialog or hides it, depending on its current state. The
 * same object handles the cancel button's clicks and the adapter's item clicks.
 */
package com.calrodex.zjpt.common.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.zjpt.R;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.List;

/**
 * 仿IOS的RecyclerView dialog
 */

public class SHBottomDialogLikeIOS implements View.OnClickListener, WZPItemClickListener {
    /**
     * Built once in createDialog, and the null check there keeps it from being rebuilt, so all
     * views found on it stay valid for the object's lifetime.
     */
    private SHBottomDialog mBottomSelectLikeIOS;
    private Activity mActivity;

    /**
     * The list last passed to refresh. onItemClick indexes into it by adapter position, so it must
     * be the same list the adapter was built from.
     */
    private List<BottomBean> mListData;

    public static class BottomBean {
        /**
         * Passed straight to TextView.setTextColor, so it is a color int and not a resource id;
         * the default 0 is fully transparent.
         */
        int res;// 显示的文本颜色
        String txt;// 显示的文本内容

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }

        public String getTxt() {
            // A null text becomes an empty string, so the row's TextView never receives null.
            return txt == null ? "" : txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }


    private WZPWrapRecyclerView mRecyclerView;
    private DialogClickListener mListener;

    public interface DialogClickListener {
        void clickItem(BottomBean s);
    }

    public SHBottomDialogLikeIOS(Activity activity) {
        this.mActivity = activity;
        createDialog();
    }

    private void createDialog() {
        if (mBottomSelectLikeIOS == null) {
            mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios_3, mActivity, R.style.MyDialogStyle);
            TextView btn3 = (TextView) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
            mRecyclerView = (WZPWrapRecyclerView) mBottomSelectLikeIOS.findViewById(R.id.dialog_recyclerview);

            btn3.setOnClickListener(this);
        }
    }

    /**
     * Replaces both the listener and the data on each call. An empty list hides the list view, and
     * a null list throws at size(). A non-empty list gets a new adapter and a new layout manager
     * every time.
     */
    public void refresh(List<BottomBean> bean, DialogClickListener listener) {
        this.mListener = listener;
        this.mListData = bean;

        if (bean.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            BottonAdapter adapter = new BottonAdapter(bean);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
    }

    public void showDialogOrDismiss() {
        if (mBottomSelectLikeIOS.isShowing()) {
            mBottomSelectLikeIOS.dismiss();
        } else {
            mBottomSelectLikeIOS.show();
        }
    }

    class BottonAdapter extends WZPRecyclerViewCommonAdapter<BottomBean> {

        public BottonAdapter(List<BottomBean> bottomBeans) {
            super(mActivity, bottomBeans, R.layout.item_dialog_bottom_select_ios);
        }

        @Override
        protected void convert(WZPRecyclerViewHolder vh, BottomBean bottomBean, int pos) {
            TextView btn = vh.getView(R.id.btn_camera);
            btn.setText(bottomBean.getTxt());
            btn.setTextColor(bottomBean.getRes());
            View lastLine = vh.getView(R.id.dialog_last_line);
            // Hides the divider under the last row only. With 3 items, position 2 hides it and
            // positions 0 and 1 show it. The explicit VISIBLE is needed because recycled row views
            // may still carry GONE from an earlier position.
            if (pos == mData.size() - 1) {
                lastLine.setVisibility(View.GONE);
            } else {
                lastLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(int pos) {
        // Taps are ignored when refresh was given a null listener.
        if (mListener != null) {
            mListener.clickItem(mListData.get(pos));
        }
    }
}
