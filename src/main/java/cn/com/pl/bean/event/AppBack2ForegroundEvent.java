/*
 * Event class with no fields; only its type carries the signal.
 */
package cn.com.pl.bean.event;

public class AppBack2ForegroundEvent {
}
