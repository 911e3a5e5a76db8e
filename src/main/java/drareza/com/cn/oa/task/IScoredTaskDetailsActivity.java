/*
 * Shows the details of one scored task. The task id comes from the launching intent, the presenter
 * is asked for the task's details each time the screen resumes, and actionGetTaskDetails fills the
 * header, schedule, member, score, output and list sections from the returned bean. Three
 * RecyclerViews (meritorious entries, subtasks, comments) are built once in initView with empty
 * adapters and refilled later through setNewData. Values cached from the latest response feed the
 * click handlers that open related screens or the members dialog. A star rating on a comment goes
 * back through the presenter as a setStar request, and the brace icon folds or unfolds the top
 * half with paired alpha and position animations.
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
 * Of the ITaskDetailsView callbacks, only actionGetTaskDetails and actionSetStar do work here; the
 * follow and check callbacks are empty.
 */
public class IScoredTaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements ITaskDetailsView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_brace)
    ImageView ivBrace;
    @BindView(R.id.ll_top_half)
    LinearLayout llTopHalf;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_task_level)
    TextView tvTaskLevel;
    @BindView(R.id.iv_catalog)
    ImageView ivCatalog;
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.tv_team_flag)
    TextView tvTeamFlag;
    @BindView(R.id.tv_task_Province)
    TextView tvTaskProvince;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_schedule_percent)
    TextView tvSchedulePercent;
    @BindView(R.id.pb_task_detail)
    ProgressBar pbTaskDetail;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_schedule_percent_3)
    TextView tvSchedulePercent3;
    @BindView(R.id.pb_task_detail_3)
    ProgressBar pbTaskDetail3;
    @BindView(R.id.iv_more_member)
    ImageView ivMoreMember;
    @BindView(R.id.iv_task_status)
    ImageView ivTaskStatus;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.rc_sub_tasks)
    RecyclerView rcSubTasks;
    @BindView(R.id.tv_sub_tasks)
    TextView tvSubTasks;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_degree_difficulty)
    TextView tvDegreeDifficulty;
    @BindView(R.id.tv_exe_score)
    TextView tvExeScore;
    @BindView(R.id.tv_reward_score)
    TextView tvRewardScore;
    @BindView(R.id.tv_create_member)
    TextView tvCreateMember;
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
    @BindView(R.id.ll_add_sub_tasks)
    LinearLayout llAddSubTasks;
    @BindView(R.id.rc_comment)
    RecyclerView rcComment;
    @BindView(R.id.ll_bottom_half)
    LinearLayout llBottomHalf;
    @BindView(R.id.tv_estimated_time)
    TextView tvEstimatedTime;
    @BindView(R.id.tv_actual_time)
    TextView tvActualTime;
    @BindView(R.id.tv_estimate_cost_amount)
    TextView tvEstimateCostAmount;
    @BindView(R.id.tv_actual_total_value)
    TextView tvActualTotalValue;
    @BindView(R.id.tv_profit_percent)
    TextView tvProfitPercent;
    @BindView(R.id.tv_target_amount)
    TextView tvTargetAmount;
    @BindView(R.id.ll_output_flag)
    LinearLayout llOutputFlag;
    @BindView(R.id.ll_progress_details)
    LinearLayout llProgressDetails;
    @BindView(R.id.rc_task_meritorious)
    RecyclerView rcTaskMeritorious;
    @BindView(R.id.tv_scored)
    TextView tvScored;

    /**
     * Read from the "activity_str" intent extra in initData and used both as the request key and
     * as the id passed to child screens; it is null if the caller did not supply that extra.
     */
    private String taskId;
    private MeritoriousAdapter meritoriousAdapter;
    private TasksContentAdapter tasksContentAdapter;
    private SubTasksAdapter subTasksAdapter;
    private TaskCommentAdapter taskCommentAdapter;
    /**
     * Both animations are created in initData by initAnimation, so they exist before the brace
     * icon can be tapped.
     */
    private AlphaAnimation animationOut;
    private AlphaAnimation animationIn;
    /**
     * Comma-separated executor names from the last details response; it stays null until the first
     * response, and until then a tap on the more-members icon does nothing.
     */
    private String mMembers;
    /**
     * Taken from the details response and forwarded only to LogHistoryActivity.
     */
    private String dictCode;
    /**
     * Set from the task title in each response and forwarded to the catalog and log screens; it is
     * null if those are opened before the first response.
     */
    private String taskName;
    /**
     * Created on the first response and reused afterwards, with its fields overwritten by setDate
     * on every refresh; it is null until then, which is what ProgressDetailsActivity receives if
     * opened early.
     */
    private ProgressBean progressBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scored_task_details;
    }

    @Override
    public void initView() {
        super.initView();

        // setHasFixedSize tells RecyclerView that its own size does not depend on adapter
        // contents, so data changes need not re-measure the list.
        rcTaskMeritorious.setHasFixedSize(true);
        rcTaskMeritorious.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter is created only if absent and starts empty; real rows arrive later through
        // setNewData in actionGetTaskDetails.
        if (meritoriousAdapter == null) {
            meritoriousAdapter = new MeritoriousAdapter(this,new ArrayList<>());
        }
        rcTaskMeritorious.setAdapter(meritoriousAdapter);

        rcSubTasks.setHasFixedSize(true);
        rcSubTasks.setLayoutManager(new LinearLayoutManager(this));
        if (subTasksAdapter == null){
            subTasksAdapter = new SubTasksAdapter(this,new ArrayList<>());
        }
        rcSubTasks.setAdapter(subTasksAdapter);
        // The clicked position indexes this same adapter's data, so the opened subtask screen
        // receives the child task id of exactly the row tapped.
        subTasksAdapter.setOnItemClickListener((adapter, view, position) -> {
            jump(IScoredSubTaskDetailsActivity.class, subTasksAdapter.getData().get(position).getTaskChildId());
        });
        rcComment.setHasFixedSize(true);
        rcComment.setLayoutManager(new LinearLayoutManager(this));
        if (taskCommentAdapter == null){
            taskCommentAdapter = new TaskCommentAdapter(this,new ArrayList<>());
        }
        rcComment.setAdapter(taskCommentAdapter);

        // A star tap reports the row position and star count; the comment id at that position and
        // the count are both turned into strings for the setStar request.
        taskCommentAdapter.setItemChildrenViewClickListener((position,starNum,commodityObject)->{
            setStar(String.valueOf(taskCommentAdapter.getItem(position).getCommentId()),String.valueOf(starNum));
        });
    }

    @Override
    public void initData() {
        super.initData();

        // The id must be present before onResume runs, because getTaskDetails puts it into the
        // request map.
        taskId = getIntent().getStringExtra("activity_str");

        initAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData makes the details reload each time the screen
        // returns to the foreground, for example after a subtask is added in NewTaskActivity or a
        // score is given in ScoredActivity.
        getTaskDetails();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every listener is this activity, so all taps go through onClick, which tells them apart
        // by comparing view references.
        llBack.setOnClickListener(this);
        ivLog.setOnClickListener(this);
        ivMoreMember.setOnClickListener(this);
        llProgressDetails.setOnClickListener(this);
        llAddSubTasks.setOnClickListener(this);
        tvScored.setOnClickListener(this);
        ivCatalog.setOnClickListener(this);
        ivBrace.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llBack){
            finish();
        }  else if (view == ivCatalog) {
            Bundle mBundle = new Bundle();
            mBundle.putString("taskId",taskId);
            mBundle.putString("taskName",taskName);
            jump(TaskCatalogActivity.class,mBundle,false);
        } else if (view == ivBrace) {
            // Collapse: llBottomHalf's top and bottom both move up by the top half's height over
            // 500 ms, so it slides up without changing its height while the top half fades out.
            // For example, with a 300 px top half and a bottom half starting at 400, the bottom
            // half moves to 100. The top half becomes GONE only in animationOut's onAnimationEnd.
            if (llTopHalf.getVisibility() == View.VISIBLE) {
                ObjectAnimator.ofInt(llBottomHalf, "top", llBottomHalf.getTop() - llTopHalf.getHeight()).setDuration(500).start();
                ObjectAnimator.ofInt(llBottomHalf, "bottom", llBottomHalf.getBottom() - llTopHalf.getHeight()).setDuration(500).start();
                llTopHalf.startAnimation(animationOut);
            } else {
                ObjectAnimator.ofInt(llBottomHalf, "top", llBottomHalf.getTop() + llTopHalf.getHeight()).setDuration(500).start();
                ObjectAnimator.ofInt(llBottomHalf, "bottom", llBottomHalf.getBottom() + llTopHalf.getHeight()).setDuration(500).start();
                // Made visible before the fade-in starts so the alpha animation is actually drawn;
                // the bottom half slides back down by the same height.
                llTopHalf.setVisibility(View.VISIBLE);
                llTopHalf.startAnimation(animationIn);
            }
        } else if (view == ivLog) {
            Bundle mBundle = new Bundle();
            mBundle.putString("taskId", taskId);
            mBundle.putString("taskName", taskName);
            mBundle.putString("dictCode", dictCode);
            jump(LogHistoryActivity.class, mBundle, false);
        } else if (view == ivMoreMember) {
            // The dialog needs at least one name to split, so it opens only after a response has
            // supplied executors.
            if (!TextUtils.isEmpty(mMembers)){
                showTaskMembersDialog(mMembers);
            }
        }else if (view == llProgressDetails){
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("progressBean",progressBean);
            jump(ProgressDetailsActivity.class,mBundle,false);
        }else if (view == llAddSubTasks) {
            Bundle mBundle = new Bundle();
            // The current task is sent as both parent and ancestor, so the new task is created as
            // a direct subtask of this one.
            mBundle.putString("parentTaskId", taskId);
            mBundle.putString("ancestorId", taskId);
            jump(NewTaskActivity.class, mBundle, false);
        } else if (view == tvScored){
            jump(ScoredActivity.class,taskId);
        }

    }

    /**
     * Bottom-sheet dialog, 450 high, listing the executors. The header shows the count after
     * splitting on commas, and each name is followed by six spaces. For example, "A,B,C" gives a
     * count of 3 and the text "A      B      C      ". The cancel icon dismisses the dialog.
     */
    private void showTaskMembersDialog(String taskMembers) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_task_members)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder viewHolder, BaseNiceDialog dialog) {
                        // String.split drops trailing empty pieces, so "A,B," counts 2 members,
                        // while an empty piece in the middle, as in "A,,B", counts toward 3.
                        final String[] members = taskMembers.split(",");
                        viewHolder.setText(R.id.tv_members_num,"共有执行人"+members.length+"人");
                        StringBuilder builder = new StringBuilder();
                        for (String member: members){
                            builder.append(member+"      ");
                        }
                        viewHolder.setText(R.id.tv_members,builder.toString());
                        viewHolder.getView(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .setHeight(450)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    protected TaskDetailsPresenter getChildPresenter() {
        return new TaskDetailsPresenter(this,this);
    }

    /**
     * Each call gets a fresh Request-Id from Tool. taskType is always "1" here, and the action
     * string "getTaskDetails" names the request for the presenter.
     */
    private void getTaskDetails(){
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());

        map.put("taskType","1");
        map.put("taskId",taskId);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "getTaskDetails");
    }

    @Override
    public void actionGetTaskDetails(TaskDetailsBean taskDetailsBean, BasePresenter.RequestMode requestMode) {
        // These optional text fields overwrite their views only when non-empty, so a missing value
        // leaves whatever the view showed before.
        if (!TextUtils.isEmpty(taskDetailsBean.getTaskFuckName())) {
            tvTaskType.setText(taskDetailsBean.getTaskFuckName());
        }
        if (!TextUtils.isEmpty(taskDetailsBean.getWorkHours())) {
            tvEstimatedTime.setText(taskDetailsBean.getWorkHours() + " 小时");
        }
        if (!TextUtils.isEmpty(taskDetailsBean.getActualWorkHours())) {
            tvActualTime.setText(taskDetailsBean.getActualWorkHours() + " 小时");
        }
        if (!TextUtils.isEmpty(taskDetailsBean.getDegreeDifficulty())) {
            tvDegreeDifficulty.setText(taskDetailsBean.getDegreeDifficulty());
        }
        // Cached for the catalog and log click handlers; they are replaced on every refresh.
        dictCode = taskDetailsBean.getTaskFuckCode();
        taskName = taskDetailsBean.getTaskTitle();
        tvTitle.setText(taskName);
        tvContent.setText(taskDetailsBean.getTaskContent());

        tvExeScore.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
        // A null or empty score is shown as "0" rather than left blank; both scores use the bold
        // din font.
        if (TextUtils.isEmpty(taskDetailsBean.getDieFraction())) {
            tvExeScore.setText("0");
        }else {
            tvExeScore.setText(taskDetailsBean.getDieFraction());
        }
        tvRewardScore.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
        if (TextUtils.isEmpty(taskDetailsBean.getRewardPoint())) {
            tvRewardScore.setText("0");
        }else {
            tvRewardScore.setText(taskDetailsBean.getRewardPoint());
        }

        tvCreateMember.setText(taskDetailsBean.getCreateMember());

        mMembers = taskDetailsBean.getTaskExecuteMember();

        // Up to three avatar slots are filled, each showing the last two characters of a name:
        // "ABCD" shows "CD", and names of two characters or fewer are shown whole. The second and
        // third slots are hidden when those members are absent, and the more icon appears only for
        // four or more. If the string is empty, none of this runs and the slots keep their
        // previous state.
        if (!TextUtils.isEmpty(mMembers)){
            final String[] member = mMembers.split(",");
            if (member[0].length() > 2 ) {
                tvEPhotoName.setText(member[0].substring(member[0].length() - 2));
            }else {
                tvEPhotoName.setText(member[0]);
            }
            if (member.length > 1) {
                rlE1Head.setVisibility(View.VISIBLE);
                if (member[1].length() > 2 ) {
                    tvE1PhotoName.setText(member[1].substring(member[1].length() - 2));
                }else {
                    tvE1PhotoName.setText(member[1]);
                }
            } else {
                rlE1Head.setVisibility(View.GONE);
            }
            if (member.length > 2) {
                rlE2Head.setVisibility(View.VISIBLE);
                if (member[2].length() > 2 ) {
                    tvE2PhotoName.setText(member[2].substring(member[2].length() - 2));
                }else {
                    tvE2PhotoName.setText(member[2]);
                }
            } else {
                rlE2Head.setVisibility(View.GONE);
            }
            if (member.length > 3) {
                ivMoreMember.setVisibility(View.VISIBLE);
            }else {
                ivMoreMember.setVisibility(View.GONE);
            }
        }

        // Only the exact value "1" selects the first label; any other value selects the second.
        if (taskDetailsBean.getTeamFlag().equals("1")) {
            tvTeamFlag.setText("是");
        } else {
            tvTeamFlag.setText("否");
        }

        // The cash section is shown only when the flag is exactly "2". The three amounts go
        // through Tool.amountConversion1, while the profit percent is shown as received.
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
        }else {
            llOutputFlag.setVisibility(View.GONE);
        }

        // The same bean instance is reused so that a ProgressDetailsActivity opened later receives
        // the latest values.
        if (progressBean == null){
            progressBean = new ProgressBean();
        }
        progressBean.setDate(taskDetailsBean.getTaskId(),taskDetailsBean.getSchedulePercent(),taskDetailsBean.getConfirmMember(),taskDetailsBean.getScheduleWorkPercent(),taskDetailsBean.getScheduleWorkPercentPeople(),taskDetailsBean.getScheduleOfficePercent(),taskDetailsBean.getScheduleOfficePercentPeople());
        // Both dates are formatted as yyyy.MM.dd and joined with "-", for example
        // "2020.01.05-2020.02.10".
        tvStartEnd.setText(DateUtils.getStyleDate(taskDetailsBean.getStartDate(), "yyyy.MM.dd") + "-" + DateUtils.getStyleDate(taskDetailsBean.getEndDate(), "yyyy.MM.dd"));
        if (!TextUtils.isEmpty(taskDetailsBean.getConfirmMember())) {
            tvNameOne.setText(taskDetailsBean.getConfirmMember());
        }
        // The label keeps the raw percent text plus "%", while the bar gets it parsed and rounded:
        // "66.5" gives 67 and "66.4" gives 66.
        tvSchedulePercent.setText(taskDetailsBean.getSchedulePercent() + "%");
        pbTaskDetail.setProgress((int) Math.round(Double.valueOf(taskDetailsBean.getSchedulePercent())));
        if (!TextUtils.isEmpty(taskDetailsBean.getScheduleWorkPercentPeople())) {
            tvNameThree.setText(taskDetailsBean.getScheduleWorkPercentPeople());
        }
        tvSchedulePercent3.setText(taskDetailsBean.getScheduleWorkPercent() + "%");
        pbTaskDetail3.setProgress((int) Math.round(Double.valueOf(taskDetailsBean.getScheduleWorkPercent())));

        tvTaskProvince.setText(taskDetailsBean.getProvince());
        String taskLevel = taskDetailsBean.getTaskLevel();
        // Levels "1", "2" and "3" map to a label and a grey, amber or red colour; any other value
        // leaves the previous text and colour unchanged.
        if (taskLevel.equals("1")){
            tvTaskLevel.setText("普通");
            tvTaskLevel.setTextColor(getResources().getColor(cn.com.pl.R.color.color_979797));
        } else if (taskLevel.equals("2")){
            tvTaskLevel.setText("重要");
            tvTaskLevel.setTextColor(getResources().getColor(cn.com.pl.R.color.color_F7A906));
        } else if (taskLevel.equals("3")){
            tvTaskLevel.setText("非常重要");
            tvTaskLevel.setTextColor(getResources().getColor(cn.com.pl.R.color.color_F70606));
        }

        // The meritorious list is shown only when star info is present and non-empty; otherwise
        // the whole RecyclerView is hidden.
        if (taskDetailsBean.getStarInfo() != null && taskDetailsBean.getStarInfo().size() > 0){
            rcTaskMeritorious.setVisibility(View.VISIBLE);
            meritoriousAdapter.setNewData(taskDetailsBean.getStarInfo());
        }else {
            rcTaskMeritorious.setVisibility(View.GONE);
        }

        // The subtask header and list are shown or hidden together, based on whether the response
        // has child tasks.
        if (taskDetailsBean.getChildTaskInfo() != null && taskDetailsBean.getChildTaskInfo().size() > 0) {
            tvSubTasks.setVisibility(View.VISIBLE);
            rcSubTasks.setVisibility(View.VISIBLE);
            subTasksAdapter.setNewData(taskDetailsBean.getChildTaskInfo());
        }else {
            tvSubTasks.setVisibility(View.GONE);
            rcSubTasks.setVisibility(View.GONE);
        }

        // Rating clickability follows isComment: "1" enables star taps and "2" disables them,
        // while any other value keeps the previous setting. When the comment list is null or
        // empty, the comment adapter is not touched at all.
        if (taskDetailsBean.getTaskComment() != null && taskDetailsBean.getTaskComment().size() > 0) {
            if (taskDetailsBean.getIsComment().equals("1")){
                taskCommentAdapter.setClickable(true);
            }else if (taskDetailsBean.getIsComment().equals("2")){
                taskCommentAdapter.setClickable(false);
            }
            taskCommentAdapter.setNewData(taskDetailsBean.getTaskComment());
        }

    }

    /**
     * Sends the comment id and star count under the action name "setStar", each request with its
     * own Request-Id.
     */
    private void setStar(String commentId,String heartNum){
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());

        map.put("commentId",commentId);
        map.put("heartNum",heartNum);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "setStar");
    }

    @Override
    public void actionSetStar(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        // Only a toast confirms the submission; the details are not reloaded here, so other
        // changes appear on the next onResume.
        Toast.makeText(this,"已提交",Toast.LENGTH_SHORT).show();
    }

    /**
     * Both fades last 500 ms to match the ObjectAnimator slides in onClick. The brace icon is
     * unclickable while either fade runs, so a second tap cannot start an opposite slide halfway
     * through.
     */
    private void initAnimation() {
        animationOut = new AlphaAnimation(1, 0);
        animationOut.setDuration(500);
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivBrace.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting GONE after the fade, not before, lets the fade-out be seen; afterwards
                // the top half takes no layout space.
                llTopHalf.setVisibility(View.GONE);
                ivBrace.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationIn = new AlphaAnimation(0, 1);
        animationIn.setDuration(500);
        animationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivBrace.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view was already made visible in onClick before this animation started; this
                // call sets the same state again once it ends.
                llTopHalf.setVisibility(View.VISIBLE);
                ivBrace.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Required by ITaskDetailsView; this screen takes no action on a follow result.
     */
    @Override
    public void actionFollow(BaseBean baseBean, BasePresenter.RequestMode requestMode) {

    }

    /**
     * Also required by the interface; a check result has no effect on this screen.
     */
    @Override
    public void actionSetCheck(BaseBean baseBean, BasePresenter.RequestMode requestMode) {

    }
}
