/*
 * Full-width popup showing a three-column grid of filter options grouped by parent name, with at
 * most one checked option per group. The constructor sizes the window from the target view, wires
 * the reset and confirm buttons, and builds the adapter only for a non-empty list. Option clicks
 * go through __updateData. Confirm collects the checked ids into four strings for
 * FilterSelectListener and then closes. The show methods play an in-animation on the root view,
 * and dismiss plays an out-animation first, guarded by mIsDismiss.
 */
package com.calrodex.enterprise.work.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrodex.library.util.ZSLTools;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.home.adapter.SHFilterAdapter;
import com.calrodex.zjpt.networkService.module.ApplyModel1;

import java.util.ArrayList;
import java.util.List;

public class SHPopuwindowMore extends PopupWindow implements View.OnClickListener{

    private SHFilterAdapter mAdapter;
    private ApplyModel1 applyModel1;
    private Context mContext;
    /**
     * True while the out-animation runs, so repeated dismiss calls do nothing. It is cleared when
     * the popup is shown or when the animation ends.
     */
    private boolean mIsDismiss = false;
    private View mPopuWindowView;
    private RecyclerView mRecyclerView;
    private NestedScrollView mRootView;
    /**
     * The constructor replaces this with the caller's list, which the adapter also draws, so check
     * changes made here show after notifyDataSetChanged.
     */
    List<ApplyModel1> mFilterData= new ArrayList<>();
    private boolean mIsManager = false;
    private FilterSelectListener mListener;
    private View mTargetView;
    private Activity mActivity;
    private Animation mAnimationIn, mAnimationOut;


    public SHPopuwindowMore(Context context, View targetView, Activity mActivity, List<ApplyModel1> list) {
        this.mContext = context;
        this.mTargetView = targetView;
        this.mActivity = mActivity;
        this.mFilterData = list;
        mPopuWindowView = View.inflate(context, R.layout.popuwindow_search_course, null);
        this.setContentView(mPopuWindowView);
        mPopuWindowView.findViewById(R.id.m_reset).setOnClickListener(this);
        mPopuWindowView.findViewById(R.id.m_entify).setOnClickListener(this);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height needs mTargetView and mActivity, so those fields are assigned first.
        this.setHeight(__getPopuHeight());
        this.setAnimationStyle(R.style.WindowStyle);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(Color.argb(123, 0, 0, 0)));

