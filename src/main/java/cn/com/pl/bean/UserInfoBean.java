/*
 * Holds one user's profile, flags and tokens as private fields with getters and setters, plus
 * clear() to reset them in place. Flags such as isOffice, isFinance and isWork are strings, while
 * memberId, departmentId and isViewSku are ints.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

public class UserInfoBean extends BaseBean {
    private String departmentName;
    /**
     * Flag values are strings, so checks compare text; which strings mean yes is not decided in
     * this class.
     */
    private String isOffice;
    private String userTrueName;
    private String isMental;
    private String province;
    private String city;
    private String companyName;
    private String mobile;
    private String memberIcon;
    private String job;
    private String comment;
    private int memberId;
    private String email;
    private int departmentId;
    private String rongCloudToken;
    private String isFinance;

    private String isWork;
    private String isGesturePassword;
    /**
     * Held as a plain string next to the isGesturePassword flag; clear() empties both.
     */
    private String gesturePassword;
    /**
     * Starts at 1 and clear() puts it back to 1, so among the int fields this is the only one on
     * which a cleared bean and a fresh one agree.
     */
    private int isViewSku = 1;
    public int getIsViewSku() {
        return isViewSku;
    }

    public void setIsViewSku(int isViewSku) {
        this.isViewSku = isViewSku;
    }




    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declared after its accessors, which Java allows; clear() does not touch status, so it keeps
     * its value across a clear.
     */
    private  String status;

    public String getIsCaoDan() {
        return isCaoDan;
    }

    public void setIsCaoDan(String isCaoDan) {
        this.isCaoDan = isCaoDan;
    }

    /**
     * Like status, isCaoDan is left unchanged by clear().
     */
    private  String isCaoDan;
    public String getGesturePassword() {
        return gesturePassword;
    }

    public void setGesturePassword(String gesturePassword) {
        this.gesturePassword = gesturePassword;
    }



    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getUserTrueName() {
        return userTrueName;
    }

    public void setUserTrueName(String userTrueName) {
        this.userTrueName = userTrueName;
    }

    public String getIsMental() {
        return isMental;
    }

    public void setIsMental(String isMental) {
        this.isMental = isMental;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getMemberIcon() {
        return memberIcon;
    }

    public void setMemberIcon(String memberIcon) {
        this.memberIcon = memberIcon;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getIsOffice() {
        return isOffice;
    }

    public void setIsOffice(String isOffice) {
        this.isOffice = isOffice;
    }

    public String getIsFinance() {
        return isFinance;
    }

    public void setIsFinance(String isFinance) {
        this.isFinance = isFinance;
    }

    public String getIsWork() {
        return isWork;
    }

    public void setIsWork(String isWork) {
        this.isWork = isWork;
    }

    public String getIsGesturePassword() {
        return isGesturePassword;
    }

    public void setIsGesturePassword(String isGesturePassword) {
        this.isGesturePassword = isGesturePassword;
    }

    /**
     * Resets fields to empty strings rather than null, so after clear() the string getters return
     * "" instead of null and a null check cannot tell a cleared bean from one holding values.
     */
    public void clear(){
        this.departmentName = "";
        this.isOffice = "";
        this.userTrueName = "";
        this.isMental = "";
        this.province = "";
        this.city = "";
        this.companyName = "";
        this.mobile = "";
        this.memberIcon = "";
        this.job = "";
        this.comment = "";
        // Ids become -1 instead of 0, so a cleared bean (memberId -1) differs from a new one
        // (memberId 0); test for -1 to detect a reset.
        this.memberId = -1;
        this.email = "";
        this.departmentId = -1;
        this.rongCloudToken = "";
        this.isFinance = "";
        this.isWork = "";
        this.isGesturePassword = "";
        this.gesturePassword = "";
        // Restored to its declared default of 1.
        this.isViewSku = 1;
    }
}
