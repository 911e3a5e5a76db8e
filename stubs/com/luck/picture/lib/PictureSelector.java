// Stand-in for PictureSelector 2.2.x (not served): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: PictureSelector.create(activity | fragment).openGallery(..)/openCamera(..) and
 * builder calls, then forResult(code); the picked media come back to onActivityResult and are read
 * with obtainMultipleResult. themeStyle(..).openExternalPreview(..) shows pictures full screen.
 */
public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    private static Context sAppContext;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        if (activity != null) {
            sAppContext = activity.getApplicationContext();
        }
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** The style is the app's; the preview does not use it. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, 0, false);
    }

    Activity getActivity() {
        return mActivity;
    }

    Fragment getFragment() {
        return mFragment;
    }

    /**
     * The media in a picker result: the LocalMedia list in the extra
     * PictureConfig.EXTRA_RESULT_SELECTION; failing that, the system picker's file or content URIs
     * (content is copied to a cache file) or the camera's thumbnail (saved to a cache file).
     * Never null.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Serializable carried = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (carried instanceof List) {
            for (Object item : (List<?>) carried) {
                if (item instanceof LocalMedia) {
                    result.add((LocalMedia) item);
                }
            }
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = toFilePath(uri);
            if (path != null) {
                result.add(media(path));
            }
        }
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && thumbnail instanceof Bitmap && sAppContext != null) {
            File file = cacheFile();
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
                result.add(media(file.getAbsolutePath()));
            } catch (Exception e) {
                Log.w(TAG, "cannot save the camera picture", e);
            }
        }
        return result;
    }

    private static String toFilePath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Content URIs and camera thumbnails need the application context kept by an earlier
        // create call with an activity; without it they give no media, unlike PictureSelector,
        // whose result list is read with no context.
        if (sAppContext == null) {
            return null;
        }
        File file = cacheFile();
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "cannot copy " + uri, e);
            return null;
        }
    }

    private static File cacheFile() {
        File dir = new File(sAppContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + ".jpg");
    }

    private static LocalMedia media(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        return media;
    }
}
