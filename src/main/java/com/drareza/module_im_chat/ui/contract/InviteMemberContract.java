/*
 * Declares the presenter and view pair that loads every member for invitation, delivered in a
 * single AllMemberData result.
 */
package com.drareza.module_im_chat.ui.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.AllMemberData;

public interface InviteMemberContract {
    interface View extends IBaseView {
        void actionSetAllMembers(AllMemberData friendsGroups);

    }

    interface Presenter extends IBasePresenter<View> {
        void getAllMembers();
    }
}
