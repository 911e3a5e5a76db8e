/*
 * Last step of the account flows, where the user types a password twice and it is sent to the
 * server. initView reads the flow ("from") and the data from earlier steps out of the Intent
 * extras, then restyles the screen for the "replace" and "Reset" flows. The finish button starts
 * disabled, and a click on it checks the two entries before userRegister sends the request through
 * the presenter. The presenter's callbacks then move on: actionRegister saves the phone and opens
 * login, actionValidateCode routes by flow, and actionSetNewLogin opens login.
 */
package drareza.com.cn.login;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.Tool;
import cn.com.pl.util.Validator;
import cn.com.pl.view.InputEditorUtils;

import com.blankj.utilcode.util.ToastUtils;

import drareza.com.cn.login.presenter.VerificationPresenter;
import drareza.com.cn.login.view.IVerificationView;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册第四步，设置登陆密码
 */
public class RegisterStep4Activity extends BaseActivity<VerificationPresenter> implements IVerificationView {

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
    @BindView(R.id.tv_finish)
    TextView tv_finish;//完成
    @BindView(R.id.et_login_account)
    EditText et_login_account;
    @BindView(R.id.et_login_account_confirm)
    EditText et_login_account_confirm;
    private String smsCode;
    private String from;
    private String phone;
    private String title;
    private String newPhoneNum;
    private String passWord;
    private String mRegisterCode;//记录输入的注册码
    private String mRegisterName;//记录输入的注册姓名
    private String mMemberState;
    private String mInviteCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_step4;
    }

    @Override
    public void initView() {
        super.initView();
        // Every extra is read once here, and any of them can be null when the caller did not set
        // it.
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");
        mRegisterCode = getIntent().getStringExtra("smsCode");
        mRegisterName = getIntent().getStringExtra("register_name");
        mMemberState = getIntent().getStringExtra("MEMBER_STATE");
        mInviteCode = getIntent().getStringExtra("INVITE_CODE");

        if (!TextUtils.isEmpty(from)){
            // Both the "replace" and "Reset" flows switch to a white background with title-colored
            // text; the two checks below then differ only in the phone number color.
            if (from.equals("replace") | from.equals("Reset")){
                ivBack.setImageResource(R.mipmap.green_back_icon);
                rootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                tvBack.setTextColor(getResources().getColor(R.color.colorTitle));
                tvToolbarTitle.setTextColor(getResources().getColor(R.color.colorTitle));
                tvVerificationTitle.setTextColor(getResources().getColor(R.color.colorTitle));
                if (from.equals("replace")){
                    // newPhoneNum and passWord are filled only in the "replace" flow, which is the
                    // only flow that calls setNewLogin.
                    newPhoneNum = getIntent().getStringExtra("oldPhone");
                    passWord = getIntent().getStringExtra("passWord");
                    tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorMain));
                }
                if (from.equals("Reset")){
                    tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorTitle));
                }
            }
        }

        String verifyText = "请设置6~16位的数字或字母";
        SpannableString spannableString = new SpannableString(verifyText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_547DFF));
        // The span starts at index 3, so the first three characters keep the default color and
        // everything from "6~16" to the end is highlighted.
        spannableString.setSpan(foregroundColorSpan, 3, verifyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVerificationTitle.setText(spannableString);

        if (!TextUtils.isEmpty(title)){
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(title);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        // 153 out of 255 gives about 60% opacity, so the button looks disabled while it is.
        tv_finish.getBackground().setAlpha(153);
        tv_finish.setEnabled(false);

        InputEditorUtils.changeAlpha(et_login_account_confirm,tv_finish);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tv_finish) {
            // Both entries are trimmed, so leading or trailing spaces never count as part of the
            // password.
            String verification_code = et_login_account.getText().toString().trim();
            String verification_code_confirm = et_login_account_confirm.getText().toString().trim();
            // The match check runs before the format check, so two different entries always show
            // the mismatch toast, whatever their format. Two empty entries match and are left for
            // Validator to reject.
            if (!verification_code.equals(verification_code_confirm)){//两次输入不一样
                ToastUtils.showShort("两次密码不一致，请重新输入~");
            }else {
                // The confirmed value is kept in a field because userRegister and setNewLogin both
                // read passWord instead of taking an argument.
                passWord = verification_code_confirm;
                if (Validator.isPassword(passWord)) {//密码格式正确
                    userRegister();
                }else {
                    ToastUtils.showShort(getString(R.string.password_reg));
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected VerificationPresenter getChildPresenter() {
        return new VerificationPresenter(this,this);
    }

    private void userRegister(){
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());

        params.put("deviceId", SpfManager.getValue(this, "deviceId", ""));
        params.put("deviceType", "1");//上传设备类型 android = 1
        // Spaces are removed only from the value sent, so "138 0000 0000" goes out as
        // "13800000000".
        params.put("mobile", phone.replace(" ", ""));
        params.put("password", passWord);
        params.put("userTrueName", mRegisterName);
        // registerCode is left out when it is null or empty, but useState and inviteCode are left
        // out only when null, so an empty string is still sent for them.
        if (!TextUtils.isEmpty(mRegisterCode))
            params.put("registerCode", mRegisterCode);
        if (mMemberState != null)
            params.put("useState", mMemberState);
        if (mInviteCode != null)
            params.put("inviteCode", mInviteCode);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "userRegister");
    }

    @Override
    public void actionValidateCode(BaseBean baseBean, BasePresenter.RequestMode mode) {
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
            // When from is none of the three known values, the bundle carries only the phone.
            jump(PwdSettingActivity.class, bundle, false);
        }
    }

    @Override
    public void actionGetSMS(BaseBean baseBean, BasePresenter.RequestMode mode) {

    }

    /**
     * Sends the password for the number held in newPhoneNum with updateType "1"; the reply arrives
     * in actionSetNewLogin.
     */
    private void setNewLogin(){
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());

        params.put("mobile", newPhoneNum);
        params.put("smsCode", smsCode);
        params.put("password", passWord);
        params.put("updateType", "1");
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "setNewLogin");
    }

    @Override
    public void actionSetNewLogin(BaseBean baseBean, BasePresenter.RequestMode mode) {
        jump(LoginActivity.class);
    }

    @Override
    public void actionRegister(RegisterBean registerBean, BasePresenter.RequestMode mode) {
        // The phone is saved as it arrived in the extras, spaces included, unlike the stripped
        // number sent to the server.
        SpfManager.putValue(this, "userMobile", phone);//保存手机号
        jump(LoginActivity.class);
    }

    @Override
    public void actionCheckInviteCode(CheckInviteCode checkInviteCode) {

    }

    @Override
    public void actionSetMemberState(String baseBean) {

    }
}
