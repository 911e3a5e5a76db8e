/*
 * A read-only response for a single card: the same personal fields as a card-bag record, plus
 * defaultFlat and the two option lists to choose from. The bean has no setters of its own, so
 * changes to a choice happen on the list items through their setSelected.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * One business card with the field options and backgrounds to choose from. defaultFlat is
 * 1 for the default card and 2 otherwise.
 */
public class CardInfoBean extends BaseBean {
    private String memberName;
    private String jobName;
    private String companyName;
    private String mobile;
    private String email;
    private String adress;
    private String h5Url;
    private String bgColor;
    private int colorSystem;
    /**
     * An int, so a missing value reads as 0, which matches neither 1 nor 2.
     */
    private int defaultFlat;
    /**
     * Entries are changed in place through setSelected, since this bean has no setter for the list
     * itself.
     */
    private List<InfoOptionListBean> infoOptionList;
    private List<BgColorListBean> bgColorList;

    public String getMemberName() {
        return memberName;
    }

    public String getJobName() {
        return jobName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAdress() {
        return adress;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getBgColor() {
        return bgColor;
    }

    public int getColorSystem() {
        return colorSystem;
    }

    public int getDefaultFlat() {
        return defaultFlat;
    }

    public List<InfoOptionListBean> getInfoOptionList() {
        return infoOptionList;
    }

    public List<BgColorListBean> getBgColorList() {
        return bgColorList;
    }
}
