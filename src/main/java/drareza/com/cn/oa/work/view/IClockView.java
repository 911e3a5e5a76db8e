/*
 * actionQueryClock takes a ClockBean and actionClock a plain BaseBean, each with a
 * BasePresenter.RequestMode.
 */
package drareza.com.cn.oa.work.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.ClockBean;

public interface IClockView {
    public void actionQueryClock(ClockBean record, BasePresenter.RequestMode requestMode);
    public void actionClock(BaseBean record, BasePresenter.RequestMode requestMode);
}
