/*
 * Loads the department list and passes it to the view. The request is bound to the view's
 * lifecycle, run through the shared result handler and kept with addSubscribe. On success the view
 * leaves its loading state first, then gets the data.
 */
package com.example.module_work_report.presenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.DepartmentData;

import com.example.module_work_report.contract.DepartmentListContract;

public class DepartmentListPresenter extends RxPresenter<DepartmentListContract.View>
        implements DepartmentListContract.Presenter {

    @Override
    public void getDepartmentList() {
        // mView is used while the chain is built, so this must be called only after a view is
        // attached.
        addSubscribe(
                ApiFactory.getDepartmentData()
                        .compose(mView.bindToLifecycle())
                        .compose(RxUtils.handleMyResult())
                        .subscribeWith(new BaseSubscriber<DepartmentData>(mView) {
                            @Override
                            public void onNext(final DepartmentData data) {
                                mView.showContentState();
                                mView.actionSetDepartmentList(data);
                            }
                        }));
    }
}
