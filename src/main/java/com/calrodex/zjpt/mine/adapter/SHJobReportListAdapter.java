/*
 * Binds each job item onto one recycled row: title, salary text, update date, company name, a
 * location and requirements summary, and a reason line. convert runs once per bound row. It first
 * restores every text view's saved colours through resetTextColor, then greys them for status "4"
 * or "5", so a recycled row never carries grey over from an earlier item. The salary, date and
 * summary texts are each built from the item's string getters by fixed fallbacks. resetTextColor
 * is static and package-visible so the footprint adapter can reuse the same saved-colour tag.
 */
package com.calrodex.zjpt.mine.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHJobReportListAdapter extends WZPRecyclerViewCommonAdapter<JobAllListItemList> {

    /**
     * Kept from the constructor only to resolve the grey colour resource when a row is greyed out.
     */
    private Context context;

    // 图片处理的工具类
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    // 网络请求
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();

    /**
     * The list and layout id go straight to the base adapter, which holds the items and inflates
     * each row from that layout.
     */
    public SHJobReportListAdapter(Context context, List<JobAllListItemList> strings, int layoutId) {
        super(context, strings, layoutId);
        this.context = context;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, JobAllListItemList bean, int position) {
        // 标题
        vh.setText(R.id.m_tittle, bean.getName());
        // These resets must come before the status check, or a holder reused from a status "4" row
        // would keep grey text for an active item.
        resetTextColor(vh.getView(R.id.m_tittle));
        resetTextColor(vh.getView(R.id.m_money));
        resetTextColor(vh.getView(R.id.m_time));
        resetTextColor(vh.getView(R.id.m_gongsi_name));
        resetTextColor(vh.getView(R.id.m_content));
        // Status "4" and "5" both grey out the same five text views. Other statuses keep the
        // views' original colours.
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
        // substring(5, 10) keeps characters 5 to 9, which is the "MM-dd" part of a "yyyy-MM-dd..."
        // value. A non-empty value shorter than 10 characters throws
        // StringIndexOutOfBoundsException. When the value is null or empty, m_time is cleared.
        if (bean.getOperateTime() != null && !bean.getOperateTime().equals("")) {
            m_time.setText(bean.getOperateTime().substring(5, 10));
        } else {
            m_time.setText("");
        }
        //企业名称
        vh.setText(R.id.m_gongsi_name, bean.getCorporationName());
        //企业地址
        String cont = "";
        // The community wins over the street, and the street is used only when the community is
        // empty; if both are empty the summary starts from nothing.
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
            // Only names longer than four characters get "..." appended. A six-character name
            // becomes its first four characters plus "...".
            if (cont.length() > 4) {
                cont = cont.substring(0, 4) + "...";
            }
        }
        // Nature, working life and degree are appended in that order, each joined with " | " only
        // when text already exists, so empty parts leave no stray separators. For example, street
        // "Riverside", nature "Full-time" and degree "Bachelor" yield "Rive... | Full-time |
        // Bachelor".
        if (!bean.getNatureName().equals("")) {
            if (!cont.equals("")) {
                cont = cont + " | " + bean.getNatureName();
            } else {
                cont = bean.getNatureName();
            }
        }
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
        // Only this adapter fills m_job_content, from the item's getReson value.
        vh.setText(R.id.m_job_content, bean.getReson());
    }

    /**
     * Puts back the colours a row's text view had when first bound; the footprint list shares it.
     */
    static void resetTextColor(TextView tv) {
        // The original ColorStateList is stored as a tag keyed by R.id.m_tittle on each view. The
        // first call on a fresh view only records it; later calls on the recycled view restore it
        // before any greying.
        Object saved = tv.getTag(R.id.m_tittle);
        if (saved == null) {
            tv.setTag(R.id.m_tittle, tv.getTextColors());
        } else {
            tv.setTextColor((ColorStateList) saved);
        }
    }
}
