/*
 * Callbacks for a task details query and for the follow, check and star actions. The three actions
 * answer with a plain BaseBean, and every callback carries its request mode.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.TaskDetailsBean;

public interface ITaskDetailsView {
    void actionGetTaskDetails(TaskDetailsBean bean, BasePresenter.RequestMode requestMode);
    void actionFollow(BaseBean response, BasePresenter.RequestMode requestMode);
    void actionSetCheck(BaseBean response, BasePresenter.RequestMode requestMode);
    void actionSetStar(BaseBean response, BasePresenter.RequestMode requestMode);
}
