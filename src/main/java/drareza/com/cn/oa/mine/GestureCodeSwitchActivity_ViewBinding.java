/*
 * Connects GestureCodeSwitchActivity's back row, toolbar title, "more" text and switch fields to
 * views found by id, and nulls them on unbind. The one-argument constructor looks inside the
 * activity window's decor view, while the two-argument form accepts any root. A missing id or a
 * view of the wrong type fails at bind time, and a second unbind throws because the target is
 * cleared on the first.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class GestureCodeSwitchActivity_ViewBinding implements Unbinder {
  private GestureCodeSwitchActivity target;

  public GestureCodeSwitchActivity_ViewBinding(GestureCodeSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GestureCodeSwitchActivity_ViewBinding(GestureCodeSwitchActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // The switch must really be a Switch, as the activity calls setChecked and attaches a
    // checked-change listener to it.
    target.shGestureCode = Utils.findRequiredViewAsType(source, R.id.sh_gesture_code, "field 'shGestureCode'", Switch.class);
  }

  @Override
  public void unbind() {
    GestureCodeSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns any later unbind into the exception above.
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.shGestureCode = null;
  }
}
