/*
 * Settings screen with rows for the account, chat record management and logout. The chat row is
 * hidden for users in the out-member state, and opening it also requires the stored user flag to
 * equal "2". Logout is confirmed in a dialog and sent to the presenter. It completes in
 * actionLogOut, which resets local login data and opens the login screen.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.drareza.oa.R;
import cn.com.pl.BaseApplication;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.OaHelper;
import cn.com.pl.view.TwoButtonDialog;

import com.drareza.module_im_chat.ui.ui.ChatRecordManageActivity;

import drareza.com.cn.login.LoginActivity;
import drareza.com.cn.oa.contract.SettingContract;
import drareza.com.cn.oa.mine.persenter.SettingRxPresenter;

/**
 * 描述: 设置页面
 */
public class SettingActivity extends BaseHeaderActivity<SettingRxPresenter> implements SettingContract.View {

    @BindView(R.id.rl_chat_manage)
    RelativeLayout mRlChatManager;

    @Override
    protected void initPresenter() {
        mPresenter = new SettingRxPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onViewCreated() {
        boolean isOutMember = OaHelper.isOutMemberState();
        // GONE removes the row from the layout, so it takes up no space for these users.
        mRlChatManager.setVisibility(isOutMember ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initEventAndData() {
    }


    @OnClick({R.id.rl_account, R.id.tv_logout, R.id.rl_chat_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account:
                jump(MineAccountActivity.class);
                break;
            case R.id.rl_chat_manage:
                UserInfoBean bean = SpfManager.getObject(mContext, UserInfoBean.class);
                // With no stored user info, the tap does nothing and shows no message.
                if (bean == null) return;
                // Only the exact string "2" grants access; null or any other value shows the
                // no-permission toast.
                boolean isCaoDan = bean.getIsCaoDan() != null && bean.getIsCaoDan().equals("2");
                if (isCaoDan) jump(ChatRecordManageActivity.class, false);
                else showToast("您没有操作的权限!");
                break;
            case R.id.tv_logout:
                //退出登录提示弹窗
                new TwoButtonDialog().setContent("确认要退出登录吗?")
                        .setOnBtnConfirmClickListener(v -> logout())
                        .show(getSupportFragmentManager(), null);
                break;
        }
    }

    private void logout() {
        // The loading dialog stays up until the presenter answers. On success, actionLogOut leaves
        // this screen.
        showLoadingDialog("正在退出...");
        mPresenter.logOut();
    }

    @Override
    protected void initHeader(TextView header_left, TextView header_title, TextView header_right) {
        header_title.setText("设置");
    }


    /**
     * 退出登录的回调
     */
    @Override
    public void actionLogOut() {
        showToast("登出成功");
        //退出登录数据初始化
        OaHelper.logOut();
        BaseApplication.getApplication().clearActiity();
        jump(LoginActivity.class, true);
    }

}
