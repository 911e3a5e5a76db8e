/*
 * Declares a view/presenter pair for message and reminder lists: the presenter takes a request
 * parameter map, and the view accepts a NewsBean.
 */
package drareza.com.cn.oa.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.NewsBean;

import java.util.Map;

/**
 * <pre>
 *     desc  :  消息列表 提醒列表相关
 * </pre>
 */

public interface MsgListContract {
    interface View extends IBaseView {
        void actionSetMsgList(NewsBean newsBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getMsgList(Map<String, String> params);
    }
}
