/*
 * Lets the user pick up to five entries from a category dictionary and returns them to the caller.
 * initData first reads any earlier picks from the extras into selectList, then requests the flat
 * dictionary. The success handler flags entries whose names match those picks and hands the list
 * to setLiftList, which groups grade "1" entries with their children for the expandable list on
 * the left. Clicking a child fills the right list with that child's own children, where clicks
 * toggle selection, and the top strip mirrors selectList. Submit puts selectList back into the
 * launching intent as the result.
 */
package com.calrodex.zjpt.home;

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

/*
行业选择
 */
public class SHPositionCategoryActivity2 extends SHBaseActivity {
    @BindView(R.id.m_number)
    TextView mNumber;
    @BindView(R.id.m_lift)
    ExpandableListView mLift;
    @BindView(R.id.m_right)
    WZPWrapRecyclerView mRight;
    @BindView(R.id.m_top)
    WZPWrapRecyclerView mTop;

    /**
     * Chosen entries, shown by the top strip and returned on submit. Entries are matched to the
     * dictionary by name, not by identity, and the click handlers keep this list at five or fewer.
     */
    private ArrayList<DictType> selectList = new ArrayList<>();
    private List<DictType> hangyeALL = new ArrayList<>();
    /**
     * Grade "1" entries in ascending sn order; each index is also a group position of the left
     * list.
     */
    private List<DictType> hangyeALLLift = new ArrayList<>();
    private List<DictType> hangyeALLchild;
    /**
     * One child list per group, index-aligned with hangyeALLLift: childString.get(i) holds the
     * entries whose pcode equals the coding of group i.
     */
    private List<List<DictType>> childString = new ArrayList<>();
    /**
     * Entries shown on the right; a child click replaces this with a new list.
     */
    private List<DictType> hangyeALLRight = new ArrayList<>();
    private Intent intent;
    private Bundle bundle;
    /**
     * The earlier picks are read only when this extra is true.
     */
    private boolean nodataKey = false;
    private SHExtendableListViewAdapter shExtendableListViewAdapter;

    @Override
    public void onClick(View view) {
    }

    private SHHangYeTopAdapter shHangYeTopAdapter;
    private SHHangYeRightAdapter shHangYeRightAdapter;

