package cn.com.pl.bean;

/**
 * One business card background: the colour ("#RRGGBB"), its text colour system (1 or 2) and
 * whether it is chosen (selected 2; 1 = not chosen).
 */
public class BgColorListBean {
    private String bgColor;
    private int colorSystem;
    private int selected;

    public String getBgColor() {
        return bgColor;
    }

    public int getColorSystem() {
        return colorSystem;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
