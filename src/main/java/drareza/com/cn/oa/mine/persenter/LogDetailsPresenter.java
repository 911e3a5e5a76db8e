/*
 * Fetches log details for one request tag. "logDetails" sends the map with getHmacValue(data) and
 * its "Request-Id" entry. After the base class's onSuccess runs, a LogDetailsBean result goes to
 * the log details view with the request mode; results of other types are dropped.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.LogDetailsBean;

import drareza.com.cn.oa.mine.view.ILogDetailsView;

import java.util.Map;

import rx.Observable;

public class LogDetailsPresenter extends BasePresenter {

    ILogDetailsView iLogDetailsView;

    public LogDetailsPresenter(BaseView baseView, ILogDetailsView iLogDetailsView) {
        super(baseView);
        this.iLogDetailsView = iLogDetailsView;
    }

    @Override
    protected Observable getObservable(Map<String, String> data, String requestTag) {
        if (requestTag.equals("logDetails"))
            return mService.logDetails(getHmacValue(data), data.get("Request-Id"), data);

        // Any tag other than "logDetails" falls back to the base class's mapping.
        return super.getObservable(data, requestTag);
    }

    @Override
    protected void onSuccess(Object o, String requestTag, RequestMode requestMode) {
        super.onSuccess(o, requestTag, requestMode);
        if (requestTag.equals("logDetails")) {
            if (o instanceof LogDetailsBean) {
                iLogDetailsView.actionGetLogDetails((LogDetailsBean) o, requestMode);
            }
        }
    }

    /**
     * Failures are ignored, so the log details view gets no callback for them.
     */
    @Override
    protected void onFail(String s, RequestMode requestMode) {

    }


}
