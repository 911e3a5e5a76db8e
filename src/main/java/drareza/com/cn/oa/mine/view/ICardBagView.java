package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.CardBagBean;

public interface ICardBagView {
    /**
     * 获取卡券包列表
     * @param data
     * @param requestMode
     */
    void actionQueryCardList(CardBagBean data, BasePresenter.RequestMode requestMode);
}
