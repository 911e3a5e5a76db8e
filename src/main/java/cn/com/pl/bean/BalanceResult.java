/*
 * Declares no members. Its comment only records a sample balance response with detail entries.
 */
package cn.com.pl.bean;

public class BalanceResult {
	/*
	 * {"detail":[{"balance":"139.1714","countDate":"2020-02-24","typeId":"9",
	 * "typeName":"结算资金"}],"returnCode":"0","returnMessage":"成功","countDate":
	 * "2020-02-24","changeAmt":"139.1714","totalAmt":"0.0000"}
	 */
}
