/*
 * Queries task level information for the catalog view. The method name is "taskLevelInfo" while
 * the service call is queryTaskLevelInfo, so requests must be issued under the short name for
 * onSuccess to match them. The call is signed with getHmacValue of the parameters and carries
 * their Request-Id entry. A TaskCatalogBean result reaches ITaskCatalogView after the base
 * onSuccess has run.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.TaskCatalogBean;

import drareza.com.cn.oa.task.view.ITaskCatalogView;

import java.util.Map;

import rx.Observable;

/**
 * 关于任务目录的
 */
public class TaskCatalogPresenter extends BasePresenter {
    ITaskCatalogView iTaskCatalogView;//任务目录的视图接口

    public TaskCatalogPresenter(BaseView view, ITaskCatalogView iTaskCatalogView) {
        super(view);
        this.iTaskCatalogView = iTaskCatalogView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String method) {
        Observable observable = null;
        if (method.equals("taskLevelInfo")) {
            observable = mService.queryTaskLevelInfo(getHmacValue(params), params.get("Request-Id"), params);
        } else {
            observable = super.getObservable(params, method);
        }
        return observable;
    }

    @Override
    protected void onSuccess(Object entry, String method, RequestMode requestMode) {
        super.onSuccess(entry, method, requestMode);
        if (method.equals("taskLevelInfo")) {
            // Results of other types are dropped without a callback.
            if (entry instanceof TaskCatalogBean) {
                iTaskCatalogView.actionQueryTaskCatalog((TaskCatalogBean) entry, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String method, RequestMode requestMode) {

    }
}
