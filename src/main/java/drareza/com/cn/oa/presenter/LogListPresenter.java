/*
 * Presenter that fetches log entries and member search results from the API and passes them to its
 * view. Each request is tied to the view's lifecycle, filtered through RxUtils.handleMyResult, and
 * registered with addSubscribe, and a BaseSubscriber then delivers the data to the matching view
 * callback.
 */
package drareza.com.cn.oa.presenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.HttpStatusException;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.LogData;
import cn.com.pl.bean.MailSearchMembersBean;

import com.blankj.utilcode.util.ToastUtils;

import drareza.com.cn.oa.contract.LogListContract;

import java.util.Map;

public class LogListPresenter extends RxPresenter<LogListContract.View> implements LogListContract.Presenter {

    @Override
    public void getLogList(Map<String, String> params) {
        // Writes version=1 into the caller's own map, so the map must be mutable and still holds
        // this entry after the call returns.
        params.put("version","1");
        addSubscribe(ApiFactory.logsInfoSearch(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<LogData>(mView) {
                    @Override
                    public void onNext(LogData bean) {
                        // The content state is restored and the loading dialog dismissed before
                        // the list is handed over, so the view receives data on a screen that is
                        // no longer loading.
                        mView.showContentState();
                        mView.dismissLoadingDialog();
                        mView.actionSetLogList(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showContentState();
                        mView.dismissLoadingDialog();
                        // Shows the msg of the HttpStatusException the error is cast to, after the
                        // same content-state and dialog reset as on success.
                        ToastUtils.showLong(((HttpStatusException)t).msg);
                    }
                }));
    }

    @Override
    public void getSeachList(Map<String, String> params) {
        // Unlike getLogList, no version entry is added and no onError is overridden, so errors are
        // left to BaseSubscriber and the content state is not restored here.
        addSubscribe(ApiFactory.getSeachList(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<MailSearchMembersBean>(mView) {
                    @Override
                    public void onNext(MailSearchMembersBean bean) {
                        mView.dismissLoadingDialog();
                        mView.actionSetSearchList(bean);
                    }
                }));
    }
}
