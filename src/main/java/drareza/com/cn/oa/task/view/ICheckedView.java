/*
 * Receives the check query response from a presenter, tagged with its request mode.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.ICheckedBean;

public interface ICheckedView {
    void actionQueryChecks(ICheckedBean response, BasePresenter.RequestMode requestMode);
}
