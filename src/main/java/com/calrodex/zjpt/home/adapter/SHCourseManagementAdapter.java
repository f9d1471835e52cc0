/*
 * Rows for a course management list: the items and the row layout id go to the common base
 * adapter, which inflates each row, and the binding step here sets no views, so every row shows
 * the layout as inflated.
 */
package com.calrodex.zjpt.home.adapter;

import android.content.Context;

import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.CourseManagementList;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHCourseManagementAdapter extends WZPRecyclerViewCommonAdapter<CourseManagementList> {

    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();

    private SHNetworkService mNetworkService = SHNetworkService.getInstance();

    /**
     * The list and layout id pass straight to the base constructor, so every row uses that one
     * layout.
     */
    public SHCourseManagementAdapter(Context context, List<CourseManagementList> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, CourseManagementList bean, int position) {


    }
}
