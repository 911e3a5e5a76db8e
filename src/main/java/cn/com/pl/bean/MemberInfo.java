/*
 * A record of three strings, a label, a member name and a member title, set through its only
 * constructor.
 */
package cn.com.pl.bean;

public class MemberInfo {
    public String label;
    public String memberName;
    public String memberTitle;

    public MemberInfo(String label, String memberName, String memberTitle) {
        this.label = label;
        this.memberName = memberName;
        this.memberTitle = memberTitle;
    }
}
