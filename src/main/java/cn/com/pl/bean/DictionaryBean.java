package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Entries of one dictionary type (task types, task levels, schedule types).
 */
public class DictionaryBean extends BaseBean {
    private List<DictionaryListBean> dictionaryList;

    public List<DictionaryListBean> getDictionaryList() {
        return dictionaryList;
    }

    /**
     * id is a String: it is compared with a log's scheduleType and sent back as taskFuckType.
     */
    public static class DictionaryListBean {
        private String id;
        private String name;
        private String dictCode;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDictCode() {
            return dictCode;
        }
    }
}
