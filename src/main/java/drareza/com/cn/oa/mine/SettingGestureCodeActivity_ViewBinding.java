/*
 * Binds the five views of SettingGestureCodeActivity to its fields and clears them again on
 * unbind. Each lookup uses Utils.findRequiredViewAsType, which matches by id and checks the
 * expected type.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;
import cn.com.pl.view.PassCodeView;

public class SettingGestureCodeActivity_ViewBinding implements Unbinder {
  private SettingGestureCodeActivity target;

  public SettingGestureCodeActivity_ViewBinding(SettingGestureCodeActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingGestureCodeActivity_ViewBinding(SettingGestureCodeActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mPassCodeView = Utils.findRequiredViewAsType(source, R.id.pass_code_view, "field 'mPassCodeView'", PassCodeView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingGestureCodeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvTips = null;
    target.mPassCodeView = null;
    target.mTvDelete = null;
  }
}
