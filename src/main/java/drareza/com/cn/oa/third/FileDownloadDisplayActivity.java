/*
 * Downloads a remote file and hands it to the local preview. initData checks the url, takes the
 * name from the extra or else from the url, and calls download with a target in the app's external
 * downloads folder. download runs the request on OkHttp's thread and streams the body into a
 * ".tmp" file, posting whole-percent updates. When complete it renames the temporary file to the
 * target and reports to onDownloadSuccess or onDownloadFailed on the main thread. Each UI method
 * first checks isFinishing, and onDestroy cancels the call held in mCall.
 */
package drareza.com.cn.oa.third;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 附件下载预览（路由 /file/file_download_display）：downloads extra "fileUrl" into the app's
 * download folder under extra "fileName", showing the progress, then opens the saved file in
 * FileDisplayActivity and closes. A failed download stays on this screen with "下载失败".
 */
public class FileDownloadDisplayActivity extends BaseActivity {

    private static final String FILE_URL = "fileUrl";
    private static final String FILE_NAME = "fileName";

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.pb_download)
    ProgressBar pbDownload;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    /**
     * The running request, kept so onDestroy can cancel it; it stays null if the url is rejected.
     */
    private Call mCall;

    /**
     * @param fileUrl  文件地址
     * @param fileName 文件名，保存和显示都用它
     */
    public static void actionStart(Context context, String fileUrl, String fileName) {
        Intent intent = new Intent(context, FileDownloadDisplayActivity.class);
        intent.putExtra(FILE_URL, fileUrl);
        intent.putExtra(FILE_NAME, fileName);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_download_display;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("文件预览");
        // With a maximum of 100, the computed percent goes straight into the bar.
        pbDownload.setMax(100);
    }

    @Override
    public void initData() {
        super.initData();
        String fileUrl = getIntent().getStringExtra(FILE_URL);
        String fileName = getIntent().getStringExtra(FILE_NAME);
        if (TextUtils.isEmpty(fileUrl)) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = nameFromUrl(fileUrl);
        }
        tvFileName.setText(fileName);
        // Only the name is used, so a name holding a path cannot write outside the folder.
        download(fileUrl, new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), new File(fileName).getName()));
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(view -> finish());
    }

    /**
     * Downloads on OkHttp's thread; progress and the result come back on the main thread. The
     * file is written under a temporary name and renamed when complete.
     */
    private void download(String fileUrl, File target) {
        // The bar shows 0 before the request starts, so a new download never shows stale progress.
        showProgress(0);
        Request request;
        try {
            // OkHttp's url() throws IllegalArgumentException for a malformed or non-http(s) url;
            // that counts as a failed download.
            request = new Request.Builder().url(fileUrl).build();
        } catch (IllegalArgumentException e) {
            onDownloadFailed();
            return;
        }
        mCall = new OkHttpClient().newCall(request);
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back off the main thread, so all UI work is posted with
                // runOnUiThread.
                runOnUiThread(() -> onDownloadFailed());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Writing to "name.tmp" means the target name only ever holds a complete file.
                File temp = new File(target.getPath() + ".tmp");
                boolean saved = false;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        // contentLength is -1 when the server does not send a length. No percent
                        // is posted then, and the bar stays at 0 until success sets it to 100.
                        long total = body.contentLength();
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            int lastPercent = 0;
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                if (total > 0) {
                                    // Multiplying before dividing keeps precision in long
                                    // arithmetic. For example, 4096 of 10000 bytes gives 40.
                                    int percent = (int) (done * 100 / total);
                                    // Posting only when the whole percent changes limits updates
                                    // to about 100, rather than one per 8 KB chunk.
                                    if (percent != lastPercent) {
                                        lastPercent = percent;
                                        runOnUiThread(() -> showProgress(percent));
                                    }
                                }
                            }
                        }
                        // The streams are already closed here. An existing target is deleted
                        // first, because renameTo can fail onto an existing file. If the delete
                        // fails, the rename is not tried and saved stays false.
                        saved = (!target.exists() || target.delete()) && temp.renameTo(target);
                    }
                } catch (IOException e) {
                    // Read or write errors, including a transfer cut off by cancel, end here as a
                    // failure.
                    saved = false;
                }
                if (!saved) {
                    // A partial temporary file is removed so it cannot be mistaken for a finished
                    // download.
                    temp.delete();
                }
                // The lambda needs an effectively final copy of saved.
                boolean success = saved;
                runOnUiThread(() -> {
                    if (success) {
                        onDownloadSuccess(target);
                    } else {
                        onDownloadFailed();
                    }
                });
            }
        });
    }

    private void showProgress(int percent) {
        // Results that arrive after finish() are dropped, so the views of a closing screen are not
        // updated.
        if (isFinishing()) {
            return;
        }
        pbDownload.setProgress(percent);
        tvProgress.setText("下载中 " + percent + "%");
    }

    private void onDownloadSuccess(File file) {
        if (isFinishing()) {
            return;
        }
        showProgress(100);
        // Only the path is passed on; the preview reads the saved file from disk, and this screen
        // closes so Back returns to the caller.
        FileDisplayActivity.show(this, file.getPath());
        finish();
    }

    private void onDownloadFailed() {
        if (isFinishing()) {
            return;
        }
        // The screen stays open showing the failure; there is no retry.
        tvProgress.setText("下载失败");
        Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * The last path segment of the url, used when no name is given.
     */
    private static String nameFromUrl(String fileUrl) {
        String path = fileUrl;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        // A url ending in "/" leaves an empty segment, so the name falls back to "file".
        return TextUtils.isEmpty(name) ? "file" : name;
    }

    @Override
    protected void onDestroy() {
        if (mCall != null) {
            // Cancelling stops a transfer that is still running when the screen is destroyed.
            mCall.cancel();
        }
        super.onDestroy();
    }
}
