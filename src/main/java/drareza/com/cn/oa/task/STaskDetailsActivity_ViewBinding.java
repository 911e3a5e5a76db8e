/*
 * Looks up each view field of STaskDetailsActivity in a view tree by resource id and assigns it,
 * then sets all of them back to null on unbind. The one-argument constructor passes the window's
 * decor view to the two-argument constructor, so the search covers the whole window. The
 * two-argument constructor does the lookups, and unbind clears the same fields in the same order.
 * Between the two steps the binding holds the activity in its target field, and that field also
 * records whether unbind has already run.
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

public class STaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. It is null afterwards, which is how unbind detects a
   * second call.
   */
  private STaskDetailsActivity target;

  /**
   * Searches the decor view, which contains the content set by setContentView. This must run after
   * the layout is set; before that the required lookups below find nothing and throw.
   */
  public STaskDetailsActivity_ViewBinding(STaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view tree that holds all these ids can be passed as source. Each lookup uses Butter
   * Knife's findRequiredViewAsType, which throws IllegalStateException naming the quoted field if
   * the id is absent, and also fails if the found view is not of the given class. One missing or
   * mistyped view in the layout therefore stops the whole binding.
   */
  public STaskDetailsActivity_ViewBinding(STaskDetailsActivity target, View source) {
    this.target = target;

    // The assignments do not depend on each other. Adding a bound view means adding a line here
    // and a matching null assignment in unbind.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    target.ivCatalog = Utils.findRequiredViewAsType(source, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivTaskStatus = Utils.findRequiredViewAsType(source, R.id.iv_task_status, "field 'ivTaskStatus'", ImageView.class);
    // RecyclerView fields are only located here; this binding sets no layout manager or adapter on
    // them.
    target.rcTaskMeritorious = Utils.findRequiredViewAsType(source, R.id.rc_task_meritorious, "field 'rcTaskMeritorious'", RecyclerView.class);
    target.rcSubTasks = Utils.findRequiredViewAsType(source, R.id.rc_sub_tasks, "field 'rcSubTasks'", RecyclerView.class);
    target.llSubTasks = Utils.findRequiredViewAsType(source, R.id.ll_sub_tasks, "field 'llSubTasks'", LinearLayout.class);
    target.rcApproval = Utils.findRequiredViewAsType(source, R.id.rc_approval, "field 'rcApproval'", RecyclerView.class);
    target.rcComment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rcComment'", RecyclerView.class);
    // This id is taken from the cn.com.pl resource class instead of cn.com.drareza.oa.R, so the
    // layout must contain a view under that class's iv_photo id.
    target.ivPhoto = Utils.findRequiredViewAsType(source, cn.com.pl.R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_photo_name, "field 'tvPhotoName'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvActualTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_total_value, "field 'tvActualTotalValue'", TextView.class);
    target.tvExeScore = Utils.findRequiredViewAsType(source, R.id.tv_exe_score, "field 'tvExeScore'", TextView.class);
    target.tvEPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e_photo_name, "field 'tvEPhotoName'", TextView.class);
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
    // Both progress bars are checked against ProgressBar, so a different widget type under
    // pb_task_detail or pb_task_detail_3 fails the type check.
    target.pbTaskDetail = Utils.findRequiredViewAsType(source, R.id.pb_task_detail, "field 'pbTaskDetail'", ProgressBar.class);
    target.tvSchedulePercent3 = Utils.findRequiredViewAsType(source, R.id.tv_schedule_percent_3, "field 'tvSchedulePercent3'", TextView.class);
    target.pbTaskDetail3 = Utils.findRequiredViewAsType(source, R.id.pb_task_detail_3, "field 'pbTaskDetail3'", ProgressBar.class);
    target.tvTaskLevel = Utils.findRequiredViewAsType(source, R.id.tv_task_level, "field 'tvTaskLevel'", TextView.class);
    target.llAddSubTasks = Utils.findRequiredViewAsType(source, R.id.ll_add_sub_tasks, "field 'llAddSubTasks'", LinearLayout.class);
    target.tvApproval = Utils.findRequiredViewAsType(source, R.id.tv_approval, "field 'tvApproval'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llJournal = Utils.findRequiredViewAsType(source, R.id.ll_journal, "field 'llJournal'", LinearLayout.class);
    target.llMoreApproval = Utils.findRequiredViewAsType(source, R.id.ll_more_approval, "field 'llMoreApproval'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The resource name keeps its capital P, tv_task_Province, and must match the layout's id
    // exactly.
    target.tvTaskProvince = Utils.findRequiredViewAsType(source, R.id.tv_task_Province, "field 'tvTaskProvince'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time, "field 'tvEstimatedTime'", TextView.class);
    target.tvActualTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_time, "field 'tvActualTime'", TextView.class);
    target.tvDegreeDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_degree_difficulty, "field 'tvDegreeDifficulty'", TextView.class);
    // The field name here starts with a capital R, and the quoted string spells it the same way.
    // That string only feeds the error message when the lookup fails.
    target.RlTaskProgress = Utils.findRequiredViewAsType(source, R.id.rl_task_progress, "field 'RlTaskProgress'", RelativeLayout.class);
    target.llTopHalf = Utils.findRequiredViewAsType(source, R.id.ll_top_half, "field 'llTopHalf'", LinearLayout.class);
    target.llBottomHalf = Utils.findRequiredViewAsType(source, R.id.ll_bottom_half, "field 'llBottomHalf'", LinearLayout.class);
    // Three member avatar slots are bound here under the e, e1 and e2 ids, each with a
    // CircleImageView, a name TextView and a RelativeLayout container.
    target.ivEPhoto = Utils.findRequiredViewAsType(source, R.id.iv_e_photo, "field 'ivEPhoto'", CircleImageView.class);
    target.rlEHead = Utils.findRequiredViewAsType(source, R.id.rl_e_head, "field 'rlEHead'", RelativeLayout.class);
    target.ivE1Photo = Utils.findRequiredViewAsType(source, R.id.iv_e1_photo, "field 'ivE1Photo'", CircleImageView.class);
    target.tvE1PhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e1_photo_name, "field 'tvE1PhotoName'", TextView.class);
    target.rlE1Head = Utils.findRequiredViewAsType(source, R.id.rl_e1_head, "field 'rlE1Head'", RelativeLayout.class);
    target.ivE2Photo = Utils.findRequiredViewAsType(source, R.id.iv_e2_photo, "field 'ivE2Photo'", CircleImageView.class);
    target.tvE2PhotoName = Utils.findRequiredViewAsType(source, R.id.tv_e2_photo_name, "field 'tvE2PhotoName'", TextView.class);
    target.rlE2Head = Utils.findRequiredViewAsType(source, R.id.rl_e2_head, "field 'rlE2Head'", RelativeLayout.class);
    target.ivMoreMember = Utils.findRequiredViewAsType(source, R.id.iv_more_member, "field 'ivMoreMember'", ImageView.class);
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvCreateMember = Utils.findRequiredViewAsType(source, R.id.tv_create_member, "field 'tvCreateMember'", TextView.class);
    target.tvRewardScore = Utils.findRequiredViewAsType(source, R.id.tv_reward_score, "field 'tvRewardScore'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.rcTaskPath = Utils.findRequiredViewAsType(source, R.id.rc_task_path, "field 'rcTaskPath'", RecyclerView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvSubNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_num, "field 'tvSubNum'", TextView.class);
    target.tvMoreSub = Utils.findRequiredViewAsType(source, R.id.tv_more_sub, "field 'tvMoreSub'", TextView.class);
    target.llMoreSub = Utils.findRequiredViewAsType(source, R.id.ll_more_sub, "field 'llMoreSub'", LinearLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tvTaskId'", TextView.class);
    // Like every field here, these are written directly from this class, so they must stay
    // non-private in the activity, which shares this package.
    target.mTvWorkCost = Utils.findRequiredViewAsType(source, R.id.tv_work_cost, "field 'mTvWorkCost'", TextView.class);
    target.mTvFinancialCost = Utils.findRequiredViewAsType(source, R.id.tv_financial_cost, "field 'mTvFinancialCost'", TextView.class);
    target.mLlWordProcess = Utils.findRequiredViewAsType(source, R.id.ll_word_process, "field 'mLlWordProcess'", LinearLayout.class);
    target.mLlFinanceProcess = Utils.findRequiredViewAsType(source, R.id.ll_finance_process, "field 'mLlFinanceProcess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    STaskDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set, so the activity no longer references these
    // views. Any activity code that reads them after this point gets null.
    target.llBack = null;
    target.ivLog = null;
    target.ivCatalog = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivTaskStatus = null;
    target.rcTaskMeritorious = null;
    target.rcSubTasks = null;
    target.llSubTasks = null;
    target.rcApproval = null;
    target.rcComment = null;
    target.ivPhoto = null;
    target.tvPhotoName = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvActualTotalValue = null;
    target.tvExeScore = null;
    target.tvEPhotoName = null;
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
    target.tvSchedulePercent3 = null;
    target.pbTaskDetail3 = null;
    target.tvTaskLevel = null;
    target.llAddSubTasks = null;
    target.tvApproval = null;
    target.llComment = null;
    target.llJournal = null;
    target.llMoreApproval = null;
    target.llBottom = null;
    target.tvTaskProvince = null;
    target.tvTaskType = null;
    target.tvEstimatedTime = null;
    target.tvActualTime = null;
    target.tvDegreeDifficulty = null;
    target.RlTaskProgress = null;
    target.llTopHalf = null;
    target.llBottomHalf = null;
    target.ivEPhoto = null;
    target.rlEHead = null;
    target.ivE1Photo = null;
    target.tvE1PhotoName = null;
    target.rlE1Head = null;
    target.ivE2Photo = null;
    target.tvE2PhotoName = null;
    target.rlE2Head = null;
    target.ivMoreMember = null;
    target.llMember = null;
    target.tvOne = null;
    target.tvThree = null;
    target.tvCreateMember = null;
    target.tvRewardScore = null;
    target.llScore = null;
    target.tvMember = null;
    target.rcTaskPath = null;
    target.tvLevel = null;
    target.tvSubNum = null;
    target.tvMoreSub = null;
    target.llMoreSub = null;
    target.ivFollow = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.ivCopy = null;
    target.tvTaskId = null;
    target.mTvWorkCost = null;
    target.mTvFinancialCost = null;
    target.mLlWordProcess = null;
    target.mLlFinanceProcess = null;
  }
}
