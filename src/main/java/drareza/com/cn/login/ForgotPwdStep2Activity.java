/*
 * Shows the password step of the register, forget and Reset flows, chosen by the "from" extra,
 * with a password field, a confirm field and an eye toggle for each. The submit button starts
 * dimmed and disabled and is handed to InputEditorUtils.changeAlpha together with the confirm
 * field. On submit the two trimmed entries must match and pass Validator.isPassword. Register then
 * moves to NicknameActivity with phone and password, while forget and Reset send a setNewLogin
 * request with the smsCode received from step one, and its success opens LoginActivity. initData
 * also requests an SMS when the screen opens, but actionGetSMS ignores the reply.
 */
package drareza.com.cn.login;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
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
import cn.com.pl.util.Tool;
import cn.com.pl.util.Validator;
import cn.com.pl.view.InputEditorUtils;

import com.blankj.utilcode.util.ToastUtils;

import drareza.com.cn.login.presenter.VerificationPresenter;
import drareza.com.cn.login.view.IVerificationView;

import java.util.HashMap;
import java.util.Map;

/**
 * 包名:    drareza.com.cn.login
 * 描述:    忘记密码第二步
 */
public class ForgotPwdStep2Activity extends BaseActivity<VerificationPresenter> implements IVerificationView {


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
    EditText et_login_account;
    @BindView(R.id.iv_login_phone_cancel)
    ImageView iv_login_phone_cancel;
    @BindView(R.id.et_login_account_confirm)
    EditText et_login_account_confirm;
    @BindView(R.id.iv_login_phone_cancel_confirm)
    ImageView iv_login_phone_cancel_confirm;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    /**
     * Both flags start true, meaning the next tap on the matching eye reveals the text.
     */
    private boolean mIsShowPassword = true;
    private boolean mIsShowPasswordConfirm = true;
    /**
     * newPhoneNum and passWord are read from extras only in replace mode; onClick overwrites
     * passWord with the confirmed entry.
     */
    private String from, phone, newPhoneNum, passWord, title;

