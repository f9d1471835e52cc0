/*
 * Lets an enterprise user add a new address or edit or delete an existing one, then closes with
 * RESULT_OK once the server accepts the change. initData reads the launch extras, where type "编辑"
 * switches to edit mode: setTextData prefills the form, and the delete row shows unless size is 1.
 * The region picker fills five code fields, province to community. setAddOrUpdateAddress sends
 * those codes with the text inputs and the isDefault toggle. Save and delete both call
 * mNetworkService.joenterpriseaddress with an operation name ("save", "update" or "delete") and
 * treat result "0000" as success.
 */
package com.calrodex.enterprise.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.AddressItem;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.module.SelectCity;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  企业 新增或编辑 地址
 */
public class SHAddAddressActivity extends SHBaseActivity {

    @BindView(R.id.m_address_name)//地点名称
    EditText mAddressName;
    @BindView(R.id.m_address_deatil) //详细地址
    EditText mAddressDeatil;
    @BindView(R.id.m_del_lin) //删除地址
    LinearLayout mDelLin;
    @BindView(R.id.m_gongzuo_quyu)  //工作区域
    TextView mGongzuoQuyu;
    @BindView(R.id.m_is_moren)// 是否默认地址
    ImageView mIsMoren;
    /**
     * Launches the region picker and hands its result to a callback; a new instance is made on
     * each tap of the region field.
     */
    private WZPResultBack mResultBack;
    /**
     * Launch intent, kept so it can be passed back as the result data when a save or delete
     * succeeds.
     */
    private Intent intent;
    private Bundle bundle;

