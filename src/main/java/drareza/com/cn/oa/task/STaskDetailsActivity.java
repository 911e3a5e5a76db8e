/*
 * Shows the full details of a single task and lets the user act on it: follow or unfollow it, rate
 * comments, copy its id, and open related screens for sub-tasks, logs, approvals and progress.
 * initView sets up empty adapters for the path, sub-task, star, approval and comment lists.
 * initData reads the task id from the launching intent. Every onResume asks the presenter for the
 * details with the "getTaskDetails" call, and actionGetTaskDetails fills the views and several
 * fields from the response. The follow and star actions send their own presenter requests using
 * values stored by the last details load, and a follow reply triggers a fresh details load.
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
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import drareza.com.cn.oa.adapter.MeritoriousAdapter;
import drareza.com.cn.oa.adapter.SubTasksAdapter;
import drareza.com.cn.oa.adapter.TaskApprovalAdapter;
import drareza.com.cn.oa.adapter.TaskCommentAdapter;
import drareza.com.cn.oa.adapter.TaskTitlePathAdapter;
import drareza.com.cn.oa.adapter.TasksContentAdapter;
import drareza.com.cn.oa.task.persenter.TaskDetailsPresenter;
import drareza.com.cn.oa.task.view.ITaskDetailsView;
import drareza.com.cn.oa.work.MoreApprovalActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for a task loaded with taskType "1" in the details request; it acts as the presenter's
 * view through the ITaskDetailsView callbacks.
 */
