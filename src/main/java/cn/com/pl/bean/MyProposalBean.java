package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * The user's proposals of one kind, one page at a time.
 */
public class MyProposalBean extends BaseBean {
    private List<ProposalListBean> proposalList;

    public List<ProposalListBean> getProposalList() {
        return proposalList;
    }

    /**
     * state uses the approval codes ("00" in review, "01" passed, "02" rejected...);
     * departmentName is the department whose approval the proposal waits for.
     */
    public static class ProposalListBean {
        private String proposalId;
        private String proposalName;
        private String startPerson;
        private String departmentName;
        private String createTime;
        private String state;

        public String getProposalId() {
            return proposalId;
        }

        public String getProposalName() {
            return proposalName;
        }

        public String getStartPerson() {
            return startPerson;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getState() {
            return state;
        }
    }
}
