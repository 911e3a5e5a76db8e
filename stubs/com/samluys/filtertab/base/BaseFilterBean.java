// Stand-in for FilterTab (not served): only the members this app calls.
package com.samluys.filtertab.base;

import java.util.List;

/**
 * What the app's filter beans (drareza.com.cn.oa.widget.FilterEntity) extend so FilterTabView can
 * show them. In a popup of type 3 the tab's list holds groups, which override getSortTitle,
 * getSortKey and getChildList; a group's children are options, which override getId, getItemName
 * and get/setSelecteStatus (1 = selected). The defaults fit the other kind.
 */
public abstract class BaseFilterBean {

    /** A group's title, shown above its options. */
    public String getSortTitle() {
        return null;
    }

    /** A group's key, reported as the selection's type key. */
    public String getSortKey() {
        return null;
    }

    /** A group's options. */
    public List<? extends BaseFilterBean> getChildList() {
        return null;
    }

    /** An option's id, reported as the selection's item id. */
    public long getId() {
        return 0L;
    }

    /** An option's text. */
    public String getItemName() {
        return null;
    }

    /** 1 when the option is the group's current choice, else 0. */
    public int getSelecteStatus() {
        return 0;
    }

    public void setSelecteStatus(int status) {
    }
}
