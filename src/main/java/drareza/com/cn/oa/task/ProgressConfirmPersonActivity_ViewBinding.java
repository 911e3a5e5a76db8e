/*
 * Finds the back area, toolbar title and person list in the ProgressConfirmPersonActivity layout
 * and stores them in the activity's fields. unbind sets the same fields to null and refuses a
 * second call. No click listener is attached here; the activity registers its own in initListener.
 */
package drareza.com.cn.oa.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ProgressConfirmPersonActivity_ViewBinding implements Unbinder {
  private ProgressConfirmPersonActivity target;

  @UiThread
  public ProgressConfirmPersonActivity_ViewBinding(ProgressConfirmPersonActivity target) {
    // The lookup is rooted at the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressConfirmPersonActivity_ViewBinding(ProgressConfirmPersonActivity target,
      View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rcChoicePerson = Utils.findRequiredViewAsType(source, R.id.rc_choice_person, "field 'rcChoicePerson'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressConfirmPersonActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.rcChoicePerson = null;
  }
}
