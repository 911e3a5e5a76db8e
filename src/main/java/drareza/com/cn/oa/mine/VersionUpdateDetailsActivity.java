/*
 * Shows the details of a version record passed in by the caller and, when that version is newer
 * than the installed one, lets the user start downloading it. Tapping the version row opens a
 * dialog whose download button asks for storage permission through AndPermission. Once permission
 * is granted, DownLoadService is started with the version name and URL. If permission stays
 * denied, a dialog can send the user to this app's system settings page. The versionBean field
 * carries the record from initData through the dialog to the download start.
 */
package drareza.com.cn.oa.mine;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.VersionUpdateBean;
import cn.com.pl.util.Tool;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import drareza.com.cn.oa.service.DownLoadService;

import java.util.List;

public class VersionUpdateDetailsActivity extends BaseActivity {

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
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_version_update_details)
    TextView tvVersionUpdateDetails;
    @BindView(R.id.tv_version_num)
    TextView tvVersionNum;
    @BindView(R.id.tv_version_description)
    TextView tvVersionDescription;
    @BindView(R.id.ll_version)
    RelativeLayout llVersion;
    /**
     * Version record from the "bean" extra; every later step reads it, so the screen closes if it
     * is absent.
     */
    private VersionUpdateBean.VersionBean versionBean;
    /**
     * Download label of the most recently built dialog, reassigned each time the dialog converts
     * its view.
     */
    TextView tvDownApk;


    @Override
    public int getLayoutId() {
        return R.layout.activity_about_version_details;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("更新内容");
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        llVersion.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        versionBean = (VersionUpdateBean.VersionBean) getIntent().getSerializableExtra("bean");
        // Without a record nothing can be shown or downloaded, so the screen finishes at once.
        if (versionBean == null) {
            finish();
            return;
        }
        tvVersionUpdateDetails.setText(versionBean.getDescription());
        tvVersionNum.setText("Version v" + versionBean.getVersion());
        // Compares the record's numeric version with the installed version code. For example, 12
        // against 11 offers the update, while 11 against 11 marks the app as current.
        if (versionBean.getVersionNum() > Tool.getVersionCode(this)) {
            llVersion.setClickable(true);
            tvVersionDescription.setText("立即更新");
        } else {
            // setOnClickListener also makes a view clickable, so this disables the row only when
            // it runs after initListener has registered the listener.
            llVersion.setClickable(false);
            tvVersionDescription.setText("已更新至最新版本");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == llVersion) {
            showVersionUpdateDialog();
        }
    }

    private void showVersionUpdateDialog() {
        NiceDialog.init().setLayoutId(R.layout.dialog_version_update).
                setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_version_name, "新版本发布 " + versionBean.getVersion());
                        holder.setText(R.id.tv_version_description, versionBean.getDescription());
                        tvDownApk = holder.getView(R.id.tv_download_update);
                        // Download first requests storage permission; the permission result, not
                        // this click, starts the download.
                        tvDownApk.setOnClickListener(v -> {
                            storageApply();
                            // When getForceUpdate() returns 1, the dialog closes on download and a
                            // second button that only dismisses it is shown. For other values the
                            // dialog stays open with no such button. Outside taps never close it,
                            // because setOutCancel(false) is set.
                            if (versionBean.getForceUpdate() == 1) {
                                dialog.dismiss();
                            }
                        });
                        if (versionBean.getForceUpdate() == 1) {
                            TextView tvNextTime = holder.getView(R.id.tv_next_time);
                            tvNextTime.setVisibility(View.VISIBLE);
                            tvNextTime.setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                        }
                    }
                }).setWidth(275).setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void storageApply() {
        AndPermission.with(this)
                .permission(Permission.STORAGE)
                .callback(storageApplyListener)
                .rationale((requestCode, rationale) ->
                        NiceDialog.init().setLayoutId(R.layout.dilaog_permission_tips).
                                setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                        holder.setText(R.id.tv_content, R.string.permission_tips_storage);
                                        holder.setOnClickListener(R.id.tv_cancel, v -> {
                                            dialog.dismiss();
                                        });
                                        holder.setOnClickListener(R.id.tv_sure, v -> {
                                            rationale.resume();
                                            dialog.dismiss();
                                        });
                                    }
                                }).setWidth(265).setOutCancel(false)
                                .show(getSupportFragmentManager()))
                .start();
    }

    /**
     * Result handler for the storage request: success starts the download, and failure reacts only
     * when the permission is denied permanently.
     */
    private PermissionListener storageApplyListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            Toast.makeText(VersionUpdateDetailsActivity.this, "下载开始", Toast.LENGTH_SHORT).show();
            update(versionBean.getVersion(), versionBean.getDownloadUrl());
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A denial that can still be asked for again shows nothing. Only a denial that can no
            // longer be prompted for leads to the settings dialog.
            if (AndPermission.hasAlwaysDeniedPermission(VersionUpdateDetailsActivity.this, deniedPermissions)) {
                NiceDialog.init().setLayoutId(R.layout.dilaog_permission_tips).
                        setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_content, R.string.permission_storage_tips);
                                holder.setOnClickListener(R.id.tv_cancel, v -> {
                                    dialog.dismiss();
                                });
                                holder.setOnClickListener(R.id.tv_sure, v -> {
                                    dialog.dismiss();
                                    settingGuide();
                                });
                            }
                        }).setWidth(265).setOutCancel(false)
                        .show(getSupportFragmentManager());
            }
        }
    };

    public void update(String versionName, String versionUrl) {
        Intent intent = new Intent(this, DownLoadService.class);
        intent.putExtra("versionName", versionName);
        intent.putExtra("versionUrl", versionUrl);
        startService(intent);
        // Disables the version row once the service is started, so the row cannot reopen the
        // update dialog.
        llVersion.setClickable(false);
    }

    private void settingGuide() {
        Intent intent = new Intent();
        // NEW_TASK plus the package URI opens this app's detail page in system settings.
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
