/*
 * Holds one member's sign-in data: a status, today's count and a sign count, the member's icon and
 * name, and a list of individual sign-in entries with time, company, type and position. Fields are
 * private and are set and read through plain accessors. Nothing is computed, so todaySignSum and
 * signNum are not derived from the list's size.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class QuerySignInBean extends BaseBean {//通过成员id获取签到记录

    /**
     * Status and counts are ints, so a value that is never set reads as 0 rather than null.
     */
    private int signStatus;

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }
    private int todaySignSum;

    public int getTodaySignSum() {
        return todaySignSum;
    }

    public void setTodaySignSum(int todaySignSum) {
        this.todaySignSum = todaySignSum;
    }

    private int signNum;

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    private String memberIcon;
    private String memberName;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<WorkSignListBean> workSignList;

    public String getMemberIcon() {
        return memberIcon;
    }

    public void setMemberIcon(String memberIcon) {
        this.memberIcon = memberIcon;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public List<WorkSignListBean> getWorkSignList() {
        return workSignList;
    }

    public void setWorkSignList(List<WorkSignListBean> workSignList) {
        this.workSignList = workSignList;
    }

    public static class WorkSignListBean {

        /**
         * signPosition and signPositionSimple are stored separately; neither is derived from the
         * other, so each must be set on its own.
         */
        private int signTime;
        private String companyName;
        private int signType;
        private String signPosition;
        private String signPositionSimple;
        public String getSignPositionSimple() {
            return signPositionSimple;
        }

        public void setSignPositionSimple(String signPositionSimple) {
            this.signPositionSimple = signPositionSimple;
        }

        public int getSignTime() {
            return signTime;
        }

        public void setSignTime(int signTime) {
            this.signTime = signTime;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getSignType() {
            return signType;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }

        public String getSignPosition() {
            return signPosition;
        }

        public void setSignPosition(String signPosition) {
            this.signPosition = signPosition;
        }
    }
}
