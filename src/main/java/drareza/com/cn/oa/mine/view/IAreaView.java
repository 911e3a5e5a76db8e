package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.AreasBean;
import cn.com.pl.bean.PlatformBean;

public interface IAreaView {
    /**
     * 查询所有区域信息
     * @param data
     * @param requestMode
     */
    void actionQueryAreas(AreasBean data, BasePresenter.RequestMode requestMode);


    /**
     * 获取出行平台
     * @param bean
     * @param requestMode
     */
    void actionQueryPlatform(PlatformBean bean, BasePresenter.RequestMode requestMode);
}
