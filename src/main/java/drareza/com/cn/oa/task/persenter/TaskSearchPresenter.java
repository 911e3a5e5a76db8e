/*
 * Runs the searches of a task search screen: task search, dictionary lookup, member search list
 * and task node search. Every request goes through mService with an HMAC of the parameter map and
 * the map's "Request-Id" value, chosen in getObservable by function key. onSuccess receives the
 * reply under the same key, checks its type and calls the matching ITaskSearchView method. Keys
 * not listed here fall to the base presenter.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.MailSearchMembersBean;
import cn.com.pl.bean.TaskNodeSearch;
import cn.com.pl.bean.TaskSearchBean;

import drareza.com.cn.oa.task.view.ITaskSearchView;

import java.util.Map;

import rx.Observable;

public class TaskSearchPresenter extends BasePresenter {
    public TaskSearchPresenter(BaseView baseView, ITaskSearchView iTaskSearchView){
        super(baseView);
        this.iTaskSearchView=iTaskSearchView;
    }

    ITaskSearchView iTaskSearchView;

    @Override
    protected Observable getObservable(Map<String, String> param, String mFunction) {
        if(mFunction.equals("queryTasksSearch")) {
            return mService.queryTasksSearch(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }else if(mFunction.equals("queryDictionary")) {
            return mService.queryDictionary(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }else if(mFunction.equals("searchList")){
            // The key "searchList" maps to the service method getSeachList, and its reply is
            // expected as a MailSearchMembersBean.
            return mService.getSeachList(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }else if(mFunction.equals("queryTasksNodeSearch")) {
            return mService.queryTasksNodeSearch(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }
        return super.getObservable(param, mFunction);
    }

    @Override
    protected void onSuccess(Object object, String mFunction, RequestMode requestMode) {
        // Base handling runs before dispatch. A reply whose type does not match the bean expected
        // for its key reaches no view method.
        super.onSuccess(object, mFunction, requestMode);
        if(mFunction.equals("queryTasksSearch")){
            if (object instanceof TaskSearchBean){
                iTaskSearchView.actionQueryTaskSearch((TaskSearchBean) object,requestMode);
            }
        }else if(mFunction.equals("queryDictionary")){
            if (object instanceof DictionaryBean){
                iTaskSearchView.actionQueryDictionary((DictionaryBean) object,requestMode);
            }
        }else if(mFunction.equals("searchList")){
            if (object instanceof MailSearchMembersBean){
                iTaskSearchView.actionGetSearchList((MailSearchMembersBean) object,requestMode);
            }
        }else if(mFunction.equals("queryTasksNodeSearch")){
            // Node search replies must be TaskNodeSearch, a different type from the TaskSearchBean
            // used for plain task search.
            if (object instanceof TaskNodeSearch){
                iTaskSearchView.actionQueryTaskNodeSearch((TaskNodeSearch) object,requestMode);
            }
        }
    }

    @Override
    protected void onFail(String mFunction, RequestMode requestMode) {

    }
}
