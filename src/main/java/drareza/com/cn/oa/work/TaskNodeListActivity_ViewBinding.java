/*
 * Connects a TaskNodeListActivity's @BindView fields to the views of its current layout and later
 * cuts those links again. The constructor looks up each view by resource id under a root view and
 * stores it in the matching field, and unbind clears them. It needs the activity's layout to be in
 * place before it is built, and unbind may be called only once.
 */
package drareza.com.cn.oa.work;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import com.samluys.filtertab.FilterTabView;

public class TaskNodeListActivity_ViewBinding implements Unbinder {
  private TaskNodeListActivity target;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public TaskNodeListActivity_ViewBinding(TaskNodeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view is not the given class; the
   * quoted text only labels that error.
   */
  public TaskNodeListActivity_ViewBinding(TaskNodeListActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rcCopyForMeList = Utils.findRequiredViewAsType(source, R.id.rc_copy_for_me_list, "field 'rcCopyForMeList'", RecyclerView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
    // Here ivRightIcon is the ImageView with id iv_right_icon, which is the view the activity's
    // click handler checks for.
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ftbFilter = Utils.findRequiredViewAsType(source, R.id.ftb_filter, "field 'ftbFilter'", FilterTabView.class);
    target.mRlsearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlsearch'", RelativeLayout.class);
  }

  /**
   * Nulls this.target first, so a second call hits the null check and throws instead of clearing
   * again.
   */
  @Override
  public void unbind() {
    TaskNodeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.rcCopyForMeList = null;
    target.refreshNoticeManager = null;
    target.ivRightIcon = null;
    target.editSearch = null;
    target.tvCancel = null;
    target.llSearch = null;
    target.ftbFilter = null;
    target.mRlsearch = null;
  }
}
