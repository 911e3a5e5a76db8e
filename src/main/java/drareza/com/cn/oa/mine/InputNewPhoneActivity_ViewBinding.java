/*
 * Connects InputNewPhoneActivity's view fields to the views in its layout and clears them again on
 * unbind. A lookup that finds no view with the expected id and type fails at construction, not
 * later at use.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class InputNewPhoneActivity_ViewBinding implements Unbinder {
  private InputNewPhoneActivity target;

  public InputNewPhoneActivity_ViewBinding(InputNewPhoneActivity target) {
    // The activity's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public InputNewPhoneActivity_ViewBinding(InputNewPhoneActivity target, View source) {
    this.target = target;

    // The iv_back id comes from the library's R class and the rest from the app's R, matching the
    // activity's @BindView annotations.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_more, "field 'tvMore'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.btn_done, "field 'btnDone'", Button.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    InputNewPhoneActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.etNewPhone = null;
    target.ivCancel = null;
    target.btnDone = null;
    target.tvUserPhone = null;
  }
}
