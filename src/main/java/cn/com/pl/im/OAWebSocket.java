/*
 * Keeps one process-wide WebSocket connection to the IM server and turns its JSON frames into
 * local database changes and listener callbacks. Incoming text arrives in onMessage and is parsed
 * by Gson into a WebSocketModule. It is then dispatched on its businessType to handlers that write
 * chat, group and conversation rows through DaoManager, and each handler notifies the registered
 * IMMessageListeners on the Android main thread. Outgoing chat messages are stored, sent and
 * watched by a per-message 15-second timer; a server success frame cancels the timer, and
 * otherwise the row is marked failed. Opening the socket registers the user and starts a 5-second
 * heartbeat, while abnormal closes or errors schedule reconnect attempts through startConnect.
 */
package cn.com.pl.im;

import android.text.TextUtils;
import android.util.Log;

import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.GroupInfo;
import cn.com.pl.bean.GroupUserServeModule;
import cn.com.pl.im.greendao.ChatBeanDao;
import cn.com.pl.im.greendao.ConversationDao;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.GroupModuleDao;
import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.Conversation;
import cn.com.pl.im.greendao.module.GroupModule;
import cn.com.pl.im.greendao.module.GroupUser;
import cn.com.pl.im.greendao.module.MsgBody;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.WebSocketUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zhangke.websocket.util.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Single instance built by the private constructor; every field below belongs to that instance
 * except currentState, which is static.
 */
public class OAWebSocket extends WebSocketClient {

    /**
     * Connection states stored in currentState; notifyConnectState maps each one to its own
     * listener callback.
     */
    public static final int CONNECTING = 0;
    public static final int CONNECTED = 1;
    public static final int RE_CONNECTING = 2;
    public static final int CONNECT_CLOSED = 3;
    /**
     * Seconds a sent message may wait for its success frame (101 or 111) before timingMsg marks it
     * failed.
     */
    private static final int FAILED_SEND_TIME_SECOND = 15;
    /**
     * Period of the businessType 2 heartbeat started by loopSend; the first beat is attempted at
     * once because the interval's initial delay is 0.
     */
    public static final int HEART_BEAT_RATE = 5; // every 5s
    /**
     * Eagerly created singleton; the constructor is private, so getInstance is the only way to
     * reach the client.
     */
    private static final OAWebSocket instance = new OAWebSocket();
    /**
     * Upper bound that reConnect checks against reConnCount; startConnect increments the count on
     * each reconnect() and onOpen resets it to 0.
     */
    private static final int RECONNECT_COUNT = 10000;
    /**
     * Written from socket callbacks, RxJava timer threads and startConnect; sendPINMsg reads it to
     * decide whether a heartbeat may go out.
     */
    private static int currentState;
    /**
     * Heartbeat subscription, kept so that a new loopSend or disConnect can cancel the previous
     * timer first.
     */
    Subscription mSubscription;
    public static final String TAG = "OAWebSocket";
    private final int timeOut = 10000;
    private int reConnCount = 0;
    /**
     * Milliseconds reConnect waits before calling startConnect; added to the 3 s delay in onClose
     * or onError, a dropped link is retried about 5 s after the drop.
     */
    private long delayTime = 2000L;
    /**
     * Read only inside the main-thread callbacks of the notify methods; because this is a set,
     * adding the same listener twice keeps a single entry.
     */
    private Set<IMMessageListener> mIMMessageListeners = new HashSet<>();
    /**
     * Timeout timers for pending outgoing messages, keyed by msgCreateId. Every access locks on
     * the map itself because timers finish on io threads while receipts arrive on the socket
     * thread.
     */
    private HashMap<String, DisposableSubscriber> mMsgTimingHashMap = new HashMap<>();

    public static int getCurrentState() {
        return currentState;
    }

    public static OAWebSocket getInstance() {
        return instance;
    }

    public void addMessageListener(IMMessageListener listener) {
        if (mIMMessageListeners != null) {
            mIMMessageListeners.add(listener);
        }
    }

    public void removeMessageListener(IMMessageListener listener) {
        if (mIMMessageListeners != null) {
            mIMMessageListeners.remove(listener);
        }
    }


    /**
     * Drops every listener; later notifications still run but reach no one.
     */
    public void removeAllListeners() {
        if (mIMMessageListeners != null) {
            mIMMessageListeners.clear();
        }
    }

    /**
     * Order matters: the reconnect counter is reset, the registration frame (businessType 1) is
     * sent, the heartbeat restarts, and only then is CONNECTED published. A heartbeat tick that
     * fires before currentState becomes CONNECTED is skipped by sendPINMsg.
     */
    @Override
    public void onOpen(ServerHandshake handshakedata) {
        android.util.Log.d(TAG, "长链接已连接:" + handshakedata.getHttpStatusMessage());
        reConnCount = 0;
        createConnect();
        loopSend();
        currentState = CONNECTED;
        notifyConnectState(CONNECTED);
    }

