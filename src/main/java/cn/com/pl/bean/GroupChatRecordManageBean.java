/*
 * Wraps a list of GroupInfo.GroupInfoBean entries under groupInfoList.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class GroupChatRecordManageBean extends BaseBean {
    public List<GroupInfo.GroupInfoBean> groupInfoList;
}
