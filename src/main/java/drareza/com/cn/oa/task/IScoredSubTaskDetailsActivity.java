/*
 * Shows the details of one task. Each time the screen resumes, it requests the details for the
 * task id taken from the launching intent, and actionGetTaskDetails then fills in the text fields,
 * up to three executor avatars, the money figures, two progress bars and three lists. initView
 * wires up the list adapters, initData reads the id and builds the fade animations, and
 * initListener sends every tap to onClick. onClick collapses or expands the top half, opens
 * related screens using values saved from the last response, or shows the full executor list. Star
 * ratings picked in the comment list go out through setStar.
 */
package drareza.com.cn.oa.task;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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
import drareza.com.cn.oa.adapter.TaskCommentAdapter;
import drareza.com.cn.oa.adapter.TasksContentAdapter;
import drareza.com.cn.oa.task.persenter.TaskDetailsPresenter;
import drareza.com.cn.oa.task.view.ITaskDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements ITaskDetailsView so that the TaskDetailsPresenter built in getChildPresenter can hand
 * results back to the action callbacks. Requests go through the inherited mPresenter.
 */
public class IScoredSubTaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements ITaskDetailsView {


    @BindView(R.id.tv_degree_difficulty)
    TextView tvDegreeDifficulty;
    @BindView(R.id.tv_estimated_time)
    TextView tvEstimatedTime;
    @BindView(R.id.tv_actual_time)
    TextView tvActualTime;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.ll_top_half)
    LinearLayout llTopHalf;
    @BindView(R.id.ll_bottom_half)
    LinearLayout llBottomHalf;
    @BindView(R.id.tv_parent_name)
    TextView tvParentName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_e_photo)
    CircleImageView ivEPhoto;
    @BindView(R.id.tv_e_photo_name)
    TextView tvEPhotoName;
    @BindView(R.id.rl_e_head)
    RelativeLayout rlEHead;
    @BindView(R.id.iv_e1_photo)
    CircleImageView ivE1Photo;
    @BindView(R.id.tv_e1_photo_name)
    TextView tvE1PhotoName;
    @BindView(R.id.rl_e1_head)
    RelativeLayout rlE1Head;
    @BindView(R.id.iv_e2_photo)
    CircleImageView ivE2Photo;
    @BindView(R.id.tv_e2_photo_name)
    TextView tvE2PhotoName;
    @BindView(R.id.rl_e2_head)
    RelativeLayout rlE2Head;
    @BindView(R.id.tv_create_member)
    TextView tvCreateMember;
    @BindView(R.id.tv_exe_score)
    TextView tvExeScore;
    @BindView(R.id.tv_reward_score)
    TextView tvRewardScore;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.iv_brace)
    ImageView ivBrace;
    @BindView(R.id.tv_schedule_percent)
    TextView tvSchedulePercent;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.iv_more_member)
    ImageView ivMoreMember;
    @BindView(R.id.ll_progress_details)
    LinearLayout llProgressDetails;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.pb_task_detail)
    ProgressBar pbTaskDetail;
    @BindView(R.id.ll_task_progress)
    LinearLayout llTaskProgress;
    @BindView(R.id.tv_schedule_percent_3)
    TextView tvSchedulePercent3;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.pb_task_detail_3)
    ProgressBar pbTaskDetail3;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.rc_task_meritorious)
    RecyclerView rcTaskMeritorious;
    @BindView(R.id.tv_task_Province)
    TextView tvTaskProvince;
    @BindView(R.id.ll_output_flag)
    LinearLayout llOutputFlag;
    @BindView(R.id.tv_target_amount)
    TextView tvTargetAmount;
    @BindView(R.id.tv_actual_total_value)
    TextView tvActualTotalValue;
    @BindView(R.id.tv_estimate_cost_amount)
    TextView tvEstimateCostAmount;
    @BindView(R.id.tv_profit_percent)
    TextView tvProfitPercent;
    @BindView(R.id.tv_sub_tasks)
    TextView tvSubTasks;
    @BindView(R.id.rc_sub_tasks)
    RecyclerView rcSubTasks;
    @BindView(R.id.ll_add_sub_tasks)
    LinearLayout llAddSubTasks;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rc_comment)
    RecyclerView rcComment;
    @BindView(R.id.tv_scored)
    TextView tvScored;
    @BindView(R.id.iv_catalog)
    ImageView ivCatalog;

    /**
     * Id of the task on screen, read from the "activity_str" intent extra. It is sent in every
     * details request and passed on to the catalog, log, add-sub-task and scored screens.
     */
    private String taskId;
    /**
     * Null until the first details response. It is then created once and refilled by each later
     * response, and handed as a Serializable to the progress details screen.
     */
    private ProgressBean progressBean;
    private MeritoriousAdapter meritoriousAdapter;
    private SubTasksAdapter subTasksAdapter;
    private TasksContentAdapter tasksContentAdapter;
    private TaskCommentAdapter taskCommentAdapter;
    /**
     * Comma-separated executor names from the last response. Both the avatar row and the members
     * dialog split it on commas.
     */
    private String mMembers;
    /**
     * Both fades are built in initAnimation with a 500 ms duration, matching the 500 ms slide that
     * onClick runs when the brace is tapped.
     */
    private AlphaAnimation animationOut;
    private AlphaAnimation animationIn;
    /**
     * ancestorId, dictCode and taskName stay null until actionGetTaskDetails sets them, so taps
     * before the first response pass nulls in the bundles.
     */
    private String ancestorId;
    private String dictCode;
    private String taskName;
    @Override
    public void initView() {
        // Each adapter is created only when it is null, so running initView again reuses the
        // existing adapter and its data instead of replacing it with an empty one.
        super.initView();
        //项目表彰
        rcTaskMeritorious.setHasFixedSize(true);
        rcTaskMeritorious.setLayoutManager(new LinearLayoutManager(this));
        if (meritoriousAdapter == null) {
            meritoriousAdapter = new MeritoriousAdapter(this, new ArrayList<>());
        }
        rcTaskMeritorious.setAdapter(meritoriousAdapter);

        //子任务
        rcSubTasks.setHasFixedSize(true);
        rcSubTasks.setLayoutManager(new LinearLayoutManager(this));
        if (subTasksAdapter == null) {
            subTasksAdapter = new SubTasksAdapter(this, new ArrayList<>());
        }
        rcSubTasks.setAdapter(subTasksAdapter);
        //点击子任务事件
        subTasksAdapter.setOnItemClickListener((adapter, view, position) -> jump(IScoredSubTaskDetailsActivity.class,  subTasksAdapter.getData().get(position).getTaskChildId()));
        //项目评论
        rcComment.setHasFixedSize(true);
        rcComment.setLayoutManager(new LinearLayoutManager(this));
        if (taskCommentAdapter == null) {
            taskCommentAdapter = new TaskCommentAdapter(this, new ArrayList<>());
        }
        rcComment.setAdapter(taskCommentAdapter);
        taskCommentAdapter.setItemChildrenViewClickListener((position, star, map) -> {
            // The rated comment's id and the chosen star count are both turned into strings
            // because setStar sends them as string request parameters.
            setStar( String.valueOf(taskCommentAdapter.getItem(position).getCommentId()), String.valueOf(star));
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Must be read before onResume, because getTaskDetails sends this id.
        taskId = getIntent().getStringExtra("activity_str");
        initAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details are requested on every resume, not only on creation, so the screen refreshes
        // after returning from screens opened here, such as the one that adds a sub-task.
        getTaskDetails();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every listener is this activity, so onClick tells the views apart by identity.
        llBack.setOnClickListener(this);
        ivLog.setOnClickListener(this);
        ivMoreMember.setOnClickListener(this);
        llProgressDetails.setOnClickListener(this);
        llAddSubTasks.setOnClickListener(this);
        tvScored.setOnClickListener(this);
        ivBrace.setOnClickListener(this);
        ivCatalog.setOnClickListener(this);
    }





    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == ivCatalog) {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", taskId);
            bundle.putString("taskName", taskName);
            jump(TaskCatalogActivity.class, bundle, false);

        } else if (v == ivBrace) {
            // When the top half is showing, the bottom half slides up by the top half's height.
            // Its top and bottom move together over 500 ms, so its height stays the same: with a
            // 300 px top half, a top of 300 goes to 0 and a bottom of 900 goes to 600. Meanwhile
            // the top half fades out, and animationOut hides it when the fade ends.
            if (llTopHalf.getVisibility() == View.VISIBLE) {
                ObjectAnimator.ofInt(llBottomHalf, "top", llBottomHalf.getTop() - llTopHalf.getHeight()).setDuration(500).start();
                ObjectAnimator.ofInt(llBottomHalf, "bottom", llBottomHalf.getBottom() - llTopHalf.getHeight()).setDuration(500).start();
                llTopHalf.startAnimation(animationOut);
            } else {
                // The reverse slide moves the bottom half down by the same height. The top half is
                // made visible before its fade-in starts so the fade can be seen.
                ObjectAnimator.ofInt(llBottomHalf, "top", llBottomHalf.getTop() + llTopHalf.getHeight()).setDuration(500).start();
                ObjectAnimator.ofInt(llBottomHalf, "bottom", llBottomHalf.getBottom() + llTopHalf.getHeight()).setDuration(500).start();
                llTopHalf.setVisibility(View.VISIBLE);
                llTopHalf.startAnimation(animationIn);
            }
        }else if (v == ivLog) {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", taskId);
            bundle.putString("taskName", taskName);
            bundle.putString("dictCode", dictCode);
            jump(LogHistoryActivity.class, bundle, false);
        } else if (v == ivMoreMember) {
            // Nothing opens when the last response had no executors. The icon itself is only shown
            // when there are more than three.
            if (!TextUtils.isEmpty(mMembers)) {
                showTaskMembersDialog(mMembers);
            }

        } else if (v == llProgressDetails) {
            Bundle bundle = new Bundle();
            // If tapped before the first response, this passes a null progressBean.
            bundle.putSerializable("progressBean", progressBean);
            jump(ProgressDetailsActivity.class, bundle, false);
        } else if (v == llAddSubTasks) {
            Bundle bundle = new Bundle();
            bundle.putString("parentTaskId", taskId);
            bundle.putString("ancestorId", ancestorId);
            jump(NewTaskActivity.class, bundle, false);

        } else if (v == tvScored) {
            jump(ScoredActivity.class, taskId);

        }
    }

    /**
     * 展示任务执行人
     *
     * @param taskMembers 逗号分隔的执行人
     */
    private void showTaskMembersDialog(String taskMembers) {
        // For "a,b,c" the header counts 3 executors, and the names are joined with six spaces
        // after each one, including the last. The close icon dismisses the dialog.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_task_members)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        String[] split = taskMembers.split(",");
                        holder.setText(R.id.tv_members_num, "共有执行人" + split.length + "人");
                        StringBuilder stringBuilder = new StringBuilder();

                        for (String s : split) {
                            stringBuilder.append(s).append("      ");
                        }
                        holder.setText(R.id.tv_members, stringBuilder.toString());
                        holder.getView(R.id.iv_cancel).setOnClickListener((view) -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setHeight(450)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_scored_sub_task_details;
    }


    @Override
    protected TaskDetailsPresenter getChildPresenter() {
        return new TaskDetailsPresenter(this,this);
    }

    /**
     * 任务详情接口
     */
    private void getTaskDetails() {
        // The request carries a Request-Id from Tool, a fixed taskType of "2" and the current
        // taskId. It is sent with the FRIST mode under the "getTaskDetails" tag.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskType","2");
        map.put("taskId", taskId);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "getTaskDetails");
    }

    @Override
    public void actionGetTaskDetails(TaskDetailsBean taskDetailsBean, BasePresenter.RequestMode requestMode) {
        // Hours and difficulty are only overwritten when they are non-empty. Otherwise the text
        // already in those views stays.
        if (!TextUtils.isEmpty(taskDetailsBean.getWorkHours())) {
            tvEstimatedTime.setText(taskDetailsBean.getWorkHours() + " 小时");
        }
        if (!TextUtils.isEmpty(taskDetailsBean.getActualWorkHours())) {
            tvActualTime.setText(taskDetailsBean.getActualWorkHours() + " 小时");
        }
        if (!TextUtils.isEmpty(taskDetailsBean.getDegreeDifficulty())) {
            tvDegreeDifficulty.setText(taskDetailsBean.getDegreeDifficulty());
        }
        ancestorId = taskDetailsBean.getAncestorId();
        tvParentName.setText("上级任务："+taskDetailsBean.getParentTaskName());
        dictCode = taskDetailsBean.getTaskFuckCode();
        taskName = taskDetailsBean.getTaskTitle();
        tvTitle.setText(taskName);
        tvContent.setText(taskDetailsBean.getTaskContent());
        tvExeScore.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
        // An empty score is shown as "0" rather than a blank. The same applies to the reward score
        // below.
        if (TextUtils.isEmpty(taskDetailsBean.getDieFraction())){
            tvExeScore.setText("0");
        }else {
            tvExeScore.setText(taskDetailsBean.getDieFraction());
        }
        tvRewardScore.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
        if (TextUtils.isEmpty(taskDetailsBean.getRewardPoint())){
            tvRewardScore.setText("0");
        }else {
            tvRewardScore.setText(taskDetailsBean.getRewardPoint());
        }
        tvCreateMember.setText(taskDetailsBean.getCreateMember());
        mMembers = taskDetailsBean.getTaskExecuteMember();
        // Avatar slots show the last two characters of each name: "ABCD" shows "CD", and "AB"
        // stays "AB". The first slot's visibility is never changed here. The second and third
        // slots appear only when that many names exist, and the more icon appears only beyond
        // three. When the member string is empty, every slot keeps its previous state.
        if (!TextUtils.isEmpty(mMembers)) {
            String[] ss = mMembers.split(",");
            //执行人头像
            if (ss[0].length() > 2) {
                tvEPhotoName.setText(ss[0].substring(ss[0].length() - 2));
            } else {
                tvEPhotoName.setText(ss[0]);

            }
            if (ss.length > 1) {
                rlE1Head.setVisibility(View.VISIBLE);
                if (ss[1].length() > 2) {
                    tvE1PhotoName.setText(ss[1].substring(ss[1].length() - 2));
                } else {
                    tvE1PhotoName.setText(ss[1]);
                }
            } else {
                rlE1Head.setVisibility(View.GONE);
            }
            if (ss.length > 2) {
                rlE2Head.setVisibility(View.VISIBLE);
                if (ss[2].length() > 2) {
                    tvE2PhotoName.setText(ss[2].substring(ss[2].length() - 2));
                } else {
                    tvE2PhotoName.setText(ss[2]);
                }


            } else {
                rlE2Head.setVisibility(View.GONE);
            }
            //显示更多执行人
            if (ss.length > 3) {
                ivMoreMember.setVisibility(View.VISIBLE);

            } else {
                ivMoreMember.setVisibility(View.GONE);

            }
        }
        String status = taskDetailsBean.getStatus();
        tvTaskProvince.setText(taskDetailsBean.getProvince());
        // The money section appears only when the output flag is "2". The three amounts are
        // formatted by Tool.amountConversion1, while the profit percent is shown as received.
        if (taskDetailsBean.getCashOutputFlag().equals("2")) {
            llOutputFlag.setVisibility(View.VISIBLE);
            tvTargetAmount.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
            tvActualTotalValue.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
            tvEstimateCostAmount.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
            tvProfitPercent.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
            tvTargetAmount.setText(Tool.amountConversion1(taskDetailsBean.getTargetAmount()));
            tvActualTotalValue.setText(Tool.amountConversion1(taskDetailsBean.getActualAmount()));
            tvEstimateCostAmount.setText(Tool.amountConversion1(taskDetailsBean.getEstimateCostAmount()));
            tvProfitPercent.setText(taskDetailsBean.getProfitPercent());
        } else {
            llOutputFlag.setVisibility(View.GONE);
        }

        // The existing bean is reused, so the progress details screen always receives the latest
        // response's values.
        if (progressBean == null) {
            progressBean = new ProgressBean();
        }
        progressBean.setDate(taskDetailsBean.getTaskId(), taskDetailsBean.getSchedulePercent(), taskDetailsBean.getConfirmMember(), taskDetailsBean.getScheduleWorkPercent(), taskDetailsBean.getScheduleWorkPercentPeople(), taskDetailsBean.getScheduleOfficePercent(), taskDetailsBean.getScheduleOfficePercentPeople());
        // Both ends are formatted as yyyy.MM.dd and joined with a dash, for example
        // 2019.03.01-2019.04.15.
        tvStartEnd.setText(DateUtils.getStyleDate(taskDetailsBean.getStartDate(), "yyyy.MM.dd") + "-" + DateUtils.getStyleDate(taskDetailsBean.getEndDate(), "yyyy.MM.dd"));
        if (!TextUtils.isEmpty(taskDetailsBean.getConfirmMember())) {
            tvNameOne.setText(taskDetailsBean.getConfirmMember());

        }
        tvSchedulePercent.setText(taskDetailsBean.getSchedulePercent() + "%");
        // The bar is given the percent string parsed as a double and rounded, so "66.6" gives 67,
        // while the label keeps the raw "66.6%".
        pbTaskDetail.setProgress((int) Math.round(Double.valueOf(taskDetailsBean.getSchedulePercent())));
        if (!TextUtils.isEmpty(taskDetailsBean.getScheduleWorkPercentPeople())) {
            tvNameThree.setText(taskDetailsBean.getScheduleWorkPercentPeople());
        }
        tvSchedulePercent3.setText(taskDetailsBean.getScheduleWorkPercent() + "%");
        pbTaskDetail3.setProgress((int) Math.round(Double.valueOf(taskDetailsBean.getScheduleWorkPercent())));

        //项目表彰
        if (taskDetailsBean.getStarInfo() != null && taskDetailsBean.getStarInfo().size() > 0) {
            rcTaskMeritorious.setVisibility(View.VISIBLE);
            meritoriousAdapter.setNewData(taskDetailsBean.getStarInfo());

        } else {
            rcTaskMeritorious.setVisibility(View.GONE);

        }
        //子任务
        if (taskDetailsBean.getChildTaskInfo() != null && taskDetailsBean.getChildTaskInfo().size() > 0) {
            tvSubTasks.setVisibility(View.VISIBLE);
            rcSubTasks.setVisibility(View.VISIBLE);
            subTasksAdapter.setNewData(taskDetailsBean.getChildTaskInfo());

        } else {
            tvSubTasks.setVisibility(View.GONE);
            rcSubTasks.setVisibility(View.GONE);

        }
        //项目评论
        if (taskDetailsBean.getTaskComment() != null && taskDetailsBean.getTaskComment().size() > 0) {
            // isComment "1" enables star rating on comments and "2" disables it. Any other value
            // leaves the adapter's earlier setting. When there are no comments, the adapter is
            // left untouched.
            if (taskDetailsBean.getIsComment().equals("1")) {
                taskCommentAdapter.setClickable(true);
            } else if (taskDetailsBean.getIsComment().equals("2")) {
                taskCommentAdapter.setClickable(false);
            }

            taskCommentAdapter.setNewData(taskDetailsBean.getTaskComment());
        }

        // The scored entry only becomes visible when status is "3". Nothing here hides it again,
        // so it stays visible across later refreshes.
        if (status.equals("3")){
            tvScored.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 评星
     *
     * @param commentId 评论 id
     * @param heartNum 星数
     */
    private void setStar(String commentId, String heartNum){
        // Sends the comment id and star count with a fresh Request-Id, tagged "setStar".
        // actionSetStar shows the confirmation toast.
        Map<String,String> map = new HashMap<>();
        map.put("Request-Id",Tool.getRequestId());
        map.put("commentId",commentId);
        map.put("heartNum",heartNum);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST,"setStar");

    }

    /**
     * Left empty because this screen never issues the follow request.
     */
    @Override
    public void actionFollow(BaseBean baseBean, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void actionSetStar(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        // Only confirms the submission. The comment list is not reloaded until the next details
        // request.
        Toast.makeText(this,"已提交",Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty because this screen never issues the check request.
     */
    @Override
    public void actionSetCheck(BaseBean baseBean, BasePresenter.RequestMode requestMode) {

    }

    /**
     * Both listeners make ivBrace unclickable while a fade runs and clickable again at its end, so
     * a second tap cannot start another slide before the first one finishes.
     */
    private void initAnimation(){
        animationOut = new AlphaAnimation(1.0f, 0.0f);
        animationOut.setDuration(500);
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivBrace.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation changes only how the view is drawn, not its visibility. The
                // top half is therefore set to GONE here, after the fade, which is what the next
                // brace tap checks to choose the direction.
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
                // onClick has already made the top half visible before this fade started. Setting
                // it again here keeps the state consistent when the fade ends.
                llTopHalf.setVisibility(View.VISIBLE);
                ivBrace.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
