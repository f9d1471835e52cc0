/*
 * Binds each KefuListData item to a recycler row using the layout id passed to the constructor.
 * The only value written to the row is the item's getHxNicename result, which goes into the m_name
 * view. The context is kept, while url and options are declared with no value assigned in this
 * class.
 */
package com.calrodex.zjpt.main.adapter;

import android.content.Context;

import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.KefuListData;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHKefuListAdapter extends WZPRecyclerViewCommonAdapter<KefuListData>{
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private Context context;
    private String url;
    private WZPImageLoaderOptions options;


    /**
     * The item list and layout id go to WZPRecyclerViewCommonAdapter; this class adds only its own
     * context reference.
     */
    public SHKefuListAdapter(Context context, List<KefuListData> strings, int layoutId) {
        super(context, strings, layoutId);

        this.context = context;

    }


    /**
     * Only the item decides the row's text here; position is not used.
     */
    @Override
    protected void convert(WZPRecyclerViewHolder vh, KefuListData bean, int position) {
        vh.setText(R.id.m_name,bean.getHxNicename());
    }
}
