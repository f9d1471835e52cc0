/*
 * Feeds an ExpandableListView with a two-level category list. The children list at index i holds
 * the sub-items of group i. The selected group index and child index are kept in two fields that
 * callers set. Each time a row is bound, getGroupView and getChildView compare its position with
 * those fields to pick the highlight colours. The setters do not refresh the list themselves, so
 * the colours change only when rows are next bound.
 */
package com.calrodex.zjpt.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.calrodex.library.util.ZSLTools;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.module.DictType;

import java.util.List;

/**
 * 职位类别左侧的二级列表：一级为大分类，二级为其子分类（children.get(i) 为 groups.get(i) 的子项）。
 * setGroupPos / setChildPos 记录当前点中的大分类和子分类，用于变色；-2 表示没有点中的子分类。
 */
public class SHExtendableListViewAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<DictType> mGroups;
    private List<List<DictType>> mChildren;
    /**
     * Starts at 0, so the first group is drawn highlighted before any setGroupPos call.
     */
    private int mGroupPos = 0;
    /**
     * Child positions are never negative, so -2 matches no row and no child is highlighted until
     * setChildPos is given a real index.
     */
    private int mChildPos = -2;

    public SHExtendableListViewAdapter(Context context, List<DictType> groups, List<List<DictType>> children) {
        this.mContext = context;
        this.mGroups = groups;
        this.mChildren = children;
    }

    /*记录点中的大分类*/
    public void setGroupPos(int groupPos) {
        this.mGroupPos = groupPos;
    }

    /*记录点中的子分类，-2 为没有*/
    public void setChildPos(int childPos) {
        this.mChildPos = childPos;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing children list, a group index past its end, or a null entry all count as zero
        // children, so groups and children may differ in length.
        if (mChildren == null || groupPosition >= mChildren.size() || mChildren.get(groupPosition) == null) {
            return 0;
        }
        return mChildren.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildren.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is unique only within one group; hasStableIds returns false, so the list does not
        // rely on these ids to track rows.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lift, null);
        }
        TextView mText = (TextView) convertView.findViewById(R.id.m_text);
        mText.setText(mGroups.get(groupPosition).getName());
        // Groups use a 12dp left indent against 24dp for children, and both lay out the same
        // item_lift row.
        mText.setPadding(ZSLTools.dip2px(mContext, 12), 0, ZSLTools.dip2px(mContext, 8), 0);
        // 点中的大分类白底蓝字，其余灰底黑字
        if (groupPosition == mGroupPos) {
            mText.setBackgroundResource(R.color.colorWhite);
            mText.setTextColor(ContextCompat.getColor(mContext, R.color.color_39aaf2));
        } else {
            mText.setBackgroundResource(R.color.color_f5f5f5);
            mText.setTextColor(ContextCompat.getColor(mContext, R.color.color_1a1a1a));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lift, null);
        }
        TextView mText = (TextView) convertView.findViewById(R.id.m_text);
        mText.setText(mChildren.get(groupPosition).get(childPosition).getName());
        // 子分类比大分类多缩进一些
        mText.setPadding(ZSLTools.dip2px(mContext, 24), 0, ZSLTools.dip2px(mContext, 8), 0);
        mText.setBackgroundResource(R.color.colorWhite);
        // Both indices must match: with group 2 and child 1 selected, child 1 of group 0 stays
        // grey.
        if (groupPosition == mGroupPos && childPosition == mChildPos) {
            mText.setTextColor(ContextCompat.getColor(mContext, R.color.color_39aaf2));
        } else {
            mText.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
