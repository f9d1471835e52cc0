/*
 * Binds the views of the job-posting screen to fields of SHReleaseJobActivity and routes their
 * clicks to it, using ButterKnife's helpers. The constructor looks up each required view under a
 * root view and stores it in the activity's field. For each clickable view it also keeps its own
 * reference and sets a debouncing listener that calls target.onViewClicked1, so the activity must
 * tell the clicks apart by the view passed in. unbind reverses this: it nulls the activity fields,
 * detaches and drops every listener, then hands over to the base binding. An instance binds once
 * and can be unbound only once.
 */
package com.calrodex.enterprise.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

import me.next.tagview.TagCloudView;

/**
 * 发布招聘信息
 */

public class SHReleaseJobActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as cleared so that
   * a second unbind fails.
   */
  private SHReleaseJobActivity target;

  /**
   * Views that got click listeners, kept so unbind can detach those listeners; the save and
   * release views among them have no matching activity field.
   */
  private View mHyTypeView;
  private View mZwTypeView;
  private View mGzXingzhiView;
  private View mGzDidianView;
  private View mXueliYaoqiuView;
  private View mWorkNianxianView;
  private View mZhiweiLiangdianView;
  private View mMoneyDanweiView;
  private View mOkSaveView;
  private View mOkReleaseView;

  @UiThread
  public SHReleaseJobActivity_ViewBinding(SHReleaseJobActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHReleaseJobActivity_ViewBinding(final SHReleaseJobActivity target, View source) {
    // The base binding runs first, so the views it binds are in place before this class adds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws if source lacks the id or the view has the wrong type; the
    // quoted text names the field or method in that error.
    target.tagCloudView = Utils.findRequiredViewAsType(source, R.id.tag_cloud_view, "field 'tagCloudView'", TagCloudView.class);
    target.mZwName = Utils.findRequiredViewAsType(source, R.id.m_zw_name, "field 'mZwName'", EditText.class);
    // Clickable views are found as a plain View and then cast, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.m_hy_type, "field 'mHyType' and method 'onViewClicked1'");
    target.mHyType = Utils.castView(view, R.id.m_hy_type, "field 'mHyType'", TextView.class);
    mHyTypeView = view;
    // The debouncing listener drops a repeat tap that comes before the previous click has been
    // posted, so a quick double tap reaches onViewClicked1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click in this binding goes to the same method, so onViewClicked1 has to branch on
        // the id of v.
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_zw_type, "field 'mZwType' and method 'onViewClicked1'");
    target.mZwType = Utils.castView(view, R.id.m_zw_type, "field 'mZwType'", TextView.class);
    mZwTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.mZwBiaoqian = Utils.findRequiredViewAsType(source, R.id.m_zw_biaoqian, "field 'mZwBiaoqian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_gz_xingzhi, "field 'mGzXingzhi' and method 'onViewClicked1'");
    target.mGzXingzhi = Utils.castView(view, R.id.m_gz_xingzhi, "field 'mGzXingzhi'", TextView.class);
    mGzXingzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_gz_didian, "field 'mGzDidian' and method 'onViewClicked1'");
    target.mGzDidian = Utils.castView(view, R.id.m_gz_didian, "field 'mGzDidian'", TextView.class);
    mGzDidianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.mZpRenshu = Utils.findRequiredViewAsType(source, R.id.m_zp_renshu, "field 'mZpRenshu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_xueli_yaoqiu, "field 'mXueliYaoqiu' and method 'onViewClicked1'");
    target.mXueliYaoqiu = Utils.castView(view, R.id.m_xueli_yaoqiu, "field 'mXueliYaoqiu'", TextView.class);
    mXueliYaoqiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_work_nianxian, "field 'mWorkNianxian' and method 'onViewClicked1'");
    target.mWorkNianxian = Utils.castView(view, R.id.m_work_nianxian, "field 'mWorkNianxian'", TextView.class);
    mWorkNianxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_zhiwei_liangdian, "field 'mZhiweiLiangdian' and method 'onViewClicked1'");
    target.mZhiweiLiangdian = Utils.castView(view, R.id.m_zhiwei_liangdian, "field 'mZhiweiLiangdian'", TextView.class);
    mZhiweiLiangdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.mZhiweiMiaoshu = Utils.findRequiredViewAsType(source, R.id.m_zhiwei_miaoshu, "field 'mZhiweiMiaoshu'", EditText.class);
    target.mRenzhiYaoqiu = Utils.findRequiredViewAsType(source, R.id.m_renzhi_yaoqiu, "field 'mRenzhiYaoqiu'", EditText.class);
    target.mXinziFanweiXiao = Utils.findRequiredViewAsType(source, R.id.m_xinzi_fanwei_xiao, "field 'mXinziFanweiXiao'", EditText.class);
    target.mXinziFanweiDa = Utils.findRequiredViewAsType(source, R.id.m_xinzi_fanwei_da, "field 'mXinziFanweiDa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_money_danwei, "field 'mMoneyDanwei' and method 'onViewClicked1'");
    target.mMoneyDanwei = Utils.castView(view, R.id.m_money_danwei, "field 'mMoneyDanwei'", TextView.class);
    mMoneyDanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // The save and release buttons are bound only for clicks; the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.m_ok_save, "method 'onViewClicked1'");
    mOkSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ok_release, "method 'onViewClicked1'");
    mOkReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read and cleared before anything else, so a repeated call hits the null check and
    // throws instead of touching the views a second time.
    SHReleaseJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity holds no views after unbind.
    target.tagCloudView = null;
    target.mZwName = null;
    target.mHyType = null;
    target.mZwType = null;
    target.mZwBiaoqian = null;
    target.mGzXingzhi = null;
    target.mGzDidian = null;
    target.mZpRenshu = null;
    target.mXueliYaoqiu = null;
    target.mWorkNianxian = null;
    target.mZhiweiLiangdian = null;
    target.mZhiweiMiaoshu = null;
    target.mRenzhiYaoqiu = null;
    target.mXinziFanweiXiao = null;
    target.mXinziFanweiDa = null;
    target.mMoneyDanwei = null;

    // Each listener holds the activity, so clearing it means a view that stays alive no longer
    // keeps the activity reachable through this binding.
    mHyTypeView.setOnClickListener(null);
    mHyTypeView = null;
    mZwTypeView.setOnClickListener(null);
    mZwTypeView = null;
    mGzXingzhiView.setOnClickListener(null);
    mGzXingzhiView = null;
    mGzDidianView.setOnClickListener(null);
    mGzDidianView = null;
    mXueliYaoqiuView.setOnClickListener(null);
    mXueliYaoqiuView = null;
    mWorkNianxianView.setOnClickListener(null);
    mWorkNianxianView = null;
    mZhiweiLiangdianView.setOnClickListener(null);
    mZhiweiLiangdianView = null;
    mMoneyDanweiView.setOnClickListener(null);
    mMoneyDanweiView = null;
    mOkSaveView.setOnClickListener(null);
    mOkSaveView = null;
    mOkReleaseView.setOnClickListener(null);
    mOkReleaseView = null;

    // Base cleanup runs last, after this class has released everything it added.
    super.unbind();
  }
}
