/*
 * RelativeLayout that inflates a WZPBrowseViewpager together with a row of indicator dots, and
 * keeps the enabled dot in step with the pager. setBannerIndictor builds the dots and enables the
 * first one. updateBannerIndictor then registers a page listener that disables the previous dot
 * and enables the current one, so it must be called after the dots exist. The pager itself is set
 * up through getViewPager.
 */
package com.calrodex.library.view.BrowseImageByVP;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calrodex.library.R;

import java.util.ArrayList;

/**
 * 包含指示器的ViewPager
 */
public class WZPBrowseViewpagerWithIndictor extends RelativeLayout {

    private WZPBrowseViewpager mViewPager;
    private Context mContext;
    private ArrayList<Object> mImagesResourse=new ArrayList<>();
    private int mIndictorResourse=R.drawable.banner_selector;
    private LinearLayout mIndictor;
    /**
     * Last page index reported by the pager; the dot at mPrsPos modulo the dot count is the one
     * currently enabled.
     */
    private int mPrsPos;

    public WZPBrowseViewpagerWithIndictor(Context context) {
        super(context);
        __init(context);
    }

    public WZPBrowseViewpagerWithIndictor(Context context, AttributeSet attrs) {
        super(context, attrs);
        __init(context);
    }

    public WZPBrowseViewpagerWithIndictor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        __init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WZPBrowseViewpagerWithIndictor(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        __init(context);
    }

    private void __init(Context context){
        this.mContext=context;

        // The layout is inflated straight into this view so the two findViewById lookups below
        // find the pager and the dot row.
        LayoutInflater.from(context).inflate(R.layout.indictor_browse_viewpager,this,true);
        mViewPager=(WZPBrowseViewpager)findViewById(R.id.viewpager);
        mIndictor=(LinearLayout)findViewById(R.id.lin_indictor);
    }

    public WZPBrowseViewpager getViewPager(){
        return mViewPager;
    }

    /**
     * 绘制指示器
     *
     * @param nums                  需要添加的指示器个数
     * @param indictorResourceId    指示器原子
     * @param width                 指示器原子宽度
     * @param height                指示器原子高度
     * @param indictorMargin        原子间距
     */
    public void setBannerIndictor(int nums, int indictorResourceId,
                                  int width, int height, int indictorMargin) {

        // Old dots are removed first, so repeated calls rebuild the row instead of growing it.
        mIndictor.removeAllViews();

        if (mIndictor.getVisibility() == View.GONE) {
            mIndictor.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < nums; i++) {

            View vi = new View(mContext);

            // The enabled flag marks the selected dot; every dot starts disabled.
            vi.setEnabled(false);

            // An id of -1 falls back to the default banner_selector drawable.
            vi.setBackgroundResource(indictorResourceId == -1 ? R.drawable.banner_selector : indictorResourceId);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

            // Only a right margin is set, so the last dot also carries trailing space.
            params.rightMargin = indictorMargin;

            vi.setLayoutParams(params);

            // nums must be at least 1, because the first child is enabled right after this loop.
            mIndictor.addView(vi);
        }

        //索引置为0
        mPrsPos = 0;
        //选中第一个指示器
        mIndictor.getChildAt(0).setEnabled(true);
    }

    /**
     * 布局
     *
     * @param bottomMargin 指示器底部间距
     */
    public void setBannerParams(int bottomMargin) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Only the bottom margin can be configured; the row's width and height wrap its dots.
        params.bottomMargin = bottomMargin;

        mIndictor.setLayoutParams(params);

    }

    /**
     * pageSize  更新指示器
     * @param imagesSize   图片数量
     */
    public void updateBannerIndictor(int imagesSize) {

        // This replaces any CurrentPageListener set earlier on the pager, since the pager holds
        // only one.
        mViewPager.getCurrentPageListener(new WZPBrowseViewpager.CurrentPageListener() {
            @Override
            public void currentPage(int position, boolean isFinished) {

                // Both indexes are taken modulo imagesSize, which should equal the dot count. With
                // 3 dots, a move from page 2 to page 0 disables dot 2 and enables dot 0. An
                // imagesSize of 0 throws ArithmeticException.
                mIndictor.getChildAt(mPrsPos % imagesSize).setEnabled(false);
                mIndictor.getChildAt(position % imagesSize).setEnabled(true);

                mPrsPos = position;
            }
        });
    }


}
