/*
 * Event carrying a tab position as a public int field.
 */
package cn.com.pl.bean.event;

public class TabDoubleCIickEvent {

    public int pos;

    public TabDoubleCIickEvent(int pos) {
        this.pos = pos;
    }
}
