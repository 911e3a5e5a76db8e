/*
 * Bottom dialog offering WeChat, QQ and SMS sharing through the UMeng share SDK. Callers configure
 * it with the chained setters before showing it. A click builds a web-link share from the stored
 * title, content and URL, starts it and closes the dialog at once. The outcome arrives later
 * through umShareListener, which notifies the optional success listener.
 */
package cn.com.pl.dialog;

import android.view.View;

import butterknife.OnClick;

import cn.com.pl.R;
import cn.com.pl.base_v2.BaseDialogFragment;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhangke.websocket.util.LogUtil;

/**
 * 类描述: 分享弹窗
 */
public class ShareDialog extends BaseDialogFragment {

    /**
     * Optional and may stay null, which onResult checks before calling it.
     */
    private OnShareSuccessListener mOnShareSuccessListener;

    private String mShareTitle;

    private String mShareContent;

    private String mShareImg;

    /**
     * Used as the link for every platform and appended to the text for SMS, so it should be set
     * before a share button is clicked.
     */
    private String mShareUrl;

    @Override
    protected int getLayout() {
        return R.layout.dialog_share;
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Runs for the four views bound in ShareDialog_ViewBinding; cancel returns early without
     * sharing, and each other case picks the platform and wraps mShareUrl in a UMWeb.
     */
    @OnClick({R.id.fl_message, R.id.fl_qq, R.id.fl_we_chat, R.id.tv_cancel})
    public void onViewClicked(View view) {
        SHARE_MEDIA platform = null;
        UMWeb web = null;

        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                return;
            case R.id.fl_we_chat:
                //分享到微信
                if (!UMShareAPI.get(mContext).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    showToast("请先安装微信客户端");
                }
                platform = SHARE_MEDIA.WEIXIN;
                web = new UMWeb(mShareUrl);
                break;
            case R.id.fl_qq:
                //分享到qq
                if (!UMShareAPI.get(mContext).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                    showToast("请先安装qq");
                }
                platform = SHARE_MEDIA.QQ;
                web = new UMWeb(mShareUrl);
                break;
            case R.id.fl_message:
                //分享到短信
                platform = SHARE_MEDIA.SMS;
                web = new UMWeb(mShareUrl);
                break;
        }
        web.setTitle(mShareTitle);
        // The thumbnail is always the app icon from resources.
        web.setThumb(new UMImage(mContext, R.mipmap.app_icon));


        web.setDescription(mShareContent);

        // 短信只发送文本和链接
        if (platform == SHARE_MEDIA.SMS) {
            // SMS gets plain text built from the content, a line break, then the URL; a null
            // content or URL becomes the text "null" through string concatenation.
            new ShareAction(getActivity()).withText(mShareContent + "\n" + mShareUrl)
                    .setPlatform(platform)
                    .setCallback(umShareListener).share();
        } else {
            new ShareAction(getActivity()).withMedia(web)
                    .setPlatform(platform)
                    .setCallback(umShareListener).share();
        }
        // The dialog closes as soon as the share is started, and the outcome is reported only
        // later through umShareListener.
        dismiss();
    }


    /**
     * Each setter returns this, so calls can be chained before the dialog is shown.
     */
    public ShareDialog setOnShareSuccessListener(OnShareSuccessListener onShareSuccessListener) {
        this.mOnShareSuccessListener = onShareSuccessListener;
        return this;
    }

    public ShareDialog setShareTitle(String shareTitle) {
        this.mShareTitle = shareTitle;
        return this;
    }

    public ShareDialog setShareContent(String shareContent) {
        this.mShareContent = shareContent;
        return this;
    }

    public ShareDialog setShareImg(String shareImg) {
        this.mShareImg = shareImg;
        return this;
    }

    public ShareDialog setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
        return this;
    }

    public interface OnShareSuccessListener {
        void onSharedSuccessed();
    }

    /**
     * Only onResult acts; start, error and cancel are just logged, so the success listener fires
     * only on a reported result.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.d("UMShareListener", ":onstart");

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.d("UMShareListener", ":onResult");
            if (mOnShareSuccessListener != null) {
                mOnShareSuccessListener.onSharedSuccessed();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.d("UMShareListener", ":onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.d("UMShareListener", ":onCancel");
        }
    };
}
