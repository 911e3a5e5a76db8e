/*
 * Binds the three view fields of ScorePersonActivity by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so it needs the layout already set.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ScorePersonActivity_ViewBinding implements Unbinder {
  private ScorePersonActivity target;

  public ScorePersonActivity_ViewBinding(ScorePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScorePersonActivity_ViewBinding(ScorePersonActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rcChoicePerson = Utils.findRequiredViewAsType(source, R.id.rc_choice_person, "field 'rcChoicePerson'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScorePersonActivity target = this.target;
    // A second unbind finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.rcChoicePerson = null;
  }
}
