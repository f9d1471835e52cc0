/*
 * Shows one SelectCity per row with its name. Rows get a drill-down area unless their level value
 * is "6". A tap on that area is passed, with the row's position and item, to the listener
 * registered through setOnItemNextCodeClickListener.
 */
package com.calrodex.enterprise.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.module.SelectCity;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHSelectCodeAdapter extends WZPRecyclerViewCommonAdapter<SelectCity> {

    private onItemNextCodeListener onItemNextCodeListener;
    public SHSelectCodeAdapter(Context context, List<SelectCity> selectCities, int layoutId) {
        super(context, selectCities, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, SelectCity selectCity, int position) {

        vh.setText(R.id.contact,selectCity.getName());
        LinearLayout lin_depart_right = (LinearLayout) vh.getView(R.id.lin_depart_right);

        // String comparison: only a level of exactly "6" hides the drill-down area, so such rows
        // can only be chosen, not opened.
        if(selectCity.getLevelExt().equals("6")){
            lin_depart_right.setVisibility(View.GONE);
        }else{
            lin_depart_right.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind because views are recycled, and each bind
        // captures that row's position and item.
        lin_depart_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemNextCodeListener.onNextCodeClick(position,selectCity);
            }
        });

    }

    public void setOnItemNextCodeClickListener(onItemNextCodeListener onItemNextCodeListener) {
        this.onItemNextCodeListener = onItemNextCodeListener;
    }

    /**
     * Implemented by SHSelectCodeActivity, which loads the children of the clicked row.
     */
    public interface onItemNextCodeListener{
        void onNextCodeClick(int position,SelectCity selectCity);
    }
}
