/*
 * Drives a form that creates or edits a job posting and then submits it over the network. initData
 * asks for four dictionaries (work nature, working years, education, salary unit). It may also
 * prefill the form from a JoPositionVo and a highlight list taken from the launching Intent, and
 * it caps the length of the text fields. onResume fetches a default address while no community
 * code is set. Each picker tap in onViewClicked1 either opens a child screen through WZPResultBack
 * or opens a bottom dictionary dialog, and writes a display name into a view and a code into one
 * of the shared *_value or address fields. saveAndPublish checks those fields in a fixed order,
 * packs them into a JoPosition and a JoBrightSpot list, posts them, and on success hands the
 * button type back to the caller.
 */
package com.calrodex.enterprise.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.calrodex.enterprise.my.SHJobAddressActivity;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.common.view.SHDictSelectDialogUtil;
import com.calrodex.zjpt.main.Utils.Dict;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.AddressItem;
import com.calrodex.zjpt.networkService.module.DictListData;
import com.calrodex.zjpt.networkService.module.DictType;
import com.calrodex.zjpt.networkService.module.HouseholdType;
import com.calrodex.zjpt.networkService.module.JoBrightSpotList;
import com.calrodex.zjpt.networkService.module.JoPositionVo;
import com.calrodex.zjpt.networkService.module.NodeKey;
import com.calrodex.zjpt.networkService.module.SHAllDictResponse;
import com.calrodex.zjpt.networkService.module.SHMorenAddressResponse;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.util.SHOperationCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.next.tagview.TagCloudView;

/**
 * 发布职位
 */

public class SHReleaseJobActivity extends SHBaseActivity {

    /**
     * Tags passed to __showDicts so that its single listener knows which field a picked item
     * belongs to; the four values only need to differ from one another.
     */
    private final static int work_nature_Status = 3;

    private final static int education_Status = 4;

    private final static int working_lives_Status = 5;

    private final static int salary_unit_Status = 6;


    /**
     * Job name input, capped at 20 characters by its watcher in initData; every snackbar on this
     * screen, including those about other fields, uses this view as its anchor.
     */
    @BindView(R.id.m_zw_name)
    EditText mZwName;
    /**
     * Optional job label, capped at 10 characters; saveAndPublish sends whatever text it holds,
     * empty or not.
     */
    @BindView(R.id.m_zw_biaoqian)
    EditText mZwBiaoqian;
    /**
     * Shows the industry name only; the code that is submitted lives in hangye_value.
     */
    @BindView(R.id.m_hy_type)
    TextView mHyType;
    /**
     * Shows the job category name only; the submitted code lives in zhiwei_value.
     */
    @BindView(R.id.m_zw_type)
    TextView mZwType;
    /**
     * Shows the work nature name; this text is also what setmMoneyDanwei matches against when
     * getSysDic's reply arrives.
     */
    @BindView(R.id.m_gz_xingzhi)
    TextView mGzXingzhi;
    /**
     * Shows the address as one concatenated string; the codes that are submitted are kept in the
     * province to community fields, while saveAndPublish checks only this text for emptiness.
     */
    @BindView(R.id.m_gz_didian)
    TextView mGzDidian;
    /**
     * Headcount input, capped at 10 characters; it is required and may not be the text "0".
     */
    @BindView(R.id.m_zp_renshu)
    EditText mZpRenshu;
    @BindView(R.id.m_xueli_yaoqiu)
    TextView mXueliYaoqiu;
    @BindView(R.id.m_work_nianxian)
    TextView mWorkNianxian;
    @BindView(R.id.m_zhiwei_miaoshu)
    EditText mZhiweiMiaoshu;
    @BindView(R.id.m_renzhi_yaoqiu)
    EditText mRenzhiYaoqiu;
    /**
     * Optional minimum salary; if only one bound is filled, saveAndPublish sends that number as
     * both min and max.
     */
    @BindView(R.id.m_xinzi_fanwei_xiao)
    EditText mXinziFanweiXiao;
    @BindView(R.id.m_xinzi_fanwei_da)
    EditText mXinziFanweiDa;
    /**
     * Shows the salary unit name; the submitted code is salary_unit_value, and both may be
     * overwritten when a new work nature is chosen.
     */
    @BindView(R.id.m_money_danwei)
    TextView mMoneyDanwei;
    /**
     * Holds the launching Intent after initData, is replaced by each picker Intent built in
     * onViewClicked1, and is the instance that saveAndPublish's success path tags with btnType and
     * passes to setResult.
     */
    private Intent intent;
    /**
     * First holds the launching extras, later the highlight bundle or a picker's result extras;
     * only the copy read in initData is used for the mode and prefill.
     */
    private Bundle bundle;
    /**
     * The item last picked in any of the four dictionary dialogs; __showDicts passes it to the
     * dialog helper as the current selection whichever dialog opens next.
     */
    private HouseholdType mSelectMZ;
    /**
     * Mode string from the extras: "再次发布" (republish) and "编辑" (edit) both trigger prefill, but
     * only edit sends the existing id; it stays null when there are no extras.
     */
    private String type;
    /**
     * Posting passed in for prefill; in edit mode saveAndPublish also reads its id.
     */
    private JoPositionVo joPositionVo;
    private ArrayList<JoBrightSpotList> joBrightSpotList;

