package cn.com.pl.im.greendao.module;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Conversation {
    @Id(autoincrement = true)
    private Long id;
    private String conversationId;
    private Long createTime;
    private Integer msgChatType;
    private String draftContent;
    private String conversationName;
    private String ext;
    private Boolean isTop;//是否置顶
    private Boolean isDisturb;//是否免打扰
    @Generated(hash = 1302689598)
    public Conversation(Long id, String conversationId, Long createTime,
            Integer msgChatType, String draftContent, String conversationName,
            Boolean isTop, Boolean isDisturb, String ext) {
        this.id = id;
        this.conversationId = conversationId;
        this.createTime = createTime;
        this.msgChatType = msgChatType;
        this.draftContent = draftContent;
        this.conversationName = conversationName;
        this.isTop = isTop;
        this.isDisturb = isDisturb;
        this.ext = ext;
    }
    @Generated(hash = 1631992636)
    public Conversation() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getConversationId() {
        return this.conversationId;
    }
    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
    public Long getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
    public Integer getMsgChatType() {
        return this.msgChatType;
    }
    public void setMsgChatType(Integer msgChatType) {
        this.msgChatType = msgChatType;
    }
    public String getDraftContent() {
        return this.draftContent;
    }
    public void setDraftContent(String draftContent) {
        this.draftContent = draftContent;
    }
    public String getConversationName() {
        return this.conversationName;
    }
    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }
    public String getExt() {
        return this.ext;
    }
    public void setExt(String ext) {
        this.ext = ext;
    }
    public Boolean getIsTop() {
        return this.isTop;
    }
    public void setIsTop(Boolean isTop) {
        this.isTop = isTop;
    }
    public Boolean getIsDisturb() {
        return this.isDisturb;
    }
    public void setIsDisturb(Boolean isDisturb) {
        this.isDisturb = isDisturb;
    }

}
