/*
 * Finds each view the activity declares by its id, checks its type, and stores it in the matching
 * activity field. unbind nulls those fields again.
 */
package drareza.com.cn.oa.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class RelatedTaskActivity_ViewBinding implements Unbinder {
  private RelatedTaskActivity target;

  public RelatedTaskActivity_ViewBinding(RelatedTaskActivity target) {
    // Uses the window's decor view as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  public RelatedTaskActivity_ViewBinding(RelatedTaskActivity target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field name is used to describe a view that is missing or
    // of the wrong type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
    target.rlRightTab = Utils.findRequiredViewAsType(source, R.id.rl_right_tab, "field 'rlRightTab'", RelativeLayout.class);
    target.tvLeftTxt = Utils.findRequiredViewAsType(source, R.id.tv_left_txt, "field 'tvLeftTxt'", TextView.class);
    target.rlLeftTab = Utils.findRequiredViewAsType(source, R.id.rl_left_tab, "field 'rlLeftTab'", RelativeLayout.class);
    target.rcTaskSearch = Utils.findRequiredViewAsType(source, R.id.rc_task_search, "field 'rcTaskSearch'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RelatedTaskActivity target = this.target;
    // Clearing the bindings twice throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be freed once it is gone.
    target.llBack = null;
    target.editSearch = null;
    target.tvRightTxt = null;
    target.rlRightTab = null;
    target.tvLeftTxt = null;
    target.rlLeftTab = null;
    target.rcTaskSearch = null;
    target.mTvConfirm = null;
    target.refreshNoticeManager = null;
  }
}
