/*
 * Shows the user's invite code and lets them share an invite link to a phone number they enter.
 * initEventAndData asks the presenter for the invite info, which arrives in actionSetInviteInfo. A
 * share click validates the number, shows a notice dialog and requests storage permission before
 * opening the share dialog. A successful share saves the mobile and invite code through the
 * presenter, and actionSaveSuccess then clears the field and reloads the info.
 */
package drareza.com.cn.oa.mine;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.InviteInfoBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.dialog.ShareDialog;
import cn.com.pl.view.OneButtonDialog;

import com.blankj.utilcode.util.RegexUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import drareza.com.cn.oa.mine.contract.InviteCodeContract;
import drareza.com.cn.oa.mine.persenter.InviteCodePresenter;

import java.util.HashMap;

public class InviteCodeShareActivity extends BaseHeaderActivity<InviteCodePresenter> implements InviteCodeContract.View,
        ShareDialog.OnShareSuccessListener {

    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    /**
     * mBean stays null until the first invite info arrives, and onViewClicked refetches while it
     * is null or has no shareUrl.
     */
    private InviteInfoBean mBean;
    private String mMobile;

    @Override
    protected void initHeader(TextView tvHeaderLeft, TextView tvHeaderTitle, TextView tvHeaderRight) {
        tvHeaderTitle.setText("邀请码");
    }


    @Override
    protected void initPresenter() {
        mPresenter = new InviteCodePresenter();
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initEventAndData() {
        showLoadingDialog();
        mPresenter.getInviteCodeInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code_share;
    }


    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        if (mBean == null || mBean.shareUrl == null) {
            showToast("数据异常,正在重新获取");
            showLoadingDialog();
            mPresenter.getInviteCodeInfo();
            return;
        }
        mMobile = mEtMobile.getText().toString().trim();
        // RegexUtils.isMobileSimple checks the format, so text that is not empty but malformed
        // gets the same toast as an empty field.
        if (TextUtils.isEmpty(mMobile) || !RegexUtils.isMobileSimple(mMobile)) {
            showToast("请输入手机号");
            return;
        }
        // The share dialog opens only from this notice's confirm button.
        new OneButtonDialog().setTitle("提示").setContent("为保证被邀请对象正确录入后台，分享到微信或QQ后请点击\"返回灯领\"以保证流程").setOnBtnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        }).show(getSupportFragmentManager(), null);
    }


    private void showShareDialog() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The permission subscription is handed to addDisposable rather than left unmanaged.
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                //需要读写权限，为了保证传递图片不被压缩
                UserInfoBean userInfoBean = SpfManager.getObject(getApplicationContext(), UserInfoBean.class);
                new ShareDialog().setShareTitle("和我一起使用灯领")
                        .setShareContent((userInfoBean != null && userInfoBean.getUserTrueName() != null ? userInfoBean.getUserTrueName() : "") + "邀请您一起使用灯领聊天，快去下载吧。")
                        .setShareUrl(mBean.shareUrl + "?sharephone=" + SpfManager.getValue(this, "userMobile", "0000") + "&shareCode=" + mBean.inviteCode)
                        .setOnShareSuccessListener(this).show(getSupportFragmentManager(), null);
            } else {
                showToast("为保证分享图片不被压缩，请通过文件读写权限");
            }
        }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the apps opened for sharing are passed to the Umeng share API, which needs
        // them to report how the share ended.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Umeng share API's hold on this activity is released once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void actionSetInviteInfo(InviteInfoBean bean) {
        this.mBean = bean;
        mTvCode.setText(bean.inviteCode);
    }

    @Override
    public void actionSaveSuccess() {
        // After a save, the field is emptied and the invite info is fetched again, so the screen
        // shows the latest data.
        mEtMobile.setText(null);
        mPresenter.getInviteCodeInfo();
    }

    @Override
    public void onSharedSuccessed() {
        // The number is read from the field at callback time. This local variable hides the
        // mMobile field set in onViewClicked.
        String mMobile = mEtMobile.getText().toString().trim();
        if (mBean != null && mBean.inviteCode != null && !TextUtils.isEmpty(mMobile)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", mMobile);
            map.put("inviteCode", mBean.inviteCode);
            mPresenter.saveInviteInfo(map);
        }
    }
}
