package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;

public interface IPasswordView {

    /**
     * 判断密码是否正确
     * @param data
     * @param requestMode
     */
    void actionJudgePassword(BaseBean data, BasePresenter.RequestMode requestMode);
}
