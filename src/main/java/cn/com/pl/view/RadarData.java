package cn.com.pl.view;

/**
 * One axis of a RadarView: its label and value.
 */
public class RadarData {

    private String title;
    private double value;

    public RadarData(String title, double value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public double getValue() {
        return value;
    }
}
