/*
 * Wraps a list of MemberModule entries in a BaseBean subclass.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class AllMemberData extends BaseBean {
    /*
    * 获取该部门下所有成员列表
    * */
    public List<MemberModule> memberList;
}
