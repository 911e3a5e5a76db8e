/*
 * Fetches a salary sheet by id and shows it. The request is bound to the view's lifecycle, passed
 * through RxUtils.handleMyResult and consumed by a BaseSubscriber that takes isLoading, and
 * addSubscribe registers the subscription.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.SalarySheetBean;

import drareza.com.cn.oa.mine.contract.SalarySheetContract;

public class SalarySheetPresenter extends RxPresenter<SalarySheetContract.View> implements SalarySheetContract.Presenter {
    @Override
    public void getSalarySheet(String id, boolean isLoading) {
        addSubscribe(ApiFactory.getSalarySheet(id)
                .compose(((SalarySheetContract.View)mView).bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<SalarySheetBean>(mView, isLoading) {
                    @Override
                    public void onNext(SalarySheetBean bean) {
                        // The content state is shown and the loading dialog closed before the
                        // sheet is handed over.
                        mView.showContentState();
                        mView.dismissLoadingDialog();
                        mView.actionSetSalarySheet(bean);
                    }
                }));
    }
}
