/*
 * Event carrying a tab position as a public int field.
 */
package cn.com.pl.bean.event;

public class TabSelectEvent {

    public int pos;

    public TabSelectEvent(int pos) {
        this.pos = pos;
    }
}
