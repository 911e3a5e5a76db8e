/*
 * Plain data holder for a WebSocket message payload: sender and receiver ids, content and
 * metadata, invitation and edit details, group identity and, for member join or quit events, lists
 * of the affected group users.
 */
package cn.com.pl.im;

import cn.com.pl.bean.GroupUserServeModule;

import java.util.List;

public class WebSocketData {
    public int type;
    public String fromId;
    public String toId;
    public String inviteId;//邀请方id
    public String inviteName;//邀请方昵称

    public String editUserId;
    public String editUserName;

    public String userIds;
    public String userNames;

    public String fromName;
    public int msgType;
    public String msgId;
    public long dateTime;
    public String content;

    public int readNum;

    public String groupId;
    public String groupName;
    //WebSocketMsgType.GROUP_MEMBER_INTO
    public List<GroupUserServeModule> joinUserList;
    //WebSocketMsgType.GROUP_MEMBER_QUIT
    public List<GroupUserServeModule> outUserList;
}
