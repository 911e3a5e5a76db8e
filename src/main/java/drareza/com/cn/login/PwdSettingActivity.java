/*
 * Password entry screen shared by three flows, chosen by the "from" extra. "register" passes the
 * phone and the new password on to NicknameActivity, while "forget" and "Reset" send the password
 * with the SMS code to SetNewLoginPresenter. initView reads the extras and adjusts titles and
 * colours; initListener wires the clicks and starts the next button dimmed and disabled; onClick
 * validates the password and picks the flow. A successful reset arrives through actionSetNewLogin,
 * which returns the user to LoginActivity.
 */
package drareza.com.cn.login;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.util.Tool;
import cn.com.pl.util.Validator;
import cn.com.pl.view.InputEditorUtils;

import com.blankj.utilcode.util.ToastUtils;

import drareza.com.cn.login.presenter.SetNewLoginPresenter;
import drareza.com.cn.login.view.ISetNewLoginView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 密码设置
 */

public class PwdSettingActivity extends BaseActivity<SetNewLoginPresenter> implements ISetNewLoginView {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_regisiter_title)
    TextView tvRegisiterTitle;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.btn_next)
    TextView btnNext;
    /**
     * Starts false, matching a masked field; each tap on the eye flips it.
     */
    private boolean showPwd;
    /**
     * Read from intent extras in initView; smsCode is only sent by setNewLogin, while phone is
     * used both in the registration hand-off and by setNewLogin.
     */
    private String from, title, phone, smsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_setting;
    }

    @Override
    public void initView() {
        super.initView();
        Tool.setEditTextInputSpace(etLoginAccount);
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");
        smsCode = getIntent().getStringExtra("smsCode");

        if (!TextUtils.isEmpty(from)) {
            // "Reset" switches to a white background with title-coloured text; the other flows
            // keep the layout's own colours.
            if (from.equals("Reset")) {
                rootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                tvBack.setTextColor(getResources().getColor(R.color.colorTitle));
                etLoginAccount.setTextColor(getResources().getColor(R.color.colorTitle));
                tvToolbarTitle.setTextColor(getResources().getColor(R.color.colorTitle));
            }
            // Both forget and Reset relabel the screen as setting a new password and the button as
            // done; register keeps the layout's text.
            if (from.equals("forget") | from.equals("Reset")) {
                tvRegisiterTitle.setText("设置新密码");
                btnNext.setText("完成");
            }
        }
        // The span runs from index 3 to 14, the end of the 14-character string, so everything
        // after the first three characters, from "6~16" on, takes the accent colour.
        SpannableString spannable = new SpannableString("请设置6~16位的数字或字母");
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_547DFF)), 3, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPhoneTitle.setText(spannable);
        // The toolbar title is shown only when a title extra was passed.
        if (!TextUtils.isEmpty(title)) {
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(title);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivEye.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // 153 of 255 is 60% opacity, so the button starts dimmed as well as disabled;
        // InputEditorUtils.changeAlpha is then given the field and the button.
        btnNext.getBackground().setAlpha(153);
        btnNext.setEnabled(false);
        InputEditorUtils.changeAlpha(etLoginAccount, btnNext);//控制按键透明度
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == ivEye) {
            // When shown, HideReturnsTransformationMethod displays the text plainly; otherwise
            // PasswordTransformationMethod masks it.
            showPwd = !showPwd;
            if (showPwd) {
                ivEye.setImageResource(R.mipmap.eye);
                etLoginAccount.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ivEye.setImageResource(R.mipmap.close_eye);
                etLoginAccount.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Switching the transformation method can move the cursor, so it is put back at the
            // end of the text.
            etLoginAccount.setSelection(etLoginAccount.length());
        } else if (v == btnNext) {
            String password = etLoginAccount.getText().toString();
            // Validator.isPassword gates every flow; on failure a toast shows the rule and nothing
            // is sent.
            if (!Validator.isPassword(password)) {
                ToastUtils.showShort(getString(R.string.password_reg));
                return;
            }
            // A from value other than these three leaves the tap without effect. For register, the
            // password only travels on in the bundle to NicknameActivity, which sends it with the
            // nickname.
            if (from.equals("register")) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("passWord", password);
                jump(NicknameActivity.class, bundle, false);
            } else if (from.equals("forget")) {
                // forget sends updateType "3" and Reset sends "2"; the rest of the request is the
                // same.
                setNewLogin(password, "3");
            } else if (from.equals("Reset")) {
                setNewLogin(password, "2");
            }
        }
    }

    @Override
    protected SetNewLoginPresenter getChildPresenter() {
        return new SetNewLoginPresenter(this, this);
    }

    //设置密码
    private void setNewLogin(String password, String updateType) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("password", password);
        // Spaces are stripped from the phone, so "12 34" is sent as "1234".
        map.put("mobile", phone.replace(" ", ""));
        map.put("smsCode", smsCode);
        map.put("updateType", updateType);
        // The "setNewLogin" tag selects the request in the presenter; success returns through
        // actionSetNewLogin.
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "setNewLogin");
    }

    @Override
    public void actionSetNewLogin(BaseBean bean, BasePresenter.RequestMode mode) {
        // The user is told to log in again and sent to LoginActivity.
        Toast.makeText(this, "成功！请重新登录", Toast.LENGTH_LONG).show();
        jump(LoginActivity.class);
    }
}
