/*
 * Contract for presenters: a view is attached, then detached when done.
 */
package cn.com.pl.base_v2;

public interface IBasePresenter<T extends IBaseView> {

	/**
	 * 绑定view
	 */
	void attachView(T baseView);

	/**
	 * 解绑view
	 */
	void detachView();

}
