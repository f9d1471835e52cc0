/*
 * Binds one company's job postings to list rows, showing the title, a salary text, a summary line
 * of place, work nature, experience and education, and a short date. The company name given at
 * construction appears on every row. Each row's other text comes only from its own item.
 */
package com.calrodex.enterprise.work.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 招聘信息
 */
public class SHQiyeWorkListAdapter extends WZPRecyclerViewCommonAdapter<JobAllListItemList> {
    private Context               context;
    private WZPImageLoaderManager mImageUtil;
    private SHNetworkService      mNetworkService;
    private ZSLConnectSP          mSp;
    /**
     * Shown unchanged on every row; this adapter does not read a company name from the items.
     */
    private String  gongsiName;

    public SHQiyeWorkListAdapter(Context context, List<JobAllListItemList> datas, int layoutId, String gongsiName) {
        super(context, datas, layoutId);

        this.context        = context;
        mImageUtil          = WZPImageLoaderManager.getInstance();
        mNetworkService     = SHNetworkService.getInstance();
        mSp                 = ZSLConnectSP.getInstance();
        this.gongsiName  = gongsiName;
    }


    @Override
    protected void convert(WZPRecyclerViewHolder vh, JobAllListItemList item, int position) {
        vh.setText(R.id.m_tittle,  item.getName());

        // If either bound is empty, the row shows the negotiable text. Equal bounds show one
        // figure, e.g. min and max 5000 with unit 元/月 give 5000元/月; otherwise 3000 and 5000 give
        // 3000 - 5000元/月. None of these getters may return null here.
        if (item.getMaxSalaryStr().equals("") || item.getMinSalaryStr().equals("")) {
            vh.setText(R.id.m_money, " 面议");
        } else {
            if (item.getMaxSalaryStr().equals(item.getMinSalaryStr())) {
                vh.setText(R.id.m_money, item.getMinSalaryStr() + item.getSalaryUnitName());
            } else {
                vh.setText(R.id.m_money, item.getMinSalaryStr() + " - " + item.getMaxSalaryStr() + item.getSalaryUnitName());
            }
        }

        String content = "";
        // Community name wins over street name; only one of them is ever used.
        if (! item.getCommunityName().equals("")) {
            content = item.getCommunityName() ;
        } else if(content.equals("") && ! item.getStreetName().equals("")) {
            content =item.getStreetName();
        }
        // More than four characters are cut to the first four plus "...".
        if(! content.equals("") && content.length() >4) {
            content = content.substring(0, 4) + "...";
        }

        // Each later part is added after a " | " separator, or becomes the whole text if nothing
        // came before; e.g. no place, nature A, experience B and education C give A | B | C.
        if (! item.getWorkNatureName().equals("")) {
            if (! content.equals("")) {
                content += " | " + item.getWorkNatureName();
            } else {
                content = item.getWorkNatureName();
            }
        }

        if (! item.getWorkingLivesName().equals("")) {
            if (! content.equals("")) {
                content += " | " + item.getWorkingLivesName();
            } else {
                content = item.getWorkingLivesName();
            }
        }

        if (! item.getEducationRequirementName().equals("")) {
            if (!content.equals("")) {
                content += " | " + item.getEducationRequirementName();
            } else {
                content = item.getEducationRequirementName();
            }
        }
        vh.setText(R.id.m_content, content);
        vh.setText(R.id.m_gongsi_name,  gongsiName);

        // 时间
        TextView m_time =  (TextView) vh.getView(R.id.m_time);
        // Characters 5 to 9 are taken, which for a year-month-day string is the month and day, so
        // a non-empty time needs at least ten characters.
        if (item.getOperateTime() != null  && ! item.getOperateTime().equals("")) {
            m_time.setText(item.getOperateTime().substring(5, 10));
        } else {
            m_time.setText("");
        }
    }
}
