/*
 * Sends the group-settings requests: add members, delete the group, leave it, edit its info and
 * remove a member. Every request follows the same path: the API call is bound to the view's
 * lifecycle, its result is unwrapped by RxUtils.handleMyResult, and on success the loading dialog
 * is dismissed before the matching action callback runs. Failures are left to BaseSubscriber. Two
 * of the methods build their request maps here, and the others send the caller's map unchanged.
 */
package com.drareza.module_im_chat.ui.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.util.OaHelper;

import com.drareza.module_im_chat.ui.contract.GroupSettingContract;

import java.util.HashMap;
import java.util.Map;

public class GroupSettingPresenter extends RxPresenter<GroupSettingContract.View> implements GroupSettingContract.Presenter {

    @Override
    public void addGroupMembers(Map<String,String> params) {
        // The caller's parameter map is passed unchanged to the add-users endpoint.
        addSubscribe(ApiFactory.addGroupUsers(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean data) {
                        mView.dismissLoadingDialog();
                        mView.actionAddMemberSuccess();
                    }
                }));
    }

    /**
     * @param groupId groupId
     *                请求删除群
     */
    @Override
    public void removeGroup(String groupId) {
        // The delete request carries only the group id.
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        addSubscribe(ApiFactory.removeGroup(map)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.<BaseBean>handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean data) {
                        mView.dismissLoadingDialog();
                        mView.actionRemoveGroupSuccess();
                    }
                }));
    }

    @Override
    public void quitGroup(String groupId) {
        Map<String, String> map = new HashMap<>();
        // Leaving a group sends the current user's id as outUserIds, together with the group id
        // and type "1".
        map.put("outUserIds", OaHelper.getUserId());
        map.put("groupId", groupId);
        map.put("type", "1");
        addSubscribe(ApiFactory.quitGroup(map)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean data) {
                        mView.dismissLoadingDialog();
                        mView.actionQuitGroupSuccess();
                    }
                }));
    }

    @Override
    public void editGroupInfo(Map<String,String> map) {
        // Edits go through with the caller's map unchanged, so the caller decides which group
        // fields are sent.
        addSubscribe(ApiFactory.editGroupInfo(map)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean data) {
                        mView.dismissLoadingDialog();
                        mView.actionEditGroupSuccess();
                    }
                }));
    }

    @Override
    public void removeGroupUser(Map<String,String> map) {
        // Removing a member reuses the quitGroup endpoint, but the map comes from the caller
        // instead of being built here, so the caller picks the users and type.
        addSubscribe(ApiFactory.quitGroup(map)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean data) {
                        mView.dismissLoadingDialog();
                        mView.actionRemoveUserSuccess();
                    }
                }));
    }
}
