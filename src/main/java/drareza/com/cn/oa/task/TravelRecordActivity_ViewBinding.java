/*
 * Binds TravelRecordActivity's back bar, title and list fields by view id, and clears them in
 * unbind.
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

public class TravelRecordActivity_ViewBinding implements Unbinder {
  private TravelRecordActivity target;

  @UiThread
  public TravelRecordActivity_ViewBinding(TravelRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelRecordActivity_ViewBinding(TravelRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required; a missing view or one of another class throws an error that names
    // the field.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rcTravelRecord = Utils.findRequiredViewAsType(source, R.id.rc_travel_record, "field 'rcTravelRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelRecordActivity target = this.target;
    // unbind works once: the target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.rcTravelRecord = null;
  }
}
