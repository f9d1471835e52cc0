/*
 * Shows a two-pane industry picker and returns the chosen entry to the caller. initData reads the
 * launching Intent, then fetches the industry category dictionary through mNetworkService. On
 * success, grade "1" entries are sorted by their numeric sn, fill the left list, and the first one
 * is preselected. The right list holds the entries whose pcode equals the coding of the selected
 * left entry and is rebuilt on each left tap. Tapping a right entry stores it in the DictType
 * field, and the "提交" title-bar text puts that entry into the launching Intent as the OK result
 * and finishes.
 */
package com.calrodex.enterprise.work;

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

public class SHQYAllIndustryActivity extends SHBaseActivity {

    @BindView(R.id.m_lift)
    WZPWrapRecyclerView mLift;
    @BindView(R.id.m_right)
    WZPWrapRecyclerView mRight;

    /**
     * Intent that launched this screen, reused as the result Intent, so extras the caller sent go
     * back together with the selection.
     */
    private Intent intent;
    private Bundle bundle;

    /**
     * Full dictionary as last received from the server; getHangyeALLRight scans it for the
     * children of a left entry.
     */
    private List<DictType> hangyeALL = new ArrayList<DictType>();
    /**
     * Top-level (grade "1") entries sorted by sn, backing the left list; setLiftList appends to it
     * rather than replacing it.
     */
    private List<DictType> hangyeALLLift = new ArrayList<DictType>();
    /**
     * Entries shown on the right for the current left selection; it is replaced by a freshly built
     * list on each left tap.
     */
    private List<DictType> hangyeALLRight = new ArrayList<DictType>();

    private SHHangYeListAdapter shHangYeListAdapter;

    private SHHangYeRightAdapter shHangYeRightAdapter;

