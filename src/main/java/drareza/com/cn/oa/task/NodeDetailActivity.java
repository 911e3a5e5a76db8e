/*
 * Shows one task node's details and lets the user save it back when the node allows editing.
 * onViewCreated reads the task and node ids from the intent extras, and initEventAndData asks the
 * presenter for the node. showTaskNode hands the result to refreshEditable, which fills the views
 * and sets the selection fields (type, name, status, related task, executor). saveTaskNode checks
 * those same fields before it sends them. The status picker and the related-task list report back
 * through onActivityResult, and a responsible person arrives as an EventBus BackData event.
 * Registration happens in onViewCreated and is undone in onDestroy.
 */
package drareza.com.cn.oa.task;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.AbstractBaseActivity;
import cn.com.pl.bean.BackData;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.NodeStatus;
import cn.com.pl.bean.Task;
import cn.com.pl.bean.TaskNode;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskNodeNameRec;
import cn.com.pl.bean.TaskNodeType;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;
import cn.com.pl.view.DateProgress;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.datepicker.DateFormatUtils;
import drareza.com.cn.oa.task.contract.NodeDetailContract;
import drareza.com.cn.oa.task.persenter.NodeDetailPresenter;
import drareza.com.cn.oa.task.view.AddTaskNodeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is built in initPresenter, and every presenter call casts mPresenter to
 * NodeDetailPresenter. Loaded data returns through the NodeDetailContract.View callbacks below.
 */
public class NodeDetailActivity extends AbstractBaseActivity<NodeDetailPresenter> implements NodeDetailContract.View {
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;

