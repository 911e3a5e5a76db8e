/*
 * Declares the presenter and view pair for managing group chat records. getAllGroups is answered
 * by actionSetGroups, and removeGroupChatRecord with its request params is answered by
 * actionRemoveGroupChatRecordSuccess.
 */
package com.drareza.module_im_chat.ui.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.GroupChatRecordManageBean;

import java.util.Map;

public interface GroupChatRecordManageContract {
    interface View extends IBaseView {

        void actionSetGroups(GroupChatRecordManageBean groups);

        void actionRemoveGroupChatRecordSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void getAllGroups();

        void removeGroupChatRecord(Map<String, String> params);
    }
}
