/*
 * Lets the user pick up to five industries from a two-level dictionary and returns the picks to
 * the caller. initData takes any preselected items from the intent extras before it requests the
 * dictionary. The response marks each entry whose name matches a preselected item. Grade "1"
 * entries fill the left list, and the highlighted one's children fill the right list. Taps on the
 * right list add or remove items in selectList, which the horizontal top strip and the "( n / 5 )"
 * counter mirror. Tapping a chip in the top strip removes it. Submitting puts selectList back into
 * the launching intent as the result.
 */
package com.calrodex.zjpt.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.home.adapter.SHHangYeListAdapter;
import com.calrodex.zjpt.home.adapter.SHHangYeRightAdapter;
import com.calrodex.zjpt.home.adapter.SHHangYeTopAdapter;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.DictType;
import com.calrodex.zjpt.networkService.module.SHLeibieDictResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SHAllIndustryActivity extends SHBaseActivity {

    @BindView(R.id.m_number)
    TextView mNumber;
    @BindView(R.id.m_lift)
    WZPWrapRecyclerView mLift;
    @BindView(R.id.m_right)
    WZPWrapRecyclerView mRight;
    @BindView(R.id.m_top)
    WZPWrapRecyclerView mTop;
    private SHHangYeRightAdapter shHangYeRightAdapter;
    private SHHangYeTopAdapter shHangYeTopAdapter;
    private SHHangYeListAdapter shHangYeListAdapter;
    private Intent intent;
    private Bundle bundle;
    /**
     * True only when the caller's extras set it; only then is the list under "selectHangyeList"
     * taken as the preselection.
     */
    private boolean nodataKey = false;
    /**
     * The chosen items, matched to dictionary entries by name rather than by identity; the
     * right-list listener caps the count at five.
     */
    private ArrayList<DictType> selectList = new ArrayList<>();
    /**
     * The full dictionary from the server; the other two lists are filtered views of its entries,
     * so a flag set through one shows in all.
     */
    private List<DictType> hangyeALL = new ArrayList<>();
    private List<DictType> hangyeALLLift = new ArrayList<>();
    private List<DictType> hangyeALLRight = new ArrayList<>();

    @Override
    protected void initViews() {
        // The second title string is the exact text processRightTextViewClick compares against to
        // detect submit.
        setActivityType(10003, R.mipmap.back, new String[]{"全部行业",
                "提交"});
        setContentView(R.layout.activity_all_hangye);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            nodataKey = bundle.getBoolean("nodataKey");
            if (nodataKey) {
                selectList = bundle.getParcelableArrayList("selectHangyeList");
                // With an empty preselection the top strip and counter stay unset until the first
                // right-list tap calls __initTopControl.
                if (selectList.size() > 0) {
                    __initTopControl();
                }
            }
        }
        // Runs after selectList is filled so that the response handler can mark the preselected
        // entries.
        getHangyeLeiBie();
    }

    public void getHangyeLeiBie() {
        mNetworkService.joindustrycategory("list",null,SHLeibieDictResponse.class, false, new SHNetworkService.NetworkServiceListener<SHLeibieDictResponse>() {
            @Override
            public void success(Response<SHLeibieDictResponse> response, SHLeibieDictResponse shResponse) {
                // Only "0000" counts as success; any other result shows the server message, if it
                // is non-empty.
                if (shResponse.getResult().equals("0000")) {
                    SHLeibieDictResponse.DictList dictList = shResponse.getData();
                    if (dictList != null) {
                        hangyeALL = dictList.getData();
                        for (DictType dictType : hangyeALL) {
                            // Names are compared, so every dictionary entry sharing a preselected
                            // item's name gets marked.
                            for (DictType selected : selectList) {
                                if (selected.getName().equals(dictType.getName())) {
                                    dictType.setMisOnick(true);
                                }
                            }
                        }
                        if (hangyeALL.size() > 0) {
                           setLiftList(hangyeALL);
                        }
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mNumber, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHLeibieDictResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mNumber, msg);
                }
            }
        });
    }
    public void setLiftList(List<DictType> hangyeALL){
        for (int i = 0; i < hangyeALL.size(); i++) {
            // Only grade "1" entries go to the left list; getGrade returning null would throw
            // here.
            if (hangyeALL.get(i).getGrade().equals("1")) {
                hangyeALLLift.add(hangyeALL.get(i));
            }
        }
        if (hangyeALLLift.size() > 0) {
            //排序
            Collections.sort(hangyeALLLift, new Comparator<DictType>() {
                @Override
                public int compare(DictType o1, DictType o2) {
                    int sn1 = Integer.parseInt(o1.getSn());
                    int sn2 = Integer.parseInt(o2.getSn());
                    if (sn1 > sn2) {
                        return 1;
                    } else if (sn1 == sn2) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            getAdapterlift(hangyeALLLift);
        }
    }
    public void setLiftFalse( List<DictType> hangyeALL){
        for (int i = 0; i <hangyeALL.size() ; i++) {
            hangyeALL.get(i).setMisLiftOnick(false);
        }
    }

    public List<DictType> getHangyeALLRight(String coding) {
        // Builds a fresh list on each call and leaves the field of the same name untouched. An
        // entry with a null pcode never matches, because coding.equals(null) is false.
        List<DictType> hangyeALLRight = new ArrayList<>();
        for (int i = 0; i < hangyeALL.size(); i++) {
          String pcode=  hangyeALL.get(i).getPcode();
             if(pcode!=null){
              if(pcode.equals("")){

              }
            }
            if (coding.equals(pcode)) {
                hangyeALLRight.add(hangyeALL.get(i));
            }
        }

        return hangyeALLRight;
    }


    @Override
    public void onClick(View v) {
        String key = (String) v.getTag();
        if (key != null && !key.equals("")) {
            if (key.contains("未签收")) {

            } else {

            }
        }

    }

    public void getAdapterlift(List<DictType> hangyeALLLift) {
        if (hangyeALLLift.size() > 0) {
            mLift.setLayoutManager(new LinearLayoutManager(this));
            shHangYeListAdapter = new SHHangYeListAdapter(this, hangyeALLLift, R.layout.item_lift);
            mLift.setAdapter(shHangYeListAdapter);
            // The first sorted category starts highlighted, and its children fill the right list
            // by default.
            hangyeALLLift.get(0).setMisLiftOnick(true);
            hangyeALLRight.clear();
            hangyeALLRight = getHangyeALLRight(hangyeALLLift.get(0).getCoding());
            if (hangyeALLRight.size() > 0) {
                getAdapterRight(hangyeALLRight);
            }
            shHangYeListAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                        setLiftFalse(hangyeALLLift);
                        hangyeALLLift.get(i).setMisLiftOnick(true);
                        shHangYeListAdapter.notifyDataSetChanged();
                        // The old right list is cleared and its adapter notified before the new
                        // lookup. If the newly picked category has no children, getAdapterRight is
                        // skipped and the adapter set earlier stays on mRight.
                        hangyeALLRight.clear();
                        if (shHangYeRightAdapter != null) {
                            shHangYeRightAdapter.notifyDataSetChanged();
                        }
                        hangyeALLRight = getHangyeALLRight(hangyeALLLift.get(i).getCoding());
                        if (hangyeALLRight.size() > 0) {
                            getAdapterRight(hangyeALLRight);
                        }
                }
            });
        }
    }

    public void getAdapterRight(List<DictType> hangyeALLRight) {
        mRight.setLayoutManager(new LinearLayoutManager(this));
        shHangYeRightAdapter = new SHHangYeRightAdapter(this, hangyeALLRight, R.layout.item_right);
        mRight.setAdapter(shHangYeRightAdapter);
        // The listener reads the field hangyeALLRight, not the parameter; both callers assign the
        // field to the same list just before calling.
        shHangYeRightAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (hangyeALLRight.get(i).isMisOnick()) {
                    hangyeALLRight.get(i).setMisOnick(false);
                    for (int j = 0; j < selectList.size(); j++) {
                        if (selectList.get(j).getName().equals(hangyeALLRight.get(i).getName())) {//移除命中项
                            selectList.remove(j);
                            break;
                        }
                    }
                } else {
                    // The limit is reached at five: with four selected the tap adds a fifth, and
                    // with five selected it only shows the message.
                    if (selectList.size() > 4) {
                        WZPSnackbarUtils.showSnackbar(mNumber, "行业选择数据最多只能五个");
                    } else {
                        hangyeALLRight.get(i).setMisOnick(true);
                        selectList.add(hangyeALLRight.get(i));
                    }
                }
                mNumber.setText("( " + selectList.size() + " / 5 )");
                // Rebuilds the top strip after every change, which also covers the case where it
                // was never set up because the preselection was empty.
                __initTopControl();
                shHangYeRightAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // Passes back the same intent the activity was started with, now carrying selectList under
        // the key it was read from.
        if (view.getText().toString().equals("提交")) {
            bundle = new Bundle();
            bundle.putParcelableArrayList("selectHangyeList", selectList);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Each call installs a new horizontal layout manager and a new adapter over selectList, so it
     * can be called repeatedly.
     */
    private void __initTopControl() {
        mNumber.setText("( " + selectList.size() + " / 5 )");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //方向 横向
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTop.setLayoutManager(manager);
        shHangYeTopAdapter = new SHHangYeTopAdapter(this, selectList, R.layout.item_list);
        mTop.setAdapter(shHangYeTopAdapter);
        shHangYeTopAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int i) {

                // The name is read before selectList.remove(i), since after the removal index i
                // would point at the next chip.
                String slectname = selectList.get(i).getName();//获取选择集合里面的name
                // The whole dictionary is searched, by name, so an item chosen under another
                // category loses its mark too.
                for (int index = 0; index < hangyeALL.size(); index++) {
                    String name = hangyeALL.get(index).getName();
                    if (slectname.equals(name)) {
                        // The break clears only the first entry with that name.
                        hangyeALL.get(index).setMisOnick(false);
                        break;
                    }
                }
                selectList.remove(i);
                shHangYeTopAdapter.notifyDataSetChanged();
                if (shHangYeRightAdapter != null) {
                    shHangYeRightAdapter.notifyDataSetChanged();
                }
                mNumber.setText("( " + selectList.size() + " / 5 )");
            }
        });
    }
}
