/*
 * Connects a BaseBottomOptionsDialog to its layout. The constructor stores the recycle view in the
 * dialog and routes clicks on tv_cancel to onViewClicked. unbind undoes both and may run only once
 * per instance.
 */
package cn.com.pl.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class BaseBottomOptionsDialog_ViewBinding implements Unbinder {
  private BaseBottomOptionsDialog target;

  /**
   * Held so unbind can detach the cancel view's click listener.
   */
  private View view2131427650;

  public BaseBottomOptionsDialog_ViewBinding(BaseBottomOptionsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, and the quoted text names the member in that error.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131427650 = view;
    // Drops repeat clicks that arrive before a previous click has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseBottomOptionsDialog target = this.target;
    // The target field doubles as the bound flag, so null means unbind already ran and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;

    view2131427650.setOnClickListener(null);
    view2131427650 = null;
  }
}
