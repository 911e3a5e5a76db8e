/*
 * Fetches punch info for the caller's parameters and passes it to the view. The request is bound
 * to the view's lifecycle, unwrapped by the shared result handler and kept with addSubscribe. Only
 * success is handled here. Other outcomes fall to BaseSubscriber, which is given the view.
 */
package com.example.module_work_report.presenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.PunchInfoBean;

import com.example.module_work_report.contract.DepartmentPunchContract;

import java.util.Map;

public class DepartmentPunchInfoPresenter extends RxPresenter<DepartmentPunchContract.View>
implements DepartmentPunchContract.Presenter{
    @Override
    public void getDepartmentPunchInfo(Map<String, String> body) {
        // The body map goes to the request unchanged, so its keys are set by the caller; mView
        // must already be attached.
        addSubscribe(
                ApiFactory.getWorkPunchInfo(body)
                        .compose(mView.bindToLifecycle())
                        .compose(RxUtils.handleMyResult())
                        .subscribeWith(new BaseSubscriber<PunchInfoBean>(mView) {
                            @Override
                            public void onNext(final PunchInfoBean data) {
                                mView.showContentState();
                                mView.actionSetDepartmentPunch(data);
                            }
                        }));
    }
}
