/*
 * Binds the add-menu ImageView of an IMFragment to its field from the given root view, and nulls
 * it on unbind. A second unbind throws IllegalStateException.
 */
package drareza.com.cn.oa.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class IMFragment_ViewBinding implements Unbinder {
  private IMFragment target;

  public IMFragment_ViewBinding(IMFragment target, View source) {
    this.target = target;

    target.ivAddMenu = Utils.findRequiredViewAsType(source, R.id.iv_add_menu, "field 'ivAddMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    IMFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddMenu = null;
  }
}
