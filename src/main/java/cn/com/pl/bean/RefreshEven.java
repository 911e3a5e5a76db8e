/*
 * Wraps one final message string, fixed at construction.
 */
package cn.com.pl.bean;

public  class RefreshEven {
    public final String message;

    public RefreshEven(String message) {
        this.message = message;
    }//['uceipse'刷新资料，'recalculate'收款界面更新数据]
}
