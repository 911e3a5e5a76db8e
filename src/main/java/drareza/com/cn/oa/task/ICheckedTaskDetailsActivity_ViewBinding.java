/*
 * Binds the view fields of ICheckedTaskDetailsActivity to views found by resource id inside a root
 * view, and later clears them all. The one-argument constructor passes the activity's window decor
 * view to the two-argument constructor, which stores the activity and assigns each field with a
 * required, typed lookup. Any missing id or wrong view class stops binding with an exception.
 * unbind must run at most once. It drops the stored activity and sets every bound field back to
 * null, so the activity no longer refers to its views.
 */
package drareza.com.cn.oa.task;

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
 * Implements butterknife's Unbinder so the owner can keep this object and call unbind when the
 * views should be released.
 */
public class ICheckedTaskDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value is also how unbind detects that it
     * already ran.
     */
    private ICheckedTaskDetailsActivity target;

    /**
     * Searches the whole window from its decor view, so the activity's content layout must already
     * be set. Otherwise the required lookups below find nothing and throw.
     */
    public ICheckedTaskDetailsActivity_ViewBinding(ICheckedTaskDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source can be any view whose subtree holds all these ids. Each findRequiredViewAsType
     * call either returns a view of the requested class or throws, so a layout without, for
     * example, R.id.tv_adopt makes construction fail. A failure part-way leaves the fields
     * assigned before it set and the later ones untouched.
     */
    public ICheckedTaskDetailsActivity_ViewBinding(ICheckedTaskDetailsActivity target, View source) {
        // Stored before any lookup, and it is the only activity reference this object keeps for
        // unbind to clear.
        this.target = target;

        // The quoted "field 'llBack'" text is used only in the exception message when the lookup
        // fails. It should be kept in step with the field name if the field is renamed.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
        target.ivCatalog = Utils.findRequiredViewAsType(source, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivTaskStatus = Utils.findRequiredViewAsType(source, R.id.iv_task_status, "field 'ivTaskStatus'", ImageView.class);
        // The four RecyclerView fields (meritorious, sub tasks, approval, comment) are only
        // located here. Adapters and layout managers are left for the activity to attach.
        target.rcTaskMeritorious = Utils.findRequiredViewAsType(source, R.id.rc_task_meritorious, "field 'rcTaskMeritorious'", RecyclerView.class);
        target.rcSubTasks = Utils.findRequiredViewAsType(source, R.id.rc_sub_tasks, "field 'rcSubTasks'", RecyclerView.class);
        target.tvSubTasks = Utils.findRequiredViewAsType(source, R.id.tv_sub_tasks, "field 'tvSubTasks'", TextView.class);
        target.rcApproval = Utils.findRequiredViewAsType(source, R.id.rc_approval, "field 'rcApproval'", RecyclerView.class);
        target.rcComment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rcComment'", RecyclerView.class);
        // Unlike every other lookup, this id comes from the cn.com.pl.R class rather than
        // cn.com.drareza.oa.R. The view with that id must still sit inside source and be a
        // CircleImageView.
        target.ivPhoto = Utils.findRequiredViewAsType(source, cn.com.pl.R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
        target.tvPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_photo_name, "field 'tvPhotoName'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvReturnContent = Utils.findRequiredViewAsType(source, R.id.tv_return_content, "field 'tvReturnContent'", TextView.class);
        target.rlRejectInfo = Utils.findRequiredViewAsType(source, R.id.rl_reject_info, "field 'rlRejectInfo'", RelativeLayout.class);
        target.tvTeamFlag = Utils.findRequiredViewAsType(source, R.id.tv_team_flag, "field 'tvTeamFlag'", TextView.class);
        target.tvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_target_amount, "field 'tvTargetAmount'", TextView.class);
        target.tvEstimateCostAmount = Utils.findRequiredViewAsType(source, R.id.tv_estimate_cost_amount, "field 'tvEstimateCostAmount'", TextView.class);
        target.tvProfitPercent = Utils.findRequiredViewAsType(source, R.id.tv_profit_percent, "field 'tvProfitPercent'", TextView.class);
        target.llOutputFlag = Utils.findRequiredViewAsType(source, R.id.ll_output_flag, "field 'llOutputFlag'", LinearLayout.class);
        target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
        target.tvSchedulePercent = Utils.findRequiredViewAsType(source, R.id.tv_schedule_percent, "field 'tvSchedulePercent'", TextView.class);
        // The first progress bar and its percent text are bound as separate fields. The activity
        // has to update both together.
        target.pbTaskDetail = Utils.findRequiredViewAsType(source, R.id.pb_task_detail, "field 'pbTaskDetail'", ProgressBar.class);
        target.tvTaskLevel = Utils.findRequiredViewAsType(source, R.id.tv_task_level, "field 'tvTaskLevel'", TextView.class);
        target.llAddSubTasks = Utils.findRequiredViewAsType(source, R.id.ll_add_sub_tasks, "field 'llAddSubTasks'", LinearLayout.class);
        target.tvApproval = Utils.findRequiredViewAsType(source, R.id.tv_approval, "field 'tvApproval'", TextView.class);
        target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
        target.tvAdopt = Utils.findRequiredViewAsType(source, R.id.tv_adopt, "field 'tvAdopt'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.llJournal = Utils.findRequiredViewAsType(source, R.id.ll_journal, "field 'llJournal'", LinearLayout.class);
        target.llBottomComment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
        // Resource id names are matched exactly, so this lookup depends on the id being declared
        // as tv_task_Province with the capital P.
        target.tvTaskProvince = Utils.findRequiredViewAsType(source, R.id.tv_task_Province, "field 'tvTaskProvince'", TextView.class);
        target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
        target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time, "field 'tvEstimatedTime'", TextView.class);
        target.tvActualTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_time, "field 'tvActualTime'", TextView.class);
        target.tvDegreeDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_degree_difficulty, "field 'tvDegreeDifficulty'", TextView.class);
        target.tvActualTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_total_value, "field 'tvActualTotalValue'", TextView.class);
        target.tvExeScore = Utils.findRequiredViewAsType(source, R.id.tv_exe_score, "field 'tvExeScore'", TextView.class);
        target.tvRewardScore = Utils.findRequiredViewAsType(source, R.id.tv_reward_score, "field 'tvRewardScore'", TextView.class);
        // This begins a photo, photo-name and head group that repeats with the e1 and e2 prefixes
        // further down. Each group is three independent fields, not a shared object.
        target.ivEPhoto = Utils.findRequiredViewAsType(source, R.id.iv_e_photo, "field 'ivEPhoto'", CircleImageView.class);
        target.tvEPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e_photo_name, "field 'tvEPhotoName'", TextView.class);
        target.rlEHead = Utils.findRequiredViewAsType(source, R.id.rl_e_head, "field 'rlEHead'", RelativeLayout.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
        // A second progress bar and percent text, bound independently of pbTaskDetail and
        // tvSchedulePercent above.
        target.pbTaskDetail3 = Utils.findRequiredViewAsType(source, R.id.pb_task_detail_3, "field 'pbTaskDetail3'", ProgressBar.class);
        target.tvSchedulePercent3 = Utils.findRequiredViewAsType(source, R.id.tv_schedule_percent_3, "field 'tvSchedulePercent3'", TextView.class);
        target.llProgressDetails = Utils.findRequiredViewAsType(source, R.id.ll_progress_details, "field 'llProgressDetails'", LinearLayout.class);
        target.llTaskProgress = Utils.findRequiredViewAsType(source, R.id.ll_task_progress, "field 'llTaskProgress'", LinearLayout.class);
        target.llTopHalf = Utils.findRequiredViewAsType(source, R.id.ll_top_half, "field 'llTopHalf'", LinearLayout.class);
        target.ivBrace = Utils.findRequiredViewAsType(source, R.id.iv_brace, "field 'ivBrace'", ImageView.class);
        target.llBottomHalf = Utils.findRequiredViewAsType(source, R.id.ll_bottom_half, "field 'llBottomHalf'", LinearLayout.class);
        // Same shape as the ivEPhoto, tvEPhotoName and rlEHead group, bound from its own ids.
        target.ivE1Photo = Utils.findRequiredViewAsType(source, R.id.iv_e1_photo, "field 'ivE1Photo'", CircleImageView.class);
        target.tvE1PhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e1_photo_name, "field 'tvE1PhotoName'", TextView.class);
        target.rlE1Head = Utils.findRequiredViewAsType(source, R.id.rl_e1_head, "field 'rlE1Head'", RelativeLayout.class);
        target.ivE2Photo = Utils.findRequiredViewAsType(source, R.id.iv_e2_photo, "field 'ivE2Photo'", CircleImageView.class);
        target.tvE2PhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e2_photo_name, "field 'tvE2PhotoName'", TextView.class);
        target.rlE2Head = Utils.findRequiredViewAsType(source, R.id.rl_e2_head, "field 'rlE2Head'", RelativeLayout.class);
        // The more-member icon and llMember container are looked up like every other field;
        // nothing here links them to the e, e1 and e2 head groups.
        target.ivMoreMember = Utils.findRequiredViewAsType(source, R.id.iv_more_member, "field 'ivMoreMember'", ImageView.class);
        target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
        target.tvCreateMember = Utils.findRequiredViewAsType(source, R.id.tv_create_member, "field 'tvCreateMember'", TextView.class);
    }

    /**
     * Releases the view references taken by the constructor. Calling it a second time is an error,
     * not a no-op.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the remaining lines still
        // reach the activity.
        ICheckedTaskDetailsActivity target = this.target;
        // Guards against a double call; after the first unbind this.target is null, so any later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields are nulled, so this object drops its activity reference
        // even though the rest of the method keeps using the local copy.
        this.target = null;

        // Each field assigned in the constructor is set back to null here, in the same order.
        // Activity code that reads one of these fields after unbind gets null and fails on use.
        target.llBack = null;
        target.ivLog = null;
        target.ivCatalog = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.ivTaskStatus = null;
        target.rcTaskMeritorious = null;
        target.rcSubTasks = null;
        target.tvSubTasks = null;
        target.rcApproval = null;
        target.rcComment = null;
        target.ivPhoto = null;
        target.tvPhotoName = null;
        target.rlHead = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvReturnContent = null;
        target.rlRejectInfo = null;
        target.tvTeamFlag = null;
        target.tvTargetAmount = null;
        target.tvEstimateCostAmount = null;
        target.tvProfitPercent = null;
        target.llOutputFlag = null;
        target.tvStartEnd = null;
        target.tvSchedulePercent = null;
        target.pbTaskDetail = null;
        target.tvTaskLevel = null;
        target.llAddSubTasks = null;
        target.tvApproval = null;
        target.tvReject = null;
        target.tvAdopt = null;
        target.llBottom = null;
        target.llComment = null;
        target.llJournal = null;
        target.llBottomComment = null;
        target.tvTaskProvince = null;
        target.tvTaskType = null;
        target.tvEstimatedTime = null;
        target.tvActualTime = null;
        target.tvDegreeDifficulty = null;
        target.tvActualTotalValue = null;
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
        target.llTaskProgress = null;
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
        // The last clear mirrors the last lookup. A field added to the constructor but not added
        // to this list would keep its view reachable from the activity after unbind.
        target.tvCreateMember = null;
    }
}
