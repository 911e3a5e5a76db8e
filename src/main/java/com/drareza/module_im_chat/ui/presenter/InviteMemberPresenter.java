/*
 * Loads the full member list for the invite screen through a request bound to the view's
 * lifecycle. On success it switches the view to its content state and then hands over the
 * unwrapped AllMemberData.
 */
package com.drareza.module_im_chat.ui.presenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.AllMemberData;

import com.drareza.module_im_chat.ui.contract.InviteMemberContract;

public class InviteMemberPresenter extends RxPresenter<InviteMemberContract.View> implements InviteMemberContract.Presenter {

    @Override
    public void getAllMembers() {
        addSubscribe(ApiFactory.getAllMembers()
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.<AllMemberData>handleMyResult())
                .subscribeWith(new BaseSubscriber<AllMemberData>(mView) {
                    @Override
                    public void onNext(AllMemberData groupBean) {
                        // The content state is shown before the members are set, the same order
                        // used when loading groups in GroupChatRecordManagePresenter.
                        mView.showContentState();
                        mView.actionSetAllMembers(groupBean);
                    }
                }));
    }
}
