/*
 * Declares the presenter and view pair for managing one-to-one chat records. It loads all members
 * for selection and removes records using a params map, with a success callback for each step.
 */
package com.drareza.module_im_chat.ui.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.AllMemberData;

import java.util.Map;

public interface SingleChatReocrdManageContract {
    interface View extends IBaseView {

        void actionSetAllMembers(AllMemberData friendsGroups);

        void actionRemoveRecordSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void getAllMembers();

        void removePersonChatRecord(Map<String, String> params);
    }
}
