// Stand-in for AMap location (not served, needs a device): only the members this app calls.
package com.amap.api.location;

import android.location.Location;

/** A fix: a Location with its address parts and an error code (0 = success). */
public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String aoiName = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /**
     * Package-private here; the SDK offers public setErrorCode and setErrorInfo.
     */
    void setError(int code, String info) {
        errorCode = code;
        errorInfo = info;
    }

    /**
     * Package-private here; the SDK sets each address part through its own public setter.
     */
    void setAddress(String country, String province, String city, String district, String street,
                    String aoiName, String address) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.aoiName = aoiName;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getAddress() {
        return address;
    }
}
