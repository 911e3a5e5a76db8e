// Stand-in for AMap location (not served, needs a device): the stand-in device's position.
package com.amap.api.location;

/**
 * Where the stand-in device is, read from Java system properties at each use, so a test may change
 * them between fixes:
 * amap.lat / amap.lng (degrees, default 30.2775 / 120.1365), amap.country (中国), amap.province
 * (浙江省), amap.city (杭州市), amap.district (西湖区), amap.street (文三路), amap.streetNum (90号),
 * amap.aoi (东部软件园), amap.address (default: province + city + district + street + number +
 * "靠近" + aoi), and amap.error: a non-zero error code makes every fix fail with that code
 * (12 is AMap's "no location permission").
 */
public final class DevicePosition {

    private DevicePosition() {
    }

    static String text(String key, String def) {
        String value = System.getProperty(key);
        return value == null || value.isEmpty() ? def : value;
    }

    private static double number(String key, double def) {
        try {
            return Double.parseDouble(text(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static double latitude() {
        return number("amap.lat", 30.2775);
    }

    public static double longitude() {
        return number("amap.lng", 120.1365);
    }

    public static String province() {
        return text("amap.province", "浙江省");
    }

    public static String city() {
        return text("amap.city", "杭州市");
    }

    public static String district() {
        return text("amap.district", "西湖区");
    }

    public static String street() {
        return text("amap.street", "文三路");
    }

    public static String streetNum() {
        return text("amap.streetNum", "90号");
    }

    public static String aoi() {
        return text("amap.aoi", "东部软件园");
    }

    public static String address() {
        return text("amap.address", province() + city() + district() + street() + streetNum() + "靠近" + aoi());
    }

    public static int errorCode() {
        return (int) number("amap.error", 0);
    }

    /** Great-circle distance in metres. */
    public static float distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (float) (6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** A fix at the current setting; without address it carries only the coordinates. */
    static AMapLocation fix(boolean withAddress) {
        AMapLocation location = new AMapLocation("lbs");
        int error = errorCode();
        if (error != 0) {
            location.setError(error, "location failed (amap.error=" + error + ")");
            return location;
        }
        location.setLatitude(latitude());
        location.setLongitude(longitude());
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        if (withAddress) {
            location.setAddress(text("amap.country", "中国"), province(), city(), district(), street(), aoi(),
                    address());
        }
        return location;
    }
}
