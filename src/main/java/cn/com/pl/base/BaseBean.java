package cn.com.pl.base;

import java.io.Serializable;

/**
 * Response envelope {"code":1000,"message":...}. Subclasses declare the payload keys beside
 * code and message. 1000 is success; 1051 means the mobile number is not registered.
 */
public class BaseBean implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
