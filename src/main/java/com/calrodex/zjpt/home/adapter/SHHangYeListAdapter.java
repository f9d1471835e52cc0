/*
 * Binds one text view per DictType item to its name and gives the item whose isMisLiftOnick flag
 * is set a white background, leaving the others on a light gray, so the flagged row stands out
 * from the rest of the list.
 */
package com.calrodex.zjpt.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.module.DictType;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHHangYeListAdapter extends WZPRecyclerViewCommonAdapter<DictType> {

    private Context context;

    public SHHangYeListAdapter(Context context, List<DictType> strings, int layoutId) {
        super(context, strings, layoutId);

        this.context = context;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, DictType bean, int position) {

        TextView mText = (TextView) vh.getView(R.id.m_text);

        mText.setText(bean.getName());

        // Both branches set a background, so a recycled row never keeps the highlight of the item
        // it showed before.
        if (bean.isMisLiftOnick()) {
            mText.setBackgroundResource(R.color.colorWhite);
        } else {
            mText.setBackgroundResource(R.color.color_f5f5f5);
        }
    }
}
