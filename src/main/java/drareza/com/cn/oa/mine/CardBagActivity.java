/*
 * Shows the member's business cards in a list and reloads them from the presenter each time the
 * screen resumes. queryCardList sends the request through mPresenter, and the reply comes back in
 * actionQueryCardList, which stores the list and replaces the adapter data. Tapping a row opens
 * the detail screen with the tapped position, the card id and the whole list as JSON. A child
 * click inside a row opens the QR code screen with a shared-element animation. The back view and
 * "添加名片" are handled in onClick.
 */
package drareza.com.cn.oa.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.CardBagBean;
import cn.com.pl.util.Tool;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.oa.adapter.CardBagAdapter;
import drareza.com.cn.oa.mine.persenter.CardBagPresenter;
import drareza.com.cn.oa.mine.view.ICardBagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：我的名片</p>
 */
public class CardBagActivity extends BaseActivity<CardBagPresenter> implements ICardBagView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rc_card)
    RecyclerView rcCard;
    @BindView(R.id.tv_more)
    TextView tvMore;
    private CardBagAdapter cardBagAdapter;
    /**
     * Set only in actionQueryCardList and kept so a row tap can hand the full list to the detail
     * screen.
     */
    private List<CardBagBean.MemberBusinessCardListBean> memberBusinessCardList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_bag;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("我的名片");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvMore.setText("添加名片");
        tvMore.setVisibility(View.VISIBLE);

        rcCard.setHasFixedSize(true);
        //rv的个数未变时增加此行代码可提高效率
        rcCard.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, so no row can be tapped until actionQueryCardList has filled
        // both the adapter and memberBusinessCardList.
        cardBagAdapter = new CardBagAdapter(new ArrayList<>());
        rcCard.setAdapter(cardBagAdapter);
        // The position passed here indexes the same list that is serialized into "cardList",
        // because both come from the last reply.
        cardBagAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("cardId", String.valueOf(cardBagAdapter.getData().get(position).getId()));
            bundle.putString("cardList", JSON.toJSONString(memberBusinessCardList));
            jump(CardDetailsAndReviseActivity.class, bundle, false);
        });
        // A child click copies the card's text fields into extras for the QR code screen.
        cardBagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CardBagBean.MemberBusinessCardListBean bean = cardBagAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("memberName", bean.getMemberName());
                bundle.putString("jobName", bean.getJobName());
                bundle.putString("companyName", bean.getCompanyName());
                bundle.putString("mobile", bean.getMobile());
                bundle.putString("email", bean.getEmail());
                bundle.putString("address", bean.getAdress());
                bundle.putString("h5Url", bean.getH5Url());
                // The row's iv_qrcode view is animated as the shared element named "qr_code", so
                // the opened screen needs a view with the same transition name for the animation
                // to match.
                ActivityOptionsCompat optionsCompat =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(CardBagActivity.this, view.findViewById(R.id.iv_qrcode), "qr_code");
                startActivity(new Intent(mContext, CardQRCodeActivity.class).putExtras(bundle), optionsCompat.toBundle());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying here rather than in initView refreshes the list on every return to this screen,
        // for example after AddCardActivity or the detail screen closes.
        queryCardList();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Views are compared by identity because the same listener, this, is set on both llBack
        // and tvMore in initListener.
        if (v == llBack) {
            finish();
        } else if (v == tvMore) {
            jump(AddCardActivity.class);
        }
    }

    @Override
    protected CardBagPresenter getChildPresenter() {
        return new CardBagPresenter(this, this);
    }

    private void queryCardList() {
        // The request map holds only a fresh Request-Id.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        // The call asks for "queryCardList" in FRIST mode, and the result arrives asynchronously
        // in actionQueryCardList.
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "queryCardList");
    }

    @Override
    public void actionQueryCardList(CardBagBean cardBagBean, BasePresenter.RequestMode mode) {
        // Both the stored list and the adapter data are replaced, so each reply overwrites the
        // rows shown before.
        memberBusinessCardList = cardBagBean.getMemberBusinessCardList();
        cardBagAdapter.setNewData(memberBusinessCardList);
    }
}
