package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Report periods of a department for one date type (week, month, quarter).
 */
public class WorkerReportDateBean extends BaseBean {
    private List<WorkReportDateListBean> workReportDateList;

    public List<WorkReportDateListBean> getWorkReportDateList() {
        return workReportDateList;
    }

    /**
     * One period; startTime and endTime are in seconds.
     */
    public static class WorkReportDateListBean {
        private long reportId;
        private long startTime;
        private long endTime;

        public long getReportId() {
            return reportId;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
