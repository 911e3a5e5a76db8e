// Stand-in for AMap search (not served, needs AMap's servers): only the members this app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DevicePosition;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Searches places near a point. The places come from the system property amap.pois
 * ("title@lat,lng;title@lat,lng;..."), or else are eight places made up around the bound's centre
 * and named after the stand-in device's address ({@link DevicePosition}): its AOI and street. A
 * search keeps those within the bound's radius whose title contains the keyword, sorts them by
 * distance if asked, and hands one page to the listener on the main thread with code 1000.
 */
public class PoiSearch {

    /** AMap's success code. */
    private static final int SUCCESS = 1000;
    private static final double[][] OFFSETS = {{0, 0}, {40, 30}, {-35, 50}, {90, -60}, {-80, -40},
            {150, 120}, {200, -150}, {-260, 180}};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    /** Told the results of a search. */
    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search: a keyword (empty for any), a category and a city. */
    public static class Query {

        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
        }

        public void setPageSize(int size) {
            pageSize = Math.max(1, size);
        }

        /** Page 0 and page 1 are both the first page. */
        public void setPageNum(int num) {
            pageNum = num;
        }
    }

    /** A circle to search in, optionally sorting by distance from its centre. */
    public static class SearchBound {

        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(search()), SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        LatLonPoint center = bound != null && bound.center != null ? bound.center
                : new LatLonPoint(DevicePosition.latitude(), DevicePosition.longitude());
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : places(center)) {
            LatLonPoint p = item.getLatLonPoint();
            boolean inBound = bound == null || bound.radius <= 0 || DevicePosition.distance(center.getLatitude(),
                    center.getLongitude(), p.getLatitude(), p.getLongitude()) <= bound.radius;
            if (inBound && item.getTitle().toLowerCase().contains(query.keyword.toLowerCase())) {
                found.add(item);
            }
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, (a, b) -> Float.compare(distance(center, a), distance(center, b)));
        }
        int from = Math.max(0, query.pageNum - 1) * query.pageSize;
        int to = Math.min(found.size(), from + query.pageSize);
        return from >= to ? new ArrayList<PoiItem>() : new ArrayList<>(found.subList(from, to));
    }

    private static float distance(LatLonPoint center, PoiItem item) {
        return DevicePosition.distance(center.getLatitude(), center.getLongitude(),
                item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
    }

    private static List<PoiItem> places(LatLonPoint center) {
        List<PoiItem> places = new ArrayList<>();
        String configured = System.getProperty("amap.pois");
        String street = DevicePosition.street();
        if (configured != null && !configured.trim().isEmpty()) {
            for (String part : configured.split(";")) {
                int at = part.lastIndexOf('@');
                String[] ll = at < 0 ? new String[0] : part.substring(at + 1).split(",");
                if (ll.length == 2) {
                    try {
                        places.add(place(places.size(), part.substring(0, at).trim(),
                                Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()), street));
                    } catch (NumberFormatException ignored) {
                        // A malformed entry is skipped.
                    }
                }
            }
            return places;
        }
        String aoi = DevicePosition.aoi();
        String[] titles = {aoi, aoi + "A座", aoi + "B座", street + "公交站", aoi + "停车场",
                "全家便利店(" + street + "店)", "星巴克(" + aoi + "店)", "中国银行(" + street + "支行)"};
        for (int i = 0; i < titles.length; i++) {
            double lat = center.getLatitude() + OFFSETS[i][0] / 110540.0;
            double lng = center.getLongitude()
                    + OFFSETS[i][1] / (111320.0 * Math.cos(Math.toRadians(center.getLatitude())));
            places.add(place(i, titles[i], lat, lng, street));
        }
        return places;
    }

    private static PoiItem place(int index, String title, double lat, double lng, String street) {
        PoiItem item = new PoiItem("B0" + (1000 + index), new LatLonPoint(lat, lng), title,
                street + (88 + 2 * index) + "号");
        item.setProvinceName(DevicePosition.province());
        item.setCityName(DevicePosition.city());
        item.setAdName(DevicePosition.district());
        return item;
    }
}