    @BindView(R.id.et_pre_income)
    TextView mEtPreIncome;
    @BindView(R.id.et_cost_income)
    TextView mEtCostIncome;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolBarTitile;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_relation_node)
    TextView mTvRelationNode;
    @BindView(R.id.tv_task_type)
    TextView mTvStatusType;
    @BindView(R.id.tv_assist)
    TextView mTvAssist;
    @BindView(R.id.tv_reporter)
    TextView mTvReporter;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pre_start)
    TextView tvStartDate;
    @BindView(R.id.tv_pre_end)
    TextView tvEndDate;
    @BindView(R.id.date_progress)
    DateProgress date_progress;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_node_type)
    TextView tvNodeType;

    @BindView(R.id.tv_node_id)
    TextView mTvNodeId;
    @BindView(R.id.ll_relation_container)
    LinearLayout mLlRelationContainer;
    @BindView(R.id.ll_sponsor)
    LinearLayout mLlSponsor;
    @BindView(R.id.ll_node_progress)
    LinearLayout mLlNodeProgress;
    @BindView(R.id.tv_sponsor)
    TextView mTvSponsor;
    @BindView(R.id.rl_related_task)
    RelativeLayout rl_related_task;

    @BindView(R.id.ll_income_container)
    LinearLayout mLlIncomContainer;
    @BindView(R.id.ll_cost_container)
    LinearLayout mLlCostContainer;

    private String mTaskId;
    /**
     * When empty, refreshEditable does not set the selection fields from the loaded node, and
     * saveTaskNode sends no nodeId.
     */
    private String mNodeId;
    /**
     * When true, the load request carries isAsync=1 and saveTaskNode leaves out nodeId.
     */
    private boolean isAsync;//是否是异步请求
    /**
     * Set by showTaskNode. The status picker and the type dialog read their lists from it, so both
     * need a completed load first.
     */
    private TaskNode mTaskNode;
    private Task mRelatedTask;//关联任务
    /**
     * saveTaskNode sends this person's id as responsibleMemberId. It can come from the loaded
     * node, an EventBus event, or a chosen related task, and the latest of these wins.
     */
    private BackData mExecutor;//任务、节点负责人
    //请求关联任务回调
    public static final int REQUEST_RELATED_TASK = 1638;
    /**
     * This evaluates to 2184. It differs from REQUEST_RELATED_TASK, which lets onActivityResult
     * tell the two results apart.
     */
    public static final int REQUEST_NODE_STATUS= 1092 << 1;

    private ArrayList<String> gIdJson =new ArrayList<>();
    private ArrayList<String> mIdJson =new ArrayList<>();


    /**
     * Holds the name list for the chosen type. showNodeNameDialog indexes into it by list
     * position, so it must be set before that dialog opens.
     */
    private TaskNodeNameRec mTaskNodeNameRec; // 任务节点名称
    /**
     * saveTaskNode needs all four of these selections to be non-null before it sends anything.
     */
    private NodeStatus mCheckNodeStatus;
    private TaskNodeType mChecktaskNodeType;
    private TaskNodeNameRec.TaskNodeNameList mChecktaskNodeName;
    /**
     * Rebuilt by showTaskNode in the same order as mTaskNode.taskNodeTypeList, so that a dialog
     * position maps to the matching type.
     */
    private List<String> nodeTypeOptions = new ArrayList<>();
    private List<String> nodeNameOptions = new ArrayList<>();
    private Boolean isStartData;
    private boolean isFirstEnd;
    private boolean isFirstStart;
    private boolean isAsyncSucc;

    @Override
    protected void initPresenter() {
        mPresenter = new NodeDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_detail;
    }

    @Override
    protected void onViewCreated() {
        // Requires the launching intent to carry an extras Bundle. getExtras() returns null
        // otherwise, and this line would throw.
        mTaskId = getIntent().getExtras().getString("task_id");
        mNodeId = getIntent().getExtras().getString("node_id");
        initWindowAnimation();
        mTvToolBarTitile.setText("节点详情");
        mTvMore.setText("编辑");
        // Stays hidden until refreshEditable finds that the loaded node is editable.
        mTvMore.setVisibility(View.INVISIBLE);

        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 编辑
        mTvMore.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("task_id", mTaskId);
            bundle.putString("node_id", mNodeId);
            jump(AddTaskNodeActivity.class, bundle, true);
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Hides the keyboard before the activity closes, so it does not stay on screen over the
        // previous page.
        KeyboardUtils.hideSoftInput(etContent);
        super.onBackPressedSupport();
    }

    /**
     * Opens a bottom sheet list of node types. The tapped position is looked up in
     * mTaskNode.taskNodeTypeList, not in options, so the two lists must share order and length.
     * Picking a different type clears the chosen name, because names belong to a type. Example:
     * with type A and name X chosen, tapping A again keeps X, but tapping B sets the name to null.
     * saveTaskNode then stops at its name check until a new name is picked.
     */
    private void showNiceDialog(TextView tvTarget, List<String> options) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.rc_pop_list);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(NodeDetailActivity.this));
                        PopupWindowListAdapter popupWindowListAdapter = new PopupWindowListAdapter(NodeDetailActivity.this, options);
                        recyclerView.setAdapter(popupWindowListAdapter);
                        popupWindowListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // mTaskNode must be loaded here, or this lookup throws.
                            TaskNodeType type = mTaskNode.taskNodeTypeList.get(position);
                            // Types are compared by nodeTaskType, not by reference. A fresh object
                            // with the same type value therefore keeps the current name.
                            if (mChecktaskNodeType == null || mChecktaskNodeType.nodeTaskType != type.nodeTaskType) {
                                mChecktaskNodeType = type;
                                mChecktaskNodeName = null;
                            }
                            tvTarget.setText(mChecktaskNodeType.nodeTaskTypeText);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Same sheet as the type dialog, but a tap picks from mTaskNodeNameRec.taskNodeNameList at the
     * tapped position. options must mirror that list's order, and mTaskNodeNameRec must not be
     * null.
     */
    private void showNodeNameDialog(TextView tvTarget, List<String> options) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.rc_pop_list);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(NodeDetailActivity.this));
                        PopupWindowListAdapter popupWindowListAdapter = new PopupWindowListAdapter(NodeDetailActivity.this, options);
                        recyclerView.setAdapter(popupWindowListAdapter);
                        popupWindowListAdapter.setOnItemClickListener((adapter, view, position) -> {

                            mChecktaskNodeName = mTaskNodeNameRec.taskNodeNameList.get(position);
                            tvTarget.setText(mTaskNodeNameRec.taskNodeNameList.get(position).nodeTaskName);

                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Shows the current type again and drops the chosen name, so the user has to pick a name that
     * matches the type.
     */
    private void refreshNodeType(TextView tvTarget) {
        if (mChecktaskNodeType != null) {
            mChecktaskNodeName = null;
            tvTarget.setText(mChecktaskNodeType.nodeTaskTypeText);
        }
    }

    /**
     * Slide transitions of 500 ms on entry and 300 ms on exit. They apply only when the activity
     * is started with transition options.
     */
    private void initWindowAnimation() {
        getWindow().setEnterTransition(new Slide().setDuration(500));
        getWindow().setExitTransition(new Slide().setDuration(300));
    }

    @OnClick({R.id.tv_more, R.id.rl_status, R.id.rl_related_task, R.id.ll_back, R.id.iv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                // The tv_more listener set in onViewCreated opens the edit screen. ButterKnife
                // also binds tv_more to this method, and which handler runs depends on the binding
                // order.
                saveTaskNode();
                break;
            case R.id.rl_status:
                // The status picker needs statusList from the loaded node, so taps are ignored
                // until the load completes.
                if (mTaskNode == null) {
                    break;
                }
                Bundle mBundle = new Bundle();
                // Passes the current choice so the picker can mark it. The new choice returns
                // under the same key in onActivityResult.
                mBundle.putSerializable("check_node_status", mCheckNodeStatus);
                mBundle.putSerializable("data_list", mTaskNode.statusList);
                jump(NodeStatusActivity.class, mBundle, REQUEST_NODE_STATUS);
                break;
            case R.id.rl_related_task:
                break;

            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.iv_copy://复制

                ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever node id is currently shown. Before refreshEditable sets it, this
                // is the layout's default text.
                ClipData clip = ClipData.newPlainText("simple text", mTvNodeId.getText() );
                cm.setPrimaryClip(clip);
                Toast.makeText(this,"已复制成功",Toast.LENGTH_SHORT).show();

                break;
            default:
        }
    }

    /**
     * Asks the presenter for the names under the chosen type, keyed by typeCode. The reply comes
     * back through showTaskNodeName. With no type chosen, only a toast is shown and no request is
     * made.
     */
    private void getTaskNodeNameList() {
        if (mChecktaskNodeType != null) {
            Map<String, String> map = new HashMap<>();
            map.put("typeCode", String.valueOf(mChecktaskNodeType.nodeTaskTypeCode));
            ((NodeDetailPresenter) mPresenter).getTaskNodeNameList(map);
        } else {
            ToastUtils.showShort("请选择节点类型~");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onViewCreated so the bus does not keep delivering to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Delivered on the main thread, so the views can be changed directly. A null event is ignored.
     * A valid one replaces the executor that saveTaskNode will send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backDate(BackData eventBean) {
        if (eventBean!=null) {
            mExecutor = eventBean;
            mTvAssist.setText(eventBean.getPersonName());
            mTvReporter.setBackgroundResource(R.mipmap.blue_single_01);
        }
    }

    /**
     * The checks run in a fixed order: description, type, name, related task, start, end, date
     * order, status, executor. The first one that fails shows a toast and returns, so no request
     * is sent. Only when all pass is the parameter map built.
     */
    private void saveTaskNode() {
        String des = etContent.getText().toString().trim();
        String expectIncome = mEtPreIncome.getText().toString().trim();
        String expectExpenditure = mEtCostIncome.getText().toString().trim();
        String startTime = tvStartDate.getText().toString();
        String endTime = tvEndDate.getText().toString();
        if (TextUtils.isEmpty(des)) {
            Toast.makeText(this, "请输入节点描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mChecktaskNodeType == null) {
            Toast.makeText(this, "请输入节点类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mChecktaskNodeName == null) {
            Toast.makeText(this, "请输入节点名称", Toast.LENGTH_SHORT).show();
            return;
        }

        // A type whose isViewTask is 1 needs a related task. Other types skip this check.
        if (mChecktaskNodeType != null && mChecktaskNodeType.isViewTask == 1) {
            if(mRelatedTask==null){
                Toast.makeText(this, "请输入关联任务", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A null timestamp means the shown text could not be read as a date.
        if (DateUtils.getTimeStampD(startTime) == null) {
            Toast.makeText(this, "请输入预计开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (DateUtils.getTimeStampD(endTime) == null) {
            Toast.makeText(this, "请输入预计结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Equal times are rejected as well as reversed ones. For example, a start and end with the
        // same timestamp fail here, because end must be strictly later.
        if (Long.valueOf(DateUtils.getTimeStampD(endTime)) <= Long.valueOf(DateUtils.getTimeStampD(startTime))) {
            Toast.makeText(this, "预计结束时间必须大于预计开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mCheckNodeStatus == null) {
            Toast.makeText(this, "请选择节点状态", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mExecutor == null) {
            Toast.makeText(this, "请选择负责人", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> map = new HashMap<>();
        // Without nodeId the request identifies only the task, so an async load is saved without
        // referring to the loaded node id.
        if (!TextUtils.isEmpty(mNodeId) && !this.isAsync) {
            map.put("nodeId", mNodeId);

        }
        map.put("taskId", mTaskId);
        map.put("description", des);
        map.put("nodeType", String.valueOf(mChecktaskNodeType.nodeTaskType));
        map.put("nodeName", mChecktaskNodeName.nodeTaskName);
        // The related task is optional unless isViewTask is 1. A task object without a taskId adds
        // no relationTaskId.
        if (mRelatedTask != null&& mRelatedTask.taskId!=null) {
            map.put("relationTaskId", mRelatedTask.taskId);
        }
        // The server receives isViewTask under the key nodeTaskType, while nodeType carries
        // nodeTaskType.
        map.put("nodeTaskType", String.valueOf(mChecktaskNodeType.isViewTask));
        if (!TextUtils.isEmpty(expectIncome)) {
            // Amounts are converted by Tool.amountConversionTwo before sending. An empty field
            // leaves its key out entirely.
            String estimateIncome = Tool.amountConversionTwo(expectIncome);
            map.put("estimateIncomeAmount", estimateIncome);
        }
        if (!TextUtils.isEmpty(expectExpenditure)) {
            String estimateCost = Tool.amountConversionTwo(expectExpenditure);
            map.put("estimateCostAmount", estimateCost);
        }
        // Sends the same converted timestamps that passed the checks above.
        map.put("estimateStartTime", DateUtils.getTimeStampD(startTime));
        map.put("estimateEndTime", DateUtils.getTimeStampD(endTime));
        map.put("status",  String.valueOf(mCheckNodeStatus.status));
        map.put("responsibleMemberId", String.valueOf(mExecutor.getPersonID()));
        // The result comes back through showSaveTaskNode.
        showLoadingDialog("数据上传中..",true);
        ((NodeDetailPresenter) mPresenter).saveTaskNode(map);
    }

    @Override
    protected void initEventAndData() {
        Map<String, String> map = new HashMap<>();
        // Each id is added only when present, so an empty id is never sent as a blank value.
        if (!TextUtils.isEmpty(mNodeId))  map.put("nodeId", mNodeId);
        if (!TextUtils.isEmpty(mTaskId))  map.put("taskId", mTaskId);
        if (isAsync) {
            map.put("isAsync", "1");
        }
        ((NodeDetailPresenter) mPresenter).getTaskNode(map);

    }

    /**
     * A null bean, or a bean without a node, leaves the screen unchanged. The options are cleared
     * first so that repeated loads do not append duplicates.
     */
    @Override
    public void showTaskNode(TaskNodeBean taskNodeBean) {
        if (taskNodeBean != null) {
            mTaskNode = taskNodeBean.taskNode;
            nodeTypeOptions.clear();
            if (taskNodeBean != null && taskNodeBean.taskNode != null && !taskNodeBean.taskNode.taskNodeTypeList.isEmpty()) {
                for (TaskNodeType type : taskNodeBean.taskNode.taskNodeTypeList) {
                    nodeTypeOptions.add(type.nodeTaskTypeText);
                }
            }
            if (mTaskNode != null) {
                refreshEditable(mTaskNode, taskNodeBean);
            }
        }
    }

    @Override
    public void showTaskNodeName(TaskNodeNameRec taskNodeNameRec) {
    }

    /**
     * Has two branches, chosen by isEditable(). The editable branch enables the description and
     * status row and shows the edit button. The read-only branch disables every input and hides
     * the button. The shared tail then fills the selection fields for an existing node, so
     * saveTaskNode's checks pass without the user re-picking anything.
     */
    private void refreshEditable(TaskNode taskNode, TaskNodeBean taskNodeBean) {
        if(taskNode.isEditable()){
            if(!TextUtils.isEmpty(taskNode.description)){
                etContent.setText(taskNode.description);
            }
            etContent.setEnabled(true);
            rl_status.setEnabled(true);

            // Type and name text come from the node only when the bean is not async. Otherwise the
            // layout's existing text is kept.
            if (taskNodeBean.isAsync == false && !TextUtils.isEmpty(taskNode.nodeTypeName)) {
                tvNodeType.setText(taskNode.nodeTypeName);
            }
            if(!TextUtils.isEmpty(taskNode.nodeName)&&taskNodeBean.isAsync==false){
                mTvStatusType.setText(taskNode.nodeName);
            }
            mTvStatusType.setEnabled(false);
            // A zero time counts as unset here, and the layout's default date text stays. The
            // read-only branch below formats the time even when it is zero.
            if (taskNode.estimateStartTime != 0) {
                tvStartDate.setText(DateUtils.getStyleDateA(taskNode.estimateStartTime));
            }
            tvStartDate.setEnabled(false);
            if (taskNode.estimateEndTime != 0) {
                tvEndDate.setText(DateUtils.getStyleDateA(taskNode.estimateEndTime));
            }
            tvEndDate.setEnabled(false);
            if (!TextUtils.isEmpty(taskNode.estimateIncomeAmount)) {
                mEtPreIncome.setText(Tool.formatFenToWan(taskNode.estimateIncomeAmount));
                mLlIncomContainer.setVisibility(View.VISIBLE);
            } else {
                mLlIncomContainer.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(taskNode.estimateCostAmount)) {
                mEtCostIncome.setText(Tool.formatFenToWan(taskNode.estimateCostAmount));
                mLlCostContainer.setVisibility(View.VISIBLE);
            } else {
                mLlCostContainer.setVisibility(View.GONE);
            }
            mEtCostIncome.setEnabled(false);
            // The edit button appears only for editable nodes.
            mTvMore.setVisibility(View.VISIBLE);

        }else{

            etContent.setText(taskNode.description);
            etContent.setEnabled(false);
            if (taskNodeBean.isAsync == false && !TextUtils.isEmpty(taskNode.nodeTypeName)) {
                tvNodeType.setText(taskNode.nodeTypeName);
            }
            if(!TextUtils.isEmpty(taskNode.nodeName)&&taskNodeBean.isAsync==false){
                mTvStatusType.setText(taskNode.nodeName);
            }
            mTvStatusType.setEnabled(false);
            tvStartDate.setText(DateUtils.getStyleDateA(taskNode.estimateStartTime));
            tvStartDate.setEnabled(false);
            tvEndDate.setText(DateUtils.getStyleDateA(taskNode.estimateEndTime));
            tvEndDate.setEnabled(false);
            if (!TextUtils.isEmpty(taskNode.estimateIncomeAmount)) {
                mEtPreIncome.setText(Tool.formatFenToWan(taskNode.estimateIncomeAmount));
                mLlIncomContainer.setVisibility(View.VISIBLE);
            } else {
                mLlIncomContainer.setVisibility(View.GONE);
            }
            mEtPreIncome.setEnabled(false);
            mEtPreIncome.setFocusable(false);
            mEtPreIncome.setFocusableInTouchMode(false);
            mEtCostIncome.setEnabled(false);
            mEtCostIncome.setFocusable(false);
            mEtCostIncome.setFocusableInTouchMode(false);
            if (!TextUtils.isEmpty(taskNode.estimateCostAmount)) {
                mEtCostIncome.setText(Tool.formatFenToWan(taskNode.estimateCostAmount));
                mLlCostContainer.setVisibility(View.VISIBLE);
            } else {
                mLlCostContainer.setVisibility(View.GONE);
            }
            mEtCostIncome.setEnabled(false);
            rl_status.setEnabled(false);
            rl_related_task.setEnabled(false);
            mTvMore.setVisibility(View.INVISIBLE);

        }
        // Applies only when a node id was passed in. A new node keeps its selections empty until
        // the user picks them.
        if (!TextUtils.isEmpty(mNodeId)) {
            if (taskNode.createTime != 0) {
                tvCreateTime.setText(DateUtils.getStyleDateA(taskNode.createTime));
            }
            if (taskNodeBean.isAsync == false ) {
                // In async mode the type is not taken from the node, so saveTaskNode still needs a
                // type to be chosen.
                mChecktaskNodeType = new TaskNodeType(taskNode);
            }
            // The related task, status and name are all built from the loaded node, so a save with
            // no changes sends the node's own values back.
            mRelatedTask = new Task(taskNode);
            mCheckNodeStatus = new NodeStatus(taskNode);
            mChecktaskNodeName = new TaskNodeNameRec.TaskNodeNameList(taskNode.nodeName);
            mExecutor = new BackData();
            // The executor takes its name and id from the related-task copy of the node. The label
            // below comes from responsibleMemberName instead.
            mExecutor.setPersonName(mRelatedTask.taskExecuteMember);
            mExecutor.setPersonID(String.valueOf(mRelatedTask.taskExecuteMemberId));
            // Shows the seeded status and, for status 3, enables the amount fields.
            refreshNodeStatus();
            if (!TextUtils.isEmpty(taskNode.responsibleMemberName)) {
                mTvAssist.setText(taskNode.responsibleMemberName);
                mTvReporter.setBackgroundResource(R.mipmap.blue_single_01);
            } else {
                mTvReporter.setBackgroundResource(R.mipmap.blue_single);
                mTvAssist.setText("未添加");
            }
        }
        // The relation row shows the raw relationNodeId and is hidden when it is empty.
        if (!TextUtils.isEmpty(taskNode.relationNodeId)) {
            mTvRelationNode.setText(taskNode.relationNodeId);
            mLlRelationContainer.setVisibility(View.VISIBLE);
        } else {
            mLlRelationContainer.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(taskNode.createName)) {
            mTvSponsor.setText(taskNode.createName);
            mLlSponsor.setVisibility(View.VISIBLE);
        } else {
            mLlSponsor.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(taskNode.nodeId)) {
            mTvNodeId.setText(taskNode.nodeId);
        }
        // The progress bar needs a non-zero range. For example, equal start and end times hide it,
        // so setTime never gets a zero-length span.
        if (taskNode.estimateStartTime != 0 && taskNode.estimateEndTime != 0 && taskNode.estimateStartTime != taskNode.estimateEndTime) {
            date_progress.setTime(taskNode.estimateStartTime, taskNode.estimateEndTime, taskNode.actualStartTime, taskNode.actualEndTime);
            mLlNodeProgress.setVisibility(View.VISIBLE);
        } else {
            mLlNodeProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Statuses 1 to 4 all set the same icon, and only the label text tells them apart. Status 3
     * also turns the amount fields back on. Any other value changes only the label.
     */
    private void refreshNodeStatus(){
        if (mCheckNodeStatus != null) {
            mTvStatus.setText(mCheckNodeStatus.statusText);
            if (mCheckNodeStatus.status == 1) {
                mIvStatus.setImageResource(R.mipmap.red_single_01);
            } else if (mCheckNodeStatus.status == 2) {
                mIvStatus.setImageResource(R.mipmap.red_single_01);
            } else if (mCheckNodeStatus.status == 3) {
                mIvStatus.setImageResource(R.mipmap.red_single_01);
                mEtPreIncome.setEnabled(true);
                mEtCostIncome.setEnabled(true);

            } else if (mCheckNodeStatus.status == 4) {
                mIvStatus.setImageResource(R.mipmap.red_single_01);
            }
        }
    }
    private void refreshRelatedTask(){
        if (mRelatedTask != null) {
            mTvStatusType.setText(mRelatedTask.taskTitle);
            // The task dates are in seconds, and long2Str takes milliseconds, hence the factor of
            // 1000.
            tvStartDate.setText(DateFormatUtils.long2Str(mRelatedTask.startDate * 1000L, true));
            tvEndDate.setText(DateFormatUtils.long2Str(mRelatedTask.endDate * 1000L, true));

            mTvAssist.setText(mRelatedTask.taskExecuteMember);
            mTvReporter.setBackgroundResource(R.mipmap.blue_single_01);
        } else {
            mTvStatusType.setText("未填写");
            // With no related task, the dates default to now and now plus 60 seconds. For example,
            // at 1000 s the texts show 1000 and 1060, so the end is later and saveTaskNode's date
            // order check passes.
            tvStartDate.setText(DateUtils.getStyleDateA(System.currentTimeMillis()/1000));
            tvEndDate.setText(DateUtils.getStyleDateA(System.currentTimeMillis() / 1000+60));

            mTvReporter.setText("");
            mTvReporter.setBackgroundResource(R.mipmap.blue_single);
            mTvAssist.setText("未添加");
        }

    }
    /**
     * Only code 1000 closes the screen. Any other code leaves the user on the page with their
     * input intact.
     */
    @Override
    public void showSaveTaskNode(BaseBean baseBean) {
        if( baseBean.getCode()==1000){
            finish();
        }

    }

    @Override
    public void actionQueryDictionary(DictionaryBean dictionaryBeans) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_NODE_STATUS && resultCode == RESULT_OK) {
            // The picker must return a NodeStatus under check_node_status. A non-OK result keeps
            // the previous choice.
            mCheckNodeStatus = (NodeStatus) data.getSerializableExtra("check_node_status");
            refreshNodeStatus();
        }else if (requestCode == REQUEST_RELATED_TASK && resultCode == RESULT_OK) {// 从任务列表返回（关联任务）
            // Assumes RESULT_OK always arrives with data carrying the task. The executor is then
            // rebuilt from that task's execute member, replacing any earlier EventBus choice.
            mRelatedTask = (Task) data.getSerializableExtra("task_node_related_task");
            refreshRelatedTask();
            mExecutor = new BackData();
            mExecutor.setPersonName(mRelatedTask.taskExecuteMember);
            mExecutor.setPersonID(String.valueOf(mRelatedTask.taskExecuteMemberId));
        }
        // Runs after the local handling so fragments still receive their own results.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
