package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.LogDetailsBean;

public interface ILogDetailsView {
    /**
     * 获取日志详情
     * @param data
     * @param requestMode
     */
    void actionGetLogDetails(LogDetailsBean data, BasePresenter.RequestMode requestMode);
}
