/*
 * Envelope of a WebSocket message whose payload sits in the data field.
 */
package cn.com.pl.im;

public class WebSocketModule {
    public String messageCode;
    public int businessType;
    public String userId;
    public String messageContent;
    public WebSocketData data;
}
