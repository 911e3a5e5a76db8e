package cn.com.pl.im.greendao.module;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class ChatBean extends BaseChatModule implements MultiItemEntity {
    @Id(autoincrement = true)
    private Long id;
    private Long msgSendTime;
    private Integer msgType;
    private String msgSenderJid;
    private String msgSenderName;
    private String msgReceiverJid;
    private String getMsgReceiverName;
    private String msgContent;
    private Integer msgChatType;
    private String msgCreateId;
    private String conversationId;
    private Integer isRead;
    private Integer msgSendStatus;
    private Integer direction;
    private String ext;
    @Transient
    private Long msgTime;//时间
    @Transient
    private Integer upLoadStatus;//0正在上传，1上传失败，2正在下载，3下载失败
    @Transient
    private Integer width; //图片或视频的宽
    @Transient
    private Integer height; //图片或视频的高
    @Transient
    private String picUrl; //本地图片路径
    @Transient
    private String groupName;  //头像昵称


    @Generated(hash = 163622812)
    public ChatBean(Long id, Long msgSendTime, Integer msgType, String msgSenderJid,
                    String msgSenderName, String msgReceiverJid, String getMsgReceiverName,
                    String msgContent, Integer msgChatType, String msgCreateId,
                    String conversationId, Integer isRead, Integer msgSendStatus,
                    Integer direction, String ext, Long msgTime, Integer upLoadStatus,
                    Integer width, Integer height, String picUrl, String groupName) {
        this.id = id;
        this.msgSendTime = msgSendTime;
        this.msgType = msgType;
        this.msgSenderJid = msgSenderJid;
        this.msgSenderName = msgSenderName;
        this.msgReceiverJid = msgReceiverJid;
        this.getMsgReceiverName = getMsgReceiverName;
        this.msgContent = msgContent;
        this.msgChatType = msgChatType;
        this.msgCreateId = msgCreateId;
        this.conversationId = conversationId;
        this.isRead = isRead;
        this.msgSendStatus = msgSendStatus;
        this.direction = direction;
        this.ext = ext;
        this.msgTime = msgTime;
        this.upLoadStatus = upLoadStatus;
        this.width = width;
        this.height = height;
        this.picUrl = picUrl;
        this.groupName = groupName;
    }

    @Generated(hash = 1448218959)
    public ChatBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMsgSendTime() {
        return this.msgSendTime;
    }

    public void setMsgSendTime(Long msgSendTime) {
        this.msgSendTime = msgSendTime;
    }

    public Integer getMsgType() {
        return this.msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public String getMsgSenderJid() {
        return this.msgSenderJid;
    }

    public void setMsgSenderJid(String msgSenderJid) {
        this.msgSenderJid = msgSenderJid;
    }

    public String getMsgSenderName() {
        return this.msgSenderName;
    }

    public void setMsgSenderName(String msgSenderName) {
        this.msgSenderName = msgSenderName;
    }

    public String getMsgReceiverJid() {
        return this.msgReceiverJid;
    }

    public void setMsgReceiverJid(String msgReceiverJid) {
        this.msgReceiverJid = msgReceiverJid;
    }

    public String getGetMsgReceiverName() {
        return this.getMsgReceiverName;
    }

    public void setGetMsgReceiverName(String getMsgReceiverName) {
        this.getMsgReceiverName = getMsgReceiverName;
    }

    public String getMsgContent() {
        return this.msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Integer getMsgChatType() {
        return this.msgChatType;
    }

    public void setMsgChatType(Integer msgChatType) {
        this.msgChatType = msgChatType;
    }

    public String getMsgCreateId() {
        return this.msgCreateId;
    }

    public void setMsgCreateId(String msgCreateId) {
        this.msgCreateId = msgCreateId;
    }

    public String getConversationId() {
        return this.conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public Integer getIsRead() {
        return this.isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getMsgSendStatus() {
        return this.msgSendStatus;
    }

    public void setMsgSendStatus(Integer msgSendStatus) {
        this.msgSendStatus = msgSendStatus;
    }

    public Integer getDirection() {
        return this.direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public String getExt() {
        return this.ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public int getItemType() {
        if (msgTime != null) return TYPE_TIME;
        if(msgType == MSG_TYPE_NOTIFICATION) return ITEM_TYPE_NEW_MEMBER_INTO;
        if(msgType == MSG_TYPE_IMG){
            if(direction == DIRECTION_TO_ME){
                return IMG_DIRECTION_TO_ME;
            }else{
                return IMG_DIRECTION_TO_OTHERS;
            }
        }
        //新加文件传输
        if(msgType == MSG_TYPE_File){
            if (direction == DIRECTION_TO_ME){
                return ITEM_TYPE_TO_ME_FILE;
            }else {
                return ITEM_TYPE_TO_OTHERS_FILE;
            }
        }

        return direction;
    }

    public Long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(Long msgTime) {
        this.msgTime = msgTime;
    }

    public Integer getUpLoadStatus() {
        return upLoadStatus;
    }

    public void setUpLoadStatus(Integer upLoadStatus) {
        this.upLoadStatus = upLoadStatus;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ChatBean) {
            ChatBean chatBean = (ChatBean) obj;
            if (!TextUtils.isEmpty(chatBean.getMsgCreateId()) && !TextUtils.isEmpty(getMsgCreateId())) {
                return chatBean.getMsgCreateId().equals(getMsgCreateId());
            } else {
                return chatBean == this;
            }
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return TextUtils.isEmpty(msgCreateId) ? System.identityHashCode(this) : msgCreateId.hashCode();
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
