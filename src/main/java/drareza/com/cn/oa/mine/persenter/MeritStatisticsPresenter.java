/*
 * Sends merit requests and hands their results to the statistics view. getObservable maps
 * "getMerits" or "queryMerits" to a service call that carries getHmacValue of the request map and
 * the map's Request-Id entry. onSuccess matches the same key, casts the result and calls the view.
 * Both methods must use the same key spelling, or a request goes out but its result is dropped.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.MeritsBean;
import cn.com.pl.bean.MeritsListBean;

import drareza.com.cn.oa.mine.view.IMeritStatisticsView;

import java.util.Map;

import rx.Observable;

public class MeritStatisticsPresenter extends BasePresenter {
    IMeritStatisticsView iMeritStatisticsView;

    public MeritStatisticsPresenter(BaseView baseView, IMeritStatisticsView iMeritStatisticsView) {
        super(baseView);
        this.iMeritStatisticsView = iMeritStatisticsView;
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String str) {
        // Calling equals on str means a null key throws NullPointerException; unknown keys fall
        // through to the base class.
        if (str.equals("getMerits")) {
            return mService.getMerits(getHmacValue(map), map.get("Request-Id"), map);
        } else if (str.equals("queryMerits")) {
            return mService.queryMerits(getHmacValue(map), map.get("Request-Id"), map);
        }
        return super.getObservable(map, str);
    }

    @Override
    protected void onSuccess(Object object, String str, RequestMode requestMode) {
        super.onSuccess(object, str, requestMode);
        if (str.equals("getMerits")) {
            // A result of another type, or null, fails instanceof and reaches no view callback.
            if (object instanceof MeritsBean) {
                iMeritStatisticsView.actionGetMerits((MeritsBean) object, requestMode);
            }
        } else if (str.equals("queryMerits")) {
            if (object instanceof MeritsListBean) {
                iMeritStatisticsView.actionQueryMerits((MeritsListBean) object, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String str, RequestMode requestMode) {

    }
}
