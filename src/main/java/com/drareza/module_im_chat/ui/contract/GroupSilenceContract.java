/*
 * Declares the presenter and view pair for muting in a group. The success callback receives the
 * same kind of params map the request was built from.
 */
package com.drareza.module_im_chat.ui.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;

import java.util.Map;

public interface GroupSilenceContract {
    interface View extends IBaseView {
        void actionSilenceGroupSuccess(Map<String, String> params);

    }

    interface Presenter extends IBasePresenter<View> {

        void  silenceGroup(Map<String, String> params);

    }
}
