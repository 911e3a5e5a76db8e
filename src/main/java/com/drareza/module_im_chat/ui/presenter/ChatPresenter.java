/*
 * Backs the chat screen with four jobs: uploading a message's attachments, making sure a
 * conversation row exists, loading local message history one page at a time, and fetching group
 * details. The network calls are tied to the view's lifecycle and registered with addSubscribe,
 * and each reports back through a ChatContract.View callback. getChatList differs from the rest:
 * it reads the greenDAO tables synchronously, marks received messages as read while loading, and
 * returns a display list with time-separator entries mixed in.
 */
package com.drareza.module_im_chat.ui.presenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.GroupInfo;
import cn.com.pl.bean.UploadFileListBean;
import cn.com.pl.im.greendao.ChatBeanDao;
import cn.com.pl.im.greendao.ConversationDao;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.Conversation;
import cn.com.pl.util.WebSocketUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.drareza.module_im_chat.ui.contract.ChatContract;
import com.drareza.module_im_chat.ui.websocket.BaseChatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatPresenter extends RxPresenter<ChatContract.View> implements ChatContract.Presenter {

    /**
     * Page size for getChatList, so page n skips n × 30 rows; page 0 holds the newest 30 messages.
     */
    public static final int CHAT_SIZE = 30;
    /**
     * @param map
     *
     * 参数map
     * msgId  消息id
     * fileList      需要上传的附件集合
     */
    @Override
    public void upLoadFile(Map<String,String> map) {
        final String msgId = map.get("msgId");
        // fileList arrives as a JSON array string of local file paths; if the parse gives null,
        // requireNonNull throws before any request is built.
        List<String> fileList = JSON.parseArray(map.get("fileList"),String.class);
        MultipartBody.Part partList[] = new MultipartBody.Part[Objects.requireNonNull(fileList).size()];
        int index = 0;
        for (String file: Objects.requireNonNull(fileList)) {
            File localFile = new File(file);
            // Each file becomes one multipart part under the form field "file", named after the
            // local file, with the parts kept in list order.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), localFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", localFile.getName(), requestBody);
            partList[index] = part;
            index++;
        }
        addSubscribe(ApiFactory.fileUpload(partList)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.<UploadFileListBean>handleMyResult())
                .subscribeWith(new BaseSubscriber<UploadFileListBean>(mView) {
                    @Override
                    public void onNext(UploadFileListBean list) {
                        // The msgId captured before the request is passed back on success and on
                        // failure, so the view can match the upload result to the message that
                        // owns the attachments.
                        mView.actionUpLoadFile(list,msgId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber's error handling runs first, then the view is told
                        // which message's upload failed.
                        super.onError(t);
                        mView.actionUpLoadError(msgId);
                    }
                }));
    }

    @Override
    public void insertOrReplaceConversation(String groupId, String groupName, int type) {
        // A row is inserted only when no conversation with this id exists, so an existing
        // conversation keeps its stored name, type and create time.
        Conversation dbConversation = DaoManager.getInstance().getConversationDao().queryBuilder().where(ConversationDao.Properties.ConversationId.eq(groupId)).unique();
        if (dbConversation == null) {
            Conversation conversation = new Conversation();
            //要处理的数据
            conversation.setConversationId(groupId);
            conversation.setConversationName(groupName);
            conversation.setMsgChatType(type);
            conversation.setCreateTime(System.currentTimeMillis());
            DaoManager.getInstance().getConversationDao().insertOrReplace(conversation);
        }
    }

    @Override
    public List<ChatBean> getChatList(int page, String conversationId) {
        // Rows are fetched newest first and then reversed into oldest-first display order; for
        // example, page 1 takes the 31st to 60th newest messages.
        List<ChatBean> dbChatList =  DaoManager.getInstance().getChatDao().queryBuilder().where(ChatBeanDao.Properties.ConversationId.eq(conversationId))
                .orderDesc(ChatBeanDao.Properties.MsgSendTime).offset(page * CHAT_SIZE).limit(CHAT_SIZE).list();
        Collections.reverse(dbChatList);
        ArrayList<ChatBean> list = new ArrayList<>();
        if (dbChatList != null && dbChatList.size() > 0) {
            for (int i = 0; i < dbChatList.size(); i++) {
                ChatBean chatBean = dbChatList.get(i);
                // Received messages (direction 0) that are still unread are marked read in the
                // database while the page loads, and a read notification is sent for each one.
                if (chatBean.getDirection() != null && chatBean.getDirection() == 0 && chatBean.getIsRead() == 0) {
                    chatBean.setIsRead(1);
                    DaoManager.getInstance().getChatDao().update(chatBean);
                    mView.sendReadNotificationMsg(chatBean);
                }
                list.add(chatBean);
                // If a message comes more than MSG_TIME_INTERVAL after the previous one and has a
                // msgCreateId, an entry carrying only msgTime is inserted just before it. For
                // messages A and B with a large gap, the list becomes [A, time, B].
                if (i > 0 && chatBean.getMsgSendTime() != null && dbChatList.get(i - 1).getMsgSendTime() != null) {
                    long l = chatBean.getMsgSendTime() - dbChatList.get(i - 1).getMsgSendTime();
                    LogUtils.d("timeInterval", "timeInterval:" + l);
                    if (l > BaseChatActivity.MSG_TIME_INTERVAL && chatBean.getMsgCreateId() != null) {
                        ChatBean showMsgTImeEntity = new ChatBean();
                        showMsgTImeEntity.setMsgTime(chatBean.getMsgSendTime());
                        if (list.size() > 0) {
                            list.add(list.size() - 1, showMsgTImeEntity);
                        }
                    }
                }
            }
        }
        // Only the first page gets a leading time entry. Separators are only ever inserted at
        // index 1 or later, so index 0 is always the oldest loaded message.
        if (list.size() > 0 && page == 0) {
            if (list.get(0).getMsgSendTime() != null) {
                ChatBean showMsgTImeEntity = new ChatBean();
                showMsgTImeEntity.setMsgTime(list.get(0).getMsgSendTime());
                list.add(0, showMsgTImeEntity);
            }
        }
        return list;
    }

    @Override
    public void getGroupInfo(String groupId) {
        Map<String,String> map = new HashMap<>();
        map.put("groupId",groupId);
        addSubscribe(ApiFactory.queryGroupInfo(map)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.<GroupInfo>handleMyResult())
                .subscribeWith(new BaseSubscriber<GroupInfo>(mView) {
                    @Override
                    public void onNext(GroupInfo groupBean) {
                        // The fetched group is written to the local database before the view is
                        // notified.
                        WebSocketUtils.addNewGroupInDb(groupBean);
                        mView.actionSetGroupInfo();
                    }
                }));
    }
}
