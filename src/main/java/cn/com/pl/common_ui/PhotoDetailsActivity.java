/*
 * Full-screen gallery that pages through a list of image addresses. It shows a position counter,
 * plus a save button for http addresses. onViewCreated builds the list from the "LIST" extra or
 * wraps a single "PIC_URL", then sets up the pager, the black backdrop and a one-time hint.
 * ViewPagerAdapter builds each page: it downloads the file with Glide, then shows it in a
 * PhotoView for ordinary images or a SubsamplingScaleImageView for tall ones. Pulling a page fades
 * the shared mBackground and can close the screen. Saving first asks for storage permission.
 */
package cn.com.pl.common_ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.R;
import cn.com.pl.R2;
import cn.com.pl.base_v2.AbstractBaseActivity;
import cn.com.pl.util.FileUtils;
import cn.com.pl.util.WebSocketUtils;
import cn.com.pl.view.ImagePager;
import cn.com.pl.view.PullBackLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.PhotoView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhangke.websocket.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoDetailsActivity extends AbstractBaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Image addresses shown by the pager; a list index equals a pager position. onViewCreated
     * replaces this list with the intent's list.
     */
    private List<String> list = new ArrayList<>();//加入照片Url 集合

    /**
     * Black drawable used as the layout root's background; pull callbacks lower its alpha to fade
     * the backdrop.
     */
    private ColorDrawable mBackground;
    /**
     * Index of the current page, seeded from "IMAGE_POS" and updated in onPageSelected.
     */
    private int mImagePosition;
    /**
     * Per-index flag for a save in progress; initViewPager sets every index to false.
     */
    private Map<Integer, Boolean> mDownloadingFlagMap = new HashMap<>();

    @BindView(R2.id.view_pager)
    ImagePager mViewPager;
    @BindView(R2.id.page_text)
    TextView mPageText;
    @BindView(R2.id.tv_save)
    TextView mTvSave;
    @BindView(R2.id.tv_remind)
    TextView mTvRemind;


    @Override
    protected void onViewCreated() {
        // Opens on the first image when the extra is missing.
        mImagePosition = getIntent().getIntExtra("IMAGE_POS", 0);
        list = getIntent().getStringArrayListExtra("LIST");

        String url = getIntent().getStringExtra("PIC_URL");
        // The single "PIC_URL" is used only when no list was passed. It becomes a one-element
        // list, so the rest of the class handles both cases the same way.
        if (list == null && url != null) {
            list = new ArrayList<>();
            list.add(url);
        }
        // Pager setup reads list and mImagePosition, so it runs after both are set. The backdrop
        // exists before any pull gesture can set its alpha.
        initViewPager();
        initBackground();
        initRemind();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_details;
    }

    private void initRemind() {
        // The hint appears only until it has been shown once; SPUtils keeps that flag in
        // SharedPreferences.
        final boolean hadShowRemind = SPUtils.getInstance().getBoolean("IS_SHOW_IMAGE_REMIND", false);
        if (!hadShowRemind) {
            // After a 300 ms delay the hint fades in over 800 ms. The flag is written only when
            // this runnable actually runs.
            mTvRemind.postDelayed(() -> {
                mTvRemind.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(800);
                mTvRemind.setAnimation(alphaAnimation);
                alphaAnimation.start();
                SPUtils.getInstance().put("IS_SHOW_IMAGE_REMIND", true);
            }, 300);
        }
    }

    private void initViewPager() {

        final ViewPagerAdapter adapter = new ViewPagerAdapter();
        mViewPager.setAdapter(adapter);
        // The page is chosen before the listener is attached, so this first move does not call
        // onPageSelected here.
        mViewPager.setCurrentItem(mImagePosition);
        mViewPager.setOnPageChangeListener(this);
        // Keeps up to three pages on each side of the current one, so their views and loaded
        // images survive nearby swipes.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setEnabled(false);

        //因为滑动的时候都会走  onPageSelected  方法  所以  我就放心先在这里添加Lable的文件内容
        mPageText.setText((mImagePosition + 1) + "/" + list.size());

        String url = list.get(mImagePosition);
        // Save appears only for addresses containing "http"; local paths hide it. onPageSelected
        // applies the same rule, so keep the two in step.
        if (url != null && url.contains("http")) {
            mTvSave.setVisibility(View.VISIBLE);
        } else {
            mTvSave.setVisibility(View.GONE);
        }

        // Seeds a false flag for each index so every lookup finds a key. For three images the map
        // becomes {0:false, 1:false, 2:false}.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                mDownloadingFlagMap.put(i, false);
            }
        }
    }

    private void initBackground() {
        // The colour goes on the first child of the content frame, which is the inflated layout
        // root, not on the window.
        mBackground = new ColorDrawable(Color.BLACK);
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setBackgroundDrawable(mBackground);
    }

    @OnClick(R2.id.tv_save)
    public void onViewClicked() {
        // Permission is requested on each tap. If granted, the image at the pager's current item
        // goes to WebSocketUtils.saveImageToGallery; if denied, a toast reports the failure.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        WebSocketUtils.saveImageToGallery(mContext, list.get(mViewPager.getCurrentItem()));
                    } else {
                        showToast("保存失败，SD卡写入权限被拒绝");
                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps mImagePosition in step with swipes. The counter is 1-based: position 2 of 5 images
        // shows "3/5".
        mImagePosition = position;
        mPageText.setText((position + 1) + "/" + list.size());

        String url = list.get(position);
        if (url != null && url.contains("http")) {
            mTvSave.setVisibility(View.VISIBLE);
        } else {
            mTvSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void downloadImg() {
        String url = list.get(mImagePosition);
        Boolean tag = mDownloadingFlagMap.get(mImagePosition);
        if (!tag) {
            mDownloadingFlagMap.put(mImagePosition, true);
            new DownloadImgTask(mImagePosition).execute(url);
        }
    }

    class DownloadImgTask extends AsyncTask<String, Integer, Void> {

        private int mPosition;

        public DownloadImgTask(int position) {
            mPosition = position;
        }

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            try {
                File file = Glide.with(mContext)
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                String filePath = file.getAbsolutePath();
                String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                String fileName = System.currentTimeMillis() + FileUtils.getImageFileExt(filePath);
                File saveFile = new File(savePath, fileName);
                FileUtils.copy(file, saveFile);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(saveFile.getPath()))));
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            mDownloadingFlagMap.put(mPosition, false);
            showToast("保存成功，请到相册中查看");
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }
    }


    /**
     * 内容区域  ViewPager  适配器
     */

    class ViewPagerAdapter extends PagerAdapter {

        /**
         * Builds one page: inflates item_photo_details, downloads the address as a file, then
         * picks the display widget once the file arrives. The returned page view doubles as the
         * pager's key object, which isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = list.get(position);
            // Inflated without a parent, so the layout root's XML layout params are ignored.
            // addView at the end attaches the view.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_details, null);
            ProgressBar progressBar = view.findViewById(R.id.progress_bar);
            PullBackLayout pullBackLayout = view.findViewById(R.id.pull_back_layout);
            PhotoView pv = view.findViewById(R.id.photoView);
            SubsamplingScaleImageView ivPic = view.findViewById(R.id.iv_pic);
            // A tap on an ordinary image closes the gallery with a fade.
            pv.setOnPhotoTapListener((view1, v, v1) -> {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            });
            // downloadOnly gives the raw file rather than a drawable, so the image size can be
            // checked before choosing a viewer.
            Glide.with(mContext).load(url).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    progressBar.setVisibility(View.GONE);

                    ivPic.setVisibility(View.GONE);

                    Glide.with(pv.getContext())
                            .load(R.mipmap.image_null)
                            .into(pv);
                }

                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    if (resource != null && resource.exists() && resource.getAbsolutePath() != null) {
                        // A null bitmap means the file could not be decoded; that case falls to
                        // the placeholder branch below.
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        if (bitmap != null) {
                            int imWidth = BitmapFactory.decodeFile(resource.getAbsolutePath()).getWidth();
                            int imHeight = BitmapFactory.decodeFile(resource.getAbsolutePath()).getHeight();
                            // Screen size in pixels from the default display; the test below
                            // compares the image against it.
                            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                            int width = wm.getDefaultDisplay().getWidth();//屏幕宽度
                            int height = wm.getDefaultDisplay().getHeight();//屏幕高度
                            // Integer division decides the case. A 1080×3000 image gives 3000/1080
                            // = 2, so the PhotoView shows it. A 1080×4000 image on a
                            // 1920-pixel-high screen is not shorter than the screen and gives
                            // 4000/1080 = 3, so ivPic shows it.
                            if (imHeight < height || imHeight / imWidth < 3) {
                                //图片高度小于屏幕高度 或 图片长宽比小于 3，用 pv 显示
                                ivPic.setVisibility(View.GONE);
                                try {
                                    // The address is loaded again as a drawable into the
                                    // PhotoView. The listener only hides the spinner; by returning
                                    // false it lets Glide go on to set the image or the error
                                    // itself.
                                    Glide.with(mContext).load(url)
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    progressBar.setVisibility(View.GONE);

                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                                    progressBar.setVisibility(View.GONE);
                                                    return false;
                                                }
                                            }).into(pv);
                                } catch (IllegalArgumentException ex) {
                                    progressBar.setVisibility(View.GONE);

                                    Glide.with(pv.getContext())
                                            .load(R.mipmap.image_null)
                                            .into(pv);
                                } catch (OutOfMemoryError er) {
                                    progressBar.setVisibility(View.GONE);

                                    Glide.with(pv.getContext())
                                            .load(R.mipmap.image_null)
                                            .into(pv);
                                }
                            } else {
                                //图片高度不小于屏幕高度 且 图片长宽比不小于 3，用 ivPic 显示长图
                                progressBar.setVisibility(View.GONE);

                                // onSingleTapConfirmed fires only once a tap cannot be the start
                                // of a double tap, so double-tap zoom does not close the screen.
                                GestureDetector gesture = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                                    @Override
                                    public boolean onSingleTapConfirmed(MotionEvent e) {
                                        finish();
                                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                        return super.onSingleTapConfirmed(e);
                                    }
                                });

                                ivPic.setOnTouchListener((v, event) -> gesture.onTouchEvent(event));
                                // Allows zooming up to 15 times.
                                ivPic.setMaxScale(15f);
                                ivPic.setZoomEnabled(true);
                                ivPic.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                                pv.setVisibility(View.GONE);
                                // Of the two minimum scale types set, CENTER_CROP is the one in
                                // force because it is set last.
                                ivPic.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                // Opens at scale 1.0, anchored at source point (0,0), orientation
                                // 0.
                                ivPic.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1.0f, new PointF(0, 0), 0));

                            }

                        } else {
                            // The file exists but does not decode as a bitmap, so the placeholder
                            // is shown.
                            progressBar.setVisibility(View.GONE);

                            Glide.with(pv.getContext())
                                    .load(R.mipmap.image_null)
                                    .into(pv);
                        }
                    } else {
                        // No usable downloaded file, so the placeholder is shown.
                        progressBar.setVisibility(View.GONE);

                        Glide.with(pv.getContext())
                                .load(R.mipmap.image_null)
                                .into(pv);
                    }
                }
            });

            // PullBackLayout reports drag progress while a page is pulled; the backdrop alpha
            // follows it, and a completed pull closes the screen.
            pullBackLayout.setCallback(new PullBackLayout.Callback() {
                @Override
                public void onPullStart() {

                }

                @Override
                public void onPull(float progress) {
                    // Progress is tripled and capped at 1. A pull of 0.25 gives 0.75 and alpha (1
                    // - 0.75) * 255 = 63; from about 0.34 upward the backdrop is fully
                    // transparent.
                    progress = Math.min(1f, Math.abs(progress) * 3f);
                    mBackground.setAlpha((int) ((1 - progress) * 0xff));
                    LogUtils.d("process", progress);
                }

                @Override
                public void onPullCancel() {
                }

                @Override
                public void onPullComplete() {
                    // Closes with overridePendingTransition(0, 0), so no window animation plays.
                    finish();
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationStart() {
                    // If the backdrop is still partly visible, it fades from its current alpha to
                    // 0 over 500 ms.
                    int alpha = mBackground.getAlpha();
                    LogUtil.d("alpha", alpha + "");
                    if (alpha > 0) {
                        ValueAnimator animator = ValueAnimator.ofInt(alpha, 0);
                        animator.setDuration(500);
                        animator.start();
                        animator.addUpdateListener(animation -> {
                            int value = (int) animation.getAnimatedValue();
                            mBackground.setAlpha(value);
                        });
                    }
                }
            });
            // The page is attached here and removed in destroyItem.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // One page per address.
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page's view when the pager drops that page.
            container.removeView((View) object);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes with the same fade used for taps on an image.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected boolean isFullScreenRequestOrientation() {
        return false;
    }
}
