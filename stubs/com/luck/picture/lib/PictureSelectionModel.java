// Stand-in for PictureSelector 2.2.x (not served): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * The picker's options. Only the kind (gallery or camera), the media type and single/multiple
 * selection take effect: forResult starts the system picker (ACTION_GET_CONTENT) or camera
 * (ACTION_IMAGE_CAPTURE); the other options (theme, crop, compression, ...) are accepted and
 * ignored, so results are never cropped or compressed.
 */
public class PictureSelectionModel {
    private static final String TAG = "PictureSelector";

    private final PictureSelector mSelector;
    private final int mMimeType;
    private final boolean mCamera;
    private int mMaxSelectNum = 9;
    private int mSelectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        mSelector = selector;
        mMimeType = mimeType;
        mCamera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int second) {
        return this;
    }

    public PictureSelectionModel videoMinSecond(int second) {
        return this;
    }

    /** Starts the system picker or camera; the answer arrives in onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        Intent intent;
        if (mCamera) {
            // With no output file given, the camera app returns only a small thumbnail, so this
            // stub yields a reduced picture; PictureSelector keeps the full-size photo it took.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Any media type other than images opens every kind of file here, unlike
            // PictureSelector, which lists only the chosen kind, such as videos.
            intent.setType(mMimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
            // The system picker gets no upper limit: maxSelectNum only decides whether several
            // items may be picked (the default 9 allows it, 1 does not), while PictureSelector
            // stops the user at that number.
            if (mSelectionMode == PictureConfig.MULTIPLE && mMaxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        try {
            if (mSelector.getFragment() != null) {
                mSelector.getFragment().startActivityForResult(intent, requestCode);
            } else if (mSelector.getActivity() != null) {
                mSelector.getActivity().startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app to pick pictures", e);
        }
    }

    /** Shows the pictures full screen, swipeable, starting at position; a tap closes the view. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Activity activity = mSelector.getActivity();
        if (activity == null || medias == null || medias.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                PhotoView photoView = new PhotoView(activity);
                photoView.setOnPhotoTapListener((view, x, y) -> dialog.dismiss());
                photoView.setOnClickListener(v -> dialog.dismiss());
                LocalMedia media = medias.get(index);
                String path = media.getPath();
                if (path != null) {
                    Glide.with(activity).load(path).into(photoView);
                }
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(position, medias.size() - 1)));
        dialog.setContentView(pager);
        dialog.show();
    }
}
