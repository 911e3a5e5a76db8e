/*
 * Shows one task's details to a reviewer, lets them approve or reject it, and opens related task
 * screens. initData reads the task id from the launching intent, and onResume asks the presenter
 * for details each time the screen is shown. The reply comes back through actionGetTaskDetails.
 * That method fills the views, caches taskName, dictCode, the member list and a ProgressBean, and
 * switches whole sections on or off by task status. The cached fields then go into the bundles
 * built in onClick. Approval and rejection both go through setCheck, whose request mode tells
 * actionSetCheck which toast to show before it closes the screen.
 */
package drareza.com.cn.oa.task;

import android.animation.ObjectAnimator;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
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
import drareza.com.cn.oa.adapter.TasksContentAdapter;
import drareza.com.cn.oa.task.persenter.TaskDetailsPresenter;
import drareza.com.cn.oa.task.view.ITaskDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests go out through mPresenter.requestDate with a tag string, and results return through the
 * ITaskDetailsView callbacks overridden below; getChildPresenter supplies that presenter.
 */
public class ICheckedTaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements ITaskDetailsView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_estimated_time)
    TextView tvEstimatedTime;
    @BindView(R.id.tv_actual_time)
    TextView tvActualTime;
    @BindView(R.id.tv_degree_difficulty)
    TextView tvDegreeDifficulty;
    @BindView(R.id.iv_task_status)
    ImageView ivTaskStatus;
    @BindView(R.id.tv_exe_score)
    TextView tvExeScore;
    @BindView(R.id.tv_reward_score)
    TextView tvRewardScore;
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
    @BindView(R.id.rl_e_head)
    RelativeLayout rlEHead;
    @BindView(R.id.rl_e1_head)
    RelativeLayout rlE1Head;
    @BindView(R.id.rl_e2_head)
    RelativeLayout rlE2Head;
    @BindView(R.id.iv_more_member)
    ImageView ivMoreMember;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.tv_create_member)
    TextView tvCreateMember;
    @BindView(R.id.tv_team_flag)
    TextView tvTeamFlag;
    @BindView(R.id.ll_output_flag)
    LinearLayout llOutputFlag;
    @BindView(R.id.tv_actual_total_value)
    TextView tvActualTotalValue;
    @BindView(R.id.tv_estimate_cost_amount)
    TextView tvEstimateCostAmount;
    @BindView(R.id.tv_profit_percent)
    TextView tvProfitPercent;
    @BindView(R.id.tv_target_amount)
    TextView tvTargetAmount;
    @BindView(R.id.iv_catalog)
    ImageView ivCatalog;
    @BindView(R.id.tv_sub_tasks)
    TextView tvSubTasks;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.tv_schedule_percent)
    TextView tvSchedulePercent;
    @BindView(R.id.pb_task_detail)
    ProgressBar pbTaskDetail;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_schedule_percent_3)
    TextView tvSchedulePercent3;
    @BindView(R.id.pb_task_detail_3)
    ProgressBar pbTaskDetail3;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ll_task_progress)
    LinearLayout llTaskProgress;
    @BindView(R.id.rc_task_meritorious)
    RecyclerView rcTaskMeritorious;
    @BindView(R.id.rc_sub_tasks)
    RecyclerView rcSubTasks;
    @BindView(R.id.ll_add_sub_tasks)
    LinearLayout llAddSubTasks;
    @BindView(R.id.ll_progress_details)
    LinearLayout llProgressDetails;
    @BindView(R.id.tv_task_Province)
    TextView tvTaskProvince;
    @BindView(R.id.tv_task_level)
    TextView tvTaskLevel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    @BindView(R.id.tv_approval)
    TextView tvApproval;
    @BindView(R.id.rc_approval)
    RecyclerView rcApproval;
    //退回信息
    @BindView(R.id.rl_reject_info)
    RelativeLayout rlRejectInfo;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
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
    @BindView(R.id.rc_comment)
    RecyclerView rcComment;
    private MeritoriousAdapter meritoriousAdapter;
    private SubTasksAdapter subTasksAdapter;
    /**
     * Comma-separated executor names from the latest details response. The first three fill the
     * avatar slots, and the whole string feeds the members dialog; when it is null or empty,
     * tapping ivMoreMember does nothing.
     */
    private String mMembers;
    private TaskApprovalAdapter taskApprovalAdapter;
    private TaskCommentAdapter taskCommentAdapter;
    /**
     * Created on the first details response and refilled on every later one, then handed whole to
     * ProgressDetailsActivity.
     */
    private ProgressBean progressBean;
    /**
     * Read from the "activity_str" extra in initData; every request map and outgoing bundle uses
     * it.
     */
    private String taskId;
    /**
     * Taken from each details response, so it stays null until the first one arrives and any log
     * screen opened before then receives null.
     */
    private String dictCode;
    @BindView(R.id.ll_journal)
    LinearLayout llJournal;
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.iv_brace)
    ImageView ivBrace;
    @BindView(R.id.ll_top_half)
    LinearLayout llTopHalf;
    @BindView(R.id.ll_bottom_half)
    LinearLayout llBottomHalf;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Title from the latest details response, shown in tvTitle and passed to the catalog, log and
     * write-log screens.
     */
    private String taskName;
    /**
     * Both fades are built once in initAnimation and reused for every brace toggle.
     */
    private AlphaAnimation animationOut;
    private AlphaAnimation animationIn;
    private TasksContentAdapter tasksContentAdapter;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_adopt)
    TextView tvAdopt;

    /**
     * Sets up the four lists with empty adapters before any data arrives. The null checks keep an
     * adapter that already exists, so the setNewData calls in actionGetTaskDetails always fill the
     * instances attached here.
     */
    @Override
    public void initView() {
        super.initView();
        rcTaskMeritorious.setHasFixedSize(true);
        rcTaskMeritorious.setLayoutManager(new LinearLayoutManager(ICheckedTaskDetailsActivity.this));
        if (meritoriousAdapter == null) {
            meritoriousAdapter = new MeritoriousAdapter(ICheckedTaskDetailsActivity.this, new ArrayList());
        }
        rcTaskMeritorious.setAdapter(meritoriousAdapter);
        rcSubTasks.setHasFixedSize(true);
        rcSubTasks.setLayoutManager(new LinearLayoutManager(ICheckedTaskDetailsActivity.this));
        if (subTasksAdapter == null) {
            subTasksAdapter = new SubTasksAdapter(ICheckedTaskDetailsActivity.this, new ArrayList());
        }
        rcSubTasks.setAdapter(subTasksAdapter);
        // Tapping a sub-task opens ETaskDetailsActivity for the child task id read from the
        // adapter's current data at that position.
        subTasksAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskDetailsBean.ChildTaskInfoBean childTaskInfoBean = subTasksAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("actType", "0");
            bundle.putString("taskID", childTaskInfoBean.getTaskChildId());
            jump(ETaskDetailsActivity.class, childTaskInfoBean.getTaskChildId());
        });
        rcApproval.setHasFixedSize(true);
        LinearLayoutManager approvalLayoutManager = new LinearLayoutManager(ICheckedTaskDetailsActivity.this);
        // Approvers scroll sideways, unlike the other three lists, which stack vertically.
        approvalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcApproval.setLayoutManager(approvalLayoutManager);
        if (taskApprovalAdapter == null) {
            taskApprovalAdapter = new TaskApprovalAdapter(ICheckedTaskDetailsActivity.this, new ArrayList());
        }
        rcApproval.setAdapter(taskApprovalAdapter);
        rcComment.setHasFixedSize(true);
        rcComment.setLayoutManager(new LinearLayoutManager(ICheckedTaskDetailsActivity.this));
        if (taskCommentAdapter == null) {
            taskCommentAdapter = new TaskCommentAdapter(ICheckedTaskDetailsActivity.this, new ArrayList());
        }
        rcComment.setAdapter(taskCommentAdapter);
        // A star tap on a comment sends that comment's id and the chosen star count to setStar;
        // both are turned into strings because the request map holds only strings.
        taskCommentAdapter.setItemChildrenViewClickListener((itemPosition, starNum, view) ->
                setStar(String.valueOf(taskCommentAdapter.getItem(itemPosition).getCommentId()), String.valueOf(starNum)));
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the task id before the fade animations are built; nothing is requested here, since
        // the details request is made in onResume.
        taskId = getIntent().getStringExtra("activity_str");
        initAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details are reloaded on every resume, so returning from a screen opened here, such as a
        // new sub-task or a log entry, shows fresh data.
        getTaskDetails();
    }

    @Override
    public void initListener() {
        super.initListener();
        // All of these views report to this activity, and onClick tells them apart by comparing
        // the clicked view with each bound field.
        llBack.setOnClickListener(this);
        ivLog.setOnClickListener(this);
        ivMoreMember.setOnClickListener(this);
        llProgressDetails.setOnClickListener(this);
        llAddSubTasks.setOnClickListener(this);
        tvReject.setOnClickListener(this);
        tvAdopt.setOnClickListener(this);
        llComment.setOnClickListener(this);
        llJournal.setOnClickListener(this);
        ivBrace.setOnClickListener(this);
        ivCatalog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == ivCatalog) {
            //任务目录
            Bundle bundle = new Bundle();
            bundle.putString("taskId", taskId);
            bundle.putString("taskName", taskName);
            jump(TaskCatalogActivity.class, bundle, false);
        } else if (v == ivBrace) {
            // The top half is hidden only when a fade-out ends, so this check reads the state left
            // by the last finished toggle. ivBrace is unclickable during each fade, so a second tap
            // cannot start from half-moved positions.
            if (llTopHalf.getVisibility() == View.VISIBLE) {
                // Both edges of the bottom half move up by the top half's height so it slides into
                // the freed space. For example, with top 600, bottom 1400 and a top half 400 high,
                // it moves to 200 and 1000 over 500 ms, the same length as the fade.
                ObjectAnimator.ofInt(llBottomHalf, "top", llBottomHalf.getTop() - llTopHalf.getHeight()).setDuration(500).start();
                ObjectAnimator.ofInt(llBottomHalf, "bottom", llBottomHalf.getBottom() - llTopHalf.getHeight()).setDuration(500).start();
                llTopHalf.startAnimation(animationOut);
            } else {
                ObjectAnimator.ofInt(llBottomHalf, "top", llBottomHalf.getTop() + llTopHalf.getHeight()).setDuration(500).start();
                ObjectAnimator.ofInt(llBottomHalf, "bottom", llBottomHalf.getBottom() + llTopHalf.getHeight()).setDuration(500).start();
                // The view is made visible before fading in, because a GONE view would not show
                // the animation; the in-fade's listener sets VISIBLE again when it ends.
                llTopHalf.setVisibility(View.VISIBLE);
                llTopHalf.startAnimation(animationIn);
            }
        } else if (v == ivLog) {
            //任务日志
            Bundle bundle = new Bundle();
            bundle.putString("taskId", taskId);
            bundle.putString("taskName", taskName);
            bundle.putString("dictCode", dictCode);
            jump(LogHistoryActivity.class, bundle, false);
        } else if (v == ivMoreMember) {
            //弹出任务成员
            if (!TextUtils.isEmpty(mMembers)) {
                showTaskMembersDialog(mMembers);
            }
        } else if (v == llProgressDetails) {
            //进度详情
            Bundle bundle = new Bundle();
            // progressBean is null until the first details response, so a tap before then passes
            // null.
            bundle.putSerializable("progressBean", progressBean);
            jump(ProgressDetailsActivity.class, bundle, false);
        } else if (v == llAddSubTasks) {
            //添加子任务
            Bundle bundle = new Bundle();
            // The new sub-task gets this task as both its parent and its ancestor id.
            bundle.putString("parentTaskId", taskId);
            bundle.putString("ancestorId", taskId);
            jump(NewTaskActivity.class, bundle, false);
        } else if (v == tvReject) {
            //驳回
            showRejectDialog(this);
        } else if (v == tvAdopt) {
            //采纳
            setCheck("2", null);
        } else if (v == llComment) {
            //任务评论
            jump(TaskCommentActivity.class, taskId);
        } else if (v == llJournal) {
            //写日志
            Bundle bundle = new Bundle();
            bundle.putString("actFrom", "0");
            bundle.putString("taskId", taskId);
            bundle.putString("taskName", taskName);
            bundle.putString("dictCode", dictCode);
            // Unlike the other screens, this one opens with a scene transition made from this
            // activity; actFrom "0" goes along with the usual task fields.
            startActivity(new Intent(mContext, WriteLogActivity.class).putExtras(bundle), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        }
    }

    /**
     * Shows every executor in a bottom dialog 450 high. convertView splits the string again, so
     * "A,B,C,D" gives a count of 4 and the names joined with six spaces, including a gap after the
     * last one.
     */
    private void showTaskMembersDialog(String taskMembers) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_task_members)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        String[] members = taskMembers.split(",");
                        holder.setText(R.id.tv_members_num, "共有执行人" + members.length + "人");
                        StringBuilder builder = new StringBuilder();
                        for (String member : members) {
                            builder.append(member).append("      ");
                        }
                        holder.setText(R.id.tv_members, builder.toString());
                        holder.getView(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .setHeight(450)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Bottom dialog that asks for a rejection reason. Any non-empty reason, even one of only
     * spaces, is sent as setCheck status "4" and the dialog closes; an empty field shows a toast
     * and leaves the dialog open.
     */
    private void showRejectDialog(Context context) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_reject)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        EditText reasonEdit = holder.getView(R.id.et_reason);
                        holder.getView(R.id.iv_cancel).setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        holder.getView(R.id.tv_complete).setOnClickListener(v -> {
                            String reject = reasonEdit.getText().toString();
                            if (reject.length() > 0) {
                                setCheck("4", reject);
                                dialog.dismiss();
                            } else {
                                Toast.makeText(context, "驳回理由不能为空", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    protected TaskDetailsPresenter getChildPresenter() {
        // This activity is passed for both constructor arguments.
        return new TaskDetailsPresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checked_task_details;
    }

    //任务详情
    private void getTaskDetails() {
        // Each request gets a fresh Request-Id and taskType "1". It is sent in FRIST mode under
        // the "getTaskDetails" tag, and the answer arrives in actionGetTaskDetails.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskType", "1");
        map.put("taskId", taskId);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "getTaskDetails");
    }

    /**
     * Fills the screen from one details response. Optional text fields are set only when
     * non-empty, so otherwise the earlier value or the layout default stays; the two scores fall
     * back to "0". Section visibility is then chosen by status: 1 and 4 show the approver row and
     * hide the work tools, while 2 and 3 do the reverse.
     */
    @Override
    public void actionGetTaskDetails(TaskDetailsBean t, BasePresenter.RequestMode mode) {
        if (!TextUtils.isEmpty(t.getTaskFuckName())) {
            tvTaskType.setText(t.getTaskFuckName());
        }
        if (!TextUtils.isEmpty(t.getWorkHours())) {
            tvEstimatedTime.setText(t.getWorkHours() + " 小时");
        }
        if (!TextUtils.isEmpty(t.getActualWorkHours())) {
            tvActualTime.setText(t.getActualWorkHours() + " 小时");
        }
        if (!TextUtils.isEmpty(t.getDegreeDifficulty())) {
            tvDegreeDifficulty.setText(t.getDegreeDifficulty());
        }
        dictCode = t.getTaskFuckCode();
        taskName = t.getTaskTitle();
        tvTitle.setText(taskName);
        tvContent.setText(t.getTaskContent());
        Typeface typeface = ResourcesCompat.getFont(this, R.font.din_bold);
        tvExeScore.setTypeface(typeface);
        if (TextUtils.isEmpty(t.getDieFraction())) {
            tvExeScore.setText("0");
        } else {
            tvExeScore.setText(t.getDieFraction());
        }
        tvRewardScore.setTypeface(typeface);
        if (TextUtils.isEmpty(t.getRewardPoint())) {
            tvRewardScore.setText("0");
        } else {
            tvRewardScore.setText(t.getRewardPoint());
        }
        tvCreateMember.setText(t.getCreateMember());
        mMembers = t.getTaskExecuteMember();
        // When the member string is empty, the avatar slots and the more icon keep whatever
        // visibility they already had.
        if (!TextUtils.isEmpty(mMembers)) {
            // Each avatar shows the last two characters of a name. For example, "ABCD" shows "CD",
            // while a name of two characters or fewer is shown in full. Slots two and three hide
            // when there are too few names, and the more icon appears only past three.
            String[] members = mMembers.split(",");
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
        String status = t.getStatus();
        String checkStatus = t.getCheckStatus();

        // Team flag "1" shows yes; any other value shows no.
        if (t.getTeamFlag().equals("1")) {
            tvTeamFlag.setText("是");
        } else {
            tvTeamFlag.setText("否");
        }
        // The money block appears only when the cash output flag is "2". The three amounts pass
        // through Tool.amountConversion1, while the profit percent is shown as received.
        if (t.getCashOutputFlag().equals("2")) {
            llOutputFlag.setVisibility(View.VISIBLE);
            tvTargetAmount.setTypeface(typeface);
            tvActualTotalValue.setTypeface(typeface);
            tvEstimateCostAmount.setTypeface(typeface);
            tvProfitPercent.setTypeface(typeface);
            tvTargetAmount.setText(Tool.amountConversion1(t.getTargetAmount()));
            tvActualTotalValue.setText(Tool.amountConversion1(t.getActualAmount()));
            tvEstimateCostAmount.setText(Tool.amountConversion1(t.getEstimateCostAmount()));
            tvProfitPercent.setText(t.getProfitPercent());
        } else {
            llOutputFlag.setVisibility(View.GONE);
        }

        if (progressBean == null) {
            progressBean = new ProgressBean();
        }
        // The same bean instance is overwritten in place with this response's progress figures.
        progressBean.setDate(t.getTaskId(), t.getSchedulePercent(),
                t.getConfirmMember(), t.getScheduleWorkPercent(), t.getScheduleWorkPercentPeople()
                , t.getScheduleOfficePercent(), t.getScheduleOfficePercentPeople());
        // Shows the range as start and end dates in yyyy.MM.dd form joined by a dash.
        tvStartEnd.setText(DateUtils.getStyleDate(t.getStartDate(), "yyyy.MM.dd") + "-" + DateUtils.getStyleDate(t.getEndDate(), "yyyy.MM.dd"));
        if (!TextUtils.isEmpty(t.getConfirmMember())) {
            tvNameOne.setText(t.getConfirmMember());
        }
        tvSchedulePercent.setText(t.getSchedulePercent() + "%");
        // The percent arrives as a string and must parse as a number. The bar gets it rounded, so
        // "66.5" gives 67 while the label still reads "66.5%".
        pbTaskDetail.setProgress((int) Math.round(Double.valueOf(t.getSchedulePercent())));
        if (!TextUtils.isEmpty(t.getScheduleWorkPercentPeople())) {
            tvNameThree.setText(t.getScheduleWorkPercentPeople());
        }
        tvSchedulePercent3.setText(t.getScheduleWorkPercent() + "%");
        pbTaskDetail3.setProgress((int) Math.round(Double.valueOf(t.getScheduleWorkPercent())));
        tvTaskProvince.setText(t.getProvince());
        String taskLevel = t.getTaskLevel();
        // Levels 1, 2 and 3 each set a label and a colour; any other value leaves both unchanged.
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

        // The meritorious list is hidden when the response has no star entries.
        if (t.getStarInfo() != null && t.getStarInfo().size() > 0) {
            rcTaskMeritorious.setVisibility(View.VISIBLE);
            meritoriousAdapter.setNewData(t.getStarInfo());
        } else {
            rcTaskMeritorious.setVisibility(View.GONE);
        }
        // The catalog icon, sub-task title and list are shown together, and only when the task has
        // child tasks.
        if (t.getChildTaskInfo() != null && t.getChildTaskInfo().size() > 0) {
            ivCatalog.setVisibility(View.VISIBLE);
            tvSubTasks.setVisibility(View.VISIBLE);
            rcSubTasks.setVisibility(View.VISIBLE);
            subTasksAdapter.setNewData(t.getChildTaskInfo());
        } else {
            ivCatalog.setVisibility(View.GONE);
            tvSubTasks.setVisibility(View.GONE);
            rcSubTasks.setVisibility(View.GONE);
        }
        // The pending badge and the approve/reject bar need status 1 with check status 2; llBottom
        // is only ever made visible here.
        if (status.equals("1") && checkStatus.equals("2")) {
            //待审核
            ivTaskStatus.setVisibility(View.VISIBLE);
            ivTaskStatus.setImageResource(R.mipmap.daishenghe_icon);
            llBottom.setVisibility(View.VISIBLE);
        }
        if (status.equals("2")) {
            ivTaskStatus.setVisibility(View.GONE);
        }
        if (status.equals("3")) {
            //已完成
            ivTaskStatus.setVisibility(View.VISIBLE);
            ivTaskStatus.setImageResource(R.mipmap.yiwangcheng_icon);
        }
        // Reject info is hidden first on each response so that it appears only while the status is
        // "4".
        rlRejectInfo.setVisibility(View.GONE);
        if (status.equals("4")) {
            //审核驳回
            ivTaskStatus.setVisibility(View.VISIBLE);
            ivTaskStatus.setImageResource(R.mipmap.shenhebohui_icon);
            rlRejectInfo.setVisibility(View.VISIBLE);
            // The reject avatar uses the same last-two-characters rule as the member avatars.
            String returnName = t.getReturnInfo().getReturnName();
            if (returnName.length() > 2) {
                tvPhotoName.setText(returnName.substring(returnName.length() - 2));
            } else {
                tvPhotoName.setText(returnName);
            }
            tvName.setText(returnName);
            tvDate.setText(DateUtils.getStyleDate(t.getReturnInfo().getReturnDate(), "yyyy.MM.dd HH:mm"));
            tvReturnContent.setText(t.getReturnInfo().getReturnContent());
        }
        // For statuses 2 and 3, the approver row gives way to the sub-task, progress, log and
        // comment controls. Comments are replaced only when the response has some; isComment "1"
        // turns star taps on and "2" turns them off.
        if (status.equals("2") | status.equals("3")) {
            tvApproval.setVisibility(View.GONE);
            rcApproval.setVisibility(View.GONE);
            llAddSubTasks.setVisibility(View.VISIBLE);
            llProgressDetails.setVisibility(View.VISIBLE);
            ivLog.setVisibility(View.VISIBLE);
            llBottomComment.setVisibility(View.VISIBLE);
            if (t.getTaskComment() != null && t.getTaskComment().size() > 0) {
                if (t.getIsComment().equals("1")) {
                    taskCommentAdapter.setClickable(true);
                } else if (t.getIsComment().equals("2")) {
                    taskCommentAdapter.setClickable(false);
                }
                taskCommentAdapter.setNewData(t.getTaskComment());
            }
        }
        // For statuses 4 and 1, the approver row is shown instead. Its adapter keeps its earlier
        // data when the response has no approvers.
        if (status.equals("4") | status.equals("1")) {
            llAddSubTasks.setVisibility(View.GONE);
            llProgressDetails.setVisibility(View.GONE);
            ivLog.setVisibility(View.GONE);
            llBottomComment.setVisibility(View.GONE);
            tvApproval.setVisibility(View.VISIBLE);
            rcApproval.setVisibility(View.VISIBLE);

            if (t.getCheckTaskPeopleInfo() != null && t.getCheckTaskPeopleInfo().size() > 0) {
                taskApprovalAdapter.setNewData(t.getCheckTaskPeopleInfo());
            }
        }
    }

    //审核
    private void setCheck(String status, String reason) {
        // The request mode also marks the decision: approval "2" is sent as FRIST, and rejection
        // "4" as REFRESH together with the reason, so actionSetCheck can tell which one went
        // through. Any other status builds the map but sends nothing.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskId", taskId);
        map.put("status", status);
        if (status.equals("2")) {
            mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "setCheck");
        }
        if (status.equals("4")) {
            map.put("reason", reason);
            mPresenter.requestDate(map, BasePresenter.RequestMode.REFRESH, "setCheck");
        }
    }

    @Override
    public void actionSetCheck(BaseBean t, BasePresenter.RequestMode mode) {
        if (mode.equals(BasePresenter.RequestMode.FRIST)) {
            Toast.makeText(this, "审批已通过", Toast.LENGTH_SHORT).show();
        }
        if (mode.equals(BasePresenter.RequestMode.REFRESH)) {
            Toast.makeText(this, "审批已驳回", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    //评论点赞
    private void setStar(String commentId, String heartNum) {
        // Sends the comment id and star count as strings in FRIST mode under the "setStar" tag.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("commentId", commentId);
        map.put("heartNum", heartNum);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "setStar");
    }

    @Override
    public void actionSetStar(BaseBean t, BasePresenter.RequestMode mode) {
        Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void actionFollow(BaseBean t, BasePresenter.RequestMode mode) {

    }

    /**
     * Both fades last 500 ms, matching the ObjectAnimators in onClick, and make ivBrace
     * unclickable while they run. Only the out-fade's end hides the top half, and the check in
     * onClick relies on that to choose which way to slide.
     */
    private void initAnimation() {
        animationOut = new AlphaAnimation(1.0f, 0.0f);
        animationOut.setDuration(500);
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivBrace.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation does not keep its end state on the view, so the top half must
                // be set GONE here or it would reappear at full opacity.
                llTopHalf.setVisibility(View.GONE);
                ivBrace.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationIn = new AlphaAnimation(0.0f, 1.0f);
        animationIn.setDuration(500);
        animationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivBrace.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llTopHalf.setVisibility(View.VISIBLE);
                ivBrace.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
