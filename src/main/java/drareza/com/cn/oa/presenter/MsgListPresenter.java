/*
 * Presenter that loads the message list from the API and hands it to its view. The request is
 * bound to the view's lifecycle and filtered through RxUtils.handleMyResult, and on success the
 * view switches to its content state before it receives the list.
 */
package drareza.com.cn.oa.presenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.NewsBean;

import drareza.com.cn.oa.contract.MsgListContract;

import java.util.Map;

public class MsgListPresenter extends RxPresenter<MsgListContract.View> implements MsgListContract.Presenter {

    @Override
    public void getMsgList(Map<String, String> params) {
        addSubscribe(ApiFactory.getMsgList(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<NewsBean>(mView) {
                    @Override
                    public void onNext(NewsBean bean) {
                        mView.showContentState();
                        mView.actionSetMsgList(bean);
                    }
                }));
    }

}
