/*
 * Declares the presenter and view pair for group settings. Each presenter operation (edit info,
 * add members, quit, remove the group, remove a member) has a matching success callback on the
 * View.
 */
package com.drareza.module_im_chat.ui.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;

import java.util.Map;

public interface GroupSettingContract {
    interface View extends IBaseView {

        void actionEditGroupSuccess();

        void actionAddMemberSuccess();

        void actionRemoveGroupSuccess();

        void actionQuitGroupSuccess();

        void actionRemoveUserSuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        void editGroupInfo(Map<String, String> params);

        void addGroupMembers(Map<String, String> params);

        /**
         * Quitting and removing the group take only the group jid; the other operations take a
         * params map.
         */
        void  quitGroup(String jid);

        void  removeGroup(String jid);

        void  removeGroupUser(Map<String, String> params);
    }
}
