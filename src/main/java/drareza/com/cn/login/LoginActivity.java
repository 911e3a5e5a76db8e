/*
 * Login screen that takes a phone number and password together and signs in through
 * PhoneVeryPresenter. initEventAndData restores the last saved mobile, delays the keyboard and
 * starts the next button dimmed and disabled, handing it to InputEditorUtils.changeAlpha with the
 * password field. A tap on next validates phone and password, then getMembers sends the hashed
 * credentials. The presenter's callbacks carry the flow on. actionLogin stores the token and use
 * state and requests user info, and actionSetUserInfo saves the profile and opens the main screen.
 * actionCode chooses between registration verification and the separate password screen.
 */
package drareza.com.cn.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.base_v2.AbstractBaseActivity;
import cn.com.pl.bean.LoginBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.Md5Encrypt;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.Tool;
import cn.com.pl.util.Validator;
import cn.com.pl.view.InputEditorUtils;
import cn.com.pl.view.LoginWatch;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import drareza.com.cn.login.contract.PhoneVeryContract;
import drareza.com.cn.login.presenter.PhoneVeryPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends AbstractBaseActivity<PhoneVeryPresenter> implements PhoneVeryContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.iv_login_phone_cancel)
    ImageView ivLoginPhoneCancel;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    @BindView(R.id.et_login_password)
    EditText et_login_password;
    @BindView(R.id.iv_login_password_status)
    ImageView iv_login_password_status;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Holds the state the next eye tap will apply, not the current one. It is true at start, so
     * the first tap shows plain text.
     */
    private boolean mIsShowPassword = true;

    @Override
    protected void initPresenter() {
        mPresenter = new PhoneVeryPresenter();
    }

    @Override
    protected void onViewCreated() {
        Tool.setEditTextInputSpace(etLoginAccount);
        // The 13-character limit counts any spaces, which the next-button handler strips before
        // checking the number.
        Tool.setEditTextMaxLength(etLoginAccount, 13);
    }

    @Override
    protected void initEventAndData() {
        //获取设备标识
        mDeviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        Log.d("deviceid", String.valueOf(mDeviceId));

        LoginWatch loginWatch = new LoginWatch(etLoginAccount
                , ivLoginPhoneCancel);
        etLoginAccount.addTextChangedListener(loginWatch);

        // Prefills the mobile that actionSetUserInfo saved after the last successful login, or an
        // empty string if none is stored, then puts the cursor after it.
        String phone = SpfManager.getString(this, "userMobile", "");
        etLoginAccount.setText(phone);
        etLoginAccount.setSelection(etLoginAccount.getText().length());

        //延时显示软键盘
        addDisposable(Flowable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    KeyboardUtils.showSoftInput(etLoginAccount);
                }));

        //按钮初始为半透明且不可用，随密码输入修改状态
        btnNext.setImageAlpha(153);
        // 153 out of 255 is 60% opacity, applied to both the image and its background drawable.
        btnNext.getBackground().setAlpha(153);
        btnNext.setEnabled(false);
        InputEditorUtils.changeAlpha(et_login_password, btnNext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Butter Knife routes clicks on these five ids here, and the handler dispatches on the view
     * id.
     */
    @OnClick({R.id.iv_login_phone_cancel, R.id.btn_next, R.id.iv_login_password_status, R.id.tv_register, R.id.tv_find_pwd})

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_login_phone_cancel) {
            etLoginAccount.setText("");
        } else if (id == R.id.btn_next) {
            // Spaces are removed before validation, so "138 0000 0000" becomes "13800000000".
            phoneNum = etLoginAccount.getText().toString().replace(" ", "");
            // The password is trimmed, so leading or trailing blanks never reach the hash.
            mPassword = et_login_password.getText().toString().trim();
            if (!Validator.isMobile(phoneNum)) {
                showToast("请输入11位合法的手机号");
                return;
            }
            // An empty password gets its own prompt, checked before the password-rule check.
            if (TextUtils.isEmpty(mPassword)){
                showToast("请输入登录密码");
                return;
            }
            if (!Validator.isPassword(mPassword)) {
                ToastUtils.showShort(getString(R.string.password_reg));
                return;
            }

            getMembers();
        } else if (id == R.id.iv_login_password_status) {
            refreshPasswordStatus();
        } else if (id == R.id.tv_register) {
            jump(RegisterActivity.class);
        } else if (id == R.id.tv_find_pwd) {
            jump(ForgotPwdActivity.class);
        }
    }


    private String phoneNum;
    private String mDeviceId;
    private String mPassword;
    private void getMembers() {

        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("mobile", phoneNum);
        map.put("deviceId", SpfManager.getValue(this, "deviceId", ""));
        map.put("deviceType", "1");

        // Same hash as the password screen: the MD5 of phone, a fixed literal and password,
        // upper-cased. Both paths therefore submit identical values for one phone and password.
        map.put("password", Md5Encrypt.md5(phoneNum + "123456" + mPassword, "utf-8").toUpperCase());
        if (mDeviceId != null) {
            map.put("lockCode", mDeviceId);
        }
        LogUtils.d("deviceId", mDeviceId);
        KeyboardUtils.hideSoftInput(et_login_password);
        showLoadingDialog("登陆中...", true);
        mPresenter.login(map);
    }

    @Override
    public void actionCode(int mInt) {
        // Code 1051 opens verification in register mode with the phone exactly as typed, spaces
        // included. Any other code opens InputPwdActivity with the space-free number.
        if (mInt == 1051) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "register");
            bundle.putString("phone", etLoginAccount.getText().toString());
            startActivity(new Intent(mContext,VerificationActivity.class).putExtras(bundle));
        } else {//跳转到输入登陆密码
            startActivity(new Intent(mContext, InputPwdActivity.class).putExtra("activity_str", phoneNum));
        }
    }

    String mToken;

    @Override
    public void actionLogin(LoginBean loginBean) {
        mToken = loginBean.getToken();
        // Unlike the separate password screen, this path also records the use state and sets
        // IS_FIRST_LOAD to true before fetching the profile.
        OaHelper.setCurrentUserState(loginBean.getUseState());
        OaHelper.setToken(mToken);
        SPUtils.getInstance().put("IS_FIRST_LOAD",true);
        showLoadingDialog("获取用户信息中..", true);
        HashMap<String, String> map = new HashMap<>();
        mPresenter.getUserInfo(map);
    }

    @Override
    public void actionSetUserInfo(UserInfoBean mUserInfoBean) {
        if (mUserInfoBean != null) {
            SpfManager.putObject(mContext, mUserInfoBean);
            // The saved mobile is the space-free number, which initEventAndData prefills on the
            // next visit.
            SpfManager.putValue(this, "userMobile", phoneNum);
            // The main screen opens 500 ms later through OaHelper.jumpMain, posted on the password
            // field.
            et_login_password.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OaHelper.jumpMain();
                }
            }, 500);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs only on ACTION_DOWN, and always passes the event on to super afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//用 ev.getAction()方法获得动作类型
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {//判断焦点是否在EditText上且触摸位置在其之外
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏软键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns true only for a focused EditText touched outside its window rectangle; edge points
     * count as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        //如果v不是EditText则不处理
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //返回view在窗口中的位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1];

            int bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * With the flag true, this sets the open-eye image and plain text, then flips the flag to
     * false. The next call therefore masks the field with the closed-eye image. The cursor is
     * moved to the end each time.
     */
    private void refreshPasswordStatus() {
        iv_login_password_status.setImageResource(mIsShowPassword ? R.mipmap.eye : R.mipmap.close_eye);
        et_login_password.setTransformationMethod(mIsShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mIsShowPassword = !mIsShowPassword;
        et_login_password.setSelection(et_login_password.getText().length());
    }
}