public class STaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements ITaskDetailsView {
    @BindView(R.id.iv_e_photo)
    CircleImageView ivEPhoto;
    @BindView(R.id.iv_e1_photo)
    CircleImageView ivE1Photo;
    @BindView(R.id.iv_e2_photo)
    CircleImageView ivE2Photo;
    @BindView(R.id.tv_e_photo_name)
    TextView tvEPhotoName;
    @BindView(R.id.tv_e1_photo_name)
    TextView tvE1PhotoName;
    @BindView(R.id.tv_e2_photo_name)
    TextView tvE2PhotoName;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_e_head)
    RelativeLayout rlEHead;
    @BindView(R.id.rl_e1_head)
    RelativeLayout rlE1Head;
    @BindView(R.id.rl_e2_head)
    RelativeLayout rlE2Head;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.ll_more_sub)
    LinearLayout llMoreSub;
    @BindView(R.id.tv_more_sub)
    TextView tvMoreSub;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_estimated_time)
    TextView tvEstimatedTime;
    @BindView(R.id.tv_actual_time)
    TextView tvActualTime;
    @BindView(R.id.tv_degree_difficulty)
    TextView tvDegreeDifficulty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_task_level)
    TextView tvTaskLevel;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_exe_score)
    TextView tvExeScore;
    @BindView(R.id.tv_reward_score)
    TextView tvRewardScore;
    @BindView(R.id.tv_create_member)
    TextView tvCreateMember;
    @BindView(R.id.tv_task_Province)
    TextView tvTaskProvince;
    @BindView(R.id.tv_task_id)
    TextView tvTaskId;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.iv_more_member)
    ImageView ivMoreMember;
    @BindView(R.id.tv_team_flag)
    TextView tvTeamFlag;
    @BindView(R.id.ll_journal)
    LinearLayout llJournal;
    @BindView(R.id.rc_task_meritorious)
    RecyclerView rcTaskMeritorious;
    @BindView(R.id.rc_sub_tasks)
    RecyclerView rcSubTasks;
    @BindView(R.id.rc_task_path)
    RecyclerView rcTaskPath;
    /**
     * Task title from the last details load; it is passed as "taskName" to the catalog, log,
     * journal and approval screens.
     */
    private String taskName;
    /**
     * Id of the shown task, read from the "activity_str" intent extra in initData; every request
     * and every outgoing bundle uses it.
     */
    private String taskId;
    /**
     * Value of getTaskFuckCode from the last details load, forwarded as "dictCode" to the log
     * history and write-log screens.
     */
    private String dictCode;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_sub_tasks)
    LinearLayout llSubTasks;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.ll_add_sub_tasks)
    LinearLayout llAddSubTasks;
    @BindView(R.id.rc_comment)
    RecyclerView rcComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.iv_catalog)
    ImageView ivCatalog;
    @BindView(R.id.tv_approval)
    TextView tvApproval;
    @BindView(R.id.rc_approval)
    RecyclerView rcApproval;
    @BindView(R.id.ll_more_approval)
    LinearLayout llMoreApproval;
    @BindView(R.id.pb_task_detail)
    ProgressBar pbTaskDetail;
    @BindView(R.id.pb_task_detail_3)
    ProgressBar pbTaskDetail3;
    @BindView(R.id.tv_schedule_percent)
    TextView tvSchedulePercent;
    @BindView(R.id.tv_schedule_percent_3)
    TextView tvSchedulePercent3;
    @BindView(R.id.tv_sub_num)
    TextView tvSubNum;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.rl_task_progress)
    RelativeLayout RlTaskProgress;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_task_status)
    ImageView ivTaskStatus;
    @BindView(R.id.rl_reject_info)
    RelativeLayout rlRejectInfo;
    @BindView(cn.com.pl.R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_photo_name)
    TextView tvPhotoName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_return_content)
    TextView tvReturnContent;
    @BindView(R.id.ll_top_half)
    LinearLayout llTopHalf;

    @BindView(R.id.ll_bottom_half)
    LinearLayout llBottomHalf;
    @BindView(R.id.ll_output_flag)
    LinearLayout llOutputFlag;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_target_amount)
    TextView tvTargetAmount;
    @BindView(R.id.tv_actual_total_value)
    TextView tvActualTotalValue;
    @BindView(R.id.tv_estimate_cost_amount)
    TextView tvEstimateCostAmount;
    @BindView(R.id.tv_profit_percent)
    TextView tvProfitPercent;
    @BindView(R.id.ll_word_process)
    LinearLayout mLlWordProcess;
    @BindView(R.id.ll_finance_process)
    LinearLayout mLlFinanceProcess;
    @BindView(R.id.tv_work_cost)
    TextView mTvWorkCost;
    @BindView(R.id.tv_financial_cost)
    TextView mTvFinancialCost;

    /**
     * True while the sub-task list shows every item and false while it shows only the first four;
     * the llMoreSub click flips it.
     */
    private Boolean showMoreSub = false;
    private MeritoriousAdapter meritoriousAdapter;
    /**
     * Full child-task list from the last load; the adapter may hold only its first four items, so
     * the toggle restores the full list from here.
     */
    private List<TaskDetailsBean.ChildTaskInfoBean> subTaskList;
    private SubTasksAdapter subTasksAdapter;
    /**
     * Follow state from getCollectionId: "1" means followed and "2" means not followed; setFollow
     * sends the opposite action.
     */
    private String isFollow;
    /**
     * Set to "1" for a grade-level "1" task and to "2" for any other grade, then sent as taskType
     * in the follow request.
     */
    private String taskType;
    private TaskCommentAdapter taskCommentAdapter;
    private TaskApprovalAdapter taskApprovalAdapter;
    /**
     * Comma-separated executor names from the last load; the more-members icon opens the dialog
     * with this string.
     */
    private String mMembers;
    private List<String> mOptions;
    /**
     * Created once and refilled by setDate on each load, so every progress screen opened from here
     * gets the latest percentages.
     */
    private ProgressBean progressBean;
    private TasksContentAdapter tasksContentAdapter;
    /**
     * Raw grade level from the last details load, kept apart from the priority level that
     * actionGetTaskDetails reads into a local of the same name.
     */
    private String taskLevel;
    private TaskTitlePathAdapter taskPathAdapter;

    @Override
    public void initView() {
        super.initView();
        // The task path scrolls horizontally so a deep chain of parent tasks stays on one row;
        // actionGetTaskDetails scrolls it to the last entry.
        rcTaskPath.setVisibility(View.VISIBLE);
        rcTaskPath.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcTaskPath.setLayoutManager(linearLayoutManager);
        taskPathAdapter = new TaskTitlePathAdapter(new ArrayList<>());
        rcTaskPath.setAdapter(taskPathAdapter);
        rcTaskMeritorious.setHasFixedSize(true);
        rcTaskMeritorious.setLayoutManager(new LinearLayoutManager(this));
        // Adapters are created only when still null, so a repeated initView reuses the existing
        // adapter and its data instead of dropping it.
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
        // Tapping a sub-task opens ETaskDetailsActivity with that child's id, found by position in
        // the adapter's current data, which may be only the first four children.
        subTasksAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<TaskDetailsBean.ChildTaskInfoBean> data = subTasksAdapter.getData();
            TaskDetailsBean.ChildTaskInfoBean childTaskInfoBean = data.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("actType", "0");
            bundle.putString("taskID", childTaskInfoBean.getTaskChildId());
            jump(ETaskDetailsActivity.class, childTaskInfoBean.getTaskChildId());

        });
        // A child-view click on a sub-task row opens the members dialog for that child's
        // executors; nothing opens when the child has no executors.
        subTasksAdapter.setItemChildrenViewClickListener((position, viewId, map) -> {
            List<TaskDetailsBean.ChildTaskInfoBean> data = subTasksAdapter.getData();
            TaskDetailsBean.ChildTaskInfoBean childTaskInfoBean = data.get(position);
            String taskChildExecuteMember = childTaskInfoBean.getTaskChildExecuteMember();
            if (!TextUtils.isEmpty(taskChildExecuteMember)) {
                showTaskMembersDialog(taskChildExecuteMember);
            }

        });
        // Approvers are laid out in a horizontal row; the list is filled only for status "1" or
        // "4".
        rcApproval.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcApproval.setLayoutManager(layoutManager);
        if (taskApprovalAdapter == null) {
            taskApprovalAdapter = new TaskApprovalAdapter(this, new ArrayList<>());
        }
        rcApproval.setAdapter(taskApprovalAdapter);
        rcComment.setHasFixedSize(true);
        rcComment.setLayoutManager(new LinearLayoutManager(this));
        if (taskCommentAdapter == null) {
            taskCommentAdapter = new TaskCommentAdapter(this, new ArrayList<>());
        }
        rcComment.setAdapter(taskCommentAdapter);
        // Each child-view click on a comment is sent as a star rating: the comment id and the
        // clicked view id, as a string, become the commentId and heartNum of the setStar request.
        taskCommentAdapter.setItemChildrenViewClickListener((position, viewId, map) -> {
            setStar(String.valueOf(taskCommentAdapter.getItem(position).getCommentId()), String.valueOf(viewId));
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The task id must be set here before onResume runs getTaskDetails, since the request and
        // all navigation bundles read it.
        taskId = getIntent().getStringExtra("activity_str");
        // Three fixed option labels are kept in mOptions.
        mOptions = new ArrayList<>();
        mOptions.add("合同付款申请");
        mOptions.add("商城供应商结款");
        mOptions.add("和包供货商结款");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from sub-screens such as
        // new sub-task, comment or log, which may have changed the task.
        getTaskDetails();
    }

    @Override
    public void initListener() {
        super.initListener();
        // All these views share the single onClick below, which tells them apart by comparing the
        // clicked view with each bound field.
        llBack.setOnClickListener(this);
        ivLog.setOnClickListener(this);
        ivMoreMember.setOnClickListener(this);
        RlTaskProgress.setOnClickListener(this);
        llAddSubTasks.setOnClickListener(this);
        llComment.setOnClickListener(this);
        llJournal.setOnClickListener(this);
        llMoreApproval.setOnClickListener(this);
        ivCatalog.setOnClickListener(this);
        llMoreSub.setOnClickListener(this);
        llFollow.setOnClickListener(this);
        ivCopy.setOnClickListener(this);
        pbTaskDetail.setOnClickListener(this);
        pbTaskDetail3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each branch compares references, so only these exact bound views are handled; any other
        // view reaching here does nothing beyond the superclass handling.
        if (v == llBack) {
            finish();
        } else if (v == ivCopy) {
            // Copies the displayed task id, which actionGetTaskDetails sets from taskId, as plain
            // text to the system clipboard.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("simple text", tvTaskId.getText());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Toast.makeText(this, "已复制成功", Toast.LENGTH_SHORT).show();
        } else if (v == ivCatalog) {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", taskId);
            bundle.putString("taskName", taskName);
            jump(TaskCatalogActivity.class, bundle, false);
        } else if (v == ivLog) {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", taskId);
            bundle.putString("taskName", taskName);
            bundle.putString("dictCode", dictCode);
            jump(LogHistoryActivity.class, bundle, false);

        } else if (v == ivMoreMember) {
            if (!TextUtils.isEmpty(mMembers)) {
                showTaskMembersDialog(mMembers);
            }
        } else if (v == RlTaskProgress) {
            // The progress bean holds the percentages from the last load; with no details loaded
            // yet it may still be null.
            Bundle bundle = new Bundle();
            bundle.putSerializable("progressBean", progressBean);
            jump(ProgressDetailsActivity.class, bundle, false);
        } else if (v == llAddSubTasks) {
            // A new sub-task gets the current task both as its parent and as its ancestor.
            Bundle bundle = new Bundle();
            bundle.putString("parentTaskId", taskId);
            bundle.putString("ancestorId", taskId);
            jump(NewTaskActivity.class, bundle, false);
        } else if (v == llComment) {
            jump(TaskCommentActivity.class, taskId);

        } else if (v == llJournal) {

            Bundle bundle = new Bundle();
            bundle.putString("actFrom", "0");
            bundle.putString("taskId", taskId);
            bundle.putString("taskName", taskName);
            bundle.putString("dictCode", dictCode);
            // The write-log screen is started with a scene transition animation instead of the
            // plain jump helper; "actFrom" "0" is sent along with the task fields.
            Intent startIntent = new Intent(mContext, WriteLogActivity.class).putExtras(bundle);
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this);
            startActivity(startIntent, activityOptions.toBundle());
        } else if (v == llMoreApproval) {
            Bundle bundle = new Bundle();
            bundle.putString("taskName", taskName);
            bundle.putString("taskID", taskId);
            jump(MoreApprovalActivity.class, bundle, false);

        } else if (v == llMoreSub) {
            // Toggles between the collapsed view of the first four sub-tasks and the full list,
            // and switches the toggle label to match. The toggle is only visible when there are
            // more than four sub-tasks.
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
            // Sends the follow or unfollow request; the button look changes only after the reply
            // reloads the details.
            setFollow();
        } else if (v == pbTaskDetail) {
            // The overall progress bar opens the progress screen without "POS", and the work
            // progress bar passes "POS" 1, the same values mLlFinanceProcess and mLlWordProcess
            // use.
            Bundle bundle = new Bundle();
            bundle.putSerializable("progressBean", progressBean);
            jump(ProgressDetailsActivity.class, bundle, false);
        } else if (v == pbTaskDetail3) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("progressBean", progressBean);
            bundle.putInt("POS", 1);
            jump(ProgressDetailsActivity.class, bundle, false);
        }
    }

    /**
     * Opens a bottom dialog listing executors from a comma-separated string. For "a,b,c" the count
     * line reads 3 and the names are joined with wide spacing; the cancel icon dismisses it.
     */
    private void showTaskMembersDialog(String taskMembers) {
        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.dialog_task_members).
                setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // The count is the number of comma-separated parts, so an empty entry
                        // between two commas is still counted.
                        String[] split = taskMembers.split(",");
                        holder.setText(R.id.tv_members_num, "共有执行人" + split.length + "人");

                        StringBuilder stringBuilder = new StringBuilder();

                        for (String s : split) {
                            stringBuilder.append(s);
                            stringBuilder.append("      ");
                        }
                        holder.setText(R.id.tv_members, stringBuilder.toString());
                        holder.getView(R.id.iv_cancel).setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                    }
                }).setHeight(450)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_s_task_details;
    }

    @Override
    protected TaskDetailsPresenter getChildPresenter() {
        // The presenter gets this activity both as its context and as the view that receives the
        // action callbacks.
        return new TaskDetailsPresenter(this, this);
    }

    /**
     * 任务详情
     */
    private void getTaskDetails() {
        // Every request carries a fresh "Request-Id" from Tool.getRequestId; the last argument
        // names the call to the presenter.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskType", "1");
        map.put("taskId", taskId);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST,
                "getTaskDetails");
    }

    @Override
    public void actionGetTaskDetails(TaskDetailsBean result, BasePresenter.RequestMode mode) {
        // Empty fields leave the view unchanged, so it keeps the layout default or the value from
        // an earlier load.
        if (!TextUtils.isEmpty(result.getTaskFuckName())) {
            tvTaskType.setText(result.getTaskFuckName());
        }
        if (!TextUtils.isEmpty(result.getWorkHours())) {
            tvEstimatedTime.setText(result.getWorkHours() + " 小时");
        }
        if (!TextUtils.isEmpty(result.getActualWorkHours())) {
            tvActualTime.setText(result.getActualWorkHours() + " 小时");
        }
        if (!TextUtils.isEmpty(result.getDegreeDifficulty())) {
            tvDegreeDifficulty.setText(result.getDegreeDifficulty());
        }
        // The path is shown only when the list is non-empty, and it scrolls to the last entry so
        // the deepest level is visible.
        if (result.getTaskList() != null && result.getTaskList().size() > 0) {
            taskPathAdapter.setNewData(result.getTaskList());
            rcTaskPath.scrollToPosition(result.getTaskList().size() - 1);
        }

        // Any non-empty follow state makes the follow button visible; values other than "1" and
        // "2" show it with whatever look it already had.
        isFollow = result.getCollectionId();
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

        // Grade "1" reads as a main task; any other grade shows one less as its level, so "3"
        // shows "2" followed by the level suffix. An empty grade hides the label but keeps its
        // space with INVISIBLE, and leaves taskType as it was.
        String taskGradeLevel = result.getTaskGradeLevel();
        if (TextUtils.isEmpty(taskGradeLevel)) {
            tvLevel.setVisibility(View.INVISIBLE);
        } else {
            tvLevel.setVisibility(View.VISIBLE);
            if (taskGradeLevel.equals("1")) {
                taskType = "1";
                tvLevel.setText("主任务");
            } else {
                taskType = "2";
                int level = Integer.valueOf(taskGradeLevel) - 1;
                tvLevel.setText(level + "级任务");
            }
        }

        dictCode = result.getTaskFuckCode();
        taskName = result.getTaskTitle();
        tvTaskId.setText(taskId);
        taskLevel = result.getTaskGradeLevel();
        tvTitle.setText(taskName);
        tvContent.setText(result.getTaskContent());

        // Both scores use the bold display font and fall back to "0" when the response leaves them
        // empty.
        tvExeScore.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
        if (TextUtils.isEmpty(result.getDieFraction())) {
            tvExeScore.setText("0");
        } else {
            tvExeScore.setText(result.getDieFraction());

        }
        tvRewardScore.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
        if (TextUtils.isEmpty(result.getRewardPoint())) {
            tvRewardScore.setText("0");
        } else {
            tvRewardScore.setText(result.getRewardPoint());
        }
        tvCreateMember.setText(result.getCreateMember());

        // Up to three executor heads are filled from the comma-separated names. Each head shows at
        // most the last two characters of a name, so "abcd" shows "cd". The more icon appears only
        // when there are four or more names. An empty member string leaves all heads as they were.
        mMembers = result.getTaskExecuteMember();
        if (!TextUtils.isEmpty(mMembers)) {
            tvMember.setText(mMembers);
            String[] split = mMembers.split(",");
            rlEHead.setVisibility(View.VISIBLE);

            if (split[0].length() > 2) {
                tvEPhotoName.setText(split[0].substring(split[0].length() - 2));
            } else {
                tvEPhotoName.setText(split[0]);
            }
            if (split.length > 1) {
                rlE1Head.setVisibility(View.VISIBLE);

                if (split[1].length() > 2) {
                    tvE1PhotoName.setText(split[1].substring(split[1].length() - 2));
                } else {
                    tvE1PhotoName.setText(split[1]);
                }
            } else {
                rlE1Head.setVisibility(View.GONE);
            }
            if (split.length > 2) {
                rlE2Head.setVisibility(View.VISIBLE);

                if (split[2].length() > 2) {
                    tvE2PhotoName.setText(split[2].substring(split[2].length() - 2));
                } else {
                    tvE2PhotoName.setText(split[2]);
                }
            } else {
                rlE2Head.setVisibility(View.GONE);
            }
            if (split.length > 3) {
                ivMoreMember.setVisibility(View.VISIBLE);
            } else {
                ivMoreMember.setVisibility(View.GONE);
            }
        }

        String status = result.getStatus();

        // The team flag shows the yes label only for "1"; any other value shows the no label.
        if (result.getTeamFlag().equals("1")) {
            tvTeamFlag.setText("是");
        } else {
            tvTeamFlag.setText("否");
        }


        // The bean is reused across loads and refilled in place, so it always carries the latest
        // task id, confirmer and the overall, work and office percentages.
        if (progressBean == null) {
            progressBean = new ProgressBean();
        }
        progressBean.setDate(result.getTaskId(),
                result.getSchedulePercent(),
                result.getConfirmMember(),
                result.getScheduleWorkPercent(),
                result.getScheduleWorkPercentPeople(),
                result.getScheduleOfficePercent(),
                result.getScheduleOfficePercentPeople());

        // Start and end dates are formatted as "yyyy.MM.dd" and joined with a hyphen.
        String startDate = DateUtils.getStyleDate(result.getStartDate(), "yyyy.MM.dd");
        String endDate = DateUtils.getStyleDate(result.getEndDate(), "yyyy.MM.dd");
        tvStartEnd.setText(startDate + "-" + endDate);

        // Text shows the raw percentage while the bar gets it rounded to the nearest whole number,
        // so "62.5" shows "62.5%" and sets progress to 63.
        tvSchedulePercent.setText(result.getSchedulePercent() + "%");
        double schedulePercent = Double.valueOf(result.getSchedulePercent());
        pbTaskDetail.setProgress((int) Math.round(schedulePercent));
        tvSchedulePercent3.setText(result.getScheduleWorkPercent() + "%");
        double schedulePercent3 = Double.valueOf(result.getScheduleWorkPercent());
        pbTaskDetail3.setProgress((int) Math.round(schedulePercent3));


        tvTaskProvince.setText(result.getProvince());

        // Priority level "1", "2" and "3" each get their own label and colour; any other value
        // leaves the label unchanged.
        String taskLevel = result.getTaskLevel();
        if (taskLevel.equals("1")) {
            tvTaskLevel.setText("普通");
            tvTaskLevel.setTextColor(getResources().getColor(cn.com.pl.R.color.color_979797));
        } else if (taskLevel.equals("2")) {
            tvTaskLevel.setText("重要");
            tvTaskLevel.setTextColor(getResources().getColor(cn.com.pl.R.color.color_F7A906));
        } else if (taskLevel.equals("3")) {
            tvTaskLevel.setText("非常重要");
            tvTaskLevel.setTextColor(getResources().getColor(cn.com.pl.R.color.color_F70606));
        }

        // With sub-tasks present, the catalog icon, section and count are shown; with none, all
        // three are hidden.
        subTaskList = result.getChildTaskInfo();
        if (subTaskList != null && subTaskList.size() > 0) {
            int subSize = subTaskList.size();
            ivCatalog.setVisibility(View.VISIBLE);
            llSubTasks.setVisibility(View.VISIBLE);
            rcSubTasks.setVisibility(View.VISIBLE);
            tvSubNum.setText("共" + subSize + "个子任务");
            if (subSize > 4) {
                llMoreSub.setVisibility(View.VISIBLE);
                // Every load resets the list to its collapsed state, so showMoreSub and the toggle
                // text are reset with it.
                showMoreSub = false;
                tvMoreSub.setText("显示全部");
                subTasksAdapter.setNewData(subTaskList.subList(0, 4));
            } else {
                // Four or fewer sub-tasks need no toggle, so the whole list is shown and the
                // toggle is hidden.
                llMoreSub.setVisibility(View.GONE);
                subTasksAdapter.setNewData(subTaskList);

            }
        } else {
            ivCatalog.setVisibility(View.GONE);
            llSubTasks.setVisibility(View.GONE);
            rcSubTasks.setVisibility(View.GONE);
        }
        // With no star info the list is hidden. A later load with star info shows it again.
        if (result.getStarInfo() != null && result.getStarInfo().size() > 0) {
            rcTaskMeritorious.setVisibility(View.VISIBLE);
            meritoriousAdapter.setNewData(result.getStarInfo());
        } else {
            rcTaskMeritorious.setVisibility(View.GONE);
        }

        // Status "1", "3" and "4" each show their own status image and "2" hides it; other values
        // leave the image as it was.
        if (status.equals("1")) {
            ivTaskStatus.setVisibility(View.VISIBLE);
            ivTaskStatus.setImageResource(R.mipmap.daishenghe_icon);
        }
        if (status.equals("2")) {
            ivTaskStatus.setVisibility(View.GONE);
        }
        if (status.equals("3")) {
            ivTaskStatus.setVisibility(View.VISIBLE);
            ivTaskStatus.setImageResource(R.mipmap.yiwangcheng_icon);

        }
        // Reject info is hidden first so that a reload after the task leaves status "4" no longer
        // shows the old reject details.
        rlRejectInfo.setVisibility(View.GONE);
        if (status.equals("4")) {
            ivTaskStatus.setVisibility(View.VISIBLE);
            ivTaskStatus.setImageResource(R.mipmap.shenhebohui_icon);
            rlRejectInfo.setVisibility(View.VISIBLE);
            String returnName = result.getReturnInfo().getReturnName();
            // The return name's avatar text uses its last two characters when the name is longer
            // than two, as with the executor heads.
            if (returnName.length() > 2) {
                tvPhotoName.setText(returnName.substring(returnName.length() - 2));
            } else {
                tvPhotoName.setText(returnName);
            }
            tvName.setText(returnName);
            tvDate.setText(DateUtils.getStyleDate(result.getReturnInfo().getReturnDate(), "yyyy.MM.dd HH:mm"));
            tvReturnContent.setText(result.getReturnInfo().getReturnContent());
        }
        // For status "2" or "3" the approval row is hidden and comments are shown. isComment "1"
        // makes the comment star buttons clickable and "2" disables them; the comment list is
        // replaced only when the response has comments.
        if (status.equals("2") || status.equals("3")) {
            tvApproval.setVisibility(View.GONE);
            rcApproval.setVisibility(View.GONE);
            RlTaskProgress.setClickable(true);
            if (result.getTaskComment() != null && result.getTaskComment().size() > 0) {
                if (result.getIsComment().equals("1")) {
                    taskCommentAdapter.setClickable(true);
                } else if (result.getIsComment().equals("2")) {
                    taskCommentAdapter.setClickable(false);

                }
                taskCommentAdapter.setNewData(result.getTaskComment());
            }
        }
        // For status "1" or "4" the progress block is not clickable and the approvers are shown;
        // an empty approver list keeps the adapter's previous data.
        if (status.equals("1") || status.equals("4")) {
            RlTaskProgress.setClickable(false);
            tvApproval.setVisibility(View.VISIBLE);
            rcApproval.setVisibility(View.VISIBLE);
            if (result.getCheckTaskPeopleInfo() != null && result.getCheckTaskPeopleInfo().size() > 0) {
                taskApprovalAdapter.setNewData(result.getCheckTaskPeopleInfo());
            }

        }
        // isDisplayLinchpin 1 shows the score and sub-task controls, 2 hides them together with
        // progress, output and log; any other value changes none of these views.
        if (result.getIsDisplayLinchpin() == 1) {
            llScore.setVisibility(View.VISIBLE);
            // Only cashOutputFlag "2" shows the progress block and the amount figures, formatted
            // by Tool.amountConversion1. Other values hide the amount section and leave the
            // progress block's visibility unchanged.
            if (result.getCashOutputFlag().equals("2")) {
                RlTaskProgress.setVisibility(View.VISIBLE);
                llOutputFlag.setVisibility(View.VISIBLE);
                tvTargetAmount.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
                tvActualTotalValue.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
                tvEstimateCostAmount.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
                tvProfitPercent.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
                mTvWorkCost.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
                mTvFinancialCost.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
                mTvWorkCost.setText(Tool.amountConversion1(result.actualWorkCost));
                mTvFinancialCost.setText(Tool.amountConversion1(result.actualCost));
                tvTargetAmount.setText(Tool.amountConversion1(result.getTargetAmount()));
                tvActualTotalValue.setText(Tool.amountConversion1(result.getEstimateCostAmount()));
                tvEstimateCostAmount.setText(Tool.amountConversion1(result.getActualAmount()));
                tvProfitPercent.setText(Tool.amountConversion1(result.getActualWorkAmount()));
                // These listeners are set again on each load, replacing the earlier ones; both
                // read the shared progressBean when clicked, so they open with the latest values.
                mLlWordProcess.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("progressBean", progressBean);
                    bundle.putInt("POS", 1);
                    jump(ProgressDetailsActivity.class, bundle, false);
                });
                mLlFinanceProcess.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("progressBean", progressBean);
                    jump(ProgressDetailsActivity.class, bundle, false);
                });
            } else {
                llOutputFlag.setVisibility(View.GONE);
            }
            llAddSubTasks.setVisibility(View.VISIBLE);
            // The log icon and bottom bar appear only for status "2" or "3"; status "1" or "4"
            // hides them.
            if (status.equals("2") || status.equals("3")) {
                ivLog.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);

            } else if (status.equals("1") || status.equals("4")) {
                ivLog.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);

            }
        }
        if (result.getIsDisplayLinchpin() == 2) {
            llScore.setVisibility(View.GONE);
            RlTaskProgress.setVisibility(View.GONE);
            llOutputFlag.setVisibility(View.GONE);
            llAddSubTasks.setVisibility(View.GONE);
            ivLog.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Sends a comment rating: id is the comment id and star is the view id string from the comment
     * adapter, sent as heartNum.
     */
    private void setStar(String id, String star) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("commentId", id);
        map.put("heartNum", star);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST,
                "setStar");
    }

    @Override
    public void actionSetStar(BaseBean result, BasePresenter.RequestMode mode) {
        // Only a confirmation toast is shown; the comment list is not reloaded.
        Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a follow toggle for the current task using taskType from the last load. A followed
     * task ("1") sends type "2" and an unfollowed one ("2") sends type "1"; any other state sends
     * no type.
     */
    private void setFollow() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskId", taskId);
        map.put("taskType", taskType);

        if (isFollow.equals("1")) {
            map.put("type", "2");
        }
        if (isFollow.equals("2")) {
            map.put("type", "1");
        }

        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST,
                "taskCollection");

    }

    @Override
    public void actionFollow(BaseBean result, BasePresenter.RequestMode mode) {
        // Reloading the details after the reply refreshes isFollow and redraws the follow button
        // from the server's state.
        getTaskDetails();
    }

    @Override
    public void actionSetCheck(BaseBean result, BasePresenter.RequestMode mode) {
    }

}