    /**
     * Tap target that opens the highlight picker; the chosen names appear in tagCloudView.
     */
    @BindView(R.id.m_zhiwei_liangdian)
    TextView mZhiweiLiangdian;


    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"发布职位", ""});
        setContentView(R.layout.activity_release_job);
    }

    @Override
    protected void initData() {
        // The dictionary reply arrives through a callback, so setTextData below can run while
        // salary_unit_listALl is still empty.
        getSysDic();
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras the form starts blank, type stays null, and the posting is submitted
        // without an id.
        if (bundle != null) {
            type = bundle.getString("type");
            joPositionVo = bundle.getParcelable("joPositionVo");
            joBrightSpotList = bundle.getParcelableArrayList("joBrightSpotList");
            // Prefill only in these two modes; any other type value leaves every field blank even
            // though the extras were read.
            if ("再次发布".equals(type) || "编辑".equals(type)) {
                //初始化数据
                setTextData(joPositionVo, joBrightSpotList);
            }
        }


        mZwName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Truncation example: pasting 25 characters triggers delete(20, 25), which leaves
                // 20. That delete fires afterTextChanged again with length 20, which passes the
                // check, so the recursion stops after one extra call.
                if (s.length() > 20) {
                    WZPSnackbarUtils.showSnackbar(mZwName, "职位名称不能超过20字！");
                    //2.删除部分输入
                    s.delete(20, s.length());
                }
            }
        });


        // Same truncate-and-warn pattern for the headcount, with a limit of 10 characters.
        mZpRenshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 10) {
                    WZPSnackbarUtils.showSnackbar(mZwName, "招聘人数长度超过10字！");
                    //2.删除部分输入
                    s.delete(10, s.length());
                }
            }
        });
        // Same pattern for the label, limited to 10 characters.
        mZwBiaoqian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 10) {
                    WZPSnackbarUtils.showSnackbar(mZwName, "职位标签不能超过10字！");
                    //2.删除部分输入
                    s.delete(10, s.length());
                }
            }
        });
        // Limiting each salary to 9 characters keeps a digit string at or below 999,999,999, which
        // fits in an int (max 2,147,483,647) when saveAndPublish parses both bounds.
        mXinziFanweiXiao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 9) {
                    WZPSnackbarUtils.showSnackbar(mZwName, "最低薪资不能超过9字！");
                    //2.删除部分输入
                    s.delete(9, s.length());
                }
            }
        });
        // Same 9-character limit for the maximum salary, for the same parse reason.
        mXinziFanweiDa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 9) {
                    WZPSnackbarUtils.showSnackbar(mZwName, "最高薪资不能超过9字！");
                    //2.删除部分输入
                    s.delete(9, s.length());
                }
            }
        });


    }

    @Override
    public void onClick(View view) {
    }


    /**
     * Loads the default address while the form has none yet (a picked or edited address stays).
     */
    @Override
    protected void onResume() {
        super.onResume();
        //默认常用地址
        if (community == null) getMorenAdderess();

    }


    /**
     * Copies the incoming posting into the form: each display name goes into its view and the
     * matching code into the shared field that saveAndPublish submits. It also sets the address
     * codes, so onResume finds community set and skips the default address. Highlights are
     * appended to tags and tagscode, which start empty because this runs once from initData.
     */
    public void setTextData(JoPositionVo joPositionVo, ArrayList<JoBrightSpotList> joBrightSpotList) {
        if (joPositionVo != null) {
            mZwName.setText(joPositionVo.getName());
            mHyType.setText(joPositionVo.getIndustryTypeName());
            hangye_value = joPositionVo.getIndustryType();
            mZwType.setText(joPositionVo.getJobTypeName());
            zhiwei_value = joPositionVo.getJobType();
            mZwBiaoqian.setText(joPositionVo.getLabel());

            mGzXingzhi.setText(joPositionVo.getWorkNatureName());
            // isEdit true narrows the unit list for this nature but does not choose a default, so
            // the stored unit loaded a few lines below is kept.
            setmMoneyDanwei(joPositionVo.getWorkNatureName(), true);
            work_nature_value = joPositionVo.getNature();
            // Builds the same six-part name string as setAddress, from province through detailed
            // address, with no separators.
            String quyu = joPositionVo.getProvinceName() + joPositionVo.getCityName() + joPositionVo.getZoneName() + joPositionVo.getStreetName() + joPositionVo.getCommunityName() + joPositionVo.getDetailedAddress();
            mGzDidian.setText(quyu);
            province = joPositionVo.getProvince();
            city = joPositionVo.getCity();
            zone = joPositionVo.getZone();
            street = joPositionVo.getStreet();
            community = joPositionVo.getCommunity();
            detailedAddress = joPositionVo.getDetailedAddress();
            mZpRenshu.setText(joPositionVo.getRecruitingNumbers());
            mXueliYaoqiu.setText(joPositionVo.getEducationRequirementName());
            education_value = joPositionVo.getDegree();
            mWorkNianxian.setText(joPositionVo.getWorkingLivesName());
            working_lives_value = joPositionVo.getWorkingLife();
            mZhiweiMiaoshu.setText(joPositionVo.getDescribe());
            mRenzhiYaoqiu.setText(joPositionVo.getRequirements());
            mXinziFanweiXiao.setText(joPositionVo.getMinSalary());
            mXinziFanweiDa.setText(joPositionVo.getMaxSalary());
            salary_unit_value = joPositionVo.getSalaryUnit();
            mMoneyDanwei.setText(joPositionVo.getSalaryUnitName());

        }

        // Names and keys are appended together, so tags.get(i) and tagscode.get(i) always describe
        // the same highlight.
        if (joBrightSpotList.size() > 0) {
            for (int i = 0; i < joBrightSpotList.size(); i++) {
                tags.add(joBrightSpotList.get(i).getJobHighlightsName());
                tagscode.add(joBrightSpotList.get(i).getDicKey());
            }
            if (tags.size() > 0) {
                tagCloudView.setTags(tags);
            } else {
                tagCloudView.setVisibility(View.GONE);
            }
        }


    }

    @OnClick({R.id.m_zhiwei_liangdian, R.id.m_zw_type, R.id.m_hy_type, R.id.m_gz_didian, R.id.m_gz_xingzhi, R.id.m_xueli_yaoqiu, R.id.m_work_nianxian, R.id.m_money_danwei, R.id.m_ok_save, R.id.m_ok_release})
    public void onViewClicked1(View view) {
        // Each branch fills one field pair (display text and code) or starts a submit; the picker
        // branches act only on a RESULT_OK reply.
        switch (view.getId()) {
            // 1.职位亮点
            case R.id.m_zhiwei_liangdian:
                // Sends the current names as "list" only when some exist, so the picker opens
                // empty on a first visit.
                intent = new Intent(this, SHBrightSpottActivity.class);
                if (tags.size() > 0) {
                    bundle = new Bundle();
                    bundle.putStringArrayList("list", tags);
                    intent.putExtras(bundle);
                }
                WZPResultBack mResultBack = new WZPResultBack(this);
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // On OK both lists are replaced with the picker's "list" and "listcode"
                        // arrays; any other result code, such as backing out, keeps the previous
                        // highlights.
                        if (resultCode == RESULT_OK) {
                            Bundle extras = data.getExtras();
                            tags = extras.getStringArrayList("list");
                            tagscode = extras.getStringArrayList("listcode");
                            if (tags.size() > 0) {
                                tagCloudView.setVisibility(View.VISIBLE);
                                tagCloudView.setTags(tags);
                            } else {
                                tagCloudView.setVisibility(View.GONE);
                            }

                        }
                    }
                });
                break;
            // 2.职位类别
            case R.id.m_zw_type:
                // The category picker returns a DictType under "selectZhiweiList"; its name is
                // shown and its id becomes zhiwei_value.
                intent = new Intent(this, SHQYPositionCategoryActivity2.class);
                WZPResultBack mResultBack4 = new WZPResultBack(this);
                mResultBack4.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            bundle = data.getExtras();
                            if (bundle != null) {
                                DictType dictType = bundle.getParcelable("selectZhiweiList");
                                if (dictType != null) {
                                    mZwType.setText(dictType.getName());
                                    zhiwei_value = dictType.getId();
                                }
                            }
                        }
                    }
                });
                break;
            // 3.行业类别
            case R.id.m_hy_type:
                // The industry picker works the same way with the key "selectHangyeList", and
                // fills hangye_value.
                intent = new Intent(this, SHQYAllIndustryActivity.class);
                WZPResultBack mResultBack1 = new WZPResultBack(this);
                mResultBack1.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            bundle = data.getExtras();
                            if (bundle != null) {
                                DictType dictType = bundle.getParcelable("selectHangyeList");
                                if (dictType != null) {
                                    mHyType.setText(dictType.getName());
                                    hangye_value = dictType.getId();
                                }
                            }
                        }
                    }
                });
                break;
            // 4.工作地点
            case R.id.m_gz_didian:
                // The address picker returns an AddressItem. Once setAddress has stored a non-null
                // community, onResume stops fetching the default address and this choice is kept.
                intent = new Intent(this, SHJobAddressActivity.class);
                WZPResultBack mResultBack2 = new WZPResultBack(this);
                mResultBack2.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            addressItem = data.getExtras().getParcelable("AddressItem");
                            if (addressItem != null) {
                                setAddress(addressItem);

                            }
                        }
                    }
                });
                break;
            // 5.工作性质
            case R.id.m_gz_xingzhi:
                // Each dictionary dialog opens only after its list has loaded; before getSysDic's
                // reply the tap does nothing.
                if (work_nature_list.size() > 0) {
                    __showDicts(work_nature_list, "工作性质", mGzXingzhi, work_nature_Status);
                }
                break;
            // 6.学历要求
            case R.id.m_xueli_yaoqiu:
                if (education_list.size() > 0) {
                    __showDicts(education_list, "学历要求", mXueliYaoqiu, education_Status);
                }
                break;
            // 7.工作年限
            case R.id.m_work_nianxian:
                if (working_lives_list.size() > 0) {
                    __showDicts(working_lives_list, "工作年限", mWorkNianxian, working_lives_Status);
                }
                break;
            // 8.薪资单位
            case R.id.m_money_danwei:
                // salary_unit_list is the filtered list, empty until a work nature matching one of
                // setmMoneyDanwei's four keywords is set, so the message asks the user to choose
                // the work nature first.
                if (salary_unit_list.size() > 0) {
                    __showDicts(salary_unit_list, "薪资单位", mMoneyDanwei, salary_unit_Status);
                } else {
                    WZPSnackbarUtils.showSnackbar(mZwName, "请先选择工作性质");
                }
                break;
            // 9.保存
            case R.id.m_ok_save:
                // The literal "保存" (save) or "发布" (publish) picks the endpoint in saveAndPublish
                // and is echoed back as btnType.
                saveAndPublish("保存");
                break;
            // 10.发布
            case R.id.m_ok_release:
                //11.保存发布
                saveAndPublish("发布");
                break;
        }
    }

    @BindView(R.id.tag_cloud_view)
    TagCloudView tagCloudView;
    /**
     * Highlight display names shown in tagCloudView.
     */
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Dictionary keys parallel to tags; only these reach the request, wrapped as JoBrightSpot.
     */
    private ArrayList<String> tagscode = new ArrayList<>();
    /**
     * Last address received from the picker or the default-address request.
     */
    private AddressItem addressItem;
    /**
     * Address codes copied unchanged into JoPosition. community also tells onResume whether an
     * address is already set.
     */
    private String province;
    private String city;
    private String zone;
    private String street;
    private String community;
    private String detailedAddress;

    /**
     * Shows the names joined with no separators and stores the codes separately. For example,
     * names "P", "C", "Z", "S", "Cm" and "No.5" display as "PCZSCmNo.5" while province to
     * community receive the item's codes.
     */
    public void setAddress(AddressItem addressItem) {
        String quyu = addressItem.getProvinceName() + addressItem.getCityName() + addressItem.getZoneName() + addressItem.getStreetName() + addressItem.getCommunityName() + addressItem.getDetailedAddress();
        mGzDidian.setText(quyu);
        province = addressItem.getProvince();
        city = addressItem.getCity();
        zone = addressItem.getZone();
        street = addressItem.getStreet();
        community = addressItem.getCommunity();
        detailedAddress = addressItem.getDetailedAddress();
    }


    /**
     * Replaced each time a dictionary dialog opens.
     */
    private SHDictSelectDialogUtil mDictUtils;

    /**
     * Builds a fresh bottom dialog on every call. The listener compares type with the four tags to
     * send the item's name to tv and its value to the matching *_value field, and a work nature
     * pick also re-filters the salary units.
     */
    private void __showDicts(final List<HouseholdType> datas, String title, final TextView tv, final int type) {
        SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict,
                this, R.style.BottomDialogSyle);
        mDictUtils = new SHDictSelectDialogUtil(dialog, new SHDictSelectDialogUtil.LoopviewSelectedListener() {
            @Override
            public void selected(HouseholdType item) {
                if (type == work_nature_Status) {
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    work_nature_value = item.getItemValue();
                    // isEdit false replaces the salary unit with the default for the new nature;
                    // for example, switching to a name containing "兼职" (part-time) sets the unit
                    // to the entry containing "元/天" (per day).
                    setmMoneyDanwei(item.getItemName(), false);

                } else if (type == education_Status) {
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    education_value = item.getItemValue();

                } else if (type == working_lives_Status) {
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    working_lives_value = item.getItemValue();

                } else if (type == salary_unit_Status) {
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    salary_unit_value = item.getItemValue();

                }
            }
        });
        // Hands the dialog helper the list, the title and the last pick from any dialog as its
        // starting selection.
        mDictUtils.setData(datas, title, mSelectMZ);
    }

    //不同类型展示不同单位
    public void setmMoneyDanwei(String itemName, boolean isEdit) {
        // Clearing first means the filtered list reflects only the latest nature; a name
        // containing none of the four keywords leaves it empty, and the unit tap then shows its
        // warning.
        salary_unit_list.clear();
        if (salary_unit_listALl.size() > 0) {
            for (int i = 0; i < salary_unit_listALl.size(); i++) {
                // The keyword in the nature name picks the allowed units, kept in the full list's
                // order. For full-time ("全职"), a full list [元/小时, 元/月, 元/年] filters to [元/月, 元/年],
                // and without isEdit the label and code are set to 元/月. Part-time allows month,
                // day, hour and per-time units with day as the default, internship allows month
                // and day with month as the default, and hourly work ("小时工") allows hour and
                // per-time with hour as the default.
                if (itemName.contains("全职")) {
                    if (salary_unit_listALl.get(i).getItemName().contains("元/年")) {
                        salary_unit_list.add(salary_unit_listALl.get(i));
                    } else if (salary_unit_listALl.get(i).getItemName().contains("元/月")) {
                        salary_unit_list.add(salary_unit_listALl.get(i));
                        // If several entries contain the default keyword, each one overwrites the
                        // label and code, so the last in list order wins.
                        if (!isEdit) {
                            mMoneyDanwei.setText(salary_unit_listALl.get(i).getItemName());
                            salary_unit_value = salary_unit_listALl.get(i).getItemValue();
                        }
                    }

                } else if (itemName.contains("兼职")) {
                    if (salary_unit_listALl.get(i).getItemName().contains("元/月")) {
                        salary_unit_list.add(salary_unit_listALl.get(i));
                    } else if (salary_unit_listALl.get(i).getItemName().contains("元/天")) {
                        salary_unit_list.add(salary_unit_listALl.get(i));
                        if (!isEdit) {
                            mMoneyDanwei.setText(salary_unit_listALl.get(i).getItemName());
                            salary_unit_value = salary_unit_listALl.get(i).getItemValue();
                        }
                    } else if (salary_unit_listALl.get(i).getItemName().contains("元/小时")) {
                        salary_unit_list.add(salary_unit_listALl.get(i));
                    } else if (salary_unit_listALl.get(i).getItemName().contains("元/次")) {
                        salary_unit_list.add(salary_unit_listALl.get(i));
                    }
                } else if (itemName.contains("实习")) {
                    if (salary_unit_listALl.get(i).getItemName().contains("元/月")) {
                        salary_unit_list.add(salary_unit_listALl.get(i));
                        if (!isEdit) {
                            mMoneyDanwei.setText(salary_unit_listALl.get(i).getItemName());
                            salary_unit_value = salary_unit_listALl.get(i).getItemValue();
                        }
                    } else if (salary_unit_listALl.get(i).getItemName().contains("元/天")) {
                        salary_unit_list.add(salary_unit_listALl.get(i));
                    }
                } else if (itemName.contains("小时工")) {
                    if (salary_unit_listALl.get(i).getItemName().contains("元/小时")) {
                        salary_unit_list.add(salary_unit_listALl.get(i));
                        if (!isEdit) {
                            mMoneyDanwei.setText(salary_unit_listALl.get(i).getItemName());
                            salary_unit_value = salary_unit_listALl.get(i).getItemValue();
                        }
                    } else if (salary_unit_listALl.get(i).getItemName().contains("元/次")) {
                        salary_unit_list.add(salary_unit_listALl.get(i));
                    }
                }
            }
        }
    }

    //保存发布
    public void saveAndPublish(final String typeurl) {
        // Checks run in a fixed order and the first failure shows its message and returns, so each
        // tap shows one message. The label, salary, salary unit and highlights are not required.
        if (mZwName.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mZwName, "职务名称不能为空");
            return;
        }
        // The code fields start as "" and are checked instead of their labels, so a value counts
        // as chosen only once a picker or prefill has set its code.
        if (hangye_value.equals("")) {
            WZPSnackbarUtils.showSnackbar(mZwName, "行业类别不能为空");
            return;
        }
        if (zhiwei_value.equals("")) {
            WZPSnackbarUtils.showSnackbar(mZwName, "职位类别不能为空");
            return;
        }
        if (work_nature_value.equals("")) {
            WZPSnackbarUtils.showSnackbar(mZwName, "工作性质不能为空");
            return;
        }
        // The location check looks at the displayed text, not at the stored codes.
        if (mGzDidian.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mZwName, "工作地点不能为空");
            return;
        }
        if (mZpRenshu.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mZwName, "招聘人数不能为空");
            return;
        }
        // This is a text comparison, so it rejects exactly the string "0".
        if (mZpRenshu.getText().toString().equals("0")) {
            WZPSnackbarUtils.showSnackbar(mZwName, "招聘人数不能为零");
            return;
        }
        if (education_value.equals("")) {
            WZPSnackbarUtils.showSnackbar(mZwName, "学历要求不能为空");
            return;
        }
        if (working_lives_value.equals("")) {
            WZPSnackbarUtils.showSnackbar(mZwName, "工作年限不能为空");
            return;
        }
        if (mZhiweiMiaoshu.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mZwName, "职位描述不能为空");
            return;
        }
        if (mRenzhiYaoqiu.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mZwName, "任职要求不能为空");
            return;
        }

        // The range is compared only when both bounds are filled; for example, min 8000 and max
        // 5000 is rejected, while min 8000 with an empty max passes.
        if (!mXinziFanweiXiao.getText().toString().equals("")
                && !mXinziFanweiDa.getText().toString().equals("")) {
            int xiao = Integer.parseInt(mXinziFanweiXiao.getText().toString());
            int da = Integer.parseInt(mXinziFanweiDa.getText().toString());
            if (xiao > da) {
                WZPSnackbarUtils.showSnackbar(mZwName, "最低薪资不能大于最高薪资");
                return;
            }
        }

        HashMap<String, Object> map = new HashMap<>();

        JoPosition joPosition = new JoPosition();
        joPosition.setName(mZwName.getText().toString());
        joPosition.setIndustryType(hangye_value);
        joPosition.setJobType(zhiwei_value);
        joPosition.setLabel(mZwBiaoqian.getText().toString());
        joPosition.setNature(work_nature_value);
        joPosition.setProvince(province);
        joPosition.setCity(city);
        joPosition.setZone(zone);
        joPosition.setStreet(street);
        joPosition.setDetailedAddress(detailedAddress);
        joPosition.setCommunity(community);
        joPosition.setRecruitingNumbers(mZpRenshu.getText().toString());
        // Fills in a missing bound from the other: min "3000" with an empty max sends 3000 for
        // both, an empty min with max "6000" sends 6000 for both, and two empty fields send two
        // empty strings.
        if (!mXinziFanweiXiao.getText().toString().equals("")
                && !mXinziFanweiDa.getText().toString().equals("")) {
            joPosition.setMinSalary(mXinziFanweiXiao.getText().toString());
            joPosition.setMaxSalary(mXinziFanweiDa.getText().toString());
        } else if (!mXinziFanweiXiao.getText().toString().equals("")
                && mXinziFanweiDa.getText().toString().equals("")) {
            joPosition.setMinSalary(mXinziFanweiXiao.getText().toString());
            joPosition.setMaxSalary(mXinziFanweiXiao.getText().toString());
        } else if (!mXinziFanweiDa.getText().toString().equals("")
                && mXinziFanweiXiao.getText().toString().equals("")) {
            joPosition.setMinSalary(mXinziFanweiDa.getText().toString());
            joPosition.setMaxSalary(mXinziFanweiDa.getText().toString());
        } else {
            joPosition.setMinSalary(mXinziFanweiXiao.getText().toString());
            joPosition.setMaxSalary(mXinziFanweiDa.getText().toString());
        }

        joPosition.setDegree(education_value);
        joPosition.setWorkingLife(working_lives_value);
        joPosition.setDescribe(mZhiweiMiaoshu.getText().toString());
        joPosition.setRequirements(mRenzhiYaoqiu.getText().toString());
        joPosition.setSalaryunit(salary_unit_value);
        // Only edit attaches the existing id; republish and a new posting are sent without one.
        if ("编辑".equals(type)) {
            joPosition.setId(joPositionVo.getId());
        }


        // The request body holds two keys, "joPosition" and "joBrightSpot", and is handed to
        // mNetworkService as is.
        map.put("joPosition", joPosition);

        // One JoBrightSpot per highlight key, in tagscode order; with no highlights an empty list
        // is still sent under the key.
        List<JoBrightSpot> joBrightSpotList = new ArrayList<>();
        if (tagscode.size() > 0) {
            for (int i = 0; i < tagscode.size(); i++) {
                joBrightSpotList.add(new JoBrightSpot(tagscode.get(i)));
            }
        }
        map.put("joBrightSpot", joBrightSpotList);


        String url;

        // Any value other than "保存" (save) goes to the publish endpoint.
        if (typeurl.equals("保存")) {
            url = "saveOrUpdate";

        } else {
            url = "saveAndPublish";
        }
        mNetworkService.saveAndPublish(url, map, SHResponse.class, true,
                new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse shResponse) {
                        // Result "0000" is taken as success: btnType goes onto the intent field,
                        // which setResult returns with RESULT_OK before the screen closes, so the
                        // caller can tell save from publish.
                        if (shResponse.getResult().equals("0000")) {

                            if (typeurl.equals("保存")) {
                                intent.putExtra("btnType", "保存");
                            } else {
                                intent.putExtra("btnType", "发布");
                            }
                            setResult(RESULT_OK, intent);
                            onBackPressed();
                            finish();

                        } else {
                            // Any other result shows the server's message when there is one and
                            // leaves the form open, so the user can resubmit.
                            String msg = shResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mZwName, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHResponse> response, SHOperationCode code) {
                        // A transport failure shows the reason text from the operation code, when
                        // it is non-empty.
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mZwName, msg);
                        }
                    }
                });

    }

    /**
     * Request payload whose values are all strings, headcount and salaries included.
     * saveAndPublish fills the name, type codes, label, nature, address codes, headcount,
     * salaries, degree, working life, description, requirements and salary unit, plus the id in
     * edit mode. The remaining fields are never set in this class and stay null.
     */
    public class JoPosition {
        private String id;
        private String name;
        private String industryType;
        private String jobType;
        private String label;
        private String nature;
        private String regionCode;
        private String recruitingNumbers;
        private String minSalary;
        private String maxSalary;
        private String degree;
        private String workingLife;
        private String describe;
        private String requirements;
        private String status;
        private String remark;
        private String approvalUser;
        private String approvalTime;
        private String publishTime;
        private String publishEnterprise;
        private String publishUser;
        private String publishDept;
        private String refreshTime;
        private String offTime;
        private String refreshUser;
        private String offUser;
        private String province;
        private String city;
        private String zone;
        private String street;
        private String detailedAddress;
        private String community;
        private String salaryunit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIndustryType() {
            return industryType;
        }

        public void setIndustryType(String industryType) {
            this.industryType = industryType;
        }

        public String getJobType() {
            return jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getRecruitingNumbers() {
            return recruitingNumbers;
        }

        public void setRecruitingNumbers(String recruitingNumbers) {
            this.recruitingNumbers = recruitingNumbers;
        }

        public String getMinSalary() {
            return minSalary;
        }

        public void setMinSalary(String minSalary) {
            this.minSalary = minSalary;
        }

        public String getMaxSalary() {
            return maxSalary;
        }

        public void setMaxSalary(String maxSalary) {
            this.maxSalary = maxSalary;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getWorkingLife() {
            return workingLife;
        }

        public void setWorkingLife(String workingLife) {
            this.workingLife = workingLife;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getRequirements() {
            return requirements;
        }

        public void setRequirements(String requirements) {
            this.requirements = requirements;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getApprovalUser() {
            return approvalUser;
        }

        public void setApprovalUser(String approvalUser) {
            this.approvalUser = approvalUser;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getPublishEnterprise() {
            return publishEnterprise;
        }

        public void setPublishEnterprise(String publishEnterprise) {
            this.publishEnterprise = publishEnterprise;
        }

        public String getPublishUser() {
            return publishUser;
        }

        public void setPublishUser(String publishUser) {
            this.publishUser = publishUser;
        }

        public String getPublishDept() {
            return publishDept;
        }

        public void setPublishDept(String publishDept) {
            this.publishDept = publishDept;
        }

        public String getRefreshTime() {
            return refreshTime;
        }

        public void setRefreshTime(String refreshTime) {
            this.refreshTime = refreshTime;
        }

        public String getOffTime() {
            return offTime;
        }

        public void setOffTime(String offTime) {
            this.offTime = offTime;
        }

        public String getRefreshUser() {
            return refreshUser;
        }

        public void setRefreshUser(String refreshUser) {
            this.refreshUser = refreshUser;
        }

        public String getOffUser() {
            return offUser;
        }

        public void setOffUser(String offUser) {
            this.offUser = offUser;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getSalaryunit() {
            return salaryunit;
        }

        public void setSalaryunit(String salaryunit) {
            this.salaryunit = salaryunit;
        }
    }

    /**
     * Payload entry holding one highlight's dictionary key; saveAndPublish builds one per entry of
     * tagscode.
     */
    public class JoBrightSpot {
        private String dicKey;

        public String getDicKey() {
            return dicKey;
        }

        public void setDicKey(String dicKey) {
            this.dicKey = dicKey;
        }

        public JoBrightSpot(String dicKey) {

            this.dicKey = dicKey;
        }
    }


    /**
     * Code fields start as "" so that saveAndPublish's equals("") checks treat an unpicked value
     * as missing; pickers, dialogs and setTextData overwrite them.
     */
    private String hangye_value = "";//所属行业
    private String zhiwei_value = "";//职位类别
    private String work_nature_value = "";//工作性质
    private String education_value = "";//学历要求
    private String working_lives_value = "";//工作年限
    private String salary_unit_value = "";//薪资单位

    /**
     * Asks for all four dictionaries in one request by listing their node keys under "keyList". On
     * success the reply's lists replace the defaults, and the salary units are kept whole in
     * salary_unit_listALl, from which setmMoneyDanwei derives the list the dialog shows.
     */
    public void getSysDic() {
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
        nodeKey.setNodeKey(Dict.salary_unit);
        list.add(nodeKey);
        map.put("keyList", list);
        mNetworkService.sysDic("getDicListByNodeKeyList", map, SHAllDictResponse.class, false,
                new SHNetworkService.NetworkServiceListener<SHAllDictResponse>() {
                    @Override
                    public void success(Response<SHAllDictResponse> response, SHAllDictResponse shResponse) {
                        // "0000" is the success code here as in saveAndPublish; other codes show
                        // the server's message and leave the lists empty, so the dictionary taps
                        // keep doing nothing.
                        if (shResponse.getResult().equals("0000")) {
                            SHAllDictResponse.DictList dictList = shResponse.getData();
                            if (dictList != null) {
                                DictListData dictListData = dictList.getData();
                                if (dictListData != null) {
                                    work_nature_list = dictListData.getWork_nature();
                                    education_list = dictListData.getEducation_requirement();
                                    working_lives_list = dictListData.getWorking_lives();
                                    salary_unit_listALl = dictListData.getSalary_unit();
                                    // Re-filter for a nature already shown (edit or republish),
                                    // keeping the loaded salary unit.
                                    setmMoneyDanwei(mGzXingzhi.getText().toString(), true);
                                }
                            }

                        } else {
                            String msg = shResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mZwName, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHAllDictResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mZwName, msg);
                        }
                    }
                });

    }

    /**
     * These start empty so the size checks in onViewClicked1 and setmMoneyDanwei work before the
     * reply arrives; the callback swaps in whole new lists instead of filling these.
     */
    private List<HouseholdType> work_nature_list = new ArrayList<>();
    private List<HouseholdType> education_list = new ArrayList<>();
    private List<HouseholdType> working_lives_list = new ArrayList<>();
    /**
     * Full salary unit list from the server; only setmMoneyDanwei reads it.
     */
    private List<HouseholdType> salary_unit_listALl = new ArrayList<>();
    /**
     * Subset of the full list allowed for the current work nature, rebuilt on every call to
     * setmMoneyDanwei.
     */
    private List<HouseholdType> salary_unit_list = new ArrayList<>();

    //获取默认常用地址
    public void getMorenAdderess() {
        // The request carries an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        mNetworkService.joenterpriseaddress("getDefaultByEnterpriseId", map, SHMorenAddressResponse.class, false,
                new SHNetworkService.NetworkServiceListener<SHMorenAddressResponse>() {
                    @Override
                    public void success(Response<SHMorenAddressResponse> response, SHMorenAddressResponse shResponse) {
                        if (shResponse.getResult().equals("0000")) {

                            SHMorenAddressResponse.DictList dictList = shResponse.getData();
                            if (dictList != null) {
                                // addressItem is stored even when the check below rejects it, but
                                // only setAddress changes what the form shows and submits.
                                addressItem = dictList.getPage();
                                if (addressItem != null) {
                                    // A default is applied only when its community and city names
                                    // are both non-null; applying it sets community, which stops
                                    // onResume from requesting again.
                                    if (addressItem.getCommunityName() != null && addressItem.getCityName() != null) {
                                        setAddress(addressItem);
                                    }
                                }
                            }

                        } else {
                            String msg = shResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mZwName, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHMorenAddressResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mZwName, msg);
                        }
                    }
                });
    }

}
