/*
 * Binds the views of RegisterStep2Activity to its fields by resource id, and clears them again on
 * unbind. Both constructors end up in the two-argument form, which looks up each view under a root
 * view.
 */
package drareza.com.cn.login;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;

public class RegisterStep2Activity_ViewBinding implements Unbinder {
  private RegisterStep2Activity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public RegisterStep2Activity_ViewBinding(RegisterStep2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterStep2Activity_ViewBinding(RegisterStep2Activity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type,
    // so a mismatched layout fails at bind time rather than later.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvVerificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_verification_title, "field 'tvVerificationTitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.etGreenVerify = Utils.findRequiredViewAsType(source, R.id.et_green_verify, "field 'etGreenVerify'", VerificationCodeEditText.class);
    target.etWhiteVerify = Utils.findRequiredViewAsType(source, R.id.et_white_verify, "field 'etWhiteVerify'", VerificationCodeEditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared first so that a second unbind throws instead of running twice. The view
    // fields are then set to null so the activity no longer holds the views.
    RegisterStep2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.tvVerificationTitle = null;
    target.tvPhoneNumber = null;
    target.etGreenVerify = null;
    target.etWhiteVerify = null;
    target.rootView = null;
    target.tvGet = null;
    target.tv_more = null;
  }
}
