package cn.com.pl.bean;

/**
 * One field that a business card can show. selected: 1 = hidden, 2 = shown.
 */
public class InfoOptionListBean {
    private String optionId;
    private String optionText;
    private int selected;

    public String getOptionId() {
        return optionId;
    }

    public String getOptionText() {
        return optionText;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
