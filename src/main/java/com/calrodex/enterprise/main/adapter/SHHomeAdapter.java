/*
 * Adapter over a list of strings. convert binds nothing, so every row shows its layout exactly as
 * inflated. It keeps the activity and context it is given, along with the shared image loader and
 * network service instances.
 */
package com.calrodex.enterprise.main.adapter;

import android.app.Activity;
import android.content.Context;

import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHHomeAdapter extends WZPRecyclerViewCommonAdapter<String> {
	private List<String> list;
	private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
	private SHNetworkService mNetworkService = SHNetworkService.getInstance();
	private Activity activity;
	private Context context;
	public SHHomeAdapter(Activity activity, Context context, List<String> strings, int layoutId) {
		super(context, strings, layoutId);
		this.context =context;
		this.activity = activity;
	}

	@Override
	protected void convert(WZPRecyclerViewHolder vh, String bean, int position) {

	}
}
