/*
 * Second login step: it takes the phone number passed in by the previous screen, collects a
 * password and signs in through LoginPassWordPresenter. A tap on login leads to userLogin, which
 * sends a hashed password with device data. The presenter then calls back actionLogin, which
 * stores the token and requests user info. actionSetUserInfo saves the profile and phone, then
 * routes to the home screen. A forgot-password link forwards the same phone to
 * VerificationActivity, and a touch outside a focused EditText closes the soft keyboard.
 */
package drareza.com.cn.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.base_v2.AbstractBaseActivity;
import cn.com.pl.bean.LoginBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.Md5Encrypt;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.Tool;
import cn.com.pl.util.Validator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import drareza.com.cn.login.contract.LoginPassWordContract;
import drareza.com.cn.login.presenter.LoginPassWordPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class InputPwdActivity extends AbstractBaseActivity<LoginPassWordPresenter> implements LoginPassWordContract.View, View.OnClickListener {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pwd_title)
    TextView tvPwdTitle;

    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.iv_login_password_cancel)
    ImageView ivLoginPasswordCancel;
    @BindView(R.id.iv_login_password_eye)
    ImageView ivLoginPasswordEye;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Phone number from the intent extra "activity_str". It is reused in the hash, the request
     * map, the saved mobile and the forgot-password bundle, and it is null if the caller set no
     * extra.
     */
    private String phone;

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPassWordPresenter();
    }


    @Override
    protected void onViewCreated() {
        Tool.setEditTextInputSpace(etLoginPassword);
    }

    @Override
    protected void initEventAndData() {
        phone = getIntent().getStringExtra("activity_str");
        // Push-service device id, later sent as lockCode. It may be null, which userLogin checks
        // before adding it.
        mDeviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        Log.d("deviceid", String.valueOf(mDeviceId));

        initListener();
        // Opens the keyboard after a 500 ms timer, observed on the main thread. The subscription
        // is handed to addDisposable so the base class holds it.
        addDisposable(Flowable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    KeyboardUtils.showSoftInput(etLoginPassword);
                }));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    public void initListener() {

        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon shows only while the field has text. INVISIBLE rather than GONE
                // keeps its space in the layout.
                int length = charSequence.length();
                if (length > 0) {
                    ivLoginPasswordCancel.setVisibility(View.VISIBLE);
                } else {
                    ivLoginPasswordCancel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivLoginPasswordCancel.setOnClickListener(this);
        ivLoginPasswordEye.setOnClickListener(this);

        llBack.setOnClickListener(this);
        tvFindPwd.setOnClickListener(this);
        btLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicked views are matched by identity against the bound fields, so the bindings must be
        // in place before any click arrives.
        if (view == llBack) {
            finish();
        } else if (view == ivLoginPasswordCancel) {
            etLoginPassword.setText("");
        } else if (view == ivLoginPasswordEye) {
            // showPwd starts false, so the first tap shows the plain text with the open-eye icon,
            // and the next tap masks it again.
            showPwd = !showPwd;
            if (showPwd) {
                ivLoginPasswordEye.setImageResource(R.mipmap.sign_in_open_eye);
                etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ivLoginPasswordEye.setImageResource(R.mipmap.sign_in_close_eye);
                etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor after the last character once the transformation has changed.
            etLoginPassword.setSelection(etLoginPassword.length());
        } else if (view == tvFindPwd) {
            Bundle bundle = new Bundle();
            // VerificationActivity receives the flow marker "forget", the current phone and the
            // screen title in one bundle.
            bundle.putString("from","forget");
            bundle.putString("phone",phone);
            bundle.putString("title","找回密码");
            startActivity(new Intent(mContext, VerificationActivity.class).putExtras(bundle));
        } else if (view == btLogin) {
            passWord = etLoginPassword.getText().toString();
            // If validation fails, the password rule message is shown and nothing is sent.
            // userLogin runs only for a password that Validator accepts.
            if (!Validator.isPassword(passWord)) {
                ToastUtils.showShort(getString(R.string.password_reg));
                return;
            }
            userLogin();
        }
    }

    private String passWord;
    private String mDeviceId;

    private void userLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("mobile", phone);
        map.put("deviceId", SpfManager.getValue(this, "deviceId", ""));
        map.put("deviceType", "1");

        // Sends the MD5 of phone, a fixed literal and the typed password, encoded as UTF-8 and
        // upper-cased. For example, phone 13800000000 with password abc123 hashes
        // "13800000000123456abc123". Because the phone is part of the input, one password gives a
        // different value for each number.
        map.put("password", Md5Encrypt.md5(phone + "123456" + passWord, "utf-8").toUpperCase());
        // lockCode is added only when the push service returned a device id.
        if (mDeviceId != null) {

            map.put("lockCode", mDeviceId);
        }
        LogUtils.d("deviceId", mDeviceId);
        // The keyboard is hidden before the loading dialog is shown.
        KeyboardUtils.hideSoftInput(etLoginPassword);
        showLoadingDialog("登陆中...", true);
        mPresenter.login(map);
    }

    String mToken;

    @Override
    public void actionLogin(LoginBean loginBean) {
        // The token is stored through OaHelper before the user-info request is issued, and that
        // request passes an empty parameter map.
        mToken = loginBean.getToken();
        OaHelper.setToken(mToken);
        showLoadingDialog("获取用户信息中..", true);
        HashMap<String, String> map = new HashMap<>();
        mPresenter.getUserInfo(map);
    }

    @Override
    public void actionSetUserInfo(UserInfoBean mUserInfoBean) {
        // With a null profile, nothing is saved and no navigation happens.
        if (mUserInfoBean != null) {
            SpfManager.putObject(mContext, mUserInfoBean);
            SpfManager.putValue(this, "userMobile", phone);
            // Navigation to /home/main is posted 250 ms later through the find-password view.
            tvFindPwd.postDelayed(() -> {
                ARouter.getInstance().build("/home/main").navigation();
            }, 250);
        }
    }


    boolean showPwd;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is tested, so the keyboard is closed at most once per gesture. The
        // event is passed to super in every case, so normal touch handling goes on.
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
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. Example: a field at left 40 and top 300, sized 600×120, gives right 640 and bottom
     * 420. A touch at (100, 350) is inside and returns false, and a touch at (100, 500) returns
     * true. Points exactly on an edge count as outside, because the tests are strict.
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

}
