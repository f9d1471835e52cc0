/*
 * Binds news list rows: a cover image loaded from the item's full path, the title, the source unit
 * and the day part of the creation time. The type label given at construction picks which bundled
 * picture stands in while the image loads or when it fails, so all rows of one adapter share that
 * fallback. options and url are fields rebuilt on each bind, so between binds they hold the last
 * row's values.
 */
package com.calrodex.zjpt.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.NewsListData;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHNewsListAdapter extends WZPRecyclerViewCommonAdapter<NewsListData> {

    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private WZPImageLoaderOptions options;
    private String url;
    private Context context;
    private String type;


    public SHNewsListAdapter(Context context, List<NewsListData> strings, int layoutId, String type) {
        super(context, strings, layoutId);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, NewsListData bean, int position) {
        ImageView photo = (ImageView) vh.getView(R.id.m_src);
        url = mNetworkService.pathImgUrl(bean.getFullPath());
        // type must be non-null and one of these four labels. With any other label, no new options
        // are built on this bind and showImage gets whatever options already holds, which is null
        // before the first match.
        if (type.equals("社区专栏")) {
            options = new WZPImageLoaderOptions.Builder(photo, url).imageRadiusDp(3).error(R.mipmap.img_sqzl).placeholder(R.mipmap.img_sqzl).build();
        } else if (type.equals("通知公告")) {
            options = new WZPImageLoaderOptions.Builder(photo, url).imageRadiusDp(3).error(R.mipmap.img_tzgg).placeholder(R.mipmap.img_tzgg).build();
        } else if (type.equals("培训活动")) {
            options = new WZPImageLoaderOptions.Builder(photo, url).imageRadiusDp(3).error(R.mipmap.img_pxhd).placeholder(R.mipmap.img_pxhd).build();
        } else if (type.equals("政策资讯")) {
            options = new WZPImageLoaderOptions.Builder(photo, url).imageRadiusDp(3).error(R.mipmap.img_zczx).placeholder(R.mipmap.img_zczx).build();
        }
        mImageUtil.showImage(options);

        String unitname = "";
        // A null or empty unit name shows as empty text rather than passing null to setText.
        if (bean.getUnitName() != null && !bean.getUnitName().equals("")) {
            unitname = bean.getUnitName();

        }

        vh.setText(R.id.m_content, bean.getTitle());
        vh.setText(R.id.m_laiyuan, unitname);
        TextView mTime = (TextView) vh.getView(R.id.m_time);
        String mcont = "";
        if (bean.getCreateTime() != null && !bean.getCreateTime().equals("")) {

            // Keeps the first ten characters, so a value shaped yyyy-MM-dd HH:mm:ss shows only its
            // yyyy-MM-dd part. A non-empty value shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            mcont = bean.getCreateTime().substring(0, 10);
        }
        mTime.setText(mcont);
    }

}