    /**
     * Right-pane entry last tapped, which is what submit sends back; it stays null until a right
     * entry is tapped and is not reset when the left selection changes.
     */
    private DictType DictType;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"全部行业", "提交"});
        setContentView(R.layout.activity_qy_all_hangye);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // The request is started only after intent is read, so the submit handler always has an
        // Intent to reuse.
        getHangyeLeiBie();
    }

    /**
     * 行业类别字典
     */
    public void getHangyeLeiBie() {
        mNetworkService.joindustrycategory("list", null, SHLeibieDictResponse.class, false,
                new SHNetworkService.NetworkServiceListener<SHLeibieDictResponse>() {
                    @Override
                    public void success(Response<SHLeibieDictResponse> response, SHLeibieDictResponse shResponse) {
                        // Result "0000" marks success; any other code shows the server's message
                        // in a snackbar on the left list, but only when that message is non-null
                        // and non-empty.
                        if (shResponse.getResult().equals("0000")) {
                            SHLeibieDictResponse.DictList list = shResponse.getData();
                            // A null data block or an empty list leaves both panes empty and shows
                            // no message.
                            if (list != null) {
                                hangyeALL = list.getData();
                                if (hangyeALL.size() > 0) {
                                    setLiftList(hangyeALL);
                                }
                            }
                        } else {
                            String message = shResponse.getMsg();
                            if (message != null && !message.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mLift, message);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHLeibieDictResponse> response, SHOperationCode operationCode) {
                        // A failed request shows the reason from SHOperationCode under the same
                        // non-empty rule.
                        String message = operationCode.getReason();
                        if (message != null && !message.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mLift, message);
                        }
                    }
                });

    }

    /**
     * Keeps only entries whose grade is "1", sorts them ascending by sn parsed as an int, and
     * hands them to getAdapterlift; nothing is shown if no entry qualifies.
     */
    public void setLiftList(List<DictType> hangyeALL) {
        for (int i = 0; i < hangyeALL.size(); i++) {
            if (hangyeALL.get(i).getGrade().equals("1")) {
                hangyeALLLift.add(hangyeALL.get(i));
            }
        }
        if (hangyeALLLift.size() > 0) {

            Collections.sort(hangyeALLLift, new Comparator<DictType>() {

                @Override
                public int compare(DictType o1, DictType o2) {
                    // sn must be a decimal integer string, or parseInt throws
                    // NumberFormatException; comparing numbers puts "2" before "10" (2 < 10
                    // returns -1), whereas string order would put "10" first.
                    int s1 = Integer.parseInt(o1.getSn());
                    int s2 = Integer.parseInt(o2.getSn());
                    if (s1 > s2) {
                        return 1;
                    } else if (s1 == s2) {
                        return 0;
                    }
                    return -1;
                }
            });
            getAdapterlift(hangyeALLLift);
        }

    }
    /**
     * Clears the left-pane flag on every entry so that, after the caller flags the tapped one,
     * only that entry is flagged.
     */
    public void setLiftFalse(List<DictType> hangyeALL) {
        for (int i = 0; i < hangyeALL.size(); i++) {
            hangyeALL.get(i).setMisLiftOnick(false);
        }

    }
    /**
     * Clears the right-pane flag on every entry before a newly tapped right entry is flagged.
     */
    public void setRightFalse(List<DictType> hangyeALL) {
        for (int i = 0; i < hangyeALL.size(); i++) {
            hangyeALL.get(i).setMisOnick(false);
        }
    }

    /**
     * Returns a new list of every hangyeALL entry whose pcode equals coding, in dictionary order;
     * for example, coding "A" collects the entries with pcode "A". coding must not be null, and
     * entries with a null pcode never match because coding.equals(null) is false.
     */
    public List<DictType> getHangyeALLRight(String coding){
        String pcode;
        List<DictType> hangyeALLRight = new ArrayList<DictType>();
        for (int i = 0; i < hangyeALL.size(); i++) {
          pcode =  hangyeALL.get(i).getPcode();
          if(pcode != null){
              if(!pcode.equals("")){

              }
          }
          if(coding.equals(pcode)){
              hangyeALLRight.add(hangyeALL.get(i));
          }
        }
        return hangyeALLRight;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Builds the left pane and preselects its first entry, filling the right pane with that
     * entry's children; the click listener repeats the same steps for the tapped position.
     */
    public void getAdapterlift(final List<DictType> hangyeALLLift){
        if (hangyeALLLift.size() > 0) {
            mLift.setLayoutManager(new LinearLayoutManager(SHQYAllIndustryActivity.this));
            shHangYeListAdapter = new SHHangYeListAdapter(SHQYAllIndustryActivity.this, hangyeALLLift,
                    R.layout.item_lift);
            mLift.setAdapter(shHangYeListAdapter);
            hangyeALLLift.get(0).setMisLiftOnick(true);
            hangyeALLRight.clear();
            hangyeALLRight = getHangyeALLRight(hangyeALLLift.get(0).getCoding());
            if (hangyeALLRight.size() > 0){
                getAdapterRight(hangyeALLRight);
            }
            shHangYeListAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Flags are reset before the tapped item is flagged. The list last handed to
                    // the right adapter is emptied and the adapter notified before the new
                    // children are looked up. A new right adapter is built only when the tapped
                    // entry has children.
                    setLiftFalse(hangyeALLLift);
                    hangyeALLLift.get(position).setMisLiftOnick(true);
                    shHangYeListAdapter.notifyDataSetChanged();
                    hangyeALLRight.clear();
                    if (shHangYeRightAdapter != null) {
                        shHangYeRightAdapter.notifyDataSetChanged();
                    }
                    hangyeALLRight = getHangyeALLRight(hangyeALLLift.get(position).getCoding());
                    if (hangyeALLRight.size() > 0) {
                        getAdapterRight(hangyeALLRight);
                    }
                }
            });
        }
    }
    /**
     * Each call builds a fresh adapter over the given list, replacing any earlier one. A right tap
     * flags that entry alone, records it as the selection and refreshes the pane.
     */
    public void getAdapterRight(final List<DictType> hangyeALLRight){
        mRight.setLayoutManager(new LinearLayoutManager(SHQYAllIndustryActivity.this));
        shHangYeRightAdapter = new SHHangYeRightAdapter(SHQYAllIndustryActivity.this, hangyeALLRight,
                R.layout.item_right);
        mRight.setAdapter(shHangYeRightAdapter);
        shHangYeRightAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setRightFalse(hangyeALLRight);
                hangyeALLRight.get(position).setMisOnick(true);
                DictType = hangyeALLRight.get(position);
                shHangYeRightAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void processRightTextViewClick(TextView rightTextView) {
        // Only the "提交" text produces a result; the selected entry goes under the key
        // "selectHangyeList", and -1 is Activity.RESULT_OK.
        if (rightTextView.getText().toString().equals("提交")) {
            // A new Bundle replaces the one read in initData; putExtras merges its key into the
            // Intent's existing extras.
            bundle = new Bundle();
            bundle.putParcelable("selectHangyeList", DictType);
            intent.putExtras(bundle);
            setResult(-1, intent);
            this.finish();
        }
    }
}
