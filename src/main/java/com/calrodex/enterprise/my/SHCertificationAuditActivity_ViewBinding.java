/*
 * Binds the annotated view fields of SHCertificationAuditActivity to views in its layout and sends
 * clicks from selector and picture views to onViewClicked1. Each view is found with
 * findRequiredView, which throws if the id is absent, and is cast to the field's type with
 * castView. Plain text inputs get a field only. Clickable views get a field, a debounced listener
 * and a stored reference, so that unbind can remove each listener. unbind works once: it nulls the
 * target and its fields, detaches all twelve stored listeners and then defers to the base binding.
 */
package com.calrodex.enterprise.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.calrodex.library.view.SHCircleImageView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

public class SHCertificationAuditActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private SHCertificationAuditActivity target;

  /**
   * Each view field below holds a view that received a click listener, kept only so that unbind
   * can detach it.
   */
  private View view2131231127;

  private View view2131231023;

  private View view2131231029;

  private View view2131231100;

  private View view2131231161;

  private View view2131231041;

  private View view2131231040;

  private View view2131231092;

  private View view2131231146;

  private View view2131231038;//行业领域

  private View view2131231007;//单位性质

  private View view2131231044;//是否默认地址

  @UiThread
  public SHCertificationAuditActivity_ViewBinding(SHCertificationAuditActivity target) {
    // Uses the activity window's decor view as the lookup root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHCertificationAuditActivity_ViewBinding(final SHCertificationAuditActivity target,
      View source) {
    // Base class bindings come first, and the subclass's views are bound after them.
    super(target, source);

    this.target = target;

    View view;
    // mShenheTime is both a bound field and a click source, so it is cast to TextView and also
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.m_shenhe_time, "field 'mShenheTime' and method 'onViewClicked1'");
    target.mShenheTime = Utils.castView(view, R.id.m_shenhe_time, "field 'mShenheTime'", TextView.class);
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // mShenheLin is bound as a field only and receives no listener.
    view = Utils.findRequiredView(source, R.id.m_shenhe_lin, "field 'mShenheLin'");
    target.mShenheLin = Utils.castView(view, R.id.m_shenhe_lin, "field 'mShenheLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_fr_type, "field 'mFrType' and method 'onViewClicked1'");
    target.mFrType = Utils.castView(view, R.id.m_fr_type, "field 'mFrType'", TextView.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // Text inputs are bound as fields without listeners; the activity reads and writes them
    // directly.
    view = Utils.findRequiredView(source, R.id.m_fr_mingcheng, "field 'mFrMingcheng'");
    target.mFrMingcheng = Utils.castView(view, R.id.m_fr_mingcheng, "field 'mFrMingcheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_fr_id, "field 'mFrId'");
    target.mFrId = Utils.castView(view, R.id.m_fr_id, "field 'mFrId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_fr_name, "field 'mFrName'");
    target.mFrName = Utils.castView(view, R.id.m_fr_name, "field 'mFrName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_fr_shenfenID, "field 'mFrShenfenID'");
    target.mFrShenfenID = Utils.castView(view, R.id.m_fr_shenfenID, "field 'mFrShenfenID'", EditText.class);

    // Like the other selector fields, mHyly forwards its taps to the shared handler, which gets
    // the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.m_hyly, "field 'mHyly' and method 'onViewClicked1'");
    target.mHyly = Utils.castView(view, R.id.m_hyly, "field 'mHyly'", TextView.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.m_lianxiren, "field 'mLianxiren'");
    target.mLianxiren = Utils.castView(view, R.id.m_lianxiren, "field 'mLianxiren'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_lianxi_tell, "field 'mLianxiTell'");
    target.mLianxiTell = Utils.castView(view, R.id.m_lianxi_tell, "field 'mLianxiTell'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_qiye_email, "field 'mQiyeEmail'");
    target.mQiyeEmail = Utils.castView(view, R.id.m_qiye_email, "field 'mQiyeEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_http, "field 'mHttp'");
    target.mHttp = Utils.castView(view, R.id.m_http, "field 'mHttp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_gongsi_guimo, "field 'mGongsiGuimo' and method 'onViewClicked1'");
    target.mGongsiGuimo = Utils.castView(view, R.id.m_gongsi_guimo, "field 'mGongsiGuimo'", TextView.class);
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // Uses the same R.id.m_address_deatil name as the add-address screen's detail input.
    view = Utils.findRequiredView(source, R.id.m_address_deatil, "field 'mAddressDeatil'");
    target.mAddressDeatil = Utils.castView(view, R.id.m_address_deatil, "field 'mAddressDeatil'", EditText.class);

    // castView throws IllegalStateException if the view at this id is not an SHCircleImageView, so
    // the layout and the field type must agree.
    view = Utils.findRequiredView(source, R.id.m_photo, "field 'mPhoto' and method 'onViewClicked1'");
    target.mPhoto = Utils.castView(view, R.id.m_photo, "field 'mPhoto'", SHCircleImageView.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });

    // mGongsiJieshao is bound as a TextView with no listener, unlike the other TextView fields
    // bound with listeners here.
    view = Utils.findRequiredView(source, R.id.m_gongsi_jieshao, "field 'mGongsiJieshao'");
    target.mGongsiJieshao = Utils.castView(view, R.id.m_gongsi_jieshao, "field 'mGongsiJieshao'", TextView.class);

    // mYyZz, mIdOn and mIdOff are separate image views, and each forwards to the same handler with
    // itself as the argument.
    view = Utils.findRequiredView(source, R.id.m_yy_zz, "field 'mYyZz' and method 'onViewClicked1'");
    target.mYyZz = Utils.castView(view, R.id.m_yy_zz, "field 'mYyZz'", ImageView.class);
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_id_on, "field 'mIdOn' and method 'onViewClicked1'");
    target.mIdOn = Utils.castView(view, R.id.m_id_on, "field 'mIdOn'", ImageView.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_id_off, "field 'mIdOff' and method 'onViewClicked1'");
    target.mIdOff = Utils.castView(view, R.id.m_id_off, "field 'mIdOff'", ImageView.class);
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // mOkPost is an RTextView from the ruffian widget library, and it also routes to
    // onViewClicked1.
    view = Utils.findRequiredView(source, R.id.m_ok_post, "field 'mOkPost' and method 'onViewClicked1'");
    target.mOkPost = Utils.castView(view, R.id.m_ok_post, "field 'mOkPost'", RTextView.class);
    view2131231092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.m_tongxun_dizhi, "field 'mTongxunDizhi' and method 'onViewClicked1'");
    target.mTongxunDizhi = Utils.castView(view, R.id.m_tongxun_dizhi, "field 'mTongxunDizhi'", TextView.class);
    view2131231146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_danwei_xingzhi, "field 'mDanweiXingzhi' and method 'onViewClicked1'");
    target.mDanweiXingzhi = Utils.castView(view, R.id.m_danwei_xingzhi, "field 'mDanweiXingzhi'", TextView.class);
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // Binds the default-address toggle, the last listener set in this constructor.
    view = Utils.findRequiredView(source, R.id.m_is_moren, "field 'mIsMoren' and method 'onViewClicked1'");
    target.mIsMoren = Utils.castView(view, R.id.m_is_moren, "field 'mIsMoren'", ImageView.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHCertificationAuditActivity target = this.target;
    // Guards against a second unbind, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds the views after unbinding.
    target.mShenheTime = null;
    target.mShenheLin = null;
    target.mFrType = null;
    target.mFrMingcheng = null;
    target.mFrId = null;
    target.mFrName = null;
    target.mFrShenfenID = null;
    target.mHyly = null;
    target.mLianxiren = null;
    target.mLianxiTell = null;
    target.mQiyeEmail = null;
    target.mHttp = null;
    target.mGongsiGuimo = null;
    target.mAddressDeatil = null;
    target.mPhoto = null;
    target.mGongsiJieshao = null;
    target.mYyZz = null;
    target.mIdOn = null;
    target.mIdOff = null;
    target.mOkPost = null;
    target.mTongxunDizhi = null;
    target.mDanweiXingzhi = null;
    target.mIsMoren = null;

    // Every stored view loses its listener and its reference, though not in the order they were
    // bound; each new listener view must be added here as well as in the constructor.
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231044.setOnClickListener(null);
    view2131231044=null;

    // Base bindings are released last, after this class's views are cleared.
    super.unbind();
  }
}
