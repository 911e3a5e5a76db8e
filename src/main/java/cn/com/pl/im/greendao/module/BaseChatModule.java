/*
 * Holds the shared integer codes for message kind, chat kind, direction, read state and send
 * state, plus list item kinds; ChatBean extends it and turns these codes into one item type per
 * message.
 */
package cn.com.pl.im.greendao.module;

public class BaseChatModule {

    /**
     * Same value as MSG_TYPE_NOTIFICATION, so a notification message keeps the number 100 as its
     * list item type.
     */
    public static final int ITEM_TYPE_NEW_MEMBER_INTO = 100; //新加入群聊
    public static final int MSG_TYPE_TXT = 0; //文本（文本消息共用）
    public static final int MSG_TYPE_IMG = 1; //图片
    public static final int MSG_TYPE_File = 4; //文件
    public static final int MSG_TYPE_ALT = 6; //消息AT
    public static final int MSG_TYPE_NOTIFICATION = 100;//普通通知
    public static final int MSG_TYPE_READ_NOTIFICATION = 10;//已读通知（非聊天消息通知，仅做指令处理）
    public static final int MSG_TYPE_GROUP_QUIT = 11;//用户退群
    public static final int MSG_TYPE_GROUP_NAME_CHANGE = 12;//用户更改群名称


    public static final int CHAT_TYPE_SINGLE = 0;// 1v1
    public static final int CHAT_TYPE_GROUP = 1; // 1vN

    public static final int DIRECTION_TO_ME = 0;
    public static final int DIREACTION_TO_OTHERS = 1;

    public static final int UN_READ = 0;
    public static final int HAS_READ = 1;

    public static final int SEND_STATUS_SENDING = 0;//发送中
    public static final int SEND_STATUS_SUCCESS = 1;//发送成功
    public static final int SEND_STATUS_ERROR = 2;//发送失败
    /**
     * Item type codes 3, 4, 5, 6 and 99 share one number space with DIRECTION_TO_ME and
     * DIREACTION_TO_OTHERS, which ChatBean returns as the item type of other messages. A new item
     * code must therefore avoid 0, 1 and the existing values.
     */
    public static final int IMG_DIRECTION_TO_ME = 3;//图片
    public static final int IMG_DIRECTION_TO_OTHERS = 4;//图片

    public static final int TYPE_TIME = 99;// 时间
    public static final int ITEM_TYPE_TO_ME_FILE = 5;//文件
    public static final int ITEM_TYPE_TO_OTHERS_FILE = 6;//文件

}
