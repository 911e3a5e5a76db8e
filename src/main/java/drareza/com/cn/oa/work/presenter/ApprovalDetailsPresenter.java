/*
 * Routes approval-detail requests (details, revoke, extended revoke, news update, task detail,
 * task update) to service calls by tag and delivers results to IApprovalDetailsView. Every call
 * gets getHmacValue(params) and the "Request-Id" entry of the same map besides the map itself.
 * onSuccess runs the base handling before dispatch, and hands a result on only when its runtime
 * type matches the check for that tag. Tags not handled here go to BasePresenter.
 */
package drareza.com.cn.oa.work.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.ApprovalDetailsBean;
import cn.com.pl.bean.ApprovalResultBean;
import cn.com.pl.bean.ApprovalRevokeRec;
import cn.com.pl.bean.ApprovalTaskRec;

import drareza.com.cn.oa.work.view.IApprovalDetailsView;

import java.util.Map;

import rx.Observable;

public class ApprovalDetailsPresenter extends BasePresenter {

    IApprovalDetailsView iApprovalDetailsView;

    public ApprovalDetailsPresenter(BaseView baseView, IApprovalDetailsView iApprovalDetailsView) {
        super(baseView);
        this.iApprovalDetailsView = iApprovalDetailsView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String tag) {
        // Each branch keys on the exact tag string; a tag sent here must match one of these
        // literals or it falls through to the base class.
        if (tag.equals("getApprovalDetails")) {
            return mService.getApprovalDetails(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("approvalRevoke")) {
            return mService.approvalRevoke(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("approvalRevokeExt")) {
            return mService.approvalRevokeExt(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("newsUpdate")) {
            return mService.newsUpdate(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("taskApprovalDetail")) {
            return mService.getApprovalTaskDetails(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("updateTaskApproval")) {
            return mService.approvalTaskUpdate(getHmacValue(params), params.get("Request-Id"), params);
        }

        // Unmatched tags defer to BasePresenter's own lookup.
        return super.getObservable(params, tag);
    }

    @Override
    protected void onSuccess(Object o, String tag, RequestMode mode) {
        // The base presenter's success handling always runs first, whatever the tag.
        super.onSuccess(o, tag, mode);
        if (tag.equals("getApprovalDetails")) {
            if (o instanceof ApprovalDetailsBean) {
                iApprovalDetailsView.actionGetApprovalDetails((ApprovalDetailsBean) o, mode);
            }
        } else if (tag.equals("approvalRevoke")) {
            if (o instanceof BaseBean) {
                iApprovalDetailsView.actionRevokeApproval((BaseBean) o, mode);
            }
        } else if (tag.equals("approvalRevokeExt")) {
            if (o instanceof ApprovalRevokeRec) {
                iApprovalDetailsView.actionRevokeApprovalExt((ApprovalRevokeRec) o, mode);
            }
        } else if (tag.equals("newsUpdate")) {
            if (o instanceof BaseBean) {
                iApprovalDetailsView.actionNewsUpdate((BaseBean) o, mode);
            }
        } else if (tag.equals("taskApprovalDetail")) {
            if (o instanceof BaseBean) {
                iApprovalDetailsView.actionGetDetail((ApprovalTaskRec) o, mode);
            }
        } else if (tag.equals("updateTaskApproval")) {
            // updateTaskApproval uses the same service call and callback name as in the approval
            // action presenter, but here it reaches IApprovalDetailsView.
            if (o instanceof ApprovalResultBean) {
                iApprovalDetailsView.actionApprovalTask((ApprovalResultBean) o, mode);
            }
        }
    }

    @Override
    protected void onFail(String tag, RequestMode mode) {

    }
}
