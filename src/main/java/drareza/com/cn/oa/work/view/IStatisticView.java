/*
 * Declares a single method taking a StatisticBean together with a BasePresenter.RequestMode.
 */
package drareza.com.cn.oa.work.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.StatisticBean;

public interface IStatisticView {
    public void actionQueryStatistic(StatisticBean statisticBean, BasePresenter.RequestMode requestMode);
}
