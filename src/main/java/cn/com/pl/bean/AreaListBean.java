/*
 * Holds a province and its cities, each with a mutable checked flag, so a picker can mark its
 * choices on the parsed objects themselves; AreaBean and AreasBean both carry lists of it.
 */
package cn.com.pl.bean;

import java.util.List;

/**
 * A province with its cities. checked is client-side selection state.
 */
public class AreaListBean {
    private String areaId;
    private String areaName;
    /**
     * Starts false unless the parsed data or setChecked sets it.
     */
    private boolean checked;
    /**
     * Null when the response has no cities, so check before iterating.
     */
    private List<CityListBean> cityList;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * A city; parentId is the areaId of its province. The screen also makes an "all" entry
     * (areaId "-1") itself.
     */
    public static class CityListBean {
        /**
         * Unlike the province fields, these all have setters, which is what lets a city entry be
         * built in code rather than only parsed.
         */
        private String areaId;
        private String areaName;
        private String parentId;
        private boolean checked;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
