/*
 * Binds MyFollowActivity's back row, title, task list and swipe layout to the views of its layout,
 * and releases them on unbind. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which
 * throws IllegalStateException naming the field when an id is missing or has another view type.
 * unbind() nulls all four fields and the target, so a second call throws.
 */
package drareza.com.cn.oa.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    // The decor view is the search root, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowActivity_ViewBinding(MyFollowActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rcTaskList = Utils.findRequiredViewAsType(source, R.id.rc_task_list, "field 'rcTaskList'", RecyclerView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.rcTaskList = null;
    target.refreshNoticeManager = null;
  }
}
