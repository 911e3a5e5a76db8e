package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.MeritsBean;
import cn.com.pl.bean.MeritsListBean;

public interface IMeritStatisticsView {
    /**
     * 查询功勋信息列表
     * @param data
     * @param requestMode
     */
    void actionQueryMerits(MeritsListBean data, BasePresenter.RequestMode requestMode);


    /**
     * 查看功勋详情
     * @param data
     * @param requestMode
     */
    void actionGetMerits(MeritsBean data, BasePresenter.RequestMode requestMode);
}
