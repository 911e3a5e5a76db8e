/*
 * Connects each annotated view field of ETaskInfoFragment to its view in the fragment's layout,
 * and releases them again. The constructor looks up every field by its resource id and type.
 * unbind nulls the same fields once, so the fragment keeps no views after its layout is discarded.
 */
package drareza.com.cn.oa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ETaskInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; cleared by unbind so that a second call can be detected.
   */
  private ETaskInfoFragment target;

  /**
   * source is the root of the inflated layout; every lookup searches it by resource id.
   */
  public ETaskInfoFragment_ViewBinding(ETaskInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type; the quoted field name is used in that error message.
    target.tvTeamFlag = Utils.findRequiredViewAsType(source, R.id.tv_team_flag, "field 'tvTeamFlag'", TextView.class);
    target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
    target.tvTaskLevel = Utils.findRequiredViewAsType(source, R.id.tv_task_level, "field 'tvTaskLevel'", TextView.class);
    target.tvTaskProvince = Utils.findRequiredViewAsType(source, R.id.tv_task_Province, "field 'tvTaskProvince'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time, "field 'tvEstimatedTime'", TextView.class);
    target.tvActualTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_time, "field 'tvActualTime'", TextView.class);
    target.tvDegreeDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_degree_difficulty, "field 'tvDegreeDifficulty'", TextView.class);
    target.tvCreateMember = Utils.findRequiredViewAsType(source, R.id.tv_create_member, "field 'tvCreateMember'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tvTaskId'", TextView.class);
    target.mTvRealEnd = Utils.findRequiredViewAsType(source, R.id.tv_real_end, "field 'mTvRealEnd'", TextView.class);
    target.mLlEndContainer = Utils.findRequiredViewAsType(source, R.id.ll_end_container, "field 'mLlEndContainer'", LinearLayout.class);
    target.tv_user_total = Utils.findRequiredViewAsType(source, R.id.tv_user_total, "field 'tv_user_total'", TextView.class);
    target.tv_payment_user = Utils.findRequiredViewAsType(source, R.id.tv_payment_user, "field 'tv_payment_user'", TextView.class);
    target.ll_user_total = Utils.findRequiredViewAsType(source, R.id.ll_user_total, "field 'll_user_total'", LinearLayout.class);
    target.ll_payment_user = Utils.findRequiredViewAsType(source, R.id.ll_payment_user, "field 'll_payment_user'", LinearLayout.class);
    // The title-area fields are bound the same way; adding a @BindView field to the fragment needs
    // a matching lookup here and a matching null in unbind.
    target.mTvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'mTvTaskTitle'", TextView.class);
    target.mTvTaskState = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'mTvTaskState'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'mTvTaskContent'", TextView.class);
    target.mRlLogHistory = Utils.findRequiredViewAsType(source, R.id.rl_log_history, "field 'mRlLogHistory'", RelativeLayout.class);
  }

  /**
   * Call only once per binding, after the fragment's views are no longer used.
   */
  @Override
  public void unbind() {
    ETaskInfoFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding itself no longer refers to the
    // fragment.
    this.target = null;

    // Each bound field is set to null so the fragment releases its views; setData or onClick
    // running after this would meet null fields.
    target.tvTeamFlag = null;
    target.tvStartEnd = null;
    target.tvTaskLevel = null;
    target.tvTaskProvince = null;
    target.tvTaskType = null;
    target.tvEstimatedTime = null;
    target.tvActualTime = null;
    target.tvDegreeDifficulty = null;
    target.tvCreateMember = null;
    target.tvMember = null;
    target.ivCopy = null;
    target.tvTaskId = null;
    target.mTvRealEnd = null;
    target.mLlEndContainer = null;
    target.tv_user_total = null;
    target.tv_payment_user = null;
    target.ll_user_total = null;
    target.ll_payment_user = null;
    target.mTvTaskTitle = null;
    target.mTvTaskState = null;
    target.mTvLevel = null;
    target.mTvTaskContent = null;
    target.mRlLogHistory = null;
  }
}
