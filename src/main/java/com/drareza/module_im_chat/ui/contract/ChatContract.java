/*
 * Declares the presenter and view pair for a chat screen. The presenter pages chat messages,
 * uploads files, fetches group info and saves a conversation entry, and results come back through
 * the View callbacks.
 */
package com.drareza.module_im_chat.ui.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.UploadFileListBean;
import cn.com.pl.im.greendao.module.ChatBean;

import java.util.List;
import java.util.Map;

public interface ChatContract {
    interface View extends IBaseView {

        /**
         * Upload success, carrying both the server response and the local path of the uploaded
         * file.
         */
        void actionUpLoadFile(UploadFileListBean data, String path);

        void actionUpLoadError(String msg);

        /**
         * Called with the message a read notification should be sent for.
         */
        void sendReadNotificationMsg(ChatBean chatBean);

        void actionSetGroupInfo();


    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * Returns the page directly; the other presenter calls answer only through View callbacks.
         */
        List<ChatBean> getChatList(int pageNum, String jId);

        void upLoadFile(Map<String, String> params);

        void getGroupInfo(String groupId);

        void insertOrReplaceConversation(String jid, String groupName, int msgChatType);
    }
}
