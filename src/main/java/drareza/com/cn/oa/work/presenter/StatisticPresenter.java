package drareza.com.cn.oa.work.presenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.StatisticBean;

import drareza.com.cn.oa.work.view.IStatisticView;

import java.util.Map;

import rx.Observable;

/**
 * Runs the single statistics query, tagged "queryStatistic", with getHmacValue(params) and the
 * params "Request-Id" entry. After the base success handling, a StatisticBean result goes to
 * IStatisticView.actionQueryStatistic; any other tag is handed to BasePresenter.
 */
public class StatisticPresenter extends BasePresenter {

    IStatisticView iStatisticView;

    public StatisticPresenter(BaseView baseView, IStatisticView iStatisticView) {
        super(baseView);
        this.iStatisticView = iStatisticView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String tag) {
        if (tag.equals("queryStatistic")) {
            return mService.queryStatistic(getHmacValue(params), params.get("Request-Id"), params);
        }

        return super.getObservable(params, tag);
    }

    @Override
    protected void onSuccess(Object o, String tag, RequestMode mode) {
        super.onSuccess(o, tag, mode);
        // Only a StatisticBean result reaches the view; a result of any other type is not
        // forwarded.
        if (tag.equals("queryStatistic")) {
            if (o instanceof StatisticBean) {
                iStatisticView.actionQueryStatistic((StatisticBean) o, mode);
            }
        }
    }

    @Override
    protected void onFail(String tag, RequestMode mode) {

    }
}
