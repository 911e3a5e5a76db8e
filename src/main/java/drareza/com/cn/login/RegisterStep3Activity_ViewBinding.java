/*
 * Wires RegisterStep3Activity's views to its fields and releases them again. The constructor looks
 * up each required view by id under a source view and stores it in the matching activity field.
 * unbind() sets every one of those fields back to null and drops the target. The binding must be
 * built after the layout exists, and unbind() may succeed only once.
 */
package drareza.com.cn.login;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;

public class RegisterStep3Activity_ViewBinding implements Unbinder {
  private RegisterStep3Activity target;

  public RegisterStep3Activity_ViewBinding(RegisterStep3Activity target) {
    // With no source given, the window's decor view is searched, so the content view has to be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterStep3Activity_ViewBinding(RegisterStep3Activity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view has the wrong type;
    // the quoted text names the field in that error.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvVerificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_verification_title, "field 'tvVerificationTitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // Both code inputs use the third-party VerificationCodeEditText, so the layout must declare
    // that class for these ids.
    target.etGreenVerify = Utils.findRequiredViewAsType(source, R.id.et_green_verify, "field 'etGreenVerify'", VerificationCodeEditText.class);
    target.etWhiteVerify = Utils.findRequiredViewAsType(source, R.id.et_white_verify, "field 'etWhiteVerify'", VerificationCodeEditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.et_register_name = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'et_register_name'", EditText.class);
    target.tv_next_step = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tv_next_step'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterStep3Activity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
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
    target.et_register_name = null;
    target.tv_next_step = null;
  }
}
