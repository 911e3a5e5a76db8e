/*
 * Lets the user enter a new phone number, check that it differs from the current one and has 11
 * digits, and then ask the server whether it is free. As the user types, the field is reformatted
 * to "xxx xxxx xxxx" and the cursor is repositioned. The current number and password come from the
 * launching intent. The presenter reports the server check back through actionVerifyPhone, which
 * either shows a toast or opens VerificationActivity with both numbers and the password.
 */
package drareza.com.cn.oa.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.util.Tool;

import drareza.com.cn.login.VerificationActivity;
import drareza.com.cn.login.presenter.VerifyPhonePresenter;
import drareza.com.cn.login.view.IVerifyPhoneView;

import java.util.HashMap;
import java.util.Map;

public class InputNewPhoneActivity extends BaseActivity<VerifyPhonePresenter> implements IVerifyPhoneView {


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
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    /**
     * oldPhoneNum and passWord are filled in initView from the "phone" and "passWord" extras.
     * newPhoneNum is rebuilt from the field, with spaces stripped, on each done click.
     */
    private String oldPhoneNum;
    private String newPhoneNum;
    private String passWord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_new_phone;
    }

    @Override
    public void initView() {
        super.initView();
        tvBack.setTextColor(getResources().getColor(cn.com.pl.R.color.colorTitle));
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("更改手机号");
        oldPhoneNum = getIntent().getStringExtra("phone");
        passWord = getIntent().getStringExtra("passWord");
        tvUserPhone.setText("当前手机号："+oldPhoneNum);
    }


    @Override
    public void initListener() {
        super.initListener();
        etNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the clear icon's space in the layout, so the
                // field does not shift as it empties and fills.
                if (s.length() > 0) {
                    ivCancel.setVisibility(View.VISIBLE);
                } else {
                    ivCancel.setVisibility(View.INVISIBLE);
                }

                if (s.length() == 0) return;
                // A number must start with 1. Any other single character clears the field, and
                // that setText re-enters this watcher with length 0, which then stops at the check
                // above.
                if (s.length() == 1 && !TextUtils.equals(s, "1")) {
                    etNewPhone.setText("");
                    return;
                }
                // Format as "xxx xxxx xxxx": keep spaces only at positions 3 and 8
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        // Example: typing 1381 reaches i=3 with sb "1381", length 4 and a digit
                        // last, so a space is inserted before that digit, giving "138 1". The same
                        // happens at length 9 for the second gap.
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // This equality test also ends recursion. setText re-fires this watcher, and the
                // second pass rebuilds the same text and changes nothing.
                if (!sb.toString().equals(s.toString())) {
                    // Example: typing 1 at start 3 with before 0 into "138" yields "138 1".
                    // sb.charAt(3) is the new space, so index becomes 3+1+1=5, the end of the
                    // text. A deletion (before 1) moves the cursor back one instead.
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    etNewPhone.setText(sb.toString());
                    etNewPhone.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        llBack.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == btnDone) {
            // The spaces added by the formatter are removed, so the length check counts digits
            // only.
            newPhoneNum = etNewPhone.getText().toString().replace(" ", "");
            if (oldPhoneNum.equals(newPhoneNum)) {
                Toast.makeText(InputNewPhoneActivity.this, "新号码不能与当前手机号相同", Toast.LENGTH_SHORT).show();
                return;
            }
            if (newPhoneNum.length() != 11) {
                Toast.makeText(InputNewPhoneActivity.this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            getMembers();
        } else if (view == ivCancel) {
            etNewPhone.setText("");
        } else if (view == llBack) {
            finish();
        }
    }

    @Override
    protected VerifyPhonePresenter getChildPresenter() {
        return new VerifyPhonePresenter(this, this);
    }

    private void getMembers() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("mobile", newPhoneNum);
        // The request is tagged "verifyPhone". Its result comes back through actionVerifyPhone.
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "verifyPhone");
    }

    @Override
    public void actionVerifyPhone(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        if (baseBean.getCode() == 1000) {//该号码已被使用，不能作为新手机号
            Toast.makeText(InputNewPhoneActivity.this, "该号码已被使用，不能作为新手机号", Toast.LENGTH_SHORT).show();
        } else {
            // Any code other than 1000 opens the SMS verification screen. "from" is set to
            // "replace" for that screen, and the numbers and password are passed as filled here.
            Bundle bundle = new Bundle();
            bundle.putString("from", "replace");
            bundle.putString("title", "更换手机号");
            bundle.putString("phone", oldPhoneNum);
            bundle.putString("oldPhone", newPhoneNum);
            bundle.putString("passWord", passWord);
            jump(VerificationActivity.class, bundle, false);
        }


    }

}
