/*
 * Binds DictType items as text cells: each shows its name, and the isMisOnick flag switches both
 * the background drawable and the text color between a checked look and an unchecked one.
 */
package com.calrodex.zjpt.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.module.DictType;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHHangYeRightAdapter extends WZPRecyclerViewCommonAdapter<DictType> {

    private Context context;

    public SHHangYeRightAdapter(Context context, List<DictType> strings, int layoutId) {
        super(context, strings, layoutId);
        this.context = context;

    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, DictType bean, int position) {

        TextView mText = (TextView) vh.getView(R.id.m_text);

        mText.setText(bean.getName());

        if (bean.isMisOnick()) {
            mText.setBackgroundResource(R.drawable.checked_bg1);
            // Colors are resolved through the base adapter's mContext. Both branches set
            // background and color together, so a recycled cell never carries over the previous
            // item's state.
            mText.setTextColor(ContextCompat.getColor(mContext, R.color.color_39aaf2));
        } else {
            mText.setBackgroundResource(R.drawable.checked_bg2);
            mText.setTextColor(ContextCompat.getColor(mContext, R.color.color_1a1a1a));
        }
    }
}
