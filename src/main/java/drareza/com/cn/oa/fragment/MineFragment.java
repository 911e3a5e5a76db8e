/*
 * Shows the user's business card on the profile tab and routes taps to the card bag, QR-code,
 * settings, about and invite screens. After init the card is fetched through CardPresenter.
 * actionGetCardInfo keeps the result, fills the card texts, hides empty fields and styles the card
 * through setCardStyle. A CardRefreshEvent posted on EventBus triggers the same fetch, and the
 * fragment stays registered from baseInit until onDestroy. photo opens a picture selector whose
 * result comes back through onActivityResult into the avatar view.
 */
package drareza.com.cn.oa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.CardInfoBean;
import cn.com.pl.bean.event.CardRefreshEvent;
import cn.com.pl.util.Tool;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import drareza.com.cn.oa.mine.AboutActivity;
import drareza.com.cn.oa.mine.CardBagActivity;
import drareza.com.cn.oa.mine.CardQRCodeActivity;
import drareza.com.cn.oa.mine.InviteCodeShareActivity;
import drareza.com.cn.oa.mine.SettingActivity;
import drareza.com.cn.oa.mine.persenter.CardPresenter;
import drareza.com.cn.oa.mine.view.ICardView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<CardPresenter> implements ICardView {
    /**
     * R is imported as cn.com.pl.R, so ids from this app's own resources are written fully
     * qualified; iv_photo and the styles, drawables and colors used below come from cn.com.pl.R.
     */
    @BindView(cn.com.drareza.oa.R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(cn.com.drareza.oa.R.id.tv_name)
    TextView tvName;
    @BindView(cn.com.drareza.oa.R.id.tv_post)
    TextView tvPost;
    @BindView(cn.com.drareza.oa.R.id.tv_setting)
    TextView tvSetting;
    @BindView(cn.com.drareza.oa.R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(cn.com.drareza.oa.R.id.tv_photo_name)
    TextView tvPhotoName;
    @BindView(cn.com.drareza.oa.R.id.tv_company)
    TextView tvCompany;
    @BindView(cn.com.drareza.oa.R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(cn.com.drareza.oa.R.id.tv_address)
    TextView tvAddress;
    @BindView(cn.com.drareza.oa.R.id.tv_email)
    TextView tvEmail;
    @BindView(cn.com.drareza.oa.R.id.tv_phone)
    TextView tvPhone;
    @BindView(cn.com.drareza.oa.R.id.iv_qrcode)
    ImageView ivQrcode;
    /*
     * 邀请有礼
     */
    @BindView(cn.com.drareza.oa.R.id.tv_invite)
    TextView mTvInvite;

    /**
     * Last card received from the presenter; it stays null until the first answer, and the QR-code
     * tap does nothing while it is null.
     */
    private CardInfoBean cardInfoBean;

    @Override
    protected void baseInit() {
        super.baseInit();
        ivQrcode.setOnClickListener(this);
        rlCard.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        tvAbout.setOnClickListener(this);
        mTvInvite.setOnClickListener(this);
        // The isRegistered check keeps a repeated baseInit from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The first card request goes out once the base class has set up events and data; in this
        // class the only other trigger for getCardInfo is CardRefreshEvent.
        getCardInfo();
    }

    /**
     * Any CardRefreshEvent posted elsewhere refetches the card; MAIN delivery runs this handler on
     * the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCard(CardRefreshEvent event) {
        getCardInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in baseInit, so the fragment receives no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayout() {
        return cn.com.drareza.oa.R.layout.fragment_mine;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == rlCard) {
            jump(CardBagActivity.class);
        } else if (v == ivQrcode) {
            // card info not loaded yet
            if (cardInfoBean == null) {
                return;
            }
            // The seven card fields go to the QR-code screen as string extras under fixed keys; a
            // null field is stored as null.
            Bundle bundle = new Bundle();
            bundle.putString("memberName", cardInfoBean.getMemberName());
            bundle.putString("jobName", cardInfoBean.getJobName());
            bundle.putString("companyName", cardInfoBean.getCompanyName());
            bundle.putString("mobile", cardInfoBean.getMobile());
            bundle.putString("email", cardInfoBean.getEmail());
            bundle.putString("address", cardInfoBean.getAdress());
            bundle.putString("h5Url", cardInfoBean.getH5Url());
            // The QR icon is the shared element under the name "qr_code", so the transition
            // animates only if the opened screen has a view with the same transition name.
            ActivityOptionsCompat compat = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(mContext, ivQrcode, "qr_code");
            startActivity(new Intent(mContext, CardQRCodeActivity.class).putExtras(bundle), compat.toBundle());
        } else if (v == tvSetting) {
            jump(SettingActivity.class);
        } else if (v == tvAbout) {
            jump(AboutActivity.class);
        } else if (v == mTvInvite) {
            jump(InviteCodeShareActivity.class);
        }
    }

    /**
     * Opens the gallery for a single image, with the camera, circular dimmed cropping and
     * compression turned on, and returns the choice to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    public void photo() {
        // 进入相册 以下是例子：不需要的api可以不写
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(1)//多选or单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(false)
                .compressSavePath("")//压缩图片保存地址
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .circleDimmedLayer(true)//是否圆形裁剪
                .cropCompressQuality(90)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoMaxSecond(15)// 查询多少秒以内的视频
                .videoMinSecond(10)// 查询多少秒以上的视频
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the picture-selector request code is handled here; all other
        // results go only to the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList != null && localMediaList.size() > 0) {
                // Only the first selected item is shown, loaded from its compressed file path,
                // which the selector fills because photo turns compression on.
                Glide.with(mContext).load(localMediaList.get(0).getCompressPath()).into(ivPhoto);
            }
        }
    }

    @Override
    protected CardPresenter getChildPresenter() {
        return new CardPresenter(this, this);
    }

    /**
     * The list and error callbacks of the view interface do nothing; this screen acts only on
     * actionGetCardInfo.
     */
    @Override
    public void showToastError(String str, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void hasNoMoreDate(String str, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void loadMoreFinish(List list, String str, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void showRefreshFinish(List list, String str, BasePresenter.RequestMode requestMode) {

    }

    private void getCardInfo() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Request-Id", Tool.getRequestId());
        // Only the request id is sent; the "getCardInfo" key picks the presenter call, whose
        // result arrives in actionGetCardInfo.
        mPresenter.requestDate(paramsMap, BasePresenter.RequestMode.FRIST, "getCardInfo");
    }

    @Override
    public void actionGetCardInfo(CardInfoBean cardInfoBean, BasePresenter.RequestMode requestMode) {
        // A null card is ignored, leaving the earlier card and its views as they were.
        if (cardInfoBean != null) {
            this.cardInfoBean = cardInfoBean;
            String userName = cardInfoBean.getMemberName();
            if (!TextUtils.isEmpty(userName)) {
                // The avatar label keeps the last two characters of the name: a four-character
                // name "ABCD" gives "CD", a name of one or two characters is shown whole, and an
                // empty name leaves the label unchanged.
                if (userName.length() > 2) {
                    tvPhotoName.setText(userName.substring(userName.length() - 2));
                } else {
                    tvPhotoName.setText(userName);
                }
            }
            // The style is applied on every answer, so a card whose color system or background
            // changes between fetches restyles the views.
            setCardStyle(cardInfoBean.getColorSystem(), cardInfoBean.getBgColor());
            // The full name is set even when it is empty, unlike the fields below, which are
            // hidden when they are empty.
            tvName.setText(userName);
            // Each optional field follows the same rule: non-empty text is set and made visible,
            // while empty or null text hides the view with GONE, so it takes no space.
            if (!TextUtils.isEmpty(cardInfoBean.getJobName())) {
                tvPost.setText(cardInfoBean.getJobName());
                tvPost.setVisibility(View.VISIBLE);
            } else {
                tvPost.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cardInfoBean.getCompanyName())) {
                tvCompany.setText(cardInfoBean.getCompanyName());
                tvCompany.setVisibility(View.VISIBLE);
            } else {
                tvCompany.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cardInfoBean.getMobile())) {
                tvPhone.setText(cardInfoBean.getMobile());
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cardInfoBean.getEmail())) {
                tvEmail.setText(cardInfoBean.getEmail());
                tvEmail.setVisibility(View.VISIBLE);
            } else {
                tvEmail.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cardInfoBean.getAdress())) {
                tvAddress.setText(cardInfoBean.getAdress());
                tvAddress.setVisibility(View.VISIBLE);
            } else {
                tvAddress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * colorHex should be a string Color.parseColor accepts, such as "#RRGGBB"; null or empty input
     * leaves the background as it is, malformed input throws. Style 2 gives dark text on the card, style 1 white text; any other value
     * changes only the background.
     */
    private void setCardStyle(int style, String colorHex) {
        if (!TextUtils.isEmpty(colorHex)) {
            rlCard.setBackground(Tool.getShapeColorDrawable(Color.parseColor(colorHex)));
        }
        // Style 2 uses the default QR icon with title and grey text colors; style 1 uses the white
        // QR icon, white text and the theme color for the avatar label.
        if (style == 2) {
            ivPhoto.setBackgroundResource(R.drawable.shape_img_bg);
            tvPhotoName.setTextColor(getResources().getColor(R.color.colorWhite));
            ivQrcode.setImageResource(cn.com.drareza.oa.R.mipmap.me_icon_qrcode);
            tvName.setTextColor(getResources().getColor(R.color.colorTitle));
            tvPost.setTextColor(getResources().getColor(R.color.color_8E8E93));
            tvCompany.setTextColor(getResources().getColor(R.color.color_8E8E93));
            tvPhone.setTextColor(getResources().getColor(R.color.color_8E8E93));
            tvEmail.setTextColor(getResources().getColor(R.color.color_8E8E93));
            tvAddress.setTextColor(getResources().getColor(R.color.color_8E8E93));
        } else if (style == 1) {
            ivPhoto.setBackgroundResource(cn.com.drareza.oa.R.mipmap.card_oval);
            tvPhotoName.setTextColor(getResources().getColor(R.color.newThemeColor));
            ivQrcode.setImageResource(cn.com.drareza.oa.R.mipmap.me_icon_qrcode_wihte);
            tvName.setTextColor(getResources().getColor(R.color.colorWhite));
            tvPost.setTextColor(getResources().getColor(R.color.colorWhite));
            tvCompany.setTextColor(getResources().getColor(R.color.colorWhite));
            tvPhone.setTextColor(getResources().getColor(R.color.colorWhite));
            tvEmail.setTextColor(getResources().getColor(R.color.colorWhite));
            tvAddress.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Saving a card is not handled on this screen, so the presenter's answer is ignored.
     */
    @Override
    public void actionSaveCard(BaseBean baseBean, BasePresenter.RequestMode requestMode) {

    }
}
