/*
 * A plain mutable holder with only the default constructor, so personID and personName both stay
 * null until their setters are called; nothing checks that either is set.
 */
package cn.com.pl.bean;

/**
 * EventBus event carrying the person picked in DepartmentPersonActivity.
 */
public class BackData {
    private String personID;
    private String personName;

    public String getPersonID() {
        return personID;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}
