/*
 * Callbacks through which a presenter reports a request's outcome to a screen; most carry the
 * message and the BasePresenter.RequestMode, so a view can react by mode, for example showing a
 * loading dialog only for FRIST, while the list callbacks also carry the data page.
 */
package cn.com.pl.base.baseView;

import cn.com.pl.base.basePresenter.BasePresenter;

import java.util.List;

public interface BaseView {

    void showToastError(String message, BasePresenter.RequestMode requestMode);

    void showRefreshFinish(List date, String message, BasePresenter.RequestMode requestMode);

    void loadMoreFinish(List date, String message, BasePresenter.RequestMode requestMode);

    void showEmptyView(String img, String message, BasePresenter.RequestMode requestMode);

    void hasNoMoreDate(String message, BasePresenter.RequestMode requestMode);

    void showLoading(String message, BasePresenter.RequestMode requestMode);

    void refreshView(String message, BasePresenter.RequestMode requestMode);

    void showNetError(String message, BasePresenter.RequestMode requestMode);

    void actionExitCode(String message);
}
