/*
 * Finds the content, title and confirm views in the dialog's root view and assigns them to the
 * dialog's fields. Debounced taps on confirm are sent to onViewClicked. Only the confirm view gets
 * a listener, so it is the only view also kept here, for unbind(). unbind() clears the fields and
 * that listener, and throws if it is called twice.
 */
package cn.com.pl.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class OneButtonDialog_ViewBinding implements Unbinder {
  private OneButtonDialog target;

  private View view2131427652;

  public OneButtonDialog_ViewBinding(OneButtonDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the type check, and throws if either fails.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131427652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OneButtonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;

    // Removing the listener breaks the confirm view's reference back to the dialog.
    view2131427652.setOnClickListener(null);
    view2131427652 = null;
  }
}
