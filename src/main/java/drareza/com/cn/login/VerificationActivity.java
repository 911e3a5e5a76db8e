/*
 * Runs the SMS verification step for the four flows named by the "from" intent extra: register,
 * forget, Reset and replace. initView reads the extras that every later request needs, and
 * initData asks for a code as soon as the screen opens; tvGet asks for another. When one of the
 * two code inputs is filled, validateCode sends the code with the same mobile and an smsType
 * picked from the flow. On the validation result, actionValidateCode either submits the new login
 * for "replace" or forwards the phone and code to PwdSettingActivity. The flow, phone numbers,
 * password and last entered code live in fields that these steps share.
 */
package drareza.com.cn.login;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.CheckInviteCode;
import cn.com.pl.bean.RegisterBean;
import cn.com.pl.util.CountDownUtil;
import cn.com.pl.util.Tool;

import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;

import drareza.com.cn.login.presenter.VerificationPresenter;
import drareza.com.cn.login.view.IVerificationView;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入验证码
 */
public class VerificationActivity extends BaseActivity<VerificationPresenter> implements IVerificationView {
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
    @BindView(R.id.et_green_verify)
    VerificationCodeEditText etGreenVerify;
    @BindView(R.id.et_white_verify)
    VerificationCodeEditText etWhiteVerify;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.tv_get)
    TextView tvGet;

    /**
     * from picks the flow and is read by nearly every method; for "replace" only, newPhoneNum
     * comes from the "oldPhone" extra and passWord from the "passWord" extra, and newPhoneNum is
     * then sent as the mobile instead of phone.
     */
    private String from, title, phone, newPhoneNum, passWord;
    /**
     * Holds the last completed code so that actionValidateCode and setNewLogin can reuse it after
     * the asynchronous validation returns.
     */
    private String smsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    public void initView() {
        super.initView();
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");
        // Since | binds tighter than &&, this reads as non-empty from and (replace or Reset): only
        // those two flows get the white background, the green input and title-coloured text;
        // register and forget leave the layout as it is.
        if (!TextUtils.isEmpty(from) && from.equals("replace") | from.equals("Reset")) {
            rootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            etWhiteVerify.setVisibility(View.INVISIBLE);
            etGreenVerify.setVisibility(View.VISIBLE);
            tvBack.setTextColor(getResources().getColor(R.color.colorTitle));
            tvToolbarTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            tvVerificationTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            tvGet.setTextColor(getResources().getColor(R.color.colorTitle));
            if (from.equals("replace")) {
                newPhoneNum = getIntent().getStringExtra("oldPhone");
                passWord = getIntent().getStringExtra("passWord");
                tvPhoneNumber.setTextColor(getResources().getColor(R.color.newThemeColor));
            }

            if (from.equals("Reset")) {
                tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorTitle));
            }
        }

        if (!TextUtils.isEmpty(title)) {
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(title);
        }
        // The number is shown only when the phone extra is non-empty; in the "replace" flow the
        // label shows newPhoneNum instead of phone.
        if (!TextUtils.isEmpty(phone)) {
            if (from.equals("replace")) {
                tvPhoneNumber.setText(newPhoneNum);
            } else {
                tvPhoneNumber.setText(phone);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvGet.setOnClickListener(this);
        //重置密码、更换手机号时使用的输入框
        etGreenVerify.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // This input maps "Reset" to smsType "2" and "replace" to "3"; any other flow
                // ignores a completed code here.
                smsCode = s.toString();
                if (!TextUtils.isEmpty(from)) {
                    if (from.equals("Reset")) {//重置
                        validateCode(smsCode, "2");
                    }
                    if (from.equals("replace")) {//替换
                        validateCode(smsCode, "3");
                    }
                }
            }
        });

        //注册、找回密码时使用的输入框
        etWhiteVerify.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // Here "register" validates with smsType "1" and "forget" with "2", matching the
                // types used when the code was requested.
                smsCode = s.toString();
                if (!TextUtils.isEmpty(from)) {
                    if (from.equals("register")) {//注册
                        validateCode(smsCode, "1");
                    }
                    if (from.equals("forget")) {//忘记
                        validateCode(smsCode, "2");
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            this.finish();
        } else if (v == tvGet) {
            // Same mapping as initData, so a resent code has the same smsType as the first one:
            // register to "1", Reset or forget to "2", replace to "3"; an empty or unknown flow
            // sends nothing.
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
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the first code on open, for example from "forget" leads to getSMS("2"); this
        // needs from already set by initView.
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
     * Builds the getSMS request; the mobile is newPhoneNum for "replace", otherwise phone with
     * spaces removed, so "138 0000 0000" is sent as "13800000000".
     */
    private void getSMS(String smsType) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        if (from.equals("replace")) {
            map.put("mobile", newPhoneNum);
        } else {
            map.put("mobile", phone.replace(" ", ""));
        }
        map.put("smsType", smsType);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "getSMS");
    }

    @Override
    public void actionGetSMS(BaseBean baseBean, BasePresenter.RequestMode mode) {
        // Runs when the presenter delivers the getSMS result and starts the countdown on the same
        // view that requests a resend.
        CountDownUtil.countDownTimer(tvGet);
    }

    /**
     * Mirrors getSMS with the entered code added, so validation uses the same mobile and smsType
     * that the code was requested with.
     */
    private void validateCode(String smsCode, String smsType) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        if (from.equals("replace")) {
            map.put("mobile", newPhoneNum);
        } else {
            map.put("mobile", phone.replace(" ", ""));
        }
        map.put("smsType", smsType);
        map.put("smsCode", smsCode);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "validateCode");
    }

    @Override
    public void actionValidateCode(BaseBean baseBean, BasePresenter.RequestMode mode) {
        // "replace" stays on this screen and submits setNewLogin; every other flow forwards the
        // phone as received, spaces included, plus its flow name, and only Reset and forget also
        // pass a title and the validated smsCode.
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
     * Uses newPhoneNum, passWord and smsCode set earlier by initView and the completed input, with
     * updateType fixed to "1".
     */
    private void setNewLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("mobile", newPhoneNum);
        map.put("smsCode", smsCode);
        map.put("password", passWord);
        map.put("updateType", "1");
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "setNewLogin");
    }

    @Override
    public void actionSetNewLogin(BaseBean baseBean, BasePresenter.RequestMode mode) {
        // Once the presenter returns the setNewLogin result, the user is sent to LoginActivity.
        jump(LoginActivity.class);
    }


    /**
     * These view callbacks do nothing on this screen.
     */
    @Override
    public void actionCheckInviteCode(CheckInviteCode checkInviteCode) {
    }

    @Override
    public void actionRegister(RegisterBean registerBean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionSetMemberState(String value) {

    }
}
