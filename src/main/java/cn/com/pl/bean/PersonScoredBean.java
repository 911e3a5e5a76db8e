/*
 * Holds a list of star ratings, each naming a task, a star type and level, and a member type and
 * level. The outer bean only wraps the list. Each entry is a static nested class, so it can be
 * created without an outer instance.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class PersonScoredBean extends BaseBean{

    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<ExecuteStarResqListBean> executeStarResqList;

    public List<ExecuteStarResqListBean> getExecuteStarResqList() {
        return executeStarResqList;
    }

    public void setExecuteStarResqList(List<ExecuteStarResqListBean> executeStarResqList) {
        this.executeStarResqList = executeStarResqList;
    }

    public static class ExecuteStarResqListBean {
        /**
         * starType : 1提报人|2预算人|3创新人|4协作人|5执行人|6孕育人
         * starLevel : 1<=5
         */

        private String starType;
        /**
         * starLevel and starMemberLevel are Strings, so a caller comparing levels must parse them
         * first; nothing here bounds the value.
         */
        private String starLevel;
        private String taskId;
        private String starMemberType;//SERVICE 服务型成员
        private String starMemberLevel;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getStarType() {
            return starType;
        }

        public void setStarType(String starType) {
            this.starType = starType;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        public String getStarMemberType() {
            return starMemberType;
        }

        public void setStarMemberType(String starMemberType) {
            this.starMemberType = starMemberType;
        }

        public String getStarMemberLevel() {
            return starMemberLevel;
        }

        public void setStarMemberLevel(String starMemberLevel) {
            this.starMemberLevel = starMemberLevel;
        }
    }
}
