/*
 * Wires every annotated view field of IScoredTaskDetailsActivity to its widget in the inflated
 * layout, and later releases those references. A constructor looks up each view id under a root
 * view, casts it to the declared widget type and stores it straight into the activity's field;
 * unbind clears the same fields and drops the held target. The binding must be created after the
 * activity's content view is set, because the lookups run at once, and unbind may be called only
 * once.
 */
package drareza.com.cn.oa.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butter Knife's Unbinder so the owner can drop all view references in one call; it
 * holds the activity from construction until unbind.
 */
public class IScoredTaskDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null state is what marks the bindings as
     * cleared.
     */
    private IScoredTaskDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's current view hierarchy; calling this before setContentView makes the first
     * lookup fail.
     */
    @UiThread
    public IScoredTaskDetailsActivity_ViewBinding(IScoredTaskDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts an explicit root view for callers whose views live under a different container;
     * every lookup searches only beneath source.
     */
    @UiThread
    public IScoredTaskDetailsActivity_ViewBinding(IScoredTaskDetailsActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException when the id is absent or
        // the view is not the named class; the quoted field text only feeds that error message.
        // The lines do not depend on each other, so their order does not matter.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
        target.ivCatalog = Utils.findRequiredViewAsType(source, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTeamFlag = Utils.findRequiredViewAsType(source, R.id.tv_team_flag, "field 'tvTeamFlag'", TextView.class);
        target.tvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_target_amount, "field 'tvTargetAmount'", TextView.class);
        target.tvEstimateCostAmount = Utils.findRequiredViewAsType(source, R.id.tv_estimate_cost_amount, "field 'tvEstimateCostAmount'", TextView.class);
        target.tvProfitPercent = Utils.findRequiredViewAsType(source, R.id.tv_profit_percent, "field 'tvProfitPercent'", TextView.class);
        target.llOutputFlag = Utils.findRequiredViewAsType(source, R.id.ll_output_flag, "field 'llOutputFlag'", LinearLayout.class);
        target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
        target.tvSchedulePercent = Utils.findRequiredViewAsType(source, R.id.tv_schedule_percent, "field 'tvSchedulePercent'", TextView.class);
        target.pbTaskDetail = Utils.findRequiredViewAsType(source, R.id.pb_task_detail, "field 'pbTaskDetail'", ProgressBar.class);
        target.tvTaskLevel = Utils.findRequiredViewAsType(source, R.id.tv_task_level, "field 'tvTaskLevel'", TextView.class);
        // RecyclerView fields get only the view here; layout managers and adapters are left for
        // the activity to attach.
        target.rcTaskMeritorious = Utils.findRequiredViewAsType(source, R.id.rc_task_meritorious, "field 'rcTaskMeritorious'", RecyclerView.class);
        target.tvSubTasks = Utils.findRequiredViewAsType(source, R.id.tv_sub_tasks, "field 'tvSubTasks'", TextView.class);
        target.rcSubTasks = Utils.findRequiredViewAsType(source, R.id.rc_sub_tasks, "field 'rcSubTasks'", RecyclerView.class);
        target.llAddSubTasks = Utils.findRequiredViewAsType(source, R.id.ll_add_sub_tasks, "field 'llAddSubTasks'", LinearLayout.class);
        target.rcComment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rcComment'", RecyclerView.class);
        target.tvScored = Utils.findRequiredViewAsType(source, R.id.tv_scored, "field 'tvScored'", TextView.class);
        target.tvTaskProvince = Utils.findRequiredViewAsType(source, R.id.tv_task_Province, "field 'tvTaskProvince'", TextView.class);
        target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
        target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time, "field 'tvEstimatedTime'", TextView.class);
        target.tvActualTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_time, "field 'tvActualTime'", TextView.class);
        target.tvDegreeDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_degree_difficulty, "field 'tvDegreeDifficulty'", TextView.class);
        target.tvActualTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_total_value, "field 'tvActualTotalValue'", TextView.class);
        target.ivTaskStatus = Utils.findRequiredViewAsType(source, R.id.iv_task_status, "field 'ivTaskStatus'", ImageView.class);
        target.tvExeScore = Utils.findRequiredViewAsType(source, R.id.tv_exe_score, "field 'tvExeScore'", TextView.class);
        target.tvRewardScore = Utils.findRequiredViewAsType(source, R.id.tv_reward_score, "field 'tvRewardScore'", TextView.class);
        // These fields require CircleImageView from the hdodenhof library, so a plain ImageView
        // under the same id fails the type check.
        target.ivEPhoto = Utils.findRequiredViewAsType(source, R.id.iv_e_photo, "field 'ivEPhoto'", CircleImageView.class);
        target.tvEPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e_photo_name, "field 'tvEPhotoName'", TextView.class);
        target.rlEHead = Utils.findRequiredViewAsType(source, R.id.rl_e_head, "field 'rlEHead'", RelativeLayout.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
        // The second progress bar and percentage text use their own ids with a 3 suffix and are
        // bound separately from pbTaskDetail and tvSchedulePercent.
        target.pbTaskDetail3 = Utils.findRequiredViewAsType(source, R.id.pb_task_detail_3, "field 'pbTaskDetail3'", ProgressBar.class);
        target.tvSchedulePercent3 = Utils.findRequiredViewAsType(source, R.id.tv_schedule_percent_3, "field 'tvSchedulePercent3'", TextView.class);
        target.llProgressDetails = Utils.findRequiredViewAsType(source, R.id.ll_progress_details, "field 'llProgressDetails'", LinearLayout.class);
        target.llTopHalf = Utils.findRequiredViewAsType(source, R.id.ll_top_half, "field 'llTopHalf'", LinearLayout.class);
        target.ivBrace = Utils.findRequiredViewAsType(source, R.id.iv_brace, "field 'ivBrace'", ImageView.class);
        target.llBottomHalf = Utils.findRequiredViewAsType(source, R.id.ll_bottom_half, "field 'llBottomHalf'", LinearLayout.class);
        target.ivE1Photo = Utils.findRequiredViewAsType(source, R.id.iv_e1_photo, "field 'ivE1Photo'", CircleImageView.class);
        target.tvE1PhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e1_photo_name, "field 'tvE1PhotoName'", TextView.class);
        target.rlE1Head = Utils.findRequiredViewAsType(source, R.id.rl_e1_head, "field 'rlE1Head'", RelativeLayout.class);
        target.ivE2Photo = Utils.findRequiredViewAsType(source, R.id.iv_e2_photo, "field 'ivE2Photo'", CircleImageView.class);
        target.tvE2PhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e2_photo_name, "field 'tvE2PhotoName'", TextView.class);
        target.rlE2Head = Utils.findRequiredViewAsType(source, R.id.rl_e2_head, "field 'rlE2Head'", RelativeLayout.class);
        target.ivMoreMember = Utils.findRequiredViewAsType(source, R.id.iv_more_member, "field 'ivMoreMember'", ImageView.class);
        target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
        target.tvCreateMember = Utils.findRequiredViewAsType(source, R.id.tv_create_member, "field 'tvCreateMember'", TextView.class);
    }

    /**
     * Releases every view reference so the activity no longer holds its hierarchy through these
     * fields; each field bound in the constructor has a matching null assignment below, and a
     * field added there needs one here too.
     */
    @Override
    public void unbind() {
        // Copied into a local so the check and the clearing use one reference after this.target is
        // reset.
        IScoredTaskDetailsActivity target = this.target;
        // A second unbind sees null and throws, so owners must call it at most once: bind, unbind,
        // then unbind again throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding stops referring to the activity.
        this.target = null;

        // After this point the activity's view fields read null, so activity code that touches
        // them after unbind gets a NullPointerException.
        target.llBack = null;
        target.ivLog = null;
        target.ivCatalog = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvTeamFlag = null;
        target.tvTargetAmount = null;
        target.tvEstimateCostAmount = null;
        target.tvProfitPercent = null;
        target.llOutputFlag = null;
        target.tvStartEnd = null;
        target.tvSchedulePercent = null;
        target.pbTaskDetail = null;
        target.tvTaskLevel = null;
        target.rcTaskMeritorious = null;
        target.tvSubTasks = null;
        target.rcSubTasks = null;
        target.llAddSubTasks = null;
        target.rcComment = null;
        target.tvScored = null;
        target.tvTaskProvince = null;
        target.tvTaskType = null;
        target.tvEstimatedTime = null;
        target.tvActualTime = null;
        target.tvDegreeDifficulty = null;
        target.tvActualTotalValue = null;
        target.ivTaskStatus = null;
        target.tvExeScore = null;
        target.tvRewardScore = null;
        target.ivEPhoto = null;
        target.tvEPhotoName = null;
        target.rlEHead = null;
        target.tvOne = null;
        target.tvNameOne = null;
        target.tvThree = null;
        target.tvNameThree = null;
        target.pbTaskDetail3 = null;
        target.tvSchedulePercent3 = null;
        target.llProgressDetails = null;
        target.llTopHalf = null;
        target.ivBrace = null;
        target.llBottomHalf = null;
        target.ivE1Photo = null;
        target.tvE1PhotoName = null;
        target.rlE1Head = null;
        target.ivE2Photo = null;
        target.tvE2PhotoName = null;
        target.rlE2Head = null;
        target.ivMoreMember = null;
        target.llMember = null;
        target.tvCreateMember = null;
    }
}
