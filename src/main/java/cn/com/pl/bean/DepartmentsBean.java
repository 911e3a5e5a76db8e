package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Departments (with their people) and, for a company page, the people directly under it.
 */
public class DepartmentsBean extends BaseBean {
    private List<DepartmentListBean> departmentList;
    private List<PeopleListBean> peopleList;

    public List<DepartmentListBean> getDepartmentList() {
        return departmentList;
    }

    public List<PeopleListBean> getPeopleList() {
        return peopleList;
    }

    /**
     * Passed to DepartmentDetailsActivity as a Serializable extra. departmentSelectedNum and
     * select are client-side selection state of the pickers.
     */
    public static class DepartmentListBean implements Serializable {
        private String departmentId;
        private String departmentName;
        private int departmentPeopleNum;
        private String departmentMessage;
        private String departmentSelectedNum;
        private boolean select;
        private ArrayList<DepartmentPersonalBean.MemberListBean> memberList;

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public int getDepartmentPeopleNum() {
            return departmentPeopleNum;
        }

        public String getDepartmentMessage() {
            return departmentMessage;
        }

        public String getDepartmentSelectedNum() {
            return departmentSelectedNum;
        }

        public void setDepartmentSelectedNum(String departmentSelectedNum) {
            this.departmentSelectedNum = departmentSelectedNum;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public ArrayList<DepartmentPersonalBean.MemberListBean> getMemberList() {
            return memberList;
        }
    }

    /**
     * A member of a department; DepartmentPersonalBean.MemberListBean is the same record and
     * extends it. memberId is a String: DepartmentDetailsActivity passes it to jump(Class, String).
     */
    public static class PeopleListBean implements Serializable {
        protected String memberId;
        protected String memberName;
        protected String jobName;

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getJobName() {
            return jobName;
        }
    }
}
