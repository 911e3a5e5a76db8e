/*
 * Wraps a list of DepartmentListBean entries under responseList.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class DepartmentData extends BaseBean {
    // 任务下部门列表
    public List<DepartmentListBean> responseList;
}
