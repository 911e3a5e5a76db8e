/*
 * Final registration step: the user enters a display name, ticks the agreement box and taps next.
 * The activity then sends the phone and password it received by intent, together with the name, to
 * RegisterPresenter. Views are bound by field annotation, listeners are attached in initListener,
 * and all taps are routed through onClick. When the presenter reports success through
 * actionRegister, the returned token is stored and the app moves to its main screen.
 */
package drareza.com.cn.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.RegisterBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.DataAnalysisUtils;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.Tool;

import com.mpt.android.stv.Slice;
import com.mpt.android.stv.SpannableTextView;

import drareza.com.cn.login.presenter.RegisterPresenter;
import drareza.com.cn.login.view.IRegisterView;

import java.util.HashMap;
import java.util.Map;

public class NicknameActivity extends BaseActivity<RegisterPresenter> implements IRegisterView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nickname_title)
    TextView tvNicknameTitle;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.view_nickname)
    View viewNickname;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    @BindView(R.id.tv_protocol)
    SpannableTextView tvProtocol;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Starts false on every launch, so the user must tap the agreement icon once before next can
     * register; each tap flips it.
     */
    private boolean agree;
    /**
     * phone and passWord come from the intent extras read in initView, under the same keys
     * PwdSettingActivity puts in its bundle; nickName is captured on each tap of next.
     */
    private String phone, passWord, nickName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname_setting;
    }

    @Override
    public void initView() {
        super.initView();
        Tool.setEditTextInputSpace(etNickname);
        phone = getIntent().getStringExtra("phone");
        passWord = getIntent().getStringExtra("passWord");
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        ivProtocol.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the clear icon only while the field holds text; the icon's state changes
                // only when the text changes.
                if (charSequence.length() > 0) {
                    ivCancel.setVisibility(View.VISIBLE);
                } else {
                    ivCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The agreement line is built from two coloured slices and drawn by display(), which runs
        // after both slices are added.
        tvProtocol.addSlice(new Slice.Builder("我已阅读并同意").textColor(Color.parseColor("#FFFFFFFF")).build());
        tvProtocol.addSlice(new Slice.Builder("《用户注册协议》").textColor(Color.parseColor("#FF94EBCE")).build());
        tvProtocol.display();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == ivProtocol) {
            agree = !agree;
            ivProtocol.setImageResource(agree ? R.mipmap.sign_in_agree_icon : R.mipmap.sign_in_unagree_icon);
        } else if (v == ivCancel) {
            etNickname.setText("");
        } else if (v == btnNext) {
            // The agreement check comes first, so a bad name is reported only once the box is
            // ticked; the name must be non-empty and pass DataAnalysisUtils.isName before a
            // request is sent.
            nickName = etNickname.getText().toString();
            if (agree) {
                if (!DataAnalysisUtils.isEmpty(nickName) && DataAnalysisUtils.isName(nickName)) {
                    userRegister();
                } else {
                    Toast.makeText(this, "个人姓名需为2-50位中文、字母或英文符号", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "请阅读并同意用户注册协议", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected RegisterPresenter getChildPresenter() {
        return new RegisterPresenter(this, this);
    }

    //请求注册
    private void userRegister() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("deviceId", SpfManager.getValue(this, "deviceId", ""));
        map.put("deviceType", "1");
        // Spaces are stripped from the phone, so "12 34" is sent as "1234"; deviceType is always
        // "1", and deviceId falls back to an empty string when none is stored.
        map.put("mobile", phone.replace(" ", ""));
        map.put("password", passWord);
        map.put("userTrueName", nickName);
        // The "userRegister" tag selects the request in the presenter, whose success comes back
        // through actionRegister.
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "userRegister");
    }

    @Override
    public void actionRegister(RegisterBean bean, BasePresenter.RequestMode mode) {
        // Stores the token from the response before leaving for the main screen.
        OaHelper.setToken(bean.getToken());
        OaHelper.jumpMain();
    }
}
