/*
 * Runs the code-entry step shared by four flows, picked by the from extra: register, forget, Reset
 * and replace. initView reads the extras, restyles the screen for Reset and replace, and requests
 * the member state of phone. The member state handed to actionSetMemberState decides whether the
 * skip button is shown. When a code box reports a full code, validateCode sends it as an invite
 * code, and actionCheckInviteCode either moves on through jumNextPage or shows the returned
 * message. jumNextPage sends register, forget and Reset on to RegisterStep3Activity with a bundle,
 * while replace posts setNewLogin instead and goes to LoginActivity when actionSetNewLogin is
 * called; actionGetSMS starts the resend countdown on tvGet.
 */
package drareza.com.cn.login;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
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

import com.blankj.utilcode.util.ToastUtils;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;

import drareza.com.cn.login.presenter.VerificationPresenter;
import drareza.com.cn.login.view.IVerificationView;

import java.util.HashMap;
import java.util.Map;

/**
 * The view fields are filled by RegisterStep2Activity_ViewBinding, and the private fields carry
 * flow state between the listeners and the presenter callbacks.
 */
public class RegisterStep2Activity extends BaseActivity<VerificationPresenter> implements IVerificationView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Serves as the skip button: initView sets its text and colour, actionSetMemberState sets its
     * visibility, and a tap calls jumNextPage.
     */
    @BindView(R.id.tv_more)
    TextView tv_more;//拓展或者跳过
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;//标题
    @BindView(R.id.tv_verification_title)
    TextView tvVerificationTitle;//验证码
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;//手机号
    /**
     * There are two code boxes. For Reset and replace, initView shows the green one and hides the
     * white one; in other modes both keep their layout visibility.
     */
    @BindView(R.id.et_green_verify)
    VerificationCodeEditText etGreenVerify;
    @BindView(R.id.et_white_verify)
    VerificationCodeEditText etWhiteVerify;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    /**
     * The countdown started in actionGetSMS runs on this view.
     */
    @BindView(R.id.tv_get)
    TextView tvGet;

    //定义变量拿到Intent传递的数据,并将他设置到xml中
    private String from;
    private String title;
    private String phone;
    /**
     * Holds the last full code typed into either box; it is forwarded as smsCode to the next step
     * and sent by setNewLogin.
     */
    private String smsCode;
    /**
     * Set by actionSetMemberState and forwarded as MEMBER_STATE in the register bundle.
     */
    private String mMemberSate;//会员状态
    /**
     * Holds the code last sent by validateCode, forwarded as INVITE_CODE for register.
     */
    private String mInviteCode;//会员邀请码
    /**
     * Filled only in replace, from the oldPhone extra, and sent as mobile by setNewLogin.
     */
    private String newPhoneNum;//新的手机号
    /**
     * Filled only in replace, from the passWord extra.
     */
    private String passWord;//新密码

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_step2;
    }

    @Override
    public void initView() {
        super.initView();
        // Any of these extras may be null. from is tested for emptiness before styling and title
        // before it is shown, while phone goes into the requests as it is.
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");

        // The skip label is fixed here, and actionSetMemberState decides whether it is visible.
        tv_more.setText("跳过");
        tv_more.setTextColor(ContextCompat.getColor(this, R.color.color_547DFF));

        //判断页面跳转的方式，对于xml设置的空间进行过显示或隐藏
        if (!TextUtils.isEmpty(from) && from.equals("replace") | from.equals("Reset")) {
            // Reached when from is non-empty and equals replace or Reset. Because | binds tighter
            // than &&, both equals calls run only after from is known to be non-empty. The screen
            // switches to a white background with the green code box and dark text.
            ivBack.setImageResource(R.mipmap.green_back_icon);
            rootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            etWhiteVerify.setVisibility(View.INVISIBLE);
            etGreenVerify.setVisibility(View.VISIBLE);
            //文本颜色的设置
            tvBack.setTextColor(getResources().getColor(R.color.colorTitle));
            tvToolbarTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            tvVerificationTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            tvGet.setTextColor(getResources().getColor(R.color.colorTitle));
            // replace needs the number and password that setNewLogin sends, so they are read only
            // here; in every other mode these two fields stay null.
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
            // A title extra replaces the layout title and makes it visible; with no title the
            // toolbar title keeps its layout state.
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(title);
        }

        //获取会员状态
        getMemberState();

    }

    //查询会员状态
    private void getMemberState() {
        // Asks queryIsOutMember about phone once when the screen opens, with a fresh Request-Id.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("mobile", phone);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "queryIsOutMember");
    }


    //设置单击事件以及验证码输入监听
    @Override
    public void initListener() {
        super.initListener();
        // tvGet is registered too, but onClick handles only llBack and tv_more itself; any other
        // view is left to super.onClick.
        llBack.setOnClickListener(this);
        tvGet.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        // The green box checks a full code with smsType 2 for Reset and 3 for replace; in other
        // modes it does nothing.
        etGreenVerify.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // The code is stored before the check so that jumNextPage can forward it once
                // actionCheckInviteCode accepts it.
                smsCode = s.toString();
                if (!TextUtils.isEmpty(from)) {
                    if (from.equals("Reset")){
                        validateCode(smsCode,"2");
                    }
                    if (from.equals("replace")) {
                        validateCode(smsCode,"3");
                    }
                }
            }
        });
        // The white box checks with smsType 1 for register and 2 for forget; for Reset and
        // replace, input here is not checked.
        etWhiteVerify.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                smsCode = s.toString();
                if (!TextUtils.isEmpty(from)) {
                    if (from.equals("register")){
                        validateCode(smsCode,"1");
                    }
                    if (from.equals("forget")){
                        validateCode(smsCode,"2");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Back closes this step. Skip goes straight to jumNextPage without any code check.
        if (view == llBack) {
            finish();
        } else if (view == tv_more) {
            jumNextPage();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected VerificationPresenter getChildPresenter() {
        // The presenter gets this activity both as its context and as its IVerificationView.
        return new VerificationPresenter(this, this);
    }

    //验证码
    @Override
    public void actionGetSMS(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        //如果发送验证码成功
        CountDownUtil.countDownTimer(tvGet);
    }

    //校验邀请码
    private void validateCode(String inviteCode,String smsType){
        // Kept so that jumNextPage can forward it as INVITE_CODE in the register flow.
        mInviteCode = inviteCode;
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("inviteCode", inviteCode);
        map.put("mobile", phone);
        // The request carries Request-Id, inviteCode and mobile under the checkInviteCode action
        // name.
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "checkInviteCode");
    }
    //设置参数，and进入下一个Activity
    private void jumNextPage() {
        Bundle bundle = new Bundle();
        // from must be non-null here, since equals is called on it directly. replace opens no
        // screen and posts setNewLogin instead.
        if (from.equals("replace")) {
           setNewLogin();
        }else {
            // In the other modes phone is always sent, and each mode adds its own from; Reset and
            // forget also add a fixed title and the code.
            bundle.putString("phone", phone);
            if (from.equals("register")) {
                bundle.putString("from", "register");
                bundle.putString("smsCode", smsCode);
                bundle.putString("MEMBER_STATE", mMemberSate);
                // If skip is used before any code is entered, smsCode and INVITE_CODE are put as
                // null.
                bundle.putString("INVITE_CODE", mInviteCode);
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
            jump(RegisterStep3Activity.class, bundle, false);
        }
    }


    //校验手机验证码
    @Override
    public void actionValidateCode(BaseBean baseBean, BasePresenter.RequestMode requestMode) {

    }

    //设置新Login
    private void setNewLogin() {
        // Sends the replace update: mobile comes from the oldPhone extra, with the code typed here
        // and the password from the intent, and updateType fixed at 1.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("mobile", newPhoneNum);
        map.put("smsCode", smsCode);
        map.put("password", passWord);
        map.put("updateType", "1");
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "setNewLogin");
    }

    @Override
    public void actionSetNewLogin(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        //修改用户信息成功后返回登录界面
        jump(LoginActivity.class);
    }

    //注册
    @Override
    public void actionRegister(RegisterBean registerBean, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void actionSetMemberState(String memberState) {
        mMemberSate = memberState;
        // Only the exact string 0 shows skip. Any other value, null included, sets it INVISIBLE,
        // so it still takes its layout space.
        if ("0".equals(memberState)) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void actionCheckInviteCode(CheckInviteCode checkInviteCode) {
        // A state of 1 accepts the code, and the flow advances just as skip would; any other
        // state, null included, shows the returned msg as a long toast.
        if ("1".equals(checkInviteCode.state)){
            jumNextPage();
        }else {
            ToastUtils.showLong(checkInviteCode.msg);
        }
    }

}
