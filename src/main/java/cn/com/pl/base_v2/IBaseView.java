package cn.com.pl.base_v2;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Callbacks a presenter drives. bindToLifecycle lets presenters tie Rx streams to the view's
 * lifecycle; RxDialogFragment supplies it.
 */
public interface IBaseView{

	/**
	 * 加载中状态
	 */
	void showLoadingState();

	/**
	 * 显示Toast
	 */
	void showToast(String msg);

	/**
	 * 刷新数据
	 */
	void refreshData();

	/**
	 * 显示 错误 状态
	 */
	void showErrorState();

	/**
	 * 显示 加载 对话框
	 */
	void showLoadingDialog();

	/**
	 * 显示 加载 对话框
	 */
	void showLoadingDialog(String msg);

	/**
	 * 显示 加载 对话框
	 */
	void showLoadingDialog(String msg, boolean cancelable);

	/**
	 * 取消 加载 对话框
	 */
	void dismissLoadingDialog();

	/**
	 * 无网络状态
	 */
	void showNoNetWorkState();

	/**
	 * 成功状态
	 */
	void showContentState();

	<T> LifecycleTransformer<T> bindToLifecycle();

}
