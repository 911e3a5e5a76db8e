package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;

public interface ISettingGestureCodeView {
    void actionVerifyGestureCode(BaseBean data, BasePresenter.RequestMode requestMode);

    void actionAddGestureCode(BaseBean data, BasePresenter.RequestMode requestMode);

    void actionUpdateGestureCode(BaseBean data, BasePresenter.RequestMode requestMode);
}
