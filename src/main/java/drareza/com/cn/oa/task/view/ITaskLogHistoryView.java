/*
 * Receives a task's log history response from a presenter, with its request mode.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.LogHistoryBean;

public interface ITaskLogHistoryView {
    void actionGetTaskLogHistory(LogHistoryBean response, BasePresenter.RequestMode requestMode);
}