    /**
     * Builds a frame with businessType 1 and the current user id; nothing is sent when
     * NetworkUtils reports no network.
     */
    private void createConnect() {
        JSONObject object = new JSONObject();
        try {
            object.put("businessType", 1);
            object.put("userId", OaHelper.getUserId());
            if (NetworkUtils.isConnected()) {
                send(object.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any earlier heartbeat so that repeated opens never leave two timers running, then
     * ticks at 0, 5, 10 s and so on. retry() resubscribes if the interval errors, and
     * onBackpressureLatest keeps only the newest tick if sendPINMsg falls behind.
     */
    private void loopSend() {
        if (mSubscription != null) {
            mSubscription.cancel();
            mSubscription = null;
        }
        Flowable.interval(0, HEART_BEAT_RATE, TimeUnit.SECONDS).retry().onBackpressureLatest()
                .observeOn(Schedulers.io()).subscribe(new FlowableSubscriber<Long>() {

            @Override
            public void onSubscribe(Subscription subscription) {
                mSubscription = subscription;
                // Unbounded demand: the interval emits freely and onBackpressureLatest handles any
                // overflow.
                mSubscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(Long aLong) {
                sendPINMsg();
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Runs on the socket library's read thread, so all handling below, database writes included,
     * finishes before the next frame is read.
     */
    @Override
    public void onMessage(String message) {
        android.util.Log.d(TAG, "接收:" + message);
        processMessage(message);
    }

    /**
     * Creates a new Gson for each frame. A parse failure, or an exception thrown by a handler, is
     * logged here and not propagated into the socket callback.
     */
    private void processMessage(String message) {
        if (message == null) {
            return;
        }
        try {
            processMsgModule(new Gson().fromJson(message, WebSocketModule.class));
        } catch (Exception e) {
            Log.e(TAG, "processMessage: " + e);
        }
    }

    public static final String SILENCE_STATUS = "666666";

    /**
     * Routes on businessType. Codes 102 and 112 are incoming single and group messages (chat type
     * 0 and 1), 101 and 111 confirm own sends, and 104 and 114 are read receipts. Codes 105/120
     * and 106/121 are recalls, 107 clears all records, and the remaining codes are group events.
     * Any code not listed is ignored, and cases that need data return early when fields are null.
     */
    private void processMsgModule(WebSocketModule msgModule) {
        switch (msgModule.businessType) {
            case 102://单聊
                parserMsg(msgModule, 0);
                break;
            case 112://群聊
                parserMsg(msgModule, 1);
                break;
            case 111://群聊发送成功
            case 101://单聊消息发送成功
                //messageCode 为禁言状态码时，messageContent 里存的是发送失败的消息 id
                if (SILENCE_STATUS.equals(msgModule.messageCode) && msgModule.messageContent != null) {
                    // Returns before updateSendStatus, so a rejected message is never marked as
                    // sent.
                    notifySilence(msgModule);
                    return;
                }
                // A frame without data.msgId cannot be matched to a stored message and is dropped.
                if (WebSocketUtils.isEmptyMsgId(msgModule)) {
                    return;
                }
                updateSendStatus(msgModule.data.msgId);
                break;
            case 104://消息已读回执
            case 114:
                if (WebSocketUtils.isEmptyMsgId(msgModule)) {
                    return;
                }
                // saveReadMsgInDb returns the updated row, or null; its isRead value is passed on
                // to listeners as the read count.
                ChatBean chatBean = WebSocketUtils.saveReadMsgInDb(msgModule);
                if (chatBean != null) {
                    notifyReadMsg(msgModule.data.msgId, chatBean.getIsRead());
                }
                break;
            case 105://单聊消息撤回成功
                // 105 and 120 are also the codes that sendMsgWithDraw sends; the int argument is
                // the chat type.
                sendMsgWithDrawSuccess(msgModule.data, 0);
                break;
            case 106://单聊消息撤回
                receiveMsgWithDraw(msgModule.data, 0);
                break;
            case 120://群聊消息撤回成功
                sendMsgWithDrawSuccess(msgModule.data, 1);
                break;
            case 121://群聊消息撤回
                receiveMsgWithDraw(msgModule.data, 1);
                break;
            case 107://清除全部聊天记录
                WebSocketUtils.removeAllRecords();
                // Listeners receive TAG here instead of a group id, unlike code 123.
                notifyAdminRecordRemove(TAG);
                break;
            case 115://被邀请进群
                if (msgModule.data == null || msgModule.data.groupId == null) {
                    return;
                }
                receiveGroupInvite(msgModule.data.groupId);
                break;
            case 116:
                // newMemberIn does its own null checks on data, joinUserList and groupId.
                newMemberIn(msgModule);
                break;
            case 117:
                if (msgModule.data == null) {
                    return;
                }
                updateGroupInfo(msgModule.data);
                break;
            case 118:
                if (msgModule.data == null || msgModule.data.outUserList == null) {
                    return;
                }
                memberOut(msgModule.data);
                break;
            case 122://群成员被移除
                if (msgModule.data == null || msgModule.data.outUserList == null) {
                    return;
                }
                memberRemoved(msgModule.data);
                break;
            case 119:
                WebSocketData webSocketData = msgModule.data;
                if (webSocketData == null || webSocketData.groupId == null) {
                    return;
                }
                // Local group data is deleted before listeners are told, so a listener that
                // reloads from the database no longer finds the group.
                WebSocketUtils.deleteGroupDb(webSocketData.groupId);
                notifyGroupDismissed(webSocketData.groupId);
                break;
            case 123:
                if (msgModule.data == null || msgModule.data.groupId == null) {
                    return;
                }
                WebSocketUtils.removeGroupChatRecord(msgModule.data.groupId);
                notifyAdminRecordRemove(msgModule.data.groupId);
                break;
            case 126:
                groupSilenceNotification(msgModule.data);
                break;
        }
    }

    /**
     * Marks the rejected message failed in the database and drops its timeout entry. It then hands
     * listeners a bare ChatBean that carries only msgCreateId and shows a toast. The row must
     * exist, because updateSendMsgFail uses the query result without a null check.
     */
    private void notifySilence(WebSocketModule webSocketModule) {
        updateSendMsgFail(webSocketModule.messageContent);
        synchronized (mMsgTimingHashMap) {
            mMsgTimingHashMap.remove(webSocketModule.messageContent);
        }
        final ChatBean bean = new ChatBean();
        bean.setMsgCreateId(webSocketModule.messageContent);
        Flowable.just(bean).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChatBean>() {
                    @Override
                    public void accept(ChatBean chatBean) throws Exception {
                        for (IMMessageListener listener : mIMMessageListeners) {
                            listener.onFailedMessageReceived(bean);
                        }
                    }
                });
        ToastUtils.showLong("您已被禁言！");
    }

    /**
     * Handles code 126. An empty userIds means a whole-group switch: type 0 lifts the ban, any
     * other value turns it on, and the value is stored as the group's isTotalSilence. A non-empty
     * userIds is a comma list of member jids whose isSlience flags are set to type. Both branches
     * insert a notice row, move the conversation's createTime to the notice time and notify
     * listeners.
     */
    private void groupSilenceNotification(WebSocketData webSocketData) {
        if (webSocketData.groupId == null) {
            return;
        }
        int type = webSocketData.type;
        GroupModule groupModule = WebSocketUtils.getGroupModule(webSocketData.groupId);
        if (groupModule == null) {
            // The group is not cached, so it is fetched from the server instead and no notice row
            // is written for this event.
            receiveGroupInvite(webSocketData.groupId);
            return;
        }
        String userIds = webSocketData.userIds;
        if (TextUtils.isEmpty(userIds)) {
            ChatBean mgsBean = WebSocketUtils.generateNotificationMsg(webSocketData.groupId);
            // A dateTime of 0 means the server sent no time, so the local clock is used.
            mgsBean.setMsgSendTime(webSocketData.dateTime == 0 ? System.currentTimeMillis()
                    : webSocketData.dateTime);
            MsgBody body = new MsgBody();
            body.content = type == 0 ? "群主已解除全员禁言" : "群主已开启全员禁言";
            mgsBean.setMsgContent(new Gson().toJson(body));
            DaoManager.getInstance().getChatDao().insertOrReplace(mgsBean);
            Conversation conversation = DaoManager.getInstance().getConversationDao().queryBuilder()
                    .where(ConversationDao.Properties.ConversationId.eq(webSocketData.groupId))
                    .unique();
            if (conversation != null) {
                conversation.setCreateTime(mgsBean.getMsgSendTime());
                DaoManager.getInstance().getConversationDao().update(conversation);
            }
            groupModule.setIsTotalSilence(type);
            DaoManager.getInstance().getGroupDao().update(groupModule);
            notifyNotificationMsg(mgsBean);
        } else {
            // Without cached members there is nothing to flag, so per-user changes are not
            // recorded.
            List<GroupUser> groupUsers = groupModule.getGroupUsers();
            if (groupUsers == null || groupUsers.size() <= 0) {
                return;
            }
            List<String> userList;
            // Example: "u1,u2" gives [u1, u2] and "u1" gives [u1].
            if (userIds.contains(",")) {
                String[] split = userIds.split(",");
                userList = Arrays.asList(split);
            } else {
                userList = Arrays.asList(userIds);
            }
            StringBuilder builder = new StringBuilder();
            // Each listed id matches at most one member because of the break, and ids with no
            // cached member add nothing to the text. Example with type 1 and userIds "u1,u2",
            // where u1 is the current user and u2 is named Li: the text becomes 你,Li已被群主禁言.
            for (int i = 0; i < userList.size(); i++) {
                for (int j = 0; j < groupUsers.size(); j++) {
                    GroupUser user = groupUsers.get(j);
                    if (user.jid.equals(userList.get(i))) {
                        user.isSlience = type;
                        builder.append(user.jid.equals(OaHelper.getUserId()) ? "你" : user.name);
                        builder.append(",");
                        break;
                    }
                }
            }
            // Removes the trailing comma left by the loop; if no id matched, the text is only the
            // suffix.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            builder.append(type == 1 ? "已被群主禁言" : "已被群主解除禁言");
            ChatBean mgsBean = WebSocketUtils.generateNotificationMsg(webSocketData.groupId);
            mgsBean.setMsgSendTime(webSocketData.dateTime == 0 ? System.currentTimeMillis()
                    : webSocketData.dateTime);
            MsgBody body = new MsgBody();
            body.content = builder.toString().trim();
            mgsBean.setMsgContent(new Gson().toJson(body));
            DaoManager.getInstance().getChatDao().insertOrReplace(mgsBean);
            Conversation conversation = DaoManager.getInstance().getConversationDao().queryBuilder()
                    .where(ConversationDao.Properties.ConversationId.eq(webSocketData.groupId)).unique();
            if (conversation != null) {
                conversation.setCreateTime(mgsBean.getMsgSendTime());
                DaoManager.getInstance().getConversationDao().update(conversation);
            }
            // The members were changed in place, so setting the list back and updating the row
            // stores the new flags.
            groupModule.setGroupUsers(groupUsers);
            DaoManager.getInstance().getGroupDao().update(groupModule);
            notifyNotificationMsg(mgsBean);
        }
    }

    /**
     * Delivery pattern shared by every notify method below: Flowable.just emits once, observeOn
     * moves to the main thread, and the lambda walks the listener set there.
     */
    private void notifyAdminRecordRemove(final String tag) {
        Flowable.just(tag).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            for (IMMessageListener listener : mIMMessageListeners) {
                listener.onAdminRemoveChatRecordNotification(tag);
            }
        });
    }

    /**
     * Turns the user's own recalled message into a notice in place. The same row gets type 100,
     * the type used for notice rows in this class, a cleared direction and a fixed text. Nothing
     * happens if msgId is missing or no row matches.
     */
    private void sendMsgWithDrawSuccess(WebSocketData webSocketData, int type) {
        if (webSocketData == null) {
            return;
        }
        String msgId = webSocketData.msgId;
        if (msgId == null) {
            return;
        }
        ChatBean mgsBean = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.MsgCreateId.eq(msgId)).unique();
        if (mgsBean == null) {
            return;
        }
        mgsBean.setMsgType(100);
        mgsBean.setDirection(null);
        MsgBody body = new MsgBody();
        body.content = "你撤回了一条消息";
        mgsBean.setMsgContent(new Gson().toJson(body));
        DaoManager.getInstance().getChatDao().update(mgsBean);
        notifyNotificationMsg(mgsBean);
    }

    /**
     * Same in-place rewrite for a message recalled by someone else. In groups (type 1) the notice
     * quotes fromName, so Wang gives "Wang"撤回了一条消息; single chats get a fixed text. The row is also
     * marked read with isRead 1.
     */
    private void receiveMsgWithDraw(WebSocketData webSocketData, int type) {
        if (webSocketData == null) {
            return;
        }
        String msgId = webSocketData.msgId;
        if (msgId == null) {
            return;
        }
        ChatBean mgsBean = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.MsgCreateId.eq(msgId)).unique();
        if (mgsBean == null) {
            return;
        }
        mgsBean.setMsgType(100);
        MsgBody body = new MsgBody();
        if (type == 1) {
            body.content = "\"" + webSocketData.fromName + "\"撤回了一条消息";
        } else {
            body.content = "对方撤回了一条消息";
        }
        mgsBean.setMsgContent(new Gson().toJson(body));
        mgsBean.setIsRead(1);
        mgsBean.setDirection(null);
        DaoManager.getInstance().getChatDao().update(mgsBean);
        notifyNotificationMsg(mgsBean);
    }

    /**
     * Code 117. Stores the rename notice first, then renames the cached group and its
     * conversation. Example: if the editor is the current user and the new name is Team, the text
     * is 你修改群名为 "Team". When dateTime is 0, the send time set by generateNotificationMsg is kept.
     */
    private void updateGroupInfo(WebSocketData webSocketData) {
        if (webSocketData.groupId == null) {
            return;
        }
        ChatBean mgsBean = WebSocketUtils.generateNotificationMsg(webSocketData.groupId);
        if (webSocketData.dateTime != 0) {
            mgsBean.setMsgSendTime(webSocketData.dateTime);
        }
        MsgBody body = new MsgBody();
        StringBuilder builder = new StringBuilder();
        if (TextUtils.equals(webSocketData.editUserId, OaHelper.getUserId())) {
            builder.append("你");
        } else {
            builder.append(webSocketData.editUserName);
        }
        builder.append("修改群名为 \"" + webSocketData.groupName + "\"");
        body.content = builder.toString().trim();
        mgsBean.setMsgContent(new Gson().toJson(body));
        DaoManager.getInstance().getChatDao().insertOrReplace(mgsBean);
        GroupModule group = DaoManager.getInstance().getGroupDao().queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(webSocketData.groupId)).unique();
        // For an uncached group the notice row stays stored, but listeners are not told; the group
        // is fetched instead.
        if (group == null) {
            receiveGroupInvite(webSocketData.groupId);
            return;
        }
        group.setGroupName(webSocketData.groupName);
        DaoManager.getInstance().getGroupDao().update(group);
        Conversation conversation = DaoManager.getInstance().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(webSocketData.groupId)).unique();
        if (conversation != null) {
            conversation.setConversationName(webSocketData.groupName);
            conversation.setCreateTime(mgsBean.getMsgSendTime());
            DaoManager.getInstance().getConversationDao().update(conversation);
        }
        notifyNotificationMsg(mgsBean);
    }

    /**
     * Called when the current user appears in a removal list. The group name is read before
     * deleting the group so the toast can show it; a group that is not cached causes no action.
     */
    private void receiveRemovedFromGroup(String groupId) {
        GroupModule groupModule = WebSocketUtils.getGroupModule(groupId);
        if (groupModule != null) {
            String name = groupModule.getGroupName();
            WebSocketUtils.deleteGroupDb(groupId);
            ToastUtils.showLong("您已被管理员移出群聊:\"" + name + "\"");
            Flowable.just(groupId).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        for (IMMessageListener listener : mIMMessageListeners) {
                            listener.onReceiveRemovedFromGroup(groupId);
                        }
                    });
        }
    }

