/*
 * Fills each region row's contact text with the item's name and leaves clicks to the base
 * adapter's item listener.
 */
package com.calrodex.enterprise.my.Adapter;

import android.content.Context;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.module.SelectCity;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHSelectCityAdapter extends WZPRecyclerViewCommonAdapter<SelectCity>{

    public SHSelectCityAdapter(Context context, List<SelectCity> selectCities, int layoutId) {
        super(context, selectCities, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, SelectCity selectCity, int position) {
        // Only the name is shown. Level and id stay in the item for the activity to read on click.
        vh.setText(R.id.contact, selectCity.getName());
    }
}
