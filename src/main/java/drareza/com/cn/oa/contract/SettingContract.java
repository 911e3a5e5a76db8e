/*
 * Declares a view/presenter pair for settings: the presenter's logOut takes no arguments, and the
 * view has a matching actionLogOut callback.
 */
package drareza.com.cn.oa.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;

/**
 * <pre>
 *     desc  :   设置页面处理相关
 * </pre>
 */

public interface SettingContract {
    interface View extends IBaseView {
        void actionLogOut();
    }

    interface Presenter extends IBasePresenter<View> {
        void logOut();
    }
}
