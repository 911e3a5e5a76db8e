/*
 * Connects RegisterStep1Activity's view fields, including both code-entry fields, to the views
 * with matching ids and later releases them. Each constructor looks up every id under a root view
 * (the window's decor view by default) and casts it to the declared type. unbind nulls every field
 * and may run only once.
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

public class RegisterStep1Activity_ViewBinding implements Unbinder {
  private RegisterStep1Activity target;

  public RegisterStep1Activity_ViewBinding(RegisterStep1Activity target) {
    // Searching from the decor view needs the content layout to be set already, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterStep1Activity_ViewBinding(RegisterStep1Activity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvVerificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_verification_title, "field 'tvVerificationTitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // Both code fields must exist in the layout even though initView shows only one of them; a
    // missing id fails here.
    target.etGreenVerify = Utils.findRequiredViewAsType(source, R.id.et_green_verify, "field 'etGreenVerify'", VerificationCodeEditText.class);
    target.etWhiteVerify = Utils.findRequiredViewAsType(source, R.id.et_white_verify, "field 'etWhiteVerify'", VerificationCodeEditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterStep1Activity target = this.target;
    // target is cleared below, so a repeated unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, listeners or callbacks in the activity that touch the views, such as
    // the countdown on tvGet, must no longer run.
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
  }
}
