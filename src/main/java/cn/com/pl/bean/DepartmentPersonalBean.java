package cn.com.pl.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.pl.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * People of one department (memberList) or the external members (externalUserList, read as a
 * public field).
 */
public class DepartmentPersonalBean extends BaseBean {
    private List<MemberListBean> memberList;
    public List<MemberListBean> externalUserList;

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    /**
     * Picked people go back to the caller as a Parcelable list; they also sit inside
     * DepartmentsBean.DepartmentListBean, which travels as a Serializable. memberId is a numeric
     * String.
     */
    public static class MemberListBean extends DepartmentsBean.PeopleListBean implements Parcelable, Serializable {
        public MemberListBean() {
        }

        protected MemberListBean(Parcel in) {
            memberId = in.readString();
            memberName = in.readString();
            jobName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(memberId);
            dest.writeString(memberName);
            dest.writeString(jobName);
        }

        public static final Creator<MemberListBean> CREATOR = new Creator<MemberListBean>() {
            @Override
            public MemberListBean createFromParcel(Parcel source) {
                return new MemberListBean(source);
            }

            @Override
            public MemberListBean[] newArray(int size) {
                return new MemberListBean[size];
            }
        };
    }
}
