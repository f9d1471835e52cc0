/*
 * Fills one recycler row from one JobAllListItemList item. It sets the job name, a salary text, a
 * short publish time and the company name. It then builds a summary joined by " | " from a place
 * name, the nature name, the working-life name and the degree name, skipping any part that is
 * empty.
 */
package com.calrodex.zjpt.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHHomeAdapter extends WZPRecyclerViewCommonAdapter<JobAllListItemList>{

    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private Context context;
    private Activity activity;

    public SHHomeAdapter(Activity activity,Context context, List<JobAllListItemList> strings, int layoutId) {
        super(context, strings, layoutId);
        this.context = context;
        this.activity = activity;
    }


    @Override
    protected void convert(WZPRecyclerViewHolder vh, JobAllListItemList bean, int position) {
        vh.setText(R.id.m_tittle,bean.getName());

        // Both salary strings must be non-empty for a figure to be shown. Equal values show once,
        // so "5000" and "5000" give "5000" plus the unit name. Otherwise the text is "3000 - 5000"
        // plus the unit name. If either string is empty, the fixed text below is used.
        if (!bean.getMaxSalaryStr().equals("") && !bean.getMinSalaryStr().equals("")){
            if (bean.getMaxSalaryStr().equals(bean.getMinSalaryStr())){
                vh.setText(R.id.m_money,bean.getMinSalaryStr()+bean.getSalaryUnitName());
            }else {
                vh.setText(R.id.m_money,bean.getMinSalaryStr()+ " - "+bean.getMaxSalaryStr()+bean.getSalaryUnitName());
            }
        }else {
            vh.setText(R.id.m_money,  " 面议");
        }
        //发布时间
        TextView time = (TextView) vh.getView(R.id.m_time);
        // substring(5,10) keeps the characters at indexes 5 to 9, so a non-empty time needs at
        // least ten characters.
        if (bean.getOperateTime()!=null &&!bean.getOperateTime().equals(""))
        time.setText(bean.getOperateTime().substring(5,10));
        else
        time.setText("");
        vh.setText(R.id.m_gongsi_name,bean.getCorporationName());
        //上班地点 | 公司类型 | 工作年限 | 学历
        String cont = "";
        // The community is used first, and the street is used only when the community is empty.
        if (!bean.getCommunity().equals("")){
            cont = bean.getCommunity();
        }else if (cont.equals("") && !bean.getStreet().equals("")){
            cont = bean.getStreet();
        }
        // Any place name of more than four characters becomes its first four characters plus "...".
        if (!cont.equals("") && cont.length() >4){
            cont = cont.substring(0,4) + "...";
        }
        //公司类型
        if (bean.getNatureName() != null && !bean.getNatureName().equals("")){
            if (!cont.equals("")){
                cont = cont +" | "+ bean.getNatureName();
            }else {
                cont = bean.getNatureName();
            }
        }
        // Unlike the nature name, the working-life and degree names are compared with no null
        // check first.
        if(!bean.getWorkingLifeName().equals("")){
            if (!cont.equals("")){
                cont = cont +" | "+bean.getWorkingLifeName();
            }else {
                cont =bean.getWorkingLifeName();
            }
        }
        if (!bean.getDegreeName().equals("")){
            if (!cont.equals("")){
                cont = cont +" | "+bean.getDegreeName();
            }else {
                cont = bean.getDegreeName();
            }
        }
        vh.setText(R.id.m_content,cont);
    }



}
