/*
 * Carries one approval step, with its approval id, state, time, user and department, as an Android
 * Parcelable. The Parcel constructor must read fields in the same order that writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package cn.com.pl.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PropolProcessBean implements Parcelable {
    public String userName;
    //approvalId: 预算id
//state: 审批状态
//createTime: 等审时间戮, 入库时间
    public String approvalId;
    public String state;
    public long createTime;
    public String userId;//人员id
    public String departmentName;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is approvalId, departmentName, userName, userId, state, createTime, and the
        // Parcel constructor reads in exactly this order. Adding or moving a field means changing
        // both places, or values land in the wrong fields.
        dest.writeString(this.approvalId);
        dest.writeString(this.departmentName);
        dest.writeString(this.userName);
        dest.writeString(this.userId);
        dest.writeString(this.state);
        dest.writeLong(this.createTime);
    }

    public PropolProcessBean() {
    }

    protected PropolProcessBean(Parcel in) {
        this.approvalId = in.readString();
        this.departmentName = in.readString();
        this.userName = in.readString();
        this.userId = in.readString();
        this.state = in.readString();
        this.createTime = in.readLong();
    }

    public static final Creator<PropolProcessBean> CREATOR = new Creator<PropolProcessBean>() {
        @Override
        public PropolProcessBean createFromParcel(Parcel source) {
            return new PropolProcessBean(source);
        }

        @Override
        public PropolProcessBean[] newArray(int size) {
            return new PropolProcessBean[size];
        }
    };
}
