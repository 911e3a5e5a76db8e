/*
 * Callbacks for writing and editing a task log, both answered with a plain BaseBean, plus
 * dictionary data, each with the request mode.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.DictionaryBean;

public interface ITaskWriteLogView {
    void actionTaskWriteLog(BaseBean response, BasePresenter.RequestMode requestMode);
    void actionTaskEditLog(BaseBean response, BasePresenter.RequestMode requestMode);
    void actionQueryDictionary(DictionaryBean response, BasePresenter.RequestMode requestMode);
}
