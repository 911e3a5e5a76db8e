/*
 * Event carrying a notification id and a conversation id, both set in the constructor and held in
 * public fields.
 */
package cn.com.pl.bean.event;

public class ChatNotificationEvent {

    public String notificationId;
    public String conversationId;

    public ChatNotificationEvent(String notificationId , String conversationId) {
        this.notificationId = notificationId;
        this.conversationId = conversationId;
    }

}
