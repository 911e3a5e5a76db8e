/*
 * Sends attendance clock queries and clock actions, picking the service call by tag.
 * getHmacValue(params) and the "Request-Id" entry go with each call. onSuccess runs the base
 * handling, then passes a ClockBean to actionQueryClock or a BaseBean to actionClock, and only for
 * the matching tag; other tags fall back to BasePresenter.
 */
package drareza.com.cn.oa.work.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.ClockBean;

import drareza.com.cn.oa.work.view.IClockView;

import java.util.Map;

import rx.Observable;

public class ClockPresenter extends BasePresenter {

    IClockView iClockView;

    public ClockPresenter(BaseView baseView, IClockView iClockView) {
        super(baseView);
        this.iClockView = iClockView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String tag) {
        if (tag.equals("queryClock")) {
            return mService.queryClock(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("clock")) {
            return mService.clock(getHmacValue(params), params.get("Request-Id"), params);
        }

        return super.getObservable(params, tag);
    }

    @Override
    protected void onSuccess(Object o, String tag, RequestMode mode) {
        // The type check after the tag match means a result of an unexpected type reaches no
        // IClockView callback.
        super.onSuccess(o, tag, mode);
        if (tag.equals("queryClock")) {
            if (o instanceof ClockBean) {
                iClockView.actionQueryClock((ClockBean) o, mode);
            }
        } else if (tag.equals("clock")) {
            if (o instanceof BaseBean) {
                iClockView.actionClock((BaseBean) o, mode);
            }
        }
    }

    @Override
    protected void onFail(String tag, RequestMode mode) {

    }
}
