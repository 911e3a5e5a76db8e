/*
 * Carries a single string groupId on top of BaseBean.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

public class GroupBean extends BaseBean {
    public String groupId;
}
