/*
 * Finds each view of ApprovalDetails2Activity's layout by resource id and stores it in the
 * activity's matching field, and later sets those same fields back to null. The one-argument
 * constructor searches the activity window's decor view, while the two-argument constructor
 * searches whatever root view it is given. Every lookup is required, so a missing id or a view of
 * the wrong type fails while the binding is being built, not later when the field is used. unbind
 * may run only once per binding, because it clears target and then refuses a second call.
 */
package drareza.com.cn.oa.work;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ApprovalDetails2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in, until unbind runs; null here means the bindings
   * were already cleared, and unbind checks for exactly that.
   */
  private ApprovalDetails2Activity target;

  /**
   * Searches the whole window, so the activity's content view must already be set; otherwise the
   * required lookups find nothing and throw.
   */
  public ApprovalDetails2Activity_ViewBinding(ApprovalDetails2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id below; target only receives the found views and is
   * kept so that unbind can clear them.
   */
  public ApprovalDetails2Activity_ViewBinding(ApprovalDetails2Activity target, View source) {
    this.target = target;

    // Under ButterKnife's Utils, a view that is absent or has another class makes this throw
    // IllegalStateException, and the quoted field description appears in that message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tvPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_photo_name, "field 'tvPhotoName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvApprovalState = Utils.findRequiredViewAsType(source, R.id.tv_approval_state, "field 'tvApprovalState'", TextView.class);
    target.rcApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rc_approval_person, "field 'rcApprovalPerson'", RecyclerView.class);
    target.rcCopyFor = Utils.findRequiredViewAsType(source, R.id.rc_copy_for, "field 'rcCopyFor'", RecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llCopyFor = Utils.findRequiredViewAsType(source, R.id.ll_copy_for, "field 'llCopyFor'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // llRefuse and llPass are looked up as ImageView, so the activity's fields of these names must
    // be able to hold an ImageView for this assignment to work.
    target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", ImageView.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mTvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'mTvTaskTitle'", TextView.class);
    target.mTvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'mTvTaskContent'", TextView.class);
    target.mTvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'mTvTaskId'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mTvTeamFlag = Utils.findRequiredViewAsType(source, R.id.tv_team_flag, "field 'mTvTeamFlag'", TextView.class);
    target.mTvCreateMember = Utils.findRequiredViewAsType(source, R.id.tv_create_member, "field 'mTvCreateMember'", TextView.class);
    target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'mTvMember'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvExeScore = Utils.findRequiredViewAsType(source, R.id.tv_exe_score, "field 'mTvExeScore'", TextView.class);
    target.mTvRewardScore = Utils.findRequiredViewAsType(source, R.id.tv_reward_score, "field 'mTvRewardScore'", TextView.class);
    target.mTvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'mTvStartEnd'", TextView.class);
    target.mTvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_target_amount, "field 'mTvTargetAmount'", TextView.class);
    target.mTvTaskLevel = Utils.findRequiredViewAsType(source, R.id.tv_task_level, "field 'mTvTaskLevel'", TextView.class);
    target.ivApprovalState = Utils.findRequiredViewAsType(source, R.id.iv_approval_state, "field 'ivApprovalState'", ImageView.class);
    // The fields with underscore names are bound the same way; the quoted description always
    // repeats the field name, so an error points at the right field.
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.ll_theme_container = Utils.findRequiredViewAsType(source, R.id.ll_theme_container, "field 'll_theme_container'", LinearLayout.class);
    target.ll_task_container = Utils.findRequiredViewAsType(source, R.id.ll_task_container, "field 'll_task_container'", LinearLayout.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.ll_refuse_container = Utils.findRequiredViewAsType(source, R.id.ll_refuse_container, "field 'll_refuse_container'", LinearLayout.class);
    target.tv_refuse_content = Utils.findRequiredViewAsType(source, R.id.tv_refuse_content, "field 'tv_refuse_content'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local first, so the null check and the clearing below use the same
    // reference even though the field is about to be set to null.
    ApprovalDetails2Activity target = this.target;
    // A second unbind on the same binding lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing the views means the binding no longer holds the activity,
    // and any later unbind fails fast on the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds views
    // after unbind; code that reads them afterwards gets null.
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.mNestedScrollView = null;
    target.tvPhotoName = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvApprovalState = null;
    target.rcApprovalPerson = null;
    target.rcCopyFor = null;
    target.rlTop = null;
    target.llCopyFor = null;
    target.tvNumber = null;
    target.llRefuse = null;
    target.llPass = null;
    target.llBottom = null;
    target.mTvTaskTitle = null;
    target.mTvTaskContent = null;
    target.mTvTaskId = null;
    target.mTvTaskType = null;
    target.mTvTeamFlag = null;
    target.mTvCreateMember = null;
    target.mTvMember = null;
    target.mTvConfirm = null;
    target.mTvExeScore = null;
    target.mTvRewardScore = null;
    target.mTvStartEnd = null;
    target.mTvTargetAmount = null;
    target.mTvTaskLevel = null;
    target.ivApprovalState = null;
    target.tv_task = null;
    target.ll_theme_container = null;
    target.ll_task_container = null;
    target.tv_refuse = null;
    target.ll_refuse_container = null;
    target.tv_refuse_content = null;
  }
}
