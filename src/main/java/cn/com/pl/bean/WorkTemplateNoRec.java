/*
 * Lists work templates, each carrying its number, name, sort order and an int creation time.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class WorkTemplateNoRec  extends BaseBean{
    public List<TemplateNoList> templateNoList;

    public static class TemplateNoList{
        public int createTime;
        public int sort;
        public String templateName;
        public String templateNo;
    }
}
