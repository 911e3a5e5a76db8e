/*
 * Declares the callbacks through which instant-messaging events and WebSocket connection state are
 * reported to an implementing object. Message events carry a ChatBean. Receipts and group
 * invitation, removal, dismissal and record-clearing events carry a plain string.
 */
package cn.com.pl.im;

import cn.com.pl.im.greendao.module.ChatBean;

public interface IMMessageListener {
    void onMessageReceived(ChatBean item);//接收消息的方法

    void onReceiptsMessageReceived(String item);//接受回执消息的方法

    void onFailedMessageReceived(ChatBean failedMessage);//接受发送失败消息的方法

    /*群管理通知*/
    void onNotificationMsgReceived(ChatBean item);//接收群管理通知的方法
    /*邀请加群*/
    void onGroupInvited(String groupId);//被邀请加入群聊的方法
    /*被移出群*/
    void onReceiveRemovedFromGroup(String roomName);//接收被移除群聊的方法


    /*被邀请加群*/
    void onNewMemberInvited(ChatBean item);

    void onMsgReadNotification(ChatBean message);//添加已读事件消息通知

    /**
     * The four WebSocket callbacks take no arguments and report connection state only.
     */
    void onWebSocketConnected();//WebSockets连接成功

    void onWebSocketUnConnected();//WebSockets未连接

    void onWebSocketConnecting();//WebSockets连接中...

    void onWebSocketReconnecting();//WebSockets重连中...


    void onGroupDismissed(String s);

    void onAdminRemoveChatRecordNotification(String roomName);

}
