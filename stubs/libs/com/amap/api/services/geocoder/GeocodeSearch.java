package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap search SDK's GeocodeSearch (library not served; no map service here).
 * getFromLocationAsyn answers on the main thread with code 1000: the address text is
 * "<lat>,<lon>附近" (6 decimals) and the one place listed is at the point, titled with that text.
 */
public class GeocodeSearch {

    /** Coordinate type of AMap's own coordinates. */
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        if (target == null) {
            return;
        }
        LatLonPoint point = query.point;
        String text = String.format(Locale.US, "%.6f,%.6f附近", point.getLatitude(), point.getLongitude());
        List<PoiItem> pois = new ArrayList<>();
        pois.add(new PoiItem(text, point, text, text));
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(text, pois));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onRegeocodeSearched(result, 1000);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
