/*
 * Shows the account and security screen. It sets the toolbar title, registers the activity as
 * click listener for the back row and three option rows, and routes each click to another screen.
 * Back closes the activity. The password row opens the verification screen in reset mode with the
 * user's stored phone, and the phone and gesture rows open their own screens.
 */
package drareza.com.cn.oa.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.R;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.dagger.dataManager.SpfManager;

import drareza.com.cn.login.VerificationActivity;

/**
 * 功能描述：账号与安全
 */
public class MineAccountActivity extends BaseActivity {
    /**
     * These ids come from cn.com.drareza.oa.R, while ivBack uses the imported cn.com.pl.R. The
     * binding class resolves each id from the same class, so the two must stay in step.
     */
    @BindView(cn.com.drareza.oa.R.id.ll_back)
    LinearLayout llBack;
    @BindView(cn.com.drareza.oa.R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(cn.com.drareza.oa.R.id.tv_more)
    TextView tvMore;
    @BindView(cn.com.drareza.oa.R.id.ll_update_phone)
    LinearLayout llUpdatePhone;
    @BindView(cn.com.drareza.oa.R.id.ll_setting_pwd)
    LinearLayout llSettingPwd;
    @BindView(cn.com.drareza.oa.R.id.ll_gesture_code)
    LinearLayout llGestureCode;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(cn.com.drareza.oa.R.id.tv_back)
    TextView tvBack;

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("账号与安全");
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        llSettingPwd.setOnClickListener(this);
        llUpdatePhone.setOnClickListener(this);
        llGestureCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, then the branches compare by reference, so only the four rows
        // registered in initListener lead anywhere and other bound views such as tvMore fall
        // through.
        super.onClick(v);
        if(v == llBack){
            finish();
        } else if (v == llSettingPwd){
            // The bundle carries the reset mode, the screen title and the phone value read from
            // SpfManager under userMobile, keyed from, title and phone.
            Bundle bundle = new Bundle();
            bundle.putString("from", "Reset");
            bundle.putString("title", "重置密码");
            bundle.putString("phone", SpfManager.getValue(this, "userMobile", ""));
            jump(VerificationActivity.class, bundle, false);
        } else if (v == llUpdatePhone){
            jump(UpdatePhoneActivity.class);
        } else if (v == llGestureCode){
            jump(GestureCodeSwitchActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout comes from cn.com.drareza.oa.R, the same class that resolves most of the
        // bound ids.
        return cn.com.drareza.oa.R.layout.activity_mine_account;
    }
}
