/*
 * Holds attendance statistics for one member: group and member names, rest and attendance day
 * counts, three event counters, and four lists of punch records. The four nested punch types share
 * five identical fields, and EarlyListBean adds a content string; they have no common supertype,
 * so code written for one list cannot take another without converting each element. The counters
 * are stored apart from the lists, and nothing here keeps earlyNum, lateNum or fieldNum equal to
 * the size of the matching list. Each getter returns its field as it stands, so an unset list
 * reads as null and an unset counter reads as 0.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class StatisticBean extends BaseBean {

    /**
     * Declared with its accessors ahead of the other fields; its position has no effect on
     * behavior.
     */
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Day counts are Strings while the event counters below are ints, so the two kinds need
     * different handling when compared or summed.
     */
    private String restDays;
    private String memberName;
    private String attendanceDays;
    /**
     * These three counters default to 0 when unset, and there is no matching counter for
     * normalList.
     */
    private int earlyNum;
    private int lateNum;
    private int fieldNum;
    /**
     * Each of the four lists is null until its setter runs, so callers must check before
     * iterating.
     */
    private List<EarlyListBean> earlyList;
    private List<NormalListBean> normalList;
    private List<LateListBean> lateList;
    private List<FieldListBean> fieldList;

    public String getRestDays() {
        return restDays;
    }

    public void setRestDays(String restDays) {
        this.restDays = restDays;
    }

    public int getEarlyNum() {
        return earlyNum;
    }

    public void setEarlyNum(int earlyNum) {
        this.earlyNum = earlyNum;
    }

    public int getLateNum() {
        return lateNum;
    }

    public void setLateNum(int lateNum) {
        this.lateNum = lateNum;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAttendanceDays() {
        return attendanceDays;
    }

    public void setAttendanceDays(String attendanceDays) {
        this.attendanceDays = attendanceDays;
    }



    public int getFieldNum() {
        return fieldNum;
    }

    public void setFieldNum(int fieldNum) {
        this.fieldNum = fieldNum;
    }

    public List<EarlyListBean> getEarlyList() {
        return earlyList;
    }

    public void setEarlyList(List<EarlyListBean> earlyList) {
        this.earlyList = earlyList;
    }

    public List<NormalListBean> getNormalList() {
        return normalList;
    }

    public void setNormalList(List<NormalListBean> normalList) {
        this.normalList = normalList;
    }

    public List<LateListBean> getLateList() {
        return lateList;
    }

    public void setLateList(List<LateListBean> lateList) {
        this.lateList = lateList;
    }

    public List<FieldListBean> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<FieldListBean> fieldList) {
        this.fieldList = fieldList;
    }

    /**
     * Carries the five shared punch fields plus punchContent, which none of the other three punch
     * types has.
     */
    public static class EarlyListBean {

        private long id;
        private long punchId;
        /**
         * Kept as a long; this class does not fix its unit.
         */
        private long punchTime;
        /**
         * This field and attendanceType are plain ints that read as 0 when no value was set.
         */
        private int punchType;
        private int attendanceType;
        private String punchContent;

        public int getPunchType() {
            return punchType;
        }

        public void setPunchType(int punchType) {
            this.punchType = punchType;
        }

        public int getAttendanceType() {
            return attendanceType;
        }

        public void setAttendanceType(int attendanceType) {
            this.attendanceType = attendanceType;
        }

        public long getPunchTime() {
            return punchTime;
        }

        public void setPunchTime(long punchTime) {
            this.punchTime = punchTime;
        }

        public long getPunchId() {
            return punchId;
        }

        public void setPunchId(long punchId) {
            this.punchId = punchId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPunchContent() {
            return punchContent;
        }

        public void setPunchContent(String punchContent) {
            this.punchContent = punchContent;
        }
    }

    /**
     * Same five fields as EarlyListBean without punchContent, and a separate class, so instances
     * of the two cannot be used in place of each other.
     */
    public static class NormalListBean {

        private long id;
        private long punchId;
        private long punchTime;
        private int punchType;
        private int attendanceType;

        public int getPunchType() {
            return punchType;
        }

        public void setPunchType(int punchType) {
            this.punchType = punchType;
        }

        public int getAttendanceType() {
            return attendanceType;
        }

        public void setAttendanceType(int attendanceType) {
            this.attendanceType = attendanceType;
        }

        public long getPunchTime() {
            return punchTime;
        }

        public void setPunchTime(long punchTime) {
            this.punchTime = punchTime;
        }

        public long getPunchId() {
            return punchId;
        }

        public void setPunchId(long punchId) {
            this.punchId = punchId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

    /**
     * Field-for-field the same as NormalListBean, but a distinct type.
     */
    public static class LateListBean {

        private long id;
        private long punchId;
        private long punchTime;
        private int punchType;
        private int attendanceType;

        public int getPunchType() {
            return punchType;
        }

        public void setPunchType(int punchType) {
            this.punchType = punchType;
        }

        public int getAttendanceType() {
            return attendanceType;
        }

        public void setAttendanceType(int attendanceType) {
            this.attendanceType = attendanceType;
        }

        public long getPunchTime() {
            return punchTime;
        }

        public void setPunchTime(long punchTime) {
            this.punchTime = punchTime;
        }

        public long getPunchId() {
            return punchId;
        }

        public void setPunchId(long punchId) {
            this.punchId = punchId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

    /**
     * Field-for-field the same as NormalListBean, but a distinct type.
     */
    public static class FieldListBean {

        private long id;
        private long punchId;
        private long punchTime;
        private int punchType;
        private int attendanceType;

        public int getPunchType() {
            return punchType;
        }

        public void setPunchType(int punchType) {
            this.punchType = punchType;
        }

        public int getAttendanceType() {
            return attendanceType;
        }

        public void setAttendanceType(int attendanceType) {
            this.attendanceType = attendanceType;
        }

        public long getPunchTime() {
            return punchTime;
        }

        public void setPunchTime(long punchTime) {
            this.punchTime = punchTime;
        }

        public long getPunchId() {
            return punchId;
        }

        public void setPunchId(long punchId) {
            this.punchId = punchId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
