/*
 * Binds the SMS verification screen's mobile text, code field, get-code text and root layout to
 * the activity with ButterKnife. unbind() nulls them all and fails if called a second time.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;
import cn.com.pl.view.VerificationCodeEditText;

public class AuthenticateActivity_ViewBinding implements Unbinder {
  private AuthenticateActivity target;

  public AuthenticateActivity_ViewBinding(AuthenticateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticateActivity_ViewBinding(AuthenticateActivity target, View source) {
    this.target = target;

    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", VerificationCodeEditText.class);
    target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    // The root layout id comes from the cn.com.pl module's R class.
    target.mLlRoot = Utils.findRequiredViewAsType(source, cn.com.pl.R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticateActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMobile = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mLlRoot = null;
  }
}
