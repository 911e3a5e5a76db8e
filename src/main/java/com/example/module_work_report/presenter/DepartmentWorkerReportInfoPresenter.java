/*
 * Loads and saves a worker's report through two requests built the same way. Each is bound to the
 * view's lifecycle, unwrapped by the shared result handler and kept with addSubscribe. Loading
 * hands the report bean to actionSetDepartmentWorkInfo. Saving also closes the loading dialog
 * before passing the response to actionSaveDepartmentWorkInfo. Only success is handled in this
 * class; other outcomes fall to BaseSubscriber.
 */
package com.example.module_work_report.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.WorkerReportInfoBean;

import com.example.module_work_report.contract.DepartmentWorkerReportInfoContract;

import java.util.Map;

public class DepartmentWorkerReportInfoPresenter extends RxPresenter<DepartmentWorkerReportInfoContract.View>
        implements DepartmentWorkerReportInfoContract.Presenter {

    @Override
    public void getDepartmentWorkInfo(Map<String, String> body) {
        // The caller's parameter map goes to the request as is; mView must already be attached.
        addSubscribe(
                ApiFactory.getWorkReportInfo(body)
                        .compose(mView.bindToLifecycle())
                        .compose(RxUtils.handleMyResult())
                        .subscribeWith(new BaseSubscriber<WorkerReportInfoBean>(mView) {
                            @Override
                            public void onNext(final WorkerReportInfoBean data) {
                                mView.showContentState();
                                mView.actionSetDepartmentWorkInfo(data);
                            }
                        }));

    }

    @Override
    public void saveDepartmentWorkInfo(Map<String, String> body) {
        // The loading dialog is closed here only on success, so any other outcome depends on
        // BaseSubscriber to close it.
        addSubscribe(
                ApiFactory.saveWorkReportInfo(body)
                        .compose(mView.bindToLifecycle())
                        .compose(RxUtils.handleMyResult())
                        .subscribeWith(new BaseSubscriber<BaseBean>(mView) {
                            @Override
                            public void onNext(final BaseBean data) {
                                mView.showContentState();
                                // The dialog is closed before the save callback runs, so the
                                // view's handler starts with the dialog already gone.
                                mView.dismissLoadingDialog();
                                mView.actionSaveDepartmentWorkInfo(data);
                            }
                        }));
    }
}
