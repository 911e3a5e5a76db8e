/*
 * Serves the main screen by mapping five tags to service calls: user info, version update, message
 * count, task count and the task approval list. Each call carries getHmacValue(params) and the
 * params "Request-Id" entry. onSuccess runs the base handling, then hands the typed bean to the
 * IMainView callback for that tag; results of other types are not forwarded. Unlisted tags are
 * left to BasePresenter.
 */
package drareza.com.cn.oa.work.presenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.bean.VersionUpdateBean;

import drareza.com.cn.oa.work.view.IMainView;

import java.util.Map;

import rx.Observable;

public class MainPresenter extends BasePresenter {

    IMainView iMainView;

    public MainPresenter(BaseView baseView, IMainView iMainView) {
        super(baseView);
        this.iMainView = iMainView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String tag) {
        if (tag.equals("getUserInfo")) {
            return mService.getUserInfo(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("versionUpdate")) {
            return mService.versionUpdate(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("messageCount")) {
            return mService.messageCount(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("taskCount")) {
            return mService.taskCount(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("taskApprovalList")) {
            // The taskApprovalList tag calls queryApproval; its ApprovalBean result is reported
            // through actionApprovalTaskCount.
            return mService.queryApproval(getHmacValue(params), params.get("Request-Id"), params);
        }

        // Unknown tags fall back to the base presenter.
        return super.getObservable(params, tag);
    }

    @Override
    protected void onSuccess(Object o, String tag, RequestMode mode) {
        super.onSuccess(o, tag, mode);
        if (tag.equals("getUserInfo")) {
            if (o instanceof UserInfoBean) {
                iMainView.actionGetUserInfo((UserInfoBean) o, mode);
            }
        } else if (tag.equals("versionUpdate")) {
            if (o instanceof VersionUpdateBean) {
                iMainView.actionVersionUpdate((VersionUpdateBean) o, mode);
            }
        } else if (tag.equals("messageCount")) {
            // messageCount and taskCount both yield a CountBean, so only the tag decides whether
            // it goes to actionMessageCount or actionTaskCount.
            if (o instanceof CountBean) {
                iMainView.actionMessageCount((CountBean) o, mode);
            }
        } else if (tag.equals("taskCount")) {
            if (o instanceof CountBean) {
                iMainView.actionTaskCount((CountBean) o, mode);
            }
        } else if (tag.equals("taskApprovalList")) {
            if (o instanceof ApprovalBean) {
                iMainView.actionApprovalTaskCount((ApprovalBean) o, mode);
            }
        }
    }

    @Override
    protected void onFail(String tag, RequestMode mode) {

    }
}
