/*
 * Wraps one work report: the outer bean holds a single WorkReportInfoBean whose private fields
 * carry report text, period, attendance, travel and progress figures. Accessors are plain except
 * the three content getters, which turn null or empty text into "" and store it back, so reading
 * them also changes the field. Counts and times are ints or longs and percentages are strings; no
 * value here is computed from another.
 */
package cn.com.pl.bean;

import android.text.TextUtils;

import cn.com.pl.base.BaseBean;

public class WorkerReportInfoBean extends BaseBean {

    /**
     * Null until setWorkReportInfo is called; the getter creates no default.
     */
    private WorkReportInfoBean workReportInfo;

    public WorkReportInfoBean getWorkReportInfo() {
        return workReportInfo;
    }

    public void setWorkReportInfo(WorkReportInfoBean workReportInfo) {
        this.workReportInfo = workReportInfo;
    }

    public static class WorkReportInfoBean {

        private String contentProblem;
        private String contentSummary;
        private String contentSupport;
        private int departId;
        /**
         * Start and end times are ints; nothing here checks that start comes before end.
         */
        private int startTime;
        private int endTime;
        private int reportType;
        private int punchPeople;
        /**
         * Late and leave values are strings while absence and task-log counts are ints, so the two
         * groups are read differently.
         */
        private String punchLate;
        private String punchLeave;
        private int punchAbsence;
        private int punchTaskLog;
        private int travelNum;
        /**
         * Mileage and finance progress are longs, the other counts ints.
         */
        private long travelMileage;
        /**
         * Percentages are strings and are not computed from progressFinance or progressWork in
         * this class.
         */
        private String progressFinancePercent;
        private String progressWorkPercent;
        private long progressFinance;
        private int progressWork;
        private int progressOffice;
        private int createTime;
        /**
         * reportId is a long while departId is an int.
         */
        private long reportId;
        private String departName;
        /**
         * An int flag; which values allow editing is decided outside this class.
         */
        private int isEdit;

        public String getContentProblem() {
            // TextUtils.isEmpty is true for null and for "", so a null field is replaced with ""
            // and written back, and later reads see "" too; a string of spaces is not empty and is
            // returned as is.
            if (TextUtils.isEmpty(contentProblem)) {
                contentProblem = "";
            }
            return contentProblem;
        }

        /**
         * Accepts null; the next getContentProblem call turns it into "".
         */
        public void setContentProblem(String contentProblem) {
            this.contentProblem = contentProblem;
        }

        public String getContentSummary() {
            // Same normalization as getContentProblem.
            if (TextUtils.isEmpty(contentSummary)) {
                contentSummary = "";
            }
            return contentSummary;
        }

        public void setContentSummary(String contentSummary) {
            this.contentSummary = contentSummary;
        }

        public String getContentSupport() {
            if (TextUtils.isEmpty(contentSupport)) {
                contentSupport = "";
            }
            return contentSupport;
        }

        public void setContentSupport(String contentSupport) {
            this.contentSupport = contentSupport;
        }

        public int getDepartId() {
            return departId;
        }

        public void setDepartId(int departId) {
            this.departId = departId;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getReportType() {
            return reportType;
        }

        public void setReportType(int reportType) {
            this.reportType = reportType;
        }

        public int getPunchPeople() {
            return punchPeople;
        }

        public void setPunchPeople(int punchPeople) {
            this.punchPeople = punchPeople;
        }

        public String getPunchLate() {
            return punchLate;
        }

        public void setPunchLate(String punchLate) {
            this.punchLate = punchLate;
        }

        public String getPunchLeave() {
            return punchLeave;
        }

        public void setPunchLeave(String punchLeave) {
            this.punchLeave = punchLeave;
        }

        public int getPunchAbsence() {
            return punchAbsence;
        }

        public void setPunchAbsence(int punchAbsence) {
            this.punchAbsence = punchAbsence;
        }

        public int getPunchTaskLog() {
            return punchTaskLog;
        }

        public void setPunchTaskLog(int punchTaskLog) {
            this.punchTaskLog = punchTaskLog;
        }

        public int getTravelNum() {
            return travelNum;
        }

        public void setTravelNum(int travelNum) {
            this.travelNum = travelNum;
        }

        public long getTravelMileage() {
            return travelMileage;
        }

        public void setTravelMileage(long travelMileage) {
            this.travelMileage = travelMileage;
        }

        /**
         * Unlike the content getters, this and the remaining getters return the field unchanged,
         * so they may return null.
         */
        public String getProgressFinancePercent() {
            return progressFinancePercent;
        }

        public void setProgressFinancePercent(String progressFinancePercent) {
            this.progressFinancePercent = progressFinancePercent;
        }

        public String getProgressWorkPercent() {
            return progressWorkPercent;
        }

        public void setProgressWorkPercent(String progressWorkPercent) {
            this.progressWorkPercent = progressWorkPercent;
        }

        public long getProgressFinance() {
            return progressFinance;
        }

        public void setProgressFinance(long progressFinance) {
            this.progressFinance = progressFinance;
        }

        public int getProgressWork() {
            return progressWork;
        }

        public void setProgressWork(int progressWork) {
            this.progressWork = progressWork;
        }

        public int getProgressOffice() {
            return progressOffice;
        }

        public void setProgressOffice(int progressOffice) {
            this.progressOffice = progressOffice;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public long getReportId() {
            return reportId;
        }

        public void setReportId(long reportId) {
            this.reportId = reportId;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        /**
         * Reads 0 when never set.
         */
        public int getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(int isEdit) {
            this.isEdit = isEdit;
        }
    }
}
