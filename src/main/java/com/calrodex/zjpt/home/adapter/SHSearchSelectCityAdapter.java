/*
 * Binds selectable city rows: each shows the city's name and a check icon whose on or off image
 * follows the item's select flag, so changing a selection means updating the SelectCity and
 * binding the row again.
 */
package com.calrodex.zjpt.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.module.SelectCity;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHSearchSelectCityAdapter extends WZPRecyclerViewCommonAdapter<SelectCity>{
    public SHSearchSelectCityAdapter(Context context, List<SelectCity> selectCities, int layoutId) {
        super(context, selectCities, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, SelectCity selectCity, int position) {

        vh.setText(R.id.contact, selectCity.getName());

        ImageView selectIv = (ImageView) vh.getView(R.id.contact_left_tag);
        // Both branches set the icon, so a recycled row shows its current item's state rather than
        // the previous one's.
        if (!selectCity.isSelect()) {
            selectIv.setImageResource(R.mipmap.check_off);
        } else {
            selectIv.setImageResource(R.mipmap.sex_check);
        }
    }


}
