/*
 * Downloads a new app version and reports the result as a toast. onHandleIntent reads the version
 * name and url from the intent and builds the target file name. download streams the response body
 * into a .tmp file and renames it into place. The toasts are posted to the main looper because
 * Toast needs a UI thread.
 */
package drareza.com.cn.oa.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新下载：downloads extra "versionUrl" and saves it as "OA_<versionName>.apk" in the app's
 * download folder, then says whether it worked. Requests run one after another on the service's
 * worker thread, and the service stops itself when none is left.
 */
public class DownLoadService extends IntentService {

    private static final String TAG = "DownLoadService";
    /**
     * Bound to the main looper, so toasts posted from the handler thread appear on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public DownLoadService() {
        super("DownLoadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String versionName = intent.getStringExtra("versionName");
        String versionUrl = intent.getStringExtra("versionUrl");
        if (TextUtils.isEmpty(versionUrl)) {
            toast("下载地址错误");
            return;
        }
        // Slashes become underscores so the name cannot add path segments: "1.2/beta" gives
        // OA_1.2_beta.apk, and no name gives OA_new.apk.
        File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "OA_" + (TextUtils.isEmpty(versionName) ? "new" : versionName.replace('/', '_')) + ".apk");
        if (download(versionUrl, apk)) {
            Log.i(TAG, "saved " + apk.getPath());
            toast("下载完成");
        } else {
            toast("下载失败");
        }
    }

    /**
     * Writes to a temporary file first, so a broken download never leaves a partial apk under
     * the final name.
     */
    private boolean download(String url, File target) {
        File temp = new File(target.getPath() + ".tmp");
        try {
            // A malformed url makes the builder throw IllegalArgumentException, which the catch
            // below turns into false.
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response on every path, including the early false.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as failure before any file is opened.
                if (!response.isSuccessful() || body == null) {
                    return false;
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            // An older file of the same name is removed first, because File.renameTo can fail when
            // the destination exists.
            if (target.exists() && !target.delete()) {
                return false;
            }
            return temp.renameTo(target);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "download failed: " + url, e);
            return false;
        } finally {
            // After a successful rename temp no longer exists, so this only removes what a failed
            // or partial download left behind.
            if (temp.exists()) {
                temp.delete();
            }
        }
    }

    private void toast(String message) {
        // The application context keeps the toast independent of this service, which stops itself
        // once its queue is empty.
        mMainHandler.post(() -> Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show());
    }
}
