package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

/**
 * Result of an approval: total is the number of approvals still pending (0 = all done).
 */
public class ApprovalResultBean extends BaseBean {
    private int total;

    public int getTotal() {
        return total;
    }
}
