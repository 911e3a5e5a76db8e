/*
 * Carries the same AreaListBean shape as AreaBean; areaList stays null if the response omits it.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * All provinces with their cities.
 */
public class AreasBean extends BaseBean {
    private List<AreaListBean> areaList;

    public List<AreaListBean> getAreaList() {
        return areaList;
    }
}
