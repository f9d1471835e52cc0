/*
 * Shows a searchable, filterable list of job postings. The title text, a salary range, a date
 * range and four extra filters (working life, degree, status, nature) are kept in fields and
 * copied into a list refresh helper each time getDataByRefresh runs. Typing starts a search after
 * an 800 ms pause, while Enter or Send starts one at once. The filter popups start one when a
 * choice is made. Results come back through sucess, sucessEmpty and failed, which fill one shared
 * list and swap between the list and an empty view. getSysDic builds the extra-filter options:
 * first a fixed status group, then groups loaded from a dictionary request.
 */
package com.calrodex.enterprise.work;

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
import com.calrodex.enterprise.work.adapter.SHWorkListAdapter;
import com.calrodex.enterprise.work.view.SHPopuwindowMore;
import com.calrodex.enterprise.work.view.SHPopuwindowTime;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.common.refresh.SHWorkListFragmentHelper;
import com.calrodex.zjpt.common.refresh.common.SHRefreshFactory;
import com.calrodex.zjpt.home.view.SHPopuwindowMoney;
import com.calrodex.zjpt.main.Utils.Dict;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.ApplyModel1;
import com.calrodex.zjpt.networkService.module.DictListData;
import com.calrodex.zjpt.networkService.module.HouseholdType;
import com.calrodex.zjpt.networkService.module.NodeKey;
import com.calrodex.zjpt.networkService.module.SHAllDictResponse;
import com.calrodex.zjpt.networkService.module.SelectJobList;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

