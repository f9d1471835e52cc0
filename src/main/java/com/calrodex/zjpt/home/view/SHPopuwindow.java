/*
 * Shows a full-width popup holding a three-column grid of filter options, built from a flat
 * ApplyModel1 list that the caller supplies, with group headings that each fill a whole row. A
 * tapped option reaches __updateData through the adapter's callback. That method flips the option
 * and, for groups other than the two multi-select parent names, first clears the other options in
 * the same group. The reset button clears every check. The confirm button sorts the checked ids by
 * parent name, hands them to FilterSelectListener and closes the popup. Showing plays an enter
 * animation on the scroll view, and closing plays an exit animation whose end callback performs
 * the actual dismiss.
 */
package com.calrodex.zjpt.home.view;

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
import android.view.WindowManager;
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

/**
 * Listens to its own reset and confirm buttons, which are wired up in the constructor.
 */
public class SHPopuwindow extends PopupWindow implements View.OnClickListener{

    private NestedScrollView mRootView;
    private Context mContext;
    private View mPopuWindowView;
    private View mTargetView;
    private Activity mActivity;

    // 动画
    private Animation mAnimationIn;
    private Animation mAnimationOut;
    /**
     * Set to true when the exit animation starts and back to false on show and when the animation
     * ends, so repeated dismiss calls during the exit animation return early.
     */
    private boolean mIsDismiss = false;

    private ApplyModel1 applyModel1;
    private SHFilterAdapter mAdapter;

    /**
     * Flat list in display order: TypeOne items are headings and TypeTwo items are options whose
     * filterParent names their group. The constructor replaces this initial list with the caller's
     * list, and that same list instance is later handed to the adapter.
     */
    List<ApplyModel1> mFilterData = new ArrayList<ApplyModel1>();

    private RecyclerView mRecyclerView;
    private FilterSelectListener mListener;
    private boolean mIsManager = false;

    public void setOnFilterSelectListener(FilterSelectListener listener) {
        mListener = listener;
    }

    public interface FilterSelectListener {
        /**
         * Ids from the two multi-select groups are collected in lists, and unitNature takes the id
         * from the "单位类型" group. Nature takes the id of any other checked option, so the last one
         * in list order wins.
         */
        void checked(List<String> workingLifeList, List<String> degreeList, String unitNature, String nature);
    }

    /**
     * initView must run before __initAdapter because it assigns mRecyclerView. With an empty data
     * list, no adapter or layout manager is attached.
     */
    public SHPopuwindow(Context context, View targetView, Activity activity, List<ApplyModel1> data) {
        mContext = context;
        mTargetView = targetView;
        mActivity = activity;
        mFilterData = data;
        mPopuWindowView = View.inflate(context, R.layout.popuwindow_search_course, null);
        setContentView(mPopuWindowView);

        mPopuWindowView.findViewById(R.id.m_reset).setOnClickListener(this);
        mPopuWindowView.findViewById(R.id.m_entify).setOnClickListener(this);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The height is computed once here from the target view's current size, so later size
        // changes to that view are not reflected.
        setHeight(__getPopuHeight());
        setAnimationStyle(R.style.WindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // Alpha 123 of 255 gives a semi-transparent black backdrop behind the content.
        setBackgroundDrawable(new ColorDrawable(Color.argb(123, 0, 0, 0)));
        mAnimationIn      = AnimationUtils.loadAnimation(context, R.anim.photo_album_show);
        mAnimationOut = AnimationUtils.loadAnimation(context, R.anim.photo_album_dismiss);

        initView();
        if(mFilterData.size() > 0 ){
            __initAdapter(mFilterData);
        }
    }

    /**
     * Fills the screen below the status bar, a 70dp top area and the target view. For example, a
     * 1920 px screen, a 120 px target, 210 px for 70dp at density 3 and a 72 px status bar give
     * 1518.
     */
    private int __getPopuHeight() {
        // Measuring with (0, 0) uses an unspecified spec, so the result is the view's wrap-content
        // height rather than its laid-out height.
        mTargetView.measure(0, 0);
        int backWidth = mTargetView.getMeasuredHeight();
        int statusBarHeight = ZSLTools.getStatusBarHeight(mActivity);// 状态栏高度
        int topViewHeight = ZSLTools.dip2px(mContext, 70);
        int screenHeight = ZSLTools.getScreenSize(mContext)[1];
        return screenHeight - backWidth - topViewHeight - statusBarHeight;
    }

    private void __initData(){
        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeOne);
        applyModel1.setName("工作年限");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("不限");
        applyModel1.setFilterId("0");
        applyModel1.setFilterParent("工作年限");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("1-3年");
        applyModel1.setFilterId("1");
        applyModel1.setFilterParent("工作年限");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("3-5年");
        applyModel1.setFilterId("2");
        applyModel1.setFilterParent("工作年限");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("6-10年");
        applyModel1.setFilterId("3");
        applyModel1.setFilterParent("工作年限");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("10年以上");
        applyModel1.setFilterId("4");
        applyModel1.setFilterParent("工作年限");
        mFilterData.add(applyModel1);

        // 学历
        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeOne);
        applyModel1.setName("学历要求");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("不限");
        applyModel1.setFilterId("0");
        applyModel1.setFilterParent("学历要求");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("初中及以下");
        applyModel1.setFilterId("1");
        applyModel1.setFilterParent("学历要求");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("中专/技校");
        applyModel1.setFilterId("2");
        applyModel1.setFilterParent("学历要求");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("高中");
        applyModel1.setFilterId("3");
        applyModel1.setFilterParent("学历要求");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("大专");
        applyModel1.setFilterId("4");
        applyModel1.setFilterParent("学历要求");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("本科");
        applyModel1.setFilterId("5");
        applyModel1.setFilterParent("学历要求");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("硕士");
        applyModel1.setFilterId("6");
        applyModel1.setFilterParent("学历要求");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("博士");
        applyModel1.setFilterId("7");
        applyModel1.setFilterParent("学历要求");
        mFilterData.add(applyModel1);

