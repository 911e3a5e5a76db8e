/*
 * Lists the executors who can be scored, each by numeric member id and display name.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Executors of a task that can be scored.
 */
public class ExecutorScoredBean extends BaseBean {
    private List<ExecuteListBean> executeList;

    public List<ExecuteListBean> getExecuteList() {
        return executeList;
    }

    public static class ExecuteListBean {
        /**
         * An int here, unlike the String memberId of PeopleListBean; an absent id reads as 0.
         */
        private int memberId;
        private String memberName;

        public int getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }
    }
}
