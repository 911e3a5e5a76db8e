package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.VersionUpdateBean;

/**
 * 版本更新
 */

public interface IVersionDetailsView {

    /**
     * 版本更新
     * @param data
     * @param requestMode
     */
    void actionVersionUpdate(VersionUpdateBean data, BasePresenter.RequestMode requestMode);


}
