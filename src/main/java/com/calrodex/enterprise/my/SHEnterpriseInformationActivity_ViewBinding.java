/*
 * Binds the enterprise information screen's views to fields of SHEnterpriseInformationActivity and
 * sends clicks on twelve of them to the activity's single onViewClicked1 method. The constructor
 * looks up each view by id under the source view, casts it to the field's type and stores it on
 * the target. For each clickable view it also keeps its own reference, so that unbind can detach
 * the listener after the activity's fields are gone. unbind releases all twenty-three fields and
 * all twelve listeners, then hands off to the base binding. Binding must run after the layout
 * holding every one of these ids is in place, because any missing id makes the lookup throw.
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

public class SHEnterpriseInformationActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared, and unbind
   * checks this before doing anything.
   */
  private SHEnterpriseInformationActivity target;

  /**
   * This field and the eleven like it keep the clickable views apart from the activity's fields,
   * so unbind can still remove their listeners after the target fields are set to null.
   */
  private View mShenheTimeView;

  private View mFrTypeView;

  private View mHylyView;

  private View mGongsiGuimoView;

  private View mPhotoView;

  private View mYyZzView;

  private View mIdOnView;

  private View mIdOffView;

  private View mOkPostView;

  private View mTongxunDizhiView;

  private View mDanweiXingzhiView;

  private View mIsMorenView;

  /**
   * Uses the window's decor view as the search root so any id in the activity's content can be
   * found; this only works once the activity has set its content view.
   */
  @UiThread
  public SHEnterpriseInformationActivity_ViewBinding(SHEnterpriseInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHEnterpriseInformationActivity_ViewBinding(final SHEnterpriseInformationActivity target,
      View source) {
    // The base binding runs first, so the base activity's views are bound before this screen's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the id is absent, and puts
    // the description string into the message; castView throws in the same way if the view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.m_shenhe_time, "field 'mShenheTime' and method 'onViewClicked1'");
    target.mShenheTime = Utils.castView(view, R.id.m_shenhe_time, "field 'mShenheTime'", TextView.class);
    mShenheTimeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one's
    // reset has run, so a fast double tap calls onViewClicked1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve clickable views pass the clicked view to this same method, so the activity
        // has to tell them apart by the view's id.
        target.onViewClicked1(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one
    // call; no extra reference is kept because no listener needs removing.
    target.mShenheLin = Utils.findRequiredViewAsType(source, R.id.m_shenhe_lin, "field 'mShenheLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_fr_type, "field 'mFrType' and method 'onViewClicked1'");
    target.mFrType = Utils.castView(view, R.id.m_fr_type, "field 'mFrType'", TextView.class);
    mFrTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.mFrMingcheng = Utils.findRequiredViewAsType(source, R.id.m_fr_mingcheng, "field 'mFrMingcheng'", EditText.class);
    target.mFrId = Utils.findRequiredViewAsType(source, R.id.m_fr_id, "field 'mFrId'", EditText.class);
    target.mFrName = Utils.findRequiredViewAsType(source, R.id.m_fr_name, "field 'mFrName'", EditText.class);
    target.mFrShenfenID = Utils.findRequiredViewAsType(source, R.id.m_fr_shenfenID, "field 'mFrShenfenID'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_hyly, "field 'mHyly' and method 'onViewClicked1'");
    target.mHyly = Utils.castView(view, R.id.m_hyly, "field 'mHyly'", TextView.class);
    mHylyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.mLianxiren = Utils.findRequiredViewAsType(source, R.id.m_lianxiren, "field 'mLianxiren'", EditText.class);
    target.mLianxiTell = Utils.findRequiredViewAsType(source, R.id.m_lianxi_tell, "field 'mLianxiTell'", EditText.class);
    target.mQiyeEmail = Utils.findRequiredViewAsType(source, R.id.m_qiye_email, "field 'mQiyeEmail'", EditText.class);
    target.mHttp = Utils.findRequiredViewAsType(source, R.id.m_http, "field 'mHttp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_gongsi_guimo, "field 'mGongsiGuimo' and method 'onViewClicked1'");
    target.mGongsiGuimo = Utils.castView(view, R.id.m_gongsi_guimo, "field 'mGongsiGuimo'", TextView.class);
    mGongsiGuimoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.mAddressDeatil = Utils.findRequiredViewAsType(source, R.id.m_address_deatil, "field 'mAddressDeatil'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_photo, "field 'mPhoto' and method 'onViewClicked1'");
    // The layout must declare this id as SHCircleImageView or a subclass, or the cast fails at
    // bind time.
    target.mPhoto = Utils.castView(view, R.id.m_photo, "field 'mPhoto'", SHCircleImageView.class);
    mPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.mGongsiJieshao = Utils.findRequiredViewAsType(source, R.id.m_gongsi_jieshao, "field 'mGongsiJieshao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_yy_zz, "field 'mYyZz' and method 'onViewClicked1'");
    target.mYyZz = Utils.castView(view, R.id.m_yy_zz, "field 'mYyZz'", ImageView.class);
    mYyZzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_id_on, "field 'mIdOn' and method 'onViewClicked1'");
    target.mIdOn = Utils.castView(view, R.id.m_id_on, "field 'mIdOn'", ImageView.class);
    mIdOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_id_off, "field 'mIdOff' and method 'onViewClicked1'");
    target.mIdOff = Utils.castView(view, R.id.m_id_off, "field 'mIdOff'", ImageView.class);
    mIdOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ok_post, "field 'mOkPost' and method 'onViewClicked1'");
    // Same rule for the submit view: the layout has to use RTextView for this id.
    target.mOkPost = Utils.castView(view, R.id.m_ok_post, "field 'mOkPost'", RTextView.class);
    mOkPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tongxun_dizhi, "field 'mTongxunDizhi' and method 'onViewClicked1'");
    target.mTongxunDizhi = Utils.castView(view, R.id.m_tongxun_dizhi, "field 'mTongxunDizhi'", TextView.class);
    mTongxunDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_danwei_xingzhi, "field 'mDanweiXingzhi' and method 'onViewClicked1'");
    target.mDanweiXingzhi = Utils.castView(view, R.id.m_danwei_xingzhi, "field 'mDanweiXingzhi'", TextView.class);
    mDanweiXingzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_is_moren, "field 'mIsMoren' and method 'onViewClicked1'");
    target.mIsMoren = Utils.castView(view, R.id.m_is_moren, "field 'mIsMoren'", ImageView.class);
    mIsMorenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHEnterpriseInformationActivity target = this.target;
    // Clearing target before anything else means a second unbind call fails here at once instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on its views; any activity code that touches
    // them after unbind sees null.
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

    // Each anonymous listener captures target, so removing it from the view breaks the link from
    // the view tree back to the activity.
    mShenheTimeView.setOnClickListener(null);
    mShenheTimeView = null;
    mFrTypeView.setOnClickListener(null);
    mFrTypeView = null;
    mHylyView.setOnClickListener(null);
    mHylyView = null;
    mGongsiGuimoView.setOnClickListener(null);
    mGongsiGuimoView = null;
    mPhotoView.setOnClickListener(null);
    mPhotoView = null;
    mYyZzView.setOnClickListener(null);
    mYyZzView = null;
    mIdOnView.setOnClickListener(null);
    mIdOnView = null;
    mIdOffView.setOnClickListener(null);
    mIdOffView = null;
    mOkPostView.setOnClickListener(null);
    mOkPostView = null;
    mTongxunDizhiView.setOnClickListener(null);
    mTongxunDizhiView = null;
    mDanweiXingzhiView.setOnClickListener(null);
    mDanweiXingzhiView = null;
    mIsMorenView.setOnClickListener(null);
    mIsMorenView = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