//职位搜索
public class SHQYJobSearchActivity extends SHBaseActivity implements TextView.OnEditorActionListener, WZPRefreshResponseListener<List<SelectJobList>>, SHEmptyView.EmptyRefreshListener {
    /**
     * The clear button, shown only while the search box holds at least one character.
     */
    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.search_txt)
    EditText mSearchTxt;
    @BindView(R.id.targetView)
    View mLineView;//筛选栏分隔线
    @BindView(R.id.rl_filter)
    LinearLayout mRlFilter;//筛选栏

    //刷新，
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;
    /**
     * Text view in the list footer. It stays null until setAdapterCourse first builds the adapter
     * and __addRefreshBottom inflates the footer.
     */
    private TextView mLoadMsg;

    //适配器
    private SHWorkListAdapter shWorkListAdapter;
    /**
     * Backing list for the adapter. sucess replaces its whole contents with each result, and item
     * clicks read rows from it by position.
     */
    private List<SelectJobList> jobAllListItemLists = new ArrayList<>();
    //时间选择器并传递时间参数
    private SHPopuwindowTime shPopuwindowTime;

    /**
     * Set from the box when Enter or Send is pressed. The request itself reads the text field
     * directly in getDataByRefresh.
     */
    private String mKeyWords;

    /**
     * -1 marks no salary bound. The money popup sets both bounds together or resets both to -1,
     * and the pair goes to the helper's setMoney on every search.
     */
    private long minSalary = -1;
    private long maxSalary = -1;
    //日期
    private String startTime = "";
    private String endTime = "";


    @BindView(R.id.nodate)
    SHEmptyView nodate;
    private Intent intent;
    private Bundle bundle;

    /**
     * Rows for the extra-filter popup. A TypeOne entry is a group heading, and the TypeTwo entries
     * after it are its options. Each option has the heading name as filterParent and its value as
     * filterId.
     */
    private List<ApplyModel1> mFilterData = new ArrayList<>();
    private ApplyModel1 applyModel1;
    private SHPopuwindowMore mPopuwindow;

    private List<HouseholdType> work_nature_list = new ArrayList<>();
    private List<HouseholdType> education_list = new ArrayList<>();
    private List<HouseholdType> working_lives_list = new ArrayList<>();
    private SHPopuwindowMoney shPopuwindowMoney;//薪资

    //工作年限
    private String workingLife = "";
    //学历
    private String degree = "";
    //工作状态
    private String status="";
    //性质
    private String nature = "";

    /**
     * The what code for the debounced search, posted by the text watcher and handled by mHandler.
     * INTERVAL is that delay in milliseconds.
     */
    private final int RC_SEARCH = 1;
    private final int INTERVAL = 800;

    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_job_search_qy);
    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        // The watcher is attached before the first load. That first getDataByRefresh creates the
        // refresh helper that every later search reuses, and getSysDic then starts filling the
        // filter options.
        __addEdittextWatcher();
        mSearchTxt.setOnEditorActionListener(this);
        getDataByRefresh(true);
        getSysDic();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles Send, or any key event carrying Enter. Returning false for other actions leaves them
     * to the default editor handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // 回车键 或 发送键
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // 只在按键抬起时处理
            if (event != null && KeyEvent.ACTION_UP != event.getAction()) return true;
            // An empty box shows a snackbar and does not search. Other text searches at once, and
            // a debounced search from the last keystroke may still be pending and will run as
            // well.
            if (mSearchTxt.getText().toString() == null || mSearchTxt.getText().toString().equals(""))
            {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "搜索内容不能为空!");
            }else {
                mKeyWords = mSearchTxt.getText().toString();
                __toSearch();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) mSearchTxt.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // True marks the action as handled, so the text field does nothing more with it.
            return true;
        }
        return false;
    }

    /**
     * Keeps the clear button in step with the text and debounces searches while the user types.
     */
    private void __addEdittextWatcher() {
        mSearchTxt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Length 0 hides the clear button; any other length shows it.
                if (s.length() > 0) {
                    mDelete.setVisibility(View.VISIBLE);

                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search and posts a new one, so only the last edit
                // in a burst searches. Example: edits at 0 ms and 300 ms post for 800 ms, then
                // cancel and repost for 1100 ms, giving one search at 1100 ms.
                if (mHandler.hasMessages(RC_SEARCH)) mHandler.removeMessages(RC_SEARCH);
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
            }
        });

    }


    /**
     * Click handler for the back button and the clear button.
     */
    @OnClick(value = {R.id.back_finish, R.id.delete})
    public void processCurrentView(View view) {
        int vId = view.getId();
        switch (vId) {
            //返回事件,判断退出
            case R.id.back_finish:
                finish();
                break;

            case R.id.delete:
                // Clearing the text fires the watcher, so a search with an empty title follows
                // after the debounce delay.
                mSearchTxt.setText("");
                break;

            default:
                break;
        }
    }

    /**
     * Runs the debounced search on the thread that created the activity when the RC_SEARCH message
     * comes due.
     */
    private Handler mHandler = new Handler() {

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


    /**
     * Every kind of new search comes through here and reloads with refresh turned on.
     */
    private void __toSearch() {
        getDataByRefresh(true);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending debounced search so it cannot run __toSearch on a destroyed activity.
        mHandler.removeMessages(RC_SEARCH);
        super.onDestroy();
    }

    /**
     * Shows the list area, hides the empty view, then hands the current filters to the refresh
     * helper and starts loading.
     */
    private void getDataByRefresh(boolean isRefresh) {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);

        // The helper is created once, on first use, and bound to the swipe layout, list, header,
        // footer and this activity as result listener. Later calls reuse it.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_work_list, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }

        mRefreshHeader.setRefreshKey("re_work_list");

        // Filters are copied into the helper on every call, not only at creation, so each load
        // uses the latest text, salary, dates and extra filters. The casts rely on the factory
        // returning a SHWorkListFragmentHelper for re_work_list.
        String jobTitle = mSearchTxt.getText().toString();
        ((SHWorkListFragmentHelper)mRefreshHelper).setTittle(jobTitle);
        ((SHWorkListFragmentHelper)mRefreshHelper).setMoney(minSalary,maxSalary);
        ((SHWorkListFragmentHelper)mRefreshHelper).setTime(startTime,endTime);
        ((SHWorkListFragmentHelper)mRefreshHelper).setMore(workingLife,degree,status,nature);

        // Every call shown passes true, so each search starts both the pull-down refresh and the
        // load-more.
        if (isRefresh) {
            //开启自动刷新下拉
            mRefreshHelper.setAutoRefresh();
            //开启自动刷新上拉
            mRefreshHelper.setAutoLoadMore();
        }
    }

    /**
     * Result callback from the refresh helper with a non-empty batch.
     */
    @Override
    public void sucess(List<SelectJobList> t, boolean isLastData, boolean isFirst, Date refreshTime) {
        // The list is cleared and refilled from t, so what is shown is exactly the last batch
        // passed in.
        jobAllListItemLists.clear();
        jobAllListItemLists.addAll(t);
        // This must run before mLoadMsg is used: the first call creates the footer that sets
        // mLoadMsg.
        setAdapterCourse();
        // When isLastData is set, the footer shows the load_more_msg text. Otherwise the footer
        // text is hidden.
        if (isLastData) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.INVISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(final int type) {
        if (shWorkListAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            // The empty view's refresh action comes back through emptyRefresh, which runs a new
            // search.
            nodate.setEmptyRefreshListener(this);
        } else if (type != 2) {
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
    public void failed(int code, String msg, int type) {
        // Only the message is shown; the list and empty view keep their current state.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }

    @Override
    public void emptyRefresh() {
        __toSearch();
    }

    /**
     * The first call sets up the layout manager, adapter, item clicks and footer. Later calls only
     * hand the same list to the adapter and redraw.
     */
    public void setAdapterCourse() {
        if (shWorkListAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            shWorkListAdapter = new SHWorkListAdapter(this, jobAllListItemLists, R.layout.item_work_list);
            mRecyclerview.setAdapter(shWorkListAdapter);
            shWorkListAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // Opens the detail screen with the clicked row's Id and status, read from
                    // jobAllListItemLists by position.
                    intent = new Intent(SHQYJobSearchActivity.this, SHQYJobDetaileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", jobAllListItemLists.get(i).getId());
                    bundle.putString("status", jobAllListItemLists.get(i).getStatus());
                    intent.putExtras(bundle);
                    WZPResultBack mResultBack = new WZPResultBack(SHQYJobSearchActivity.this);
                    mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            // RESULT_OK from the detail screen reloads the list with the current
                            // filters. Any other result leaves it as it is.
                            if (resultCode == RESULT_OK) {
                                getDataByRefresh(true);
                            }
                        }
                    });
                }
            });
            // The footer is added once, together with the adapter, so only one footer is ever
            // attached.
            __addRefreshBottom();
        } else {
            shWorkListAdapter.setData(jobAllListItemLists);
            shWorkListAdapter.notifyDataSetChanged();
        }

    }

    private void __addRefreshBottom() {
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);

    }

    /**
     * Opens one of three filter popups below the filter bar's divider. Each popup is created on
     * first use and reused afterwards.
     */
    @OnClick(value = {R.id.show_fbtime, R.id.show_more, R.id.show_money_fanwei})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.show_fbtime:
                if (shPopuwindowTime == null) {
                    shPopuwindowTime = new SHPopuwindowTime(SHQYJobSearchActivity.this, mRlFilter,this);
                }
                // The showAsDropDown overload that takes a gravity exists from API 19. Older
                // devices place the popup with showAtLocation instead.
                if (Build.VERSION.SDK_INT >= 19) {
                    shPopuwindowTime.showAsDropDown(mLineView, 0, 0, Gravity.CENTER_HORIZONTAL);
                } else {
                    shPopuwindowTime.showAtLocation(mLineView, Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                // The listener is set again on every open and replaces the previous one, which has
                // the same effect.
                shPopuwindowTime.setOnTimeSelectListener(new SHPopuwindowTime.TimeSelectListener() {
                    @Override
                    public void checked(String mstartTime, String mEndTime) {
                        // Start and end are kept only as a pair; if either is empty, both are
                        // cleared.
                        if (!mstartTime.equals("") && !mEndTime.equals("")) {
                            startTime = mstartTime;
                            endTime = mEndTime;
                        } else {
                            startTime = "";
                            endTime = "";
                        }
                        __toSearch();

                    }
                });
                break;

            case R.id.show_money_fanwei:
                if (shPopuwindowMoney == null) {
                    shPopuwindowMoney = new SHPopuwindowMoney(SHQYJobSearchActivity.this, mRlFilter,this);
                }
                if (Build.VERSION.SDK_INT >= 19) {
                    shPopuwindowMoney.showAsDropDown(mLineView, 0, 0, Gravity.CENTER_HORIZONTAL);
                } else {
                    shPopuwindowMoney.showAtLocation(mLineView, Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                shPopuwindowMoney.setOnMoneySelectListener(new SHPopuwindowMoney.MoneySelectListener() {
                    @Override
                    public void checked(String mMoneyXiao, String mMoneyDa) {
                        // Both bounds are set only when both strings are non-empty. Example:
                        // "3000" and "5000" give min 3000 and max 5000, while "" and "5000" reset
                        // both to -1.
                        if (!mMoneyXiao.equals("") && !mMoneyDa.equals("")) {
                            minSalary = Long.parseLong(mMoneyXiao);
                            maxSalary = Long.parseLong(mMoneyDa);
                        } else {
                            minSalary = -1;
                            maxSalary = -1;
                        }
                        __toSearch();
                    }
                });
                break;


            case R.id.show_more:

                if (mPopuwindow == null) {
                    mPopuwindow = new SHPopuwindowMore(SHQYJobSearchActivity.this, mRlFilter,this, mFilterData);
                }
                if (Build.VERSION.SDK_INT >= 19) {
                    mPopuwindow.showAsDropDown(mLineView, 0, 0, Gravity.CENTER_HORIZONTAL);
                } else {
                    mPopuwindow.showAtLocation(mLineView, Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                // Stores all four values as given, each empty when not chosen.
                mPopuwindow.setOnFilterSelectListener(new SHPopuwindowMore.FilterSelectListener() {
                    @Override
                    public void checked(String workingList, String deg, String stat,String nat) {
                        workingLife=workingList;
                        degree=deg;
                        status=stat;
                        nature=nat;
                        // When all four are empty, the values are still stored, but no search
                        // starts here. They take effect on the next search.
                        if(workingLife.equals("") && degree.equals("") && status.equals("")&& nature.equals(""))
                        {
                            //全部
                        }else {
                            __toSearch();
                        }
                    }
                });

        }
    }

    //以下开始为获取网络数据
    public void getSysDic() {

        //工作更多筛选条件
        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeOne);
        // The status group is added at once. The dictionary groups below are appended later, when
        // the response arrives. The popup is built with this same mFilterData list.
        applyModel1.setName("职位状态");
        this.mFilterData.add(applyModel1);
        //0 未发布、1：待审核、2：未通过、3：已上线、4：已下线、5：已强制下线
        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("未发布");
        applyModel1.setFilterId("0");
        applyModel1.setFilterParent("职位状态");
        this.mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("待审核");
        applyModel1.setFilterId("1");
        applyModel1.setFilterParent("职位状态");
        this.mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("未通过");
        applyModel1.setFilterId("2");
        applyModel1.setFilterParent("职位状态");
        this.mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("已上线");
        applyModel1.setFilterId("3");
        applyModel1.setFilterParent("职位状态");
        this.mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("已下线");
        applyModel1.setFilterId("4");
        applyModel1.setFilterParent("职位状态");
        this.mFilterData.add(applyModel1);

        applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        applyModel1.setName("已强制下线");
        applyModel1.setFilterId("5");
        applyModel1.setFilterParent("职位状态");
        this.mFilterData.add(applyModel1);

        //获取系统数据：工作性质，学历，工作年限
        HashMap<String, Object> map = new HashMap<>();
        // Asks for three dictionary nodes in one request: work nature, working lives and education
        // requirement.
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

        map.put("keyList", list);
        // The success handler appends groups to mFilterData. Calling this method again would
        // append every group a second time, so it is called once, from initData.
        this.mNetworkService.sysDic("getDicListByNodeKeyList", map, SHAllDictResponse.class, false, new SHNetworkService.NetworkServiceListener<SHAllDictResponse>() {
            @Override
            public void success(Response<SHAllDictResponse> response, SHAllDictResponse shResponse) {
                // Only result code "0000" is handled as data. Any other code shows the response
                // message if it has one.
                if (shResponse.getResult().equals("0000")) {
                    SHAllDictResponse.DictList dictList = shResponse.getData();

                    if (dictList != null) {
                        DictListData dictListData = dictList.getData();
                        if (dictListData != null) {
                            work_nature_list = dictListData.getWork_nature();
                            education_list = dictListData.getEducation_requirement();
                            working_lives_list = dictListData.getWorking_lives();

                            // Each group, with its heading, is added only when its list has
                            // entries. The order is working life, then education, then work
                            // nature, whatever order the keys were requested in.
                            if (working_lives_list.size() > 0) {
                                //工作年限
                                applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeOne);
                                applyModel1.setName("工作年限");
                                mFilterData.add(applyModel1);
                                for (int i = 0; i < working_lives_list.size(); i++) {
                                    applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
                                    applyModel1.setName(working_lives_list.get(i).getItemName());
                                    applyModel1.setFilterId(working_lives_list.get(i).getItemValue());
                                    applyModel1.setFilterParent("工作年限");
                                    mFilterData.add(applyModel1);
                                }

                            }
                            if (education_list.size() > 0) {
                                //学历要求
                                applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeOne);
                                applyModel1.setName("学历要求");
                                mFilterData.add(applyModel1);
                                for (int i = 0; i < education_list.size(); i++) {
                                    applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
                                    applyModel1.setName(education_list.get(i).getItemName());
                                    applyModel1.setFilterId(education_list.get(i).getItemValue());
                                    applyModel1.setFilterParent("学历要求");
                                    mFilterData.add(applyModel1);
                                }
                            }

                            if (work_nature_list.size() > 0) {
                                //要求工作性质
                                applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeOne);
                                applyModel1.setName("工作性质");
                                mFilterData.add(applyModel1);
                                for (int i = 0; i < work_nature_list.size(); i++) {
                                    applyModel1 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
                                    applyModel1.setName(work_nature_list.get(i).getItemName());
                                    applyModel1.setFilterId(work_nature_list.get(i).getItemValue());
                                    applyModel1.setFilterParent("工作性质");
                                    mFilterData.add(applyModel1);
                                }
                            }

                        }
                    }


                } else {
                    // A null or empty message shows nothing.
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mDelete, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHAllDictResponse> response, SHOperationCode code) {
                // On a failed request, the operation code's reason is shown when non-empty, and
                // the filter list keeps only the status group.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mDelete, msg);
                }
            }
        });

    }
//以上为获取网络数据
}
