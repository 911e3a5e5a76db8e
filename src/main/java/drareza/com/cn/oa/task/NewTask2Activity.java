/*
 * Second step of a three-step task-creation flow, shown in the horizontal step path, that collects
 * executor, confirmers, difficulty, scores, dates, importance and area. initData takes the
 * parameter map from the first step, and initView starts the area request and builds the pickers.
 * Choices come back through onActivityResult, through the EventBus handler backDate, and through
 * the picker callbacks. All of them write into fields or labels that nextStep later validates.
 * nextStep copies the values into the same map and forwards it to NewTask3Activity. Whether
 * parentTaskId is empty decides if the three confirmer rows are shown, checked and sent.
 */
package drareza.com.cn.oa.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.AreaBean;
import cn.com.pl.bean.BackData;
import cn.com.pl.bean.ConfirmedBean;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.TaskBasicRec;
import cn.com.pl.bean.TaskStepPath;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.adapter.TaskStepPathAdapter;
import drareza.com.cn.oa.datepicker.CustomDatePicker;
import drareza.com.cn.oa.datepicker.DateFormatUtils;
import drareza.com.cn.oa.task.persenter.NewTaskPresenter;
import drareza.com.cn.oa.task.view.INewTaskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses NewTaskPresenter for the network calls, and receives the dictionary, area and new-task
 * replies through the INewTaskView callbacks.
 */