    /**
     * The code validated in step one, passed in by Reset and forget; register passes none, so it
     * stays null there.
     */
    private String smsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_pwd_step2;
    }

    @Override
    public void initView() {
        super.initView();
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");
        smsCode = getIntent().getStringExtra("smsCode");
        // As in step one, | binds tighter than &&, so the empty check guards both equals calls.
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
        SpannableString spannableString = new SpannableString("请设置6~16位的数字或字母");
        // Indices 3 to 14 colour everything after the first three characters, "6~16位的数字或字母", up to
        // the end of the 14-character string.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_547DFF)), 3, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVerificationTitle.setText(spannableString);
        if (!TextUtils.isEmpty(title)) {
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(title);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        iv_login_phone_cancel.setOnClickListener(this);
        iv_login_phone_cancel_confirm.setOnClickListener(this);
        // Alpha 153 of 255 dims the button to 60 percent. Nothing else in this class enables it,
        // so only InputEditorUtils.changeAlpha, given the confirm field, can do that.
        tv_send_code.getBackground().setAlpha(153);
        tv_send_code.setEnabled(false);
        InputEditorUtils.changeAlpha(et_login_account_confirm, tv_send_code);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llBack) {
            finish();
        }
        if (view == tv_send_code) {
            // Both entries are trimmed, so leading or trailing spaces never reach the match or the
            // rule check.
            String pwd = et_login_account.getText().toString().trim();
            String confirmPwd = et_login_account_confirm.getText().toString().trim();
            // A mismatch stops with a toast before any rule check; on a match passWord takes the
            // confirmed value.
            if (!pwd.equals(confirmPwd)) {
                ToastUtils.showShort("两次密码不一致，请重新输入~");
                return;
            } else {
                passWord = confirmPwd;
            }
            if (!Validator.isPassword(passWord)) {
                ToastUtils.showShort(getString(R.string.password_reg));
                return;
            }
            // Register makes no request here but carries phone and password on to
            // NicknameActivity. Forget uses updateType "3" and Reset uses "2"; other modes have no
            // branch, so submitting in them does nothing.
            if (from.equals("register")) {
                Bundle b = new Bundle();
                b.putString("phone", phone);
                b.putString("passWord", confirmPwd);
                jump(NicknameActivity.class, b, false);
            } else if (from.equals("forget")) {
                setNewLogin(confirmPwd, "3");
            } else if (from.equals("Reset")) {
                setNewLogin(confirmPwd, "2");
            }
        }
        if (view == iv_login_phone_cancel) {
            refreshPasswordStatus();
        }
        if (view == iv_login_phone_cancel_confirm) {
            refreshPasswordConfrimStatus();
        }
    }

    /**
     * 密码是否显示
     */
    private void refreshPasswordStatus() {
        // The current flag picks both icon and transformation: true shows the eye and plain text,
        // false the closed eye and dots. The flag then flips for the next tap.
        iv_login_phone_cancel.setImageResource(mIsShowPassword ? R.mipmap.eye : R.mipmap.close_eye);
        et_login_account.setTransformationMethod(mIsShowPassword ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mIsShowPassword = !mIsShowPassword;
        // Puts the cursor back at the end of the text after the display change.
        et_login_account.setSelection(et_login_account.getText().length());
    }

    /**
     * Same toggle for the confirm field with its own flag, so the two fields switch independently.
     */
    private void refreshPasswordConfrimStatus() {
        iv_login_phone_cancel_confirm.setImageResource(mIsShowPasswordConfirm ? R.mipmap.eye : R.mipmap.close_eye);
        et_login_account_confirm.setTransformationMethod(mIsShowPasswordConfirm ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mIsShowPasswordConfirm = !mIsShowPasswordConfirm;
        et_login_account_confirm.setSelection(et_login_account_confirm.getText().length());
    }

    @Override
    public void initData() {
        super.initData();
        // Requests an SMS on open with the same mode-to-smsType mapping as step one; an empty or
        // unknown mode sends nothing.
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

    /**
     * 获取短信验证码
     */
    private void getSMS(String smsType) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // Replace mode uses newPhoneNum; other modes use phone with spaces removed, e.g. "123 456"
        // to "123456".
        if (from.equals("replace")) {
            params.put("mobile", newPhoneNum);
        } else {
            params.put("mobile", phone.replace(" ", ""));
        }
        params.put("smsType", smsType);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "getSMS");
    }

    @Override
    public void actionCheckInviteCode(CheckInviteCode checkInviteCode) {

    }

    /**
     * Unlike step one, no countdown is started here.
     */
    @Override
    public void actionGetSMS(BaseBean bean, BasePresenter.RequestMode flag) {

    }

    @Override
    public void actionRegister(RegisterBean registerBean, BasePresenter.RequestMode flag) {

    }

    /**
     * 验证短信验证码是否正确
     */
    private void validateCode(String smsCode, String smsType) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // Chooses the number the same way as getSMS, so a check targets the phone the code went
        // to.
        if (from.equals("replace")) {
            params.put("mobile", newPhoneNum);
        } else {
            params.put("mobile", phone.replace(" ", ""));
        }
        params.put("smsType", smsType);
        params.put("smsCode", smsCode);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "validateCode");
    }

    @Override
    public void actionSetMemberState(String memberState) {

    }

    @Override
    public void actionValidateCode(BaseBean bean, BasePresenter.RequestMode flag) {
        Bundle bundle = new Bundle();
        // Except in replace mode, forwards phone and mode to PwdSettingActivity, plus title and
        // code for Reset and forget.
        if (!from.equals("replace")) {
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
     * 重置密码
     */
    private void setNewLogin(String pwd, String updateType) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("password", pwd);
        // Uses phone with spaces stripped and the smsCode from step one, matching the number and
        // code that step one validated.
        params.put("mobile", phone.replace(" ", ""));
        params.put("smsCode", smsCode);
        params.put("updateType", updateType);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "setNewLogin");
    }

    @Override
    public void actionSetNewLogin(BaseBean bean, BasePresenter.RequestMode flag) {
        // A successful update opens LoginActivity.
        jump(LoginActivity.class);
    }

}
