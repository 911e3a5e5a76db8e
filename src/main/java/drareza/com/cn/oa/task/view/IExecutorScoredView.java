package drareza.com.cn.oa.task.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.ExecutorScoredBean;
import cn.com.pl.bean.PersonScoredBean;

/**
 * 干活人评分
 */
public interface IExecutorScoredView {

    /**
     * 查询是否评分接口
     */
    void actionQueryExecutorScored(ExecutorScoredBean response, BasePresenter.RequestMode requestMode);

    /**
     * 执行者信息接口
     */
    void actionGetPersonScored(PersonScoredBean response, BasePresenter.RequestMode requestMode);

    /**
     * 评分接口
     */
    void actionSetScored(BaseBean response, BasePresenter.RequestMode requestMode);
}
