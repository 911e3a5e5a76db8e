/*
 * Connects SponsoredFragment's filter row, task list and swipe layout to the views with matching
 * ids in its layout, and clears them on unbind. A second unbind throws IllegalStateException
 * because target is already null.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class SponsoredFragment_ViewBinding implements Unbinder {
  private SponsoredFragment target;

  public SponsoredFragment_ViewBinding(SponsoredFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the error.
    target.tvSearchOptions = Utils.findRequiredViewAsType(source, R.id.tv_search_options, "field 'tvSearchOptions'", TextView.class);
    target.llSearchOptions = Utils.findRequiredViewAsType(source, R.id.ll_search_options, "field 'llSearchOptions'", LinearLayout.class);
    target.rcTaskList = Utils.findRequiredViewAsType(source, R.id.rc_task_list, "field 'rcTaskList'", RecyclerView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SponsoredFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchOptions = null;
    target.llSearchOptions = null;
    target.rcTaskList = null;
    target.refreshNoticeManager = null;
  }
}
