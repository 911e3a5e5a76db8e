/*
 * Fetches schedule details. getObservable maps the "schedulesDetails" name to the service call,
 * signed with getHmacValue of the parameters and carrying their Request-Id entry. After the base
 * handling, onSuccess forwards a SchedulesDetailsBean to the IProgressView. The name must match in
 * both methods; every other name goes to the base class.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.SchedulesDetailsBean;

import drareza.com.cn.oa.task.view.IProgressView;

import java.util.Map;

import rx.Observable;

/**
 * 任务进度相关
 */
public class ProgressPresenter extends BasePresenter {

    /**
     * Gets the typed results, while the BaseView passed to super serves the base class.
     */
    IProgressView iProgressView;//任务进度相关接口对象

    public ProgressPresenter(BaseView progressView, IProgressView iProgressView) {
        super(progressView);
        this.iProgressView = iProgressView;
    }


    @Override
    protected Observable getObservable(Map<String, String> params, String method) {
        Observable observable = null;
        if (method.equals("schedulesDetails")) {
            observable = mService.schedulesDetails(getHmacValue(params), params.get("Request-Id"), params);
        } else {
            observable = super.getObservable(params, method);
        }
        return observable;
    }

    @Override
    protected void onSuccess(Object entry, String method, RequestMode requestMode) {
        super.onSuccess(entry, method, requestMode);
        if (method.equals("schedulesDetails")) {
            // A result of another type gets no view callback.
            if (entry instanceof SchedulesDetailsBean) {
                iProgressView.actionsShedulesDetails((SchedulesDetailsBean) entry, requestMode);
            }
        }
    }


    @Override
    protected void onFail(String method, RequestMode requestMode) {

    }
}
