package cn.com.pl.bean;

import java.util.List;

/**
 * Risk assessment stored as JSON in the value of a "09" approval attribute; read with fastjson,
 * which fills it through the setters. state "0"/"1"/"2" picks the colour, detail lists the reasons.
 */
public class RiskResultBean {
    private String result;
    private String state;
    private List<String> detail;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<String> getDetail() {
        return detail;
    }

    public void setDetail(List<String> detail) {
        this.detail = detail;
    }
}
