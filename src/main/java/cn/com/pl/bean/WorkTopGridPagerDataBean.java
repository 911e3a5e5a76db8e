package cn.com.pl.bean;

/**
 * One cell of the work grid: an icon resource or a number, and a caption.
 */
public class WorkTopGridPagerDataBean {
    private boolean isPic;
    private int icon;
    private String num;
    private String text;

    public boolean getIsPic() {
        return isPic;
    }

    public int getIcon() {
        return icon;
    }

    public String getNum() {
        return num;
    }

    public String getText() {
        return text;
    }
}
