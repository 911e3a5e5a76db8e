/*
 * Routes the "queryChecks" request to the service and delivers its ICheckedBean result to a
 * separate ICheckedView. getObservable builds the call, signed with getHmacValue over the
 * parameters and carrying their Request-Id entry. onSuccess runs the base handling first, then
 * forwards the typed result together with the request mode. Any other method name goes to the base
 * class.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.ICheckedBean;

import drareza.com.cn.oa.task.view.ICheckedView;

import java.util.Map;

import rx.Observable;

/**
 * 关于加签
 */
public class CheckedPresenter extends BasePresenter {
    /**
     * Receives the typed results; it is kept apart from the BaseView handed to the base class.
     */
    ICheckedView iCheckedView;//关于加签的视图接口对象

    public CheckedPresenter(BaseView view, ICheckedView iCheckedView) {
        super(view);
        this.iCheckedView = iCheckedView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String method) {
        Observable observable = null;
        if (method.equals("queryChecks")) {
            observable = mService.queryChecks(getHmacValue(params), params.get("Request-Id"), params);
        } else {
            observable = super.getObservable(params, method);
        }
        return observable;
    }

    @Override
    protected void onSuccess(Object entry, String method, RequestMode requestMode) {
        super.onSuccess(entry, method, requestMode);
        if (method.equals("queryChecks")) {
            if (entry instanceof ICheckedBean) {
                // A result of any other type gets no callback.
                iCheckedView.actionQueryChecks((ICheckedBean) entry, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String method, RequestMode requestMode) {

    }
}
