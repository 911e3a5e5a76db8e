/*
 * Holds a name and a numeric-looking value pair. categoryNum stays a string such as "0.88756" and
 * is set through the only constructor.
 */
package cn.com.pl.bean;

public class Category {
    /*
     "categoryName":"数据资产",
                        "categoryNum":"0.88756"
                        * */
    public String categoryName;
    public String categoryNum;

    public Category(String categoryName, String categoryNum) {
        this.categoryName = categoryName;
        this.categoryNum = categoryNum;
    }
}
