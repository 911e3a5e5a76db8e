/*
 * Looks up each view of CopyForMeActivity by id, stores it in the matching @BindView field, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's window
 * decor view, while the two-argument one accepts any root view. Either constructor must run before
 * the activity touches these fields.
 */
package drareza.com.cn.oa.work;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import com.samluys.filtertab.FilterTabView;

public class CopyForMeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private CopyForMeActivity target;

  public CopyForMeActivity_ViewBinding(CopyForMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CopyForMeActivity_ViewBinding(CopyForMeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type, so the layout and the field types must agree.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rcCopyForMeList = Utils.findRequiredViewAsType(source, R.id.rc_copy_for_me_list, "field 'rcCopyForMeList'", RecyclerView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ftbFilter = Utils.findRequiredViewAsType(source, R.id.ftb_filter, "field 'ftbFilter'", FilterTabView.class);
  }

  @Override
  public void unbind() {
    CopyForMeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.rcCopyForMeList = null;
    target.refreshNoticeManager = null;
    target.ivRightIcon = null;
    target.editSearch = null;
    target.tvCancel = null;
    target.llSearch = null;
    target.ftbFilter = null;
  }
}
