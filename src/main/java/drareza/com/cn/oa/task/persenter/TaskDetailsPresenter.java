/*
 * Backs a task details screen: it loads one task and sends check, star, collection and update
 * requests, each chosen by a function key. getObservable maps each key to its service call,
 * signing the parameter map with getHmacValue and passing its "Request-Id" entry. onSuccess later
 * receives the result under the same key and forwards it to the matching ITaskDetailsView
 * callback. Keys not listed here go to the base presenter in getObservable and reach no view
 * method in onSuccess.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.TaskDetailsBean;

import drareza.com.cn.oa.task.view.ITaskDetailsView;

import java.util.Map;

import rx.Observable;

public class TaskDetailsPresenter  extends BasePresenter {
    public TaskDetailsPresenter(BaseView baseView, ITaskDetailsView itaskDetailsView){
        super(baseView);
        this.iTaskDetailsView=itaskDetailsView;
    }

    ITaskDetailsView iTaskDetailsView;

    @Override
    protected Observable getObservable(Map<String, String> param, String mFunction) {
        // equals is called on mFunction, so a null key throws here instead of falling back to the
        // base presenter.
        if(mFunction.equals("getTaskDetails")) {
            return mService.getTaskDetails(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }else if(mFunction.equals("setCheck")) {
            return mService.setCheck(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }else if(mFunction.equals("setStar")) {
            return mService.setStar(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }else if(mFunction.equals("taskCollection")) {
            return mService.taskCollection(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }else if(mFunction.equals("updateTaskInfo")) {
            return mService.updateTaskInfo(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }
        return super.getObservable(param, mFunction);
    }

    @Override
    protected void onSuccess(Object object, String mFunction, RequestMode requestMode) {
        super.onSuccess(object, mFunction, requestMode);
        if(mFunction.equals("getTaskDetails")){
            // Only the details call expects a TaskDetailsBean. The four other calls all expect a
            // plain BaseBean, so the key alone decides which callback fires.
            if (object instanceof TaskDetailsBean){
                iTaskDetailsView.actionGetTaskDetails((TaskDetailsBean) object,requestMode);
            }
        }else if(mFunction.equals("setCheck")){
            if (object instanceof BaseBean){
                iTaskDetailsView.actionSetCheck((BaseBean) object,requestMode);
            }
        }else if(mFunction.equals("setStar")){
            if (object instanceof BaseBean){
                iTaskDetailsView.actionSetStar((BaseBean) object,requestMode);
            }
        }else if(mFunction.equals("taskCollection")){
            if (object instanceof BaseBean){
                iTaskDetailsView.actionFollow((BaseBean) object,requestMode);
            }
        }else if(mFunction.equals("updateTaskInfo")){
            if (object instanceof BaseBean){
                iTaskDetailsView.actionFollow((BaseBean) object,requestMode);
            }
        }
    }

    @Override
    protected void onFail(String mFunction, RequestMode requestMode) {

    }
}
