package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

/**
 * Cascade result of an approval template: the computed total and the risk state ("1" = risky).
 */
public class CascadeBean extends BaseBean {
    private PayResultBean payResult;

    public PayResultBean getPayResult() {
        return payResult;
    }

    public static class PayResultBean {
        private String totalPrice;
        private String state;

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getState() {
            return state;
        }
    }
}
