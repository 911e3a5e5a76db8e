/*
 * Connects an activity's fields to the views of its layout, and later lets go of them. The
 * constructor looks up each id from cn.com.drareza.oa.R under a root view, checks the view's
 * class, and assigns the view straight into the matching field of the target. After that, the
 * activity's own code can use those fields directly. unbind sets the same fields back to null,
 * drops the stored target, and can run only once per instance. Construct the binding after the
 * activity's layout is in place, and don't read the fields after unbind.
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
 * Implements Unbinder, so the owner can keep a single handle and call unbind when its views go
 * away. Every field that the two-argument constructor assigns is set back to null there.
 */
public class SubTaskDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. unbind also uses it as its flag: null means
     * the bindings were already cleared.
     */
    private SubTaskDetailsActivity target;

    /**
     * Binds against the window's decor view, the root that holds whatever content view the
     * activity has set. Call it only after the content view is set; otherwise the first required
     * lookup finds nothing and throws.
     */
    public SubTaskDetailsActivity_ViewBinding(SubTaskDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All ids are looked up under source, and a view outside it counts as missing. All ids here
     * come from cn.com.drareza.oa.R, so the layout must use that package's resources.
     */
    public SubTaskDetailsActivity_ViewBinding(SubTaskDetailsActivity target, View source) {
        // Kept so that unbind knows which activity's fields to clear.
        this.target = target;

        // Each findRequiredViewAsType call searches source for the id and throws
        // IllegalStateException when the view is absent or of another class. The quoted field
        // description goes into that message. Lookups run from top to bottom, so a failure leaves
        // the fields above it assigned and every field below it unassigned.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
        target.ivCatalog = Utils.findRequiredViewAsType(source, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
        // Fields are written directly rather than through setters, so each one must be at least
        // package-visible in SubTaskDetailsActivity, which lives in this same package.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_target_amount, "field 'tvTargetAmount'", TextView.class);
        target.tvEstimateCostAmount = Utils.findRequiredViewAsType(source, R.id.tv_estimate_cost_amount, "field 'tvEstimateCostAmount'", TextView.class);
        target.tvProfitPercent = Utils.findRequiredViewAsType(source, R.id.tv_profit_percent, "field 'tvProfitPercent'", TextView.class);
        target.llOutputFlag = Utils.findRequiredViewAsType(source, R.id.ll_output_flag, "field 'llOutputFlag'", LinearLayout.class);
        target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
        target.tvSchedulePercent = Utils.findRequiredViewAsType(source, R.id.tv_schedule_percent, "field 'tvSchedulePercent'", TextView.class);
        target.pbTaskDetail = Utils.findRequiredViewAsType(source, R.id.pb_task_detail, "field 'pbTaskDetail'", ProgressBar.class);
        // RecyclerViews are only located here. A layout manager and an adapter still have to be
        // attached by the activity before the list shows anything.
        target.rcTaskMeritorious = Utils.findRequiredViewAsType(source, R.id.rc_task_meritorious, "field 'rcTaskMeritorious'", RecyclerView.class);
        target.llAddSubTasks = Utils.findRequiredViewAsType(source, R.id.ll_add_sub_tasks, "field 'llAddSubTasks'", LinearLayout.class);
        target.rcComment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rcComment'", RecyclerView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.llJournal = Utils.findRequiredViewAsType(source, R.id.ll_journal, "field 'llJournal'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // Resource ids are matched exactly, so the layout must declare tv_task_Province with this
        // same mixed-case spelling.
        target.tvTaskProvince = Utils.findRequiredViewAsType(source, R.id.tv_task_Province, "field 'tvTaskProvince'", TextView.class);
        target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time, "field 'tvEstimatedTime'", TextView.class);
        target.tvActualTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_time, "field 'tvActualTime'", TextView.class);
        target.tvDegreeDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_degree_difficulty, "field 'tvDegreeDifficulty'", TextView.class);
        target.RlTaskProgress = Utils.findRequiredViewAsType(source, R.id.rl_task_progress, "field 'RlTaskProgress'", RelativeLayout.class);
        target.llMoreApproval = Utils.findRequiredViewAsType(source, R.id.ll_more_approval, "field 'llMoreApproval'", LinearLayout.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        target.tvTravelContent = Utils.findRequiredViewAsType(source, R.id.tv_travel_content, "field 'tvTravelContent'", TextView.class);
        target.tvTravelCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_travel_create_time, "field 'tvTravelCreateTime'", TextView.class);
        target.llTravelDetails = Utils.findRequiredViewAsType(source, R.id.ll_travel_details, "field 'llTravelDetails'", LinearLayout.class);
        // findRequiredView skips the class check, so v_view may be any kind of View, and the field
        // must accept a plain View.
        target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
        target.tvTravelRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_travel_record_num, "field 'tvTravelRecordNum'", TextView.class);
        target.llTravelRecordMore = Utils.findRequiredViewAsType(source, R.id.ll_travel_record_more, "field 'llTravelRecordMore'", LinearLayout.class);
        target.llTravelRecord = Utils.findRequiredViewAsType(source, R.id.ll_travel_record, "field 'llTravelRecord'", LinearLayout.class);
        target.tvActualTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_total_value, "field 'tvActualTotalValue'", TextView.class);
        target.rcSubTasks = Utils.findRequiredViewAsType(source, R.id.rc_sub_tasks, "field 'rcSubTasks'", RecyclerView.class);
        target.llSubTasks = Utils.findRequiredViewAsType(source, R.id.ll_sub_tasks, "field 'llSubTasks'", LinearLayout.class);
        target.ivTaskStatus = Utils.findRequiredViewAsType(source, R.id.iv_task_status, "field 'ivTaskStatus'", ImageView.class);
        target.tvExeScore = Utils.findRequiredViewAsType(source, R.id.tv_exe_score, "field 'tvExeScore'", TextView.class);
        // The class check uses CircleImageView, so iv_e_photo in the layout must be that widget or
        // a subclass of it. A plain ImageView there makes the cast fail and binding throws.
        target.ivEPhoto = Utils.findRequiredViewAsType(source, R.id.iv_e_photo, "field 'ivEPhoto'", CircleImageView.class);
        target.tvEPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e_photo_name, "field 'tvEPhotoName'", TextView.class);
        target.rlEHead = Utils.findRequiredViewAsType(source, R.id.rl_e_head, "field 'rlEHead'", RelativeLayout.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        // The _3 ids bind a second progress bar and percentage label, separate from pb_task_detail
        // and tv_schedule_percent above. Both pairs are required lookups, so both must exist in
        // the layout.
        target.pbTaskDetail3 = Utils.findRequiredViewAsType(source, R.id.pb_task_detail_3, "field 'pbTaskDetail3'", ProgressBar.class);
        target.tvSchedulePercent3 = Utils.findRequiredViewAsType(source, R.id.tv_schedule_percent_3, "field 'tvSchedulePercent3'", TextView.class);
        target.llTopHalf = Utils.findRequiredViewAsType(source, R.id.ll_top_half, "field 'llTopHalf'", LinearLayout.class);
        target.llBottomHalf = Utils.findRequiredViewAsType(source, R.id.ll_bottom_half, "field 'llBottomHalf'", LinearLayout.class);
        // The e1 and e2 slots repeat the photo, name and container trio of the e slot, each with
        // its own ids. Each photo again requires a CircleImageView.
        target.ivE1Photo = Utils.findRequiredViewAsType(source, R.id.iv_e1_photo, "field 'ivE1Photo'", CircleImageView.class);
        target.tvE1PhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e1_photo_name, "field 'tvE1PhotoName'", TextView.class);
        target.rlE1Head = Utils.findRequiredViewAsType(source, R.id.rl_e1_head, "field 'rlE1Head'", RelativeLayout.class);
        target.ivE2Photo = Utils.findRequiredViewAsType(source, R.id.iv_e2_photo, "field 'ivE2Photo'", CircleImageView.class);
        target.tvE2PhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e2_photo_name, "field 'tvE2PhotoName'", TextView.class);
        target.rlE2Head = Utils.findRequiredViewAsType(source, R.id.rl_e2_head, "field 'rlE2Head'", RelativeLayout.class);
        target.ivMoreMember = Utils.findRequiredViewAsType(source, R.id.iv_more_member, "field 'ivMoreMember'", ImageView.class);
        target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
        target.tvCreateMember = Utils.findRequiredViewAsType(source, R.id.tv_create_member, "field 'tvCreateMember'", TextView.class);
        target.tvRewardScore = Utils.findRequiredViewAsType(source, R.id.tv_reward_score, "field 'tvRewardScore'", TextView.class);
        target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.rcTaskPath = Utils.findRequiredViewAsType(source, R.id.rc_task_path, "field 'rcTaskPath'", RecyclerView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvSubNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_num, "field 'tvSubNum'", TextView.class);
        target.tvMoreSub = Utils.findRequiredViewAsType(source, R.id.tv_more_sub, "field 'tvMoreSub'", TextView.class);
        target.llMoreSub = Utils.findRequiredViewAsType(source, R.id.ll_more_sub, "field 'llMoreSub'", LinearLayout.class);
        target.llNewProposal = Utils.findRequiredViewAsType(source, R.id.ll_new_proposal, "field 'llNewProposal'", LinearLayout.class);
        target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
        target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
        // From here the field names change style, first to an m prefix and then to underscores,
        // while the ids stay in underscore form. The quoted description repeats the Java field
        // name rather than the id, so for example a missing tv_work_cost is reported as field
        // 'mTvWorkCost'.
        target.mTvWorkCost = Utils.findRequiredViewAsType(source, R.id.tv_work_cost, "field 'mTvWorkCost'", TextView.class);
        target.mTvFinancialCost = Utils.findRequiredViewAsType(source, R.id.tv_financial_cost, "field 'mTvFinancialCost'", TextView.class);
        target.mLlWordProcess = Utils.findRequiredViewAsType(source, R.id.ll_word_process, "field 'mLlWordProcess'", LinearLayout.class);
        target.mLlFinanceProcess = Utils.findRequiredViewAsType(source, R.id.ll_finance_process, "field 'mLlFinanceProcess'", LinearLayout.class);
        target.mIvTaskStatusNew = Utils.findRequiredViewAsType(source, R.id.iv_task_status_new, "field 'mIvTaskStatusNew'", ImageView.class);
        target.mTvTaskNodeList = Utils.findRequiredViewAsType(source, R.id.tv_task_node_list, "field 'mTvTaskNodeList'", TextView.class);
        target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tvTaskId'", TextView.class);
        target.mTvRealEnd = Utils.findRequiredViewAsType(source, R.id.tv_real_end, "field 'mTvRealEnd'", TextView.class);
        target.mLlEndContainer = Utils.findRequiredViewAsType(source, R.id.ll_end_container, "field 'mLlEndContainer'", LinearLayout.class);
        target.rl_progress_container = Utils.findRequiredViewAsType(source, R.id.rl_progress_container, "field 'rl_progress_container'", RelativeLayout.class);
        target.iv_progress_status = Utils.findRequiredViewAsType(source, R.id.iv_progress_status, "field 'iv_progress_status'", ImageView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.iv_finish_status = Utils.findRequiredViewAsType(source, R.id.iv_finish_status, "field 'iv_finish_status'", ImageView.class);
        target.tv_attr_value = Utils.findRequiredViewAsType(source, R.id.tv_attr_value, "field 'tv_attr_value'", TextView.class);
        target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
        target.rl_finish_container = Utils.findRequiredViewAsType(source, R.id.rl_finish_container, "field 'rl_finish_container'", RelativeLayout.class);
        target.tv_user_total = Utils.findRequiredViewAsType(source, R.id.tv_user_total, "field 'tv_user_total'", TextView.class);
        target.tv_payment_user = Utils.findRequiredViewAsType(source, R.id.tv_payment_user, "field 'tv_payment_user'", TextView.class);
        target.ll_user_total = Utils.findRequiredViewAsType(source, R.id.ll_user_total, "field 'll_user_total'", LinearLayout.class);
        // Once this last lookup succeeds, every field named in unbind has been assigned. Both
        // lists hold the same fields in the same order, so a field added to one must also be added
        // to the other.
        target.ll_payment_user = Utils.findRequiredViewAsType(source, R.id.ll_payment_user, "field 'll_payment_user'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SubTaskDetailsActivity target = this.target;
        // A second call finds target null and throws, which makes unbind single-use. To bind
        // again, create a new binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the single-use state takes effect at once. The local
        // copy is still used for the field writes below.
        this.target = null;

        target.llBack = null;
        target.ivLog = null;
        target.ivCatalog = null;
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
        target.llAddSubTasks = null;
        target.rcComment = null;
        target.llComment = null;
        target.llJournal = null;
        target.llBottom = null;
        target.tvTaskProvince = null;
        target.tvEstimatedTime = null;
        target.tvActualTime = null;
        target.tvDegreeDifficulty = null;
        target.RlTaskProgress = null;
        target.llMoreApproval = null;
        target.llMore = null;
        target.tvTravelContent = null;
        target.tvTravelCreateTime = null;
        target.llTravelDetails = null;
        target.vView = null;
        target.tvTravelRecordNum = null;
        target.llTravelRecordMore = null;
        target.llTravelRecord = null;
        target.tvActualTotalValue = null;
        target.rcSubTasks = null;
        target.llSubTasks = null;
        target.ivTaskStatus = null;
        target.tvExeScore = null;
        target.ivEPhoto = null;
        target.tvEPhotoName = null;
        target.rlEHead = null;
        target.tvOne = null;
        target.tvThree = null;
        target.pbTaskDetail3 = null;
        target.tvSchedulePercent3 = null;
        target.llTopHalf = null;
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
        target.tvRewardScore = null;
        target.llScore = null;
        target.tvMember = null;
        target.rcTaskPath = null;
        target.tvLevel = null;
        target.tvSubNum = null;
        target.tvMoreSub = null;
        target.llMoreSub = null;
        target.llNewProposal = null;
        target.ivFollow = null;
        target.tvFollow = null;
        target.llFollow = null;
        target.ivCopy = null;
        target.mTvWorkCost = null;
        target.mTvFinancialCost = null;
        target.mLlWordProcess = null;
        target.mLlFinanceProcess = null;
        target.mIvTaskStatusNew = null;
        target.mTvTaskNodeList = null;
        target.tvTaskId = null;
        target.mTvRealEnd = null;
        target.mLlEndContainer = null;
        target.rl_progress_container = null;
        target.iv_progress_status = null;
        target.tv_progress = null;
        target.iv_finish_status = null;
        target.tv_attr_value = null;
        target.ll_progress = null;
        target.rl_finish_container = null;
        target.tv_user_total = null;
        target.tv_payment_user = null;
        target.ll_user_total = null;
        target.ll_payment_user = null;
    }
}
