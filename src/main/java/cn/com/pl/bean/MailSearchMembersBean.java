/*
 * Holds the search hits as read-only member rows; searchInfoRespList is null, not empty, when the
 * response omits it.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Members whose name matches a search.
 */
public class MailSearchMembersBean extends BaseBean {
    private List<SearchInfoRespListBean> searchInfoRespList;

    public List<SearchInfoRespListBean> getSearchInfoRespList() {
        return searchInfoRespList;
    }

    public static class SearchInfoRespListBean {
        /**
         * An int, as in ExecutorScoredBean, so it needs converting wherever a String memberId is
         * expected, as in PeopleListBean.
         */
        private int memberId;
        private String userTrueName;
        private String job;
        private String companyName;
        private String mobile;

        public int getMemberId() {
            return memberId;
        }

        public String getUserTrueName() {
            return userTrueName;
        }

        public String getJob() {
            return job;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
