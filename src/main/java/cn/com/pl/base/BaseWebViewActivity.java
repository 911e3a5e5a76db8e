/*
 * Shows a web page whose address arrives in the "WEB_URL" intent extra, inside an activity that
 * has a header. initWebView, run from onViewCreated, sets up the WebView settings and attaches two
 * clients: one decides how links and certificate errors are handled, the other feeds titles,
 * loading progress and location prompts to the UI. initEventAndData loads the address, and
 * initHeader hands over the title view and the back button. Back presses, from the header or the
 * device, step through web history before leaving the activity.
 */
package cn.com.pl.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.R;
import cn.com.pl.base_v2.BaseHeaderActivity;

public class BaseWebViewActivity extends BaseHeaderActivity implements View.OnClickListener{
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.webView)
    protected WebView mWebView;
    /**
     * Title view supplied by initHeader; onReceivedTitle writes page titles into it, so it must be
     * set before the first title arrives.
     */
    private TextView mTv_text;

    @Override
    protected void onViewCreated() {
        initWebView();
    }

    @Override
    protected void initEventAndData() {
        // Callers must put the page address in the "WEB_URL" extra; when it is absent the activity
        // is asked to finish.
        String url = getIntent().getStringExtra("WEB_URL");
        if (url == null) {
            finish();
        }
        mWebView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_webview;
    }


    @Override
    protected void initPresenter() {

    }

    /**
     * Runs for the header back button, which initHeader registers: go back one page while the
     * WebView has history, and fall back to normal back handling only when it has none.
     */
    @Override
    public void onClick(View v) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    /**
     * Device back follows the same rule as the header button, so the base class closes the
     * activity only after the web history is used up.
     */
    @Override
    public void onBackPressedSupport() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    public void initWebView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(true);
        // 设置加载进来的页面自适应手机屏幕
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        //启用地理定位
        webSetting.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSetting.setGeolocationDatabasePath("/sdcard/temp");
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Certificate errors cancel the load instead of proceeding, so a page with a bad
        // certificate does not open.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            // http and https links load inside this WebView and are reported as handled. Any other
            // scheme, e.g. "tel:123", is sent out as an ACTION_VIEW intent. If starting that
            // intent throws, for example because no app handles the scheme, false lets the WebView
            // process the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Throws if initHeader has not stored the title view yet.
                mTv_text.setText(title);
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                //弹个dialog让用户点击确定后再接受权限
                new AlertDialog.Builder(BaseWebViewActivity.this)
                        .setMessage(origin)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The arguments are origin, allow and retain; retain is false, so
                                // the answer is not remembered and the same origin can prompt
                                // again.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog counts as a refusal, so the callback gets
                                // an answer on every path out of the dialog.
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        if(mProgressBar!=null){
                            mProgressBar.setVisibility(View.GONE);
                        }
                    } else {
                        if(mProgressBar!=null) {
                            mProgressBar.setVisibility(View.VISIBLE);
                            mProgressBar.setProgress(newProgress);
                        }
                    }
            }
        });
    }

    /**
     * Stores the title view for page titles and sends back-button taps to onClick.
     */
    @Override
    protected void initHeader(TextView tvBack,TextView tv_text,TextView commit) {
        mTv_text=tv_text;
        tvBack.setOnClickListener(this);
    }
}
