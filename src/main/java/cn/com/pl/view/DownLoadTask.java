/*
 * Saves an image from a URL into the device's camera folder and reports the outcome with a toast.
 * In the background it has Glide fetch the original-size file and copies it under a timestamp
 * name. It then asks the media scanner to index it and records success in mSaved. onPostExecute
 * reads mSaved on the main thread.
 */
package cn.com.pl.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import cn.com.pl.util.FileUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;

/**
 * <pre>
 *     @Description:图片下载异步任务
 * </pre>
 */
public class DownLoadTask extends AsyncTask<String, Integer, Void> {

    private Context mContext;
    /**
     * Written in doInBackground and read in onPostExecute; any exception in between leaves it
     * false.
     */
    private boolean mSaved;

    public DownLoadTask(Context context) {
        this.mContext = context;
    }

    @Override
    protected Void doInBackground(String... params) {
        String url = params[0];

        File file;
        FutureTarget<File> target = null;
        try {
            // Integer.MIN_VALUE is Glide's original-size marker, and get() blocks this background
            // thread until the file is downloaded.
            target = Glide.with(mContext)
                    .load(url)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
            file = target.get();

            String imagePath = file.getAbsolutePath();
            String pathSDCard = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                    + File.separator + "Camera" + File.separator;

            String fileName = System.currentTimeMillis() + FileUtils.getImageFileExt(imagePath);
            File desFile = new File(pathSDCard, fileName);
            FileUtils.copy(file, desFile);

            // The scan broadcast makes the copied file appear in gallery apps.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(desFile.getPath()))));
            mSaved = true;
        } catch (Exception e) {
            mSaved = false;
        } finally {
            if (target != null) {
                // Clearing the target releases Glide's request whether the copy succeeded or
                // failed.
                Glide.with(mContext).clear(target);
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

    }


    @Override
    protected void onPostExecute(Void v) {
        if (mSaved) {
            ToastUtils.showLong("保存成功，请到相册中查看");
        } else {
            ToastUtils.showLong("保存失败");
        }
    }

}
