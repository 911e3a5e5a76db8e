/*
 * Writes and edits task logs and loads the dictionary that the log form uses, reporting each reply
 * to an ITaskWriteLogView. getObservable selects the service call by function key, signing the
 * parameter map with getHmacValue and sending its "Request-Id". onSuccess gets the reply under
 * that key and calls the matching view method. Other keys go to the base presenter.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.DictionaryBean;

import drareza.com.cn.oa.task.view.ITaskWriteLogView;

import java.util.Map;

import rx.Observable;

public class TaskWriteLogPresenter extends BasePresenter {
    public TaskWriteLogPresenter(BaseView baseView, ITaskWriteLogView iTaskWriteLogView){
        super(baseView);
        this.iTaskWriteLogView=iTaskWriteLogView;
    }

    ITaskWriteLogView iTaskWriteLogView;

    @Override
    protected Observable getObservable(Map<String, String> param, String mFunction) {
        if(mFunction.equals("writeLog")) {
            return mService.writeLog(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }else if(mFunction.equals("queryDictionary")) {
            // This is the same dictionary call that TaskSearchPresenter makes under the same key.
            return mService.queryDictionary(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }else if(mFunction.equals("logEdit")) {
            return mService.logEdit(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }
        return super.getObservable(param, mFunction);
    }

    @Override
    protected void onSuccess(Object object, String mFunction, RequestMode requestMode) {
        // writeLog and logEdit both return a BaseBean, so the key, not the reply type, decides
        // between actionTaskWriteLog and actionTaskEditLog.
        super.onSuccess(object, mFunction, requestMode);
        if(mFunction.equals("writeLog")){
            if (object instanceof BaseBean){
                iTaskWriteLogView.actionTaskWriteLog((BaseBean) object,requestMode);
            }
        }else if(mFunction.equals("queryDictionary")){
            if (object instanceof DictionaryBean){
                iTaskWriteLogView.actionQueryDictionary((DictionaryBean) object,requestMode);
            }
        }else if(mFunction.equals("logEdit")){
            if (object instanceof BaseBean){
                iTaskWriteLogView.actionTaskEditLog((BaseBean) object,requestMode);
            }
        }
    }

    @Override
    protected void onFail(String mFunction, RequestMode requestMode) {

    }
}
