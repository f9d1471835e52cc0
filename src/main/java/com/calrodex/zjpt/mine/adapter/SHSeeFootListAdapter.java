/*
 * Binds each entry of the footprint list onto a recycled row, filling the same title, salary,
 * date, company and location summary views as the job report list but with no reason line. convert
 * first restores saved colours through SHJobReportListAdapter.resetTextColor, then greys the row
 * for status "4" or "5", then writes each text. Salary, date and summary follow the same fallbacks
 * as the report adapter, except that the nature name is also checked for null before use.
 */
package com.calrodex.zjpt.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 足迹
 */

public class SHSeeFootListAdapter extends WZPRecyclerViewCommonAdapter<JobAllListItemList> {

    /**
     * Used only to resolve the grey colour resource for status "4" and "5" rows.
     */
    private Context context;

    // 图片处理的工具类
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    // 网络请求
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();

    /**
     * The base adapter receives the item list and row layout id and does the inflating and holder
     * reuse.
     */
    public SHSeeFootListAdapter(Context context, List<JobAllListItemList> strings, int layoutId) {
        super(context, strings, layoutId);
        this.context = context;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, JobAllListItemList bean, int position) {
        // Restoring first keeps grey from a previously bound greyed item off a reused row. The
        // saved colours are shared through the same tag key as the report list.
        SHJobReportListAdapter.resetTextColor(vh.getView(R.id.m_tittle));
        SHJobReportListAdapter.resetTextColor(vh.getView(R.id.m_money));
        SHJobReportListAdapter.resetTextColor(vh.getView(R.id.m_time));
        SHJobReportListAdapter.resetTextColor(vh.getView(R.id.m_gongsi_name));
        SHJobReportListAdapter.resetTextColor(vh.getView(R.id.m_content));
        // Items with status "4" or "5" get grey text in title, salary, time, company and location
        // views. All other statuses keep the views' original colours.
        if (bean.getStatus().equals("4")) {
            TextView tittle = vh.getView(R.id.m_tittle);
            tittle.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            TextView m_money = vh.getView(R.id.m_money);
            m_money.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            TextView m_time = vh.getView(R.id.m_time);
            m_time.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            TextView m_gongsi_name = vh.getView(R.id.m_gongsi_name);
            m_gongsi_name.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            TextView m_content = vh.getView(R.id.m_content);
            m_content.setTextColor(ContextCompat.getColor(context, R.color.color_999));
        } else if (bean.getStatus().equals("5")) {
            TextView tittle = vh.getView(R.id.m_tittle);
            tittle.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            TextView m_money = vh.getView(R.id.m_money);
            m_money.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            TextView m_time = vh.getView(R.id.m_time);
            m_time.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            TextView m_gongsi_name = vh.getView(R.id.m_gongsi_name);
            m_gongsi_name.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            TextView m_content = vh.getView(R.id.m_content);
            m_content.setTextColor(ContextCompat.getColor(context, R.color.color_999));
        }
        // 标题
        vh.setText(R.id.m_tittle, bean.getName());
        //薪资
        if (bean.getMaxSalaryStr().equals("") || bean.getMinSalaryStr().equals("")) {
            vh.setText(R.id.m_money, " 面议");
        } else if (bean.getMaxSalaryStr().equals(bean.getMinSalaryStr())) {
            vh.setText(R.id.m_money, bean.getMinSalaryStr() + bean.getSalaryUnitName());
        } else {
            vh.setText(R.id.m_money, bean.getMinSalaryStr() + " - " + bean.getMaxSalaryStr() + bean.getSalaryUnitName());
        }
        //更新时间
        TextView m_time = vh.getView(R.id.m_time);
        if (bean.getOperateTime() != null && !bean.getOperateTime().equals("")) {
            // Keeps characters 5 to 9, the "MM-dd" part of a "yyyy-MM-dd..." value. A non-empty
            // value under 10 characters throws StringIndexOutOfBoundsException.
            m_time.setText(bean.getOperateTime().substring(5, 10));
        } else {
            m_time.setText("");
        }
        //企业名称
        vh.setText(R.id.m_gongsi_name, bean.getCorporationName());

        //企业地址
        String cont = "";
        // The community is preferred, and the street fills in only when the community is empty. If
        // both are empty the summary stays blank until later parts are added.
        if (!bean.getCommunity().equals("")) {
            cont = bean.getCommunity();
        } else {
            if (cont.equals("")) {
                if (!bean.getStreet().equals("")) {
                    cont = bean.getStreet();
                }
            }
        }
        if (!cont.equals("")) {
            // Any location longer than four characters is cut to four characters, and "..." is
            // added.
            if (cont.length() > 4) {
                cont = cont.substring(0, 4) + "...";
            }
        }
        // A null or empty nature name adds nothing. Otherwise it is appended after " | " or starts
        // the summary, so community "Eastgate" with nature "Full-time" becomes "East... |
        // Full-time".
        if (bean.getNatureName() != null && !bean.getNatureName().equals("")) {
            if (!cont.equals("")) {
                cont = cont + " | " + bean.getNatureName();
            } else {
                cont = bean.getNatureName();
            }
        }
        // Working life and then degree follow the same rule, so with no location and no nature the
        // summary can start with either of them.
        if (!bean.getWorkingLifeName().equals("")) {
            if (!cont.equals("")) {
                cont = cont + " | " + bean.getWorkingLifeName();
            } else {
                cont = bean.getWorkingLifeName();
            }
        }

        if (!bean.getDegreeName().equals("")) {
            if (!cont.equals("")) {
                cont = cont + " | " + bean.getDegreeName();
            } else {
                cont = bean.getDegreeName();
            }
        }
        vh.setText(R.id.m_content, cont);
    }
}
