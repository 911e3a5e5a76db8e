/*
 * Shows the about screen: the installed version name, a version-update check, and links to the
 * update details and the agreement. initData writes the version text and sends the request through
 * the VersionDetailsPresenter built in getChildPresenter. actionVersionUpdate takes a
 * VersionUpdateBean, stores its version and switches between the up-to-date message and the update
 * content. onClick passes the stored bean to VersionUpdateDetailsActivity, so what that screen
 * gets depends on whether a result with a version has arrived.
 */
package drareza.com.cn.oa.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.VersionUpdateBean;
import cn.com.pl.util.Tool;
import cn.com.pl.util.VersionUtils;

import drareza.com.cn.oa.DevelopingActivity;
import drareza.com.cn.oa.mine.persenter.VersionDetailsPresenter;
import drareza.com.cn.oa.mine.view.IVersionDetailsView;

import java.util.HashMap;
import java.util.Map;

public class AboutActivity extends BaseActivity<VersionDetailsPresenter> implements IVersionDetailsView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_version_num)
    TextView tvVersionNum;
    @BindView(R.id.ll_version)
    RelativeLayout llVersion;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_version_message)
    TextView tvVersionMessage;
    @BindView(R.id.tv_version_content)
    TextView tvVersionContent;
    /**
     * Stays null until actionVersionUpdate receives a non-null version. If the user opens the
     * details before then, the bundle carries null.
     */
    private VersionUpdateBean.VersionBean versionBean;

    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("关于");
    }

    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        llVersion.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
    }

    public void initData() {
        super.initData();
        String s = VersionUtils.packageVersionName(this);
        // For a version name such as 1.4.2, this shows "Version v1.4.2".
        tvVersionNum.setText("Version v" + s);
        checkVersionUpdate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected VersionDetailsPresenter getChildPresenter() {
        return new VersionDetailsPresenter(this, this);
    }

    /**
     * super.onClick runs first for every click, and the branches then match the clicked view by
     * reference against the bound views.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == llVersion) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", versionBean);
            jump(VersionUpdateDetailsActivity.class, bundle, false);
        } else if (v == tvAgreement) {
            jump(DevelopingActivity.class);
        }
    }

    /**
     * The request carries a fresh Request-Id and appType "1", and is passed to the presenter with
     * RequestMode.FRIST and the key "versionUpdate".
     */
    private void checkVersionUpdate() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("appType", "1");
        ((VersionDetailsPresenter) mPresenter).requestDate(map, BasePresenter.RequestMode.FRIST, "versionUpdate");
    }

    @Override
    public void actionVersionUpdate(VersionUpdateBean data, BasePresenter.RequestMode mode) {
        // data is read without a null check, so it must be non-null. A null version leaves both
        // text views and versionBean as they were.
        if (data.getVersion() != null) {
            versionBean = data.getVersion();
            // Compares the server's version number with the installed version code. For example,
            // server 12 against installed 11 shows the update content, while 11 against 11 shows
            // the up-to-date message.
            if (versionBean.getVersionNum() > Tool.getVersionCode(this)) {//有最新版本，显示更新详情
                tvVersionMessage.setVisibility(View.GONE);
                tvVersionContent.setVisibility(View.VISIBLE);
            } else {
                tvVersionMessage.setText("已更新至最新版本");
                tvVersionMessage.setVisibility(View.VISIBLE);
                tvVersionContent.setVisibility(View.GONE);
            }
        }
    }
}
