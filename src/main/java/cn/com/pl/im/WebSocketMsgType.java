package cn.com.pl.im;

/**
 * webSocket 消息类型
 */
public interface WebSocketMsgType {
    /**
     * 创建连接类型
     */
    int CREATE_CONNECT = 1;
    /**
     * 发送心跳包
     */
    int PING = 2;

    /*******单聊 START *************/
    /**
     * 发送消息(单聊)
     */
    int SEND_SINGLE_MSG = 101;
    /**
     * 2.接收消息(单聊)
     */
    int RECEIVE_SINGLE_MSG = 102;

    /**
     * 3.发送已读通知(单聊)
     */
    int SEND_READ_NOTIFICATION_SINGLE = 103;

    /**
     * 4.接收已读通知(单聊)
     */
    int RECEIVE_READ_NOTIFICATION_SINGLE = 104;

    /**
     * 5.发送消息撤回(单聊)
     */
    int SEND_SINGLE_WITHDRAW = 105;

    /**
     * 7.接收消息撤回(单聊)
     */
    int RECEIVE_SINGLE_MSG_WITHDRAW = 106;

    /**
     * 9.管理人员清空单聊聊天记录
     */
    int RECEIVE_ADMIN_REMOVE_ALL_CHAT_RECORD = 107;

    /**
     * 单聊静默功能通知
     */
    int RECEIVE_SILENCE_NOTIFICATION = 126;

    /*******单聊 END *************/

    /*******群聊 START *************/

    /**
     * 1.发送群消息内容
     */
    int SEND_GROUP_MSG = 111;
    /**
     * 2.接收群消息内容
     */
    int RECEIVE_GROUP_MSG = 112;
    /**
     * 3.发送已读通知 (群聊)
     */
    int SEND_READ_NOTIFICATION_GROUP = 113;
    /**
     * 4.接收已读通知 (群聊)
     */
    int RECEIVE_READ_NOTIFICATION_GROUP = 114;

    /**
     * 5.接收群邀请信息
     */
    int RECEIVE_GROUP_INVITE = 115;

    /**
     * 6.接收群入群申请
     */
    int GROUP_MEMBER_INTO = 116;

    /**
     * 7.群更新信息通知
     */
    int GROUP_INFO_UPDATE = 117;

    /**
     * 8.成员退出群聊
     */
    int GROUP_MEMBER_QUIT = 118;

    /**
     * 9.整个群解散
     */
    int GROUP_DISMISS = 119;

    /**
     * 11.发送群消息撤回
     */
    int SEND_GROUP_MSG_WITHDRAW = 120;
    /**
     * 12.接收群消息撤回
     */
    int RECEIVE_GROUP_MSG_WITHDRAW = 121;

    /**
     * 13.接受成员被管理员从群聊中移出
     */
    int RECEIVE_GROUP_USER_REMOVED = 122;

    /**
     * 14.管理人员清空群聊记录
     */
    int RECEIVE_ADMIN_REMOVE_GROUP_CHAT_RECORD = 123;


    /*******群聊 END *************/


}
