package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Stand-in for AMap search SDK's PoiSearch (library not served; no map service here).
 * searchPOIAsyn answers on the main thread with code 1000 and one place computed from the query:
 * titled by the keyword (or "<city>中心" / "市中心" when the keyword is empty), with the query's city
 * as its area code (and as city name when it is a name, not a numeric code), located at the
 * bound's centre (no location without a bound); its snippet is "<lat>,<lon>附近" or the city and title.
 */
public class PoiSearch {

    public static final int SUCCESS_CODE = 1000;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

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
        final OnPoiSearchListener target = listener;
        if (target == null) {
            return;
        }
        final PoiResult result = search(query, bound);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onPoiSearched(result, SUCCESS_CODE);
            }
        });
    }

    private static PoiResult search(Query query, SearchBound bound) {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        String city = query.city == null ? "" : query.city.trim();
        String cityName = city.matches("\\d*") ? "" : city;
        String title = !keyword.isEmpty() ? keyword : (cityName.isEmpty() ? "市中心" : cityName + "中心");
        LatLonPoint point = bound == null ? null : bound.center;
        String snippet = point != null
                ? String.format(Locale.US, "%.6f,%.6f附近", point.getLatitude(), point.getLongitude())
                : cityName + title;
        PoiItem item = new PoiItem(city + ":" + title, point, title, snippet);
        item.setCityName(cityName);
        item.setAdCode(city);
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(item);
        return new PoiResult(pois);
    }

    /** What to search: keyword, place types ("|"-separated) and the city (name or code). */
    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around center with the given radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
