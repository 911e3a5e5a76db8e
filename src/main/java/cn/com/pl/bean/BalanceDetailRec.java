/*
 * Wraps an ArrayList of BalanceAssets entries under the field data.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.ArrayList;

public class BalanceDetailRec extends BaseBean {
    public ArrayList<BalanceAssets> data;
}
