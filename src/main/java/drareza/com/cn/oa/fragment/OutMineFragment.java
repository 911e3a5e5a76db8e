/*
 * Shows a member card summary (name and phone) and opens either a QR-code screen or settings when
 * tapped. baseInit wires the click listeners and registers with EventBus, then initEventAndData
 * asks the CardPresenter for the card. The reply arrives in actionGetCardInfo, which caches it in
 * cardInfoBean and fills the views. A CardRefreshEvent posted on the bus repeats the same request,
 * and onDestroy unregisters the fragment so events stop reaching it. The share click reads only
 * the cached bean, so it does nothing until a non-null reply has arrived.
 */
package drareza.com.cn.oa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.CardInfoBean;
import cn.com.pl.bean.event.CardRefreshEvent;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.mine.CardQRCodeActivity;
import drareza.com.cn.oa.mine.SettingActivity;
import drareza.com.cn.oa.mine.persenter.CardPresenter;
import drareza.com.cn.oa.mine.view.ICardView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutMineFragment extends BaseFragment<CardPresenter> implements ICardView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_setting)
    RelativeLayout tvSetting;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rl_card_share)
    RelativeLayout mRlShare;
    /**
     * Last card returned by the presenter. It stays null until the first non-null reply, and a
     * later null reply does not clear it.
     */
    private CardInfoBean cardInfoBean;

    @Override
    protected void baseInit() {
        super.baseInit();
        ivQrcode.setOnClickListener(this);
        mRlShare.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        // The isRegistered guard stops a repeated baseInit from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        getCardInfo();
    }

    /**
     * Delivered on the main thread because the reply updates views. It reuses the same FRIST
     * request as the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCard(CardRefreshEvent event) {
        getCardInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in baseInit, so after destruction no refresh request can
        // be started from a posted event.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mRlShare) {
            // card info not loaded yet
            if (cardInfoBean == null) {
                return;
            }
            // Each card field is copied into its own String extra. A null getter result is stored
            // as a null extra rather than being skipped.
            Bundle options = new Bundle();
            options.putString("memberName", cardInfoBean.getMemberName());
            options.putString("jobName", cardInfoBean.getJobName());
            options.putString("companyName", cardInfoBean.getCompanyName());
            options.putString("mobile", cardInfoBean.getMobile());
            options.putString("email", cardInfoBean.getEmail());
            options.putString("address", cardInfoBean.getAdress());
            options.putString("h5Url", cardInfoBean.getH5Url());
            // Shared-element transition from ivQrcode. The next screen must give its matching view
            // the transition name "qr_code" for the animation to link the two.
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext,
                    ivQrcode, "qr_code");
            Intent intent = new Intent(mContext, CardQRCodeActivity.class).putExtras(options);
            startActivity(intent, compat.toBundle());
        } else if (view == tvSetting) {
            jump(SettingActivity.class);
        }
    }

    @Override
    protected CardPresenter getChildPresenter() {
        return new CardPresenter(this, this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_out_mine;
    }

    /**
     * 获取名片信息
     */
    private void getCardInfo() {
        // The only parameter is a fresh Request-Id from Tool. "getCardInfo" names the request for
        // requestDate, and its result is handled in actionGetCardInfo.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "getCardInfo");
    }

    @Override
    public void actionGetCardInfo(CardInfoBean bean, BasePresenter.RequestMode model) {
        // A null bean leaves both the cached card and the views as they were. The phone row is
        // hidden when the mobile number is null or empty, and it is shown again if a later refresh
        // brings a number.
        if (bean != null) {
            this.cardInfoBean = bean;
            String memberName = bean.getMemberName();
            tvName.setText(memberName);
            if (!TextUtils.isEmpty(bean.getMobile())) {
                tvPhone.setText(bean.getMobile());
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void actionSaveCard(BaseBean bean, BasePresenter.RequestMode modelRefresh) {

    }

    @Override
    public void loadMoreFinish(List datas, String pages, BasePresenter.RequestMode modelRefresh) {

    }

    @Override
    public void hasNoMoreDate(String message, BasePresenter.RequestMode modelRefresh) {

    }

    @Override
    public void showRefreshFinish(List datas, String pages, BasePresenter.RequestMode modelRefresh) {

    }

    @Override
    public void showToastError(String message, BasePresenter.RequestMode modelRefresh) {

    }

}
