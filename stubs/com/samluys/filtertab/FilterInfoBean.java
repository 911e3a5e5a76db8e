// Stand-in for FilterTab (not served): only the members this app calls.
package com.samluys.filtertab;

import java.util.List;

/** A tab to add: its name, popup type and data. */
public class FilterInfoBean {

    private String tabName;
    private final int popupType;
    private final List<?> filterData;

    public FilterInfoBean(String tabName, int popupType, List<?> filterData) {
        this.tabName = tabName;
        this.popupType = popupType;
        this.filterData = filterData;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getPopupType() {
        return popupType;
    }

    public List<?> getFilterData() {
        return filterData;
    }
}
