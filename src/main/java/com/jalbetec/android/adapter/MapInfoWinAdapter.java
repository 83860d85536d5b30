/*
 * Builds a custom info window for AMap markers that shows the marker's title and snippet.
 * getInfoWindow first copies the marker's data into fields, then inflates a fresh view from them,
 * so initData must run before initView.
 */
package com.jalbetec.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jalbetec.android.R;

public class MapInfoWinAdapter implements AMap.InfoWindowAdapter {

    private Context context;
    private LatLng position;
    private String place;
    private String km;

    //context 上下文
    public MapInfoWinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        //获取要显示数据
        initData(marker);
        return initView();
    }

    private View initView() {
        //infowindow的样式
        View view = LayoutInflater.from(context).inflate(R.layout.map_infowindow, null);
        //获取控件id，并设置要展示的数据
        TextView tv1 = view.findViewById(R.id.map_infoWindow_km);
        TextView tv2 = view.findViewById(R.id.map_infoWindow_place);
        tv1.setText(km);
        tv2.setText(place);
        return view;
    }

    private void initData(Marker marker) {
        //获取要显示的数据
        position = marker.getPosition();
        place = marker.getSnippet();
        // The title goes to the km text view and the snippet to the place text view.
        km = marker.getTitle();
    }


    @Override
    public View getInfoContents(Marker marker) {
        // Returns null because getInfoWindow already supplies the whole window view.
        return null;
    }
}
