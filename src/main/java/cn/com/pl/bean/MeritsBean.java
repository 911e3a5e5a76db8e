/*
 * Holds five star ratings and their ceiling. maxStar is an int, but each rating is a string.
 * Comparing a rating with maxStar therefore needs Integer.parseInt, which throws
 * NumberFormatException on null or non-numeric text.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

public class MeritsBean extends BaseBean {
    /*
     * "executiveStar": 10,			                //执行力星级
     * "innovateStar": "9",			                //创新力星级
     * "assistStar": "8",				            //协助力星级
     * "incomeStar": "7",				            //收益力星级
     * "teamStar": "4",				                //管理力星级
     * "maxStar": 10				                //最多几颗星
     */

    private int maxStar;
    private String innovateStar;
    private String assistStar;
    private String executiveStar;
    private String teamStar;
    private String incomeStar;

    /**
     * maxStar is 0 until set, so callers that divide a rating by it must guard against 0.
     */
    public int getMaxStar() {
        return maxStar;
    }

    public void setMaxStar(int maxStar) {
        this.maxStar = maxStar;
    }

    public String getInnovateStar() {
        return innovateStar;
    }

    public void setInnovateStar(String innovateStar) {
        this.innovateStar = innovateStar;
    }

    public String getAssistStar() {
        return assistStar;
    }

    public void setAssistStar(String assistStar) {
        this.assistStar = assistStar;
    }

    public String getExecutiveStar() {
        return executiveStar;
    }

    public void setExecutiveStar(String executiveStar) {
        this.executiveStar = executiveStar;
    }

    public String getTeamStar() {
        return teamStar;
    }

    public void setTeamStar(String teamStar) {
        this.teamStar = teamStar;
    }

    public String getIncomeStar() {
        return incomeStar;
    }

    public void setIncomeStar(String incomeStar) {
        this.incomeStar = incomeStar;
    }
}
