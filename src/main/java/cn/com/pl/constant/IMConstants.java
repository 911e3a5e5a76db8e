/*
 * Declares a single constant holding a default password string.
 */
package cn.com.pl.constant;

public interface IMConstants {
    //默认密码
    String DEFAULT_PASS_WORD = "111111";
}
