package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The approver of each department for a new proposal.
 */
public class DepartmentApprovalBean extends BaseBean {
    private List<DepartmentApprovalListBean> departmentApprovalList;

    public List<DepartmentApprovalListBean> getDepartmentApprovalList() {
        return departmentApprovalList;
    }

    /**
     * Kept in NewProposalData (Serializable) and passed through fastjson strings, so every field
     * has a getter and a setter. checked marks the departments taking part.
     */
    public static class DepartmentApprovalListBean implements Serializable {
        private String userId;
        private String userName;
        private String departmentId;
        private String departmentName;
        private boolean checked;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
