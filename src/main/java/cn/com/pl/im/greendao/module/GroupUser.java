/*
 * Describes one group member for list screens and for passing between Android components. uiType
 * picks the list item kind, equality and hashing rest on jid alone, and Parcel writing and reading
 * must keep the same field order.
 */
package cn.com.pl.im.greendao.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupUser implements MultiItemEntity, Parcelable {

    public static String GRPOUP_ROLE_OWNER = "creater";        // 群角色有2个值，creater 为群主，normal为普通群成员

    public String jid;

    public String name;
    public String job;
    public String pic;
    public int isSlience; // 0 false 是否禁言1是禁言
    public String role;  // creater or normal 2值

    public boolean isChecked = false;    // 是否被选择状态             ui -- 第一条 表示为群主 且不能删除
    public boolean isEnableCheck = true; // 是否可点击

    //分组检索开始与结束位置
    public int startIndex;
    public int endIndex;
    public int uiType;//0经常会话 1 选择人 2 excel 3 添加人 4 已选择

    @Override
    public int getItemType() {
        return uiType;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GroupUser)) return false;
        GroupUser imUserInfo = (GroupUser) obj;
        // A null jid on the other object throws NullPointerException. If this jid is null and the
        // other is not, the result is false. Two users with the same jid but different names are
        // equal.
        return imUserInfo.jid.equals(this.jid);

    }

    @Override
    public int hashCode() {
        // Matches equals: equal jids give equal hashes, and a null jid hashes to 0.
        return jid == null ? 0 : jid.hashCode();
    }

    public GroupUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match the Parcel constructor exactly, and each boolean is written as one
        // byte, 1 for true.
        parcel.writeString(this.jid);
        parcel.writeString(this.name);
        parcel.writeString(this.job);
        parcel.writeString(this.pic);
        parcel.writeInt(this.isSlience);
        parcel.writeString(this.role);
        parcel.writeInt(this.uiType);
        parcel.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isEnableCheck ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.startIndex);
        parcel.writeInt(this.endIndex);
    }

    protected GroupUser(Parcel parcel) {
        this.jid = parcel.readString();
        this.name = parcel.readString();
        this.job = parcel.readString();
        this.pic = parcel.readString();
        this.isSlience = parcel.readInt();
        this.role = parcel.readString();
        this.uiType = parcel.readInt();
        // Any non-zero byte reads back as true.
        this.isChecked = parcel.readByte() != 0;
        this.isEnableCheck = parcel.readByte() != 0;
        this.startIndex = parcel.readInt();
        this.endIndex = parcel.readInt();
    }

    /**
     * Android rebuilds single objects and arrays through this, using the protected constructor.
     */
    public static final Creator<GroupUser> CREATOR = new Creator<GroupUser>() {
        @Override
        public GroupUser createFromParcel(Parcel parcel) {
            return new GroupUser(parcel);
        }

        @Override
        public GroupUser[] newArray(int i) {
            return new GroupUser[i];
        }
    };

}
