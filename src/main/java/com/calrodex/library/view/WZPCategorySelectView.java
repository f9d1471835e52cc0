/*
 * Horizontally scrolling tab strip bound to a ViewPager, with one tab per adapter page titled by
 * TabContentListener. Selecting a tab, by click or by setCurrentItem, moves the pager, notifies
 * the listener, recolours every tab and scrolls the chosen tab toward the centre. Call order
 * matters: setText, setSelectViewColor and setTabContentListener must come before setViewPager.
 * Tabs are built at binding time from those values, and no tabs are built if the listener is
 * missing. Pager swipes are not observed, so the strip follows only selections made through this
 * view.
 */
package com.calrodex.library.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrodex.library.R;

/**
 * 带Viewpager 上的Tab选择商品分类
 */
public class WZPCategorySelectView extends HorizontalScrollView {
    /**
     * Holds the pending centring scroll so a newer selection can cancel an older one that has not
     * run yet.
     */
    private Runnable mTabSelector;
    private final View.OnClickListener mTabClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Each tab's tag holds its page index, set in addTab.
            int newSelected = (Integer) view.getTag();
            setCurrentItem(newSelected);
        }
    };

    private ViewPager mViewPager;
    private LinearLayout myLinearLayout;
    private Context mContext;
    private int mTxtSize;
    private TabContentListener mTabContentListener;
    /**
     * The three colour fields hold color resource ids, resolved through ContextCompat.getColor,
     * not ARGB values.
     */
    private int mSelectTvColor;
    private int mUnSelectTvColor;
    private int mUnSelectLineColor;

    public WZPCategorySelectView(Context context) {
        super(context);
        init(context);
    }

    public WZPCategorySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WZPCategorySelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        this.mContext = context;

        setHorizontalScrollBarEnabled(false);

        myLinearLayout = new LinearLayout(context);

        myLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Adds 20 pixels of padding on each side of the strip.
        myLinearLayout.setPadding(20, 0, 20, 0);

        addView(myLinearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {

        setViewPager(viewPager, 0);

    }

    public void setText(int size) {
        this.mTxtSize = size;
    }

    public void setSelectViewColor(int selectTvColor, int unSelectTvColor, int unSelectLineColor) {
        this.mSelectTvColor = selectTvColor;
        this.mUnSelectTvColor = unSelectTvColor;
        this.mUnSelectLineColor = unSelectLineColor;
    }

    public void setViewPager(ViewPager viewPager, int initPos) {
        // Rebinding the same pager is ignored, so the tabs are not rebuilt and initPos is not
        // applied.
        if (mViewPager == viewPager) {
            return;
        }

        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            // The adapter count decides how many tabs are built, so a pager without an adapter is
            // rejected.
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        mViewPager = viewPager;

        notifyDataSetChanged();

        setCurrentItem(initPos);
    }

    private void notifyDataSetChanged() {

        if (mTabContentListener == null) {
            return;
        }

        myLinearLayout.removeAllViews();

        // The tab count comes from the adapter as it stands now; later adapter changes are not
        // followed unless the tabs are rebuilt.
        PagerAdapter mAdapter = mViewPager.getAdapter();

        final int count = mAdapter.getCount();

        myLinearLayout.removeAllViews();


        for (int i = 0; i < count; i++) {
            CharSequence title = mTabContentListener.tabContent(i);

            addTab(i, title);

        }

        requestLayout();
    }

    private void addTab(final int index, CharSequence text3) {
        // The tab is inflated with the strip as parent but not attached to it, so its layout
        // params come from the layout file. The layout must contain the ids content and view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_top_select, myLinearLayout, false);

        TextView tv = (TextView) view.findViewById(R.id.content);

        view.setFocusable(true);

        view.setTag(index);

        view.setOnClickListener(mTabClickListener);

        tv.setText(text3);

        // mTxtSize is 0 unless setText was called before binding.
        tv.setTextSize(mTxtSize);

        // Tabs start in the unselected colour, and setCurrentItem then paints the chosen one.
        tv.setTextColor(ContextCompat.getColor(mContext, mUnSelectTvColor));

        myLinearLayout.addView(view);

    }

    public void performClick(int pos) {

        // This goes through the same click listener, so it acts like a user tap; pos must be the
        // index of a built tab.
        myLinearLayout.getChildAt(pos).performClick();

    }

    public void setCurrentItem(int item) {

        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }

        mViewPager.setCurrentItem(item);

        if (mTabContentListener != null) {
            mTabContentListener.clickPosition(item);
        }

        // Every tab is repainted on each call, so only the tab at item shows selected colours. An
        // item outside the tab range leaves all tabs unselected and triggers no scroll.
        int tabCount = myLinearLayout.getChildCount();

        for (int i = 0; i < tabCount; i++) {
            View child = myLinearLayout.getChildAt(i);
            boolean isSelected = (i == item);
            child.setSelected(isSelected);

            TextView selectTv = (TextView) child.findViewById(R.id.content);

            View selectV = child.findViewById(R.id.view);

            if (isSelected) {

                selectTv.setTextColor(ContextCompat.getColor(mContext, mSelectTvColor));
                // The underline uses the selected text colour rather than a separate line colour.
                selectV.setBackgroundColor(ContextCompat.getColor(mContext, mSelectTvColor));
                animateToTab(item);

            } else {

                selectTv.setTextColor(ContextCompat.getColor(mContext, mUnSelectTvColor));
                selectV.setBackgroundColor(ContextCompat.getColor(mContext, mUnSelectLineColor));
                // Unselected tabs get a transparent background; the selected tab keeps whatever
                // background it had.
                child.setBackgroundColor(Color.TRANSPARENT);

            }
        }
    }

    private void animateToTab(final int position) {
        final View tabView = myLinearLayout.getChildAt(position);
        // Cancels any pending scroll so only the latest selection is centred.
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new Runnable() {
            public void run() {
                // Centres the tab in the strip: a tab with left 400 and width 100 in a strip 300
                // wide gives scrollPos 400 - 100 = 300.
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                mTabSelector = null;
            }
        };
        // The Runnable is posted rather than run now, so the tab positions are read on a later
        // pass of the message queue.
        post(mTabSelector);
    }

    public void setTabContentListener(TabContentListener tabContentListener) {
        this.mTabContentListener = tabContentListener;
    }

    public interface TabContentListener {

        /**
         * Returns the title for the tab at this page index.
         */
        String tabContent(int position);

        /**
         * Called on each setCurrentItem call, including the initial one from setViewPager.
         */
        void clickPosition(int position);

    }
}
