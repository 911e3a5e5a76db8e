/*
 * Wraps one GroupInfoBean. That bean carries id and groupId, names, an owner id, a checked flag
 * and its GroupUserServeModule members.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class GroupInfo extends BaseBean {

    public GroupInfoBean groupInfo;

    public static class GroupInfoBean {

        public String id;
        public String name;
        public String groupId;
        public String groupName;
        public String ownerId;
        public boolean isChecked;
        public List<GroupUserServeModule> groupUsers;
    }
}
