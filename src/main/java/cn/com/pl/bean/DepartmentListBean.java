/*
 * One department with its id, its name and a nested list of staff entries.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class DepartmentListBean extends BaseBean {
    // 部门id
    public int departId;
    // 部门名
    public String departName;
    // 部门下员工列表
    public List<DepartListBean> departList;

    /**
     * Staff entries reuse the depart-prefixed field names of the outer class for per-person
     * values.
     */
    public static class DepartListBean {
        // 1不可安排任务 0可安排
        public int isClickable;
        // 员工名
        public String departName;
        // 员工头像
        public String departUrl;
        public int departId;
    }
}
