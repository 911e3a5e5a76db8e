/*
 * Holds one group chat as greenDAO maps it to GROUP_MODULE. id is the local row key that SQLite
 * assigns on insert, groupId carries the UNIQUE constraint, and the member list is stored through
 * GroupUserConverter. GroupModuleDao.readEntity calls the full constructor with the columns in
 * table order, while the empty one serves code that fills fields through setters. Every field is
 * boxed, so null stands for a NULL column.
 */
package cn.com.pl.im.greendao.module;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

import java.util.List;

/**
 * A group chat stored on the phone: one row per group id (the group's conversation id), with
 * its members kept as JSON.
 */
@Entity
public class GroupModule {
    /**
     * Stays null until the row is inserted; GroupModuleDao then sets it from the new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Makes GROUP_ID UNIQUE in the table, so two objects with the same groupId can't both be
     * inserted as new rows.
     */
    @Unique
    private String groupId;
    private String groupName;
    private String ownerId; //群主
    private Long createTime;
    private Integer isTop; //1置顶 0不置顶
    private Integer isTotalSilence; //1全员禁言 0否
    /**
     * columnType String means the list is stored as the converter's JSON text; a null list gives a
     * NULL column.
     */
    @Convert(converter = GroupUserConverter.class, columnType = String.class)
    private List<GroupUser> groupUsers;

    /**
     * The argument order has to match the column order, because GroupModuleDao.readEntity passes
     * the values by position.
     */
    public GroupModule(Long id, String groupId, String groupName, String ownerId, Long createTime,
            Integer isTop, Integer isTotalSilence, List<GroupUser> groupUsers) {
        this.id = id;
        this.groupId = groupId;
        this.groupName = groupName;
        this.ownerId = ownerId;
        this.createTime = createTime;
        this.isTop = isTop;
        this.isTotalSilence = isTotalSilence;
        this.groupUsers = groupUsers;
    }

    public GroupModule() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getIsTop() {
        return this.isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public Integer getIsTotalSilence() {
        return this.isTotalSilence;
    }

    public void setIsTotalSilence(Integer isTotalSilence) {
        this.isTotalSilence = isTotalSilence;
    }

    public List<GroupUser> getGroupUsers() {
        return this.groupUsers;
    }

    public void setGroupUsers(List<GroupUser> groupUsers) {
        this.groupUsers = groupUsers;
    }
}
