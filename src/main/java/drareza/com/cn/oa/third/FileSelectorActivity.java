/*
 * Hosts a file picker and returns the chosen file paths to the screen that started it. initData
 * reads an optional start path from the launching intent, falling back to /storage/emulated/0, and
 * then asks for storage permission. The picker is set up on fileSelectLayout only when the
 * permission callback reports success, so the layout stays unconfigured until then. When selection
 * finishes, the picked paths go into a result intent under "fileList" and the activity closes. If
 * the permission is denied for good, a dialog offers to open the app's page in system settings.
 */
package drareza.com.cn.oa.third;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;

import com.duke.dfileselector.helper.FileSelector;
import com.duke.dfileselector.widget.FileSelectorLayout;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class FileSelectorActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.file_select_layout)
    FileSelectorLayout fileSelectLayout;

    /**
     * Directory the picker opens in. It is set in initData and read later, when the permission
     * request succeeds.
     */
    private String startFilePath;
    /**
     * Passed to setResult as the result code, so callers must match on 10010 rather than on
     * RESULT_OK.
     */
    public static final int REQUEST_CODE = 10010;

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("添加附件");
    }

    @Override
    public void initData() {
        super.initData();
        startFilePath = getIntent().getStringExtra("startFilePath");
        // A missing or empty extra falls back to the root of the device's primary shared storage.
        if (TextUtils.isEmpty(startFilePath)) {
            startFilePath = "/storage/emulated/0";
        }
        // Runs after startFilePath is assigned, because the success callback reads it to start the
        // picker.
        storageApply();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Closing here never calls setResult, so the caller gets no "fileList" extra.
        llBack.setOnClickListener(view -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_selector;
    }

    private void storageApply() {
        // Requests storage permission. When a rationale is due, a dialog that cannot be dismissed
        // by tapping outside explains the request. Only its confirm button resumes the request;
        // cancel just dismisses the dialog.
        AndPermission.with(this)
                .permission(Permission.STORAGE)
                .callback(storageApplyListener)
                .rationale((requestCode, rationale) -> NiceDialog.init()
                        .setLayoutId(R.layout.dilaog_permission_tips)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_content, R.string.permission_tips_storage);
                                holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                                holder.setOnClickListener(R.id.tv_sure, view -> {
                                    rationale.resume();
                                    dialog.dismiss();
                                });
                            }
                        }).setWidth(265).setOutCancel(false)
                        .show(getSupportFragmentManager())).start();
    }

    /**
     * Receives the outcome of storageApply. As an inner instance it can reach fileSelectLayout,
     * startFilePath and the activity's result methods.
     */
    private PermissionListener storageApplyListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Allows multi-selection of up to 100 files that pass MyFileFilter, opening at
            // startFilePath. setup() ends the chain once every option is set.
            FileSelector.with(fileSelectLayout)
                    .setStartFilePath(startFilePath)
                    .setMultiSelectionModel(true)
                    .setMultiModelMaxSize(100)
                    .setFileFilter(new MyFileFilter())
                    .listen(callback -> {
                        // callback holds the selected paths, which are handed back as a string
                        // array list under the key "fileList".
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("fileList", callback);
                        setResult(REQUEST_CODE, intent);
                        finish();
                    })
                    .setup();
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Only a permanent denial shows the settings dialog. An ordinary denial does nothing
            // here, so the picker is never set up.
            if (AndPermission.hasAlwaysDeniedPermission(FileSelectorActivity.this, deniedPermissions)) {
                NiceDialog.init().setLayoutId(R.layout.dilaog_permission_tips)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_content, R.string.permission_storage_tips);
                                holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());

                                holder.setOnClickListener(R.id.tv_sure, view -> {
                                    dialog.dismiss();
                                    settingGuide();
                                });
                            }
                        }).setWidth(265).setOutCancel(false)
                        .show(getSupportFragmentManager());
            }
        }
    };

    /**
     * 跳转系统设置界面
     */
    private void settingGuide() {
        // Opens this app's details page in system settings, addressed by a package URI built from
        // the app's own package name. If starting it throws, the general settings screen opens
        // instead.
        Intent intent = new Intent();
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
