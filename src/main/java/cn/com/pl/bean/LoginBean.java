package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

/**
 * Login result: the session token and the user state ("1" = external member).
 */
public class LoginBean extends BaseBean {
    private String token;
    private String useState;

    public String getToken() {
        return token;
    }

    public String getUseState() {
        return useState;
    }
}
