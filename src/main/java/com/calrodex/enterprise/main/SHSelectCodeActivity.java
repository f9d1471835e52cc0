/*
 * Lets the user drill down through a tree of areas loaded from the network and hands the chosen
 * area back to the caller. mRequestId and mSelectCity work as parallel stacks. __getData either
 * pushes a parent id (and the row picked) or pops one level, then retitles the screen and requests
 * the children of the top id. Row drill-down clicks push a level, while the back key and toolbar
 * back pop one, or close the screen at the root. Tapping a row returns its id and name with
 * RESULT_OK.
 */
package com.calrodex.enterprise.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.calrodex.enterprise.main.adapter.SHSelectCodeAdapter;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseUnProcessV2BackActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.SelectCity;
import com.calrodex.zjpt.networkService.module.SelectResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHSelectCodeActivity extends SHBaseUnProcessV2BackActivity implements SHSelectCodeAdapter.onItemNextCodeListener {

    private SHSelectCodeAdapter mAdapter;
    private List<SelectCity> mData = new ArrayList<>();
    /**
     * Stack of requested parent ids: the bottom is the initial id and the top is the level on
     * screen.
     */
    private List<String> mRequestId = new ArrayList<>();
    /**
     * Stack of rows picked on the way down; it is one shorter than mRequestId because the root
     * level has no row.
     */
    private ArrayList<SelectCity> mSelectCity = new ArrayList<>();
    /**
     * Never assigned in this class, so the first request passes null and nothing is pushed onto
     * mSelectCity.
     */
    private SelectCity sc;

    @BindView(R.id.recyclerview)
    WZPWrapRecyclerView mRecyclerview;

    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back, new String[]{"西安市"});
        setContentView(R.layout.layout_single_rv);
    }

    @Override
    protected void initData() {

        mAdapter = new SHSelectCodeAdapter(this,mData,R.layout.item_select_code);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemNextCodeClickListener(this);
        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int pos) {
            //点击某的，返回
                SelectCity sc = mData.get(pos);
                // The launching intent itself is reused as the result, so the caller gets its own
                // extras back plus code and codeName.
                Intent intent = getIntent();
                mSelectCity.add(sc);
                intent.putExtra("code",sc.getId());
                intent.putExtra("codeName",sc.getName());
                setResult(RESULT_OK,intent);
                finish();

            }
        });

        //初始请求,默认西安市
        String pId = "613965";
        // After this call mRequestId holds only the initial id and mSelectCity is empty.
        __getData(pId,sc,true);
    }

    private void __getData(String pId,SelectCity cityBean, boolean isAdd) {
        // Example: ids [root, A, B] and rows [a, b]; going back leaves [root, A] and [a], titles
        // the screen a and requests A's children.
        if(isAdd){
            mRequestId.add(pId);
            if(cityBean!=null){
                mSelectCity.add(cityBean);
            }

        }else{
            // 返回上一级：去掉当前级，重新请求上一级
            mRequestId.remove(mRequestId.size()-1);
            // Needs at least two ids; both callers finish instead of calling here when only one is
            // left.
            pId = mRequestId.get(mRequestId.size()-1);
            mSelectCity.remove(mSelectCity.size()-1);
        }
        // Empty at the root, so the title shows the root city name there.
        if(mSelectCity.size()>0){
            String name = mSelectCity.get(mSelectCity.size()-1).getName();
            changeTitle(name);
        }else{
            changeTitle("西安市");
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("pid",pId);
        // Kept so the response can be checked against whatever level is on top when it arrives.
        final String requestPid = pId;

        mNetworkService.sysextarea("selectSysExtAreaByPid", map, SelectResponse.class, true, new SHNetworkService.NetworkServiceListener<SelectResponse>() {
            @Override
            public void success(Response<SelectResponse> response, SelectResponse shResponse) {
                // Drops a late response if the user has since moved to another level, so an older
                // request cannot overwrite the current list.
                if(mRequestId.isEmpty() || !requestPid.equals(mRequestId.get(mRequestId.size()-1))){
                    return;
                }
                String status = shResponse.getResult();
                String msg = shResponse.getMsg();
                if(status.equals("0000")){
                    SelectResponse.SelectCityData data = shResponse.getData();
                    if(data!=null){
                        // Clearing and refilling mData keeps it the same list object the adapter
                        // was built with.
                        mData.clear();
                        List<SelectCity> list = data.getList() ;
                        mData.addAll(list);
                        mAdapter.setData(mData);
                        mAdapter.notifyDataSetChanged();
                    }

                }else{
                    if(msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }

                }
            }

            @Override
            public void falied(Response<SelectResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if(msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void leftFinish() {
        super.leftFinish();
        // At the root, popping would leave no id to request, so the screen closes instead.
        if(mRequestId.size()==1){
            finish();
            return;
        }
        __getData(null,null,false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {

            if(mRequestId.size()==1){
                finish();
                return true;
            }
            // Returning true stops the default back handling, so back steps up one level rather
            // than closing the screen.
            __getData(null,null,false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onNextCodeClick(int position, SelectCity selectCity) {
        // The row's id becomes the next parent id, and the row is pushed so the title shows its
        // name.
        String pid = selectCity.getId();
        __getData(pid,selectCity,true);
    }
}
