/*
 * Feeds the chat home screen. It fetches message counts from the server, creates groups remotely,
 * deletes a conversation's local data, and builds the conversation list from the greenDAO tables.
 * getConversations does most of the work. For each stored conversation it reads the latest
 * message, turns it into preview text, gives it an isRead status code and an unread count, adds
 * group members where they exist, and moves pinned entries to the front before handing the list to
 * the view.
 */
package com.drareza.module_im_chat.ui.presenter;

import android.text.TextUtils;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.GroupBean;
import cn.com.pl.im.greendao.ChatBeanDao;
import cn.com.pl.im.greendao.ConversationDao;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.GroupModuleDao;
import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.Conversation;
import cn.com.pl.im.greendao.module.ConversationModule;
import cn.com.pl.im.greendao.module.GroupModule;
import cn.com.pl.im.greendao.module.GroupUser;
import cn.com.pl.im.greendao.module.MsgBody;
import cn.com.pl.util.WebSocketUtils;

import com.google.gson.Gson;
import com.drareza.module_im_chat.ui.contract.HomeChatContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeChatPresenter extends RxPresenter<HomeChatContract.View> implements HomeChatContract.Presenter {
    @Override
    public void getMessageCount(Map<String,String> map) {
        addSubscribe(ApiFactory.messageCount(map)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.<CountBean>handleMyResult())
                .subscribeWith(new BaseSubscriber<CountBean>(mView) {
                    @Override
                    public void onNext(CountBean countBean) {
                        // The count result goes to the view unchanged.
                        mView.actionSetMessageCount(countBean);
                    }
                }));
    }

    @Override
    public void deleteMsgInDb(String groupId) {
        // Every message row for the conversation is deleted one at a time, and then its
        // conversation row is deleted; with no matching rows both steps do nothing.
        List<ChatBean> chatList = DaoManager.getInstance().getChatDao().queryBuilder().where(ChatBeanDao.Properties.ConversationId.eq(groupId)).list();
        if (chatList != null && chatList.size() > 0) {
            for (int i = 0; i < chatList.size(); i++) {
                DaoManager.getInstance().getChatDao().delete(chatList.get(i));
            }
        }
        Conversation dbConversation = DaoManager.getInstance().getConversationDao().queryBuilder().where(ConversationDao.Properties.ConversationId.eq(groupId)).unique();
        if (dbConversation != null)
            DaoManager.getInstance().getConversationDao().delete(dbConversation);
    }

    @Override
    public void createGroup(Map<String, String> infoMap, final List<GroupUser> memberList) {
        addSubscribe(ApiFactory.createGroup(infoMap)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.<GroupBean>handleMyResult())
                .subscribeWith(new BaseSubscriber<GroupBean>(mView) {
                    @Override
                    public void onNext(GroupBean groupBean) {
                        mView.dismissLoadingDialog();
                        // The group name is read back from the request map and sent to the view
                        // with the new group and the member list the caller passed in.
                        mView.actionSetGroup(groupBean,memberList,infoMap.get("groupName"));
                    }
                }));
    }

    @Override
    public void getConversations() {
        ArrayList<ConversationModule> mDataList = new ArrayList<>();
        // Conversations are visited newest CreateTime first, which sets the order of the unpinned
        // entries.
        List<Conversation> dbConversationList = DaoManager.getInstance().getConversationDao().queryBuilder().orderDesc(ConversationDao.Properties.CreateTime).list();
        if (dbConversationList != null && dbConversationList.size() > 0) {
            for (int i = 0; i < dbConversationList.size(); i++) {
                ConversationModule conversationModule = new ConversationModule();
                Conversation conversation = dbConversationList.get(i);
                conversationModule.msgChatType = conversation.getMsgChatType();
                conversationModule.name = conversation.getConversationName();
                conversationModule.conversationId = conversation.getConversationId();
                conversationModule.createTime = conversation.getCreateTime();
                // All messages in the conversation are loaded newest first, but only the first one
                // is used as the preview.
                List<ChatBean> chatBeanList = DaoManager.getInstance().getChatDao().queryBuilder().where(ChatBeanDao.Properties.ConversationId.eq(conversation.getConversationId())).orderDesc(ChatBeanDao.Properties.MsgSendTime).list();
                if (chatBeanList != null && chatBeanList.size() > 0) {
                    conversationModule.isEmptyMsg = false;
                    ChatBean chatEntity = chatBeanList.get(0);
                    // Types 0 and 6 store JSON in msgContent that is parsed into MsgBody; a null
                    // parse leaves the preview empty. Image and file messages get fixed labels,
                    // and any other type leaves content unset.
                    if (chatEntity.getMsgType() == 0 || chatEntity.getMsgType() == 6) {
                        MsgBody body = new Gson().fromJson(chatEntity.getMsgContent(), MsgBody.class);
                        conversationModule.content = body == null ? null : body.content;
                        appendGroupPrefix(conversationModule, chatEntity);
                    } else if (chatEntity.getMsgType() == 1) {
                        conversationModule.content ="[图片]";
                        appendGroupPrefix(conversationModule, chatEntity);
                    } else if (chatEntity.getMsgType() == 4) {
                        conversationModule.content = "[文件]";
                        appendGroupPrefix(conversationModule, chatEntity);
                    } else if (chatEntity.getMsgType() == 100) {
                        String eventContent = chatEntity.getMsgContent();
                        MsgBody eventBody = new Gson().fromJson(eventContent, MsgBody.class);
                        conversationModule.content = eventBody == null ? null : eventBody.content;
                        // Event messages (type 100) take code 5, which skips the send-status block
                        // below and gets no sender prefix.
                        conversationModule.isRead = 5;
                    }
                    // Status codes for a sent latest message: a draft shows the draft text with 4.
                    // Otherwise, a null or 1 upload status with a null or 1 send status gives 1 if
                    // read and 0 if not; a send status of 0 gives 2 and any other value gives 3.
                    // An upload status of 0 gives 2 and any other value gives 3. For example,
                    // upload 1 with send 0 gives 2.
                    if (conversationModule.isRead != 5) {
                        if (chatEntity.getDirection() != null && chatEntity.getDirection() == 1) {
                            conversationModule.direction = 1;
                            if (!TextUtils.isEmpty(conversation.getDraftContent())) {
                                conversationModule.content = conversation.getDraftContent();
                                conversationModule.isRead = 4;
                            } else if (chatEntity.getUpLoadStatus() == null || chatEntity.getUpLoadStatus() == 1) {
                                if (chatEntity.getMsgSendStatus() == null || chatEntity.getMsgSendStatus() == 1) {
                                    if (chatEntity.getIsRead() != null && chatEntity.getIsRead() >= 1) {
                                        conversationModule.isRead = 1;
                                    } else {
                                        conversationModule.isRead = 0;
                                    }
                                } else if (chatEntity.getMsgSendStatus() == 0) {
                                    conversationModule.isRead = 2;
                                } else {
                                    conversationModule.isRead = 3;
                                }
                            } else if (chatEntity.getUpLoadStatus() == 0) {
                                conversationModule.isRead = 2;
                            } else {
                                conversationModule.isRead = 3;
                            }
                        } else {
                            //是接收的消息
                            if (chatEntity.getIsRead() != null) {
                                // A received message copies its own read flag, and a null flag
                                // leaves the module's default in place.
                                conversationModule.isRead = chatEntity.getIsRead();
                            }
                        }
                    }
                    // A positive result from WebSocketUtils.checkAltMsgIsRead overrides every
                    // earlier code, event code 5 included, with 6.
                    if (WebSocketUtils.checkAltMsgIsRead(conversation.getConversationId())) {
                        conversationModule.isRead = 6;
                    }
                    // The unread count covers only received (direction 0) rows with IsRead 0, and
                    // it is computed only when the conversation has messages.
                    conversationModule.unReadMsgCount = (int) DaoManager.getInstance().getChatDao().queryBuilder().where(ChatBeanDao.Properties.ConversationId.eq(conversation.getConversationId())).where(ChatBeanDao.Properties.IsRead.eq(0)).where(ChatBeanDao.Properties.Direction.eq(0)).count();
                } else {
                    conversationModule.isEmptyMsg = true;
                }
                // For chat type 1, members are attached from the group table when a matching group
                // row exists.
                if(conversation.getMsgChatType()== 1){
                    GroupModule data = DaoManager.getInstance().getGroupDao().queryBuilder().where(GroupModuleDao.Properties.GroupId.eq(conversation.getConversationId())).unique();
                    if(data!=null){
                        conversationModule.groupUsers = data.getGroupUsers();
                    }
                }
                if (conversation.getIsTop() != null && conversation.getIsTop()) {
                    conversationModule.isTop = true;
                    // Pinned entries are each inserted at index 0, so they come out in reverse
                    // visiting order: pinned A (newer) and then B (older) give [B, A, …].
                    mDataList.add(0, conversationModule);
                } else {
                    conversationModule.isTop = false;
                    mDataList.add(conversationModule);
                }
            }
        }
        mView.actionSetConversations(mDataList);
    }

    /**
     * Adds "sender: " in front of the preview only for a received message (direction 0) in a group
     * chat (type 1) that has a sender name; for example, "hello" becomes "sender: hello".
     */
    private void appendGroupPrefix(ConversationModule module, ChatBean chatEntity) {
        //群聊中接收的消息前加上发送者名称
        if (chatEntity.getDirection() != null && chatEntity.getDirection() == 0 && chatEntity.getMsgChatType() == 1 && chatEntity.getMsgSenderName() != null) {
            module.content = chatEntity.getMsgSenderName() + ": " + module.content;
        }
    }

}
