/*
 * Shows a page or file in a WebView, with the URL taken from one intent extra and the toolbar
 * title from another. The view is set up to fit wide content and allow pinch zoom. Loading starts
 * only when a non-empty URL is present; otherwise the screen toasts and closes. onDestroy releases
 * the WebView before the superclass runs.
 */
package drareza.com.cn.oa.work;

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

/**
 * Shows an attachment (the screens open images here) in a WebView: extra "fileUrl" is loaded,
 * extra "fileName" is the title.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.wb_view)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // If the fileName extra is missing, the title is left empty.
        tvToolbarTitle.setText(getIntent().getStringExtra("fileName"));

        WebSettings webSettings = mWebView.getSettings();
        // 图片按屏幕宽度显示，可缩放
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, this scales the page out so its full width fits the
        // screen at first.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        // Links stay in this WebView instead of opening a browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        super.initData();
        String fileUrl = getIntent().getStringExtra("fileUrl");
        // TextUtils.isEmpty treats a missing extra (null) and an empty string the same way.
        if (TextUtils.isEmpty(fileUrl)) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps loadUrl from running on an activity that is already finishing.
            return;
        }
        mWebView.loadUrl(fileUrl);
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // destroy frees the WebView's internal resources, and after this call the view must
            // not be used.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
