/*
 * Carries a single string taskId on top of BaseBean.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

public class ApprovalRevokeRec extends BaseBean {
    /*
    * taskId : string		审批任务id
    * */
    public String taskId;
}