    /**
     * "编辑" selects edit mode here and makes the save send "update" with the item id; any other
     * value, or no extras at all, means add mode.
     */
    private String type;
    /**
     * Region codes sent to the server, separate from the display text in mGongzuoQuyu; they come
     * from the loaded item or from a picker result with exactly five levels.
     */
    private String province, city, zone, street, community; //省 市 区 街道 社区
    /**
     * Ids from the latest picker result in level order; cleared before each refill.
     */
    private List<String> mHjStrList = new ArrayList<>();
    private int isDefault = 0;//是否默认 0：否 1：是
    private AddressItem addressItem = null;
    /**
     * Address count passed by the caller; getInt returns 0 when the extra is absent.
     */
    private int size = 0;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"添加地址", "保存"});
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras, type stays null, so saving behaves as add mode and mDelLin keeps the
        // visibility the layout gives it.
        if (bundle != null) {
            type = bundle.getString("type");
            if ("编辑".equals(type)) {
                mDelLin.setVisibility(View.VISIBLE);
                addressItem = bundle.getParcelable("AddressItem");
                size = bundle.getInt("size");
                // Example: size 1 hides the delete row; size 3 shows it; size 0 skips this block
                // and keeps the VISIBLE set just above.
                if (size > 0) {
                    if (size == 1) {
                        mDelLin.setVisibility(View.GONE);
                    } else {
                        mDelLin.setVisibility(View.VISIBLE);
                    }
                }

                if (addressItem != null) {
                    setTextData(addressItem);
                }
            } else {
                mDelLin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies display names into the views and the codes into the fields, so saving without
     * reopening the picker resends the item's original region; any nonzero isDefault shows the
     * "on" image.
     */
    public void setTextData(AddressItem addressItem) {
        mAddressName.setText(addressItem.getAddressName());
        isDefault = Integer.parseInt(addressItem.getIsDefault());
        if (isDefault==0){
            mIsMoren.setBackgroundResource(R.mipmap.off);
        }else {
            mIsMoren.setBackgroundResource(R.mipmap.on);
        }
        mAddressDeatil.setText(addressItem.getDetailedAddress());
        // Level names are joined with no separator, matching how a picker result is shown in
        // onViewClicked1.
        String quyu=addressItem.getProvinceName()+addressItem.getCityName()+addressItem.getZoneName()+
                addressItem.getStreetName()+addressItem.getCommunityName();
        mGongzuoQuyu.setText(quyu);
        province=addressItem.getProvince();
        city=addressItem.getCity();
        zone=addressItem.getZone();
        street=addressItem.getStreet();
        community=addressItem.getCommunity();
    }

    /**
     * Left empty; this screen's taps arrive through onViewClicked1 and processRightTextViewClick.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // Matches on the title bar's right text, so only the "保存" label triggers a save.
        if (view.getText().toString().equals("保存")) {
            setAddOrUpdateAddress();
        }
    }

    @OnClick({R.id.m_del_address, R.id.m_gongzuo_quyu, R.id.m_is_moren})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.m_del_address:
                // Delete needs a loaded item, which only edit mode provides; otherwise the tap is
                // ignored.
                if (addressItem!=null){
                    setDeleteAddress();
                }
                break;
            case R.id.m_gongzuo_quyu: //工作区域
                mResultBack = new WZPResultBack(this);
                mResultBack.startForResult(SHSelectCityActivity.class, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            ArrayList<SelectCity> briefs = data.getParcelableArrayListExtra("resultBack");
                            StringBuffer stringBuffer = new StringBuffer();
                            mHjStrList.clear();
                            // Joins each level's name for display and collects the ids in the same
                            // order, e.g. five levels named A to E show as "ABCDE".
                            for (SelectCity b : briefs) {
                                stringBuffer.append(b.getName());
                                mHjStrList.add(b.getId());
                            }
                            mGongzuoQuyu.setText(stringBuffer.toString());
                            // Only a five-level pick replaces the codes; a shorter list changes
                            // the shown text but leaves the earlier codes in the fields.
                            if (mHjStrList.size() == 5) {
                                province = mHjStrList.get(0);
                                city = mHjStrList.get(1);
                                zone = mHjStrList.get(2);
                                street = mHjStrList.get(3);
                                community = mHjStrList.get(4);
                            }
                        }
                    }
                });
                break;
            case R.id.m_is_moren://设为默认，0：否，1：是
                // Flips between 0 and 1 and swaps the image; the value is sent unchanged as
                // isDefault.
                if (isDefault==0){
                    isDefault=1;
                    mIsMoren.setBackgroundResource(R.mipmap.on);
                }else {
                    isDefault=0;
                    mIsMoren.setBackgroundResource(R.mipmap.off);
                }
                break;
        }
    }

    /** 新增或修改 地址 */
    public void setAddOrUpdateAddress(){
        // Checks run in order (name, region, detail) and the first empty one stops the save; only
        // an exactly empty string fails, so whitespace passes. Every message is anchored to
        // mAddressName.
        if (mAddressName.getText().toString().equals("")){
            WZPSnackbarUtils.showSnackbar(mAddressName, "地点名称不能为空");
            return;
        }
        if (mGongzuoQuyu.getText().toString().equals("")){
            WZPSnackbarUtils.showSnackbar(mAddressName, "工作区域不能为空");
            return;
        }
        if (mAddressDeatil.getText().toString().equals("")){
            WZPSnackbarUtils.showSnackbar(mAddressName, "详细地址不能为空");
            return;
        }
        // Add mode posts to "save"; edit mode switches to "update" and adds the item id below.
        String url="save";
        HashMap<String, Object> map = new HashMap<>();
        map.put("province",province);
        map.put("city",city);
        map.put("zone",zone);
        map.put("street",street);
        map.put("detailedAddress",mAddressDeatil.getText().toString());
        map.put("isDefault",isDefault);
        map.put("addressName",mAddressName.getText().toString());
        map.put("community",community);
        if ("编辑".equals(type)){
            map.put("id",addressItem.getId());
            url="update";
        }

        mNetworkService.joenterpriseaddress(url, map, SHResponse.class,true,new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse body) {
                // On "0000", the original intent goes back with RESULT_OK and the screen closes;
                // any other code shows the server message if it is non-empty and keeps the form
                // open.
                if (body.getResult().equals("0000")) {
                    setResult(RESULT_OK, intent);//设置结果码
                    finish();
                } else {
                    String msg = body.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mAddressName, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode operationCode) {
                // On request failure the reason is shown and the screen stays open, so the user
                // can retry.
                String msg = operationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mAddressName, msg);
                }
            }
        });
    }
    /** 删除地址 */
    public void setDeleteAddress(){
        // Sends only the item id to the "delete" operation, with the same success and failure
        // handling as the save.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",addressItem.getId());
        mNetworkService.joenterpriseaddress("delete", map, SHResponse.class,true,new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse body) {
                if (body.getResult().equals("0000")) {
                    setResult(RESULT_OK, intent);//设置结果码
                    finish();
                } else {
                    String msg = body.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mAddressName, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode operationCode) {
                String msg = operationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mAddressName, msg);
                }

            }
        });
    }
}
