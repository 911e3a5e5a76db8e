/*
 * Finds each view of NewTask3Activity's layout, stores it in the activity's annotated fields, and
 * nulls those fields on unbind. The one-argument constructor uses the window's decor view as the
 * root for the lookups. Unbind drops the target and can succeed only once.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class NewTask3Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private NewTask3Activity target;

  public NewTask3Activity_ViewBinding(NewTask3Activity target) {
    // The content view must already be set, because every lookup starts from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewTask3Activity_ViewBinding(NewTask3Activity target, View source) {
    this.target = target;

    // Throws if an id is missing from source or a view has another class. iv_back resolves through
    // cn.com.pl.R, the others through cn.com.drareza.oa.R.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rcTaskPath = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rc_task_path, "field 'rcTaskPath'", RecyclerView.class);
    target.shCash = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.sh_cash, "field 'shCash'", Switch.class);
    target.llOutputValue = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_output_value, "field 'llOutputValue'", LinearLayout.class);
    target.etTargetAmount = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.et_target_amount, "field 'etTargetAmount'", EditText.class);
    target.etEstimateAmount = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.et_estimate_amount, "field 'etEstimateAmount'", EditText.class);
    target.etProfitPercent = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.et_profit_percent, "field 'etProfitPercent'", EditText.class);
    target.rcApprovalPerson = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rc_approval_person, "field 'rcApprovalPerson'", RecyclerView.class);
    // If an earlier lookup throws, this and any other later fields stay unset.
    target.mllApproval = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_approval, "field 'mllApproval'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before the views are cleared, so a repeat call reaches the null check
    // and throws instead of clearing twice.
    NewTask3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any later callback that reads them gets
    // null.
    target.ivBack = null;
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.rcTaskPath = null;
    target.shCash = null;
    target.llOutputValue = null;
    target.etTargetAmount = null;
    target.etEstimateAmount = null;
    target.etProfitPercent = null;
    target.rcApprovalPerson = null;
    target.mllApproval = null;
  }
}
