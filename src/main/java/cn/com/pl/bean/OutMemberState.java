/*
 * Extends BaseBean and adds only the public state string.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

/**
 * 判断人员是否能在离职记里面操作的实体
 */
public class OutMemberState extends BaseBean {
    public String state;//2.离职，INTERVIEW 实习
}
