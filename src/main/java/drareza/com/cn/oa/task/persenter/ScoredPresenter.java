/*
 * Runs the "queryScored" request and passes an IScoredBean result to the IScoredView.
 * getObservable signs the call with getHmacValue of the parameters plus their Request-Id entry.
 * onSuccess runs the base handling, then forwards the bean with its request mode. Other method
 * names are delegated to the base class.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.IScoredBean;

import drareza.com.cn.oa.task.view.IScoredView;

import java.util.Map;

import rx.Observable;

/**
 * 验证打分
 */
public class ScoredPresenter extends BasePresenter {
    IScoredView iScoredView;//验证打分的视图对象接口

    public ScoredPresenter(BaseView view, IScoredView iScoredView) {
        super(view);
        this.iScoredView = iScoredView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String method) {
        Observable observable = null;
        if (method.equals("queryScored")) {
            observable = mService.queryScored(getHmacValue(params), params.get("Request-Id"), params);
        } else {
            observable = super.getObservable(params, method);
        }
        return observable;
    }

    @Override
    protected void onSuccess(Object entry, String method, RequestMode requestMode) {
        super.onSuccess(entry, method, requestMode);
        if (method.equals("queryScored")) {
            // A result that is not an IScoredBean produces no callback.
            if (entry instanceof IScoredBean) {
                iScoredView.actionQueryScored((IScoredBean) entry, requestMode);
            }
        }
    }

    /**
     * Nothing is forwarded to iScoredView on failure.
     */
    @Override
    protected void onFail(String method, RequestMode requestMode) {

    }
}
