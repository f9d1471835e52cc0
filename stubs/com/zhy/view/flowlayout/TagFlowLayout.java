// Stand-in for Hongyang's FlowLayout (com.zhy.view.flowlayout, not served by Maven Central): only the members this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 可多选的标签流式布局：点击标签切换选中；每个标签包在一个可勾选的容器里，
 * 标签 View 同时得到 selected 与 checked 状态（可用 state_selected / state_checked 选择器）。
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        onAdapterChanged();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /** 选中标签的位置（升序）。 */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    void onAdapterChanged() {
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            Object item = mTagAdapter.getItem(i);
            View tag = mTagAdapter.getView(this, i, item);
            final TagView tagView = new TagView(getContext());
            ViewGroup.LayoutParams childLp = tag.getLayoutParams();
            MarginLayoutParams lp = childLp instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) childLp)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tag.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tag.setDuplicateParentStateEnabled(true);
            tag.setClickable(false);
            tagView.addView(tag);
            addView(tagView, lp);
            if (preChecked.contains(i) || mTagAdapter.setSelected(i, item)) {
                setChecked(i, tagView, true);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click always toggles the tag, and any number of tags can be selected. The
                    // library's TagFlowLayout honours the max_select attribute, which limits how
                    // many tags can be selected (max_select 1 gives single choice); this stub
                    // never reads that attribute.
                    setChecked(position, tagView, !tagView.isChecked());
                }
            });
        }
    }

    private void setChecked(int position, TagView tagView, boolean checked) {
        tagView.setChecked(checked);
        if (checked) {
            mSelectedView.add(position);
        } else {
            mSelectedView.remove(position);
        }
    }

    /** 标签容器：勾选时同时设为 selected，并在绘制状态中加入 state_checked。 */
    private static final class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