public class NewTask2Activity extends BaseActivity<NewTaskPresenter> implements INewTaskView {
    @BindView(cn.com.pl.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rc_task_path)
    RecyclerView rcTaskPath;
    @BindView(R.id.tv_degree_difficulty)
    TextView tvDegreeDifficulty;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.tv_importance)
    TextView tvImportance;
    @BindView(R.id.ll_importance)
    LinearLayout llImportance;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.ll_degree_difficulty)
    LinearLayout llDegreeDifficulty;
    @BindView(R.id.ll_executor)
    LinearLayout llExecutor;
    @BindView(R.id.et_executor_score)
    EditText etExecutorScore;
    @BindView(R.id.et_reward_score)
    EditText etRewardScore;
    @BindView(R.id.et_estimated_time)
    EditText etEstimatedTime;
    @BindView(R.id.tv_executor_state)
    TextView tvExecutorState;
    /**
     * Raw dictionary entries kept from actionQueryDictionary; their names are copied into
     * taskTypeOptions.
     */
    private List<DictionaryBean.DictionaryListBean> dictionaryListBeanList;
    private List<String> taskTypeOptions;
    private List<String> degreeDifficultyOptions;
    /**
     * Area names for the province picker, filled by actionQueryAreas. pvOptions reads an entry by
     * the index the user selects.
     */
    private List<String> mOptionsItems;
    private List<String> importanceOptions;
    private TaskStepPathAdapter taskPathAdapter;
    private String estimatedTime;
    private String dieFraction;
    private String rewardPoint;
    private OptionsPickerView pvOptions;
    private CustomDatePicker mDatePicker;
    /**
     * Map received as TASK_PARAMS and forwarded under the same key. nextStep adds this step's keys
     * to it rather than building a new map.
     */
    private HashMap<String, String> params;
    private String parentTaskId;
    private String scheduleMemberId;
    private String scheduleOfficeMemberId;
    private String scheduleWorkMemberId;

    /**
     * Sent as teamFlag. The shTeam switch sets it to "1" when on and "2" when off, and "2" is the
     * starting value.
     */
    private String teamFlag = "2";
    private String outputFlag = "2";

    private String taskTitle;
    private String taskContent;
    private String taskEstimateAmount;
    private String taskTargetAmount;
    private String taskProfitPercent;
    /**
     * Holds the executor chosen in backDate. It is cleared before each add, so it never has more
     * than one id, and nextStep serializes it as a JSON array.
     */
    private ArrayList<String> gIdJson = new ArrayList<>();
    /**
     * Holds the three progress confirmers (finance = schedule, work, office) and their ids and
     * names. It may come from the intent or from a chooser result, and nextStep reads the ids from
     * it.
     */
    private ConfirmedBean confirmedBean;
    @BindView(R.id.tv_finance_confirm)
    TextView mTvFinanceConfirm;
    @BindView(R.id.ll_finance)
    LinearLayout ll_finance;

    @BindView(R.id.tv_work_confirm)
    TextView mTvWorkConfirm;
    @BindView(R.id.ll_work)
    LinearLayout ll_work;

    @BindView(R.id.tv_office_confirm)
    TextView mTvOfficeConfirm;
    @BindView(R.id.ll_office)
    LinearLayout ll_office;

    private String teamMemberId;
    private String assistMemberId;
    private String executiveMemberId;
    private String incomeMemberId;
    private String innovateMemberId;
    private String innovateStar;
    private String assistStar;
    private String executiveStar;
    private String teamStar;
    private String incomeStar;
    /**
     * Receives the executor id from backDate. nextStep sends it as executeMemberIds, for example
     * ["42"] for one chosen id of 42.
     */
    private ArrayList<String> mIdJson = new ArrayList<>();

    /**
     * Visible only for a main task, that is when parentTaskId is empty. nextStep checks this
     * visibility to decide whether confirmers are required and sent.
     */
    @BindView(R.id.ll_main_container)
    LinearLayout mLlMainContainer;
    @BindView(R.id.sh_team)
    Switch shTeam;



    @BindView(R.id.et_user_total)
    EditText etUserTotal;
    private String mUserTotalStr;

    @BindView(R.id.et_payment_user)
    EditText etPaymentUser;
    private String mPaymentUserStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_task2;
    }

    @Override
    public void initView() {
        super.initView();

        ivBack.setImageResource(cn.com.pl.R.mipmap.topbar_icon_back);
        tvMore.setText("下一步");

        rcTaskPath.setVisibility(View.VISIBLE);
        rcTaskPath.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTaskPath.setLayoutManager(linearLayoutManager);
        taskPathAdapter = new TaskStepPathAdapter(new ArrayList<>());
        rcTaskPath.setAdapter(taskPathAdapter);
        // All three steps are added with the same first value of 1.
        ArrayList<TaskStepPath> taskPathArrayList = new ArrayList<>();
        taskPathArrayList.add(new TaskStepPath(1, "创建任务内容"));
        taskPathArrayList.add(new TaskStepPath(1, "任务其他信息"));
        taskPathArrayList.add(new TaskStepPath(1, "产值/其他"));
        taskPathAdapter.setNewData(taskPathArrayList);

        // Both dates start as today. nextStep converts whatever text these labels hold into
        // timestamps, so they must stay in the format DateUtils.getTimeStamp accepts.
        String todayDate = DateUtils.getTodayDate();
        tvStartDate.setText(todayDate);
        tvEndDate.setText(todayDate);

        // Registers for backDate events. The isRegistered check avoids registering twice, and
        // onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The callback indexes mOptionsItems by the first-column position. The list only has
        // entries once actionQueryAreas has handed the names to the picker.
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            tvProvince.setText(mOptionsItems.get(options1));
        }).setTitleText("省份选择").build();
        // Starts the area request now. The reply appends to mOptionsItems, which initData creates,
        // so that list must exist by the time the reply arrives.
        queryAreas();
        initDatePicker();
    }

    @Override
    public void initData() {
        super.initData();

        // TASK_PARAMS is read without a null check, and params.get is called on it below, so
        // callers must always supply it.
        params = (HashMap<String, String>) getIntent().getSerializableExtra("TASK_PARAMS");
        confirmedBean = (ConfirmedBean) getIntent().getSerializableExtra("confirmedBean");
        // No bean passed means no confirmers yet, so an empty bean is used. A passed bean has its
        // non-empty confirmers copied onto the labels at once.
        if (confirmedBean == null) {
            confirmedBean = new ConfirmedBean();
        } else {
            setView(confirmedBean);
        }
        parentTaskId = params.get("parentTaskId");

        if (TextUtils.isEmpty(parentTaskId)) {
            tvToolbarTitle.setText("创建主任务");
            mLlMainContainer.setVisibility(View.VISIBLE);
        } else {
            tvToolbarTitle.setText("添加子任务");
            mLlMainContainer.setVisibility(View.GONE);
        }
        taskTypeOptions = new ArrayList<>();
        mOptionsItems = new ArrayList<>();
        degreeDifficultyOptions = new ArrayList<>();
        // Difficulty choices from 0.1 to 1.0 in steps of 0.1. The chosen text is sent unchanged as
        // degreeDifficulty.
        degreeDifficultyOptions.add("0.1");
        degreeDifficultyOptions.add("0.2");
        degreeDifficultyOptions.add("0.3");
        degreeDifficultyOptions.add("0.4");
        degreeDifficultyOptions.add("0.5");
        degreeDifficultyOptions.add("0.6");
        degreeDifficultyOptions.add("0.7");
        degreeDifficultyOptions.add("0.8");
        degreeDifficultyOptions.add("0.9");
        degreeDifficultyOptions.add("1.0");

        // The order matters, because nextStep sends the position plus one as taskLevel.
        importanceOptions = new ArrayList<>();
        importanceOptions.add("普通");
        importanceOptions.add("重要");
        importanceOptions.add("非常重要");
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        llExecutor.setOnClickListener(this);
        ll_work.setOnClickListener(this);
        ll_finance.setOnClickListener(this);
        ll_office.setOnClickListener(this);
        llDegreeDifficulty.setOnClickListener(this);
        llStartDate.setOnClickListener(this);
        llEndDate.setOnClickListener(this);
        llImportance.setOnClickListener(this);
        llProvince.setOnClickListener(this);
        // Only teamFlag changes here; the switch state is not read anywhere else.
        shTeam.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                teamFlag = "1";
            } else {
                teamFlag = "2";
            }

        });


    }

    /**
     * Shows a bottom list dialog of the given options. Tapping an item writes that text into
     * tvTarget and closes the dialog, so the label itself carries the choice that nextStep reads
     * later.
     */
    private void showNiceDialog(TextView tvTarget, List<String> options) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rcPopList = holder.getView(R.id.rc_pop_list);
                        rcPopList.setHasFixedSize(true);
                        LinearLayoutManager mLayoutManageer = new LinearLayoutManager(NewTask2Activity.this);
                        rcPopList.setLayoutManager(mLayoutManageer);
                        PopupWindowListAdapter popupAdapter = new PopupWindowListAdapter(NewTask2Activity.this, options);
                        rcPopList.setAdapter(popupAdapter);
                        popupAdapter.setOnItemClickListener((adapter, view, position) -> {
                            tvTarget.setText(options.get(position));
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llBack) {
            finish();
        } else if (view == tvMore) {
            nextStep();
        } else if (view == llExecutor) {
            //选择执行人
            Bundle extras = new Bundle();
            // The values "1" and "0" are passed to ChoiceExecutorsActivity as given; the chosen
            // executor arrives through backDate.
            extras.putString("choiceType", "1");
            extras.putString("startupType", "0");
            jump(ChoiceExecutorsActivity.class, extras, 1);
        }
        else if(view == ll_work) {

            startAct("3");
        }
        else if(view == ll_finance) {

            startAct("1");

        }
        else if(view == ll_office) {
            //行政进度确认人
            startAct("4");
        }
        else if (view == llDegreeDifficulty) {
            showNiceDialog(tvDegreeDifficulty, degreeDifficultyOptions);
        } else if (view == llStartDate) {
            // Sets which label the shared date picker callback will write, before showing it with
            // the label's current date.
            isStartData=true;
            mDatePicker.show(tvStartDate.getText().toString());
        } else if (view == llEndDate) {
            isStartData=false;
            mDatePicker.show(tvEndDate.getText().toString());
        } else if (view == llImportance) {
            showNiceDialog(tvImportance, importanceOptions);
        } else if (view == llProvince) {
            pvOptions.show();
        }
    }

    /**
     * Opens the confirmer chooser with the given type code through jump with 1, the value that
     * onActivityResult checks as the request code.
     */
    private void startAct(String actType) {

        Bundle extras1 = new Bundle();
        extras1.putString("actType", actType);
        jump(ProgressConfirmPersonActivity.class, extras1, 1);

    }
    /**
     * Read by the date picker callback to choose between the start and end label. It is set in
     * onClick before every show.
     */
    private Boolean isStartData;
    /**
     * Builds one date picker that serves both dates, limited to 2000.01.01 through 2100.01.01,
     * with dates only and no time. The chosen timestamp is written back as text through long2Str.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("2000.01.01", false);
        long endTimestamp = DateFormatUtils.str2Long("2100.01.01", false);
        mDatePicker = new CustomDatePicker(this, timestamp -> {
            if (isStartData){
                tvStartDate.setText(DateFormatUtils.long2Str(timestamp, false));
            }else {
                tvEndDate.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(true);
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1) {
            //选择执行人逻辑判断


            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String choiceType = data.getStringExtra("choiceType");
                String progressMemberId = data.getStringExtra("progressMemberId");
                String progressMemberName = data.getStringExtra("progressMemberName");
                // Codes match startAct: "1" finance (stored as schedule member), "4" office, "3"
                // work. Any other code changes nothing, but setView still runs.
                if ("1".equals(choiceType)) {
                    confirmedBean.setScheduleMemberId(progressMemberId);
                    confirmedBean.setScheduleMemberName(progressMemberName);

                } else if ("4".equals(choiceType)) {
                    confirmedBean.setScheduleOfficeMemberId(progressMemberId);
                    confirmedBean.setScheduleOfficeMemberName(progressMemberName);

                } else if ("3".equals(choiceType)) {
                    confirmedBean.setScheduleWorkMemberId(progressMemberId);
                    confirmedBean.setScheduleWorkMemberName(progressMemberName);
                }

                setView(confirmedBean);
            }
            //确认人
            if (resultCode == 2) {
                if (data == null) {
                    return;
                }
                // This replaces the whole bean, including confirmers picked earlier, with the one
                // returned by the chooser. The labels are redrawn from it below.
                ConfirmedBean returnedBean = (ConfirmedBean) data.getSerializableExtra("confirmedBean");
                if (returnedBean == null) {
                    return;
                }
                confirmedBean = returnedBean;
                // The three ids are copied into fields here only to be logged below.
                scheduleMemberId = confirmedBean.getScheduleMemberId();
                scheduleOfficeMemberId = confirmedBean.getScheduleOfficeMemberId();
                scheduleWorkMemberId = confirmedBean.getScheduleWorkMemberId();
                Log.i("Ok", "---scheduleMemberId:" + scheduleMemberId + "---scheduleOfficeMemberId:" + scheduleOfficeMemberId + "---scheduleWorkMemberId:" + scheduleWorkMemberId);
                setView(confirmedBean);

            }

            //系数分

            if(resultCode == 3 && data != null) {

                // Each category stores a star value and a member id exactly as returned. Missing
                // extras become null.
                innovateStar=data.getStringExtra("innovateStar");
                innovateMemberId=data.getStringExtra("innovateMemberId");
                Log.i("Ok","innovateStar:"+innovateStar+"innovateMemberId:"+innovateMemberId);


                assistStar=data.getStringExtra("assistStar");
                assistMemberId=data.getStringExtra("assistMemberId");
                Log.i("Ok","assistStar:"+assistStar+"assistMemberId:"+assistMemberId);

                executiveStar=data.getStringExtra("executiveStar");
                executiveMemberId=data.getStringExtra("executiveMemberId");
                Log.i("Ok","executiveStar:"+executiveStar+"executiveMemberId:"+executiveMemberId);

                teamStar=data.getStringExtra("teamStar");
                teamMemberId=data.getStringExtra("teamMemberId");
                Log.i("Ok","teamStar:"+teamStar+"teamMemberId:"+teamMemberId);

                incomeStar=data.getStringExtra("incomeStar");
                incomeMemberId=data.getStringExtra("incomeMemberId");
                Log.i("Ok","incomeStar:"+incomeStar+"incomeMemberId:"+incomeMemberId);

            }

        }

    }

    /**
     * 设置确认人
     *
     * @param confirmedBean
     */
    private void setView(ConfirmedBean confirmedBean) {
        if (!TextUtils.isEmpty(confirmedBean.getScheduleMemberId())) {
            mTvFinanceConfirm.setText(confirmedBean.getScheduleMemberName());
        }
        if (!TextUtils.isEmpty(confirmedBean.getScheduleOfficeMemberId())) {
            mTvOfficeConfirm.setText(confirmedBean.getScheduleOfficeMemberName());

        }
        if (!TextUtils.isEmpty(confirmedBean.getScheduleWorkMemberId())) {
            mTvWorkConfirm.setText(confirmedBean.getScheduleWorkMemberName());
        }
    }

    @Override
    protected NewTaskPresenter getChildPresenter() {
        return new NewTaskPresenter(this, this);
    }

    @Override
    public void actionQueryTaskBasic(TaskBasicRec taskBasicRec, BasePresenter.RequestMode requestMode) {

    }

    /**
     * 接收选中的任务执行人
     *
     * @param data 事件携带的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backDate(BackData data) {
        if (data != null) {
            mIdJson.clear();
            mIdJson.add(data.getPersonID());
            tvExecutorState.setText(data.getPersonName());

        }
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure with a toast. The order is
     * executor, then the work, finance and office confirmers for main tasks only, then difficulty,
     * execution score and reward score. It then adds this step's values to params and opens
     * NewTask3Activity.
     */
    private void nextStep() {
        dieFraction = etExecutorScore.getText().toString();
        rewardPoint = etRewardScore.getText().toString();
        estimatedTime = etEstimatedTime.getText().toString();
        mUserTotalStr = etUserTotal.getText().toString().trim();
        mPaymentUserStr = etPaymentUser.getText().toString().trim();
        // Labels still reading 请选择 count as "not chosen", so these checks rely on the placeholder
        // text staying exactly the same.
        if (tvExecutorState.getText().equals("请选择")) {
            Toast.makeText(this, "请设置任务执行人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mLlMainContainer.getVisibility() == View.VISIBLE) {

            if(mTvWorkConfirm.getText().equals("请选择")) {
                Toast.makeText(this, "请设置工作进度确认人", Toast.LENGTH_SHORT).show();
                return;
            }
            if(mTvFinanceConfirm.getText().equals("请选择")) {
                Toast.makeText(this, "请设置财务进度确认人", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mTvOfficeConfirm.getText().equals("请选择")) {
                Toast.makeText(this, "请设置行政进度确认人", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (tvDegreeDifficulty.getText().equals("请选择")) {
            Toast.makeText(this, "请设置任务难度系数", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(dieFraction)) {
            Toast.makeText(this, "任务执行分不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(rewardPoint)) {
            Toast.makeText(this, "任务奖励分不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Estimated time is optional; empty input is sent as "0".
        if (TextUtils.isEmpty(estimatedTime)) {
            estimatedTime = "0";
        }


        Bundle extras = new Bundle();
        params.put("executeMemberIds", JSON.toJSONString(mIdJson));


        // Confirmer ids are sent only for main tasks, matching the checks above that skip hidden
        // rows.
        if (mLlMainContainer.getVisibility() == View.VISIBLE){
            params.put("scheduleWorkMemberId", confirmedBean.getScheduleWorkMemberId());
            params.put("scheduleMemberId", confirmedBean.getScheduleMemberId());
            params.put("scheduleOfficeMemberId", confirmedBean.getScheduleOfficeMemberId());
        }

        params.put("teamFlag",teamFlag);

        params.put("degreeDifficulty", tvDegreeDifficulty.getText().toString());
        params.put("dieFraction", dieFraction);
        params.put("rewardPoint", rewardPoint);

        // Member counts are added only when entered. If left empty, any value already in params
        // under the same key is forwarded unchanged.
        if (!TextUtils.isEmpty(mUserTotalStr)) {
           params.put("totalMemberNum", mUserTotalStr);
        }


        if (!TextUtils.isEmpty(mPaymentUserStr)) {
            params.put("sbMemberNum", mPaymentUserStr);
        }


        // Dates go out as timestamps parsed from the label text, not from the picker's raw value.
        params.put("startDate", DateUtils.getTimeStamp(tvStartDate.getText().toString()));
        params.put("endDate", DateUtils.getTimeStamp(tvEndDate.getText().toString()));
        params.put("workHours", estimatedTime);
        // Position plus one: 普通 gives 1, 重要 gives 2, 非常重要 gives 3. Text not in the list gives -1 +
        // 1 = 0.
        params.put("taskLevel", String.valueOf(importanceOptions.indexOf(tvImportance.getText().toString()) + 1));
        // The displayed area name, not a numeric id, is sent as provinceId.
        params.put("provinceId", tvProvince.getText().toString());
        extras.putSerializable("TASK_PARAMS", params);
        jump(NewTask3Activity.class, extras, false);
    }

    @Override
    public void actionNewTasks(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        finish();
    }

    /**
     * Requests the TASK_TYPE dictionary; the reply arrives in actionQueryDictionary.
     */
    private void queryDictionary() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("dictType", "TASK_TYPE");
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "queryDictionary");
    }

    @Override
    public void actionQueryDictionary(DictionaryBean dictionaryBean, BasePresenter.RequestMode requestMode) {
        dictionaryListBeanList = dictionaryBean.getDictionaryList();
        taskTypeOptions.clear();
        if (dictionaryListBeanList != null && dictionaryListBeanList.size() > 0) {
            for (int i = 0; i < dictionaryListBeanList.size(); i++) {
                taskTypeOptions.add(dictionaryListBeanList.get(i).getName());
            }
        }
    }

    private void queryAreas() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "queryAreas");
    }

    @Override
    public void actionQueryAreas(AreaBean areaBean, BasePresenter.RequestMode requestMode) {
        if (areaBean.getAreaList() != null && areaBean.getAreaList().size() > 0) {
            for (int i = 0; i < areaBean.getAreaList().size(); i++) {
                mOptionsItems.add(areaBean.getAreaList().get(i).getAreaName());
            }
            pvOptions.setPicker(mOptionsItems);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mDatePicker.onDestroy();
    }
}
