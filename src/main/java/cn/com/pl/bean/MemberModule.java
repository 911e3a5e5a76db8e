/*
 * A member record with id, name, job and a checked flag. It implements Parcelable so it can travel
 * inside a Bundle or Intent.
 */
package cn.com.pl.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberModule implements Parcelable {

    public String userId;
    public String memberName;
    public String jobName;
    public boolean isChecked;

    public MemberModule() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing one order
     * without the other shifts every later field.
     */
    protected MemberModule(Parcel in) {
        userId = in.readString();
        memberName = in.readString();
        jobName = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false, matching writeByte.
        isChecked = in.readByte() != 0;
    }

    public static final Creator<MemberModule> CREATOR = new Creator<MemberModule>() {
        @Override
        public MemberModule createFromParcel(Parcel in) {
            return new MemberModule(in);
        }

        @Override
        public MemberModule[] newArray(int size) {
            return new MemberModule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(memberName);
        dest.writeString(jobName);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
