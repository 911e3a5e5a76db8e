/*
 * Plain holder for one row of a conversation list; getItemType returns the type field, so the list
 * adapter can give rows with different type values different layouts.
 */
package cn.com.pl.im.greendao.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ConversationModule implements MultiItemEntity {
    public String conversationId;
    public int type; //区分加号跳转
    public String name; //会话名称

    public Long createTime;
    public Integer msgChatType;
    public int direction; //type==0 头像为name
    public String content; //会话最新内容
    public boolean isTop; //是否置顶
    public boolean isEmptyMsg; //是否已经空消息
    public int isRead = 0; //未读消息设置isRead=msgUnReadCount表示全部未读,0全部已读
    public int unReadMsgCount = 0;
    public List<GroupUser> groupUsers; // 头像为多人头像；

    @Override
    public int getItemType() {
        return type;
    }

}
