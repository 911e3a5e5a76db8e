/*
 * Event carrying one integer message count, set once by the constructor.
 */
package cn.com.pl.bean.event;

/*************************************************************
 * Description:刷新消息数量
 *************************************************************/
public class ReFreshMsgCountEvent {
    public int count;

    public ReFreshMsgCountEvent(int count) {
        this.count = count;
    }
}
