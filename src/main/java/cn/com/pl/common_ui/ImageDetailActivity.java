/*
 * Full-screen viewer for one image whose address comes from the "IMG_URL" intent extra.
 * onViewCreated reads the extra and then sets up the PhotoView. A tap on the photo calls
 * onBackPressedSupport. Glide loads the address into a custom target that hides the progress bar
 * on both success and failure. mIvImg and mProgressBar are assigned by the generated binding
 * class.
 */
package cn.com.pl.common_ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.com.pl.R;
import cn.com.pl.R2;
import cn.com.pl.base_v2.AbstractBaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;

public class ImageDetailActivity extends AbstractBaseActivity {

    @BindView(R2.id.iv_img)
    PhotoView mIvImg;
    @BindView(R2.id.progress_bar)
    ProgressBar mProgressBar;

    private String mUrl;

    @Override
    protected void onViewCreated() {
        // mUrl stays null when the extra is absent.
        mUrl = getIntent().getStringExtra("IMG_URL");
        initPhotoView();
    }

    private void initPhotoView() {

        mIvImg.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // A tap on the photo hands off to the base activity's onBackPressedSupport.
                onBackPressedSupport();
            }
        });

        // Using a SimpleTarget instead of into(mIvImg) lets each callback hide the progress bar
        // before setting the image.
        Glide.with(mContext).load(mUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                mProgressBar.setVisibility(View.GONE);
                mIvImg.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure the spinner is hidden too, and a local placeholder image takes the
                // photo's place.
                super.onLoadFailed(errorDrawable);
                mProgressBar.setVisibility(View.GONE);
                mIvImg.setImageResource(R.mipmap.image_null);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_personal_activity_image_detail;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEventAndData() {

    }
}
