/*
 * Lists the enterprise's job postings in seven status tabs built from a fixed table. Each tab is a
 * work-list page given its status id under "recStatus". The tab strip and the ViewPager are linked
 * both ways. Selecting a page tells that page's fragment to refresh. Each resume re-queries the
 * authentication status to show or hide the release button. Release opens the job editor for a
 * result and, on return, jumps to the tab matching the button the user finished with.
 */
package com.calrodex.enterprise.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.calrodex.enterprise.work.SHQYJobSearchActivity;
import com.calrodex.enterprise.work.SHReleaseJobActivity;
import com.calrodex.enterprise.work.fragment.SHWorkListFragment;
import com.calrodex.library.base.SHBasePagerAdapter;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.WZPCategorySelectView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragment;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.SHAuthResponse;
import com.calrodex.zjpt.networkService.module.TypeData;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHQYPostFragment extends SHBaseFragment {
    @BindView(R.id.categry)
    WZPCategorySelectView mCategryView;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.m_release)
    ImageView mRelease;
    View     mView;
    private String status;
    private String enterpriseStatus;
    /**
     * Kept in the same order as data, so page i filters by the id of data entry i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<TypeData> data = new ArrayList<>();
    /**
     * Scratch holder reused for each entry that queryCourseType adds.
     */
    private TypeData            typeData = null;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_post_qy, null);
        return mView;
    }

    @Override
    protected void initData() {
        // Tabs are built once here, while the authentication status is queried again on every
        // resume.
        queryCourseType();

    }

    @Override
    public void onResume() {
        super.onResume();
        getAuthStatus();
    }

    private void queryCourseType() {
        // Positions become tab indexes: 0 "全部" ("-1"), 1 "已上线" ("3"), 2 "未发布" ("0"), 3 "待审核"
        // ("1"), 4 "未通过" ("2"), 5 "已下线" ("4"), 6 "已强制下线" ("5").
        data = new ArrayList<>();
        typeData = new TypeData();
        typeData.setTypeName("全部");
        typeData.setCtypeId("-1");
        data.add(typeData);

        typeData = new TypeData();
        typeData.setTypeName("已上线");
        typeData.setCtypeId("3");
        data.add(typeData);

        typeData = new TypeData();
        typeData.setTypeName("未发布");
        typeData.setCtypeId("0");
        data.add(typeData);

        typeData = new TypeData();
        typeData.setTypeName("待审核");
        typeData.setCtypeId("1");
        data.add(typeData);

        typeData = new TypeData();
        typeData.setTypeName("未通过");
        typeData.setCtypeId("2");
        data.add(typeData);

        typeData = new TypeData();
        typeData.setTypeName("已下线");
        typeData.setCtypeId("4");
        data.add(typeData);

        typeData = new TypeData();
        typeData.setTypeName("已强制下线");
        typeData.setCtypeId("5");
        data.add(typeData);



        if (data.size() > 0) {
            setTableCourseType();
            setTopSelect();
        }
    }

    /**
     * initFragment has to fill mFragmentList before the adapter is built from it.
     */
    public void setTableCourseType() {
        initFragment();
        FragmentManager fm = getChildFragmentManager();
        SHBasePagerAdapter adapter = new SHBasePagerAdapter(fm, mFragmentList);
        mViewPager.setAdapter(adapter);
        // Keeps the tab strip on the same position and reloads the newly shown list. For example,
        // swiping to page 3 highlights tab 3 and calls refresh(3).
        adapter.setPagerChangeListener(mViewPager, new SHBasePagerAdapter.BasePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {
                mCategryView.setCurrentItem(position);

                // The cast holds because initFragment only ever adds SHWorkListFragment instances.
                SHWorkListFragment workListFragment= (SHWorkListFragment) mFragmentList.get(position);
                workListFragment.refresh(position);

            }
        });
    }

    /**
     * Appends one page per entry without clearing the list first, so each extra call would add
     * duplicate pages.
     */
    private void initFragment() {
        for (int i = 0; i < data.size(); i++) {
            SHWorkListFragment sf = new SHWorkListFragment();
            Bundle bundle = new Bundle();
            // For example, position 1 gets recStatus "3" and position 0 gets "-1".
            bundle.putString("recStatus", data.get(i).getCtypeId());
            sf.setPararms(bundle);
            mFragmentList.add(sf);
        }
    }

    private void setTopSelect() {
        // Three colour resources configure the tab strip's selected, normal and third colour
        // slots, in that order.
        mCategryView.setSelectViewColor(R.color.color_39aaf2, R.color.color_4c4c4c, R.color.colorWhite);
        mCategryView.setText(16);
        mCategryView.setTabContentListener(new WZPCategorySelectView.TabContentListener() {

            @Override
            public String tabContent(int position) {
                // Each tab label is the type name at the same position in data.
                return data.get(position).getTypeName();
            }

            @Override
            public void clickPosition(int position) {

            }
        });
        // Binds the strip to the pager so that a tap on a tab moves the pager.
        mCategryView.setViewPager(mViewPager);
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    @OnClick({R.id.m_release})
    public void onViewClicked11() {
        Bundle bundle=new Bundle();
        bundle.putString("type", "发布");
        Intent intent=new Intent(mActivity, SHReleaseJobActivity.class);
        intent.putExtras(bundle);
        // Starts the editor with the "type" extra set to "发布" and receives its result in the
        // callback below.
        WZPResultBack mResultBack=new WZPResultBack(mActivity);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // A cancelled or non-OK return leaves the current tab as it is.
                if(resultCode==Activity.RESULT_OK){
                    // A "btnType" of "保存" moves to index 2 ("未发布", status "0"). Any other value
                    // moves to index 3 ("待审核", status "1"). In both cases that list is refreshed.
                    if(data.getStringExtra("btnType").equals("保存")){
                        //保存
                        mCategryView.setCurrentItem(2);
                        SHWorkListFragment workListFragment= (SHWorkListFragment) mFragmentList.get(2);
                        workListFragment.refresh(2);

                    }else{
                        //发布
                        mCategryView.setCurrentItem(3);
                        SHWorkListFragment workListFragment= (SHWorkListFragment) mFragmentList.get(3);
                        workListFragment.refresh(3);
                    }
                }

            }
        });
    }

    /**
     * The top-right image opens the job search screen.
     */
    @OnClick(R.id.right_lift_img)
    public void onViewClicked22() {
        enterActivity(null,SHQYJobSearchActivity.class);
    }


    public void getAuthStatus() {
        HashMap<String, Object> map = new HashMap<>();

        mNetworkService.getAuthStatus("getAuthStatus", map, SHAuthResponse.class, false, new SHNetworkService.NetworkServiceListener<SHAuthResponse>() {
            @Override
            public void success(Response<SHAuthResponse> response, SHAuthResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    SHAuthResponse.AuthData authData = shResponse.getData();
                    if (authData != null) {
                        enterpriseStatus = authData.getEnterpriseStatus();
                        // The release button is visible only when the status equals "1000". Any
                        // other value hides it, so a change in status is reflected on the next
                        // resume.
                        if(enterpriseStatus.equals("1000")){
                            mRelease.setVisibility(View.VISIBLE);
                        }else{
                            mRelease.setVisibility(View.GONE);
                        }
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                    // Errors are anchored on the pager, since this fragment has no name view.
                    WZPSnackbarUtils.showSnackbar(mViewPager,msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHAuthResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                WZPSnackbarUtils.showSnackbar(mViewPager,msg);
                }
            }
        });
    }
}
