/*
 * Lets the user switch the numeric password on or off and open the change flow. Each onResume
 * reads the cached UserInfoBean through SpfManager and its isGesturePassword flag drives the UI:
 * "1" checks the switch and shows the "修改" action, "2" unchecks it and hides that action, and
 * other values leave the views as they are. Switching on by hand opens AuthenticationActivity with
 * "0"; switching off sends an update of type "1", and on the reply the flag is saved as "2" and
 * the stored gestureCode value is emptied. The "修改" action opens AuthenticationActivity with "1".
 */
package drareza.com.cn.oa.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.mine.persenter.SettingGestureCodePresenter;
import drareza.com.cn.oa.mine.view.ISettingGestureCodeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 数字密码设置界面
 */
public class GestureCodeSwitchActivity extends BaseActivity<SettingGestureCodePresenter> implements ISettingGestureCodeView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.sh_gesture_code)
    Switch shGestureCode;

    /**
     * Loaded in refreshSwitchStatus and written back in actionUpdateGestureCode, which relies on a
     * resume having loaded it first.
     */
    private UserInfoBean userInfoBean;

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("数字密码");
        tvMore.setText("修改");
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSwitchStatus();
    }

    /**
     * 刷新开关状态
     */
    private void refreshSwitchStatus() {
        userInfoBean = SpfManager.getObject(this, UserInfoBean.class);
        if (userInfoBean != null){
            String isGesturePassword = userInfoBean.getIsGesturePassword();
            // The emptiness check makes null or "" skip both branches, so the switch keeps
            // whatever state it already had.
            if (!TextUtils.isEmpty(isGesturePassword)&&isGesturePassword.equals("1")){
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setTextColor(getResources().getColor(R.color.color_7D7D8F));
                shGestureCode.setChecked(true);
            }
            if (!TextUtils.isEmpty(isGesturePassword)&&isGesturePassword.equals("2")){
                tvMore.setVisibility(View.INVISIBLE);
                shGestureCode.setChecked(false);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);

        // setChecked in refreshSwitchStatus also fires this listener, so a guard is needed to tell
        // code changes from user taps.
        shGestureCode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only changes made while the user is pressing the switch pass; without this, each
            // resume would start an authentication or update request.
            if (!buttonView.isPressed()){
                return;
            }
            if (isChecked){
                // Turning on opens authentication with "0", while the "修改" action below passes "1"
                // to the same screen.
                jump(AuthenticationActivity.class,"0");
            }else{
                // The switch is already unchecked here, but the local flag and stored code change
                // only when the presenter's reply arrives.
                updateGestureCode();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_code_switch;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if(v == llBack){
            finish();
        }else if (v == tvMore){//修改手势秘码
            // Opens authentication with "1" to change the existing password.
            jump(AuthenticationActivity.class,"1");
        }
    }

    @Override
    protected SettingGestureCodePresenter getChildPresenter() {
        return new SettingGestureCodePresenter(this,this);
    }

    /**
     * 取消手势密码
     */
    private void updateGestureCode() {
        Map<String,String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        // Type "1" is the value this screen sends to switch the password off; the reply arrives in
        // actionUpdateGestureCode.
        map.put("type","1");
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "updateGestureCode");
    }

    @Override
    public void actionAddGestureCode(BaseBean baseBean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionUpdateGestureCode(BaseBean baseBean, BasePresenter.RequestMode mode) {
        //保存到Sharedpreferences
        userInfoBean.setIsGesturePassword("2");

        // Saving the updated bean makes the next refreshSwitchStatus read "2" and show the switch
        // off.
        SpfManager.putObject(this, userInfoBean);
        // Overwrites the stored gestureCode value with an empty string.
        SpfManager.putValue(this, "gestureCode", "");
        tvMore.setVisibility(View.INVISIBLE);

    }

    @Override
    public void actionVerifyGestureCode(BaseBean baseBean, BasePresenter.RequestMode mode) {

    }
}
