/*
 * Binds the pass code screen's tip text, PassCodeView, forgot-code link and delete button into
 * GestureCodeActivity, and clears them on unbind. The one-argument constructor searches the
 * activity's decor view, and any missing or wrongly typed view raises an exception naming its
 * field.
 */
package drareza.com.cn.oa;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;
import cn.com.pl.view.PassCodeView;

public class GestureCodeActivity_ViewBinding implements Unbinder {
  private GestureCodeActivity target;

  public GestureCodeActivity_ViewBinding(GestureCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GestureCodeActivity_ViewBinding(GestureCodeActivity target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mPassCodeView = Utils.findRequiredViewAsType(source, R.id.pass_code_view, "field 'mPassCodeView'", PassCodeView.class);
    target.tvForgetCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_code, "field 'tvForgetCode'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    GestureCodeActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views it no longer owns.
    target.tvTips = null;
    target.mPassCodeView = null;
    target.tvForgetCode = null;
    target.mTvDelete = null;
  }
}
