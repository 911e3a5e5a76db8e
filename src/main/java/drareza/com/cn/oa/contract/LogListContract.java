/*
 * Declares a view/presenter pair for logs: the presenter takes parameter maps for a log-list
 * request and a member search, and the view has one callback per result type, LogData and
 * MailSearchMembersBean.
 */
package drareza.com.cn.oa.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.LogData;
import cn.com.pl.bean.MailSearchMembersBean;

import java.util.Map;

/**
 * <pre>
 *     desc  :   日志相关
 * </pre>
 */

public interface LogListContract {
    interface View extends IBaseView {
        void actionSetLogList(LogData logListData);
        void actionSetSearchList(MailSearchMembersBean membersBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getLogList(Map<String, String> params);
        void getSeachList(Map<String, String> params);
    }
}
