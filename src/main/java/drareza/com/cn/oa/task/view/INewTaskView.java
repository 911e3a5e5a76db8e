/*
 * Callbacks through which a presenter delivers dictionary, area and task-basic query results and
 * the outcome of creating tasks, each with the request mode that triggered it.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.AreaBean;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.TaskBasicRec;

public interface INewTaskView {
    void actionQueryDictionary(DictionaryBean response, BasePresenter.RequestMode requestMode);
    void actionQueryAreas(AreaBean response, BasePresenter.RequestMode requestMode);
    void actionQueryTaskBasic(TaskBasicRec response, BasePresenter.RequestMode requestMode);
    void actionNewTasks(BaseBean response, BasePresenter.RequestMode requestMode);
}
