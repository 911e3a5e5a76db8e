/*
 * Wraps a single BalanceInfo under the field data, on top of BaseBean.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

public class BalanceRec extends BaseBean {
	public BalanceInfo data;
}
