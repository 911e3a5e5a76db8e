/*
 * Shows the details of one sub-task and lets the user act on it. Each time the screen resumes,
 * getTaskDetails asks TaskDetailsPresenter for the task named by the "taskID" intent extra. The
 * presenter answers through the ITaskDetailsView callbacks. actionGetTaskDetails fills every view
 * and stores the values that onClick later puts into bundles: ancestorId, level, dictCode,
 * taskName, isFollow, subTaskList, travelList, progressBean and mTaskDetails. Until the first
 * response arrives, those fields are still null or hold their initial values. The follow toggle,
 * comment stars and status changes each send their own request, and a completed follow request
 * reloads the whole page.
 */
package drareza.com.cn.oa.task;

import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ProgressBean;
import cn.com.pl.bean.TaskDetailsBean;
import cn.com.pl.listener.MenuClickListener;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;
import cn.com.pl.view.MoreMenuDialog;
import cn.com.pl.view.TwoButtonDialog;

import com.alibaba.fastjson.JSON;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import drareza.com.cn.oa.adapter.MeritoriousAdapter;
import drareza.com.cn.oa.adapter.SubTasksAdapter;
import drareza.com.cn.oa.adapter.TaskCommentAdapter;
import drareza.com.cn.oa.adapter.TaskTitlePathAdapter;
import drareza.com.cn.oa.adapter.TasksContentAdapter;
import drareza.com.cn.oa.task.persenter.TaskDetailsPresenter;
import drareza.com.cn.oa.task.view.ITaskDetailsView;
import drareza.com.cn.oa.work.ApprovalDetailsActivity;
import drareza.com.cn.oa.work.MoreApprovalActivity;
import drareza.com.cn.oa.work.NewProposalStep1Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen whose data comes only through the presenter built in getChildPresenter; that presenter
 * reports results back through the action* callbacks below, so every view update happens in those
 * callbacks.
 */
