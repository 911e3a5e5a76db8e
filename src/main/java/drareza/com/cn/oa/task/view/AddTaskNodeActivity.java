/*
 * Collects the fields of a task node on one form and submits them through NodeDetailPresenter,
 * either as a new node, as an edit of an existing node, or as a copy synced from another node
 * whose ID the user types. Loading goes from initEventAndData to the presenter and back into
 * showTaskNode, which calls refreshEditable to fill the widgets and set the selection fields that
 * saveTaskNode later checks and sends. Type and name pickers, the status screen, the related-task
 * screen and an EventBus event each write one of those selection fields. The mNodeId and isAsync
 * fields decide which mode a load or a save runs in.
 */
package drareza.com.cn.oa.task.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
import cn.com.pl.util.CashierInputFilter;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;
import cn.com.pl.view.TwoButtonDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.datepicker.CustomDatePicker;
import drareza.com.cn.oa.datepicker.DateFormatUtils;
import drareza.com.cn.oa.task.ChoiceExecutorsActivity;
import drareza.com.cn.oa.task.NodeStatusActivity;
import drareza.com.cn.oa.task.contract.NodeDetailContract;
import drareza.com.cn.oa.task.persenter.NodeDetailPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddTaskNodeActivity extends AbstractBaseActivity<NodeDetailPresenter> implements NodeDetailContract.View {


    public static final int REQUEST_RELATED_TASK = 1638;
    /**
     * Request code passed to jump when opening NodeStatusActivity and matched again in
     * onActivityResult to read the chosen status.
     */
    public static final int REQUEST_NODE_STATUS = 2184;


    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolBarTitile;

    @BindView(R.id.tv_node_type)
    TextView tvNodeType;
    @BindView(R.id.tv_task_type)
    TextView mTvStatusType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_pre_start)
    TextView tvStartDate;
    @BindView(R.id.tv_pre_end)
    TextView tvEndDate;
    @BindView(R.id.et_pre_income)
    EditText mEtPreIncome;
    @BindView(R.id.et_cost_income)
    EditText mEtCostIncome;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_reporter)
    TextView mTvReporter;
    @BindView(R.id.tv_assist)
    TextView mTvAssist;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.ll_income_container)
    LinearLayout mLlIncomContainer;
    @BindView(R.id.sh_node)
    Switch shNode;
    @BindView(R.id.ll_relation_node)
    LinearLayout mLlRelationNode;
    @BindView(R.id.tv_relation)
    TextView mLlAsync;
    @BindView(R.id.et_node_id)
    EditText mEtNodeId;
    @BindView(R.id.tv_rel_time)
    TextView mTvRelTime;
    @BindView(R.id.tv_rel_content)
    TextView mTvRelContent;
    @BindView(R.id.tv_rel_reporter)
    TextView mTvRelReporter;

    @BindView(R.id.ll_node_type)
    LinearLayout ll_node_type;
    @BindView(R.id.ll_task_type)
    LinearLayout mLlTaskType;
    @BindView(R.id.rl_related_task)
    RelativeLayout rl_related_task;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;


    /**
     * Task the node belongs to. It is read from the "task_id" extra and sent with both the load
     * request and the save request.
     */
    private String mTaskId;
    /**
     * When non-empty, the form edits this node. The sync action overwrites it with the typed ID
     * before reloading, so refreshEditable then treats the synced node like an edited one.
     */
    private String mNodeId;
    private CustomDatePicker mDateTimePicker;
    /**
     * Tells the shared date-time picker's callback whether the picked time goes to the start label
     * (true) or the end label (false). Each date click sets it just before showing the picker.
     */
    private Boolean isStartData;
    /**
     * Node returned by the last load. Its taskNodeTypeList must stay in the same order as
     * nodeTypeOptions, because the type dialog maps a clicked position back into this list.
     */
    private TaskNode mTaskNode;
    private NodeStatus mCheckNodeStatus;
    private BackData mExecutor;
    /**
     * False until the start picker has been opened once. The first opening seeds the picker with
     * the current time; later openings seed it from the label's text.
     */
    private boolean isFirstStart;
    private boolean isFirstEnd;
    /**
     * While non-null, taps on the related-task row and on both date rows do nothing, because the
     * dates then come from this task.
     */
    private Task mRelatedTask;
    private CustomDatePicker mDatePicker;

    private ArrayList<String> gIdJson = new ArrayList<>();
    private ArrayList<String> mIdJson = new ArrayList<>();
    /**
     * Set only by the sync confirmation. It adds the isAsync flag to the load request and stops
     * saveTaskNode from sending nodeId, so the synced data is saved as a new node.
     */
    private boolean isAsync;
    private TaskNodeType mChecktaskNodeType;
    /**
     * Labels shown by the type dialog, rebuilt from mTaskNode.taskNodeTypeList on every load.
     */
    private List<String> nodeTypeOptions = new ArrayList();
    private List<String> nodeNameOptions = new ArrayList();
    /**
     * Chosen node name. It is cleared whenever a different type is picked, so saveTaskNode never
     * sends a name left over from another type.
     */
    private TaskNodeNameRec.TaskNodeNameList mChecktaskNodeName;
    private TaskNodeNameRec mTaskNodeNameRec;
    /**
     * Becomes true once a sync load has been applied. Only then does saveTaskNode send the typed
     * ID as relationNodeId.
     */
    private boolean isAsyncSucc;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task_node;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NodeDetailPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Both extras are read unconditionally, so the starting Intent must carry a Bundle. The
        // "node_id" extra may be absent, which selects add mode.
        mTaskId = getIntent().getExtras().getString("task_id");
        mNodeId = getIntent().getExtras().getString("node_id");
        initWindowAnimation();
        mTvToolBarTitile.setText("添加任务节点");
        if (!TextUtils.isEmpty(mNodeId)) {
            mTvToolBarTitile.setText("编辑节点");
        } else {
            mTvToolBarTitile.setText("添加任务节点");
        }
        showInput();
        mTvMore.setText("提交");
        mTvMore.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.white));
        mTvMore.setBackgroundResource(cn.com.pl.R.drawable.shape_ret_blue_bg);
        mTvMore.setVisibility(View.VISIBLE);
        // The guard keeps the activity from registering twice with EventBus. onDestroy unregisters
        // it with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initDatePicker();
        initListener();
    }


    private void initListener() {
        // A single filter instance is shared by both amount fields. It limits what can be typed as
        // a money amount before saveTaskNode converts the text.
        CashierInputFilter filter = new CashierInputFilter();
        InputFilter[] filters = new InputFilter[]{filter};
        mEtPreIncome.setFilters(filters);
        mEtCostIncome.setFilters(filters);
        // The switch only shows or hides the row for entering the node ID to relate. It does not
        // change any state that saveTaskNode reads.
        shNode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mLlRelationNode.setVisibility(View.VISIBLE);
            } else {
                mLlRelationNode.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public void onBackPressedSupport() {
        // Hides the soft keyboard first so it does not stay open after the activity goes away.
        KeyboardUtils.hideSoftInput(etContent);
        super.onBackPressedSupport();
    }

    /**
     * 弹框选项
     *
     * @param tvTarget 目标
     * @param options  数据集合
     */
    private void showNiceDialog(TextView tvTarget, List<String> options) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView view = (RecyclerView) holder.getView(R.id.rc_pop_list);
                        view.setHasFixedSize(true);
                        view.setLayoutManager(new LinearLayoutManager(AddTaskNodeActivity.this));
                        PopupWindowListAdapter statisArrayAdapter = new PopupWindowListAdapter(AddTaskNodeActivity.this, options);
                        view.setAdapter(statisArrayAdapter);
                        statisArrayAdapter.setOnItemClickListener((adapter, view1, position) -> {
                            // The clicked position indexes mTaskNode.taskNodeTypeList directly.
                            // This works because showTaskNode builds the options list from that
                            // same list in the same order. For example, tapping the third label
                            // selects taskNodeTypeList.get(2).
                            TaskNodeType nodeType = mTaskNode.taskNodeTypeList.get(position);
                            // A name belongs to a type, so picking a type with a different
                            // nodeTaskType clears the chosen name and resets the name label.
                            // Picking the same type again keeps the current name.
                            if (mChecktaskNodeType == null || mChecktaskNodeType.nodeTaskType != nodeType.nodeTaskType) {
                                mChecktaskNodeType = nodeType;
                                mChecktaskNodeName = null;
                                mTvStatusType.setText("未填写");
                            }
                            tvTarget.setText(mChecktaskNodeType.nodeTaskTypeText);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, view13 -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }


    /**
     * 弹框选项
     *
     * @param tvTarget 目标
     * @param options  数据集合
     */
    private void showNodeNameDialog(TextView tvTarget, List<String> options) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView view = (RecyclerView) holder.getView(R.id.rc_pop_list);
                        view.setHasFixedSize(true);
                        view.setLayoutManager(new LinearLayoutManager(AddTaskNodeActivity.this));
                        PopupWindowListAdapter statisArrayAdapter = new PopupWindowListAdapter(AddTaskNodeActivity.this, options);
                        view.setAdapter(statisArrayAdapter);
                        statisArrayAdapter.setOnItemClickListener((adapter, view1, position) -> {
                            // The position maps into mTaskNodeNameRec.taskNodeNameList, which
                            // showTaskNodeName stored just before opening this dialog and used to
                            // build the options in the same order.
                            mChecktaskNodeName = mTaskNodeNameRec.taskNodeNameList.get(position);
                            tvTarget.setText(mTaskNodeNameRec.taskNodeNameList.get(position).nodeTaskName);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, view13 -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void refreshNodeType(TextView view) {
        if (mChecktaskNodeType != null) {
            mChecktaskNodeName = null;
            view.setText(mChecktaskNodeType.nodeTaskTypeText);
        }
    }


    private void initDatePicker() {
        // One picker serves both date rows; isStartData picks the label that receives the
        // formatted timestamp. The picker is limited to the years 2000 through 2100.
        mDateTimePicker = new CustomDatePicker(this, timestamp -> {
            if (isStartData) {
                tvStartDate.setText(DateFormatUtils.long2Str(timestamp, true));
            } else {
                tvEndDate.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, "2000.01.01 00:00", "2100.01.01 00:00");
        mDateTimePicker.setCancelable(true);
        mDateTimePicker.setCanShowPreciseTime(true);
        mDateTimePicker.setScrollLoop(true);
        mDateTimePicker.setCanShowAnim(false);
    }

    private void initWindowAnimation() {
        // Sets a 500 ms slide on enter and a 300 ms slide on exit. It runs in onViewCreated,
        // before the window's transitions play.
        getWindow().setEnterTransition(new Slide().setDuration(500));
        getWindow().setExitTransition(new Slide().setDuration(300));
    }

    @OnClick({R.id.ll_back, R.id.tv_more, R.id.rl_related_task, R.id.ll_pre_start, R.id.ll_pre_end,
            R.id.ll_node_type, R.id.ll_task_type, R.id.rl_status, R.id.tv_relation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            // Submitting runs every check in saveTaskNode first, so nothing is sent while a
            // required field is missing.
            case R.id.tv_more: {
                saveTaskNode();
                break;
            }
            case R.id.rl_related_task: {
                if (mRelatedTask == null) {
                    Bundle bundle = new Bundle();
                    // Opens the chooser with string flags "1" for choice type and startup type.
                    // The picked task comes back through onActivityResult as
                    // "task_node_related_task".
                    bundle.putString("choiceType", "1");
                    bundle.putString("startupType", "1");
                    jump(ChoiceExecutorsActivity.class, bundle, 1);
                }
                break;
            }
            case R.id.ll_pre_start: {
                if (mRelatedTask == null) {
                    isStartData = true;
                    // The first opening seeds the picker with the current time, converted from
                    // milliseconds to seconds for getStyleDateA. Later openings reuse whatever the
                    // start label now shows.
                    if (!isFirstStart) {
                        mDateTimePicker.show(DateUtils.getStyleDateA(System.currentTimeMillis() / 1000));
                        isFirstStart = true;
                    } else {
                        mDateTimePicker.show(tvStartDate.getText().toString());
                    }
                }
                break;
            }
            case R.id.ll_pre_end: {
                if (mRelatedTask == null) {
                    isStartData = false;
                    if (!isFirstEnd) {
                        // The first end-date opening starts 60 seconds after now, so accepting
                        // both defaults gives an end one minute after the start. That passes the
                        // end-after-start check in saveTaskNode.
                        mDateTimePicker.show(DateUtils.getStyleDateA((System.currentTimeMillis() / 1000) + 60));
                        isFirstEnd = true;
                    } else {
                        mDateTimePicker.show(tvEndDate.getText().toString());
                    }
                }
                break;
            }
            case R.id.ll_node_type: {
                KeyboardUtils.hideSoftInput(etContent);
                showNiceDialog(tvNodeType, nodeTypeOptions);
                break;
            }
            case R.id.ll_task_type: {
                // Names are fetched from the server for the chosen type each time the row is
                // tapped. The dialog opens only when showTaskNodeName receives the reply.
                getTaskNodeNameList();
				break;
            }
            case R.id.rl_status: {
                // Status choices come from the loaded node, so the tap is ignored until a load has
                // finished.
                if (mTaskNode == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // Passes the current choice and the full status list. NodeStatusActivity returns
                // the pick under the same "check_node_status" key.
                bundle.putSerializable("check_node_status", mCheckNodeStatus);
                bundle.putSerializable("data_list", mTaskNode.statusList);
                jump(NodeStatusActivity.class, bundle, REQUEST_NODE_STATUS);
                break;
            }
            case R.id.tv_relation: {
                String nodeId = mEtNodeId.getText().toString().trim();
                if (TextUtils.isEmpty(nodeId)) {
                    ToastUtils.showShort("输入需要关联的节点ID~");
                    // An empty ID shows a hint and stops here, so no confirmation dialog is shown.
                    return;
                }
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog();
                twoButtonDialog.setContent("你确定要同步该任务节点信息？");
                // Only after the user confirms does the typed ID replace mNodeId and isAsync get
                // set. The reload then goes through showTaskNode and refreshEditable in sync mode.
                twoButtonDialog.setOnBtnConfirmClickListener(v -> {
                    this.mNodeId = nodeId;
                    isAsync = true;
                    initEventAndData();
                });
                twoButtonDialog.show(this.getSupportFragmentManager(), null);
                break;
            }
        }
    }

    private void getTaskNodeNameList() {
        // The name list is filtered by the chosen type's code, so the user must pick a type first.
        // Otherwise a hint is shown and no request is made.
        if (mChecktaskNodeType != null) {
            Map<String, String> params = new HashMap<>();
            params.put("typeCode", String.valueOf(mChecktaskNodeType.nodeTaskTypeCode));
            mPresenter.getTaskNodeNameList(params);
        } else {
            ToastUtils.showShort("请选择节点类型~");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The date-time picker is released here along with the EventBus registration, after
        // super.onDestroy.
        mDateTimePicker.onDestroy();
    }

    //添加负责人
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backDate(BackData executor) {
        if (executor != null) {
            mExecutor = executor;
            mTvAssist.setText(mExecutor.getPersonName());
            mTvReporter.setBackgroundResource(R.mipmap.blue_single_01);
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns without sending.
     * The order is description, type, name, related task when the type requires one, both dates,
     * end after start, status, then responsible person.
     */
    private void saveTaskNode() {
        String description = etContent.getText().toString().trim();
        String preIncome = mEtPreIncome.getText().toString().trim();
        String costIncome = mEtCostIncome.getText().toString().trim();
        String nodeId = mEtNodeId.getText().toString().trim();
        String estimateStartTime = tvStartDate.getText().toString();
        String estimateEndTime = tvEndDate.getText().toString();
        if (TextUtils.isEmpty(description)) {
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
        // A type whose isViewTask is 1 needs a related task, because isViewTask is also sent as
        // nodeTaskType below.
        if (mChecktaskNodeType != null && mChecktaskNodeType.isViewTask == 1 && mRelatedTask == null) {
            Toast.makeText(this, "请输入关联任务", Toast.LENGTH_SHORT).show();
            return;
        }
        // getTimeStampD returns null when a label's text cannot be parsed, for example when
        // nothing has been picked yet. That null counts as a missing date.
        if (DateUtils.getTimeStampD(estimateStartTime) == null) {
            Toast.makeText(this, "请输入预计开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (DateUtils.getTimeStampD(estimateEndTime) == null) {
            Toast.makeText(this, "请输入预计结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both timestamps are compared as longs and must differ. If the two labels show the same
        // minute, the save is rejected, and so is an end earlier than the start.
        if (Long.valueOf(DateUtils.getTimeStampD(estimateEndTime)) <= Long.valueOf(DateUtils.getTimeStampD(estimateStartTime))) {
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

        Map<String, String> params = new HashMap<>();
        // Sending nodeId makes the request an edit. During a sync it is left out, so the synced
        // data is saved as a new node under mTaskId.
        if (!TextUtils.isEmpty(mNodeId) && !isAsync) {// 判断添加任务节点还是编辑任务节点
            params.put("nodeId", mNodeId);
        }
        params.put("taskId", mTaskId);
        params.put("description", description);
        params.put("nodeType", String.valueOf(mChecktaskNodeType.nodeTaskType));
        params.put("nodeName", mChecktaskNodeName.nodeTaskName);
        if (mRelatedTask != null && mRelatedTask.taskId != null) {
            params.put("relationTaskId", mRelatedTask.taskId);
        }
        params.put("nodeTaskType", String.valueOf(mChecktaskNodeType.isViewTask));
        // The typed ID is sent as the relation only after a sync load has succeeded. Text typed
        // without confirming the sync is not sent.
        if (!TextUtils.isEmpty(nodeId) && isAsyncSucc) {
            params.put("relationNodeId", nodeId);
        }
        // Amounts are optional and go through Tool.amountConversionTwo only when the user entered
        // them. Empty fields are left out of the request.
        if (!TextUtils.isEmpty(preIncome)) {
            params.put("estimateIncomeAmount", Tool.amountConversionTwo(preIncome));
        }
        if (!TextUtils.isEmpty(costIncome)) {
            params.put("estimateCostAmount", Tool.amountConversionTwo(costIncome));
        }

        params.put("estimateStartTime", DateUtils.getTimeStampD(estimateStartTime));
        params.put("estimateEndTime", DateUtils.getTimeStampD(estimateEndTime));

        params.put("status", String.valueOf(mCheckNodeStatus.status));
        params.put("responsibleMemberId", String.valueOf(mExecutor.getPersonID()));
        // The loading dialog is shown before the request. showSaveTaskNode closes the screen only
        // on response code 1000.
        showLoadingDialog("数据上传中..", true);
        mPresenter.saveTaskNode(params);
    }


    @Override
    protected void initEventAndData() {
        // Each key is added only when its value is present. The isAsync flag marks a load made for
        // syncing another node.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(mNodeId)) {
            params.put("nodeId", mNodeId);
        }
        if (!TextUtils.isEmpty(mTaskId)) {
            params.put("taskId", mTaskId);
        }
        if (isAsync) {
            params.put("isAsync", "1");
        }

        mPresenter.getTaskNode(params);
    }

    @Override
    public void showTaskNode(TaskNodeBean mTaskNodeBean) {
        // A null result means nothing was found. The typed relation ID is then cleared and the
        // form keeps its current contents.
        if (mTaskNodeBean != null) {
            mTaskNode = mTaskNodeBean.taskNode;
            // Options are rebuilt on each load so the positions in the type dialog match the new
            // taskNodeTypeList.
            nodeTypeOptions.clear();
            if (mTaskNodeBean != null && mTaskNodeBean.taskNode != null && !mTaskNodeBean.taskNode.taskNodeTypeList.isEmpty()) {
                for (TaskNodeType nodeType : mTaskNodeBean.taskNode.taskNodeTypeList) {
                    nodeTypeOptions.add(nodeType.nodeTaskTypeText);
                }
            }
            refreshEditable(mTaskNode, mTaskNodeBean);
        } else {//无数据
            mEtNodeId.setText("");
        }
    }


    @Override
    public void showTaskNodeName(TaskNodeNameRec mTaskNodeNameRec) {
        // Kept so the name dialog's click handler can map a position back to the full name entry.
        this.mTaskNodeNameRec = mTaskNodeNameRec;
        nodeNameOptions.clear();
        for (TaskNodeNameRec.TaskNodeNameList list : mTaskNodeNameRec.taskNodeNameList) {
            nodeNameOptions.add(list.nodeTaskName);
        }
        KeyboardUtils.hideSoftInput(etContent);
        showNodeNameDialog(mTvStatusType, nodeNameOptions);
    }

    private void refreshEditable(TaskNode mTaskNode, TaskNodeBean taskNodeBean) {
        // An editable node keeps its description and status open to change. Type, name and both
        // dates are locked, because they were fixed when the node was created.
        if (mTaskNode.isEditable()) {
            if (!TextUtils.isEmpty(mTaskNode.description)) {
                etContent.setText(mTaskNode.description);
            }
            etContent.setEnabled(true);
            rl_status.setEnabled(true);
            // During a sync the type and name labels are not overwritten, so the user picks the
            // type and name for the new node.
            if (!taskNodeBean.isAsync && !TextUtils.isEmpty(mTaskNode.nodeTypeName)) {
                tvNodeType.setText(mTaskNode.nodeTypeName);
            }
            ll_node_type.setEnabled(false);
            if (!TextUtils.isEmpty(mTaskNode.nodeName) && !taskNodeBean.isAsync) {
                mTvStatusType.setText(mTaskNode.nodeName);
            }
            mTvStatusType.setEnabled(false);
            if (mTaskNode.estimateStartTime != 0) {
                tvStartDate.setText(DateUtils.getStyleDateA(mTaskNode.estimateStartTime));
            }
            tvStartDate.setEnabled(false);
            if (mTaskNode.estimateEndTime != 0) {
                tvEndDate.setText(DateUtils.getStyleDateA(mTaskNode.estimateEndTime));
            }
            tvEndDate.setEnabled(false);
            if (!TextUtils.isEmpty(mTaskNode.estimateIncomeAmount)) {
                mEtPreIncome.setText(Tool.formatFenToWan(mTaskNode.estimateIncomeAmount));
            }
            if (!TextUtils.isEmpty(mTaskNode.estimateCostAmount)) {
                mEtCostIncome.setText(Tool.formatFenToWan(mTaskNode.estimateCostAmount));
            }
            mEtCostIncome.setEnabled(false);
            mLlTaskType.setEnabled(false);
        } else {
            // A node that is not editable becomes read-only, with every input disabled and the
            // submit button hidden.
            etContent.setText(mTaskNode.description);
            etContent.setEnabled(false);
            if (!taskNodeBean.isAsync && !TextUtils.isEmpty(mTaskNode.nodeTypeName)) {
                tvNodeType.setText(mTaskNode.nodeTypeName);
            }
            ll_node_type.setEnabled(false);
            if (!TextUtils.isEmpty(mTaskNode.nodeName) && !taskNodeBean.isAsync) {
                mTvStatusType.setText(mTaskNode.nodeName);
            }
            mTvStatusType.setEnabled(false);
            tvStartDate.setText(DateUtils.getStyleDateA(mTaskNode.estimateStartTime));
            tvStartDate.setEnabled(false);
            tvEndDate.setText(DateUtils.getStyleDateA(mTaskNode.estimateEndTime));
            tvEndDate.setEnabled(false);
            if (!TextUtils.isEmpty(mTaskNode.estimateIncomeAmount)) {
                mEtPreIncome.setText(Tool.formatFenToWan(mTaskNode.estimateIncomeAmount));
            }
            mEtPreIncome.setEnabled(false);
            mEtPreIncome.setFocusable(false);
            mEtPreIncome.setFocusableInTouchMode(false);
            mEtCostIncome.setEnabled(false);
            mEtCostIncome.setFocusable(false);
            mEtCostIncome.setFocusableInTouchMode(false);
            if (!TextUtils.isEmpty(mTaskNode.estimateCostAmount)) {
                mEtCostIncome.setText(Tool.formatFenToWan(mTaskNode.estimateCostAmount));
            }
            mEtCostIncome.setEnabled(false);
            rl_status.setEnabled(false);
            rl_related_task.setEnabled(false);
            mLlTaskType.setEnabled(false);
            mTvMore.setVisibility(View.INVISIBLE);
        }

        // A non-empty mNodeId covers both editing and syncing, so the selection fields are rebuilt
        // from the loaded node. This lets saveTaskNode pass its checks without the user picking
        // each field again.
        if (!TextUtils.isEmpty(mNodeId)) {
            if (!taskNodeBean.isAsync) {
                // The type is rebuilt only when editing. During a sync the user's own type choice
                // is kept.
                mChecktaskNodeType = new TaskNodeType(mTaskNode);
            }
            // Building a Task from the node makes mRelatedTask non-null, which blocks the
            // related-task and date rows from reopening.
            mRelatedTask = new Task(mTaskNode);
            mCheckNodeStatus = new NodeStatus(mTaskNode);
            mChecktaskNodeName = new TaskNodeNameRec.TaskNodeNameList(mTaskNode.nodeName);
            // The responsible person is taken from the task's execute member. The label shows
            // responsibleMemberName when it is present and a placeholder otherwise.
            mExecutor = new BackData();
            mExecutor.setPersonName(mRelatedTask.taskExecuteMember);
            mExecutor.setPersonID(String.valueOf(mRelatedTask.taskExecuteMemberId));
            refreshNodeStatus();
            if (!TextUtils.isEmpty(mTaskNode.responsibleMemberName)) {
                mTvAssist.setText(mTaskNode.responsibleMemberName);
                mTvReporter.setBackgroundResource(R.mipmap.blue_single_01);
            } else {
                mTvReporter.setBackgroundResource(R.mipmap.blue_single);
                mTvAssist.setText("未添加");
            }
            shNode.setEnabled(false);
        } else {//添加任务节点
            ll_node_type.setEnabled(true);
            mLlTaskType.setEnabled(true);
            tvStartDate.setEnabled(true);
            tvEndDate.setEnabled(true);
            rl_related_task.setEnabled(true);
            mCheckNodeStatus = new NodeStatus(1, "未开始", 1);
        }
        //节点同步
        if (taskNodeBean.isAsync) {
            // A finished sync makes the typed ID eligible as relationNodeId and re-enables the
            // type and name pickers. The copied description and status stay locked, and the
            // related-data labels are shown.
            isAsyncSucc = true;
            mTvMore.setVisibility(View.VISIBLE);
            ll_node_type.setEnabled(true);
            mLlTaskType.setEnabled(true);
            etContent.setEnabled(false);
            etContent.setFocusable(false);
            etContent.setFocusableInTouchMode(false);
            rl_status.setEnabled(false);
            mTvRelContent.setVisibility(View.VISIBLE);
            mTvRelReporter.setVisibility(View.VISIBLE);
            mTvRelTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSaveTaskNode(BaseBean mBaseBean) {
        if (mBaseBean.getCode() == 1000) {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are applied only when resultCode is RESULT_OK, so a cancelled screen leaves the
        // current choices unchanged.
        if (requestCode == REQUEST_NODE_STATUS && resultCode == RESULT_OK) {
            mCheckNodeStatus = (NodeStatus) data.getSerializableExtra("check_node_status");
            refreshNodeStatus();
        } else if (requestCode == REQUEST_RELATED_TASK && resultCode == RESULT_OK) {
            // Choosing a related task also makes its execute member the responsible person. That
            // replaces any person chosen earlier through EventBus.
            mRelatedTask = (Task) data.getSerializableExtra("task_node_related_task");
            refreshRelatedTask();
            mExecutor = new BackData();
            mExecutor.setPersonName(mRelatedTask.taskExecuteMember);
            mExecutor.setPersonID(String.valueOf(mRelatedTask.taskExecuteMemberId));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Every known status uses the same icon. Only status 3 shows the amount container and enables
     * both amount fields; any other value hides the container.
     */
    private void refreshNodeStatus() {
        if (mCheckNodeStatus != null) {
            mTvStatus.setText(mCheckNodeStatus.statusText);
            mLlIncomContainer.setVisibility(View.GONE);
            if (mCheckNodeStatus.status == 1) {
                mIvStatus.setImageResource(R.mipmap.red_single_01);
            } else if (mCheckNodeStatus.status == 2) {
                mIvStatus.setImageResource(R.mipmap.red_single_01);
            } else if (mCheckNodeStatus.status == 3) {
                mIvStatus.setImageResource(R.mipmap.red_single_01);
                mLlIncomContainer.setVisibility(View.VISIBLE);
                mEtPreIncome.setEnabled(true);
                mEtCostIncome.setEnabled(true);
            } else if (mCheckNodeStatus.status == 4) {
                mIvStatus.setImageResource(R.mipmap.red_single_01);
            }
        }
    }

    private void refreshRelatedTask() {
        if (mRelatedTask != null) {
            mTvStatusType.setText(mRelatedTask.taskTitle);
            // Task dates are in seconds and long2Str takes milliseconds, so each value is
            // multiplied by 1000L. For example, 1,700,000,000 seconds becomes 1,700,000,000,000
            // milliseconds.
            tvStartDate.setText(DateFormatUtils.long2Str(mRelatedTask.startDate * 1000L, true));
            tvEndDate.setText(DateFormatUtils.long2Str(mRelatedTask.endDate * 1000L, true));
            mTvAssist.setText(mRelatedTask.taskExecuteMember);
            mTvReporter.setBackgroundResource(R.mipmap.blue_single_01);
        } else {
            // With no related task, the fields reset to defaults: the name placeholder, a start of
            // now and an end 60 seconds later, matching the first-open defaults of the date
            // pickers.
            mTvStatusType.setText("未填写");
            tvStartDate.setText(DateUtils.getStyleDateA(System.currentTimeMillis() / 1000));
            tvEndDate.setText(DateUtils.getStyleDateA((System.currentTimeMillis() / 1000) + 60));
            mTvReporter.setText("");
            mTvReporter.setBackgroundResource(R.mipmap.blue_single);
            mTvAssist.setText("未添加");
        }
    }


    @Override
    public void actionQueryDictionary(DictionaryBean mDictionaryBean) {
    }

    private void showInput() {
    }
}
