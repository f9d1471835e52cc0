/*
 * Lets the user drill down a region hierarchy one level at a time, starting from parent id "1",
 * and returns the chosen path. Tapping an item that is not at level "6" loads its children through
 * __getData. That call pushes the item's id onto mRequestId and the item onto mSelectCity, and the
 * last entry of mSelectCity sets the title. Tapping a level "6" item appends it and returns the
 * whole path under "resultBack" with RESULT_OK. Back, from the key or the toolbar, pops one level,
 * or finishes when only the root id remains.
 */
package com.calrodex.enterprise.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.calrodex.enterprise.my.Adapter.SHSelectCityAdapter;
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

public class SHSelectCityActivity extends SHBaseUnProcessV2BackActivity {

    @BindView(R.id.recyclerview)
    WZPWrapRecyclerView mRecyclerview;

    private List<SelectCity> mData = new ArrayList<>();

    /**
     * Stack of parent ids whose children have been requested, with the root id "1" at the bottom.
     * A size of 1 means the root level is showing.
     */
    private List<String> mRequestId = new ArrayList<>();

    /**
     * This field stays null, so the initial root load adds nothing to mSelectCity.
     */
    private SelectCity sc;

    private SHSelectCityAdapter mAdapter;

    /**
     * Path of the items picked so far. It always has one entry fewer than mRequestId, because the
     * root id has no matching item. For example, after picking A then B it is [A, B] while the ids
     * are ["1", A, B].
     */
    private ArrayList<SelectCity> mSelectCity = new ArrayList<>();

    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"选择省份"});
        setContentView(R.layout.layout_single_rv);
    }

    @Override
    protected void initData() {
        mAdapter = new SHSelectCityAdapter(SHSelectCityActivity.this,mData,R.layout.item_select_city);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
             public void onItemClick(int pos) {
                SelectCity sc = mData.get(pos);
                // Level "6" is treated as the last level. That item ends selection instead of
                // loading children.
                if(sc.getLevelExt().equals("6")){
                    Intent intent=getIntent();
                    mSelectCity.add(sc);
                    // The launching intent is reused as the result carrier. The list holds every
                    // ancestor picked plus this final item.
                    intent.putParcelableArrayListExtra("resultBack", mSelectCity);
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    String userid = sc.getId();
                    __getData(userid,sc,true);
                }
            }
        });
        // Root parent id. Loading it puts the first entry on the id stack.
        String userid_ = "1";
        __getData(userid_,sc,true);
    }

    /**
     * 加载指定上级id下的区域，并更新标题
     */
    private void __getData(String userid, SelectCity cityBean, boolean isAdd){
        // 如果是添加
        if(isAdd){
            // 上一级的id保存
            mRequestId.add(userid);
            if(cityBean!=null)
                mSelectCity.add(cityBean);
        }else{
            // 回到上一级的id
            mRequestId.remove(mRequestId.size()-1);
            // After popping the current level's id, the new top is the parent to reload. For
            // example, ["1", "A"] becomes ["1"], and the children of "1" are fetched again.
            userid = mRequestId.get(mRequestId.size()-1);
            mSelectCity.remove(mSelectCity.size()-1);
        }
        // 设置当前的标题
        if(mSelectCity.size()>0){
            String name = mSelectCity.get(mSelectCity.size()-1).getName();
            changeTitle(name);
        }else{
            changeTitle("选择省份");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid",userid);
        mNetworkService.sysextarea("selectSysExtAreaByPid", map, SelectResponse.class, true, new SHNetworkService.NetworkServiceListener<SelectResponse>() {
            @Override
            public void success(Response<SelectResponse> response, SelectResponse shResponse) {
                String status = shResponse.getResult();
                String msg = shResponse.getMsg();
                // "0000" is the success code. Any other result shows the server message, if one is
                // present.
                if (status.equals("0000")) {
                    SelectResponse.SelectCityData data = shResponse.getData();
                    if(data!=null){
                        // The shared list is cleared and refilled in place, so the adapter, which
                        // was built on this same list, sees the new level.
                        mData.clear();
                        List<SelectCity> list = data.getList();
                        mData.addAll(list);
                        mAdapter.setData(mData);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                    }
                }
            }
            @Override
            public void falied(Response<SelectResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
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
        // At the root level there is nothing left to pop, so the screen closes.
        if(mRequestId.size()==1)
            finish();
        else
            __getData(null,null,false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_BACK){
            if(mRequestId.size()==1)
                finish();
            else
                __getData(null,null,false);
            // The back key is consumed here so it moves up one level instead of closing the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
