/*
 * Carries one raw string in the data field of a BaseBean subclass.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

public class XHQYRec extends BaseBean {
    public String data;
}
