/*
 * Binds four views of an ExecutiveFragment to its fields by looking them up in the given root
 * view, then clears them again on unbind. Each lookup checks both the id and the view type. unbind
 * works only once: the first call sets the held target to null, so a second call throws
 * IllegalStateException.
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

public class ExecutiveFragment_ViewBinding implements Unbinder {
  private ExecutiveFragment target;

  public ExecutiveFragment_ViewBinding(ExecutiveFragment target, View source) {
    this.target = target;

    // If source lacks this id or holds a view of another type, the lookup throws an exception that
    // names the field, before the fragment can use a null or wrongly typed view.
    target.tvSearchOptions = Utils.findRequiredViewAsType(source, R.id.tv_search_options, "field 'tvSearchOptions'", TextView.class);
    target.llSearchOptions = Utils.findRequiredViewAsType(source, R.id.ll_search_options, "field 'llSearchOptions'", LinearLayout.class);
    target.rcTaskList = Utils.findRequiredViewAsType(source, R.id.rc_task_list, "field 'rcTaskList'", RecyclerView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExecutiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchOptions = null;
    target.llSearchOptions = null;
    target.rcTaskList = null;
    target.refreshNoticeManager = null;
  }
}
