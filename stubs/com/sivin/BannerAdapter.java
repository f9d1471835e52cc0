// Stand-in for the sivin Banner library (com.sivin, not served by Maven Central): only the members this app calls.
package com.sivin;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 轮播图数据适配器：子类把一条数据绑定到图片（必须）和标题（可选）。
 */
public abstract class BannerAdapter<T> {
    private final List<T> mDataList;

    public BannerAdapter(List<T> dataList) {
        mDataList = dataList;
    }

    public abstract void bindImage(ImageView imageView, T t);

    protected void bindTips(TextView tv, T t) {
    }

    int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    void bindImageAt(ImageView imageView, int position) {
        bindImage(imageView, mDataList.get(position));
    }

    void bindTipsAt(TextView tv, int position) {
        bindTips(tv, mDataList.get(position));
    }
}
