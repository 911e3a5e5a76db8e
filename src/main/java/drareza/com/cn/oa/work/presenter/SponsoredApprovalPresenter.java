/*
 * Loads the lists behind the sponsored-approval screen: sponsored approvals, the task approval
 * list, task-node search results and work template numbers. getObservable maps each tag to a
 * service call that carries getHmacValue(params) and "Request-Id". onSuccess forwards a
 * type-checked result to ISponsoredApprovalView after the base handling. getTaskNodeSearchList
 * also offers a direct path that subscribes by itself instead of going through the tag flow.
 */
package drareza.com.cn.oa.work.presenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.bean.SponsoredApprovalBean;
import cn.com.pl.bean.TaskNodeMainBean;
import cn.com.pl.bean.WorkTemplateNoRec;

import drareza.com.cn.oa.work.view.ISponsoredApprovalView;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SponsoredApprovalPresenter extends BasePresenter {

    ISponsoredApprovalView iSponsoredApprovalView;

    public SponsoredApprovalPresenter(BaseView baseView, ISponsoredApprovalView iSponsoredApprovalView) {
        super(baseView);
        this.iSponsoredApprovalView = iSponsoredApprovalView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String tag) {
        if (tag.equals("querySponsoredApproval")) {
            return mService.querySponsoredApproval(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("taskApprovalList")) {
            return mService.queryApproval(getHmacValue(params), params.get("Request-Id"), params);
        }else if (tag.equals("getTaskNodeSearchList")) {
            return mService.getTaskNodeSearchList(getHmacValue(params), params.get("Request-Id"), params);
        }else if (tag.equals("query_work_templateno")) {
            return mService.queryWorkTemplateNo(getHmacValue(params), params.get("Request-Id"), params);
        }

        // Unmatched tags are resolved by BasePresenter.
        return super.getObservable(params, tag);
    }

    @Override
    protected void onSuccess(Object o, String tag, RequestMode mode) {
        // Base success handling runs first; each later branch forwards only a result of the
        // expected bean type.
        super.onSuccess(o, tag, mode);
        if (tag.equals("querySponsoredApproval")) {
            if (o instanceof SponsoredApprovalBean) {
                iSponsoredApprovalView.actionQuerySponsoredApproval((SponsoredApprovalBean) o, mode);
            }
        } else if (tag.equals("taskApprovalList")) {
            if (o instanceof ApprovalBean) {
                iSponsoredApprovalView.actionQueryApproval((ApprovalBean) o, mode);
            }
        } else if (tag.equals("getTaskNodeSearchList")) {
           if(o instanceof TaskNodeMainBean){
                iSponsoredApprovalView.actionQueryTaskNodeSearchList((TaskNodeMainBean) o, mode);

           }
        } else if(tag.equals("query_work_templateno")){
            if(o instanceof WorkTemplateNoRec){
                iSponsoredApprovalView.actionQueryWorkTemplateNo((WorkTemplateNoRec)o,mode);
            }
        }
    }
    /**
     * Bypasses the tag dispatch and BasePresenter's success handling: the request runs on the io
     * scheduler, and showTaskNodeSearchList is called on the Android main thread with the raw
     * result.
     */
    public void getTaskNodeSearchList(Map<String, String> params){
        // An error ends the stream with an empty handler, so the view gets no call on failure.
        mService.getTaskNodeSearchList(getHmacValue(params), params.get("Request-Id"), params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskNodeBeans -> iSponsoredApprovalView.showTaskNodeSearchList(taskNodeBeans),
                        throwable -> { });
    }

    @Override
    protected void onFail(String tag, RequestMode mode) {

    }
}
