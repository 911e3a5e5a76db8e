/*
 * Requests a message code and verifies a code through the reactive request pipeline, signalling
 * the view on success. Each call unwraps the server result with handleMyResult before binding to
 * the view's lifecycle, then registers the subscription. When a value arrives, the call closes the
 * loading dialog and invokes the matching success callback.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;

import drareza.com.cn.oa.mine.contract.GetCodeContract;

import java.util.Map;

public class GetCodePresenter extends RxPresenter<GetCodeContract.View> implements GetCodeContract.Presenter {

    @Override
    public void getMsgCode(Map<String, String> params) {
        addSubscribe(ApiFactory
                .getMsgCode(params)
                .compose(RxUtils.handleMyResult())
                .compose(mView.bindToLifecycle())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean myBaseBean) {
                        mView.dismissLoadingDialog();
                        // The returned bean is not read; its arrival alone counts as success.
                        mView.actionGetCodeSuccess();
                    }
                }));
    }

    /**
     * The verification response body is not inspected; any value that reaches onNext is reported
     * as a successful check.
     */
    @Override
    public void veryCode(Map<String, String> params) {
        addSubscribe(ApiFactory
                .veryCode(params)
                .compose(RxUtils.handleMyResult())
                .compose(mView.bindToLifecycle())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean myBaseBean) {
                        mView.dismissLoadingDialog();
                        mView.actionVeryCodeSuccess();
                    }
                }));
    }

}
