/*
 * Holds the card-bag response as a list of card records. Each record carries the text shown on the
 * card plus its background colour and colour system, and every field is writable, so a record
 * comes back unchanged from a serialize-and-parse round trip.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * The cards in the user's card bag.
 */
public class CardBagBean extends BaseBean {
    /**
     * Null when the response has no list, so check before iterating.
     */
    private List<MemberBusinessCardListBean> memberBusinessCardList;

    public List<MemberBusinessCardListBean> getMemberBusinessCardList() {
        return memberBusinessCardList;
    }

    /**
     * The list travels between screens as a fastjson string (toJSONString, then parseArray), so
     * every field has a getter and a setter for fastjson.
     */
    public static class MemberBusinessCardListBean {
        /**
         * The card's numeric id; as an int it reads 0 when absent, so a 0 cannot be told apart
         * from a missing id.
         */
        private int id;
        private String memberName;
        private String jobName;
        private String companyName;
        private String mobile;
        private String email;
        private String adress;
        private String h5Url;
        /**
         * Mirrors the bgColor and colorSystem pair of BgColorListBean, with colorSystem giving the
         * text colour system for this background.
         */
        private String bgColor;
        /**
         * An int that reads 0 when absent, which is neither of the two systems (1 or 2).
         */
        private int colorSystem;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public int getColorSystem() {
            return colorSystem;
        }

        public void setColorSystem(int colorSystem) {
            this.colorSystem = colorSystem;
        }
    }
}
