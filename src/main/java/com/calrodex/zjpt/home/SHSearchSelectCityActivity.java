/*
 * Lets the user tick any number of areas under the code stored in mSp and returns the ticked ones.
 * __getData requests the child areas of that code. On success with a non-empty list, setAddress
 * pre-ticks earlier picks passed in the intent, builds the adapter and hooks item taps. The header
 * row toggles every item, while single taps recount through __updateSelectAll so the header label
 * follows the list. The right title button "确定" collects the ticked items in list order and
 * returns them as "resultBack" with RESULT_OK.
 */
package com.calrodex.zjpt.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.home.adapter.SHSearchSelectCityAdapter;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.SelectCity;
import com.calrodex.zjpt.networkService.module.SelectResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHSearchSelectCityActivity extends SHBaseActivity {

    @BindView(R.id.recyclerview)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.contact_left_tag)
    ImageView contactLeftTag;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.m_lin_select)
    RelativeLayout mLinSelect;

    private Bundle bundle;
    private Intent intent;

    /**
     * Replaced by the server list on success. The adapter and all toggles work on this list.
     */
    private List<SelectCity> mData = new ArrayList<>();
    private ArrayList<SelectCity> mSelectCity = new ArrayList<>();
    /**
     * Earlier picks, read only when the intent sets nodataKey, and matched to new items by id in
     * setAddress.
     */
    private ArrayList<SelectCity> mAddressSelectCity = new ArrayList<>();
    private SHSearchSelectCityAdapter mAdapter;
    private boolean nodataKey = false;
    /**
     * Mirrors the header: true means the label reads "全不选" and a header tap clears every tick.
     */
    private boolean selectAll = false;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"选择工作地点", "确定"});
        setContentView(R.layout.layout_search_select_city);
    }

    @Override
    protected void initData() {
        //获取省市
        String pid = mSp.getCode(this);
        // setAddress reads mAddressSelectCity when the response arrives, so the extras below must
        // be read by then for earlier picks to be ticked.
        __getData(pid);
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            nodataKey = bundle.getBoolean("nodataKey");
            if (nodataKey)
                mAddressSelectCity = bundle.getParcelableArrayList("mSelectCity");
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // The text check matches the right label set in initViews.
        if (view.getText().toString().equals("确定")) {
            // Rebuilt on each confirm, so items unticked since the last pass are dropped.
            mSelectCity.clear();
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isSelect())
                    mSelectCity.add(mData.get(i));
            }
            Intent intent = getIntent();
            // The result goes back on the launching intent itself, so the original extras travel
            // with it.
            intent.putParcelableArrayListExtra("resultBack", mSelectCity);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void __getData(String pid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        mNetworkService.sysextarea("selectSysExtAreaByPid", map, SelectResponse.class, true, new SHNetworkService.NetworkServiceListener<SelectResponse>() {
            @Override
            public void success(Response<SelectResponse> response, SelectResponse shResponse) {
                String status = shResponse.getResult();
                String msg = shResponse.getMsg();
                // A result other than "0000", null data or an empty list leaves mAdapter null. The
                // header tap then does nothing and the list shows no items.
                if (status.equals("0000")) {
                    SelectResponse.SelectCityData data = shResponse.getData();
                    if (data != null) {
                        mData = data.getList();
                        if (mData.size() > 0) {
                            //设置省市列表
                            setAddress();
                        }
                    }
                } else {
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });

    }

    @OnClick(R.id.m_lin_select)
    public void onViewClickedOnclick() {
        // No adapter means no list was loaded, so there is nothing to toggle.
        if (mAdapter == null)
            return;
        // Example: with 3 items and selectAll false, all three are ticked and the label becomes
        // "全不选". A second tap unticks all three and restores "全选".
        if (selectAll) {
            selectAll = false;
            contactLeftTag.setBackgroundResource(R.mipmap.check_off);
            contact.setText("全选");
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(false);
            }
            mAdapter.setData(mData);
            mAdapter.notifyDataSetChanged();
        } else {
            selectAll = true;
            contactLeftTag.setBackgroundResource(R.mipmap.sex_check);
            contact.setText("全不选");
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(true);
            }
            mAdapter.setData(mData);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

    }

    //设置列表数据
    public void setAddress() {
        // The header state follows the ticked items: it shows all ticked only when every listed
        // area matches an earlier pick by id.
        if (mAddressSelectCity.size() > 0) {
            // Compares every earlier pick with every new item. A pick whose id is no longer listed
            // is ignored, and duplicates only tick the same item again.
            for (int i = 0; i < mAddressSelectCity.size(); i++) {
                String mId = mAddressSelectCity.get(i).getId();
                for (int j = 0; j < mData.size(); j++) {
                    String pId = mData.get(j).getId();
                    if (mId.equals(pId))
                        mData.get(j).setSelect(true);
                }
            }
            // Runs once after pre-ticking so the header reflects earlier picks. For example,
            // picking 2 of 2 items beforehand shows "全不选".
            __updateSelectAll();
        }
        //初始化适配器
        mAdapter = new SHSearchSelectCityAdapter(this, mData, R.layout.item_search_select_city);
        //初始化控件
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        //点击列表
        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // A tap flips only that item's tick. The full redraw and recount keep the header
                // in step; for example, unticking one of 3 ticked items turns the label back to
                // "全选".
                if (mData.get(pos).isSelect())
                    mData.get(pos).setSelect(false);
                else
                    mData.get(pos).setSelect(true);
                mAdapter.notifyDataSetChanged();
                __updateSelectAll();

            }
        });
    }

    /**
     * Recounts the ticked items for the select-all header. Example: ticking the last of 3 items
     * gives select 3 == 3, so selectAll becomes true and the label reads "全不选". An empty list is
     * not all ticked.
     */
    private void __updateSelectAll() {
        int select = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect())
                select = select + 1;
        }
        if (select > 0 && select == mData.size()) {
            selectAll = true;
            contactLeftTag.setBackgroundResource(R.mipmap.sex_check);
            contact.setText("全不选");
        } else {
            selectAll = false;
            contactLeftTag.setBackgroundResource(R.mipmap.check_off);
            contact.setText("全选");
        }
    }
}
