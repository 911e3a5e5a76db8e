package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.ScheduleSearchBean;

public interface IProgressUpdateView {
    void actionProgressUpdate(ScheduleSearchBean data, BasePresenter.RequestMode requestMode);
}
