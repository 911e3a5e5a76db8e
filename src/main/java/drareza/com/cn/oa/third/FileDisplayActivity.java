/*
 * Shows a file from local storage in a WebView. show() puts the path into the intent, initView
 * sets the WebView up to fit the page to the screen with pinch zoom, and initData checks the path
 * and loads it as a file URL with the file's name as title. A missing or empty path closes the
 * screen with a toast, and onDestroy destroys the WebView.
 */
package drareza.com.cn.oa.third;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;

import java.io.File;

/**
 * 本地文件预览：extra "filePath" is a file on the device, shown in a WebView under its name.
 */
public class FileDisplayActivity extends BaseActivity {

    private static final String FILE_PATH = "filePath";

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.wb_view)
    WebView mWebView;

    /**
     * 打开本地文件预览
     *
     * @param filePath 文件的本地路径
     */
    public static void show(Context context, String filePath) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra(FILE_PATH, filePath);
        // Starting an activity from a non-activity context, such as a service, needs NEW_TASK; an
        // activity caller keeps the screen in its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_display;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        WebSettings webSettings = mWebView.getSettings();
        // The file is read from local storage, so file access must be on.
        webSettings.setAllowFileAccess(true);
        // Wide viewport plus overview mode scale the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available without the on-screen zoom buttons.
        webSettings.setDisplayZoomControls(false);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing it to a
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        super.initData();
        String filePath = getIntent().getStringExtra(FILE_PATH);
        // A null or empty extra gives no file and is treated like a missing one.
        File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
        if (file == null || !file.exists()) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        tvToolbarTitle.setText(file.getName());
        mWebView.loadUrl(Uri.fromFile(file).toString());
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroying the WebView frees its resources along with the screen.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
