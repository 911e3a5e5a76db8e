/*
 * Binds ScoredActivity's four annotated view fields by resource id and clears them on unbind. The
 * one-argument constructor looks the views up from the window's decor view, so the activity's
 * content view must already be set. Each lookup throws if a view is missing or has the wrong type.
 * Unbinding a second time throws IllegalStateException because the first call nulls the target.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ScoredActivity_ViewBinding implements Unbinder {
  private ScoredActivity target;

  public ScoredActivity_ViewBinding(ScoredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoredActivity_ViewBinding(ScoredActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rcScored = Utils.findRequiredViewAsType(source, R.id.rc_scored, "field 'rcScored'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScoredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.rcScored = null;
  }
}