        // 薪资
        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeOne);
        applyModel1.setName("薪资范围");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("不限");
        applyModel1.setFilterId("0");
        applyModel1.setFilterParent("薪资范围");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("3K以下");
        applyModel1.setFilterId("1");
        applyModel1.setFilterParent("薪资范围");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("3K-5K");
        applyModel1.setFilterId("2");
        applyModel1.setFilterParent("薪资范围");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("5K-10K");
        applyModel1.setFilterId("3");
        applyModel1.setFilterParent("薪资范围");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("10K-20K");
        applyModel1.setFilterId("4");
        applyModel1.setFilterParent("薪资范围");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("20K以上");
        applyModel1.setFilterId("5");
        applyModel1.setFilterParent("薪资范围");
        mFilterData.add(applyModel1);

        // 发布日期
        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeOne);
        applyModel1.setName("发布日期");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("不限");
        applyModel1.setFilterId("0");
        applyModel1.setFilterParent("发布日期");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("今天");
        applyModel1.setFilterId("1");
        applyModel1.setFilterParent("发布日期");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("近三天");
        applyModel1.setFilterId("2");
        applyModel1.setFilterParent("发布日期");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("近一周");
        applyModel1.setFilterId("3");
        applyModel1.setFilterParent("发布日期");
        mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("近三月");
        applyModel1.setFilterId("4");
        applyModel1.setFilterParent("发布日期");
        mFilterData.add(applyModel1);

        __initAdapter(mFilterData);
    }

    private void __initAdapter(final List<ApplyModel1> data) {
        // Three columns per row. The span lookup below lets a heading take all three columns while
        // each option takes one.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Looks positions up in the same list the adapter renders, so adapter positions
                // and list indices must stay aligned.
                ApplyModel1 applicationBean = data.get(position);
                //根据 ApplyModel1 的 getType() 决定每个条目占据几列：
                //标题占满一行，选项占一列
                if (applicationBean.getType() == ApplyModel1.Type.TypeOne) {
                    return 3;
                } else if (applicationBean.getType() == ApplyModel1.Type.TypeTwo) {
                    return 1;
                } else {
                    // Any type other than the two known ones also fills a whole row.
                    return 3;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new SHFilterAdapter(mContext,data);
        mAdapter.setOnFilterSelectListener(new SHFilterAdapter.FilterCheckedListener() {
            @Override
            public void checked(int position, ApplyModel1 data) {
                // The state captured here is the state before the tap, and __updateData flips it.
                boolean isChecked = data.isChecked();

                __updateData(data, isChecked, position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Example in a single-select group: with "1-3年" checked, tapping "3-5年" clears both options
     * and then checks "3-5年". Tapping "3-5年" again clears the group and sets it to !true, which
     * leaves the group empty.
     */
    private void __updateData(ApplyModel1 data, boolean isChecked, int pos) {

        String parentName = data.getFilterParent();
        // 非多选分组：先清除同组的其他选中项
        if (!parentName.equals("工作年限 (多选)")
                && !parentName.equals("学历要求 (多选)")) {

            for (ApplyModel1 mFilterDatum : mFilterData) {
                String pn = mFilterDatum.getFilterParent();
                // Headings have no filterParent set, so they do not match an option's group name
                // here.
                if (parentName.equals(pn)) {
                    mFilterDatum.setChecked(false);
                }
            }
        }

        data.setChecked(!isChecked);
        // Writes the same object back at pos, which must be its index in mFilterData.
        mFilterData.set(pos, data);
        // A full refresh is used because clearing siblings can change several rows at once.
        mAdapter.notifyDataSetChanged();
    }

    private void initView(){
        // Both views come from the inflated popup layout. The scroll view is the one that receives
        // the enter and exit animations.
        mRecyclerView = (RecyclerView) mPopuWindowView.findViewById(R.id.recyclerview);
        mRootView 		= (NestedScrollView) mPopuWindowView.findViewById(R.id.root_view);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Resetting the flag lets the next dismiss run its exit animation.
        mIsDismiss = false;
        mRootView.startAnimation(mAnimationIn);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Any exception from showing is printed and swallowed, so the flag reset and the enter
        // animation are skipped in that case.
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            mIsDismiss = false;
            // 动画
            mRootView.startAnimation(mAnimationIn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Ignores calls made while the exit animation is already running.
        if (mIsDismiss) {
            return;
        }
        mIsDismiss = true;
        mRootView.startAnimation(mAnimationOut);
        // Re-enters this method, which returns at once because the flag is already true. The
        // window itself closes only from the animation listener.
        dismiss();

        // Replaces any listener left on the shared exit animation object by a previous dismiss.
        mAnimationOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the flag so the next show and dismiss cycle behaves normally.
                mIsDismiss = false;

                // On SDK 16 and below, the close is posted through dismiss4Pop instead of running
                // inside this callback.
                if (Build.VERSION.SDK_INT <= 16) {
                    SHPopuwindow.this.dismiss4Pop();
                } else {
                    // Calls PopupWindow's own dismiss, which skips this override and its
                    // animation.
                    SHPopuwindow.super.dismiss();
                }
            }
        });

    }

    /**
     * The Handler binds to the looper of the calling thread, so the close runs after the current
     * animation callback has returned.
     */
    private void dismiss4Pop() {
        // 通过 Handler 延后关闭 popupwindow
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                SHPopuwindow.super.dismiss();
            }
        });
    }

    private void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 0-左 1-上 2-右 其他-下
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
        switch (v.getId()){
            case R.id.m_reset:
                // Clears headings as well as options. It neither notifies the listener nor closes
                // the popup.
                for (ApplyModel1 model : mFilterData) {
                    model.setChecked(false);
                }

                // The adapter is null when the constructor received an empty list.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.m_entify:
                // Unchecked groups leave their list empty or their string as "".
                List<String> workingLifeList = new ArrayList<>();
                List<String> degreeList = new ArrayList<>();
                String unitNature = "";
                String nature = "";

                for (ApplyModel1 applyModel : mFilterData) {
                    String parentName = applyModel.getFilterParent();
                    if (applyModel.isChecked()) {
                        if (parentName.equals("工作年限 (多选)")) {
                            workingLifeList.add(applyModel.getFilterId());
                        } else if (parentName.equals("学历要求 (多选)")) {
                            degreeList.add(applyModel.getFilterId());
                        } else if (parentName.equals("单位类型")) {
                            unitNature = applyModel.getFilterId();
                        } else {
                            // Each checked option outside the three named groups overwrites
                            // nature, so only the last one in list order is kept.
                            nature = applyModel.getFilterId();
                        }
                    }
                }

                // mListener must be registered before confirm is tapped, because it is called
                // directly here.
                mListener.checked(workingLifeList, degreeList, unitNature, nature);

                // Notifies the listener first, then starts the exit animation, which closes the
                // window when it finishes.
                dismiss();
                break;
        }
    }
}
