/*
 * Binds the list RecyclerView and the SwipeRefreshLayout of an ICheckedFragment to its fields, and
 * nulls them on unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ICheckedFragment_ViewBinding implements Unbinder {
  private ICheckedFragment target;

  public ICheckedFragment_ViewBinding(ICheckedFragment target, View source) {
    this.target = target;

    // The layout id differs from the field name. The lookup throws, naming 'rcChecked', if the id
    // is absent from source or is not a RecyclerView.
    target.rcChecked = Utils.findRequiredViewAsType(source, R.id.rc_notice_common, "field 'rcChecked'", RecyclerView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ICheckedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcChecked = null;
    target.refreshNoticeManager = null;
  }
}
