/*
 * Pairs a presenter that fetches invite information without parameters and saves it from a
 * parameter map. Its view receives the fetched bean and a save-success signal.
 */
package drareza.com.cn.oa.mine.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.InviteInfoBean;

import java.util.Map;

public interface InviteCodeContract {

    interface View extends IBaseView {

        void actionSetInviteInfo(InviteInfoBean inviteInfoBean);

        void actionSaveSuccess();
    }

    interface Presenter extends IBasePresenter<InviteCodeContract.View> {
        void getInviteCodeInfo();

        void saveInviteInfo(Map<String, String> map);
    }


}
