/*
 * The search goes only to SearchServer, and onPoiItemSearched is never called here, because this
 * stub has no search by id such as the library's searchPOIIdAsyn.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.SearchServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Stand-in for AMap's com.amap.api.services.poisearch.PoiSearchV2: a keyword search for places in
 * a city, answered by the stand-in server (GET /stub/amap/poi?keywords=&city=&page=&pageSize=,
 * data: [{title, snippet, lat, lng}, ...]). Without rider.server the answer is an empty page.
 */
public class PoiSearchV2 {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    /** A keyword, a category and a city, and which page of how many places. */
    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 10;
        private int pageNum;

        /**
         * The category is dropped and never sent, while the library's query also narrows the
         * places found by it.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        String path;
        try {
            path = "/stub/amap/poi?keywords=" + URLEncoder.encode(query.query, "UTF-8")
                    + "&city=" + URLEncoder.encode(query.city == null ? "" : query.city, "UTF-8")
                    + "&page=" + query.pageNum + "&pageSize=" + query.pageSize;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        boolean asked = SearchServer.get(path, (data, code) -> {
            if (listener != null) {
                listener.onPoiSearched(data instanceof JSONArray ? result((JSONArray) data) : null,
                        data instanceof JSONArray ? code : AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
            }
        });
        if (!asked) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResultV2(new ArrayList<>()), AMapException.CODE_AMAP_SUCCESS);
                }
            });
        }
    }

    private static PoiResultV2 result(JSONArray data) {
        ArrayList<PoiItemV2> pois = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject place = data.optJSONObject(i);
            if (place != null) {
                pois.add(new PoiItemV2(place.optString("title"), place.optString("snippet"),
                        new LatLonPoint(place.optDouble("lat"), place.optDouble("lng"))));
            }
        }
        return new PoiResultV2(pois);
    }
}
