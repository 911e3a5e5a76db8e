/*
 * Shows the SMS code step shared by the register, forget, Reset and replace flows, chosen by the
 * intent extra "from". initView reads the extras and, for replace and Reset, switches to a white
 * theme with the green code box. initData then requests an SMS, and completing the visible code
 * box sends the code for validation. Results arrive through the IVerificationView callbacks:
 * actionGetSMS starts the resend countdown, and actionValidateCode either opens
 * ForgotPwdStep2Activity with phone, mode and code, or, for replace, sends a phone change request
 * whose success opens LoginActivity. smsType is "1" for register, "2" for forget and Reset, and
 * "3" for replace.
 */
package drareza.com.cn.login;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;

import drareza.com.cn.login.presenter.VerificationPresenter;
import drareza.com.cn.login.view.IVerificationView;

import java.util.HashMap;
import java.util.Map;

/**
 * 包名:    drareza.com.cn.login
 * 描述:    忘记密码第一步
 */
public class ForgotPwdStep1Activity extends BaseActivity<VerificationPresenter> implements IVerificationView {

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
     * from selects the flow; newPhoneNum and passWord are filled only in replace mode, from the
     * "oldPhone" and "passWord" extras; smsCode keeps the last completed code so
     * actionValidateCode and setNewLogin can reuse it.
     */
    private String from, phone, newPhoneNum, passWord, title, smsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_pwd_step1;
    }

    @Override
    public void initView() {
        super.initView();
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");
        // Because | binds tighter than &&, this reads as not-empty && (replace | Reset), so the
        // empty check guards both equals calls, and | still evaluates both of them.
        if (!TextUtils.isEmpty(from) && from.equals("replace") | from.equals("Reset")) {
            ivBack.setImageResource(R.mipmap.green_back_icon);
            rootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            // Only in these two modes does the green box take input; the listeners in initListener
            // rely on this split, since only the green box handles Reset and replace.
            etWhiteVerify.setVisibility(View.INVISIBLE);
            etGreenVerify.setVisibility(View.VISIBLE);
            tvBack.setTextColor(getResources().getColor(R.color.colorTitle));
            tvToolbarTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            tvVerificationTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            tvGet.setTextColor(getResources().getColor(R.color.colorTitle));
            if (from.equals("replace")) {
                newPhoneNum = getIntent().getStringExtra("oldPhone");
                passWord = getIntent().getStringExtra("passWord");
                tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorMain));
            }
            if (from.equals("Reset")) {
                tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorTitle));
            }
        }
        SpannableString spannableString = new SpannableString("短信验证码已下发，60’S后请重新获取");
        // Indices 9 to 13 colour the "60’S" part of the message.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_547DFF)), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVerificationTitle.setText(spannableString);
        if (!TextUtils.isEmpty(title)) {
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(title);
        }
        //默认弹出键盘
        VerificationCodeEditText etVerify = etWhiteVerify.getVisibility() == View.VISIBLE ? etWhiteVerify : etGreenVerify;
        // etVerify is the white box when it is visible, otherwise the green one, so after the
        // replace/Reset branch focus goes to the green box.
        etVerify.requestFocus();
        KeyboardUtils.showSoftInput(etVerify);
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvGet.setOnClickListener(this);
        // The green box validates only in Reset (type "2") and replace (type "3") modes; in any
        // other mode the code is stored but not sent.
        etGreenVerify.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                smsCode = s.toString();
                if (!TextUtils.isEmpty(from)) {
                    if (from.equals("Reset")) {
                        validateCode(smsCode, "2");
                    }
                    if (from.equals("replace")) {
                        validateCode(smsCode, "3");
                    }
                }
            }
        });
        // The white box covers register (type "1") and forget (type "2").
        etWhiteVerify.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                smsCode = s.toString();
                if (!TextUtils.isEmpty(from)) {
                    if (from.equals("register")) {
                        validateCode(smsCode, "1");
                    }
                    if (from.equals("forget")) {
                        validateCode(smsCode, "2");
                    }
                }


            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llBack) {
            finish();
        }
        // Resend uses the same mode-to-smsType mapping as initData; an empty or unknown mode sends
        // nothing.
        if (view == tvGet) {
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
        // Sends the first SMS as soon as the screen loads; it needs from to have been read in
        // initView.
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
        // Replace mode sends to newPhoneNum, read from the "oldPhone" extra; other modes strip
        // spaces from phone, so "123 456" becomes "123456".
        if (from.equals("replace")) {
            params.put("mobile", newPhoneNum);
        } else {
            params.put("mobile", phone.replace(" ", ""));
        }
        params.put("smsType", smsType);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "getSMS");
    }

    @Override
    public void actionGetSMS(BaseBean bean, BasePresenter.RequestMode flag) {
        // Starts the resend countdown on tvGet once an SMS request has been answered, covering
        // both the first send and each resend.
        CountDownUtil.countDownTimer(tvGet);
    }

    /**
     * 验证短信验证码是否正确
     */
    private void validateCode(String smsCode, String smsType) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // Uses the same number choice as getSMS, so the code is checked against the phone it was
        // sent to.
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
    public void actionValidateCode(BaseBean bean, BasePresenter.RequestMode flag) {
        Bundle bundle = new Bundle();
        // Replace mode finishes on this screen by changing the phone. The other modes go on to
        // step two, where Reset and forget also pass a title and the code, while register passes
        // just phone and mode.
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
            jump(ForgotPwdStep2Activity.class, bundle, false);
        }
    }

    /**
     * 更换手机号
     */
    private void setNewLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // Sends newPhoneNum with the validated code and the password from the intent; updateType
        // "1" is used for this phone change, while step two sends "2" for Reset and "3" for
        // forget.
        params.put("mobile", newPhoneNum);
        params.put("smsCode", smsCode);
        params.put("password", passWord);
        params.put("updateType", "1");
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "setNewLogin");
    }

    @Override
    public void actionSetNewLogin(BaseBean bean, BasePresenter.RequestMode flag) {
        // After the phone change succeeds, LoginActivity is opened.
        jump(LoginActivity.class);
    }

    /**
     * The remaining IVerificationView callbacks are not used on this screen and do nothing.
     */
    @Override
    public void actionCheckInviteCode(CheckInviteCode checkInviteCode) {

    }

    @Override
    public void actionRegister(RegisterBean registerBean, BasePresenter.RequestMode flag) {

    }

    @Override
    public void actionSetMemberState(String memberState) {

    }
}
