/*
 * Shows highlight tags from a dictionary node as a selectable flow layout, preselects those named
 * in the launching intent's "list" extra, and returns the selection on "保存". initData starts
 * getDicListByNodeKey. A successful, non-empty response stores the items in mVals and calls
 * getAdapter, which builds the tag views and applies the preselection. processRightTextViewClick
 * maps the selected positions back through mVals into names and values, then returns them as
 * "list" and "listcode" with RESULT_OK.
 */
package com.calrodex.enterprise.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.main.Utils.Dict;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.HouseholdType;
import com.calrodex.zjpt.networkService.module.SHDictResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SHBrightSpottActivity extends SHBaseActivity {
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    /**
     * Replaced wholesale by each dictionary response. The flow layout's selected positions index
     * into this list.
     */
    private List<HouseholdType> mVals=new ArrayList<>();
    private ArrayList<String> tags=new ArrayList<>();
    private Intent intent;
    private Bundle bundle;
    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"亮点标签","保存"});
        setContentView(R.layout.activity_bright_spott);
    }

    @Override
    protected void initData() {

        getDicListByNodeKey();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void processRightTextViewClick(TextView textView) {
        if(textView.getText().toString().equals("保存")){
            ArrayList<String> list=new ArrayList<>();
            ArrayList<String> listcode=new ArrayList<>();
            // The selection is a set of adapter positions, not names.
            Set<Integer> strLiangdian = idFlowlayout.getSelectedList();
            /* 亮点 */
            if (strLiangdian.size() > 0 && mVals.size() > 0) {
                for (int person : strLiangdian) {
                    list.add(mVals.get(person).getItemName());
                    listcode.add(mVals.get(person).getItemValue());
                }
            }
            bundle=new Bundle();
            bundle.putStringArrayList("list",list);
            bundle.putStringArrayList("listcode",listcode);
            // getAdapter usually sets this field already. Otherwise the launching intent is used.
            if (intent == null) {
                intent = getIntent();
            }
            // The new bundle replaces any "list" and "listcode" extras that came in with the
            // intent.
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
        }

    }
    public void getDicListByNodeKey() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeKey", Dict.job_highlights);
        mNetworkService.sysDic("getDicListByNodeKey", map, SHDictResponse.class, false, new SHNetworkService.NetworkServiceListener<SHDictResponse>() {
            @Override
            public void success(Response<SHDictResponse> response, SHDictResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    mVals = shResponse.getData().getList();
                    // An empty dictionary leaves the layout without an adapter, so saving returns
                    // empty lists.
                    if (mVals.size() > 0) {
                        getAdapter();
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(idFlowlayout, msg);
                    }
                }
            }
            @Override
            public void falied(Response<SHDictResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(idFlowlayout, msg);
                }
            }
        });
    }
    public void getAdapter(){
        final LayoutInflater mInflater = LayoutInflater.from(this);
        idFlowlayout.setAdapter(new TagAdapter<HouseholdType>(mVals)
        {
            @Override
            public View getView(FlowLayout parent, int position, HouseholdType s)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        idFlowlayout, false);
                tv.setText(s.getItemName());
                return tv;
            }
            @Override
            public boolean setSelected(int position, HouseholdType s)
            {
                // Decides each tag's initial selection from its item value. The explicit list set
                // below also marks tags as selected.
                return s.getItemValue().equals("");
            }
        });
        intent=getIntent();
        bundle=intent.getExtras();
        if (bundle!=null){
            tags=bundle.getStringArrayList("list");
            if(tags.size()>0){
                // Each entry holds the mVals index of the matching incoming name, or -1 if no name
                // matches. For example, tags ["A", "C"] against names [A, B, C] give [0, 2]. If
                // names repeat, the last match wins.
                int[] arr=new int[tags.size()];
                Arrays.fill(arr, -1);
                for(int i=0; i<tags.size();i++){
                    for (int j=0;j<mVals.size();j++){
                        if(tags.get(i).equals(mVals.get(j).getItemName())){
                            arr[i]=j;
                        }
                    }
                }
                idFlowlayout.getAdapter().setSelectedList(arr);
            }
        }
    }
}
