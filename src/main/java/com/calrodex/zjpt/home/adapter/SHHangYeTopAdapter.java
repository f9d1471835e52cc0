/*
 * Binds DictType items into a single text view that shows each item's name, with no selection
 * state.
 */
package com.calrodex.zjpt.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.module.DictType;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHHangYeTopAdapter extends WZPRecyclerViewCommonAdapter<DictType> {

    private Context context;

    public SHHangYeTopAdapter(Context context, List<DictType> strings, int layoutId) {
        super(context, strings, layoutId);

        this.context = context;

    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, DictType bean, int position) {

        // The layout passed to the constructor must contain a tv_tag_first view, unlike the other
        // DictType adapters, which look up m_text.
        TextView mText = (TextView) vh.getView(R.id.tv_tag_first);

        mText.setText(bean.getName());

    }
}
