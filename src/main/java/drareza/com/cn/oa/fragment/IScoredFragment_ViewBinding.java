/*
 * Binds IScoredFragment's list and pull-to-refresh views out of an inflated layout into its
 * fields, and unbind clears them again; the list field is taken from the rc_notice_common id.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class IScoredFragment_ViewBinding implements Unbinder {
  private IScoredFragment target;

  public IScoredFragment_ViewBinding(IScoredFragment target, View source) {
    this.target = target;

    target.rcScored = Utils.findRequiredViewAsType(source, R.id.rc_notice_common, "field 'rcScored'", RecyclerView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IScoredFragment target = this.target;
    // Unbind works once per binding, because the target is nulled just below, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcScored = null;
    target.refreshNoticeManager = null;
  }
}
