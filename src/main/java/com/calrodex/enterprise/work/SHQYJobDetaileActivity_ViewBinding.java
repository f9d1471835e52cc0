/*
 * Links sixteen view fields of SHQYJobDetaileActivity to views found by id under a root view: one
 * WZPWrapRecyclerView, fourteen TextViews and one LinearLayout. The base binding runs first in the
 * constructor and last in unbind, so these fields are set after the base's own and cleared before
 * them. unbind nulls every field so the activity no longer refers to its views, and keeps the
 * target reference only until that call.
 */
package com.calrodex.enterprise.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHQYJobDetaileActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    private SHQYJobDetaileActivity target;

    @UiThread
    public SHQYJobDetaileActivity_ViewBinding(SHQYJobDetaileActivity target) {
        // Searches from the window's decor view, so the activity's layout has to be inflated
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHQYJobDetaileActivity_ViewBinding(SHQYJobDetaileActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the requested
        // class; the quoted field name appears in that error message.
        target.gradView = Utils.findRequiredViewAsType(source, R.id.gradView, "field 'gradView'", WZPWrapRecyclerView.class);
        target.mTittle = Utils.findRequiredViewAsType(source, R.id.m_tittle, "field 'mTittle'", TextView.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.m_state, "field 'mState'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.m_money, "field 'mMoney'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", TextView.class);
        target.mJobContent = Utils.findRequiredViewAsType(source, R.id.m_job_content, "field 'mJobContent'", TextView.class);
        target.mJobYaoqiu = Utils.findRequiredViewAsType(source, R.id.m_job_yaoqiu, "field 'mJobYaoqiu'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
        target.mJobHylb = Utils.findRequiredViewAsType(source, R.id.m_job_hylb, "field 'mJobHylb'", TextView.class);
        target.mJobZwlb = Utils.findRequiredViewAsType(source, R.id.m_job_zwlb, "field 'mJobZwlb'", TextView.class);
        target.mJobZwbq = Utils.findRequiredViewAsType(source, R.id.m_job_zwbq, "field 'mJobZwbq'", TextView.class);
        target.mFabuTime = Utils.findRequiredViewAsType(source, R.id.m_fabu_time, "field 'mFabuTime'", TextView.class);
        target.mShuaxinTime = Utils.findRequiredViewAsType(source, R.id.m_shuaxin_time, "field 'mShuaxinTime'", TextView.class);
        target.mRemak = Utils.findRequiredViewAsType(source, R.id.m_remak, "field 'mRemak'", TextView.class);
        target.linRemark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'linRemark'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target first makes a repeated unbind fail with
        // IllegalStateException instead of touching an already released activity.
        SHQYJobDetaileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gradView = null;
        target.mTittle = null;
        target.mState = null;
        target.mContent = null;
        target.mMoney = null;
        target.mAddress = null;
        target.mJobContent = null;
        target.mJobYaoqiu = null;
        target.mTime = null;
        target.mJobHylb = null;
        target.mJobZwlb = null;
        target.mJobZwbq = null;
        target.mFabuTime = null;
        target.mShuaxinTime = null;
        target.mRemak = null;
        target.linRemark = null;

        // The base binding is released last, mirroring the order used in the constructor.
        super.unbind();
    }
}