public class SubTaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements ITaskDetailsView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_task_id)
    TextView tvTaskId;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Copies whatever text tvTaskId shows; actionGetTaskDetails fills it with the taskId read from
     * the intent.
     */
    @BindView(R.id.iv_copy)
    ImageView ivCopy;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_exe_score)
    TextView tvExeScore;
    @BindView(R.id.tv_reward_score)
    TextView tvRewardScore;
    @BindView(R.id.tv_estimate_cost_amount)
    TextView tvEstimateCostAmount;
    @BindView(R.id.tv_profit_percent)
    TextView tvProfitPercent;
    @BindView(R.id.tv_target_amount)
    TextView tvTargetAmount;
    @BindView(R.id.tv_actual_total_value)
    TextView tvActualTotalValue;
    @BindView(R.id.tv_schedule_percent)
    TextView tvSchedulePercent;
    @BindView(R.id.tv_schedule_percent_3)
    TextView tvSchedulePercent3;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.tv_task_Province)
    TextView tvTaskProvince;
    @BindView(R.id.tv_create_member)
    TextView tvCreateMember;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_sub_num)
    TextView tvSubNum;

    @BindView(R.id.ll_more)
    LinearLayout llMore;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_bottom_half)
    LinearLayout llBottomHalf;

    @BindView(R.id.ll_follow)
    LinearLayout llFollow;

    @BindView(R.id.ll_journal)
    LinearLayout llJournal;
    @BindView(R.id.ll_new_proposal)
    LinearLayout llNewProposal;

    @BindView(R.id.rc_task_meritorious)
    RecyclerView rcTaskMeritorious;
    @BindView(R.id.rc_task_path)
    RecyclerView rcTaskPath;
    @BindView(R.id.rc_sub_tasks)
    RecyclerView rcSubTasks;
    @BindView(R.id.rc_comment)
    RecyclerView rcComment;

    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.ll_output_flag)
    LinearLayout llOutputFlag;

    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.rl_e_head)
    RelativeLayout rlEHead;
    @BindView(R.id.iv_e_photo)
    CircleImageView ivEPhoto;
    @BindView(R.id.tv_e_photo_name)
    TextView tvEPhotoName;
    @BindView(R.id.rl_e1_head)
    RelativeLayout rlE1Head;
    @BindView(R.id.iv_e1_photo)
    CircleImageView ivE1Photo;
    @BindView(R.id.tv_e1_photo_name)
    TextView tvE1PhotoName;
    @BindView(R.id.rl_e2_head)
    RelativeLayout rlE2Head;
    @BindView(R.id.iv_e2_photo)
    CircleImageView ivE2Photo;
    @BindView(R.id.tv_e2_photo_name)
    TextView tvE2PhotoName;
    @BindView(R.id.iv_more_member)
    ImageView ivMoreMember;
    @BindView(R.id.tv_actual_time)
    TextView tvActualTime;
    @BindView(R.id.tv_estimated_time)
    TextView tvEstimatedTime;
    @BindView(R.id.tv_degree_difficulty)
    TextView tvDegreeDifficulty;

    @BindView(R.id.iv_follow)
    ImageView ivFollow;

    @BindView(R.id.ll_more_sub)
    LinearLayout llMoreSub;
    @BindView(R.id.tv_more_sub)
    TextView tvMoreSub;

    @BindView(R.id.iv_catalog)
    ImageView ivCatalog;
    @BindView(R.id.ll_add_sub_tasks)
    LinearLayout llAddSubTasks;
    @BindView(R.id.ll_sub_tasks)
    LinearLayout llSubTasks;

    @BindView(R.id.ll_travel_record)
    LinearLayout llTravelRecord;
    @BindView(R.id.ll_travel_details)
    LinearLayout llTravelDetails;
    @BindView(R.id.ll_travel_record_more)
    LinearLayout llTravelRecordMore;
    @BindView(R.id.tv_travel_content)
    TextView tvTravelContent;
    @BindView(R.id.tv_travel_create_time)
    TextView tvTravelCreateTime;
    @BindView(R.id.tv_travel_record_num)
    TextView tvTravelRecordNum;
    @BindView(R.id.ll_more_approval)
    LinearLayout llMoreApproval;
    @BindView(R.id.v_view)
    View vView;
    @BindView(R.id.ll_top_half)
    LinearLayout llTopHalf;

    /**
     * Horizontal breadcrumb of the task chain; actionGetTaskDetails scrolls it to its last item
     * after each load.
     */
    private TaskTitlePathAdapter taskPathAdapter;
    private MeritoriousAdapter meritoriousAdapter;
    private SubTasksAdapter subTasksAdapter;
    private TaskCommentAdapter taskCommentAdapter;
    private TasksContentAdapter tasksContentAdapter;
    /**
     * Read from the "taskID" extra in initData and sent with every request and most of the bundles
     * built in onClick.
     */
    private String taskId;
    /**
     * Null until the first details response; it is then forwarded to the catalog and new-task
     * screens.
     */
    private String ancestorId;
    /**
     * Raw collection id from the bean: "1" renders as followed and "2" as not followed, and
     * setFollow reads it to request the opposite state.
     */
    private String isFollow;
    /**
     * Set to "1" when level is "1" and to "2" otherwise; it stays null if the bean carries no
     * level, and setFollow sends it as is.
     */
    private String taskType;
    private String level;
    /**
     * Starts as an empty list in initData and is replaced by the bean's list only when
     * getIsDisplayLinchpin() is 1.
     */
    private List<TaskDetailsBean.DogStuffListBean> travelList;
    /**
     * The full child list; the adapter may hold only its first four entries, and this field keeps
     * the rest for the expand toggle.
     */
    private List<TaskDetailsBean.ChildTaskInfoBean> subTaskList;
    /**
     * True while the adapter shows the whole subTaskList; each load with more than four children
     * resets it to false.
     */
    private Boolean showMoreSub = false;
    /**
     * Comma-separated executor names; the avatar row and the members dialog both split this string
     * on commas.
     */
    private String mMembers;
    private String dictCode;
    /**
     * Created once and refilled on every load, then passed as a Serializable to
     * ProgressDetailsActivity by several click paths.
     */
    private ProgressBean progressBean;
    private String taskName;
    /**
     * Intent extra: "2" hides the catalog icon and "1" hides the bottom bar when the status is "2"
     * or "3".
     */
    private String actType;

    @Override
    public void initView() {
        super.initView();
        rcTaskPath.setVisibility(View.VISIBLE);
        rcTaskPath.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the path items out in one row; the later scrollToPosition
        // brings the newest one into view.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcTaskPath.setLayoutManager(linearLayoutManager);
        taskPathAdapter = new TaskTitlePathAdapter(new ArrayList<>());
        rcTaskPath.setAdapter(taskPathAdapter);

        rcTaskMeritorious.setHasFixedSize(true);
        rcTaskMeritorious.setLayoutManager(new LinearLayoutManager(this));
        // An adapter is created only when none exists, so if initView runs again the existing
        // adapter and its data are reattached.
        if (meritoriousAdapter == null) {
            meritoriousAdapter = new MeritoriousAdapter(this, new ArrayList<>());
        }
        rcTaskMeritorious.setAdapter(meritoriousAdapter);

        rcSubTasks.setHasFixedSize(true);
        rcSubTasks.setLayoutManager(new LinearLayoutManager(this));
        if (subTasksAdapter == null) {
            subTasksAdapter = new SubTasksAdapter(this, new ArrayList<>());
        }
        rcSubTasks.setAdapter(subTasksAdapter);
        // position indexes the adapter's current data, which may be the four-item sublist, so the
        // child id always matches the row that was tapped.
        subTasksAdapter.setOnItemClickListener((adapter, view, position) -> {
            jump(ETaskDetailsActivity.class, subTasksAdapter.getData().get(position).getTaskChildId());
        });

        // parentPosition selects the sub-task row; the dialog opens only when that row has an
        // executor list.
        subTasksAdapter.setItemChildrenViewClickListener((parentPosition, viewType, dataPosition) -> {
            String mTaskMembers = subTasksAdapter.getData().get(parentPosition).getTaskChildExecuteMember();
            if(!TextUtils.isEmpty(mTaskMembers)) {
                showTaskMembersDialog(mTaskMembers);
            }
        });

        rcComment.setHasFixedSize(true);
        rcComment.setLayoutManager(new LinearLayoutManager(this));
        if (taskCommentAdapter == null) {
            taskCommentAdapter = new TaskCommentAdapter(this, new ArrayList<>());
        }
        rcComment.setAdapter(taskCommentAdapter);

        // The clicked star's viewType is sent as the heart count, so a viewType of 3 becomes
        // heartNum "3" for that commentId.
        taskCommentAdapter.setItemChildrenViewClickListener((parentPosition, viewType, dataPosition) -> {
            setStar(String.valueOf(taskCommentAdapter.getItem(parentPosition).getCommentId()), String.valueOf(viewType));
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Extra keys are case-sensitive: the task id must arrive under "taskID", not "taskId".
        actType = getIntent().getStringExtra("actType");
        taskId = getIntent().getStringExtra("taskID");
        // Starting with an empty list means code that reads travelList before details arrive sees
        // a list rather than null.
        travelList = new ArrayList<>();
        // Filled here with three fixed labels; this is the only place the list is populated.
        mOptions = new ArrayList<>();
        mOptions.add("合同付款申请");
        mOptions.add("商城供应商结款");
        mOptions.add("和包供货商结款");

    }
    private List<String> mOptions;
    @Override
    protected void onResume() {
        super.onResume();
        getTaskDetails();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        ivLog.setOnClickListener(this);
        ivMoreMember.setOnClickListener(this);
        RlTaskProgress.setOnClickListener(this);
        llAddSubTasks.setOnClickListener(this);
        llComment.setOnClickListener(this);
        llJournal.setOnClickListener(this);
        llMoreApproval.setOnClickListener(this);
        llMore.setOnClickListener(this);
        llTravelDetails.setOnClickListener(this);
        llTravelRecordMore.setOnClickListener(this);
        ivCatalog.setOnClickListener(this);
        llMoreSub.setOnClickListener(this);
        llNewProposal.setOnClickListener(this);
        llFollow.setOnClickListener(this);
        ivCopy.setOnClickListener(this);
        pbTaskDetail.setOnClickListener(this);
        pbTaskDetail3.setOnClickListener(this);
        mTvTaskNodeList.setOnClickListener(this);
        rl_progress_container.setOnClickListener(this);
        rl_finish_container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == ivCopy) {
            // Puts the displayed task id on the system clipboard as plain text and confirms with a
            // short toast.
            ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            //创建ClipData对象
            ClipData clipData = ClipData.newPlainText("simple text", tvTaskId.getText());
            //添加ClipData对象到剪切板中
            cmb.setPrimaryClip(clipData);
            Toast.makeText(this, "已复制成功", Toast.LENGTH_SHORT).show();
        } else if (v == ivCatalog) {
            // The catalog screen gets the chain root, this task and its level, all taken from the
            // last details response.
            Bundle bundle = new Bundle();
            bundle.putString("ancestorId", ancestorId);
            bundle.putString("taskId", taskId);
            bundle.putString("level", level);
            jump(SubTaskCatalogActivity.class, bundle, false);
        } else if (v == ivLog) {
            // The log history screen is keyed by task id, and also receives the title and the dict
            // code saved from the bean.
            Bundle bundle = new Bundle();
            bundle.putString("taskId", taskId);
            bundle.putString("taskName", taskName);
            bundle.putString("dictCode", dictCode);
            jump(LogHistoryActivity.class, bundle, false);
        } else if (v == ivMoreMember) {
            // Opens the full executor list; this icon is made visible only when there are more
            // than three executors.
            if(!TextUtils.isEmpty(mMembers)) {
                showTaskMembersDialog(mMembers);
            }
        } else if (v == RlTaskProgress) {
            // Opens the overall progress page with the shared progressBean and no "POS" value,
            // like pbTaskDetail.
            Bundle bundle = new Bundle();
            bundle.putSerializable("progressBean", progressBean);
            jump(ProgressDetailsActivity.class, bundle, false);
        } else if (v == llAddSubTasks && mTaskDetails != null) {
            Bundle bundle = new Bundle();
            bundle.putString("parentTaskId", taskId);
            bundle.putString("ancestorId", ancestorId);
            bundle.putString("task_type", mTaskDetails.getTaskFuckName());
            jump(NewTaskActivity.class, bundle, false);
        } else if (v == llComment) {
            // Opens the comment screen, passing only the task id.
            jump(TaskCommentActivity.class, taskId);
        } else if (v == llJournal) {
            // actFrom "0" marks the log as written from a task; the page opens with a
            // scene-transition animation.
            Bundle bundle = new Bundle();
            bundle.putString("actFrom", "0");
            bundle.putString("taskId", taskId);
            bundle.putString("taskName", taskName);
            bundle.putString("dictCode", dictCode);
            startActivity(new Intent(mContext, WriteLogActivity.class).putExtras(bundle), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else if (v == llMoreApproval) { // 审批
            Bundle bundle = new Bundle();
            bundle.putString("taskName", taskName);
            bundle.putString("taskID", taskId);
            jump(MoreApprovalActivity.class, bundle, false);
        } else if (v == llMore) { // 更多
            // The dialog offers the same destinations as the direct buttons. Its task entry passes
            // only parentTaskId and ancestorId, with no task_type.
            new MoreMenuDialog().setOnMenuClickListener(new MenuClickListener() {
                @Override
                public void onTaskClick() { // 任务
                    Bundle bundle = new Bundle();

                    bundle.putString("parentTaskId", taskId);
                    bundle.putString("ancestorId", ancestorId);

                    jump(NewTaskActivity.class, bundle, false);
                }

                @Override
                public void onJournalClick() { // 日志
                    Bundle bundle = new Bundle();
                    bundle.putString("actFrom", "0");
                    bundle.putString("taskId", taskId);
                    bundle.putString("taskName", taskName);
                    bundle.putString("dictCode", dictCode);
                    startActivity(new Intent(mContext, WriteLogActivity.class).putExtras(bundle), ActivityOptions.makeSceneTransitionAnimation(SubTaskDetailsActivity.this).toBundle());
                }

                @Override
                public void onJiesuanClick() { // 结算
                    Bundle bundle = new Bundle();
                    bundle.putString("taskName", taskName);
                    bundle.putString("taskID", taskId);
                    jump(MoreApprovalActivity.class, bundle, false);
                }

                @Override
                public void onTianClick() { // 提案
                    Bundle bundle = new Bundle();
                    bundle.putString("actType", "0");
                    bundle.putString("taskName", taskName);
                    bundle.putString("taskID", taskId);
                    jump(NewProposalStep1Activity.class, bundle, false);
                }

                @Override
                public void onJiedianClick() { // 节点
                    // TaskNodeActivity receives the task id under the key "activity_str" in this
                    // path.
                    Bundle bundle = new Bundle();
                    bundle.putString("activity_str", taskId);
                    startActivity(new Intent(mContext, TaskNodeActivity.class).putExtras(bundle), ActivityOptions.makeSceneTransitionAnimation(SubTaskDetailsActivity.this).toBundle());
                }

                @Override
                public void onCommentClick() { // 评论
                    jump(TaskCommentActivity.class, taskId);
                }
            }).show(getSupportFragmentManager(), null);


        } else if (v == llNewProposal) {
            Bundle bundle = new Bundle();
            bundle.putString("actType", "0");
            bundle.putString("taskName", taskName);
            bundle.putString("taskID", taskId);
            jump(NewProposalStep1Activity.class, bundle, false);
        } else if (v == llTravelDetails) {
            // Opens the first travel record, the same one shown in tvTravelContent, as an approval
            // of type "04" with an empty state.
            Bundle bundle = new Bundle();
            bundle.putString("fromTo", "1");
            bundle.putString("approvalType", "04");
            bundle.putString("approvalID", travelList.get(0).getTaskId());
            bundle.putString("approvalState", "");
            jump(ApprovalDetailsActivity.class, bundle, false);
        } else if (v == llTravelRecordMore) {
            // fastjson turns the whole travel list into one JSON string, so the next screen gets
            // every record, not just the first.
            jump(TravelRecordActivity.class, JSON.toJSONString(travelList));
        } else if (v == llMoreSub) {
            // Example with 7 children: collapsed shows items 0–3, one tap shows all 7 and sets the
            // label to hide, and another tap returns to 4. The toggle is visible only when there
            // are more than four children, so subList(0, 4) is always in range.
            if (showMoreSub) {
                showMoreSub = false;
                subTasksAdapter.setNewData(subTaskList.subList(0, 4));
                tvMoreSub.setText("显示全部");
            } else {
                showMoreSub = true;
                subTasksAdapter.setNewData(subTaskList);
                tvMoreSub.setText("隐藏");
            }
        } else if (v == llFollow) {
            setFollow();
        } else if (v == pbTaskDetail) { // 任务进度
            Bundle bundle = new Bundle();
            bundle.putSerializable("progressBean", progressBean);
            jump(ProgressDetailsActivity.class, bundle, false);
        } else if (v == pbTaskDetail3) { // 任务进度
            Bundle bundle = new Bundle();
            bundle.putSerializable("progressBean", progressBean);
            bundle.putInt("POS", 1);
            jump(ProgressDetailsActivity.class, bundle, false);
        } else if (v == mTvTaskNodeList) {
            // Opens the node list for this task; the third argument of jump is true here, while
            // most other calls pass false.
            jump(TaskNodeActivity.class,taskId,true);
        }  else if (v == rl_progress_container) {
            // Only a status of 1 can be moved to started; after confirmation the task is updated
            // with taskStatus "2".
            if (mTaskDetails != null && mTaskDetails.getTaskStatus() == 1) {
                new TwoButtonDialog().setContent("是否确定该任务已开始?")
                        .setOnBtnConfirmClickListener(view1 -> {
                            Map<String, String> params = new HashMap<>();
                            params.put("Request-Id", Tool.getRequestId());
                            params.put("taskId", taskId);
                            params.put("taskStatus", "2");
                            mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "updateTaskInfo");
                        }).show(getSupportFragmentManager(),null);
            }
        } else if (v == rl_finish_container) {
            // Status 2 or 4 can be marked finished, which sends taskStatus "3"; other statuses
            // ignore the tap.
            if (mTaskDetails != null && (mTaskDetails.getTaskStatus() == 2 || mTaskDetails.getTaskStatus() == 4)) {
                new TwoButtonDialog().setContent("是否确定该任务已完成?")
                        .setOnBtnConfirmClickListener(view1 -> {
                            Map<String, String> params = new HashMap<>();
                            params.put("Request-Id", Tool.getRequestId());
                            params.put("taskId", taskId);
                            params.put("taskStatus", "3");
                            mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "updateTaskInfo");
                        }).show(getSupportFragmentManager(),null);
            }
        }
    }

    /**
     * Splits the comma list to count and show the members in a bottom sheet 450 high. For example,
     * "a,b,c" gives a count of 3 and the text "a      b      c      ", with six spaces after each
     * name, including the last.
     */
    private void showTaskMembersDialog(String mTaskMembers) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_task_members)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        String[] members = mTaskMembers.split(",");
                        holder.setText(R.id.tv_members_num, "共有执行人" + members.length + "人");
                        StringBuilder mStringBuilder = new StringBuilder();
                        for (String member : members) {
                            mStringBuilder.append(member);
                            mStringBuilder.append("      ");
                        }
                        holder.setText(R.id.tv_members,mStringBuilder.toString());
                        holder.getView(R.id.iv_cancel).setOnClickListener(view -> dialog.dismiss());
                    }
                })
                .setHeight(450)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Bound like the fields above even though they are declared mid-class; initListener attaches
     * click handling to them.
     */
    @BindView(R.id.rl_progress_container)
    RelativeLayout rl_progress_container;
    @BindView(R.id.rl_finish_container)
    RelativeLayout rl_finish_container;


    @Override
    protected TaskDetailsPresenter getChildPresenter() {
        return new TaskDetailsPresenter(this, this);
    }

    /**
     * Always asks with taskType "2", whatever the taskType field holds; the answer arrives in
     * actionGetTaskDetails.
     */
    private void getTaskDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskType", "2");
        params.put("taskId", taskId);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "getTaskDetails");
    }

    @BindView(R.id.iv_task_status_new)
    ImageView mIvTaskStatusNew;
    @BindView(R.id.iv_task_status)
    ImageView ivTaskStatus;
    @BindView(R.id.pb_task_detail)
    ProgressBar pbTaskDetail;
    @BindView(R.id.pb_task_detail_3)
    ProgressBar pbTaskDetail3;
    @BindView(R.id.iv_finish_status)
    ImageView iv_finish_status;
    @BindView(R.id.iv_progress_status)
    ImageView iv_progress_status;
    @BindView(R.id.tv_payment_user)
    TextView tv_payment_user;
    @BindView(R.id.tv_user_total)
    TextView tv_user_total;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_attr_value)
    TextView tv_attr_value;
    @BindView(R.id.ll_payment_user)
    LinearLayout ll_payment_user;
    @BindView(R.id.ll_user_total)
    LinearLayout ll_user_total;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.iv_log)
    ImageView ivLog;


    @BindView(R.id.ll_word_process)
    LinearLayout mLlWordProcess;
    @BindView(R.id.ll_finance_process)
    LinearLayout mLlFinanceProcess;
    @BindView(R.id.tv_work_cost)
    TextView mTvWorkCost;
    @BindView(R.id.tv_financial_cost)
    TextView mTvFinancialCost;
    @BindView(R.id.tv_task_node_list)
    TextView mTvTaskNodeList;
    @BindView(R.id.tv_real_end)
    TextView mTvRealEnd;
    @BindView(R.id.ll_end_container)
    LinearLayout mLlEndContainer;
    @BindView(R.id.rl_task_progress)
    RelativeLayout RlTaskProgress;

    /**
     * The last loaded bean; null until the first response, which is why the sub-task and
     * status-change branches check it.
     */
    private TaskDetailsBean mTaskDetails;

    @Override
    public void actionGetTaskDetails(TaskDetailsBean bean, BasePresenter.RequestMode mode) {
        mTaskDetails = bean;
        if (!TextUtils.isEmpty(bean.getWorkHours())) {
            tvEstimatedTime.setText(bean.getWorkHours() + " 小时");
        }

        if (!TextUtils.isEmpty(bean.getActualWorkHours())) {
            tvActualTime.setText(bean.getActualWorkHours() + " 小时");
        }
        if (!TextUtils.isEmpty(bean.getDegreeDifficulty())) {
            tvDegreeDifficulty.setText(bean.getDegreeDifficulty());
        }
        // After the path data is set, the list scrolls to its last index so the current task sits
        // at the visible end of the breadcrumb.
        if (bean.getTaskList() != null && bean.getTaskList().size() > 0) {
            taskPathAdapter.setNewData(bean.getTaskList());
            rcTaskPath.scrollToPosition(bean.getTaskList().size() - 1);
        }
        // Statuses map to labels as 1 not started, 2 in progress, 3 complete and 4 overdue. Status
        // 3 changes only the label, so the start and finish button images keep their earlier
        // state.
        if (bean.getTaskStatus() == 1) {   //未开始
            mIvTaskStatusNew.setImageResource(cn.com.pl.R.mipmap.rwjd_label_not_started);
            iv_progress_status.setImageResource(cn.com.pl.R.mipmap.rwxq_btn_star_normal);
            iv_finish_status.setImageResource(cn.com.pl.R.mipmap.rwxq_btn_finish_disable);
        } else if (bean.getTaskStatus() == 2) { //进行中
            mIvTaskStatusNew.setImageResource(cn.com.pl.R.mipmap.rwjd_label_ongoing);
            iv_progress_status.setImageResource(cn.com.pl.R.mipmap.rwxq_btn_star_disable);
            iv_finish_status.setImageResource(cn.com.pl.R.mipmap.rwxq_btn_finish_normal);
            tv_progress.setText("进行中");
        } else if (bean.getTaskStatus() == 3) {  //已完成
            mIvTaskStatusNew.setImageResource(cn.com.pl.R.mipmap.rwjd_label_complete);
        } else if (bean.getTaskStatus() == 4) {  //已逾期

            mIvTaskStatusNew.setImageResource(cn.com.pl.R.mipmap.rwjd_label_incomplete);
            iv_progress_status.setImageResource(cn.com.pl.R.mipmap.rwxq_btn_star_disable);
            iv_finish_status.setImageResource(cn.com.pl.R.mipmap.rwxq_btn_finish_normal);
            tv_progress.setText("已逾期");
        }

        // The progress block is shown only for tasks that are not complete and whose
        // getIsCaoDanShow() is 1.
        if (bean.getTaskStatus() != 3 && bean.getIsCaoDanShow() == 1) {
            ll_progress.setVisibility(View.VISIBLE);
        } else {
            ll_progress.setVisibility(View.GONE);
        }

        // A non-empty value always shows the follow button. Only "1" and "2" restyle it; an empty
        // value leaves both its visibility and its style as they were.
        isFollow = bean.getCollectionId();
        if (!TextUtils.isEmpty(isFollow)) {
            if (isFollow.equals("1")) {
                llFollow.setBackgroundResource(cn.com.pl.R.drawable.shape_white1_bg);
                ivFollow.setImageResource(R.mipmap.rwxq_icon_concerned);
                tvFollow.setText("已关注");
                tvFollow.setTextColor(getResources().getColor(cn.com.pl.R.color.color_9195A4));
            }
            if (isFollow.equals("2")) {
                llFollow.setBackgroundResource(cn.com.pl.R.drawable.shape_main_bg);
                ivFollow.setImageResource(R.mipmap.rwxq_icon_add);
                tvFollow.setTextColor(getResources().getColor(cn.com.pl.R.color.colorWhite));
                tvFollow.setText("关注");
            }
            llFollow.setVisibility(View.VISIBLE);
        }
        // A level of "1" means the main task; otherwise one less than the level is shown, so "3"
        // becomes a level-2 task label.
        level = bean.getTaskGradeLevel();
        if (TextUtils.isEmpty(level)) {
            tvLevel.setVisibility(View.INVISIBLE);
        } else {
            tvLevel.setVisibility(View.VISIBLE);
            if (level.equals("1")) {
                taskType = "1";
                tvLevel.setText("主任务");
            } else {
                taskType = "2";
                tvLevel.setText((Integer.valueOf(level) - 1) + "级任务");
            }
        }

        dictCode = bean.getTaskFuckCode();
        ancestorId = bean.getAncestorId();
        taskName  = bean.getTaskTitle();

        // The id shown (and copied) is the one from the intent, not bean.getTaskId().
        tvTaskId.setText(taskId);
        tvTitle.setText(taskName);

        tvContent.setText(bean.getTaskContent());
        tvExeScore.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
        // An empty score falls back to "0" so the bold number field is never blank.
        if (TextUtils.isEmpty(bean.getDieFraction())) {
            tvExeScore.setText("0");
        } else {
            tvExeScore.setText(bean.getDieFraction());
        }
        tvRewardScore.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
        if (TextUtils.isEmpty(bean.getRewardPoint())) {
            tvRewardScore.setText("0");
        } else {
            tvRewardScore.setText(bean.getRewardPoint());
        }

        tvCreateMember.setText(bean.getCreateMember());
        // Shown with a suffix only for positive counts; for example, "12" displays as "12万", while
        // "0" hides the row.
        if(TextUtils.isEmpty(bean.totalMemberNum)) {
            ll_user_total.setVisibility(View.GONE);
        } else {
            if(Integer.parseInt(bean.totalMemberNum) > 0) {

                tv_user_total.setText(bean.totalMemberNum + "万");
                ll_user_total.setVisibility(View.VISIBLE);
            }  else {
                ll_user_total.setVisibility(View.GONE);
            }
        }

        if(TextUtils.isEmpty(bean.sbMemberNum)) {
            ll_payment_user.setVisibility(View.GONE);
        } else {
            if(Integer.parseInt(bean.sbMemberNum) > 0) {

                tv_payment_user.setText(bean.sbMemberNum + "万");
                ll_payment_user.setVisibility(View.VISIBLE);
            }  else {
                ll_payment_user.setVisibility(View.GONE);
            }
        }



        // Up to three avatar heads each show the last two characters of a name. For example,
        // "abcd,xy,pqr,st" gives "cd", "xy" and "qr", and the more icon appears because there are
        // 4 names, more than 3.
        mMembers = bean.getTaskExecuteMember();
        if (!TextUtils.isEmpty(mMembers)) {
            tvMember.setText(bean.getTaskExecuteMember());
            String [] members = mMembers.split(",");
            rlEHead.setVisibility(View.VISIBLE);
            if (members[0].length() > 2) {
                tvEPhotoName.setText(members[0].substring(members[0].length() - 2));
            } else {
                tvEPhotoName.setText(members[0]);
            }
            if (members.length > 1) {
                rlE1Head.setVisibility(View.VISIBLE);
                if (members[1].length() > 2) {
                    tvE1PhotoName.setText(members[1].substring(members[1].length() - 2));
                } else {
                    tvE1PhotoName.setText(members[1]);
                }
            } else {
                rlE1Head.setVisibility(View.GONE);
            }
            if (members.length > 2) {
                rlE2Head.setVisibility(View.VISIBLE);
                if (members[2].length() > 2) {
                    tvE2PhotoName.setText(members[2].substring(members[2].length() - 2));
                } else {
                    tvE2PhotoName.setText(members[2]);
                }
            } else {
                rlE2Head.setVisibility(View.GONE);
            }
            if (members.length > 3) {
                ivMoreMember.setVisibility(View.VISIBLE);
            } else {
                ivMoreMember.setVisibility(View.GONE);
            }
        }

        // This string status drives the progress clickability and the bottom bar below, separately
        // from the numeric getTaskStatus().
        String status = bean.getStatus();
        tvTaskProvince.setText(bean.getProvince());
        // The same bean object is reused across reloads and is refilled with the task id and the
        // three progress pairs.
        if(progressBean == null){
            progressBean = new ProgressBean();
        }
        progressBean.setDate( bean.getTaskId(), bean.getSchedulePercent(),bean.getConfirmMember(), bean.getScheduleWorkPercent(),
                bean.getScheduleWorkPercentPeople(), bean.getScheduleOfficePercent(), bean.getScheduleOfficePercentPeople());
        // Start and end dates are both formatted as year.month.day and joined with a hyphen.
        tvStartEnd.setText(DateUtils.getStyleDate(bean.getStartDate(), "yyyy.MM.dd") + "-" + DateUtils.getStyleDate(bean.getEndDate(), "yyyy.MM.dd"));
        // An actual end time of 0 means there is no real end yet, so its row is hidden.
        if(bean.getActualEndTime() != 0){
            mTvRealEnd.setText(DateUtils.getStyleDate(String.valueOf(bean.getActualEndTime()), "yyyy.MM.dd"));
            mLlEndContainer.setVisibility(View.VISIBLE);
        } else {
            mLlEndContainer.setVisibility(View.GONE);
        }
        tvSchedulePercent.setText(bean.getSchedulePercent() + "%");
        // Percent strings are rounded for the bar, so "66.6" shows as 67 while the label keeps
        // "66.6%".
        pbTaskDetail.setProgress((int) Math.round(Double.valueOf(bean.getSchedulePercent())));
        tvSchedulePercent3.setText(bean.getScheduleWorkPercent() + "%");
        pbTaskDetail3.setProgress((int) Math.round(Double.valueOf(bean.getScheduleWorkPercent())));
        if (bean.getStarInfo() != null && bean.getStarInfo().size() > 0) {
            meritoriousAdapter.setNewData(bean.getStarInfo());
            rcTaskMeritorious.setVisibility(View.VISIBLE);
        } else {
            rcTaskMeritorious.setVisibility(View.GONE);
        }
        // More than four children start collapsed to the first four with the toggle shown; four or
        // fewer are shown in full with no toggle.
        subTaskList = bean.getChildTaskInfo();
        if (subTaskList != null && subTaskList.size() > 0) {
            int size = subTaskList.size();
            ivCatalog.setVisibility(View.VISIBLE);
            llSubTasks.setVisibility(View.VISIBLE);
            rcSubTasks.setVisibility(View.VISIBLE);
            tvSubNum.setText("共" + size + "个子任务");

            if("2".equals(actType)) {
                ivCatalog.setVisibility(View.GONE);
            }
            if (size > 4) {
                llMoreSub.setVisibility(View.VISIBLE);
                showMoreSub = false;
                tvMoreSub.setText("显示全部");
                subTasksAdapter.setNewData(subTaskList.subList(0, 4));
            } else {
                llMoreSub.setVisibility(View.GONE);
                subTasksAdapter.setNewData(subTaskList);
            }
        } else {
            ivCatalog.setVisibility(View.GONE);
            llSubTasks.setVisibility(View.GONE);
            rcSubTasks.setVisibility(View.GONE);
        }

        // When comments exist, isComment "1" enables star clicks and "2" disables them. If there
        // are no comments, the adapter keeps whatever it held before.
        if (bean.getTaskComment() != null && bean.getTaskComment().size() > 0) {
            if (bean.getIsComment().equals("1")) {
                taskCommentAdapter.setClickable(true);
            } else if (bean.getIsComment().equals("2")) {
                taskCommentAdapter.setClickable(false);
            }
            taskCommentAdapter.setNewData(bean.getTaskComment());
        }

        // Statuses "1" and "4" make the progress card ignore taps; any other status makes it
        // clickable again.
        if (status.equals("1") | status.equals("4")) {
            RlTaskProgress.setClickable(false);
        } else {
            RlTaskProgress.setClickable(true);
        }
        // Value 1 shows the key-point sections and value 2 hides them in the block below; any
        // other value changes none of these views.
        if (bean.getIsDisplayLinchpin() == 1) { // 是否显示关键点

            llScore.setVisibility(View.VISIBLE);
            // Only cash output flag "2" shows the amounts; their click listeners are assigned
            // again on every load.
            if (bean.getCashOutputFlag().equals("2")) {
                RlTaskProgress.setVisibility(View.VISIBLE);
                llOutputFlag.setVisibility(View.VISIBLE);

                tvTargetAmount.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
                tvActualTotalValue.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
                tvEstimateCostAmount.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
                tvProfitPercent.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
                mTvWorkCost.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
                mTvFinancialCost.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));

                // Each amount passes through Tool.amountConversion1 before display.
                tvTargetAmount.setText(Tool.amountConversion1(bean.getTargetAmount()));
                tvActualTotalValue.setText(Tool.amountConversion1(bean.getEstimateCostAmount()));
                mTvWorkCost.setText(Tool.amountConversion1(bean.actualWorkCost));
                mTvFinancialCost.setText(Tool.amountConversion1(bean.actualCost));
                tvEstimateCostAmount.setText(Tool.amountConversion1(bean.getActualAmount()));
                tvProfitPercent.setText(Tool.amountConversion1(bean.getActualWorkAmount()));


                // The work card opens the progress page at "POS" 1, and the finance card opens it
                // without that key, matching the two progress bars.
                mLlWordProcess.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("progressBean", progressBean);
                    bundle.putInt("POS", 1);
                    jump(ProgressDetailsActivity.class, bundle, false);
                });
                mLlFinanceProcess.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("progressBean", progressBean);
                    jump(ProgressDetailsActivity.class, bundle, false);
                });
            } else {
                llOutputFlag.setVisibility(View.GONE);
            }
            // Statuses "2" and "3" show the log icon and the bottom bar, but actType "1" still
            // hides the bar; "1" and "4" hide both.
            if (status.equals("2") || status.equals("3")) {
                ivLog.setVisibility(View.VISIBLE);
                if("1".equals(actType)) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
            } else if (status.equals("1") || status.equals("4")) {
                ivLog.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            }

            // Only the newest-first record, index 0, is rendered inline; a count and the more link
            // appear when there are two or more.
            travelList = bean.getDogStuffList();
            if (travelList != null && travelList.size() > 0) {
                llTravelRecord.setVisibility(View.VISIBLE);
                int size = travelList.size();
                tvTravelContent.setText(travelList.get(0).getCauseContent());
                tvTravelCreateTime.setText("发起时间:" + DateUtils.getStyleDate(travelList.get(0).getCreateTime(), "yyyy.MM.dd HH:mm"));
                // With a single record the divider and the more link are hidden, since nothing
                // else is left to list.
                if (size == 1) {
                    vView.setVisibility(View.GONE);
                    llTravelRecordMore.setVisibility(View.GONE);
                } else {
                    vView.setVisibility(View.VISIBLE);
                    llTravelRecordMore.setVisibility(View.VISIBLE);
                    tvTravelRecordNum.setText("共有" + size + "条出差记录");
                }
            } else {
                llTravelRecord.setVisibility(View.GONE);
            }

        }
        // Hides every key-point control, including the add-sub-task and node-list entries, which
        // value 1 does not touch.
        if (bean.getIsDisplayLinchpin() == 2) {
            llScore.setVisibility(View.GONE);
            RlTaskProgress.setVisibility(View.GONE);
            llOutputFlag.setVisibility(View.GONE);
            llAddSubTasks.setVisibility(View.GONE);
            ivLog.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llTravelRecord.setVisibility(View.GONE);
            mTvTaskNodeList.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the comment id and heart count as strings; the result comes back in actionSetStar.
     */
    private void setStar(String commentId, String heartNum) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("commentId", commentId);
        params.put("heartNum", heartNum);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "setStar");
    }

    @Override
    public void actionSetStar(BaseBean bean, BasePresenter.RequestMode mode) {
        Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
    }

    /**
     * "1" (followed) sends type "2" and "2" sends type "1"; any other value sends the request with
     * no type.
     */
    private void setFollow() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskId", taskId);
        params.put("taskType", taskType);
        if (isFollow.equals("1")) {
            params.put("type", "2");
        }
        if (isFollow.equals("2")) {
            params.put("type", "1");
        }
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "taskCollection");
    }

    @Override
    public void actionFollow(BaseBean bean, BasePresenter.RequestMode mode) {
        getTaskDetails();
    }

    @Override
    public void actionSetCheck(BaseBean bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_task_details;
    }

}
