/*
 * Serializable reply holding a numeric code and a message, plus two shared constants.
 */
package cn.com.pl.base_v2;

import java.io.Serializable;

public class BaseResp implements Serializable {
    public int code;
    public String message;

    public static final int SUCCESS = 1000;
    public static final String LOGIN = "111111";
}
