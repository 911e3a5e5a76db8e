/*
 * Checks the user's current password before moving on to the gesture-code setup screen. The phone
 * number comes from the UserInfoBean stored in shared preferences, and the next-step button starts
 * half-faded and disabled. A tap on it checks the password format locally, then sends an MD5
 * digest of the phone number, a fixed infix and the password to the presenter under the tag
 * "judgePassword". The presenter's callback jumps on, carrying the "activity_str" extra received
 * at start.
 */
package drareza.com.cn.oa.mine;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.Md5Encrypt;
import cn.com.pl.util.Tool;
import cn.com.pl.util.Validator;
import cn.com.pl.view.InputEditorUtils;

import com.blankj.utilcode.util.ToastUtils;

import drareza.com.cn.oa.mine.persenter.PasswordPresenter;
import drareza.com.cn.oa.mine.view.IPasswordView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的信息：验证原密码
 */
public class AuthenticationActivity extends BaseActivity<PasswordPresenter> implements IPasswordView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_next_step)
    TextView btNextStep;
    @BindView(R.id.iv_login_password_status)
    ImageView iv_login_password_status;

    /**
     * The "activity_str" intent extra, passed unchanged to SettingGestureCodeActivity.
     */
    private String actType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("身份验证");
        UserInfoBean userInfoBean = SpfManager.getObject(this, UserInfoBean.class);
        if (userInfoBean!=null){
            // If no UserInfoBean is stored, phoneNum stays null. The digest input then starts with
            // the text "null".
            phoneNum = userInfoBean.getMobile();
        }
        // 153 of 255 alpha makes the background about 60% opaque, alongside the disabled state.
        btNextStep.getBackground().setAlpha(153);//0~255透明度值
        btNextStep.setEnabled(false);
        InputEditorUtils.changeAlpha(etPassword,btNextStep);
    }

    @Override
    public void initData() {
        super.initData();
        actType = getIntent().getStringExtra("activity_str");
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        btNextStep.setOnClickListener(this);
        iv_login_password_status.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack){
            finish();
        }else if (v == btNextStep){
            passWord = etPassword.getText().toString();
            // Passwords that fail Validator.isPassword stop here with a toast, and no request is
            // sent.
            if (!Validator.isPassword(passWord)){
                ToastUtils.showShort(getString(R.string.password_reg));
                return;
            }
            judgePassword();
        }else if (v == iv_login_password_status){
            refreshPasswordStatus();
        }
    }

    /**
     * true means the next toggle will reveal the password. It starts true, matching the masked
     * field.
     */
    private boolean mIsShowPassword = true;

    private void refreshPasswordStatus() {
        // When revealing, it shows the eye icon and the plain-text transformation; otherwise it
        // shows the closed eye and masking. The flag is then flipped.
        final int drawable = mIsShowPassword ? R.mipmap.eye : R.mipmap.close_eye;//隐藏-->显示
        final TransformationMethod method = mIsShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
        iv_login_password_status.setImageResource(drawable);
        etPassword.setTransformationMethod(method);
        mIsShowPassword = !mIsShowPassword;
        // Puts the cursor back at the end of the text after the display mode changes.
        etPassword.setSelection(etPassword.getText().length());
    }

    @Override
    protected PasswordPresenter getChildPresenter() {
        return new PasswordPresenter(this, this);
    }

    private String passWord;
    private String phoneNum;


    private void judgePassword(){

        Map<String ,String> parameters = new HashMap<>();
        parameters.put("Request-Id", Tool.getRequestId());
        parameters.put("mobile",phoneNum);
        // The digest input is the phone number, then "123456", then the password. For example,
        // 13800000000 and abc123 give "13800000000123456abc123". The MD5 hex of that string is
        // uppercased before sending.
        String samblePassword = phoneNum +"123456"+passWord;
        String password = Md5Encrypt.md5(samblePassword,"utf-8");
        parameters.put("password",password.toUpperCase());
        mPresenter.requestDate(parameters, BasePresenter.RequestMode.FRIST,"judgePassword");
    }

    @Override
    public void actionJudgePassword(BaseBean basebean, BasePresenter.RequestMode mode) {
        // Called by the presenter for the "judgePassword" request. It opens the gesture-code
        // screen with actType.
        jump(SettingGestureCodeActivity.class,actType);
    }
}
