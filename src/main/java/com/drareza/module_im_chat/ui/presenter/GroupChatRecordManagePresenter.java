/*
 * Handles the group chat-record management screen with two requests: one loads every group and one
 * removes a group's chat records using caller-supplied parameters. Both are tied to the view's
 * lifecycle, unwrapped by RxUtils.handleMyResult, and answered through
 * GroupChatRecordManageContract.View callbacks.
 */
package com.drareza.module_im_chat.ui.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.GroupChatRecordManageBean;

import com.drareza.module_im_chat.ui.contract.GroupChatRecordManageContract;

import java.util.Map;

public class GroupChatRecordManagePresenter extends RxPresenter<GroupChatRecordManageContract.View> implements GroupChatRecordManageContract.Presenter {

    @Override
    public void getAllGroups() {
        addSubscribe(ApiFactory.getAllGroups()
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.<GroupChatRecordManageBean>handleMyResult())
                .subscribeWith(new BaseSubscriber<GroupChatRecordManageBean>(mView) {

                    @Override
                    public void onNext(GroupChatRecordManageBean groupBean) {
                        // The view is switched to its content state before it receives the groups.
                        mView.showContentState();
                        mView.actionSetGroups(groupBean);
                    }
                }));
    }

    @Override
    public void removeGroupChatRecord(Map<String,String> map) {
        addSubscribe(ApiFactory.removeGroupChatRecord(map)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView, false) {
                    @Override
                    public void onNext(BaseBean groupBean) {
                        // On success the loading dialog is closed first, then the view is told the
                        // removal succeeded; the parameter map is sent unchanged.
                        mView.dismissLoadingDialog();
                        mView.actionRemoveGroupChatRecordSuccess();
                    }
                }));
    }
}
