/*
 * Fetches a worker's report dates and passes them to the view together with the request's
 * dateType. The request is bound to the view's lifecycle, unwrapped by the shared result handler
 * and kept with addSubscribe. Outcomes other than success fall to BaseSubscriber.
 */
package com.example.module_work_report.presenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.WorkerReportDateBean;

import com.example.module_work_report.contract.DepartmentWorkerDetailsContract;

import java.util.Map;

public class DepartmentWorkerDetailsPresenter extends RxPresenter<DepartmentWorkerDetailsContract.View>
        implements DepartmentWorkerDetailsContract.Presenter {
    @Override
    public void getDepartmentWorkTime(Map<String, String> body) {
        addSubscribe(
                ApiFactory.getWorkReportDate(body)
                        .compose(mView.bindToLifecycle())
                        .compose(RxUtils.handleMyResult())
                        .subscribeWith(new BaseSubscriber<WorkerReportDateBean>(mView) {
                            @Override
                            public void onNext(final WorkerReportDateBean data) {
                                mView.showContentState();
                                // dateType is read from the map when the response arrives, not
                                // when the call is made. Later changes to the map therefore change
                                // what the view receives, and a missing key gives null.
                                mView.actionSetDepartmentWorkTime(data, body.get("dateType"));
                            }
                        }));
    }
}
