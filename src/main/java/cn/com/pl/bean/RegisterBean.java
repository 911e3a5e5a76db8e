package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

/**
 * Register result: the session token of the new account.
 */
public class RegisterBean extends BaseBean {
    private String token;

    public String getToken() {
        return token;
    }
}
