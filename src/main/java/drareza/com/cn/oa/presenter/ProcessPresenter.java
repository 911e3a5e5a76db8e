/*
 * Presenter that runs two schedule queries, a schedule search and a worker progress lookup, and
 * delivers both results through the same actionSchedule view callback. Each request is tied to the
 * view lifecycle and RxUtils.handleMyResult, and success dismisses the loading dialog before the
 * data is handed over.
 */
package drareza.com.cn.oa.presenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.ScheduleSearchBean;

import drareza.com.cn.oa.contract.ProcessContract;

import java.util.Map;

public class ProcessPresenter extends RxPresenter<ProcessContract.View> implements ProcessContract.Presenter {

    @Override
    public void scheduleSearch(Map<String, String> params) {
        addSubscribe(ApiFactory.scheduleSearch(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<ScheduleSearchBean>(mView) {
                    @Override
                    public void onNext(ScheduleSearchBean bean) {
                        mView.dismissLoadingDialog();
                        mView.actionSchedule(bean);
                    }
                }));
    }

    @Override
    public void workerProgress(Map<String, String> params) {
        // Shares its result type and view callback with scheduleSearch, so the view cannot tell
        // which of the two queries produced a given ScheduleSearchBean.
        addSubscribe(ApiFactory.workerProgress(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<ScheduleSearchBean>(mView) {
                    @Override
                    public void onNext(ScheduleSearchBean bean) {
                        mView.dismissLoadingDialog();
                        mView.actionSchedule(bean);
                    }
                }));
    }
}
