/*
 * Runs the second step of creating or editing a proposal: it collects the initiator, leader,
 * executor, coordinator, date range, region and platform, checks them, then forwards the updated
 * NewProposalData to step 3. initView reads the intent extras and initData starts the area and
 * platform queries, whose results come back through actionQueryAreas and actionQueryPlatform. The
 * check flags on the beans in areaList are the shared region state: refreshSelectedAreaList
 * rebuilds selectedAreaList from them, and setTvRegionView encodes that list into selectedAreaID.
 * In edit mode, setSelectedItem decodes a stored ID string back into those flags. People are
 * chosen in ChoiceExecutorsActivity, and personType tells onActivityResult which field to fill.
 */
package drareza.com.cn.oa.work;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.AreaListBean;
import cn.com.pl.bean.AreasBean;
import cn.com.pl.bean.BackData;
import cn.com.pl.bean.DepartmentPersonalBean;
import cn.com.pl.bean.NewProposalData;
import cn.com.pl.bean.PlatformBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;

import com.alibaba.fastjson.JSON;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.CityAdapter;
import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.adapter.ProvinceAdapter;
import drareza.com.cn.oa.adapter.SelectedAreaAdapter;
import drareza.com.cn.oa.datepicker.CustomDatePicker;
import drareza.com.cn.oa.datepicker.DateFormatUtils;
import drareza.com.cn.oa.mine.persenter.AreaPresenter;
import drareza.com.cn.oa.mine.view.IAreaView;
import drareza.com.cn.oa.task.ChoiceExecutorsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//创建提案：第二步 -填写提案信息
public class NewProposalStep2Activity extends BaseActivity<AreaPresenter> implements IAreaView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_first_step)
    TextView tvFirstStep;
    @BindView(R.id.tv_leader)
    TextView tvLeader;
    @BindView(R.id.tv_executor)
    TextView tvExecutor;
    @BindView(R.id.tv_coordinator)
    TextView tvCoordinator;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_initiator)
    TextView tvInitiator;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    /**
     * Comma-separated region code sent as the proposal area: each entry is "parentId_areaId", a
     * whole province is "parentId_All", and the 全国 shortcut is "All_All".
     */
    private String selectedAreaID;
    private List<AreaListBean.CityListBean> selectedAreaList;    //已选择的城市
    private List<AreaListBean> areaList;                           //地区及城市列表
    /**
     * One of these three codes is stored in personType before the person picker opens, so the
     * returned members can be routed to the matching field.
     */
    private static final String PERSON_TYPE_LEADER = "1";
    private static final String PERSON_TYPE_EXECUTOR = "2";
    private static final String PERSON_TYPE_COORDINATOR = "3";
    /**
     * Set by choicePerson and read by onActivityResult and backDate; it stays null until a person
     * field has been tapped.
     */
    private String personType;
    /**
     * Holds the members last returned by the person picker; their ids and names are joined with
     * commas in onActivityResult.
     */
    private ArrayList<DepartmentPersonalBean.MemberListBean> memberList;

    /**
     * Set in onClick just before the date picker opens, so the shared picker callback knows
     * whether to write the start date or the end date.
     */
    private Boolean isStartData;
    private CustomDatePicker mDatePicker;
    /**
     * Member id of the logged-in user, taken from stored user info; it is written into dataModel
     * as the start person.
     */
    private String startPersonID;
    private String todayDate;
    /**
     * The leader, executor and coordinator ids are comma-joined member ids; if any is null or
     * empty, the next step is blocked with a toast.
     */
    private String leaderID;
    private String executorID;
    private String coordinatorID;

    /**
     * Platform names filled by actionQueryPlatform; the list stays empty until the response
     * arrives, so an early tap opens an empty dialog.
     */
    private List<String> platformOptions;
    /**
     * Proposal data carried over from step 1 through the intent; this step writes its fields into
     * it and passes the same object on to step 3.
     */
    private NewProposalData dataModel;
    private String actType = "0";               //0：新建提案，1：修改提案

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_proposal_step2;
    }

    @Override
    public void initView() {
        // The isRegistered guard keeps a repeated initView from registering this subscriber twice;
        // onDestroy undoes the registration.
        super.initView();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The intent value overrides the "0" default; "1" switches the titles here and, in later
        // methods, prefills the fields from dataModel.
        actType = getIntent().getStringExtra("actType");
        dataModel = (NewProposalData) getIntent().getSerializableExtra("dataModel");
        tvToolbarTitle.setText("创建提案");
        mTvMore.setVisibility(View.VISIBLE);
        mTvMore.setText("下一步");
        mTvMore.setTextColor(0xff537aff);
        if (actType.equals("1")) {
            tvToolbarTitle.setText("修改提案");
            tvFirstStep.setText("修改提案");
        }
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // If no user info is stored, the initiator text stays empty and the next-step check stops
        // with "发起人获取失败".
        UserInfoBean bean = SpfManager.getObject(this, UserInfoBean.class);
        if (bean != null) {
            tvInitiator.setText(bean.getUserTrueName());
            startPersonID = String.valueOf(bean.getMemberId());
        }
        // Both dates start at today, which is also the earliest date the picker allows.
        todayDate = DateUtils.getTodayDate();
        tvStartDate.setText(todayDate);
        tvEndDate.setText(todayDate);
        initDatePicker();
    }


    @Override
    public void initData() {
        super.initData();
        platformOptions = new ArrayList<>();
        selectedAreaList = new ArrayList<>();
        areaList = new ArrayList<>();
        // Both queries are asynchronous, so areaList and platformOptions are still empty when this
        // method returns.
        queryAreas();
        queryPlatform();
        // In edit mode the text views show the values from the *Id getters, while the fields
        // checked on submit take the values from the other getters.
        if (actType.equals("1")) {
            tvLeader.setText(dataModel.getLeadPersonId());
            leaderID = dataModel.getLeadPerson();
            tvExecutor.setText(dataModel.getExecutePersonId());
            executorID = dataModel.getExecutePerson();
            tvCoordinator.setText(dataModel.getCollaborationPersonId());
            coordinatorID = dataModel.getCollaborationPerson();
            tvStartDate.setText(dataModel.getStartDate());
            tvEndDate.setText(dataModel.getEndDate());
            tvRegion.setText(dataModel.getAreaId());
            selectedAreaID = dataModel.getArea();
            tvPlatform.setText(dataModel.getImplPlatform());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The activity itself handles every click, and onClick tells the sources apart by view
        // identity.
        llBack.setOnClickListener(this);
        tvLeader.setOnClickListener(this);
        tvExecutor.setOnClickListener(this);
        tvCoordinator.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvRegion.setOnClickListener(this);
        tvPlatform.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tvLeader) {
            choicePerson(PERSON_TYPE_LEADER);
        } else if (v == tvExecutor) {
            choicePerson(PERSON_TYPE_EXECUTOR);
        } else if (v == tvCoordinator) {
            choicePerson(PERSON_TYPE_COORDINATOR);
        } else if (v == tvStartDate) {
            // The flag must be set before show, because the picker callback reads it when a date
            // is chosen.
            isStartData = true;
            mDatePicker.show(tvStartDate.getText().toString());
        } else if (v == tvEndDate) {
            isStartData = false;
            mDatePicker.show(tvEndDate.getText().toString());
        } else if (v == tvRegion) {
            // areaList stays empty until the area query succeeds; the dialog needs at least one
            // province because it opens on areaList.get(0).
            if (areaList.size() > 0) {
                showRegionChoiceDialog();
            } else {
                Toast.makeText(this, "当前无可选区域", Toast.LENGTH_SHORT).show();
            }
        } else if (v == tvPlatform) {
            showNiceDialog((TextView) v, platformOptions);
        } else if (v == mTvMore) {
            // The checks run in a fixed order and only the first one that fails shows its toast;
            // nothing is written to dataModel unless every check passes.
            String startPersonName = tvInitiator.getText().toString();
            String startDate = tvStartDate.getText().toString();
            String endDate = tvEndDate.getText().toString();
            String platform = tvPlatform.getText().toString();
            if (TextUtils.isEmpty(startPersonName)) {
                Toast.makeText(this, "发起人获取失败", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(leaderID)) {
                Toast.makeText(this, "请设置牵头人", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(executorID)) {
                Toast.makeText(this, "请设置执行人", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(coordinatorID)) {
                Toast.makeText(this, "请设置协作人", Toast.LENGTH_SHORT).show();
            } else if (tvRegion.getText().equals("未设置")) {
                Toast.makeText(this, "请选择开展区域", Toast.LENGTH_SHORT).show();
            } else if (platform.equals("未设置")) {
                Toast.makeText(this, "请选择实现平台", Toast.LENGTH_SHORT).show();
            } else {
                // Copies the collected values into dataModel, then hands it and the unchanged
                // actType to step 3.
                dataModel.setStartPerson(startPersonID);
                dataModel.setLeadPerson(leaderID);
                dataModel.setExecutePerson(executorID);
                dataModel.setCollaborationPerson(coordinatorID);
                dataModel.setStartDate(startDate);
                dataModel.setEndDate(endDate);
                dataModel.setArea(selectedAreaID);
                dataModel.setImplPlatform(platform);

                Bundle data = new Bundle();
                data.putString("actType", actType);
                data.putSerializable("dataModel", dataModel);
                jump(NewProposalStep3Activity.class, data, false);
            }
        }
    }

    /**
     * The leader picker is launched with choiceType "1" and the other two with "0"; request code 1
     * is the one onActivityResult matches.
     */
    private void choicePerson(String personType) {
        this.personType = personType;
        Bundle bundle = new Bundle();
        if (this.personType.equals(PERSON_TYPE_LEADER)) {
            bundle.putString("choiceType", "1");
        } else {
            bundle.putString("choiceType", "0");
        }
        bundle.putString("startupType", "1");
        jump(ChoiceExecutorsActivity.class, bundle, 1);
    }

    private void initDatePicker() {
        // Selectable dates run from today to 2100.01.01, so earlier start or end dates cannot be
        // picked.
        long beginTimestamp = DateFormatUtils.str2Long(todayDate, false);
        long endTimestamp = DateFormatUtils.str2Long("2100.01.01", false);
        // One picker serves both date fields; the callback formats the chosen timestamp and writes
        // it to the field chosen by isStartData.
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                if (isStartData) {
                    tvStartDate.setText(DateFormatUtils.long2Str(timestamp, false));
                } else {
                    tvEndDate.setText(DateFormatUtils.long2Str(timestamp, false));
                }
            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(true);
        // Only a date is shown, with no time part.
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(true);
        mDatePicker.setCanShowAnim(false);
    }

    private void showRegionChoiceDialog() {
        // Opens a bottom dialog with three parts: a province list, the city list of the
        // highlighted province, and a grid of the areas already chosen.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_region_choice)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final Drawable drawableUp = getResources().getDrawable(R.mipmap.map_icon_arrow_up);
                        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                        final Drawable drawableDown = getResources().getDrawable(R.mipmap.map_icon_arrow_down);
                        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());

                        final RecyclerView rvProvince = holder.getView(R.id.rc_province);
                        final RecyclerView rvCity = holder.getView(R.id.rc_city);
                        TextView tvAllCities = holder.getView(R.id.tv_all_cities);
                        final TextView tvDetails = holder.getView(R.id.tv_details);
                        final Button btComplete = holder.getView(R.id.bt_complete);
                        final GridView gvSelected = holder.getView(R.id.gv_selected);
                        // The complete button shows how many entries are selected; every change
                        // below rebuilds selectedAreaList and refreshes this count.
                        btComplete.setText("完成(" + selectedAreaList.size() + ")");
                        // The 全国 shortcut sets the value directly and closes the dialog; it
                        // changes neither the check flags nor selectedAreaList.
                        tvAllCities.setOnClickListener(v -> {
                            tvRegion.setText("全国");
                            selectedAreaID = "All_All";
                            dialog.dismiss();
                        });
                        rvProvince.setHasFixedSize(true);
                        rvProvince.setLayoutManager(new LinearLayoutManager(NewProposalStep2Activity.this));
                        ProvinceAdapter provinceAdapter = new ProvinceAdapter(areaList);
                        rvProvince.setAdapter(provinceAdapter);
                        // The first province is highlighted and its cities are listed when the
                        // dialog opens.
                        provinceAdapter.setChecked(0);

                        rvCity.setHasFixedSize(true);
                        rvCity.setLayoutManager(new LinearLayoutManager(NewProposalStep2Activity.this));
                        final CityAdapter cityAdapter = new CityAdapter(areaList.get(0).getCityList());
                        rvCity.setAdapter(cityAdapter);

                        final SelectedAreaAdapter selectedAreaAdapter = new SelectedAreaAdapter(NewProposalStep2Activity.this, selectedAreaList);
                        gvSelected.setAdapter(selectedAreaAdapter);

                        // In edit mode, setSelectedItem has already set the check flags from the
                        // stored area, so the list and count are rebuilt before anything is shown.
                        if (actType.equals("1")) {
                            refreshSelectedAreaList();
                            btComplete.setText("完成(" + selectedAreaList.size() + ")");
                            selectedAreaAdapter.setNewData(selectedAreaList);
                        }

                        // A province tap only swaps which city list is shown; selections in other
                        // provinces remain on their own beans.
                        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
                            provinceAdapter.setChecked(position);
                            cityAdapter.setNewData(areaList.get(position).getCityList());
                        });

                        // Index 0 is the synthetic 全部 entry that actionQueryAreas inserts for each
                        // province.
                        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
                            cityAdapter.setCheckMap(position);

                            // Tapping 全部 toggles it; if it ends up checked, initFalse is called.
                            if (position == 0) {
                                if (cityAdapter.getData().get(0).getChecked()) {
                                    cityAdapter.initFalse();
                                }
                            } else {
                                // Tapping a real city clears a checked 全部. When checkNum() equals
                                // size-1, for example 3 for a list of 全部 plus 3 cities, the
                                // selection collapses to 全部 alone.
                                if (cityAdapter.getData().get(0).getChecked()) {
                                    cityAdapter.setCheckMap(0);
                                }
                                if (cityAdapter.checkNum() == cityAdapter.getData().size() - 1) {
                                    cityAdapter.initFalse();
                                    cityAdapter.setCheckMap(0);
                                }
                            }

                            refreshSelectedAreaList();
                            btComplete.setText("完成(" + selectedAreaList.size() + ")");
                            selectedAreaAdapter.setNewData(selectedAreaList);
                        });

                        // Removing a chip clears that flag in areaList, redraws the city list, and
                        // rebuilds the selection from the flags.
                        selectedAreaAdapter.setItemChildrenViewClickListener((position, childPosition, data) -> {
                            removeSelectedItem(selectedAreaAdapter.getItem(position));
                            cityAdapter.notifyDataSetChanged();
                            refreshSelectedAreaList();
                            btComplete.setText("完成(" + selectedAreaList.size() + ")");
                            selectedAreaAdapter.setNewData(selectedAreaList);
                        });

                        // Toggles the chip grid; the up arrow shows while the grid is hidden and
                        // the down arrow while it is visible.
                        tvDetails.setOnClickListener(view -> {
                            if (gvSelected.getVisibility() == View.VISIBLE) {
                                gvSelected.setVisibility(View.GONE);
                                tvDetails.setCompoundDrawables(null, null, drawableUp, null);
                            } else if (gvSelected.getVisibility() == View.GONE) {
                                gvSelected.setVisibility(View.VISIBLE);
                                tvDetails.setCompoundDrawables(null, null, drawableDown, null);
                            }
                        });

                        // Cancel closes the dialog without re-encoding, so selectedAreaID and
                        // tvRegion keep their old values even though the check flags may have
                        // changed.
                        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Complete encodes the current selection into selectedAreaID and the
                        // region text, then closes the dialog.
                        btComplete.setOnClickListener(view -> {
                            setTvRegionView();
                            dialog.dismiss();
                        });
                    }
                })
                .setShowBottom(true)        //设置屏幕底部显示
                .setHeight(525)             //设置dialog高度
                .setOutCancel(true)         //点击空白取消
                .show(getSupportFragmentManager());
    }

    /**
     * Rebuilds the list from scratch by scanning every province and city flag, so the result
     * always matches the flags and has no duplicates.
     */
    private void refreshSelectedAreaList() {
        selectedAreaList.clear();
        for (int i = 0; i < areaList.size(); i++) {
            AreaListBean areaListBean = areaList.get(i);
            List<AreaListBean.CityListBean> cityListBeans = areaListBean.getCityList();
            for (int j = 0; j < cityListBeans.size(); j++) {
                AreaListBean.CityListBean cityListBean = cityListBeans.get(j);
                if (cityListBean.getChecked() == true) {
                    // Each checked bean is copied into a new bean, so later edits to
                    // selectedAreaList do not touch areaList.
                    AreaListBean.CityListBean areaData = new AreaListBean.CityListBean();
                    areaData.setParentId(cityListBean.getParentId());
                    areaData.setAreaId(cityListBean.getAreaId());

                    // A checked 全部 entry (j == 0) takes the province name, so its chip names the
                    // province instead of saying 全部; its areaId stays "-1".
                    if (j == 0) {
                        areaData.setAreaName(areaListBean.getAreaName());
                    } else {
                        areaData.setAreaName(cityListBean.getAreaName());
                    }
                    selectedAreaList.add(areaData);
                }
            }
        }
    }

    /**
     * Joins the selection with commas. For example, entries (parent 10, id -1) and (parent 20, id
     * 21) give selectedAreaID "10_All,20_21".
     */
    private void setTvRegionView() {
        String selectedAreaName = "";
        selectedAreaID = "";
        for (int i = 0; i < selectedAreaList.size(); i++) {
            String areaID = selectedAreaList.get(i).getAreaId();
            String parentID = selectedAreaList.get(i).getParentId();
            if (i == selectedAreaList.size() - 1) {
                selectedAreaName += selectedAreaList.get(i).getAreaName();
                if (areaID.equals("-1")) {
                    selectedAreaID += parentID + "_All";
                } else {
                    selectedAreaID += parentID + "_" + areaID;
                }
            } else {
                selectedAreaName += selectedAreaList.get(i).getAreaName() + ",";
                if (areaID.equals("-1")) {
                    selectedAreaID += parentID + "_All" + ",";
                } else {
                    selectedAreaID += parentID + "_" + areaID + ",";
                }
            }
        }
        // An empty selection also leaves selectedAreaID empty, and the placeholder then blocks the
        // next step.
        if (TextUtils.isEmpty(selectedAreaName)) {
            tvRegion.setText("未设置");
        } else {
            tvRegion.setText(selectedAreaName);
        }
    }

    /**
     * Finds the province by the chip's parent id, then clears either its 全部 entry (areaId "-1") or
     * the city with the same id.
     */
    private void removeSelectedItem(AreaListBean.CityListBean cityListBean) {
        String parentID = cityListBean.getParentId();
        String areaID = cityListBean.getAreaId();
        Boolean checked = false;
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getAreaId().equals(parentID)) {
                if (areaID.equals("-1")) {
                    areaList.get(i).getCityList().get(0).setChecked(checked);
                } else {
                    for (int j = 0; j < areaList.get(i).getCityList().size(); j++) {
                        if (areaID.equals(areaList.get(i).getCityList().get(j).getAreaId())) {
                            areaList.get(i).getCityList().get(j).setChecked(checked);
                        }
                    }
                }

            }
        }
    }


    @Override
    protected AreaPresenter getChildPresenter() {
        // The presenter is given this activity as its view, so query results come back through the
        // action* callbacks below.
        return new AreaPresenter(this, this);
    }

    //查询所有地区及城市
    private void queryAreas() {
        // Each request carries a fresh Request-Id header; "queryAllAreas" names the call, and its
        // result arrives in actionQueryAreas.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "queryAllAreas");

    }

    @Override
    public void actionQueryAreas(AreasBean areasBean, BasePresenter.RequestMode mode) {
        // A null area list leaves areaList as the empty list from initData, and tapping the region
        // field then shows "当前无可选区域".
        if (areasBean.getAreaList() != null) {
            for (int i = 0; i < areasBean.getAreaList().size(); i++) {
                // Inserts a synthetic 全部 entry, with areaId "-1" and the province id as parent, at
                // index 0 of each province. The city click rule, refreshSelectedAreaList,
                // removeSelectedItem and setSelectedItem all rely on it being at index 0.
                AreaListBean.CityListBean cityListBean = new AreaListBean.CityListBean();
                cityListBean.setParentId(areasBean.getAreaList().get(i).getAreaId());
                cityListBean.setAreaId("-1");
                cityListBean.setAreaName("全部");
                areasBean.getAreaList().get(i).getCityList().add(0, cityListBean);
            }
            areaList = areasBean.getAreaList();
            // The stored selection can only be applied after areaList holds the server list and
            // its 全部 entries.
            if (actType.equals("1")) {
                setSelectedItem(dataModel.getArea());
            }
        }

    }

    //查询实现平台
    private void queryPlatform() {
        // Same request shape as queryAreas; the "queryPlatform" result arrives in
        // actionQueryPlatform.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "queryPlatform");

    }

    @Override
    public void actionQueryPlatform(PlatformBean platformBean, BasePresenter.RequestMode mode) {
        // Names are appended to the same list object that showNiceDialog receives, so an open tap
        // after the response sees them.
        if (platformBean.getProposalImplPlatformList() != null && platformBean.getProposalImplPlatformList().size() > 0) {
            for (int i = 0; i < platformBean.getProposalImplPlatformList().size(); i++) {
                platformOptions.add(platformBean.getProposalImplPlatformList().get(i).getPlatformName());
            }
        }
    }

    /**
     * Single-choice list dialog that writes the chosen string into textView; for the platform, the
     * stored value is the displayed name itself.
     */
    private void showNiceDialog(final TextView textView, final List<String> dataList) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView rvPopList = holder.getView(R.id.rc_pop_list);
                        rvPopList.setHasFixedSize(true);
                        rvPopList.setLayoutManager(new LinearLayoutManager(NewProposalStep2Activity.this));
                        PopupWindowListAdapter popupWindowListAdapter = new PopupWindowListAdapter(NewProposalStep2Activity.this, dataList);
                        rvPopList.setAdapter(popupWindowListAdapter);
                        popupWindowListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            textView.setText(dataList.get(position));
                            dialog.dismiss();
                        });

                        holder.setOnClickListener(R.id.tv_cancel, v -> {
                            dialog.dismiss();
                        });

                    }
                })
                .setShowBottom(true)     //设置屏幕底部显示
                .show(getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from choicePerson, and result code 99 is the one accepted from the
        // picker.
        if (requestCode == 1 && resultCode == 99) {
            memberList = data.getParcelableArrayListExtra("memberList");
            Log.i("Ok", "memberList-Back:" + JSON.toJSONString(memberList));
            String memberID = "";
            String memberName = "";
            // Joins the ids and names with commas and no trailing separator. For example, members
            // with ids 5 and 7 give "5,7"; an empty list gives "", which later blocks the next
            // step.
            for (int i = 0; i < memberList.size(); i++) {
                if (i == memberList.size() - 1) {
                    memberID += memberList.get(i).getMemberId();
                    memberName += memberList.get(i).getMemberName();
                } else {
                    memberID += memberList.get(i).getMemberId() + ",";
                    memberName += memberList.get(i).getMemberName() + ",";
                }
            }
            // personType, saved when the picker was launched, decides which of the three fields
            // receives the result.
            if (personType.equals(PERSON_TYPE_LEADER)) {
                leaderID = memberID;
                tvLeader.setText(memberName);
            } else if (personType.equals(PERSON_TYPE_EXECUTOR)) {
                executorID = memberID;
                tvExecutor.setText(memberName);
            } else if (personType.equals(PERSON_TYPE_COORDINATOR)) {
                coordinatorID = memberID;
                tvCoordinator.setText(memberName);
            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backDate(BackData backData) {
        // The EventBus path fills only the leader field, and only while the last picker opened was
        // for the leader.
        if (personType.equals(PERSON_TYPE_LEADER)) {
            leaderID = backData.getPersonID();
            tvLeader.setText(backData.getPersonName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAct(Boolean v) {
        // Only a false Boolean event closes this screen; a true event is ignored.
        if (!v) {
            this.finish();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView, so the destroyed activity
        // receives no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mDatePicker.onDestroy();
    }

    private void setSelectedItem(String selectedAreaID) {
        // Decodes an ID string written by setTvRegionView. Each entry is split at its first
        // underscore: "20_21" gives parent "20" and code "21", and the city with areaId "21" in
        // province "20" is checked.
        String[] mArr = selectedAreaID.split(",");
        String parentID;
        String code;
        for (int i = 0; i < mArr.length; i++) {
            String code1 = mArr[i];
            code = code1.substring(code1.indexOf("_")).replace("_", "");
            parentID = code1.substring(0, code1.indexOf("_"));
            for (int j = 0; j < areaList.size(); j++) {
                if (areaList.get(j).getAreaId().equals(parentID)) {
                    // A "parent_All" entry marks the province's index-0 "全部" entry.
                    // "All_All" (全国) matches no province id, so nothing gets checked for it.
                    if (code1.contains("All")) {
                        areaList.get(j).getCityList().get(0).setChecked(true);
                    } else {
                        for (int k = 0; k < areaList.get(j).getCityList().size(); k++) {
                            if (areaList.get(j).getCityList().get(k).getAreaId().equals(code)) {
                                areaList.get(j).getCityList().get(k).setChecked(true);
                            }
                        }
                    }
                }
            }
        }
    }
}
