/*
 * Shows the last screen of a task-creation flow: an optional output-value section, and a list of
 * approvers loaded from the server. initData reads the parameter map handed over in the intent,
 * sets the title from parentTaskId and requests basic task info. actionQueryTaskBasic then fills
 * the approver list from that reply. The switch sets outputFlag, which decides whether submit
 * checks the three amount fields and adds them to the shared params map or removes them. The full
 * map then goes to the presenter as a "newTask" request, and on success actionNewTasks closes the
 * flow through ActivityManage.
 */
package drareza.com.cn.oa.task;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.TaskBasicRec;
import cn.com.pl.bean.TaskStepPath;
import cn.com.pl.util.ActivityManage;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.adapter.ApprovalTaskPersonAdapter;
import drareza.com.cn.oa.adapter.TaskStepPathAdapter;
import drareza.com.cn.oa.task.persenter.NewTaskPresenter;
import drareza.com.cn.oa.task.view.INewTaskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <新建任务 第三个页面，包含目标、预算>
 */
public class NewTask3Activity extends BaseActivity<NewTaskPresenter> implements INewTaskView {

    /**
     * Resolved through cn.com.pl.R, while the imported R used by the other bindings is
     * cn.com.drareza.oa.R.
     */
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

    @BindView(R.id.sh_cash)
    Switch shCash;
    @BindView(R.id.ll_output_value)
    LinearLayout llOutputValue;
    @BindView(R.id.et_target_amount)
    EditText etTargetAmount;
    @BindView(R.id.et_estimate_amount)
    EditText etEstimateAmount;
    @BindView(R.id.et_profit_percent)
    EditText etProfitPercent;

    @BindView(R.id.rc_approval_person)
    RecyclerView rcApprovalPerson;
    /**
     * Visible only when the basic-info reply has a non-empty approver list.
     */
    @BindView(R.id.ll_approval)
    LinearLayout mllApproval;

    private TaskStepPathAdapter taskPathAdapter;

    private ApprovalTaskPersonAdapter approvalDetailsPersonAdapter;

    /**
     * Holds the values from the earlier steps; submit changes this same map in place and sends it,
     * so repeated submits overwrite the same keys.
     */
    private HashMap<String, String> params;

    /**
     * "2" means the switch is on and the amounts are required and sent; "1" means off and they are
     * removed. It starts at "2", so the fields count as required until the switch is turned off.
     */
    private String outputFlag = "2";

    /**
     * Read from params in initData; grade and type go into the basic-info request.
     */
    private String mTaskGrade;
    private String mTaskFuckType;
    private String parentTaskId;

