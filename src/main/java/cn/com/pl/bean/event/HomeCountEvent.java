/*
 * Event carrying one integer count in a public field.
 */
package cn.com.pl.bean.event;

public class HomeCountEvent {

    public int count;

    public HomeCountEvent(int count) {
        this.count = count;
    }
}
