/*
 * Runs the step that asks for a name and carries the flow state onward. initView reads from,
 * title, phone, smsCode, MEMBER_STATE and INVITE_CODE from the intent and restyles the screen for
 * Reset and replace. The next button starts disabled and dimmed. A tap needs a non-empty trimmed
 * name, then calls jumNextPage, which opens RegisterStep4Activity or, for replace, posts
 * setNewLogin. A completed code box sends validateCode; actionValidateCode opens
 * PwdSettingActivity or posts setNewLogin for replace, and actionSetNewLogin goes to
 * LoginActivity.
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
import cn.com.pl.util.Tool;
import cn.com.pl.view.InputEditorUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;

import drareza.com.cn.login.presenter.VerificationPresenter;
import drareza.com.cn.login.view.IVerificationView;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the same IVerificationView as the previous step; only actionValidateCode and
 * actionSetNewLogin have bodies here.
 */
public class RegisterStep3Activity extends BaseActivity<VerificationPresenter> implements IVerificationView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;//标题
    @BindView(R.id.tv_verification_title)
    TextView tvVerificationTitle;//验证码
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;//手机号
    @BindView(R.id.et_green_verify)
    VerificationCodeEditText etGreenVerify;
    @BindView(R.id.et_white_verify)
    VerificationCodeEditText etWhiteVerify;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    /**
     * The trimmed text of this field becomes register_name in the register bundle.
     */
    @BindView(R.id.et_register_name)
    EditText et_register_name;
    /**
     * Starts disabled and dimmed in initListener; when tapped, it checks the name before moving
     * on.
     */
    @BindView(R.id.tv_next_step)
    TextView tv_next_step;

    //定义变量拿到Intent传递的数据
    private String from;
    private String title;
    private String phone;
    /**
     * Starts as the smsCode extra and is replaced when a code box completes. It is sent as
     * registerCode and forwarded as smsCode.
     */
    private String registerCode;
    /**
     * Set only for replace, from the oldPhone extra, and used as mobile by validateCode and
     * setNewLogin.
     */
    private String newPhoneNum;              //新的手机号
    private String passWord;                //新密码
    private String mRegisterName;
    /**
     * These two arrive from the previous step and may be null; jumNextPage forwards each one only
     * when it is non-null.
     */
    private String mMemberState;//会员状态
    private String mInviteCode;//会员邀请码


    @Override
    public int getLayoutId() {
        return R.layout.activity_register_step3;
    }

    @Override
    public void initView() {
        super.initView();
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");
        // The code from the previous step is kept so that jumNextPage can forward it without a new
        // entry.
        registerCode = getIntent().getStringExtra("smsCode");
        mMemberState = getIntent().getStringExtra("MEMBER_STATE");
        mInviteCode = getIntent().getStringExtra("INVITE_CODE");

        //判断页面跳转的方式，对于xml设置的空间进行过显示或隐藏
        if (!TextUtils.isEmpty(from) && from.equals("replace") | from.equals("Reset")) {
            // Same styling as the previous step for replace and Reset, except that tvGet is not
            // bound on this screen.
            ivBack.setImageResource(R.mipmap.green_back_icon);
            rootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            etWhiteVerify.setVisibility(View.INVISIBLE);
            etGreenVerify.setVisibility(View.VISIBLE);
            //文本颜色的设置
            tvBack.setTextColor(getResources().getColor(R.color.colorTitle));
            tvToolbarTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            tvVerificationTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            // replace reads the number and password used by validateCode and setNewLogin; in other
            // modes newPhoneNum stays null.
            if (from.equals("replace")) {
                newPhoneNum = getIntent().getStringExtra("oldPhone");
                passWord = getIntent().getStringExtra("passWord");
                tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorMain));
            }
            if (from.equals("Reset")) {
                tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorTitle));
            }
        }
        //判断页面跳转的方式，进行不同文本设置
        if (!TextUtils.isEmpty(title)) {
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(title);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tv_next_step.setOnClickListener(this);
        tv_next_step.setOnClickListener(this);
        // An alpha of 153 out of 255 is about 60 percent opacity, which marks the disabled button
        // as inactive.
        tv_next_step.getBackground().setAlpha(153);
        tv_next_step.setEnabled(false);
        InputEditorUtils.changeAlpha(et_register_name, tv_next_step);
        // The green box checks with smsType 2 for Reset and 3 for replace.
        etGreenVerify.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // The code from the previous step is overwritten before this one is checked.
                registerCode = s.toString();
                if (!TextUtils.isEmpty(from)) {
                    if (from.equals("Reset")){
                        validateCode(registerCode,"2");
                    }
                    if (from.equals("replace")) {
                        validateCode(registerCode,"3");
                    }
                }
            }
        });
        // The white box checks with smsType 1 for register and 2 for forget.
        etWhiteVerify.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                registerCode = s.toString();
                if (!TextUtils.isEmpty(from)) {
                    if (from.equals("register")){
                        validateCode(registerCode,"1");
                    }
                    if (from.equals("forget")){
                        validateCode(registerCode,"2");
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
        } else if (view == tv_next_step) {
            // Because of the trim, a name of only spaces counts as empty and is rejected with a
            // short toast.
            mRegisterName = et_register_name.getText().toString().trim();
            if (TextUtils.isEmpty(mRegisterName)) {
                ToastUtils.showShort("请输入您的姓名~");
                return;
            }
            jumNextPage();
        }
    }

    //设置参数，and进入下一个Activity
    private void jumNextPage() {
        Bundle bundle = new Bundle();
        // from must be non-null here. replace posts setNewLogin and opens no next screen.
        if (from.equals("replace")) {
            setNewLogin();
        }else {
            bundle.putString("phone", phone);
            if (from.equals("register")) {
                bundle.putString("from", "register");
                bundle.putString("smsCode", registerCode);
                //填写好姓名后跳转到下一步
                bundle.putString("register_name", mRegisterName);
                // The invite code and member state are added only when present, so
                // RegisterStep4Activity finds the key missing rather than holding a null value.
                if (mInviteCode != null) {
                    bundle.putString("INVITE_CODE", mInviteCode);
                }
                if (mMemberState != null) {
                    bundle.putString("MEMBER_STATE", mMemberState);
                }
            }
            // Reset and forget pass a fixed title and the code, with no name.
            if (from.equals("Reset")) {
                bundle.putString("from", "Reset");
                bundle.putString("title", "重置密码");
                bundle.putString("smsCode", registerCode);
            }
            if (from.equals("forget")) {
                bundle.putString("from", "forget");
                bundle.putString("title", "找回密码");
                bundle.putString("smsCode", registerCode);
            }
            jump(RegisterStep4Activity.class, bundle, false);
        }
    }
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected VerificationPresenter getChildPresenter() {
        return new VerificationPresenter(this, this);
    }

    //校验手机验证码
    private void validateCode(String registerCode,String smsType) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        // replace checks the code against the number from oldPhone; other modes send phone with
        // its spaces removed, for example "12 34" becomes "1234".
        if (from.equals("replace")) {
            map.put("mobile", newPhoneNum);//使用新的手机号
        } else {
            map.put("mobile", phone.replace(" ", ""));//发送验证码的手机号码，移除其中的空格
        }
        // smsType follows the box listeners: 1 for register, 2 for forget or Reset, 3 for replace.
        map.put("smsType", smsType);//1 注册 2 找回密码
        map.put("registerCode", registerCode);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "validateCode");
    }

    @Override
    public void actionValidateCode(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        Bundle bundle = new Bundle();
        // Branches the same way as jumNextPage, but opens PwdSettingActivity, and register passes
        // only phone and from, without the code or the name.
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
                bundle.putString("smsCode", registerCode);
            }
            if (from.equals("forget")) {
                bundle.putString("from", "forget");
                bundle.putString("title", "找回密码");
                bundle.putString("smsCode", registerCode);
            }
            jump(PwdSettingActivity.class, bundle, false);
        }
    }

    private void setNewLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("mobile", newPhoneNum);
        // The code goes out under registerCode; mobile and password come from the replace extras,
        // and updateType is fixed at 1.
        map.put("registerCode", registerCode);
        map.put("password", passWord);
        map.put("updateType", "1");
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "setNewLogin");
    }

    @Override
    public void actionSetNewLogin(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        //修改用户信息成功后返回登录界面
        jump(LoginActivity.class);
    }

    /**
     * Left empty, as are actionRegister, actionSetMemberState and actionGetSMS; this screen sends
     * only validateCode and setNewLogin requests.
     */
    @Override
    public void actionCheckInviteCode(CheckInviteCode checkInviteCode) {
    }

    //注册
    @Override
    public void actionRegister(RegisterBean registerBean, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void actionSetMemberState(String memberState) {

    }

    @Override
    public void actionGetSMS(BaseBean baseBean, BasePresenter.RequestMode requestMode) {

    }
}
