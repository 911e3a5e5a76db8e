/*
 * Shows the signed-in user's mobile number and asks for their login password in a dialog before
 * the number can be changed. A password that passes the local format check is hashed together with
 * the number and sent to the server for checking. On the result callback, the number and the plain
 * password are handed to InputNewPhoneActivity. The dialog, the request and the callback share the
 * phoneNum and passWord fields.
 */
package drareza.com.cn.oa.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

import com.blankj.utilcode.util.ToastUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.mine.persenter.PasswordPresenter;
import drareza.com.cn.oa.mine.view.IPasswordView;

import java.util.HashMap;
import java.util.Map;

public class UpdatePhoneActivity extends BaseActivity<PasswordPresenter> implements IPasswordView {

    @BindView(cn.com.pl.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    /**
     * Mobile number from the cached user info; it stays null when no user info is cached.
     */
    private String phoneNum;
    /**
     * Password as typed in the dialog, kept in plain form because it is forwarded to the next
     * screen.
     */
    private String passWord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void initView() {
        super.initView();
        tvBack.setTextColor(getResources().getColor(cn.com.pl.R.color.colorTitle));
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("更改手机号");
        UserInfoBean userInfoBean = SpfManager.getObject(this, UserInfoBean.class);
        if (userInfoBean != null) {
            phoneNum = userInfoBean.getMobile();
        }
        tvUserPhone.setText(phoneNum);

    }

    @Override
    public void initListener() {
        super.initListener();
        btnNext.setOnClickListener(this);
        llBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnNext) {
            NiceDialog.init().setLayoutId(R.layout.dialog_update_phone)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            EditText editText = holder.getView(R.id.et_pwd);
                            // Cancel only closes the dialog; nothing is sent.
                            holder.setOnClickListener(R.id.tv_cancel, view -> {
                                dialog.dismiss();
                            });
                            holder.setOnClickListener(R.id.tv_sure, view -> {
                                passWord = editText.getText().toString();
                                // An invalid format shows the password rule and returns before
                                // dismiss, so the dialog stays open for another try.
                                if (!Validator.isPassword(passWord)) {
                                    ToastUtils.showShort(getString(R.string.password_reg));
                                    return;
                                }
                                // The request is sent before the dialog closes; its outcome
                                // arrives later through the callback.
                                judgePassword();
                                dialog.dismiss();
                            });
                        }
                    }).setWidth(256).show(getSupportFragmentManager());
        } else if (v == llBack) {
            finish();
        }
    }

    @Override
    protected PasswordPresenter getChildPresenter() {
        return new PasswordPresenter(this, this);
    }


    // judgePassword ------------------------------------------------
    private void judgePassword() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("mobile", phoneNum);
        // The hash input is the mobile number, then a fixed string, then the password. For
        // example, mobile "13800000000" and password "abc123" hash "13800000000123456abc123", and
        // the MD5 hex digest is upper-cased before sending.
        String newPass = Md5Encrypt.md5(phoneNum + "123456" + passWord, "utf-8").toUpperCase();
        params.put("password", newPass);
        // Sent under the "judgePassword" key with RequestMode.FRIST; actionJudgePassword is this
        // view's handler for that result.
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "judgePassword");
    }

    @Override
    public void actionJudgePassword(BaseBean bean, BasePresenter.RequestMode requestMode) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phoneNum);
        bundle.putString("passWord", passWord);
        jump(InputNewPhoneActivity.class, bundle, false);
    }
}
