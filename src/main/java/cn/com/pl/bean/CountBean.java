package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

/**
 * Message or task count. total is a String: callers store it and compare it with "0".
 */
public class CountBean extends BaseBean {
    private String total;

    public String getTotal() {
        return total;
    }
}
