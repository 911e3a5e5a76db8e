package cn.com.pl.im;

/**
 * Operation codes 0 to 8; a new operation needs an unused value.
 */
public interface MsgOperation {
    int MSG_DELETE = 0;
    int MSG_WITHDRAW = 1;//撤回
    int MSG_COPY = 2;
    int MSG_PIC_SAVE = 3;//图片保存
    int REMOVE_GROUP_USER = 4;//移除群组成员
    int SET_TOP_CHAT = 5;//置顶会话
    int CANCEL_TOP_CHAT = 6;//取消置顶会话
    int DELETE_CONVERSATION = 7;//删除会话
    int MSG_REPLY = 8;//回复
}
