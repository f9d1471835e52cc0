/*
 * Shows a filter list that mixes heading rows and selectable option rows from one list of
 * ApplyModel1 items. The multi-type support picks each row's layout from the item's type, and
 * convert branches on the same test, so TypeOne items bind as headings and every other type, null
 * included, binds as an option. Option rows show their checked flag as the view's selected state
 * and pass taps to the listener set through setOnFilterSelectListener.
 */
package com.calrodex.zjpt.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.module.ApplyModel1;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

public class SHFilterAdapter extends WZPRecyclerViewCommonAdapter<ApplyModel1> {
    /**
     * Null until setOnFilterSelectListener is called; taps made before then are dropped by the
     * null check in the click handler.
     */
    private FilterCheckedListener mListener;

    public SHFilterAdapter(Context context, List<ApplyModel1> applyModels) {
        super(context, applyModels, new WZPMulitiTypeSupport<ApplyModel1>() {
            @Override
            public int getLayout(ApplyModel1 applyModel1) {
                ApplyModel1.Type type = applyModel1.getType();
                if (type == ApplyModel1.Type.TypeOne) {
                    return R.layout.item_course_filter_type_one;
                } else {
                    return R.layout.item_course_filter_type_two;
                }

            }
        });


    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final ApplyModel1 applyModel, final int position) {
        ApplyModel1.Type type = applyModel.getType();
        if (type == ApplyModel1.Type.TypeOne) {

            vh.setText(R.id.tv_apply_type_1, applyModel.getName());
            View line = vh.getView(R.id.line);
            if (position == 0) {

                line.setVisibility(View.GONE);
            } else {

                line.setVisibility(View.GONE);
            }
        } else {
            TextView tv = (TextView) vh.getView(R.id.tv_apply_type_1);
            // Selected is set in both branches because rows are recycled: a view last bound to a
            // checked item would otherwise stay selected.
            if (applyModel.isChecked()) {

                tv.setSelected(true);
            } else {

                tv.setSelected(false);
            }
            String name = applyModel.getName();
            tv.setText(name);
            // position and applyModel are captured at bind time. Nothing here changes isChecked,
            // so the row's look changes only once the listener updates the model and the adapter
            // binds the row again.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.checked(position, applyModel);
                    }
                }
            });
        }

    }

    public interface FilterCheckedListener {
        void checked(int position, ApplyModel1 model);
    }

    public void setOnFilterSelectListener(FilterCheckedListener listener) {
        this.mListener = listener;
    }

}
