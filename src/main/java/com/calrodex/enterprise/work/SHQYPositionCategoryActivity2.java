/*
 * Shows a two-level position-category picker and returns the chosen entry to the caller. After a
 * network call, the full list is stored in hangyeALL, and setLiftList builds the left side: grade
 * "1" entries sorted by sn as groups, each with the entries whose pcode equals its coding as
 * children. Tapping a child fills the right list with entries whose pcode equals that child's
 * coding. Tapping a right entry marks it and stores it in DictType, and the "提交" title button puts
 * that entry into the launching intent as the result and finishes.
 */
package com.calrodex.enterprise.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.home.adapter.SHExtendableListViewAdapter;
import com.calrodex.zjpt.home.adapter.SHHangYeRightAdapter;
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

public class SHQYPositionCategoryActivity2 extends SHBaseActivity {

    /**
     * The full fetched list; it is the source for both the left grouping and each right-hand
     * filter.
     */
    private List<DictType> hangyeALL = new ArrayList<>();
    /**
     * Grade "1" entries, sorted by sn; index i lines up with index i of childString.
     */
    private List<DictType> hangyeALLLift = new ArrayList<>();
    /**
     * childString.get(i) holds the children of hangyeALLLift.get(i); the child click handler
     * relies on this alignment when it indexes by groupPosition.
     */
    private List<List<DictType>> childString = new ArrayList<>();
    /**
     * Scratch list, replaced with a new list for each group in setLiftList.
     */
    private List<DictType> hangyeALLchild;

    //父集合
    @BindView(R.id.m_lift)
    ExpandableListView mLift;
    //子集合
    @BindView(R.id.m_right)
    WZPWrapRecyclerView mRight;

    /**
     * The list the right adapter currently holds; clearing it empties the shown list in place.
     */
    private List<DictType> hangyeALLRight = new ArrayList<>();

    /**
     * The launching intent, reused as the result intent on submit.
     */
    private Intent intent;
    private Bundle bundle;


    private SHHangYeRightAdapter shHangYeRightAdapter;
    private SHExtendableListViewAdapter shExtendableListViewAdapter;
    /**
     * Last tapped right-hand entry; null until the user taps one, and returned as is on submit.
     */
    private DictType DictType;


    @Override
    protected void initViews() {
        // The right-side text "提交" is matched again in processRightTextViewClick.
        setActivityType(10003, R.mipmap.back, new String[]{"职位类别", "提交"});
        setContentView(R.layout.activity_qy_category);
    }

    @Override
    protected void initData() {

        intent = getIntent();
        bundle = intent.getExtras();

        getHangyeLeiBie();

    }

