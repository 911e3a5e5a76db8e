/*
 * A Serializable balance summary with string amounts and a list of BalanceAssets details.
 */
package cn.com.pl.bean;

import java.io.Serializable;
import java.util.List;

public class BalanceInfo implements Serializable {
	public String changeAmt; // 变动金额
	public String totalAmt; // 总金额
	public String countDate; // 结算时间

	public List<BalanceAssets> detail;
    /**
     * Defaults to -1 rather than 0.
     */
    public int changeType = -1;
}
