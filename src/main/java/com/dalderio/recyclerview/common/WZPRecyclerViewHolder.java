/*
 * ViewHolder that caches child views by id, so each row looks up a found view only once.
 */
package com.dalderio.recyclerview.common;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 通用ViewHolder：按id查找子控件并缓存
 */
public class WZPRecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public WZPRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 根据id取得子控件，类型由接收方决定，不需要强转
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A null from a missing id is stored, but SparseArray.get returns null again, so the
            // lookup repeats on each call.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * 设置TextView的文字
     */
    public WZPRecyclerViewHolder setText(int viewId, CharSequence text) {
        // The assignment fixes V as TextView, so a view of another type at this id throws
        // ClassCastException here.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
}
