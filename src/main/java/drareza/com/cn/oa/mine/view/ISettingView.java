package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;

public interface ISettingView {
    void actionLogOut(BaseBean data, BasePresenter.RequestMode requestMode);
}
