/*
 * Collects a phone number, requires eleven characters once spaces are removed, and asks the
 * presenter whether it is registered. The field is prefilled from the "userMobile" preference, and
 * its length is capped at 13 while the check counts 11 after spaces are stripped. Tapping next
 * stores the stripped number in phoneNum and sends "verifyPhone"; actionVerifyPhone then opens
 * VerificationActivity in the register flow or InputPwdActivity with phoneNum.
 */
package drareza.com.cn.login.bat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.Tool;
import cn.com.pl.view.LoginWatch;

import drareza.com.cn.login.InputPwdActivity;
import drareza.com.cn.login.R;
import drareza.com.cn.login.VerificationActivity;
import drareza.com.cn.login.presenter.VerifyPhonePresenter;
import drareza.com.cn.login.view.IVerifyPhoneView;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入手机号
 */
public class LoginActivityBat extends BaseActivity<VerifyPhonePresenter> implements IVerifyPhoneView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.iv_login_phone_cancel)
    ImageView ivLoginPhoneCancel;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Holds the number without spaces, set on each tap of next and read again by getMembers and
     * actionVerifyPhone.
     */
    private String phoneNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initView() {
        super.initView();
        Tool.setEditTextInputSpace(etLoginAccount);
        Tool.setEditTextMaxLength(etLoginAccount, 13);
    }

    @Override
    public void initData() {
        super.initData();
        etLoginAccount.setText(SpfManager.getString(this, "userMobile", ""));
        // Moves the cursor to the end of the prefilled number; an empty preference leaves it at
        // position zero.
        etLoginAccount.setSelection(etLoginAccount.getText().length());
    }

    @Override
    public void initListener() {
        super.initListener();
        etLoginAccount.addTextChangedListener(new LoginWatch(etLoginAccount, ivLoginPhoneCancel));
        ivLoginPhoneCancel.setOnClickListener(this);
        llBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            this.finish();
        } else if (v == ivLoginPhoneCancel) {//清除手机号
            etLoginAccount.setText("");
        } else if (v == btnNext) {//手机号验证
            // For example "138 0000 0000" is 13 characters and becomes 11 after stripping, so it
            // passes; any other length shows the toast and sends no request.
            phoneNum = etLoginAccount.getText().toString().replace(" ", "");
            if (11 == phoneNum.length()) {
                getMembers();
            }else {
                Toast.makeText(this,"请输入11位手机号",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected VerifyPhonePresenter getChildPresenter() {
        return new VerifyPhonePresenter(this, this);
    }

    private void getMembers() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("mobile", phoneNum);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "verifyPhone");
    }

    @Override
    public void actionVerifyPhone(BaseBean baseBean, BasePresenter.RequestMode mode) {
        // Code 1051 takes the branch marked unregistered and passes the field text as typed,
        // spaces included, which VerificationActivity strips before sending; every other code goes
        // to InputPwdActivity with the stripped phoneNum.
        if (baseBean.getCode() == 1051) {//未注册
            Bundle bundle = new Bundle();
            bundle.putString("from", "register");
            bundle.putString("phone", etLoginAccount.getText().toString());
            jump(VerificationActivity.class, bundle, false);

        } else {//已注册
            jump(InputPwdActivity.class, phoneNum);
        }
    }
}
