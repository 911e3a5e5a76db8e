/*
 * Connects a LoginActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields, then hooks five clickable views to the activity's single
 * onViewClicked handler; unbind undoes both steps. The binder keeps its own references to the
 * clickable views, including two that have no activity field, so that unbind can detach their
 * listeners. Construct it only once the activity's content view is set, and call unbind at most
 * once, because a second call throws.
 */
package drareza.com.cn.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, so a null here means the bindings were
     * already released.
     */
    private LoginActivity target;

    /**
     * Held only so unbind can remove the click listener; tvFindPwdView and tvRegisterView are kept
     * for the same reason, even though the activity has no field for them.
     */
    private View ivLoginPhoneCancelView;
    private View btnNextView;
    private View ivLoginPasswordStatusView;
    private View tvFindPwdView;
    private View tvRegisterView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so every id looked up below must
        // already be in the inflated content view, or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
        target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
        // The lookup and the cast are split so the same View can both fill the field and receive
        // the listener; the description string only feeds the error message if the id is missing
        // or the type is wrong.
        view = Utils.findRequiredView(source, R.id.iv_login_phone_cancel, "field 'ivLoginPhoneCancel' and method 'onViewClicked'");
        target.ivLoginPhoneCancel = Utils.castView(view, R.id.iv_login_phone_cancel, "field 'ivLoginPhoneCancel'", ImageView.class);
        this.ivLoginPhoneCancelView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released on the next main-loop pass, so a double tap calls onViewClicked once; the
        // handler tells the views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        // btnNext is cast to ImageView here, so the layout's btn_next must be an ImageView or a
        // subclass of it.
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
        this.btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_password_status, "field 'iv_login_password_status' and method 'onViewClicked'");
        target.iv_login_password_status = Utils.castView(view, R.id.iv_login_password_status, "field 'iv_login_password_status'", ImageView.class);
        this.ivLoginPasswordStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
        // Only a listener is bound here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_find_pwd, "method 'onViewClicked'");
        this.tvFindPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        this.tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind fail fast instead of nulling
        // an already released activity.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPhoneTitle = null;
        target.etLoginAccount = null;
        target.ivLoginPhoneCancel = null;
        target.llPhone = null;
        target.btnNext = null;
        target.iv_login_password_status = null;
        target.et_login_password = null;

        // Detaching each listener drops the anonymous listener's hold on the target captured in
        // the constructor.
        this.ivLoginPhoneCancelView.setOnClickListener(null);
        this.ivLoginPhoneCancelView = null;
        this.btnNextView.setOnClickListener(null);
        this.btnNextView = null;
        this.ivLoginPasswordStatusView.setOnClickListener(null);
        this.ivLoginPasswordStatusView = null;
        this.tvFindPwdView.setOnClickListener(null);
        this.tvFindPwdView = null;
        this.tvRegisterView.setOnClickListener(null);
        this.tvRegisterView = null;
    }
}
