/*
 * Pairs a presenter that requests a message code and checks a code, each from a parameter map,
 * with view callbacks that report each success.
 */
package drareza.com.cn.oa.mine.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;

import java.util.Map;

public interface GetCodeContract {

    interface View extends IBaseView {
        void actionGetCodeSuccess();

        void actionVeryCodeSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void getMsgCode(Map<String, String> map);

        void veryCode(Map<String, String> map);
    }


}
