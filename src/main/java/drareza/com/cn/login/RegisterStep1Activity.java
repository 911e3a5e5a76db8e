/*
 * Verification-code step. It sends an SMS code to the phone when opened, lets the user request
 * another, and checks the code once it is fully typed. Which of two code fields is visible depends
 * on from: "replace" and "Reset" use the green one, other flows the white one, and each field's
 * listener handles only its own flows. The typed code is kept in smsCode and sent by validateCode.
 * After success it is either reused by setNewLogin ("replace") or passed on to
 * RegisterStep2Activity with phone and the flow name.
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

public class RegisterStep1Activity extends BaseActivity<VerificationPresenter> implements IVerificationView {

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

    private String title;
    private String phone;
    //1：注册流程 2：找回密码流程 3：重置密码(修改手机号)
    private String from;
    /**
     * Holds the last completed code from either field. validateCode sends it, and
     * actionValidateCode and setNewLogin reuse the same value afterwards.
     */
    private String smsCode;
    /**
     * Taken from the "oldPhone" extra in "replace" only. It is used as the mobile for every
     * request and is shown in tvPhoneNumber instead of phone.
     */
    private String newPhoneNum;
    private String passWord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_step1;
    }

    @Override
    public void initView() {
        super.initView();
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");
        // `|` binds tighter than `&&`, so a null or empty from skips this block before equals is
        // reached.
        if (!TextUtils.isEmpty(from) && from.equals("replace") | from.equals("Reset")) {
            ivBack.setImageResource(R.mipmap.green_back_icon);
            rootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            // INVISIBLE keeps the white field's layout space while only the green field is shown
            // for input.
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
        if (!TextUtils.isEmpty(title)) {
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(title);
        }
        // A number is shown only when the phone extra is non-empty. In "replace" the shown value
        // is newPhoneNum, so that flow also needs a phone extra for anything to appear.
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
        etGreenVerify.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // Only Reset (type 2) and replace (type 3) trigger a check here, matching the
                // flows that show this field.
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
        etWhiteVerify.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // The white field covers register (type 1) and forget (type 2), the flows that
                // leave it showing.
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
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tvGet) {
            // Resending uses the same from-to-smsType mapping as initData.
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
        // Sends the first code as soon as the screen opens, so tapping tvGet is only needed for a
        // resend. An unlisted from value sends nothing.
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

    private void getSMS(String smsType) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // "replace" targets newPhoneNum; every other flow sends phone with spaces removed, e.g.
        // "138 0013 8000" becomes "13800138000".
        if (from.equals("replace")) {
            params.put("mobile", newPhoneNum);
        } else {
            params.put("mobile", phone.replace(" ", ""));
        }
        params.put("smsType", smsType);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "getSMS");
    }


    @Override
    public void actionGetSMS(BaseBean obj, BasePresenter.RequestMode mode) {
        //倒计时
        CountDownUtil.countDownTimer(tvGet);
    }

    /**
     * Chooses the mobile the same way getSMS does, so the code is checked against the number it
     * was sent to. smsType matches the send step: forget uses 2 in both.
     */
    private void validateCode(String smsCode, String smsType) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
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
    public void actionValidateCode(BaseBean obj, BasePresenter.RequestMode mode) {
        Bundle bundle = new Bundle();
        // In "replace", a passed check leads to setNewLogin. Every other flow opens
        // RegisterStep2Activity with phone and from, and Reset and forget also add a title and
        // smsCode.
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
            jump(RegisterStep2Activity.class, bundle, false);
        }

    }

    /**
     * Sends the code just validated together with the password from the intent. It is called only
     * from actionValidateCode, so the code has passed the check first.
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
        // A reported success returns the user to LoginActivity.
        jump(LoginActivity.class);
    }

    /**
     * The invite-code, register and member-state callbacks are empty here.
     */
    @Override
    public void actionCheckInviteCode(CheckInviteCode obj) {

    }

    @Override
    public void actionRegister(RegisterBean user, BasePresenter.RequestMode mode) {
    }

    @Override
    public void actionSetMemberState(String state) {
    }
}
