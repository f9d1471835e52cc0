/*
 * Shows a searchable, filterable job list. The keyword box, three picker screens and two popups
 * each store filter state in fields, and every change leads to __toSearch, which calls
 * getDataByRefresh to push the whole state into the refresh helper and start a reload. Results
 * return through the WZPRefreshResponseListener callbacks, which refill jobAllListItemLists and
 * build the adapter and footer when the first data arrives. Typing is debounced through mHandler,
 * so a search runs 800 ms after the last keystroke. At startup initData runs one search and one
 * dictionary request, whose reply fills the option list that the more-filters popup shows.
 */
package com.calrodex.zjpt.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.calrodex.enterprise.work.SHJobDetaileQYActivity;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.common.refresh.SHJobSearchHelper;
import com.calrodex.zjpt.common.refresh.common.SHRefreshFactory;
import com.calrodex.zjpt.home.view.SHPopuwindow;
import com.calrodex.zjpt.home.view.SHPopuwindowMoney;
import com.calrodex.zjpt.main.Utils.Dict;
import com.calrodex.zjpt.main.adapter.SHHomeAdapter;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.ApplyModel1;
import com.calrodex.zjpt.networkService.module.DictListData;
import com.calrodex.zjpt.networkService.module.DictType;
import com.calrodex.zjpt.networkService.module.HouseholdType;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.calrodex.zjpt.networkService.module.NodeKey;
import com.calrodex.zjpt.networkService.module.SHAllDictResponse;
import com.calrodex.zjpt.networkService.module.SelectCity;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the refresh helper's response listener (getDataByRefresh passes this to it) and as the
 * empty view's retry listener, so both paths lead back to the list callbacks or to __toSearch.
 */
public class SHJobSearchActivity extends SHBaseActivity implements TextView.OnEditorActionListener,WZPRefreshResponseListener<List<JobAllListItemList>>,SHEmptyView.EmptyRefreshListener {

