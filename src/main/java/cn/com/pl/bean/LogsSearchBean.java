package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

/**
 * Response of the CS logsInfoSearch call; its only reader (MyLogPresenter) uses no payload key.
 */
public class LogsSearchBean extends BaseBean {
}
