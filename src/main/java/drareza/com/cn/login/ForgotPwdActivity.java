/*
 * Screen where the user enters a mobile number and moves on through a password-recovery, reset,
 * registration or phone-replacement flow, chosen by the "from" intent extra. initView reads the
 * extras, recolours the toolbar for "replace" and "Reset", prefills the number and gates the send
 * button. initData then asks the presenter for an SMS, with a type code that depends on the mode.
 * The presenter's results come back through the action methods: a validated code leads either to
 * PwdSettingActivity or, in "replace" mode, to a new-login request that ends on LoginActivity.
 * getSMS, validateCode and the callbacks read from, phone and newPhoneNum, so initView must have
 * filled those first.
 */
package drareza.com.cn.login;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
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

public class ForgotPwdActivity extends BaseActivity<VerificationPresenter> implements IVerificationView {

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

    /**
     * Holds the typed number with spaces removed; it is set only when the send button's check
     * passes.
     */
    private String phoneNum;
    private String from;
    private String smsCode;
    private String phone;
    private String title;
    /**
     * Filled from the "oldPhone" extra in "replace" mode, and then used instead of phone as the
     * mobile for SMS, validation and new-login requests.
     */
    private String newPhoneNum;
    /**
     * Taken from the "passWord" extra in "replace" mode and sent unchanged by setNewLogin.
     */
    private String passWord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_pwd;
    }

    @Override
    public void initView() {
        super.initView();
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");
        // | binds tighter than &&, so the branch runs when from is non-empty and equals "replace"
        // or "Reset". The empty check comes first, so a null from short-circuits before equals is
        // called.
        if (!TextUtils.isEmpty(from) && from.equals("replace") | from.equals("Reset")) {
            ivBack.setImageResource(R.mipmap.green_back_icon);
            rootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            tvBack.setTextColor(getResources().getColor(R.color.colorTitle));
            tvToolbarTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            tvVerificationTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            if (from.equals("replace")) {
                newPhoneNum = getIntent().getStringExtra("oldPhone");
                passWord = getIntent().getStringExtra("passWord");
                tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorMain));
            }
            if (from.equals("Reset")) {
                tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorTitle));
            }

        }
        // Without a title extra, the toolbar title keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(title);
        }

        // "replace" mode shows newPhoneNum while every other mode shows phone, but nothing is
        // shown when phone is empty, even in "replace" mode.
        if (!TextUtils.isEmpty(phone)) {
            if ("replace".equals(from)) {
                tvPhoneNumber.setText(newPhoneNum);
            } else {
                tvPhoneNumber.setText(phone);
            }
        }
        Tool.setEditTextInputSpace(etLoginAccount);
        // Spaces allowed in the field are stripped in onClick before the number is checked, so the
        // check sees only the digits.
        Tool.setEditTextMaxLength(etLoginAccount, 13);
        etLoginAccount.addTextChangedListener(new LoginWatch(etLoginAccount, ivLoginPhoneCancel));
        // Prefills the mobile stored under "userMobile" (empty by default) and places the cursor
        // after it.
        etLoginAccount.setText(SpfManager.getString(this, "userMobile", ""));
        etLoginAccount.setSelection(etLoginAccount.getText().length());
        // Background alpha runs from 0 to 255: 153 is the dimmed look and 255 is opaque. The
        // button is enabled and opaque only when the field already holds text, so a prefilled
        // number gives enabled and 255.
        tv_send_code.getBackground().setAlpha(153);
        tv_send_code.setEnabled(etLoginAccount.getText().length() > 0);
        tv_send_code.getBackground().setAlpha(etLoginAccount.getText().length() > 0 ? 255 : 153);
        InputEditorUtils.changeAlpha(etLoginAccount, tv_send_code);

        //输入框启动键盘
        Flowable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            KeyboardUtils.showSoftInput(etLoginAccount);
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        ivLoginPhoneCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llBack) {
            finish();
        } else if (view == tv_send_code) {
            // A spaced entry is checked as bare digits. An invalid number shows a toast and stops;
            // a valid one opens ForgotPwdStep1Activity in "forget" mode with the number and the
            // smsCode field.
            phoneNum = etLoginAccount.getText().toString().replace(" ", "");
            if (!RegexUtils.isMobileSimple(phoneNum)) {
                ToastUtils.showShort("请输入11位合法的手机号");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("phone", phoneNum);
            bundle.putString("from", "forget");
            bundle.putString("title", "找回密码");
            bundle.putString("smsCode", smsCode);
            jump(ForgotPwdStep1Activity.class, bundle, false);
        } else if (view == ivLoginPhoneCancel) {
            etLoginAccount.setText("");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // SMS type codes by mode are "register" → "1", "Reset" or "forget" → "2", and "replace" →
        // "3". Any other or empty mode sends no request.
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("register")) {
                getSMS("1");
            }
            if (from.equals("Reset") | from.equals("forget")) {
                getSMS("2");
            }
            if (from.equals("replace")) {
                getSMS("3");
            }
        }


    }


    @Override
    protected VerificationPresenter getChildPresenter() {
        return new VerificationPresenter(this, this);
    }

    @Override
    public void actionCheckInviteCode(CheckInviteCode bean) {

    }

    @Override
    public void actionRegister(RegisterBean bean, BasePresenter.RequestMode requestMode) {

    }


    /**
     * Builds the SMS request from a fresh Request-Id, the mobile (newPhoneNum in "replace" mode,
     * otherwise phone without spaces) and the type, and hands it to the presenter under the
     * "getSMS" key.
     */
    private void getSMS(String smsType) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        if (from.equals("replace"))
            map.put("mobile", newPhoneNum);
        else
            map.put("mobile", phone.replace(" ", ""));
        map.put("smsType", smsType);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "getSMS");
    }

    @Override
    public void actionGetSMS(BaseBean bean, BasePresenter.RequestMode requestMode) {


    }

    /**
     * Uses the same mobile choice as getSMS, adds the entered code, and sends the request under
     * the "validateCode" key.
     */
    private void validateCode(String code, String smsType) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        if (from.equals("replace"))
            map.put("mobile", newPhoneNum);
        else
            map.put("mobile", phone.replace(" ", ""));
        map.put("smsType", smsType);
        map.put("smsCode", code);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "validateCode");
    }

    /**
     * "replace" mode goes straight on to setNewLogin. Other modes open PwdSettingActivity with
     * phone and a from extra, adding title and smsCode for "Reset" and "forget". "register"
     * carries no title, and an unmatched mode carries phone only.
     */
    @Override
    public void actionValidateCode(BaseBean bean, BasePresenter.RequestMode requestMode) {
        Bundle bundle = new Bundle();
        if (from.equals("replace")) {
            setNewLogin();
        } else {
            bundle.putString("phone", phone);
            if (from.equals("register")) {
                bundle.putString("from", "register");
            }
            if (from.equals("Reset")) {
                bundle.putString("from", "Reset");
                bundle.putString("title", "重置密码");
                bundle.putString("smsCode", smsCode);
            }
            if (from.equals("forget")) {
                bundle.putString("from", "forget");
                bundle.putString("title", "找回密码");
                bundle.putString("smsCode", smsCode);
            }
            jump(PwdSettingActivity.class, bundle, false);
        }


    }


    /**
     * Sends newPhoneNum, smsCode, passWord and updateType "1" under the "setNewLogin" key; the
     * actionSetNewLogin callback then opens LoginActivity.
     */
    private void setNewLogin() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("Request-Id", Tool.getRequestId());
        parameters.put("mobile", newPhoneNum);
        parameters.put("smsCode", smsCode);
        parameters.put("password", passWord);
        parameters.put("updateType", "1");
        mPresenter.requestDate(parameters, BasePresenter.RequestMode.FRIST, "setNewLogin");
    }

    @Override
    public void actionSetNewLogin(BaseBean bean, BasePresenter.RequestMode requestMode) {
        jump(LoginActivity.class);
    }

    @Override
    public void actionSetMemberState(String type) {

    }
}
