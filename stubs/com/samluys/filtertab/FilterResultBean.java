// Stand-in for FilterTab (not served): only the members this app calls.
package com.samluys.filtertab;

import java.util.ArrayList;
import java.util.List;

/** What was chosen in a tab's popup. For type 3 the list holds the one chosen option. */
public class FilterResultBean {

    private final int popupType;
    private final List<MulTypeBean> selectList;

    public FilterResultBean(int popupType, List<MulTypeBean> selectList) {
        this.popupType = popupType;
        this.selectList = selectList == null ? new ArrayList<MulTypeBean>() : selectList;
    }

    public int getPopupType() {
        return popupType;
    }

    public List<MulTypeBean> getSelectList() {
        return selectList;
    }

    /** One chosen option: its group's key, its id and its text. */
    public static class MulTypeBean {

        private final String typeKey;
        private final long itemId;
        private final String itemName;

        public MulTypeBean(String typeKey, long itemId, String itemName) {
            this.typeKey = typeKey;
            this.itemId = itemId;
            this.itemName = itemName;
        }

        public String getTypeKey() {
            return typeKey;
        }

        public long getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }
    }
}
