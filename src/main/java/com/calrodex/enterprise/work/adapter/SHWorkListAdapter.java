/*
 * Binds the logged-in company's own job postings to list rows, with a title, a salary text, a
 * summary line and a short date. Each row also shows the company name from the stored login data
 * and a coloured status label. Salary and summary follow the same rules as SHQiyeWorkListAdapter.
 * The company data is read again from ZSLConnectSP on every bind, and the status codes 0 to 5 map
 * to fixed labels and colours.
 */
package com.calrodex.enterprise.work.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.LoginQYData;
import com.calrodex.zjpt.networkService.module.SelectJobList;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 招聘信息
 */
public class SHWorkListAdapter extends WZPRecyclerViewCommonAdapter<SelectJobList> {
    private Context               context;
    private WZPImageLoaderManager mImageUtil;
    private SHNetworkService      mNetworkService;
    /**
     * Source of the stored company login data, read for each row.
     */
    private ZSLConnectSP          mSp;


    public SHWorkListAdapter(Context context, List<SelectJobList> datas, int layoutId) {
        super(context, datas, layoutId);

        this.context        = context;
        mImageUtil          = WZPImageLoaderManager.getInstance();
        mNetworkService     = SHNetworkService.getInstance();
        mSp                 = ZSLConnectSP.getInstance();
    }


    @Override
    protected void convert(WZPRecyclerViewHolder vh, SelectJobList item, int position) {
        vh.setText(R.id.m_tittle,  item.getName());

        // An empty bound gives the negotiable text. Equal bounds give a single figure plus the
        // unit; otherwise the row shows min - max plus the unit, e.g. 3000 - 5000 followed by the
        // unit name.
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
        // Community name takes precedence over street name; only the first non-empty one is used,
        // and it is then cut down to four characters.
        if (! item.getCommunityName().equals("")) {
            content = item.getCommunityName() ;
        } else if(content.equals("") && ! item.getStreetName().equals("")) {
            content =item.getStreetName();
        }
        // More than four characters are cut to the first four plus "...".
        if(! content.equals("") && content.length() >4) {
            content = content.substring(0, 4) + "...";
        }

        // Parts are joined with " | " and empty ones are skipped: place ABCDEF, empty nature,
        // experience B and education C give ABCD... | B | C.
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

        // 公司信息
        LoginQYData loginQYData = mSp.getUserInfoQY(mContext);
        // When no login data is stored, the name text is not set here.
        if (loginQYData != null) {
            // getMember_info must be non-null whenever login data exists, since its corporation
            // name is read directly.
            vh.setText(R.id.m_gongsi_name,  loginQYData.getMember_info().getCorporationName());
        }

        // 时间
        TextView m_time =  (TextView) vh.getView(R.id.m_time);
        if (item.getOperateTime() != null  && ! item.getOperateTime().equals("")) {
            // Takes characters 5 to 9, the month and day of a year-month-day string, so the time
            // needs at least ten characters.
            m_time.setText(item.getOperateTime().substring(5, 10));
        } else {
            m_time.setText("");
        }

        // 招聘信息状态为带有颜色
        TextView m_state =  (TextView) vh.getView(R.id.m_state);
        String strStaus = "";
        // Status must be non-null; a code outside 0 to 5 leaves the label empty and keeps whatever
        // text colour the view already had.
        String status = item.getStatus();
        // Codes 0, 4 and 5 use the same colour resource, so only their labels tell them apart.
        if (status.equals("0")) {
            strStaus = "未发布";
            m_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        } else if(status.equals("1")) {
            strStaus = "待审核";
            m_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_3ed65b));
        } else if(status.equals("2")) {
            strStaus = "未通过";
            m_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
        } else if (status.equals("3")) {
            strStaus = "已上线";
            m_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_1b82d2));
        } else if(status.equals("4")) {
            strStaus = "已下线";
            m_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        } else if(status.equals("5")) {
            strStaus = "已强制下线";
            m_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        }
        m_state.setText(strStaus);
    }
}