    /**
     * Filled from the inputs only on submit, and only while outputFlag is "2".
     */
    private String taskTargetAmount;
    private String taskEstimateAmount;
    private String taskProfitPercent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_task3;
    }

    @Override
    public void initData() {
        super.initData();

        // The intent must carry a HashMap under TASK_PARAMS; if it is absent, params is null and
        // the get calls below throw.
        params = (HashMap<String, String>) getIntent().getSerializableExtra("TASK_PARAMS");
        mTaskGrade = params.get("taskGrade");
        mTaskFuckType = params.get("taskFuckType");
        parentTaskId = params.get("parentTaskId");

        // A missing or empty parentTaskId means a main task; any other value means a sub-task.
        if (TextUtils.isEmpty(parentTaskId)) {
            tvToolbarTitle.setText("创建主任务");
        } else {
            tvToolbarTitle.setText("添加子任务");
        }

        getTaskBasicInfo();
    }

    /**
     * The reply arrives in actionQueryTaskBasic, which fills the approver list.
     */
    private void getTaskBasicInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskGrade", mTaskGrade);
        map.put("taskTypeId", mTaskFuckType);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "getTaskBasicInfo");
    }

    @Override
    public void initView() {
        super.initView();
        ivBack.setImageResource(cn.com.pl.R.mipmap.topbar_icon_back);
        // tvMore serves as the submit button; its click is handled in onClick.
        tvMore.setText("提交");
        tvMore.setTextColor(ContextCompat.getColor(NewTask3Activity.this, cn.com.pl.R.color.white));
        tvMore.setBackgroundResource(cn.com.pl.R.drawable.shape_ret_blue_bg);

        rcTaskPath.setVisibility(View.VISIBLE);
        rcTaskPath.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(NewTask3Activity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTaskPath.setLayoutManager(manager);
        // Both adapters start empty: the path gets its steps below, and the approvers arrive later
        // through actionQueryTaskBasic.
        taskPathAdapter = new TaskStepPathAdapter(new ArrayList<>());
        rcTaskPath.setAdapter(taskPathAdapter);

        rcApprovalPerson.setHasFixedSize(true);
        rcApprovalPerson.setLayoutManager(new LinearLayoutManager(NewTask3Activity.this));
        // With nested scrolling off, this list does not scroll on its own inside a scrolling
        // parent.
        rcApprovalPerson.setNestedScrollingEnabled(false);
        approvalDetailsPersonAdapter = new ApprovalTaskPersonAdapter(new ArrayList<>());
        rcApprovalPerson.setAdapter(approvalDetailsPersonAdapter);


        // Each of the three steps is given the same value 2, which is passed to
        // TaskStepPathAdapter.
        ArrayList<TaskStepPath> list = new ArrayList<>();
        list.add(new TaskStepPath(2, "创建任务内容"));
        list.add(new TaskStepPath(2, "任务其他信息"));
        list.add(new TaskStepPath(2, "产值/其他"));
        taskPathAdapter.setNewData(list);

        // etProfitPercent gets no such call and keeps its layout-defined input type.
        Tool.setEditTextType(etTargetAmount, 20, 1);
        Tool.setEditTextType(etEstimateAmount, 20, 1);
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        // The listener runs only when the checked state changes, so outputFlag holds its initial
        // "2" until the user turns the switch off.
        shCash.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                outputFlag = "2";       //打开
                llOutputValue.setVisibility(View.VISIBLE);
            } else {
                outputFlag = "1";
                llOutputValue.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tvMore) {
            // Fields are checked in order, and the first empty one shows a toast and stops the
            // submit. For example, target "100" with an empty estimate shows "预估成本不能为空" and sends
            // nothing.
            if (outputFlag.equals("2")) {
                //有产值的情况下必填
                taskTargetAmount = etTargetAmount.getText().toString();
                taskEstimateAmount = etEstimateAmount.getText().toString();
                taskProfitPercent = etProfitPercent.getText().toString();

                if (TextUtils.isEmpty(taskTargetAmount)) {
                    Toast.makeText(NewTask3Activity.this, "目标金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(taskEstimateAmount)) {
                    Toast.makeText(NewTask3Activity.this, "预估成本不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(taskProfitPercent)) {
                    Toast.makeText(NewTask3Activity.this, "利润率不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // When on, both amounts go through Tool.amountConversion, while the percent is sent as
            // typed. When off, the keys are removed so values from an earlier submit with the
            // switch on are not sent again.
            if (outputFlag.equals("2")) {
                params.put("targetAmount", Tool.amountConversion(taskTargetAmount));
                params.put("estimateCostAmount", Tool.amountConversion(taskEstimateAmount));
                params.put("profitPercent", taskProfitPercent);
            } else {
                params.remove("targetAmount");
                params.remove("estimateCostAmount");
                params.remove("profitPercent");
            }
            // Sent in both cases, so the server always receives the switch state.
            params.put("cashOutputFlag", outputFlag);

            // Replaced on each submit, so a retry carries a new Request-Id.
            params.put("Request-Id", Tool.getRequestId());
            mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "newTask");
        }
    }

    @Override
    protected NewTaskPresenter getChildPresenter() {
        return new NewTaskPresenter(this, this);
    }

    @Override
    public void actionNewTasks(BaseBean data, BasePresenter.RequestMode mode) {
        // The reply data is not read; the activity that ActivityManage.popUntil returns for
        // NewTaskActivity is finished.
        ActivityManage.popUntil(NewTaskActivity.class).finish();
    }

    private void queryDictionary() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        // Asks the presenter for the dictionary entries of type TASK_TYPE.
        map.put("dictType", "TASK_TYPE");
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "queryDictionary");
    }

    private void queryAreas() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "queryAreas");
    }

    private void newTask() {

    }

    @Override
    public void actionQueryDictionary(DictionaryBean data, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionQueryAreas(AreaBean data, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionQueryTaskBasic(TaskBasicRec data, BasePresenter.RequestMode mode) {
        // A null reply leaves the approval section unchanged; a null or empty list hides it.
        if (data != null) {
            if (data.taskApprovalList != null && !data.taskApprovalList.isEmpty()) {
                mllApproval.setVisibility(View.VISIBLE);
                approvalDetailsPersonAdapter.setNewData(data.taskApprovalList);
            } else {
                mllApproval.setVisibility(View.GONE);
            }
        }
    }
}
