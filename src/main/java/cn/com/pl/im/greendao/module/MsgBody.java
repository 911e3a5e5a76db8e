/*
 * Plain field holder with no logic; each message kind fills only the fields it uses, and the rest
 * keep their defaults of 0 or null.
 */
package cn.com.pl.im.greendao.module;

/**
 * 不同类型传递参数到msg_content中
 * */
public class MsgBody {

    public int width;
    public int height;
    public int msgType; //多端同步

    public String content;
    public String groupName; //修改会话名字
    public String fileName;//文件名:图片，文件
    public String fileSize;//文件大小:文件
    public String remotePath;//链接地址:图片，文件
    public String fromName;//@谁
    public String altIds;
    public String replyContent;
    public String replyName;// @人回复(回复用户)
    public String quitJid;//退群人
}
