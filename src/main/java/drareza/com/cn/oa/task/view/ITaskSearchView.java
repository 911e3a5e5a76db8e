/*
 * Search callbacks that deliver member search lists, task search results, task-node search results
 * and dictionary data. Each arrives with the request mode of the call that produced it, so one
 * implementation can serve several search requests.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.MailSearchMembersBean;
import cn.com.pl.bean.TaskNodeSearch;
import cn.com.pl.bean.TaskSearchBean;

public interface ITaskSearchView {

    void actionGetSearchList(MailSearchMembersBean response, BasePresenter.RequestMode requestMode);
    void actionQueryTaskSearch(TaskSearchBean response, BasePresenter.RequestMode requestMode);
    void actionQueryTaskNodeSearch(TaskNodeSearch response, BasePresenter.RequestMode requestMode);
    void actionQueryDictionary(DictionaryBean response, BasePresenter.RequestMode requestMode);
}
