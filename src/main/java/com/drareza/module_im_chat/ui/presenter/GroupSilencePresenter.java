/*
 * Sends a group mute request with caller-supplied parameters. On success it closes the loading
 * dialog and passes the same parameter map back to the view.
 */
package com.drareza.module_im_chat.ui.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;

import com.drareza.module_im_chat.ui.contract.GroupSilenceContract;

import java.util.Map;

public class GroupSilencePresenter extends RxPresenter<GroupSilenceContract.View> implements GroupSilenceContract.Presenter {

    @Override
    public void silenceGroup(Map<String,String> map) {
        addSubscribe(ApiFactory.silenceGroup(map)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean groupBean) {
                        mView.dismissLoadingDialog();
                        // The view receives the map it sent, so it knows which values were
                        // applied.
                        mView.actionSilenceGroupSuccess(map);
                    }
                }));
    }
}
