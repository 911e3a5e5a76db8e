/*
 * Holds two strings, msg and state, on top of BaseBean.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

public class CheckInviteCode extends BaseBean {
    public String msg;
    public String state;
}
