/*
 * Collects the fields of a sub-task under an existing parent task and submits them through
 * NewTaskPresenter as a "newTask" request. initView sets both dates to today, builds the province
 * and date pickers, and requests the area list. initData reads the parent and ancestor ids from
 * the launching Intent, fills the difficulty steps and requests the task-type dictionary. The
 * presenter's callbacks fill the type and province choices, and executors arrive either through
 * onActivityResult or through an EventBus BackData event. The header button validates the form in
 * onClick, and then newTask turns the chosen type name back into its dictionary id.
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
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.TaskBasicRec;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.EditTextUtils;
import cn.com.pl.util.Tool;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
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
 * The presenter reports each request's answer through the INewTaskView callbacks:
 * actionQueryDictionary, actionQueryAreas and actionNewTasks.
 */
public class AddSubTaskActivity extends BaseActivity<NewTaskPresenter> implements INewTaskView {
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.ll_task_type)
    LinearLayout llTaskType;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.sh_cash)
    Switch shCash;
    @BindView(R.id.ll_output_value)
    LinearLayout llOutputValue;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.ll_executor)
    LinearLayout llExecutor;
    @BindView(R.id.et_target_amount)
    EditText etTargetAmount;
    @BindView(R.id.et_estimate_amount)
    EditText etEstimateAmount;
    @BindView(R.id.et_profit_percent)
    EditText etProfitPercent;
    @BindView(R.id.tv_executor_state)
    TextView tvExecutorState;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.et_estimated_time)
    EditText etEstimatedTime;
    @BindView(R.id.tv_degree_difficulty)
    TextView tvDegreeDifficulty;
    @BindView(R.id.ll_degree_difficulty)
    LinearLayout llDegreeDifficulty;
    @BindView(R.id.et_executor_score)
    EditText etExecutorScore;
    @BindView(R.id.et_reward_score)
    EditText etRewardScore;
    @BindView(R.id.et_user_total)
    EditText etUserTotal;
    @BindView(R.id.et_payment_user)
    EditText etPaymentUser;

    /**
     * Trimmed team-size and paying-member inputs, captured on submit; newTask sends each one only
     * when it is non-empty.
     */
    private String mUserTotalStr, mPaymentUserStr;
    /**
     * Its single column is backed by mOptionsItems, which actionQueryAreas fills.
     */
    private OptionsPickerView pvOptions;//省份选择器
    private List<String> mOptionsItems;
    private CustomDatePicker mDatePicker;//日期选择器
    /**
     * Holds the entries in the same order as taskTypeOptions, so an index into the names selects
     * the matching entry's id in newTask.
     */
    private List<DictionaryBean.DictionaryListBean> dictionaryListBeanList;//任务类型数据
    /**
     * Option lists for showNiceDialog; picking an item writes its text into the target TextView.
     */
    private List<String> taskTypeOptions, degreeDifficultyOptions;

    /**
     * Read from the launching Intent and sent unchanged as parentTaskId; it is null if the extra
     * is absent.
     */
    private String parentTaskId;
    private String ancestorId;
    /**
     * Form values are copied into these fields in onClick before validation, and newTask reads
     * them afterwards.
     */
    private String taskTitle;
    private String taskContent;
    private String dieFraction;
    private String rewardPoint;
    private String estimatedTime;
    private String taskTargetAmount;
    private String taskEstimateAmount;
    private String taskProfitPercent;
    /**
     * "1" means no cash output and "2" means cash output, per the request comment. It starts at
     * "2", so until the switch is toggled the amount fields are required and sent.
     */
    private String outputFlag = "2";
    /**
     * Executor id lists from the chooser; newTask sends mIdJson as a JSON array, and backDate
     * replaces its contents.
     */
    private ArrayList<String> gIdJson = new ArrayList<>();
    private ArrayList<String> mIdJson = new ArrayList<>();
    /**
     * Tells the shared date picker's callback which label to write. onClick sets exactly one flag
     * before showing the picker, and the callback clears it.
     */
    private Boolean isStartData = false, isEndData = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_sub_task;
    }

    @Override
    public void initView() {
        super.initView();
        // The header's right-hand text becomes the submit action, which onClick handles.
        tvMore.setText("完成");
        tvMore.setVisibility(View.VISIBLE);

        //解决EditText滑动冲突
        EditTextUtils.ResolvingSlidingConflict(etContent);

        // Submitting without picking dates sends today's date as both the start and the end.
        String todayData = DateUtils.getTodayDate();
        tvStartDate.setText(todayData);
        tvEndDate.setText(todayData);
        Tool.setEditTextType(etTargetAmount, 20, 1);
        Tool.setEditTextType(etEstimateAmount, 20, 1);
        // The check keeps a repeated initView from registering twice. Registration lets backDate
        // receive BackData, and onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // options1 indexes mOptionsItems; for example, picking the third row writes
        // mOptionsItems.get(2) into the province label.
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            tvProvince.setText(mOptionsItems.get(options1));
        }).setTitleText("省份选择").build();
        // The picker has no rows until actionQueryAreas calls setPicker with the names it
        // received.
        queryAreas();
        initDatePicker();
    }

    @Override
    public void initData() {
        super.initData();
        parentTaskId = getIntent().getStringExtra("parentTaskId");
        ancestorId = getIntent().getStringExtra("ancestorId");
        // A preset label must equal one of the dictionary names, or newTask's lookup returns -1
        // and the submit stops with the type toast.
        String taskType = getIntent().getStringExtra("task_type");
        if (!TextUtils.isEmpty(taskType)) {
            tvTaskType.setText(taskType);
        }


        // actionQueryAreas and actionQueryDictionary add to these lists, so they must exist before
        // those responses arrive.
        mOptionsItems = new ArrayList<>();
        taskTypeOptions = new ArrayList<>();
        degreeDifficultyOptions = new ArrayList<>();

        // Ten fixed steps from 0.1 to 1.0; the chosen text is sent as degreeDifficulty.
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


        //查询任务类型
        queryDictionary();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        llStartDate.setOnClickListener(this);
        llEndDate.setOnClickListener(this);
        llExecutor.setOnClickListener(this);
        llDegreeDifficulty.setOnClickListener(this);
        llProvince.setOnClickListener(this);
        llTaskType.setOnClickListener(this);

        // Checked sets "2" and shows the amount section, which is then validated and sent.
        // Unchecked sets "1" and hides it, so the amounts are skipped.
        shCash.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                outputFlag = "2";
                llOutputValue.setVisibility(View.VISIBLE);
            } else {
                outputFlag = "1";
                llOutputValue.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llBack) {
            finish();
        } else if (view == tvMore) {
            taskTitle = etTitle.getText().toString();
            taskContent = etContent.getText().toString();
            estimatedTime = etEstimatedTime.getText().toString();
            dieFraction = etExecutorScore.getText().toString();
            rewardPoint = etRewardScore.getText().toString();
            mUserTotalStr = etUserTotal.getText().toString().trim();
            mPaymentUserStr = etPaymentUser.getText().toString().trim();

            // The placeholder text "未设置" means that no type has been chosen yet.
            if (tvTaskType.getText().equals("未设置")) {
                Toast.makeText(this, "请设置任务类型", Toast.LENGTH_SHORT).show();
                return;
            }

            // Untrimmed character count: "ab" is rejected and "abc" passes.
            if (taskTitle.length() < 3) {
                Toast.makeText(this, "任务标题不可少于3个字", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(taskContent)) {
                Toast.makeText(this, "任务内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            if (tvExecutorState.getText().equals("未设置")) {
                Toast.makeText(this, "请设置任务执行人", Toast.LENGTH_SHORT).show();
                return;
            }

            // Estimated time, team size, paying members, difficulty and province are not checked;
            // only the two scores and the cash amounts are required.
            if (TextUtils.isEmpty(dieFraction)) {
                Toast.makeText(this, "任务执行分不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(rewardPoint)) {
                Toast.makeText(this, "任务奖励分不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            // The amounts are read and checked only while cash output is on; otherwise newTask
            // leaves them out.
            if (outputFlag.equals("2")) {
                taskTargetAmount = etTargetAmount.getText().toString();
                taskEstimateAmount = etEstimateAmount.getText().toString();
                taskProfitPercent = etProfitPercent.getText().toString();

                if (TextUtils.isEmpty(taskTargetAmount)) {
                    Toast.makeText(this, "目标金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(taskEstimateAmount)) {
                    Toast.makeText(this, "预估成本不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(taskProfitPercent)) {
                    Toast.makeText(this, "利润率不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            newTask();
        } else if (view == llExecutor) {
            // Request code 1 must match the check in onActivityResult; choiceType and startupType
            // are passed to the chooser as extras.
            Bundle bundle = new Bundle();
            bundle.putString("choiceType", "1");
            bundle.putString("startupType", "0");
            jump(ChoiceExecutorsActivity.class, bundle, 1);
        } else if (view == llDegreeDifficulty) {
            showNiceDialog(tvDegreeDifficulty, degreeDifficultyOptions);
        } else if (view == llStartDate) {
            // The flags are set before showing the picker so that its callback updates only the
            // start label.
            isStartData = true;
            isEndData = false;
            mDatePicker.show(tvStartDate.getText().toString());
        } else if (view == llEndDate) {
            isEndData = true;
            isStartData = false;
            mDatePicker.show(tvStartDate.getText().toString());
        } else if (view == llProvince) {
            pvOptions.show();
        } else if (view == llTaskType) {
            showNiceDialog(tvTaskType, taskTypeOptions);
        }
    }


    /**
     * 查询任务类型
     */
    private void queryDictionary() {
        // Each request carries a fresh Request-Id from Tool. The "queryDictionary" tag routes the
        // answer to actionQueryDictionary.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("dictType", "TASK_TYPE");
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "queryDictionary");
    }

    /**
     * NiceDialog 选择菜单
     */
    private void showNiceDialog(TextView view, List<String> options) {
        // Bottom sheet listing the given options. Tapping a row writes that text into the given
        // view and closes the sheet; cancel closes it with no change. The list is used by
        // reference, so task types show as empty until the dictionary arrives.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.rc_pop_list);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(AddSubTaskActivity.this));
                        PopupWindowListAdapter popupWindowListAdapter = new PopupWindowListAdapter(AddSubTaskActivity.this, options);
                        recyclerView.setAdapter(popupWindowListAdapter);
                        popupWindowListAdapter.setOnItemClickListener((adapter, view1, position) -> {
                            view.setText(options.get(position));
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, view12 -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {
        // Dates can be picked from 2000.01.01 to 2100.01.01, day precision only, with wrapping
        // scroll and no animation.
        long beginTimestamp = DateFormatUtils.str2Long("2000.01.01", false);
        long endTimestamp = DateFormatUtils.str2Long("2100.01.01", false);

        mDatePicker = new CustomDatePicker(this, timestamp -> {
            // Only one flag is set per opening, so a pick changes one label. Clearing the flag
            // means a callback with no flag set changes nothing.
            if (isStartData) {
                tvStartDate.setText(DateFormatUtils.long2Str(timestamp, false));
                isStartData = false;
            }
            if (isEndData) {
                tvEndDate.setText(DateFormatUtils.long2Str(timestamp, false));
                isEndData = false;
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

        // Only the chooser's result (request 1) with result code 99 is handled. Both lists are
        // replaced, and the label reads "已设置" when either list is non-empty, or "未设置" otherwise.
        if (requestCode == 1 && resultCode == 99) {
            if (data != null) {
                gIdJson = data.getStringArrayListExtra("gIdJson");
                mIdJson = data.getStringArrayListExtra("mIdJson");
                Log.i("Ok", "gIdJson-Back:" + gIdJson);
                Log.i("Ok", "mIdJson-Back:" + mIdJson);
                if (gIdJson.size() == 0 && mIdJson.size() == 0) {
                    tvExecutorState.setText("未设置");
                } else {
                    tvExecutorState.setText("已设置");
                }
            }
        }
    }

    @Override
    protected NewTaskPresenter getChildPresenter() {
        // This activity serves as both the presenter's context and its view.
        return new NewTaskPresenter(AddSubTaskActivity.this, this);
    }

    @Override
    public void actionNewTasks(BaseBean bean, BasePresenter.RequestMode requestMode) {
        // A completed "newTask" request closes the screen without passing a result back.
        finish();
    }

    @Override
    public void actionQueryDictionary(DictionaryBean bean, BasePresenter.RequestMode requestMode) {
        // Rebuilds the names in the same order as dictionaryListBeanList so that newTask's index
        // lookup lines up. A null or empty list leaves no options, so every submit stops at the
        // type check.
        dictionaryListBeanList = bean.getDictionaryList();
        taskTypeOptions.clear();
        if (dictionaryListBeanList != null && dictionaryListBeanList.size() > 0) {
            for (int i = 0; i < dictionaryListBeanList.size(); i++) {
                taskTypeOptions.add(dictionaryListBeanList.get(i).getName());
            }
        }
    }

    @Override
    public void actionQueryTaskBasic(TaskBasicRec rec, BasePresenter.RequestMode requestMode) {

    }

    /**
     * Tagged "queryAreas", so the answer comes to actionQueryAreas.
     */
    private void queryAreas() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "queryAreas");
    }


    @Override
    public void actionQueryAreas(AreaBean bean, BasePresenter.RequestMode requestMode) {
        // Names are appended without clearing mOptionsItems. The picker is updated only when the
        // response has at least one area.
        if (bean.getAreaList() != null && bean.getAreaList().size() > 0) {
            for (int i = 0; i < bean.getAreaList().size(); i++) {
                mOptionsItems.add(bean.getAreaList().get(i).getAreaName());
            }
            pvOptions.setPicker(mOptionsItems);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the date picker and stops BackData delivery to the destroyed screen.
        mDatePicker.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backDate(BackData backData) {
        if (backData != null) {
            mIdJson.clear();
            mIdJson.add(backData.getPersonID());
            tvExecutorState.setText(backData.getPersonName());
        }
    }

    /**
     * 创建 新任务
     */
    private void newTask() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // taskType is always "2" for this screen.
        params.put("taskType", "2");
        params.put("parentTaskId", parentTaskId);//父任务ID
        // The label text is searched in taskTypeOptions, and the same index is read from
        // dictionaryListBeanList; for example, the second name sends the second entry's id. No
        // dictionary or an unknown label gives -1 and stops here.
        int typeIndex = dictionaryListBeanList == null ? -1 : taskTypeOptions.indexOf(tvTaskType.getText().toString());
        if (typeIndex < 0) {
            Toast.makeText(this, "请设置任务类型", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("taskFuckType", String.valueOf(dictionaryListBeanList.get(typeIndex).getId()));//任务分类
        params.put("ancestorId", ancestorId);//根任务ID
        params.put("taskTitle", taskTitle);//任务标题
        params.put("taskContent", taskContent);//任务内容
        params.put("dieFraction", dieFraction);//执行积分
        params.put("rewardPoint", rewardPoint);//奖励积分
        // Optional fields are left out of the map entirely when they are empty.
        if (!TextUtils.isEmpty(mUserTotalStr)) {
            params.put("totalMemberNum", mUserTotalStr);//团队总人数
        }
        if (!TextUtils.isEmpty(mPaymentUserStr)) {
            params.put("sbMemberNum", mPaymentUserStr);//缴费人数
        }
        params.put("workHours", estimatedTime);//工作工时
        if (!TextUtils.isEmpty(tvDegreeDifficulty.getText().toString())) {
            params.put("degreeDifficulty", tvDegreeDifficulty.getText().toString());//难度系数
        }
        // For example, two selected ids become a JSON array of two strings.
        params.put("executeMemberIds", JSON.toJSONString(mIdJson));
        params.put("cashOutputFlag", outputFlag);//现金产出标识 1:无现金产出,2:有现金产出
        params.put("provinceId", tvProvince.getText().toString());//省份
        if (outputFlag.equals("2")) {
            // Amounts pass through Tool.amountConversion, while the profit percentage is sent
            // exactly as typed.
            params.put("targetAmount", Tool.amountConversion(taskTargetAmount));//目标金额
            params.put("estimateCostAmount", Tool.amountConversion(taskEstimateAmount));//预估成本
            params.put("profitPercent", taskProfitPercent);//利润率
        }
        // The "yyyy.MM.dd"-style labels are converted by DateUtils.getTimeStamp.
        params.put("startDate", DateUtils.getTimeStamp(tvStartDate.getText().toString()));
        params.put("endDate", DateUtils.getTimeStamp(tvEndDate.getText().toString()));

        // The server's reply arrives in actionNewTasks, which closes the screen.
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "newTask");
    }
}
