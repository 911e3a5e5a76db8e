/*
 * Loads a task's log history and passes the LogHistoryBean to an ITaskLogHistoryView. The base
 * presenter drives the request: it takes the Observable built here for "logHistory" and later
 * calls onSuccess with the result under the same key.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.LogHistoryBean;

import drareza.com.cn.oa.task.view.ITaskLogHistoryView;

import java.util.Map;

import rx.Observable;

public class TaskLogHistoryPresenter extends BasePresenter {
    public TaskLogHistoryPresenter(BaseView baseView, ITaskLogHistoryView iTaskLogHistoryView){
        super(baseView);
        this.iTaskLogHistoryView=iTaskLogHistoryView;
    }

    ITaskLogHistoryView iTaskLogHistoryView;

    @Override
    protected Observable getObservable(Map<String, String> param, String mFunction) {
        if(mFunction.equals("logHistory")) {
            // param supplies the HMAC input, the "Request-Id" value and the request parameters at
            // once.
            return mService.logHistory(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }
        return super.getObservable(param, mFunction);
    }

    @Override
    protected void onSuccess(Object object, String mFunction, RequestMode requestMode) {
        super.onSuccess(object, mFunction, requestMode);
        if(mFunction.equals("logHistory")){
            // A result of any other type is skipped, so the view never receives a wrongly cast
            // object.
            if (object instanceof LogHistoryBean){
                iTaskLogHistoryView.actionGetTaskLogHistory((LogHistoryBean) object,requestMode);
            }
        }
    }

    @Override
    protected void onFail(String mFunction, RequestMode requestMode) {

    }
}
