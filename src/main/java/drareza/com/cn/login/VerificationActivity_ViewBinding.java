/*
 * Binds the ten view fields of VerificationActivity and releases them again. The one-argument
 * constructor searches the activity's window decor view, so the layout must already be set; the
 * two-argument one searches the given root. Each findRequiredViewAsType call takes an id, a field
 * description for its error message and the expected class, and fails if the view is missing or of
 * another type. unbind clears the stored target before nulling every field.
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

public class VerificationActivity_ViewBinding implements Unbinder {
    private VerificationActivity target;

    public VerificationActivity_ViewBinding(VerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
        this.target = target;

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
    }

    @Override
    public void unbind() {
        VerificationActivity target = this.target;
        // A second unbind finds target already null and throws here instead of clearing the fields
        // again.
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
    }
}
