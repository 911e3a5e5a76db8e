package drareza.com.cn.oa.widget;

import com.samluys.filtertab.base.BaseFilterBean;

import java.util.List;

/**
 * Data of the drop-down filter tabs (FilterTabView, popup type 3): groups of options. Read from
 * the assets' json ({"mulSelect": [...], "mulSelect1": [...]}, each group {"title", "key",
 * "sortdata": [{"id", "name", "selected"}]}) or built by the screens.
 */
public class FilterEntity {

    /**
     * 发起时间
     */
    private List<FilterMulSelectEntity> mulSelect;
    /**
     * 审批类型
     */
    private List<FilterMulSelectEntity> mulSelect1;

    public List<FilterMulSelectEntity> getMulSelect() {
        return mulSelect;
    }

    public List<FilterMulSelectEntity> getMulSelect1() {
        return mulSelect1;
    }

    /**
     * What a filter tab's list holds.
     */
    public static class FilterEntityData extends BaseFilterBean {
    }

    /**
     * A titled group of options; key is reported as the type key of a choice in it.
     */
    public static class FilterMulSelectEntity extends FilterEntityData {
        private String title;
        private String key;
        private List<FilterSelectedEntity> sortdata;

        public FilterMulSelectEntity(String title, String key, List<FilterSelectedEntity> sortdata) {
            this.title = title;
            this.key = key;
            this.sortdata = sortdata;
        }

        public List<FilterSelectedEntity> getSortdata() {
            return sortdata;
        }

        @Override
        public String getSortTitle() {
            return title;
        }

        @Override
        public String getSortKey() {
            return key;
        }

        @Override
        public List<FilterSelectedEntity> getChildList() {
            return sortdata;
        }
    }

    /**
     * One option; selected is 1 for the group's current choice, else 0.
     */
    public static class FilterSelectedEntity extends FilterEntityData {
        private long id;
        private String name;
        private int selected;

        public FilterSelectedEntity(long id, String name, int selected) {
            this.id = id;
            this.name = name;
            this.selected = selected;
        }

        @Override
        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getItemName() {
            return name;
        }

        @Override
        public int getSelecteStatus() {
            return selected;
        }

        @Override
        public void setSelecteStatus(int status) {
            selected = status;
        }
    }
}