    /**
     * Reused by whichever picker screen is launched; each picker case assigns a new intent before
     * starting.
     */
    private Intent intent1;

    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;//下拉刷新头部view

    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;//列表

    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;//上拉加载更多

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.nodate)
    SHEmptyView nodate;

    //加载更多数据MSG
    private TextView mLoadMsg;

    //列表适配器
    private SHHomeAdapter shHomeAdapter;

    /**
     * Backing list for the adapter; sucess clears and refills it in place, so each result replaces
     * the shown rows instead of adding to them.
     */
    private List<JobAllListItemList> jobAllListItemLists = new ArrayList<>();

    @BindView(R.id.search_txt)
    EditText mSearchTxt;

    @BindView(R.id.delete)
    ImageView mDelete;

    @BindView(R.id.show_all)
    TextView showAll;
    @BindView(R.id.show_zhiwei)
    TextView showZhiwei;
    @BindView(R.id.show_money_fanwei)
    TextView showMoneyFanwei;
    @BindView(R.id.show_more)
    TextView showMore;


    /**
     * Anchor below which both filter popups drop down.
     */
    @BindView(R.id.targetView)
    View mLineView;

    /**
     * Passed to both popups when they are created.
     */
    @BindView(R.id.rl_filter)
    LinearLayout mRlFilter; //阴影View

    //更多互斥popuwindow
    private SHPopuwindow mPopuwindow;

    //行业
    private ArrayList<DictType> selectHangyeList = new ArrayList<>();

    //职位
    private ArrayList<DictType> selectZhiweiList = new ArrayList<>();

    /**
     * Scratch bundle that starts as the launch extras: each picker case replaces it with a fresh
     * bundle for the outgoing intent, and the result callbacks replace it again with the returned
     * extras.
     */
    private Bundle bundle;

    //薪资范围
    private SHPopuwindowMoney shPopuwindowMoney;

    @BindView(R.id.m_address)
    TextView mAddress;

    /**
     * Chosen cities, whose ids become the address filter; the city picker's result list replaces
     * it whole.
     */
    private ArrayList<SelectCity> mSelectCity = new ArrayList<>();

    /**
     * The salary popup sets both bounds to -1 when either field is left blank; getDataByRefresh
     * passes the pair to the helper unchanged.
     */
    private long minSalary = -1;
    private long maxSalary = -1;

    /**
     * Flat list of header and item rows built by getSysDic and handed to the more-filters popup
     * when it is first created. It is the same list object that getSysDic appends to.
     */
    private List<ApplyModel1> mFilterData = new ArrayList<>();

    /**
     * These four lists are replaced by the server's lists when the dictionary reply arrives.
     */
    private List<HouseholdType> work_nature_list = new ArrayList<>();//工作性质
    private List<HouseholdType> education_list = new ArrayList<>();//学历要求
    private List<HouseholdType> working_lives_list = new ArrayList<>();//工作经验
    private List<HouseholdType> unit_nature_list = new ArrayList<>();//单位类型
    /**
     * Current choices from the more-filters popup, overwritten together on each confirm and sent
     * to the helper on the next search.
     */
    public List<String> workingLifeList = new ArrayList<>();
    public List<String> degreeList = new ArrayList<>();
    public String unitNature = "";
    public String nature = "";

    /**
     * Scratch reference reused while building mFilterData; only the entries added to that list
     * matter.
     */
    private ApplyModel1 applyModel;

    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_job_search1);
    }

    @Override
    protected void initData() {

        bundle = getIntent().getExtras();

        // Sets up the debounced search on typing and the immediate search on the keyboard action
        // before the first load starts.
        __addEdittextWatcher();
        mSearchTxt.setOnEditorActionListener(this);

        // The first load runs with all filter fields at their defaults.
        getDataByRefresh(true);

        // The dictionary request runs alongside the list load, and its reply only affects the
        // more-filters popup.
        getSysDic();

    }

    @Override
    public void onClick(View v) {

    }



    /**
     * The what code of the debounced search message, and the code that onDestroy removes.
     */
    private final int RC_SEARCH = 1;

    /**
     * Debounce delay in milliseconds, used with sendEmptyMessageDelayed.
     */
    private final int INTERVAL = 800;

    // 输入停止后延时触发搜索
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that created the activity, so
        // __toSearch runs on that thread and can touch views.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RC_SEARCH:
                    __toSearch();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping a queued search stops __toSearch from touching the views of a destroyed
        // activity for up to 800 ms after the user leaves.
        mHandler.removeMessages(RC_SEARCH);
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts either the IME send action or a hardware Enter key event; for any other action
        // it returns false, so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Enter arrives as a DOWN event and then an UP event; the DOWN is consumed without
            // searching, so the search fires only once, on UP.
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            // Empty text only shows a snackbar and starts no search.
            if ((mSearchTxt.getText().toString() == null) || (mSearchTxt.getText().toString().equals(""))) {
                WZPSnackbarUtils.showSnackbar(mRecyclerview,"搜索内容不能为空!");
            } else {
                // mKeyWords keeps the submitted text, while getDataByRefresh reads the title from
                // the box itself.
                mKeyWords = mSearchTxt.getText().toString();
                __toSearch();
                // The keyboard is hidden after the search starts, using the window token of the
                // view that currently has focus.
                InputMethodManager imm = (InputMethodManager) mSearchTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return true;
        }
        return false;
    }

    private void __addEdittextWatcher() {

        mSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon shows only while the box holds text.
                if (s.length() > 0) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending message before posting a new one makes the search fire
                // once, INTERVAL after the last change: edits at 0 ms and 300 ms give one search
                // at 1100 ms.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
            }
        });
    }

    @OnClick({R.id.back_finish, R.id.delete})
    public void processCurrentView(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;

            case R.id.delete:
                // Clearing the text triggers afterTextChanged, so a search with an empty title
                // runs 800 ms later.
                mSearchTxt.setText("");
                break;
        }
    }

    private void __toSearch() {
        // Every filter change and the retry path end here, and each call does a full refresh.
        getDataByRefresh(true);
    }

    private String mKeyWords;

    private void getDataByRefresh(boolean isRefresh) {

        // Shows the list and hides the empty view first, so an earlier empty state does not cover
        // the reload.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is created and bound to the views only once; later calls just update its
        // parameters. Because this activity is passed as its listener, results arrive in sucess,
        // sucessEmpty and failed.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_job_serch, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView,this);
        }

        mRefreshHeader.setRefreshKey("re_job_serch");

        // The title is read from the box at call time, so a debounced search uses the latest text.
        String jobTitle = mSearchTxt.getText().toString();
        ((SHJobSearchHelper) mRefreshHelper).setTittle(jobTitle);


        // Each selection is mapped to its ids; an empty selection gives an empty id list, not
        // null.
        List<String> listHangye = new ArrayList<>();
        if (selectHangyeList.size() > 0) {
            for (int i = 0; i < selectHangyeList.size(); i++) {
                DictType selectHangye = selectHangyeList.get(i);
                String hangYeName = selectHangye.getId();
                listHangye.add(hangYeName);
            }
        }
        ((SHJobSearchHelper) mRefreshHelper).setHangYeID(listHangye);


        List<String> listZhiwei = new ArrayList<>();
        if (selectZhiweiList.size() > 0) {
            for (int i = 0; i < selectZhiweiList.size(); i++) {
                DictType selectZhiwei = selectZhiweiList.get(i);
                String zhiweiName = selectZhiwei.getId();
                listZhiwei.add(zhiweiName);
            }
        }
        ((SHJobSearchHelper) mRefreshHelper).setZhiweiID(listZhiwei);


        // The city ids are built the same way as the industry and position ids above.
        List<String> addressID = new ArrayList<>();

        if (mSelectCity.size() > 0) {
            for (int i = 0; i < mSelectCity.size(); i++) {
                SelectCity selectCity = mSelectCity.get(i);
                String addressName = selectCity.getId();
                addressID.add(addressName);
            }
        }
        ((SHJobSearchHelper) mRefreshHelper).setAddressID(addressID);


        ((SHJobSearchHelper) mRefreshHelper).setMoney(minSalary,maxSalary);

        ((SHJobSearchHelper) mRefreshHelper).setMore(workingLifeList, degreeList, unitNature,nature);

        // Every caller in this class passes true, so each search triggers both helper calls.
        if (isRefresh) {
            mRefreshHelper.setAutoRefresh();

            mRefreshHelper.setAutoLoadMore();
        }
    }



    @Override
    public void sucess(List<JobAllListItemList> t, boolean isLastData, boolean isFirst, Date currentDate) {
        // Clears before adding, so the rows shown are exactly the list t.
        jobAllListItemLists.clear();
        jobAllListItemLists.addAll(t);

        // This must run before the footer text is touched: on the first success it creates the
        // adapter and the footer that sets mLoadMsg, which is null until then.
        setAdapterCourse();

        // When isLastData is true the footer shows the end message; otherwise its text is set but
        // it stays invisible.
        if(isLastData){
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        }else{
            mLoadMsg.setVisibility(View.INVISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int type) {
        // Type 4 always swaps the list for the empty view, even if rows were shown before.
        if (type == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            // Registering this activity makes the empty view's retry call __toSearch through
            // emptyRefresh.
            nodate.setEmptyRefreshListener(this);
        }
        // With no adapter yet (no data ever loaded), any empty result shows the empty view. With
        // an adapter, only type 2 changes the footer, and types other than 4 leave the current
        // rows in place.
        if (shHomeAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        } else {
            if (type == 2) {
                if (mLoadMsg != null) {
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }
            }
        }
    }

    @Override
    public void failed(int code, String error, int type) {
        // A failure only shows the error text; the rows and views stay as they were.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, error);
    }

    @Override
    public void emptyRefresh() {
        __toSearch();
    }

    /**
     * 适配器
     */
    public void setAdapterCourse() {
        // The layout manager, adapter, click listener and footer are set up once, on the first
        // result; later results only hand over the data and redraw.
        if (this.shHomeAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            this.shHomeAdapter = new SHHomeAdapter(this, this, jobAllListItemLists, R.layout.item_home_zhiwei);

            mRecyclerview.setAdapter(shHomeAdapter);
            shHomeAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // Position i indexes jobAllListItemLists directly. When getPT's value equals
                    // the fixed string, the detail screen from the enterprise package opens;
                    // otherwise this package's detail screen opens. Both receive the job's id
                    // under the key Id.
                    if (mSp.getPT(SHJobSearchActivity.this).equals("企业")){
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("Id",jobAllListItemLists.get(i).getId());
                        enterActivity(bundle1, SHJobDetaileQYActivity.class);
                    }else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("Id",jobAllListItemLists.get(i).getId());
                        enterActivity(bundle1, SHJobDetaileActivity.class);
                    }
                }
            });

            //添加底部加载提示
            __addRefreshBottom();
        } else {
            // Passes the same list object again, and a full notify redraws every row.
            shHomeAdapter.setData(jobAllListItemLists);
            shHomeAdapter.notifyDataSetChanged();
        }
    }


    private void __addRefreshBottom() {
        //找到footer的布局，并查找需要修改的组件内容
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        // The footer is inflated with the recycler as its parent but not attached, so
        // addFooterView does the attaching. The mLoadMsg found in it is read by sucess and
        // sucessEmpty.
        mRecyclerview.addFooterView(mFootView);

        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }


    @OnClick({R.id.show_all, R.id.show_zhiwei, R.id.show_money_fanwei, R.id.show_more,R.id.m_address})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.m_address:
                // Each picker gets nodataKey true plus the current selection when one exists, or
                // only nodataKey false, so it can show earlier choices.
                intent1 = new Intent(this, SHSearchSelectCityActivity.class);
                bundle = new Bundle();
                if (mSelectCity.size() > 0) {
                    bundle.putBoolean("nodataKey", true);
                    bundle.putParcelableArrayList("mSelectCity", mSelectCity);
                } else {
                    bundle.putBoolean("nodataKey", false);
                }
                intent1.putExtras(bundle);
                WZPResultBack mResultBack3 = new WZPResultBack(this);
                mResultBack3.startForResult(intent1, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // A cancelled picker changes nothing; only RESULT_OK replaces the
                        // selection.
                        if (resultCode == RESULT_OK) {
                            mSelectCity = data.getParcelableArrayListExtra("resultBack");
                            if (mSelectCity.size() > 0) {

                                // The label shows the city's name for one city, a fixed text for
                                // several, and a default text for an empty result; a search runs
                                // in every case.
                                if (mSelectCity.size() == 1) {
                                    mAddress.setText(mSelectCity.get(0).getName());
                                } else {
                                    mAddress.setText("多个地点");
                                }

                                __toSearch();

                            } else {
                                mSelectCity.clear();
                                __toSearch();
                                mAddress.setText("胡家庙");
                            }
                        }
                    }
                });
                break;
            case R.id.show_all:
                intent1 = new Intent(this, SHAllIndustryActivity.class);
                bundle = new Bundle();
                if (selectHangyeList.size() > 0) {
                    bundle.putBoolean("nodataKey", true);
                    bundle.putParcelableArrayList("selectHangyeList", selectHangyeList);
                } else {
                    bundle.putBoolean("nodataKey", false);
                }
                intent1.putExtras(bundle);
                WZPResultBack mResultBack = new WZPResultBack(this);
                mResultBack.startForResult(intent1, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            // The returned extras replace bundle; if there are no extras, nothing
                            // changes and no search runs.
                            bundle = data.getExtras();
                            if (bundle != null) {
                                selectHangyeList = bundle.getParcelableArrayList("selectHangyeList");
                                // Both branches search; an empty result removes the industry
                                // filter.
                                if (selectHangyeList.size() > 0) {
                                    __toSearch();
                                } else {
                                    selectHangyeList.clear();
                                    __toSearch();
                                }
                            }
                        }
                    }
                });
                break;


            case R.id.show_zhiwei:
                intent1 = new Intent(this, SHPositionCategoryActivity2.class);
                bundle = new Bundle();
                if (selectZhiweiList.size() > 0) {
                    bundle.putBoolean("nodataKey", true);
                    bundle.putParcelableArrayList("selectZhiweiList", selectZhiweiList);
                } else {
                    bundle.putBoolean("nodataKey", false);
                }
                intent1.putExtras(bundle);
                WZPResultBack mResultBack1 = new WZPResultBack(this);
                mResultBack1.startForResult(intent1, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            bundle = data.getExtras();
                            if (bundle != null) {
                                // Works the same way as the industry picker: the returned list
                                // replaces the selection, and a search follows either way.
                                selectZhiweiList = bundle.getParcelableArrayList("selectZhiweiList");
                                if (selectZhiweiList.size() > 0) {
                                    __toSearch();
                                } else {
                                    selectZhiweiList.clear();
                                    __toSearch();
                                }

                            }
                        }
                    }
                });
                break;


            case R.id.show_money_fanwei:
                // The popup is created once and reused on later openings.
                if (shPopuwindowMoney == null) {
                    shPopuwindowMoney = new SHPopuwindowMoney(this,mRlFilter,this);
                }
                // The gravity overload of showAsDropDown exists from API 19 on; older devices
                // place the popup with showAtLocation.
                if (Build.VERSION.SDK_INT >= 19) {
                    shPopuwindowMoney.showAsDropDown(mLineView, 0, 0, Gravity.CENTER_HORIZONTAL);
                } else {
                    shPopuwindowMoney.showAtLocation(mLineView, Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                // The listener is assigned again each time the popup opens.
                shPopuwindowMoney.setOnMoneySelectListener(new SHPopuwindowMoney.MoneySelectListener() {
                    @Override
                    public void checked(String mMoneyXiao,String mMoneyDa) {
                        // If either bound is blank, both become -1. Otherwise both strings must
                        // parse as longs, because Long.parseLong throws NumberFormatException for
                        // other text. Example: 3000 and 5000 become minSalary 3000 and maxSalary
                        // 5000.
                        if (mMoneyXiao.equals("")||mMoneyDa.equals("")){
                            minSalary = -1;
                            maxSalary = -1;
                        } else {
                            minSalary = Long.parseLong(mMoneyXiao);
                            maxSalary = Long.parseLong(mMoneyDa);
                        }

                        __toSearch();
                    }
                });
                break;
            case R.id.show_more:
                if (mPopuwindow == null) {
                    // mFilterData is handed over only when the popup is first created; if the
                    // dictionary reply has not arrived by then, the list is still empty at that
                    // moment.
                    mPopuwindow = new SHPopuwindow(this,mRlFilter,this, mFilterData);
                }
                if (Build.VERSION.SDK_INT >= 19) {
                    mPopuwindow.showAsDropDown(mLineView, 0, 0, Gravity.CENTER_HORIZONTAL);
                } else {
                    mPopuwindow.showAtLocation(mLineView, Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                mPopuwindow.setOnFilterSelectListener(new SHPopuwindow.FilterSelectListener() {
                    @Override
                    public void checked(List<String> workingList, List<String> degree, String unitNat, String nat) {

                        // The popup's lists are stored by reference and read on the next
                        // getDataByRefresh.
                        workingLifeList = workingList;
                        degreeList = degree;
                        unitNature = unitNat;
                        nature = nat;

                        __toSearch();
                    }
                });
                break;

        }
    }

    public void getSysDic() {
        // A single request asks for four dictionaries by node key under keyList, and the reply
        // holds one list for each key.
        HashMap<String, Object> map = new HashMap<>();
        List<NodeKey> list = new ArrayList<>();
        NodeKey nodeKey = new NodeKey();
        nodeKey.setNodeKey(Dict.work_nature);
        list.add(nodeKey);

        nodeKey = new NodeKey();
        nodeKey.setNodeKey(Dict.working_lives);
        list.add(nodeKey);

        nodeKey = new NodeKey();
        nodeKey.setNodeKey(Dict.education_requirement);
        list.add(nodeKey);

        nodeKey = new NodeKey();
        nodeKey.setNodeKey(Dict.unit_nature);
        list.add(nodeKey);


        map.put("keyList", list);
        mNetworkService.sysDic("getDicListByNodeKeyList", map, SHAllDictResponse.class, false,
                new SHNetworkService.NetworkServiceListener<SHAllDictResponse>() {

                    @Override
                    public void success(Response<SHAllDictResponse> response, SHAllDictResponse baseEntity) {
                        // Filter data is built only when the result is 0000; any other result
                        // shows the server's message if it is not empty.
                        if (baseEntity.getResult().equals("0000")) {
                            SHAllDictResponse.DictList data = baseEntity.getData();
                            if (data != null) {
                                DictListData data1 = data.getData();
                                if (data1 != null) {
                                    work_nature_list = data1.getWork_nature();
                                    education_list = data1.getEducation_requirement();
                                    working_lives_list = data1.getWorking_lives();
                                    unit_nature_list = data1.getUnit_nature();

                                    // Each non-empty group adds one TypeOne header and then one
                                    // TypeTwo row per item, whose filter id is the item value and
                                    // whose parent is the header text. For example, two
                                    // working-life items add three entries. Groups are added in
                                    // this order: working life, education, unit type, work nature.
                                    // Entries are appended, not replaced, and initData is the only
                                    // caller here, so each group appears once.
                                    if (working_lives_list.size() > 0) {
                                        applyModel = new ApplyModel1(ApplyModel1.Type.TypeOne);
                                        applyModel.setName("工作年限 (多选)");
                                        mFilterData.add(applyModel);
                                        for (int i = 0; i < working_lives_list.size(); i++) {
                                            applyModel = new ApplyModel1(ApplyModel1.Type.TypeTwo);
                                            applyModel.setName(working_lives_list.get(i).getItemName());
                                            applyModel.setFilterId(working_lives_list.get(i).getItemValue());
                                            applyModel.setFilterParent("工作年限 (多选)");
                                            mFilterData.add(applyModel);
                                        }
                                    }

                                    if (education_list.size() > 0) {
                                        applyModel = new ApplyModel1(ApplyModel1.Type.TypeOne);
                                        applyModel.setName("学历要求 (多选)");
                                        mFilterData.add(applyModel);
                                        for (int i = 0; i < education_list.size(); i++) {
                                            applyModel = new ApplyModel1(ApplyModel1.Type.TypeTwo);
                                            applyModel.setName(education_list.get(i).getItemName());
                                            applyModel.setFilterId(education_list.get(i).getItemValue());
                                            applyModel.setFilterParent("学历要求 (多选)");
                                            mFilterData.add(applyModel);
                                        }
                                    }
                                    if (unit_nature_list.size() > 0) {
                                        applyModel = new ApplyModel1(ApplyModel1.Type.TypeOne);
                                        applyModel.setName("单位类型");
                                        mFilterData.add(applyModel);
                                        for (int i = 0; i < unit_nature_list.size(); i++) {
                                            applyModel = new ApplyModel1(ApplyModel1.Type.TypeTwo);
                                            applyModel.setName(unit_nature_list.get(i).getItemName());
                                            applyModel.setFilterId(unit_nature_list.get(i).getItemValue());
                                            applyModel.setFilterParent("单位类型");
                                            mFilterData.add(applyModel);
                                        }
                                    }
                                    if (work_nature_list.size() > 0) {
                                        applyModel = new ApplyModel1(ApplyModel1.Type.TypeOne);
                                        applyModel.setName("工作性质");
                                        mFilterData.add(applyModel);
                                        for (int i = 0; i < work_nature_list.size(); i++) {
                                            applyModel = new ApplyModel1(ApplyModel1.Type.TypeTwo);
                                            applyModel.setName(work_nature_list.get(i).getItemName());
                                            applyModel.setFilterId(work_nature_list.get(i).getItemValue());
                                            applyModel.setFilterParent("工作性质");
                                            mFilterData.add(applyModel);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Server messages and transport failures both appear in a snackbar
                            // anchored on the delete icon.
                            String msg = baseEntity.getMsg();
                            if (msg != null && !msg.equals(""))
                                WZPSnackbarUtils.showSnackbar(mDelete, msg);
                        }
                    }

                    @Override
                    public void falied(Response<SHAllDictResponse> response, SHOperationCode code) {
                        // A failure leaves mFilterData unchanged, so the more-filters popup shows
                        // whatever the list already holds.
                        String reason = code.getReason();
                        if (reason != null && !reason.equals(""))
                            WZPSnackbarUtils.showSnackbar(mDelete, reason);
                    }
                });
    }


}
