/*
 * Binds job highlight rows: each row shows the highlight's name and an icon picked by comparing
 * that name against a fixed chain of twenty labels. Icons come from bundled mipmap resources, so a
 * name outside the chain shows as text only.
 */
package com.calrodex.zjpt.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.module.JoBrightSpotList;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHJobMoreAdapter extends WZPRecyclerViewCommonAdapter<JoBrightSpotList> {
    private WZPImageLoaderManager mImageUtils = WZPImageLoaderManager.getInstance();

    public SHJobMoreAdapter(Context context, List<JoBrightSpotList> rsImageBeans, int layoutId) {
        super(context, rsImageBeans, layoutId);

    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, JoBrightSpotList imageBean, int posion) {
        // The name must not be null, because the equality chain below calls name.equals and would
        // throw a NullPointerException.
        String name = imageBean.getJobHighlightsName();
        vh.setText(R.id.image_name, name);
        // The icon is set as the view's background rather than its image source, so it is drawn
        // stretched to the view's bounds.
        ImageView m_iamge = (ImageView) vh.getView(R.id.m_iamge);

        // Matching is exact string equality on the name. To add a highlight, add a branch with its
        // mipmap. A name not listed clears the background, so a recycled view shows no icon.
        if (name.equals("包吃")) {
            // The first matching label wins, and all labels are distinct, so branch order doesn't
            // change the result. For example, a highlight named 全勤奖 fails the first fourteen tests
            // and matches the fifteenth, getting i_qqj.
            m_iamge.setBackgroundResource(R.mipmap.i_baochi);
        } else if (name.equals("包住")) {
            m_iamge.setBackgroundResource(R.mipmap.i_baozhu);
        } else if (name.equals("采暖补贴")) {
            m_iamge.setBackgroundResource(R.mipmap.i_cnbt);
        } else if (name.equals("带薪年假")) {
            m_iamge.setBackgroundResource(R.mipmap.i_dxnj);
        } else if (name.equals("弹性工作")) {
            m_iamge.setBackgroundResource(R.mipmap.i_txgz);
        } else if (name.equals("定期体检")) {
            m_iamge.setBackgroundResource(R.mipmap.i_dqtj);
        } else if (name.equals("高温补贴")) {
            m_iamge.setBackgroundResource(R.mipmap.i_gwbt);
        } else if (name.equals("股票期权")) {
            m_iamge.setBackgroundResource(R.mipmap.i_gpqq);
        } else if (name.equals("加班补助")) {
            m_iamge.setBackgroundResource(R.mipmap.i_jbbz);
        } else if (name.equals("交通补贴")) {
            m_iamge.setBackgroundResource(R.mipmap.i_jtbz);
        } else if (name.equals("节日福利")) {
            m_iamge.setBackgroundResource(R.mipmap.i_jrfl);
        } else if (name.equals("免费班车")) {
            m_iamge.setBackgroundResource(R.mipmap.i_mfbc);
        } else if (name.equals("年底双薪")) {
            m_iamge.setBackgroundResource(R.mipmap.i_ndsx);
        } else if (name.equals("年终分红")) {
            m_iamge.setBackgroundResource(R.mipmap.i_nzfh);
        } else if (name.equals("全勤奖")) {
            m_iamge.setBackgroundResource(R.mipmap.i_qqj);
        } else if (name.equals("通讯补助")) {
            m_iamge.setBackgroundResource(R.mipmap.i_txbt);
        } else if (name.equals("团建旅游")) {
            m_iamge.setBackgroundResource(R.mipmap.i_tjyy);
        } else if (name.equals("五险一金")) {
            m_iamge.setBackgroundResource(R.mipmap.i_wxyj);
        } else if (name.equals("周末双休")) {
            m_iamge.setBackgroundResource(R.mipmap.i_zmsx);
        } else if (name.equals("住房补贴")) {
            m_iamge.setBackgroundResource(R.mipmap.i_zfbt);
        } else {
            m_iamge.setBackgroundResource(0);
        }

    }
}
