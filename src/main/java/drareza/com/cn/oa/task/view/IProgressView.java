/*
 * Receives schedule details loaded by a presenter, along with the request mode used.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.SchedulesDetailsBean;

public interface IProgressView {
    void actionsShedulesDetails(SchedulesDetailsBean response, BasePresenter.RequestMode requestMode);
}
