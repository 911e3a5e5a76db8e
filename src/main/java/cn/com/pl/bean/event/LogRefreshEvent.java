/*
 * Event carrying a start date and an end date as strings, stored without parsing.
 */
package cn.com.pl.bean.event;

public class LogRefreshEvent {
    public String startDate;
    public String endDate;

    public LogRefreshEvent(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

}
