/*
 * Receives a superior query response from a presenter together with its request mode.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.SuperiorBean;

public interface IQuerySuperiorView {
    public void actionQuerySuperior(SuperiorBean response, BasePresenter.RequestMode requestMode);
}
