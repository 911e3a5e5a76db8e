/*
 * Collects a phone number for sign-up and hands it to the code-entry screen. It also serves as a
 * styled verification screen for the other flows named by the "from" extra. initView reads the
 * extras, recolours the page for "replace" and "Reset", builds the clickable agreement text and
 * prepares the phone field. initListener wires the clicks, and initData asks the presenter to send
 * an SMS when "from" is set. Results come back through the IVerificationView callbacks: a
 * validated code leads either to setNewLogin or to PwdSettingActivity, and a finished setNewLogin
 * returns to LoginActivity.
 */
package drareza.com.cn.login;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.CheckInviteCode;
import cn.com.pl.bean.RegisterBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.ClickableSpanExt;
import cn.com.pl.util.Tool;
import cn.com.pl.view.InputEditorUtils;
import cn.com.pl.view.LoginWatch;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import drareza.com.cn.login.presenter.VerificationPresenter;
import drareza.com.cn.login.view.IVerificationView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity<VerificationPresenter> implements IVerificationView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_verification_title)
    TextView tvVerificationTitle;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.iv_login_phone_cancel)
    ImageView ivLoginPhoneCancel;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;

    private String title;
    private String phone;
    //1：注册流程 2：找回密码流程 3：重置密码(修改手机号)
    private String from;
    private String smsCode;
    /**
     * Filled from the "oldPhone" extra only in the "replace" flow; getSMS and setNewLogin send it
     * as the mobile in place of phone.
     */
    private String newPhoneNum;
    /**
     * Taken from the "passWord" extra only for "replace" and sent by setNewLogin.
     */
    private String passWord;
    /**
     * Phone input with spaces removed, refreshed on each send-code click before it is validated.
     */
    private String phoneNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        super.initView();
        // Later methods branch on from and read phone, so these extras must be in place before
        // initData or any click runs.
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");
        // Because `|` binds tighter than `&&`, this reads as: non-empty, and ("replace" or
        // "Reset"). A null or empty from short-circuits before equals is called.
        if (!TextUtils.isEmpty(from)&&from.equals("replace")|from.equals("Reset")){
            ivBack.setImageResource(R.mipmap.green_back_icon);
            rootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            tvBack.setTextColor(getResources().getColor(R.color.colorTitle));
            tvToolbarTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            tvVerificationTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            // Only "replace" carries the old phone and password extras; "Reset" only changes the
            // number's colour.
            if (from.equals("replace")){
                newPhoneNum = getIntent().getStringExtra("oldPhone");
                passWord = getIntent().getStringExtra("passWord");
                tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorMain));
            }if (from.equals("Reset")){
                tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorTitle));
            }
        }
        // Spans are placed by character index, end exclusive: 10 to 14 covers the
        // service-agreement words and 15 to 21 the privacy-terms words, leaving index 14 as plain
        // text. Rewording the sentence means recounting both ranges.
        SpannableString spannableString = new SpannableString("注册即代表阅读并同意服务协议及灯领隐私条款");
        spannableString.setSpan(new ClickableSpanExt(this, ClickableSpanExt.SERVICE_PROTOCOL).setColor(ContextCompat.getColor(this, R.color.color_547DFF)), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpanExt(this, ClickableSpanExt.APP_PRIVACY).setColor(ContextCompat.getColor(this, R.color.color_547DFF)), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVerificationTitle.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvVerificationTitle.setMovementMethod(LinkMovementMethod.getInstance());
        if (!TextUtils.isEmpty(title)){
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(title);
        }
        Tool.setEditTextInputSpace(etLoginAccount);
        // A limit of 13 leaves room for spaces inside the number. onClick strips them, so "138
        // 0013 8000" (13 characters) becomes the 11-digit "13800138000".
        Tool.setEditTextMaxLength(etLoginAccount, 13);
        etLoginAccount.addTextChangedListener(new LoginWatch(etLoginAccount, ivLoginPhoneCancel));
        // Prefills the stored "userMobile" (empty if none) and moves the cursor after it, so
        // typing continues at the end.
        etLoginAccount.setText(SpfManager.getString(this, "userMobile", ""));
        etLoginAccount.setSelection(etLoginAccount.getText().length());
        //弹出键盘
        Flowable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    // observeOn moves this to the main thread because it touches a view; the 500
                    // ms timer delays it until after setup.
                    KeyboardUtils.showSoftInput(etLoginAccount);
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        ivLoginPhoneCancel.setOnClickListener(this);
        tv_send_code.getBackground().setAlpha(153);
        tv_send_code.setEnabled(etLoginAccount.getText().length() > 0);//初始化输入框发送验证码是否达到有效状态
        // The button is enabled only when prefilled text exists. Alpha 255 is opaque and 153 is
        // 60% of 255, so an empty field shows a dimmed, disabled button.
        tv_send_code.getBackground().setAlpha(etLoginAccount.getText().length() > 0 ? 255 : 153);
        // The lines above set only the starting state before the field and button are handed to
        // InputEditorUtils.changeAlpha.
        InputEditorUtils.changeAlpha(etLoginAccount, tv_send_code);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tv_send_code) {
            // Spaces are removed before the regex, so formatted input is checked as bare digits. A
            // number that fails the check shows a toast and stops here.
            phoneNum = etLoginAccount.getText().toString().replace(" ", "");
            if (!RegexUtils.isMobileSimple(phoneNum)) {
                ToastUtils.showShort("请输入11位合法的手机号");
                return;
            }
            // The next screen always opens in the register flow with title 注册, whatever from this
            // screen was opened with.
            Bundle bundle = new Bundle();
            bundle.putString("phone", phoneNum);
            bundle.putString("from", "register");
            bundle.putString("title", "注册");
            bundle.putString("smsCode", smsCode);
            jump(RegisterStep1Activity.class, bundle, false);
        } else if (v == ivLoginPhoneCancel) {
            // Clearing goes through the field's text watchers, including LoginWatch, as any
            // setText does.
            etLoginAccount.setText("");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Maps from to smsType: register sends 1, Reset or forget sends 2, and replace sends 3.
        // Any other value sends nothing. The checks are separate, but each string matches at most
        // one of them.
        if (!TextUtils.isEmpty(from)){
            if (from.equals("register")){
                getSMS("1");
            }if (from.equals("Reset")|from.equals("forget")){
                getSMS("2");
            }if (from.equals("replace")){
                getSMS("3");
            }
        }
    }

    @Override
    protected VerificationPresenter getChildPresenter() {
        return new VerificationPresenter(this,this);
    }

    private void getSMS(String smsType){
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // "replace" sends the number from the "oldPhone" extra; every other flow sends phone
        // without spaces. Each request gets a fresh Request-Id from Tool.
        if (from.equals("replace")){
            params.put("mobile", newPhoneNum);
        }else {
            params.put("mobile", phone.replace(" ", ""));
        }
        params.put("smsType", smsType);
        // The "getSMS" string names the request for the presenter, alongside the FRIST mode.
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "getSMS");
    }

    @Override
    public void actionCheckInviteCode(CheckInviteCode obj) {

    }

    /**
     * Left empty, so a sent SMS causes no visible change on this screen.
     */
    @Override
    public void actionGetSMS(BaseBean obj, BasePresenter.RequestMode mode) {
    }

    @Override
    public void actionValidateCode(BaseBean obj, BasePresenter.RequestMode mode) {
        Bundle bundle = new Bundle();
        // In "replace", a validated code goes straight to setNewLogin. Every other flow passes
        // phone to PwdSettingActivity, adding from, and for Reset and forget also a title and
        // smsCode. An unlisted from value sends phone alone.
        if (from.equals("replace")){
            setNewLogin();
        }else {
            bundle.putString("phone", phone);
            if (from.equals("register")) {
                bundle.putString("from", "register");
            }
            if (from.equals("Reset")){
                bundle.putString("from","Reset");
                bundle.putString("title","重置密码");
                bundle.putString("smsCode",smsCode);
            }
            if (from.equals("forget")) {
                bundle.putString("from", "forget");
                bundle.putString("title","找回密码");
                bundle.putString("smsCode",smsCode);
            }
            jump(PwdSettingActivity.class, bundle, false);
        }

    }

    /**
     * Sends the new mobile, code and password together with a fixed updateType.
     */
    private void setNewLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("mobile", newPhoneNum);
        params.put("smsCode", smsCode);
        params.put("password", passWord);
        params.put("updateType", "1");
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "setNewLogin");
    }

    @Override
    public void actionSetNewLogin(BaseBean obj, BasePresenter.RequestMode mode) {
        // Once the change is reported back, the user returns to LoginActivity.
        jump(LoginActivity.class);
    }

    /**
     * Required by IVerificationView but empty, as are the invite-code and member-state callbacks.
     */
    @Override
    public void actionRegister(RegisterBean user, BasePresenter.RequestMode mode) {
    }

    @Override
    public void actionSetMemberState(String state) {
    }
}
