package cn.com.pl.bean;

/**
 * One chosen option of an approval attribute, stored as JSON {"name":...,"value":...} and read
 * back with fastjson, which fills it through the setter.
 */
public class ValueBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