     public void getHangyeLeiBie(){
        mNetworkService.jocategory("list",null, SHLeibieDictResponse.class, true, new SHNetworkService.NetworkServiceListener<SHLeibieDictResponse>() {
            @Override
            public void success(Response<SHLeibieDictResponse> response, SHLeibieDictResponse hyresponse) {
                // Only result "0000" takes the data path; any other result shows the server
                // message, if it is non-empty, and leaves the lists empty.
                if (hyresponse.getResult().equals("0000")) {
                    SHLeibieDictResponse.DictList hangyeList = hyresponse.getData();
                    if (hangyeList != null){
                        hangyeALL = hangyeList.getData();
                        // An empty list builds nothing, so both sides stay blank.
                        if(hangyeALL.size() > 0){
                            setLiftList(hangyeALL);
                        }
                    }
                } else {
                    String msg = hyresponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mLift, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHLeibieDictResponse> response, SHOperationCode operationCode) {

                // Transport or request failures show the reason from the operation code, if there
                // is one.
                String msg = operationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mLift, msg);
                }
            }
        });

    }

    public void setLiftList(List<DictType> hangyeALL) {
        for (int i = 0; i < hangyeALL.size(); i++) {
            // Grade is compared as the string "1", so a value such as " 1" would not become a
            // group.
            if (hangyeALL.get(i).getGrade().equals("1")) {
                hangyeALLLift.add(hangyeALL.get(i));
            }
        }
        if(hangyeALLLift.size() > 0){
            // Orders groups by sn parsed as an integer, so "9" sorts before "10", unlike a string
            // compare; an sn that does not parse throws NumberFormatException.
            Collections.sort(hangyeALLLift,new Comparator<DictType>(){
                public int compare(DictType arg0, DictType arg1) {
                    int list1 = Integer.parseInt(arg0.getSn());
                    int list2 = Integer.parseInt(arg1.getSn());
                    // 按 sn 升序
                    if (list1 > list2) {
                        return 1;
                    } else if (list1 == list2) {
                        return 0;
                    } else {
                        return -1;
                    }

                }
            });
            // For each sorted group, collects every entry whose pcode equals the group's coding.
            // For example, a group with coding "01" gets every entry whose pcode is "01", in fetch
            // order.
            for (int i = 0; i < hangyeALLLift.size(); i++){
                hangyeALLchild = new ArrayList<>();
                for (int j = 0; j < hangyeALL.size(); j++){
                    if(hangyeALLLift.get(i).getCoding().equals(hangyeALL.get(j).getPcode())){
                        hangyeALLchild.add(hangyeALL.get(j));
                    }
                }
                childString.add(hangyeALLchild);
            }
            // Called only after childString is complete, because the adapter reads groups and
            // children by matching index.
            getAdapterlift(hangyeALLLift, childString);
        }
    }

    /**
     * Clears the left-side flag on every entry in the given list.
     */
    public void setLiftFalse(List<DictType> hangyeList) {
        for (int i = 0; i < hangyeList.size(); i++) {
            hangyeList.get(i).setMisLiftOnick(false);
        }
    }

    /**
     * Clears the right-side selection flag on each entry, so that after the caller marks one,
     * exactly one is selected.
     */
    public void setRightFalse(List<DictType> hangyeList) {
        for (int i = 0; i < hangyeList.size(); i++) {
            hangyeList.get(i).setMisOnick(false);
        }
    }

    /**
     * Returns a new list of entries whose pcode equals lx, or an empty list if none match; lx must
     * not be null because it is the receiver of equals.
     */
    public List<DictType> getHangyeALLRight(String lx) {
        List<DictType> hangyeALLRight = new ArrayList<>();
        for (int i = 0; i < hangyeALL.size(); i++) {
            if (lx.equals(hangyeALL.get(i).getPcode())) {
                hangyeALLRight.add(hangyeALL.get(i));
            }
        }
        return hangyeALLRight;
    }

    @Override
    public void onClick(View v) {
    }

    public void getAdapterlift(List<DictType> hangyeALLLift, final List<List<DictType>> childString) {
        if(hangyeALLLift.size() > 0 && childString.size() > 0){
            shExtendableListViewAdapter = new SHExtendableListViewAdapter(this, hangyeALLLift, childString);
            mLift.setGroupIndicator(null); // 去掉默认带的箭头
            mLift.setDivider(null);
            mLift.setAdapter(shExtendableListViewAdapter);
            // The adapter's group position is set to 0 to match the group expanded on the next
            // line.
            shExtendableListViewAdapter.setGroupPos(0);
            mLift.expandGroup(0);// 默认界面初始化展开一级列表的第一个项目
            mLift.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    shExtendableListViewAdapter.setGroupPos(i);
                    // A group tap resets the child position and empties the right list, so no
                    // stale entries stay visible under a different group.
                    shExtendableListViewAdapter.setChildPos(-2);
                    if (shHangYeRightAdapter != null){
                        hangyeALLRight.clear();
                        shHangYeRightAdapter.notifyDataSetChanged();
                    }
                    // Returning false lets ExpandableListView expand or collapse the group itself,
                    // which then fires the expand listener below.
                    return false;
                }
            });

            mLift.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                    // The old right list is cleared and redrawn before the new one is computed, so
                    // if no entries match, the right side ends up empty.
                    shExtendableListViewAdapter.setChildPos(childPosition);
                    shExtendableListViewAdapter.notifyDataSetChanged();
                    hangyeALLRight.clear();
                    if (shHangYeRightAdapter != null) {
                        shHangYeRightAdapter.notifyDataSetChanged();
                    }
                    // The tapped child's coding becomes the pcode filter; for example, a child
                    // coding "0101" yields every entry with pcode "0101".
                    hangyeALLRight = getHangyeALLRight(childString.get(groupPosition).get(childPosition).getCoding());
                    if (hangyeALLRight.size() > 0) {
                        getAdapterRight(hangyeALLRight);
                    }
                    // Returning true marks the child click as handled.
                    return true;
                }
            });

            mLift.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener(){
                @Override
                public void onGroupExpand(int i) {
                    // Collapses every group except the one just expanded, so at most one group is
                    // open at a time.
                    int count = shExtendableListViewAdapter.getGroupCount();
                    for (int j = 0; j < count; j++)
                    {
                        if (j != i)
                        {
                            mLift.collapseGroup(j);
                        }
                    }
                }
            });
        }
    }

    /**
     * 右边列表
     *
     * @param hangyeList
     */
    public void getAdapterRight(final List<DictType> hangyeList) {
        // A new layout manager and adapter are created on every child tap, and the previous
        // adapter is replaced.
        mRight.setLayoutManager(new LinearLayoutManager(this));
        shHangYeRightAdapter = new SHHangYeRightAdapter(this, hangyeList,R.layout.item_right);
        mRight.setAdapter(shHangYeRightAdapter);
        shHangYeRightAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears every flag first, so only the tapped entry stays marked.
                setRightFalse(hangyeList);
                hangyeList.get(position).setMisOnick(true);
                // Stored for submit; an entry is kept even if the list is later cleared.
                DictType = hangyeList.get(position);
                shHangYeRightAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void processRightTextViewClick(TextView rightTextView) {
        // Acts only when the button text is "提交".
        if (rightTextView.getText().toString().equals("提交")) {
            bundle = new Bundle();
            bundle.putParcelable("selectZhiweiList", DictType);
            // putExtras merges into the launching intent, so the caller also gets back the extras
            // it sent, plus selectZhiweiList.
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
