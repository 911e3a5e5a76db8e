/*
 * Ties views in the task-detail screen's layout to fields of IScoredSubTaskDetailsActivity, and
 * later releases them. The constructor searches a root view for each resource id through
 * ButterKnife's Utils and stores the typed result in the matching activity field. unbind() nulls
 * those same fields and drops the activity reference. The binding must be built after the
 * activity's layout is in place, because every lookup is required, and unbind() may run only once
 * per binding.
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

public class IScoredSubTaskDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); once it is set back to null, unbind() treats the
     * bindings as cleared.
     */
    private IScoredSubTaskDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found; if the content view has not been set yet, the first required lookup fails.
     */
    public IScoredSubTaskDetailsActivity_ViewBinding(IScoredSubTaskDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every view below is looked up under source; a missing id or a view of an unexpected class
     * makes the lookup throw instead of leaving a field null.
     */
    public IScoredSubTaskDetailsActivity_ViewBinding(IScoredSubTaskDetailsActivity target, View source) {
        this.target = target;

        // The quoted description string is used only to name the field in the error a failed
        // lookup raises, so it should match the field name when fields are renamed.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
        target.ivCatalog = Utils.findRequiredViewAsType(source, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_target_amount, "field 'tvTargetAmount'", TextView.class);
        target.tvEstimateCostAmount = Utils.findRequiredViewAsType(source, R.id.tv_estimate_cost_amount, "field 'tvEstimateCostAmount'", TextView.class);
        target.tvProfitPercent = Utils.findRequiredViewAsType(source, R.id.tv_profit_percent, "field 'tvProfitPercent'", TextView.class);
        target.llOutputFlag = Utils.findRequiredViewAsType(source, R.id.ll_output_flag, "field 'llOutputFlag'", LinearLayout.class);
        target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
        target.tvSchedulePercent = Utils.findRequiredViewAsType(source, R.id.tv_schedule_percent, "field 'tvSchedulePercent'", TextView.class);
        target.pbTaskDetail = Utils.findRequiredViewAsType(source, R.id.pb_task_detail, "field 'pbTaskDetail'", ProgressBar.class);
        // Only the RecyclerView references are assigned here; layout managers and adapters are not
        // set by this class.
        target.rcTaskMeritorious = Utils.findRequiredViewAsType(source, R.id.rc_task_meritorious, "field 'rcTaskMeritorious'", RecyclerView.class);
        target.tvSubTasks = Utils.findRequiredViewAsType(source, R.id.tv_sub_tasks, "field 'tvSubTasks'", TextView.class);
        target.rcSubTasks = Utils.findRequiredViewAsType(source, R.id.rc_sub_tasks, "field 'rcSubTasks'", RecyclerView.class);
        target.llAddSubTasks = Utils.findRequiredViewAsType(source, R.id.ll_add_sub_tasks, "field 'llAddSubTasks'", LinearLayout.class);
        target.rcComment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rcComment'", RecyclerView.class);
        target.tvScored = Utils.findRequiredViewAsType(source, R.id.tv_scored, "field 'tvScored'", TextView.class);

        // The id spelling tv_task_Province, with a capital P, must match the layout resource
        // exactly even though the field name is tvTaskProvince.
        target.tvTaskProvince = Utils.findRequiredViewAsType(source, R.id.tv_task_Province, "field 'tvTaskProvince'", TextView.class);
        target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time, "field 'tvEstimatedTime'", TextView.class);
        target.tvActualTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_time, "field 'tvActualTime'", TextView.class);
        target.tvDegreeDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_degree_difficulty, "field 'tvDegreeDifficulty'", TextView.class);
        target.tvActualTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_total_value, "field 'tvActualTotalValue'", TextView.class);
        target.tvExeScore = Utils.findRequiredViewAsType(source, R.id.tv_exe_score, "field 'tvExeScore'", TextView.class);
        target.tvRewardScore = Utils.findRequiredViewAsType(source, R.id.tv_reward_score, "field 'tvRewardScore'", TextView.class);

        // CircleImageView lookups need the layout view to be that class or a subclass; otherwise
        // the typed lookup fails.
        target.ivEPhoto = Utils.findRequiredViewAsType(source, R.id.iv_e_photo, "field 'ivEPhoto'", CircleImageView.class);
        target.tvEPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e_photo_name, "field 'tvEPhotoName'", TextView.class);
        target.rlEHead = Utils.findRequiredViewAsType(source, R.id.rl_e_head, "field 'rlEHead'", RelativeLayout.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
        // This progress bar and percent label, with the 3 suffix, are bound independently of
        // pbTaskDetail and tvSchedulePercent, so the screen holds two separate progress pairs.
        target.pbTaskDetail3 = Utils.findRequiredViewAsType(source, R.id.pb_task_detail_3, "field 'pbTaskDetail3'", ProgressBar.class);
        target.tvSchedulePercent3 = Utils.findRequiredViewAsType(source, R.id.tv_schedule_percent_3, "field 'tvSchedulePercent3'", TextView.class);
        target.llProgressDetails = Utils.findRequiredViewAsType(source, R.id.ll_progress_details, "field 'llProgressDetails'", LinearLayout.class);
        target.llTaskProgress = Utils.findRequiredViewAsType(source, R.id.ll_task_progress, "field 'llTaskProgress'", LinearLayout.class);
        target.llTopHalf = Utils.findRequiredViewAsType(source, R.id.ll_top_half, "field 'llTopHalf'", LinearLayout.class);
        target.ivBrace = Utils.findRequiredViewAsType(source, R.id.iv_brace, "field 'ivBrace'", ImageView.class);
        target.llBottomHalf = Utils.findRequiredViewAsType(source, R.id.ll_bottom_half, "field 'llBottomHalf'", LinearLayout.class);

        // The E1 and E2 photo, name and container groups follow the same three-view pattern as the
        // ivEPhoto, tvEPhotoName and rlEHead group.
        target.ivE1Photo = Utils.findRequiredViewAsType(source, R.id.iv_e1_photo, "field 'ivE1Photo'", CircleImageView.class);
        target.tvE1PhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e1_photo_name, "field 'tvE1PhotoName'", TextView.class);
        target.rlE1Head = Utils.findRequiredViewAsType(source, R.id.rl_e1_head, "field 'rlE1Head'", RelativeLayout.class);
        target.ivE2Photo = Utils.findRequiredViewAsType(source, R.id.iv_e2_photo, "field 'ivE2Photo'", CircleImageView.class);
        target.tvE2PhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e2_photo_name, "field 'tvE2PhotoName'", TextView.class);
        target.rlE2Head = Utils.findRequiredViewAsType(source, R.id.rl_e2_head, "field 'rlE2Head'", RelativeLayout.class);
        target.ivMoreMember = Utils.findRequiredViewAsType(source, R.id.iv_more_member, "field 'ivMoreMember'", ImageView.class);
        target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);

        // Adding a bound field means adding a lookup in this constructor and a matching null
        // assignment in unbind(), or the activity keeps a reference after unbinding.
        target.tvCreateMember = Utils.findRequiredViewAsType(source, R.id.tv_create_member, "field 'tvCreateMember'", TextView.class);

    }

    /**
     * Releases the activity's view references so the activity no longer points at views of a
     * layout that is being torn down.
     */
    @Override
    public void unbind() {
        // The target is copied to a local first, so the field can be cleared before the views are
        // nulled while the local is still used for the assignments.
        IScoredSubTaskDetailsActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before nulling the views means the binding stops referencing the
        // activity as soon as the check passes.
        this.target = null;

        // Each field assigned in the constructor is set back to null here, in the same order.
        // There are fifty in all, one line per lookup, so the two lists should be edited together.
        target.llBack = null;
        target.ivLog = null;
        target.ivCatalog = null;
        target.tvBack = null;
        target.tvParentName = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvTargetAmount = null;
        target.tvEstimateCostAmount = null;
        target.tvProfitPercent = null;
        target.llOutputFlag = null;
        target.tvStartEnd = null;
        target.tvSchedulePercent = null;
        target.pbTaskDetail = null;
        target.rcTaskMeritorious = null;
        target.tvSubTasks = null;
        target.rcSubTasks = null;
        target.llAddSubTasks = null;
        target.rcComment = null;
        target.tvScored = null;
        // The missing space before = in these assignments has no effect; they behave like the ones
        // above.
        target.tvTaskProvince= null;
        target.tvEstimatedTime= null;
        target.tvActualTime= null;
        target.tvDegreeDifficulty= null;
        target.tvActualTotalValue= null;
        target.tvExeScore= null;
        target.tvRewardScore= null;
        // The photo, name and head container references for the E, E1 and E2 groups are released
        // together with the rest.
        target.ivEPhoto= null;
        target.tvEPhotoName= null;
        target.rlEHead= null;
        target.tvOne= null;
        target.tvNameOne= null;
        target.tvThree= null;
        target.tvNameThree= null;
        target.pbTaskDetail3= null;
        target.tvSchedulePercent3= null;
        target.llProgressDetails= null;
        target.llTaskProgress= null;
        target.llTopHalf= null;
        target.ivBrace= null;
        target.llBottomHalf= null;
        target.ivE1Photo= null;
        target.tvE1PhotoName= null;
        target.rlE1Head= null;
        target.ivE2Photo= null;
        target.tvE2PhotoName= null;
        target.rlE2Head= null;
        target.ivMoreMember= null;
        target.llMember= null;
        // After this line every bound field in the activity is null, so activity code that runs
        // after unbind() and touches these views gets null references.
        target.tvCreateMember= null;
    }
}
