/*
 * Declares five methods covering user info, three separate counts and a version check. Each takes
 * its own bean type together with a BasePresenter.RequestMode.
 */
package drareza.com.cn.oa.work.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.bean.VersionUpdateBean;

public interface IMainView {
    public void actionGetUserInfo(UserInfoBean record, BasePresenter.RequestMode requestMode);
    /**
     * actionTaskCount and actionMessageCount share CountBean, while the approval count below takes
     * an ApprovalBean instead.
     */
    public void actionTaskCount(CountBean record, BasePresenter.RequestMode requestMode);//获取我的任务数量
    public void actionApprovalTaskCount(ApprovalBean record, BasePresenter.RequestMode requestMode);//获取我的审批数量
    public void actionMessageCount(CountBean record, BasePresenter.RequestMode requestMode);//获取我的消息数量
    public void actionVersionUpdate(VersionUpdateBean record, BasePresenter.RequestMode requestMode);
}
