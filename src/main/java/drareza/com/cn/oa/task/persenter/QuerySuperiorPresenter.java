/*
 * Queries the superior record. The "querySuperior" name becomes a service call signed with
 * getHmacValue over the parameter map and carrying its Request-Id entry. Once the base onSuccess
 * has run, a SuperiorBean result is passed with its request mode to the IQuerySuperiorView. The
 * same name string links both methods, and other names fall through to the base class.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.SuperiorBean;

import drareza.com.cn.oa.task.view.IQuerySuperiorView;

import java.util.Map;

import rx.Observable;

/**
 * 关于上级信息的
 */
public class QuerySuperiorPresenter extends BasePresenter {
    IQuerySuperiorView iQuerySuperiorView;//关于上级信息的视图对象接口

    public QuerySuperiorPresenter(BaseView baseView, IQuerySuperiorView iQuerySuperiorView) {
        super(baseView);
        this.iQuerySuperiorView = iQuerySuperiorView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String method) {
        Observable observable = null;
        if (method.equals("querySuperior")) {
            observable = mService.querySuperior(getHmacValue(params), params.get("Request-Id"), params);
        } else {
            observable = super.getObservable(params, method);
        }
        return observable;
    }

    @Override
    protected void onSuccess(Object entry, String method, RequestMode requestMode) {
        super.onSuccess(entry, method, requestMode);
        if (method.equals("querySuperior")) {
            // Results of any other type are ignored.
            if (entry instanceof SuperiorBean) {
                iQuerySuperiorView.actionQuerySuperior((SuperiorBean) entry, requestMode);
            }
        }
    }

    /**
     * Failures produce no call on iQuerySuperiorView.
     */
    @Override
    protected void onFail(String method, RequestMode requestMode) {

    }
}
