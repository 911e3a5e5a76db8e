/*
 * Activity base for pages with a title bar. On the first onResume it finds the bar's back area and
 * three text views, wires the back area to onBackPressed and hands the text views to initHeader
 * for the subclass to fill. The layout must contain rl_title_bar with those child ids, or the
 * lookups fail with a null pointer.
 */
package cn.com.pl.base_v2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pl.R;

import com.jaeger.library.StatusBarUtil;

/**
 * @description 基类: 仅Header 普通页面
 */
public abstract class BaseHeaderActivity<T extends IBasePresenter> extends AbstractBaseActivity<T> {

	protected boolean hasInitHeader;

	@Override
	protected void onResume() {
		super.onResume();
		if (!hasInitHeader) {
			initHeaderView();
			hasInitHeader = true;
		}
	}

	private void initHeaderView() {
		RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
		LinearLayout layBack = (LinearLayout) titleBar.findViewById(R.id.ll_back);
		TextView tvBack = (TextView) titleBar.findViewById(R.id.tv_back);
		TextView tvTitle = (TextView) titleBar.findViewById(R.id.tv_toolbar_title);
		TextView tvMore = (TextView) titleBar.findViewById(R.id.tv_more);
		layBack.setOnClickListener(view -> onBackPressed());
		initHeader(tvBack, tvTitle, tvMore);
	}

	@Override
	protected void setStatusBar() {
		StatusBarUtil.setLightMode(this);
		super.setStatusBar();
	}

	/**
	 * init header view
	 */
	protected abstract void initHeader(TextView tvBack, TextView tvTitle, TextView tvMore);

}