        //动画效果的初始化
        mAnimationIn = AnimationUtils.loadAnimation(context, R.anim.photo_album_show);
        mAnimationOut = AnimationUtils.loadAnimation(context, R.anim.photo_album_dismiss);
        initView();
        // An empty list gets no layout manager or adapter, which is why reset checks mAdapter for
        // null.
        if (mFilterData.size() > 0) {
            __initAdapter(mFilterData);
        }
    }

    private int __getPopuHeight() {
        // measure(0, 0) passes unspecified specs, so the target reports its natural height even
        // before layout.
        mTargetView.measure(0, 0);
        int backWidth = mTargetView.getMeasuredHeight();
        int statusBarHeight = ZSLTools.getStatusBarHeight(mActivity);
        int topViewHeight = ZSLTools.dip2px(mContext, 70);
        int screenHeight = ZSLTools.getScreenSize(mContext)[1];
        // Screen height minus the target's height, a 70dp top area and the status bar. For
        // example, 1920 - 144 - 210 - 72 = 1494 px.
        return screenHeight - backWidth-topViewHeight - statusBarHeight;
    }

    /**
     * 初始化adapter
     * @param data
     */
    private void __initAdapter(final List<ApplyModel1> data) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        // In the three-column grid, TypeTwo items take one cell, so three fit in a row. TypeOne
        // and any other type span the full row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ApplyModel1 applicationBean = data.get(position);
                if (applicationBean.getType()== ApplyModel1.Type.TypeOne ){
                    return 3;
                }else if (applicationBean.getType() == ApplyModel1.Type.TypeTwo){
                    return 1;
                }else {
                    return 3;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SHFilterAdapter(mContext, data);
        mAdapter.setOnFilterSelectListener(new SHFilterAdapter.FilterCheckedListener() {
            @Override
            public void checked(int pos, ApplyModel1 data) {
                // The old state is read here, before __updateData, because that method's loop also
                // unchecks this item.
                boolean isChecked = data.isChecked();
                __updateData(data, isChecked, pos);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 切换当前点击的条目的选中状态，同时将其他属于同一个父类的筛选项更新为不选中
     * @param d
     * @param isChecked
     * @param pos
     */
    private void __updateData(ApplyModel1 d, boolean isChecked, int pos) {
        // Clicking an unchecked item makes it the only checked one in its group. Clicking a
        // checked item leaves the group with none checked.
        String parentName= d.getFilterParent();
        for (ApplyModel1 ApplyModel1 : mFilterData) {
            String pn = ApplyModel1.getFilterParent();
            if (parentName.equals(pn)) {
                ApplyModel1.setChecked(false);
            }
        }
        // 切换点击的条目
        d.setChecked(!isChecked);
        // pos must index mFilterData, which is the same list the adapter draws.
        mFilterData.set(pos, d);
        mAdapter.notifyDataSetChanged();
    }


    private void initView() {
        mRecyclerView = (RecyclerView) mPopuWindowView.findViewById(R.id.recyclerview);
        mRootView = (NestedScrollView) mPopuWindowView.findViewById(R.id.root_view);
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The flag is reset so the next dismiss plays its animation again.
        mIsDismiss = false;
        mRootView.startAnimation(mAnimationIn);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        try {
            // A failure to show is printed and swallowed, and then neither the flag nor the
            // animation changes.
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            mIsDismiss = false;
            mRootView.startAnimation(mAnimationIn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void dismiss() {
        // Because the flag is set, the nested dismiss() below returns here at once. The window
        // actually closes in onAnimationEnd through super.dismiss.
        if (mIsDismiss)return;
        mIsDismiss = true;
        mRootView.startAnimation(mAnimationOut);
        dismiss();
        mAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsDismiss=false;
                // On API 16 and below, the close is posted through a Handler instead of running
                // directly inside the animation callback.
                if (Build.VERSION.SDK_INT <= 16) {
                    dismiss4Pop();
                } else {
                    SHPopuwindowMore.super.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    //关闭 pop 的动画效果
    private void dismiss4Pop() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                SHPopuwindowMore.super.dismiss();
            }
        });
    }
    private void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        // 0 left, 1 top, 2 right 3 bottom
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (index == 0) {
            v.setCompoundDrawables(drawable, null, null, null);
        } else if (index == 1) {
            v.setCompoundDrawables(null, drawable, null, null);
        } else if (index == 2) {
            v.setCompoundDrawables(null, null, drawable, null);
        } else {
            v.setCompoundDrawables(null, null, null, drawable);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_reset:
                // Reset unchecks every option but keeps the popup open and notifies no listener.
                for (ApplyModel1 model : mFilterData) {
                    model.setChecked(false);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.m_entify:
                // An empty string means no choice in that group. The three named groups fill
                // workingLife, degree and status, and a checked option in any other group fills
                // nature, a later one overwriting an earlier one.
                String workingLife = "";
                String degree = "";
                String status = "";
                String nature = "";

                for ( ApplyModel1 ApplyModel1: mFilterData) {
                    String parentName= ApplyModel1.getFilterParent();
                    if (ApplyModel1.isChecked()) {
                        if (parentName.equals("工作年限")){
                            workingLife= ApplyModel1.getFilterId();
                        }else if(parentName.equals("学历要求")){
                            degree=ApplyModel1.getFilterId();
                        }else if(parentName.equals("职位状态")){
                            status=ApplyModel1.getFilterId();
                        }else {
                            nature=ApplyModel1.getFilterId();
                        }
                    }
                }
                // setOnFilterSelectListener must have been called before confirm is tapped. The
                // popup closes once the listener returns.
                mListener.checked(workingLife,degree,status,nature);
                dismiss();
                break;
        }
    }



    public interface FilterSelectListener {
        void checked(String workingLife,String degree,String status,String nature);
    }

    public void setOnFilterSelectListener(FilterSelectListener listener) {
        this.mListener = listener;
    }

}