    @Override
    protected void initViews() {
        // The second title string is the text that processRightTextViewClick compares against
        // before submitting.
        setActivityType(10003, R.mipmap.back, new String[]{"职位类别", "提交"});
        setContentView(R.layout.activity_position_category2);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            nodataKey = bundle.getBoolean("nodataKey");
            if (nodataKey) {
                // Replaces the empty default list; the top strip and counter are built here only
                // when it has entries.
                selectList = bundle.getParcelableArrayList("selectZhiweiList");
                if (selectList.size() > 0) {
                    __initTopControl();
                }
            }
        }
        // Runs after selectList is read, because the success handler marks dictionary entries by
        // comparing their names with it.
        getHangyeLeiBie();
    }

    public void getHangyeLeiBie() {
        mNetworkService.jocategory("list", null, SHLeibieDictResponse.class, true, new SHNetworkService.NetworkServiceListener<SHLeibieDictResponse>() {

            @Override
            public void success(Response<SHLeibieDictResponse> response, SHLeibieDictResponse result) {
                // Only result "0000" is handled as success; any other result shows the server
                // message if it is not empty.
                if (result.getResult().equals("0000")) {
                    SHLeibieDictResponse.DictList data = result.getData();
                    if (data != null ) {
                        hangyeALL = data.getData();
                        // Sets the misOnick flag on each dictionary entry whose name equals a
                        // picked name, so earlier picks show as selected. The cost is entries
                        // times picks: 200 entries and 5 picks give 1000 comparisons.
                        for (DictType dictType : hangyeALL) {
                            for (DictType selected : selectList) {
                                if (selected.getName().equals(dictType.getName())) {
                                    dictType.setMisOnick(true);
                                }
                            }
                        }
                        if (hangyeALL.size()>0){
                            setLiftList(hangyeALL);
                        }
                    }
                } else {
                    String msg = result.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mNumber, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHLeibieDictResponse> response, SHOperationCode operationCode) {
                // A failed request shows its reason and leaves the lists as they were.
                String msg = operationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mNumber, msg);
                }
            }
        });
    }

    /*
    得到左侧所有集合数据
     */
    public void setLiftList(List<DictType> hangyeALL) {
        // setLiftList first keeps only grade "1" entries as groups, then sorts them and collects
        // each group's children from the full list.
        for (int i = 0; i < hangyeALL.size(); i++) {
            if (hangyeALL.get(i).getGrade().equals("1")) {
                hangyeALLLift.add(hangyeALL.get(i));
            }
        }
        if (hangyeALLLift.size()>0){
            Collections.sort(hangyeALLLift, new Comparator<DictType>() {
                @Override
                public int compare(DictType leftDictType, DictType rightDictType) {
                    // sn is compared as an integer, so "9" sorts before "10", the reverse of a
                    // string comparison.
                    int leftCompare = Integer.parseInt(leftDictType.getSn());
                    int rightCompare = Integer.parseInt(rightDictType.getSn());
                    if(leftCompare > rightCompare){
                        return 1;
                    }else if(leftCompare == rightCompare){
                        return 0;
                    }else {
                        return -1;
                    }
                }
            });
            // For each group, scans the whole list for entries whose pcode equals the group's
            // coding. A group with no match still gets an empty list, so the indices stay aligned.
            for (int i = 0; i < hangyeALLLift.size(); i++) {
                hangyeALLchild = new ArrayList<>();
                for (int j = 0; j < hangyeALL.size(); j++) {
                    if (hangyeALLLift.get(i).getCoding().equals(hangyeALL.get(j).getPcode())) {
                        hangyeALLchild.add(hangyeALL.get(j));
                    }
                }
                childString.add(hangyeALLchild);
            }
            getAdapterlift(hangyeALLLift, childString);
        }

    }

    /*
    左侧点击大分类全部false
    * */
    public void setLiftFalse(List<DictType> hangyeALL) {
        for (int i = 0; i < hangyeALL.size(); i++) {
            hangyeALL.get(i).setMisLiftOnick(false);
        }
    }

    /**
     * @param coding 根据列表传递的Coding
     * @return 返回当前结点的下的所有集合
     */
    public List<DictType> getHangyeALLRight(String coding) {
        // Collects the entries whose pcode equals coding. Entries with a null pcode never match,
        // because coding.equals(null) is false; coding itself must be non-null.
        List<DictType> hangyeALLRight = new ArrayList<>();
        for (int i = 0; i < hangyeALL.size(); i++) {
            String parentPosition = hangyeALL.get(i).getPcode();
            if (parentPosition != null) {
                parentPosition.equals("");
            }
            if (coding.equals(parentPosition)) {
                hangyeALLRight.add(hangyeALL.get(i));
            }
        }
        return hangyeALLRight;
    }

    /**
     * @param coding 根据列表传递的Coding
     * @return 返回当前结点的下的所有集合
     */
    public List<DictType> hangyeALLLiftTwo(String coding) {
        // Same lookup as getHangyeALLRight: the entries whose pcode equals coding.
        List<DictType> hangyeALLLiftTwo = new ArrayList<>();
        for (int i = 0; i < hangyeALL.size(); i++) {
            String parentPosition = hangyeALL.get(i).getPcode();
            if (parentPosition != null) {
                parentPosition.equals("");
            }
            if (coding.equals(parentPosition)) {
                hangyeALLLiftTwo.add(hangyeALL.get(i));
            }
        }
        return hangyeALLLiftTwo;
    }

    /**
     * 大分类右侧样式
     *
     * @param hangyeALLLift
     * @param hangyeALLLiftTwo
     */
    public void getAdapterlift(List<DictType> hangyeALLLift, final List<List<DictType>> hangyeALLLiftTwo) {
        // childString gets one list per group, so both sizes are non-zero together. With no
        // groups, no adapter or listener is set.
        if (hangyeALLLift.size() > 0 && hangyeALLLiftTwo.size()>0) {
            shExtendableListViewAdapter = new SHExtendableListViewAdapter(this,
                    hangyeALLLift, hangyeALLLiftTwo);
            mLift.setGroupIndicator(null);
            mLift.setDivider(null);
            mLift.setAdapter(shExtendableListViewAdapter);
            shExtendableListViewAdapter.setGroupPos(0);
            mLift.expandGroup(0);
            mLift.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override//点击大分类，让子项目childPos = -2
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning false lets ExpandableListView expand or collapse the group as
                    // usual, and an expand fires the listener below. The right list is emptied
                    // because no child is chosen yet.
                    shExtendableListViewAdapter.setGroupPos(groupPosition);
                    shExtendableListViewAdapter.setChildPos(-2);
                    if (shHangYeRightAdapter != null) {
                        hangyeALLRight.clear();
                        shHangYeRightAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
            mLift.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override//点击子项目，让子项目选择点击的哪个继而背景颜色变色
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // The child index is stored for highlighting, and the right list is emptied
                    // before the new lookup, so an old list never stays on screen.
                    shExtendableListViewAdapter.setChildPos(childPosition);
                    shExtendableListViewAdapter.notifyDataSetChanged();
                    hangyeALLRight.clear();
                    if (shHangYeRightAdapter != null) {
                        shHangYeRightAdapter.notifyDataSetChanged();
                    }
                    // Looks up the grandchildren of the clicked child through its coding. If there
                    // are none, the right adapter is not replaced and shows the emptied list.
                    hangyeALLRight = getHangyeALLRight(hangyeALLLiftTwo.get(groupPosition).get(childPosition).getCoding());
                    if (hangyeALLRight.size() > 0) {
                        getAdapterRight(hangyeALLRight);
                    }
                    return true;
                }
            });

            mLift.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // Keeps one group open: expanding group 2 of 4 collapses groups 0, 1 and 3.
                    int groupCount = shExtendableListViewAdapter.getGroupCount();
                    for (int i = 0; i < groupCount; i++) {
                        if (i != groupPosition) {
                            mLift.collapseGroup(i);
                        }
                    }
                }
            });
        }
    }

    /**
     * @param hangyeALLRight 子项目的集合
     */
    public void getAdapterRight(final List<DictType> hangyeALLRight) {
        // Builds a fresh layout manager and adapter for each non-empty child list. The click
        // listener works on the list passed in, whose entries are the same objects held in
        // hangyeALL.
        mRight.setLayoutManager(new LinearLayoutManager(this));
        shHangYeRightAdapter = new SHHangYeRightAdapter(this, hangyeALLRight, R.layout.item_right);
        mRight.setAdapter(shHangYeRightAdapter);
        shHangYeRightAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // A selected entry is cleared, and the first pick with the same name is removed.
                // An unselected entry is added only while fewer than five are picked: with 4 picks
                // it becomes the fifth, and with 5 picks the check 5 > 4 shows a warning instead.
                if (hangyeALLRight.get(i).isMisOnick()) {
                    hangyeALLRight.get(i).setMisOnick(false);
                    for (int l = 0; l < selectList.size(); l++) {
                        if (selectList.get(l).getName().equals(hangyeALLRight.get(i).getName())) {
                            selectList.remove(l);
                            break;
                        }
                    }
                } else {
                    if (selectList.size() > 4) {
                        WZPSnackbarUtils.showSnackbar(mNumber, "行业选择数据最多只能五个");
                    } else {
                        hangyeALLRight.get(i).setMisOnick(true);
                        selectList.add(hangyeALLRight.get(i));
                    }
                }
                mNumber.setText("( " + selectList.size() + " / 5 )");
                // Rebuilds the top strip so it shows the changed selectList.
                __initTopControl();
                shHangYeRightAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // Only the "提交" text submits. selectList goes into the launching intent under
        // "selectZhiweiList", the same key initData reads, and the intent is returned with
        // RESULT_OK.
        if (view.getText().toString().equals("提交")) {
            bundle = new Bundle();
            bundle.putParcelableArrayList("selectZhiweiList", selectList);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /*顶部布局*/
    private void __initTopControl() {
        // Sets the counter, lays the strip out horizontally and creates a new adapter over
        // selectList on every call, so it also serves as the refresh after a pick changes.
        mNumber.setText("( " + selectList.size() + " / 5 )");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//布局为水平方向滚动
        mTop.setLayoutManager(layoutManager);
        shHangYeTopAdapter = new SHHangYeTopAdapter(this, selectList, R.layout.item_list);
        mTop.setAdapter(shHangYeTopAdapter);
        shHangYeTopAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The name is read before the entry is removed from selectList, because removal
                // shifts the positions.
                String topname = selectList.get(position).getName();
                // Clears the matching flag, by name, across the whole dictionary, so an item
                // chosen under another child is cleared too.
                for (int a = 0; a < hangyeALL.size(); a++) {
                    String rightname = hangyeALL.get(a).getName();
                    if (topname.equals(rightname)) {
                        hangyeALL.get(a).setMisOnick(false);
                        break;
                    }
                }
                selectList.remove(position);
                shHangYeTopAdapter.notifyDataSetChanged();
                // The right list holds entries taken from hangyeALL, so refreshing it shows the
                // flag just cleared.
                if (shHangYeRightAdapter!= null ) {
                    shHangYeRightAdapter.notifyDataSetChanged();
                }

                mNumber.setText("( " + selectList.size() + " / 5 )");
            }
        });
    }
}
