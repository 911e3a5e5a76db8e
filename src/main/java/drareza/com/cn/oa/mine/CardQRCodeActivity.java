/*
 * Shows a person's business card, passed in through intent extras, together with a QR code built
 * from the card's h5Url. onViewCreated reads all the extras once and fills the views. The shared
 * click handler then routes to two actions. Saving first requests storage access through
 * AndPermission. When access is granted, it renders the ll_tailoring area to a bitmap and writes
 * it to the gallery; a permanent denial instead offers a way to the app's system settings page.
 * Sending asks for confirmation, then opens the SMS app with a prefilled message carrying the name
 * and h5Url.
 */
package drareza.com.cn.oa.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.util.BitmapUtils;
import cn.com.pl.util.Tool;
import cn.com.pl.util.ZXingUtils;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * 二维码界面
 */
public class CardQRCodeActivity extends BaseHeaderActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_preserve)
    TextView tvPreserve;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_qrcode)
    ImageView ivQRCode;
    /**
     * The container whose on-screen drawing becomes the saved picture, so whatever it shows at
     * save time is what ends up in the gallery.
     */
    @BindView(R.id.ll_tailoring)
    LinearLayout llTailoring;
    /*
     * 真实名字
     * */
    private String memberName;
    /*
     * 职位
     * */
    private String jobName;
    /*
     * 公司名称
     * */
    private String companyName;
    /*
     * 电话号码
     * */
    private String mobile;
    /*
     * 邮箱
     * */
    private String email;
    /*
     * 地址
     * */
    private String address;
    /*
     * 二维码path
     * */
    private String h5Url;

    /**
     * A missing extra comes back as null, and TextUtils.isEmpty treats null the same as an empty
     * string, so absent and blank fields behave alike below.
     */
    @Override
    protected void onViewCreated() {
        memberName = getIntent().getStringExtra("memberName");
        jobName = getIntent().getStringExtra("jobName");
        companyName = getIntent().getStringExtra("companyName");
        mobile = getIntent().getStringExtra("mobile");
        email = getIntent().getStringExtra("email");
        address = getIntent().getStringExtra("address");
        h5Url = getIntent().getStringExtra("h5Url");
        tvToolbarTitle.setText(memberName+"的名片");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // The name row is never hidden, unlike the optional rows that follow.
        tvName.setText(memberName);
        // Every optional row follows the same rule. A non-empty value is shown; null or empty
        // hides the row and clears its text. For example, jobName null gives tvPost GONE with no
        // text.
        if (!TextUtils.isEmpty(jobName)) {
            tvPost.setVisibility(View.VISIBLE);
            tvPost.setText(jobName);
        } else {
            tvPost.setVisibility(View.GONE);
            tvPost.setText("");
        }
        if (!TextUtils.isEmpty(companyName)) {
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText(companyName);
        } else {
            tvCompany.setVisibility(View.GONE);
            tvCompany.setText("");
        }
        if (!TextUtils.isEmpty(mobile)) {
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(mobile);
        } else {
            tvPhone.setVisibility(View.GONE);
            tvPhone.setText("");
        }
        if (!TextUtils.isEmpty(email)) {
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(email);
        } else {
            tvEmail.setVisibility(View.GONE);
            tvEmail.setText("");
        }
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
        } else {
            tvAddress.setVisibility(View.GONE);
            tvAddress.setText("");
        }
        //生成二维码
        Bitmap bitmap = ZXingUtils.createQRImage(h5Url, 200, 200);
        // The QR bitmap is produced once, here, from h5Url, with 200 and 200 passed as its size.
        // Nothing regenerates it later, so it always reflects the extras this screen was opened
        // with.
        ivQRCode.setImageBitmap(bitmap);
    }

    /**
     * No presenter is used; this and the following base hooks are left empty because all setup
     * happens in onViewCreated.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_qrcode;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initHeader(TextView tv_left, TextView tv_center, TextView tv_right) {

    }

    /**
     * Both buttons share this handler. tv_preserve starts the storage request and tv_send_sms
     * opens the confirmation dialog. Any other id matches no case and does nothing.
     */
    @OnClick({R.id.tv_preserve, R.id.tv_send_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_preserve:
                storageApply();//存储权限
                break;
            case R.id.tv_send_sms:
                showDialog();
                break;
        }
    }

    /**
     * Reuses the call-phone dialog layout with SMS wording. Cancel only closes it. Confirm sends
     * an ACTION_SENDTO intent with the bare smsto scheme and no number, so the recipient is chosen
     * in the SMS app.
     */
    private void showDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dilaog_call_phone)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_title,"提示");
                        holder.setText(R.id.tv_phone,"是否立即发送短信?");
                        TextView tv_cancel = (TextView) holder.getView(R.id.tv_cancel);
                        TextView tv_sure = (TextView) holder.getView(R.id.tv_sure);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_SENDTO);
                                intent.setData(Uri.parse("smsto:"));
                                // The body joins the name and URL with no separator; for
                                // memberName X and h5Url U it reads 您好，这是X的名片U，请多多指教。
                                intent.putExtra("sms_body", "您好，这是" + memberName + "的名片"+h5Url+"，请多多指教。");
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidth(256)
                .show(getSupportFragmentManager());
    }

    /**
     * Request permission for storage.
     * 存储权限
     */
    private void storageApply() {
        // The result of the request lands in storageApplyListener. That field is set when the
        // activity object is built, so it is already non-null by the time a click reaches here.
        AndPermission.with(this)
                .permission(Permission.STORAGE)
                .callback(storageApplyListener)
                // rationale：用户拒绝一次权限后再次申请时，先弹窗征求用户同意，再继续申请
                .rationale((requestCode, rationale) ->
                        NiceDialog.init()
                                .setLayoutId(R.layout.dilaog_permission_tips)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                        holder.setText(R.id.tv_content, R.string.permission_tips_storage);
                                        // Cancel dismisses the rationale dialog without calling
                                        // resume, so the paused request is not continued.
                                        holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                                        holder.setOnClickListener(R.id.tv_sure, view -> {
                                            // resume lets the permission request go on to the
                                            // system prompt; the explanatory dialog is closed
                                            // right after.
                                            rationale.resume();
                                            dialog.dismiss();
                                        });
                                    }
                                })
                                .setWidth(265)
                                .setOutCancel(false)
                                .show(getSupportFragmentManager())
                ).start();
    }

    /**
     * 存储权限申请结果回调
     */
    private PermissionListener storageApplyListener = new PermissionListener() {
        // Runs only once storage access is granted. It captures llTailoring as currently drawn,
        // including the QR image and visible card rows, then hands the bitmap to Tool for saving
        // to the gallery.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            Bitmap bitmap=BitmapUtils.createViewBitmap(llTailoring);
            //保存到相册
            Tool.saveImageToGallery(CardQRCodeActivity.this,bitmap);
        }

        // Only a permanent denial gets a response here. An ordinary denial shows nothing, and
        // tapping save again simply repeats the request.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(CardQRCodeActivity.this, deniedPermissions)) {
                NiceDialog.init()
                        .setLayoutId(R.layout.dilaog_permission_tips)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_content, R.string.permission_storage_tips);
                                holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                                holder.setOnClickListener(R.id.tv_sure, view -> {
                                    // The dialog is dismissed first, then the user is sent to the
                                    // settings screen to grant access by hand.
                                    dialog.dismiss();
                                    settingGuide();
                                });
                            }
                        })
                        .setWidth(265)
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());
            }
        }
    };

    /**
     * 跳转设置界面
     */
    private void settingGuide() {
        // 跳转到App设置界面：
        Intent intent = new Intent();
        // Targets this app's own details page by passing its package name. NEW_TASK is added so
        // the settings screen opens as its own task.
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        } catch (Exception e) {
            // If starting the details page throws for any reason, the general settings screen is
            // opened instead.
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
