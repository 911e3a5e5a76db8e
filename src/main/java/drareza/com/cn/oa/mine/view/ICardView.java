package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.CardInfoBean;

public interface ICardView {

    /**
     * 获取员工卡券详情
     * @param data
     * @param requestMode
     */
    void actionGetCardInfo(CardInfoBean data, BasePresenter.RequestMode requestMode);


    /**
     * 卡券保存
     * @param baseBean
     * @param requestMode
     */
    void actionSaveCard(BaseBean baseBean, BasePresenter.RequestMode requestMode);


}
