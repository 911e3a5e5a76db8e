/*
 * Connects DigitalPassword2Activity's back row and back icon fields to views found by id and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one searches any given root. The target reference is nulled on the
 * first unbind, so a second unbind throws.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class DigitalPassword2Activity_ViewBinding implements Unbinder {
  private DigitalPassword2Activity target;

  public DigitalPassword2Activity_ViewBinding(DigitalPassword2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DigitalPassword2Activity_ViewBinding(DigitalPassword2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // so a layout change surfaces immediately rather than as a later null.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    DigitalPassword2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
  }
}