    /**
     * Code 122. The first pass builds the name list and stops at the current user: if that user
     * was removed, the whole event goes to receiveRemovedFromGroup and no notice row is written.
     * Otherwise each listed member is dropped from the cached list. Example: removing Li and Wang
     * gives Li,Wang被群主移出群聊.
     */
    private void memberRemoved(WebSocketData webSocketData) {
        if (webSocketData.groupId == null) {
            return;
        }
        if (webSocketData.outUserList == null || webSocketData.outUserList.size() == 0) {
            return;
        }
        List<GroupUserServeModule> userLists = webSocketData.outUserList;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < userLists.size(); i++) {
            GroupUserServeModule module = userLists.get(i);
            GroupUser user = new GroupUser();
            user.name = module.userName;
            user.job = module.jobName;
            user.jid = module.userId;
            builder.append(module.userName).append(",");
            if (user.jid.equals(OaHelper.getUserId())) {
                receiveRemovedFromGroup(webSocketData.groupId);
                return;
            }
        }
        ChatBean mgsBean = WebSocketUtils.generateNotificationMsg(webSocketData.groupId);
        if (webSocketData.dateTime != 0) {
            mgsBean.setMsgSendTime(webSocketData.dateTime);
        }
        MsgBody body = new MsgBody();
        // The list was checked to be non-empty, so the builder ends with a comma to delete.
        builder.deleteCharAt(builder.length() - 1);
        builder.append("被群主移出群聊");
        body.content = builder.toString().trim();
        mgsBean.setMsgContent(new Gson().toJson(body));
        DaoManager.getInstance().getChatDao().insertOrReplace(mgsBean);
        GroupModule group = DaoManager.getInstance().getGroupDao().queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(webSocketData.groupId)).unique();
        // As in updateGroupInfo, the notice is already stored, but an uncached group is fetched
        // and no listener hears about this notice.
        if (group == null) {
            receiveGroupInvite(webSocketData.groupId);
            return;
        }
        List<GroupUser> groupUsers = group.getGroupUsers();
        for (int j = 0; j < userLists.size(); j++) {
            GroupUserServeModule module = userLists.get(j);
            GroupUser user = new GroupUser();
            user.name = module.userName;
            user.job = module.jobName;
            user.jid = module.userId;
            // List.contains and remove compare with GroupUser.equals, so whether a member is found
            // depends on that method.
            if (groupUsers != null && groupUsers.size() > 0 && groupUsers.contains(user)) {
                groupUsers.remove(user);
            }
        }
        group.setGroupUsers(groupUsers);
        DaoManager.getInstance().getGroupDao().update(group);
        WebSocketUtils.updateConversationTimes(webSocketData.groupId, mgsBean.getMsgSendTime());
        notifyNotificationMsg(mgsBean);
    }

    /**
     * Code 118, members leaving on their own. Takes the same steps as memberRemoved but without
     * the current-user check, so the user's own leave is recorded like anyone else's. Example: Li
     * leaving gives Li退出了群聊.
     */
    private void memberOut(WebSocketData webSocketData) {
        if (webSocketData.groupId == null) {
            return;
        }
        if (webSocketData.outUserList == null || webSocketData.outUserList.size() == 0) {
            return;
        }
        List<GroupUserServeModule> userLists = webSocketData.outUserList;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < userLists.size(); i++) {
            GroupUserServeModule module = userLists.get(i);
            GroupUser user = new GroupUser();
            user.name = module.userName;
            user.job = module.jobName;
            user.jid = module.userId;
            builder.append(module.userName).append(",");
        }
        ChatBean mgsBean = WebSocketUtils.generateNotificationMsg(webSocketData.groupId);
        if (webSocketData.dateTime != 0) {
            mgsBean.setMsgSendTime(webSocketData.dateTime);
        }
        MsgBody body = new MsgBody();
        builder.deleteCharAt(builder.length() - 1);
        builder.append("退出了群聊");
        body.content = builder.toString().trim();
        mgsBean.setMsgContent(new Gson().toJson(body));
        DaoManager.getInstance().getChatDao().insertOrReplace(mgsBean);
        GroupModule group = DaoManager.getInstance().getGroupDao().queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(webSocketData.groupId)).unique();
        if (group == null) {
            receiveGroupInvite(webSocketData.groupId);
            return;
        }
        List<GroupUser> groupUsers = group.getGroupUsers();
        for (int j = 0; j < userLists.size(); j++) {
            GroupUserServeModule module = userLists.get(j);
            GroupUser user = new GroupUser();
            user.name = module.userName;
            user.job = module.jobName;
            user.jid = module.userId;
            if (groupUsers != null && groupUsers.size() > 0 && groupUsers.contains(user)) {
                groupUsers.remove(user);
            }
        }
        group.setGroupUsers(groupUsers);
        DaoManager.getInstance().getGroupDao().update(group);
        WebSocketUtils.updateConversationTimes(webSocketData.groupId, mgsBean.getMsgSendTime());
        notifyNotificationMsg(mgsBean);
    }

    private void notifyNotificationMsg(ChatBean mgsBean) {
        Flowable.just(mgsBean).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    for (IMMessageListener listener : mIMMessageListeners) {
                        listener.onNotificationMsgReceived(mgsBean);
                    }
                });
    }

    private void notifyGroupDismissed(String groupId) {
        Flowable.just(groupId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    for (IMMessageListener listener : mIMMessageListeners) {
                        listener.onGroupDismissed(groupId);
                    }
                });
    }

    /**
     * Code 116. Adds the joined users to the cached member list, skipping any that
     * GroupUser.equals already finds, and then writes a chat-type-1 notice of type 100. If the
     * cached member list is empty, no member is added. If the group is not cached at all, it is
     * fetched, and the notice is still written.
     */
    private void newMemberIn(WebSocketModule msgModule) {
        WebSocketData wsData = msgModule.data;
        if (wsData == null) {
            return;
        }
        List<GroupUserServeModule> joinUserList = wsData.joinUserList;
        if (joinUserList == null || joinUserList.size() == 0 || wsData.groupId == null) {
            return;
        }
        GroupModule module = DaoManager.getInstance().getGroupDao().queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(wsData.groupId)).unique();
        if (module != null) {
            List<GroupUser> groupUsers = module.getGroupUsers();
            if (groupUsers != null && groupUsers.size() > 0) {
                for (int i = 0; i < joinUserList.size(); i++) {
                    GroupUserServeModule joinUser = joinUserList.get(i);
                    GroupUser user = new GroupUser();
                    user.job = joinUser.jobName;
                    user.jid = joinUser.userId;
                    user.name = joinUser.userName;
                    if (!groupUsers.contains(user)) {
                        groupUsers.add(user);
                    }
                }
                module.setGroupUsers(groupUsers);
                DaoManager.getInstance().getGroupDao().update(module);
            }
        } else {
            //本地不存在该群,重新获取群信息
            receiveGroupInvite(wsData.groupId);
        }
        //生成新成员加入的通知消息
        ChatBean mgsBean = new ChatBean();
        mgsBean.setConversationId(wsData.groupId);
        mgsBean.setMsgCreateId(WebSocketUtils.createMsgId());
        mgsBean.setMsgType(100);
        mgsBean.setMsgChatType(1);
        MsgBody msgBody = new MsgBody();
        StringBuilder builder = new StringBuilder();
        // Example: if the current user invites Li and Wang, the text is 你邀请Li,Wang加入群聊; a joiner
        // who is the current user is also shown as 你.
        builder.append(TextUtils.equals(wsData.inviteId, OaHelper.getUserId()) ? "你" : wsData.inviteName);
        builder.append("邀请");
        String name;
        for (int j = 0; j < joinUserList.size(); j++) {
            GroupUserServeModule module1 = joinUserList.get(j);
            if (module1.userId.equals(OaHelper.getUserId())) {
                name = "你";
            } else {
                name = module1.userName;
            }
            builder.append(name).append(",");
        }
        // joinUserList was checked to be non-empty, so there is always a trailing comma to delete.
        builder.deleteCharAt(builder.length() - 1);
        builder.append("加入群聊");
        msgBody.content = builder.toString();
        mgsBean.setMsgContent(new Gson().toJson(msgBody));
        mgsBean.setMsgSendTime(wsData.dateTime == 0 ?
                System.currentTimeMillis() : wsData.dateTime);
        DaoManager.getInstance().getChatDao().insertOrReplace(mgsBean);
        WebSocketUtils.updateConversationTimes(wsData.groupId, mgsBean.getMsgSendTime());
        //通知更新群信息UI
        notifyNewMemberInvited(mgsBean);
    }

    private void notifyNewMemberInvited(ChatBean mgsBean) {
        Flowable.just(mgsBean).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    for (IMMessageListener listener : mIMMessageListeners) {
                        listener.onNewMemberInvited(mgsBean);
                    }
                });
    }

    /**
     * Starts at most one timer per msgCreateId; a second call for an id already in the map does
     * nothing. The interval ticks once a second, and take(15) completes it after the 15th tick,
     * about 15 s after the send. cancelMsgTiming disposes the timer when a success frame arrives,
     * so onComplete then never runs.
     */
    private void timingMsg(final ChatBean pdMessage) {
        synchronized (mMsgTimingHashMap) {
            DisposableSubscriber disposable = mMsgTimingHashMap.get(pdMessage.getMsgCreateId());
            if (disposable == null) {
                disposable = Flowable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                        .take(FAILED_SEND_TIME_SECOND).subscribeWith(new DisposableSubscriber<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {
                                // Completion path: the row is marked failed, the map entry is
                                // removed, and listeners get onFailedMessageReceived on the main
                                // thread.
                                updateSendMsgFail(pdMessage.getMsgCreateId());
                                // Runs on an io thread after timingMsg has returned, so the lock
                                // has to be taken again here.
                                synchronized (mMsgTimingHashMap) {
                                    mMsgTimingHashMap.remove(pdMessage.getMsgCreateId());
                                }
                                Flowable.just(pdMessage).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<ChatBean>() {
                                            @Override
                                            public void accept(ChatBean chatBean) throws Exception {
                                                //通知页面刷新
                                                for (IMMessageListener listener : mIMMessageListeners) {
                                                    listener.onFailedMessageReceived(pdMessage);
                                                }
                                            }
                                        });
                            }
                        });
                mMsgTimingHashMap.put(pdMessage.getMsgCreateId(), disposable);
            }
        }
    }

    /**
     * Send status 2 means failed, and updateSendStatus uses 1 for success. The row must exist,
     * because the result of unique() is used directly.
     */
    private void updateSendMsgFail(String msgId) {
        ChatBean chatBean = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.MsgCreateId.eq(msgId)).unique();
        chatBean.setMsgSendStatus(2);
        DaoManager.getInstance().getChatDao().update(chatBean);
    }

    /**
     * Builds a recall request. Single chat (chat type 0) uses code 105 with the peer's jid in
     * fromId, and any other chat type uses 120 with the conversation id as groupId. A frame coming
     * back with 105 or 120 is handled by sendMsgWithDrawSuccess.
     */
    public void sendMsgWithDraw(ChatBean chatBean) {
        if (chatBean == null) {
            return;
        }
        WebSocketModule module = new WebSocketModule();
        WebSocketData data = new WebSocketData();
        data.msgId = chatBean.getMsgCreateId();
        module.userId = OaHelper.getUserId();
        if (chatBean.getMsgChatType() == 0) {
            module.businessType = 105;//单聊消息撤回，撤回成功需要返回单聊消息撤回成功
            data.fromId = chatBean.getMsgReceiverJid();
        } else {
            data.groupId = chatBean.getConversationId();
            module.businessType = 120;//群聊消息撤回，撤回成功需要返回群聊消息撤回成功
        }
        module.data = data;
        sendFinalMessage(module);
    }

    /**
     * Read receipt for one message. In single chat the module's userId is overwritten with the
     * peer's jid, which also goes into toId, under code 103. In group chat userId stays the
     * current user and the receiver jid is sent as groupId under code 113.
     */
    public void sendReadNotification(ChatBean chatBean) {
        if (chatBean == null) {
            return;
        }
        WebSocketModule module = new WebSocketModule();
        WebSocketData data = new WebSocketData();
        data.msgId = chatBean.getMsgCreateId();
        module.userId = OaHelper.getUserId();
        if (chatBean.getMsgChatType() == 0) {
            data.toId = chatBean.getMsgReceiverJid();
            module.userId = chatBean.getMsgReceiverJid();
            module.businessType = 103;//单聊消息已读，返回已读数
        } else {
            module.userId = OaHelper.getUserId();
            data.groupId = chatBean.getMsgReceiverJid();
            module.businessType = 113;//群聊消息已读，返回已读数及已读人员信息
        }
        module.data = data;
        sendFinalMessage(module);
    }

    /**
     * Returns the same bean it was given, or null for null input. Any exception from storing or
     * sending is printed and swallowed, so the caller learns of a failure only through the timeout
     * callback.
     */
    public ChatBean sendMessage(ChatBean bean) {
        if (bean == null) {
            return null;
        }
        WebSocketModule sendWebSocketModule = WebSocketUtils.generateSendMsg(bean);
        try {
            sendMsg(sendWebSocketModule, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送后等待回执，15秒内收不到发送成功回馈则标记为发送失败
        return bean;
    }

    /**
     * Recall requests, read receipts and chat messages all go through here. A frame is sent only
     * when the device has network and the socket is open. Otherwise a toast is shown and the frame
     * is dropped, with no queue for later.
     */
    private void sendFinalMessage(WebSocketModule sendWebSocketModule) {
        LogUtil.d(TAG, "发送:" + new Gson().toJson(sendWebSocketModule));
        if (NetworkUtils.isConnected() && isOpen()) {
            send(new Gson().toJson(sendWebSocketModule));
        } else {
            ToastUtils.showLong("请检查网络连接");
        }
    }

    /**
     * Saves the conversation and starts the timeout before sending, so the timer runs even when
     * sendFinalMessage drops the frame. Types 0 and 6 fall through from saveChatMessage into the
     * send, types 1 and 4 are sent without that save, and any other type is neither saved nor sent
     * by this switch.
     */
    private void sendMsg(WebSocketModule sendWebSocketModule, ChatBean bean) throws Exception {
        WebSocketUtils.saveConversation(bean.getConversationId(), bean);
        //开始发送超时计时
        timingMsg(bean);
        switch (bean.getMsgType()) {
            case 0:
            case 6:
                WebSocketUtils.saveChatMessage(bean);
            case 1:
            case 4:
                sendFinalMessage(sendWebSocketModule);
                break;
        }
    }

    /**
     * Listeners receive a fresh ChatBean that carries only the message id and the read count in
     * isRead, not the stored row.
     */
    private void notifyReadMsg(final String msgId, final Integer readCount) {
        ChatBean chatBean = new ChatBean();
        chatBean.setIsRead(readCount);
        chatBean.setMsgCreateId(msgId);
        Flowable.just(chatBean).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    for (IMMessageListener listener : mIMMessageListeners) {
                        listener.onMsgReadNotification(bean);
                    }
                });
    }

    /**
     * Handles an incoming chat frame. Frames whose sender is the current user are skipped. The
     * message is stored and shown before the conversation is touched, so a frame without a
     * conversation id still reaches listeners. For group messages (1), an uncached group triggers
     * a fetch of its info.
     */
    private void parserMsg(WebSocketModule msgModule, int msgChatType) {
        if (msgModule == null || msgModule.data == null) {
            return;
        }
        ChatBean chatBean = WebSocketUtils.parserMsg(msgModule, msgChatType);
        if (chatBean.getMsgSenderJid().equals(OaHelper.getUserId())) {
            return;
        }
        WebSocketUtils.saveChatMessage(chatBean);
        notifyMsgToUi(chatBean);
        if (chatBean.getConversationId() == null) {
            return;
        }
        WebSocketUtils.saveConversation(chatBean.getConversationId(), chatBean);
        if (msgChatType == 1) {
            GroupModule module = DaoManager.getInstance().getGroupDao().queryBuilder()
                    .where(GroupModuleDao.Properties.GroupId.eq(chatBean.getConversationId()))
                    .unique();
            if (module == null) {
                //被邀请添加至群,应该重新获取群信息等
                receiveGroupInvite(chatBean.getConversationId());
            }
        }
    }

    /**
     * Removes the entry under the lock and disposes outside it; disposing stops the interval
     * before take(15) completes, so no failure is reported.
     */
    private void cancelMsgTiming(String createId) {
        DisposableSubscriber disposable;
        synchronized (mMsgTimingHashMap) {
            disposable = mMsgTimingHashMap.remove(createId);
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Success path for codes 101 and 111: sets status 1, notifies listeners with the message id,
     * then cancels the timeout. A receipt for an id with no stored row changes nothing here.
     */
    private void updateSendStatus(String msgId) {
        ChatBean chatBean = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.MsgCreateId.eq(msgId)).unique();
        if (chatBean != null) {
            chatBean.setMsgSendStatus(1);
            DaoManager.getInstance().getChatDao().update(chatBean);
            notifyReceiptsMsgToUi(chatBean);
            //取消延时定时任务
            cancelMsgTiming(msgId);
        }
    }

    private void notifyMsgToUi(ChatBean chatBean) {
        if (chatBean == null) {
            return;
        }
        Flowable.just(chatBean).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    for (IMMessageListener listener : mIMMessageListeners) {
                        listener.onMessageReceived(bean);
                    }
                });
    }

    private void notifyReceiptsMsgToUi(ChatBean chatBean) {
        Flowable.just(chatBean).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    for (IMMessageListener listener : mIMMessageListeners) {
                        listener.onReceiptsMessageReceived(bean.getMsgCreateId());
                    }
                });
    }

    /**
     * Code 1000 is the normal WebSocket closure and ends the connection for good; the close() in
     * disConnect uses it. Any other code schedules reConnect 3 s later, and reConnect then waits
     * delayTime more before calling startConnect.
     */
    @Override
    public void onClose(int errCode, String reason, boolean remote) {
        android.util.Log.d(TAG, "长链接关闭:,errCode= " + errCode + ",errMsg = " + reason);
        notifyConnectState(CONNECT_CLOSED);
        currentState = CONNECT_CLOSED;
        switch (errCode) {
            case 1000: {
                break;
            }
            default: {
                Log.d(TAG, "onClose: open:" + isOpen());
                Log.d(TAG, "onClose: closing:" + isClosing());
                Log.d(TAG, "onClose: closed:" + isClosed());
                // delay runs on RxJava's computation scheduler by default, so reConnect runs off
                // the socket thread.
                Flowable.just(errCode).delay(3, TimeUnit.SECONDS)
                        .subscribe(integer -> reConnect());
                break;
            }
        }
    }

    /**
     * Handled like an abnormal close: the state becomes CONNECT_CLOSED and a reconnect is
     * scheduled after 3 s.
     */
    @Override
    public void onError(Exception ex) {
        notifyConnectState(CONNECT_CLOSED);
        currentState = CONNECT_CLOSED;
        Flowable.just(0).delay(3, TimeUnit.SECONDS)
                .subscribe(integer -> reConnect());
        android.util.Log.i(TAG, "长链接错误:-" + ex.toString());
    }

    /**
     * Heartbeat frame with businessType 2. It is synchronized on the instance, like startConnect,
     * so a beat and a connect attempt do not interleave. It is skipped unless the network is up
     * and currentState is CONNECTED.
     */
    private synchronized void sendPINMsg() {
        JSONObject object = new JSONObject();
        try {
            object.put("businessType", 2);
            object.put("userId", OaHelper.getUserId());
            if (NetworkUtils.isConnected() && currentState == CONNECTED) {
                send(object.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Private constructor; the server URI is fixed here and reused by every connect and reconnect.
     */
    private OAWebSocket() {
        super(URI.create("ws://im.example:9438/ws/websocket"));
    }

    /**
     * Picks the call from the library's ReadyState. A client that never connected uses connect(),
     * a closed or closing one uses reconnect() and counts the attempt, and an open one only
     * republishes CONNECTED. Success arrives later in onOpen. Without network the state is set to
     * CONNECT_CLOSED and no retry is scheduled here.
     */
    public synchronized void startConnect() {
        ReadyState readyState = getReadyState();
        android.util.Log.d(TAG, "getReadyState() = " + readyState);
        if (NetworkUtils.isConnected()) {
            try {
                if (readyState.equals(ReadyState.NOT_YET_CONNECTED)) {
                    notifyConnectState(CONNECTING);
                    currentState = CONNECTING;
                    connect();
                    android.util.Log.d(TAG, "开始链接");
                } else if (readyState.equals(ReadyState.CLOSED) || readyState.equals(ReadyState.CLOSING)) {
                    notifyConnectState(RE_CONNECTING);
                    currentState = RE_CONNECTING;
                    reconnect();
                    reConnCount++;
                    android.util.Log.d(TAG, "重新链接");
                } else if (readyState.equals(ReadyState.OPEN)) {
                    currentState = CONNECTED;
                    notifyConnectState(CONNECTED);
                    android.util.Log.d(TAG, "已连接");
                }
            } catch (Exception e) {
                notifyConnectState(CONNECT_CLOSED);
                currentState = CONNECT_CLOSED;
                Log.d(TAG, "startConnect: " + e.getMessage());
            }
        } else {
            currentState = CONNECT_CLOSED;
            notifyConnectState(CONNECT_CLOSED);
        }
    }

    //通知连接状态
    private void notifyConnectState(final int connectState) {
        Flowable.just(connectState).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    for (IMMessageListener listener : mIMMessageListeners) {
                        switch (connectState) {
                            case CONNECTING:
                                listener.onWebSocketConnecting();
                                break;
                            case CONNECTED:
                                listener.onWebSocketConnected();
                                break;
                            case CONNECT_CLOSED:
                                listener.onWebSocketUnConnected();
                                break;
                            case RE_CONNECTING:
                                listener.onWebSocketReconnecting();
                                break;
                        }
                    }
                });
    }

    /**
     * Stops trying once reConnCount reaches 10000. Otherwise it publishes RE_CONNECTING and calls
     * startConnect after delayTime (2000 ms) on a timer thread.
     */
    private void reConnect() {
        LogUtil.d(TAG, "reconectCount:" + reConnCount);
        //限制最大重连次数
        if (reConnCount < RECONNECT_COUNT) {
            notifyConnectState(RE_CONNECTING);
            currentState = RE_CONNECTING;
            Flowable.timer(delayTime, TimeUnit.MILLISECONDS).onBackpressureLatest()
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            startConnect();
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            try {
                // Installs a global RxJava handler that logs errors no subscriber can receive,
                // instead of passing them to the thread's uncaught-exception handler; it is set
                // again on every attempt.
                RxJavaPlugins.setErrorHandler(e -> Log.e(TAG, "Rxerror: " + e));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the heartbeat first so no beat fires against the closing socket, then closes; the
     * normal close that follows does not trigger a reconnect. Listeners stay registered.
     */
    public void disConnect() {
        if (mSubscription != null) {
            mSubscription.cancel();
            mSubscription = null;
        }
        close();
        android.util.Log.i(TAG, "stop: 停止链接");
    }

    /**
     * Same effect as disConnect, with an extra log line.
     */
    public void destroyConnect() {
        disConnect();
        android.util.Log.d(TAG, "destroyConnect: 销毁链接");
    }

    /**
     * Fetches group info over HTTP through ApiFactory. The result is handled later in addInGroup,
     * so callers return before the group exists locally.
     */
    private void receiveGroupInvite(String groupId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        ApiFactory.queryGroupInfo(params).compose(RxUtils.handleMyResult()).safeSubscribe(new
                BaseSubscriber<GroupInfo>() {
                    @Override
                    public void onNext(GroupInfo groupInfo) {
                        addInGroup(groupInfo);
                    }
                });
    }

    /**
     * Inserts the group and notifies listeners only when it is still not cached, so once the first
     * fetch for an id is stored, later fetches add no second row.
     */
    private void addInGroup(GroupInfo groupInfo) {
        if (groupInfo == null || groupInfo.groupInfo == null) {
            return;
        }
        GroupModule module = DaoManager.getInstance().getGroupDao().queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(groupInfo.groupInfo.groupId)).unique();
        if (module == null) {
            WebSocketUtils.addNewGroupInDb(groupInfo);
            notifyGroupInvite(groupInfo.groupInfo.groupId);
        }
    }

    private void notifyGroupInvite(String groupId) {
        Flowable.just(groupId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    for (IMMessageListener listener : mIMMessageListeners) {
                        listener.onGroupInvited(groupId);
                    }
                });
    }

}
