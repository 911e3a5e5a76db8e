/*
 * Fills all twelve view fields of NicknameActivity from its layout and nulls them again on unbind.
 * Unlike LoginActivity's binder, it attaches no listeners, because NicknameActivity wires its own
 * clicks in initListener, so unbind has only fields to clear.
 */
package drareza.com.cn.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mpt.android.stv.SpannableTextView;

public class NicknameActivity_ViewBinding implements Unbinder {
    private NicknameActivity target;

    @UiThread
    public NicknameActivity_ViewBinding(NicknameActivity target) {
        // Uses the window's decor view as root, so call it only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NicknameActivity_ViewBinding(NicknameActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // string only names the field in that error.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNicknameTitle = Utils.findRequiredViewAsType(source, R.id.tv_nickname_title, "field 'tvNicknameTitle'", TextView.class);
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.llNickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
        // viewNickname is bound as a plain View, so no type check is made for it.
        target.viewNickname = Utils.findRequiredView(source, R.id.view_nickname, "field 'viewNickname'");
        target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
        // tvProtocol needs the layout view to be a SpannableTextView, since the activity calls
        // addSlice and display on it.
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", SpannableTextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NicknameActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvToolbarTitle = null;
        target.tvMore = null;
        target.tvTitle = null;
        target.tvNicknameTitle = null;
        target.etNickname = null;
        target.ivCancel = null;
        target.llNickname = null;
        target.viewNickname = null;
        target.ivProtocol = null;
        target.tvProtocol = null;
        target.btnNext = null;
    }
}
