/*
 * Binds IApprovalActivity's twelve annotated view fields to the views found by id, and clears them
 * on unbind. The one-argument constructor searches the activity window's decor view, and the other
 * searches any given root. Each lookup is required, so a missing id or a wrong view type fails at
 * bind time with a message naming the field.
 */
package drareza.com.cn.oa.work;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import com.samluys.filtertab.FilterTabView;

public class IApprovalActivity_ViewBinding implements Unbinder {
  private IApprovalActivity target;

  public IApprovalActivity_ViewBinding(IApprovalActivity target) {
    // Needs the activity's layout to be set already, since the views are looked up in its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public IApprovalActivity_ViewBinding(IApprovalActivity target, View source) {
    this.target = target;

    // The view class passed in is the type checked and cast to; it must match the field's declared
    // type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rcCopyForMeList = Utils.findRequiredViewAsType(source, R.id.rc_copy_for_me_list, "field 'rcCopyForMeList'", RecyclerView.class);
    target.rgItem = Utils.findRequiredViewAsType(source, R.id.rg_item, "field 'rgItem'", RadioGroup.class);
    target.rbNotApproved = Utils.findRequiredViewAsType(source, R.id.rb_not_approved, "field 'rbNotApproved'", RadioButton.class);
    target.rbApproved = Utils.findRequiredViewAsType(source, R.id.rb_approved, "field 'rbApproved'", RadioButton.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ftbFilter = Utils.findRequiredViewAsType(source, R.id.ftb_filter, "field 'ftbFilter'", FilterTabView.class);
  }

  @Override
  public void unbind() {
    IApprovalActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.rcCopyForMeList = null;
    target.rgItem = null;
    target.rbNotApproved = null;
    target.rbApproved = null;
    target.refreshNoticeManager = null;
    target.ivRightIcon = null;
    target.editSearch = null;
    target.tvCancel = null;
    target.llSearch = null;
    target.ftbFilter = null;
  }
}
