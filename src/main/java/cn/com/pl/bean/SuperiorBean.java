/*
 * Lists the special members of one member type, each with a numeric id, a name and a job title.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Special members (progress confirmers, scorers) of one member type.
 */
public class SuperiorBean extends BaseBean {
    private List<SpecialMemberListBean> specialMemberList;

    public List<SpecialMemberListBean> getSpecialMemberList() {
        return specialMemberList;
    }

    public static class SpecialMemberListBean {
        /**
         * An int rather than a String, so an unset id reads as 0, not null. A real id of 0 cannot
         * be told apart from a missing one.
         */
        private int memberId;
        private String memberName;
        private String memberJob;

        public int getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberJob() {
            return memberJob;
        }
    }
}
