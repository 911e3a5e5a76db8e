/*
 * Fetches a worker's travel records for the caller's parameters and passes them to the view. The
 * request is bound to the view's lifecycle, unwrapped by the shared result handler and kept with
 * addSubscribe. Only success is handled here.
 */
package com.example.module_work_report.presenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.WrokTravelBean;

import com.example.module_work_report.contract.DepartmentWorkerTravelContract;

import java.util.Map;

public class DepartmentWorkerTravelPresenter extends RxPresenter<DepartmentWorkerTravelContract.View>
        implements DepartmentWorkerTravelContract.Presenter {
    @Override
    public void getDepartmentWrokerTravel(Map<String, String> body) {
        // mView is used while the chain is built, so a view must be attached first; outcomes other
        // than success fall to BaseSubscriber.
        addSubscribe(
                ApiFactory.getWorkTravelInfo(body)
                        .compose(mView.bindToLifecycle())
                        .compose(RxUtils.handleMyResult())
                        .subscribeWith(new BaseSubscriber<WrokTravelBean>(mView) {
                            @Override
                            public void onNext(final WrokTravelBean data) {
                                mView.showContentState();
                                mView.actionSetDepartmentWrokerTravel(data);
                            }
                        }));

    }
}
