/*
 * Sends three scoring requests to the service and forwards each typed result to an
 * IExecutorScoredView. getObservable picks the call by method name, and onSuccess matches the same
 * names, so a name added to one must also be added to the other. The two queries pass the
 * parameter map straight through, while "setScored" repacks it into a ScoredNetBean body. Every
 * call carries getHmacValue of the map and its Request-Id entry.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.ExecutorScoredBean;
import cn.com.pl.bean.PersonScoredBean;
import cn.com.pl.bean.ScoredNetBean;

import com.alibaba.fastjson.JSONObject;

import drareza.com.cn.oa.task.view.IExecutorScoredView;

import java.util.Map;

import rx.Observable;

/**
 * 执行人评分
 */
public class ExecutorScoredPresenter extends BasePresenter {

    IExecutorScoredView iExecutorScoredView;//执行人评分的视图接口

    public ExecutorScoredPresenter(BaseView baseView, IExecutorScoredView iExecutorScoredView) {
        super(baseView);
        this.iExecutorScoredView = iExecutorScoredView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String method) {
        Observable observable = null;
        if (method.equals("queryExecutorScored")) {
            observable = mService.queryExecutorScored(getHmacValue(params), params.get("Request-Id"), params);
        } else if (method.equals("getPersonScored")) {
            observable = mService.getPersonScored(getHmacValue(params), params.get("Request-Id"), params);
        } else if (method.equals("setScored")) {
            // The body is a bean, but the signature still comes from the original map. starTypes
            // and stars arrive as JSON array text; for example, stars "[4,5]" becomes a
            // two-element array.
            ScoredNetBean scoredNetBean = new ScoredNetBean();
            scoredNetBean.setTaskId(params.get("taskId"));
            scoredNetBean.setMemberId(params.get("memberId"));
            scoredNetBean.setStarTypes(JSONObject.parseArray(params.get("starTypes")));
            scoredNetBean.setStars(JSONObject.parseArray(params.get("stars")));
            observable = mService.setScored(getHmacValue(params), params.get("Request-Id"),scoredNetBean);
        } else {
            observable = super.getObservable(params, method);
        }
        return observable;
    }

    @Override
    protected void onSuccess(Object entry, String method, RequestMode requestMode) {
        super.onSuccess(entry, method, requestMode);
        if (method.equals("queryExecutorScored")) {
            // A result whose type does not match gets no callback.
            if (entry instanceof ExecutorScoredBean) {
                iExecutorScoredView.actionQueryExecutorScored((ExecutorScoredBean) entry, requestMode);
            }
        } else if (method.equals("getPersonScored")) {
            if (entry instanceof PersonScoredBean) {
                iExecutorScoredView.actionGetPersonScored((PersonScoredBean) entry, requestMode);
            }
        } else if (method.equals("setScored")) {
            if (entry instanceof BaseBean) {
                iExecutorScoredView.actionSetScored((BaseBean) entry, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String method, RequestMode requestMode) {

    }
}
