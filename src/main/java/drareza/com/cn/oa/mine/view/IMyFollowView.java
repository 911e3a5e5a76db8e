package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.MyFollowBean;

public interface IMyFollowView {
    void actionQueryFollow(MyFollowBean data, BasePresenter.RequestMode requestMode);

    /**
     * 我的关注
     * @param data
     * @param requestMode
     */
    void actionFollow(BaseBean data, BasePresenter.RequestMode requestMode);

}
