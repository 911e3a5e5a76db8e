/*
 * Declares the presenter and view pair for the chat home screen. It covers the message count,
 * loading conversations, deleting stored messages for a jid, and group creation.
 */
package com.drareza.module_im_chat.ui.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.GroupBean;
import cn.com.pl.im.greendao.module.ConversationModule;
import cn.com.pl.im.greendao.module.GroupUser;

import java.util.List;
import java.util.Map;

public interface HomeChatContract {
    interface View extends IBaseView {
        void actionSetMessageCount(CountBean countBean);

        void actionSetConversations(List<ConversationModule> conversationModules);

        /**
         * Group-creation result, returned with the member list and a name so the view can open or
         * label the new group.
         */
        void actionSetGroup(GroupBean groupData, List<GroupUser> groupUsers, String name);

    }

    interface Presenter extends IBasePresenter<View> {
        void getMessageCount(Map<String, String> groupId);

        void getConversations();

        void deleteMsgInDb(String jid);

        /**
         * memberList travels with the request so the created group can be reported back with its
         * users.
         */
        void createGroup(Map<String, String> params, List<GroupUser> memberList);
    }
}
