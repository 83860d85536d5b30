/*
 * Shows the areas of one reward event as filled polygons on an AMap map, with the user's own
 * location drawn as a dot. onCreate reads the event id from the intent, hides the map and checks
 * location permissions, and initView then creates the location client, starts and configures the
 * map, and requests the area data. The response is walked from each data entry through
 * businessLocationDtoList to locationList, and each location list becomes one polygon. Every
 * vertex is also collected into latLngs so the camera can be fitted to them all before the map is
 * shown.
 */
package com.jalbetec.android.activity.my.events;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.android.volley.VolleyError;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityEventsMapBinding;
import com.jalbetec.android.request.events.EventsMapRangeRequest;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 活动范围
 */
public class EventsMapActivity extends BaseActivity<ActivityEventsMapBinding> {

    private ActivityEventsMapBinding bind;
    /**
     * Kept because mapView.onCreate runs later, from initView, which may only happen after the
     * permission dialog returns.
     */
    private Bundle savedInstanceState;
    private AMapLocationClient mLocationClient;
    private AMap map;
    private LatLng riderPoint;
    private MapView mapView;
    private DWApplication myApplication;
    private long activityId;
    private String TAG = "EventsMapActivity";
    /**
     * Collects every vertex of every polygon drawn, and is used only to build the camera bounds.
     */
    private List<LatLng> latLngs = new ArrayList<>();


    @Override
    protected ActivityEventsMapBinding onCreateViewBinding() {
        return ActivityEventsMapBinding.inflate(getLayoutInflater());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        bind = getBind();

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, the same value activityId keeps when there is no intent at
            // all.
            activityId = intent.getLongExtra("eventId", 0L);
        }

        // Returning here skips initPermission, so initView never runs and mapView stays null; the
        // lifecycle overrides then leave the map alone.
        if (activityId == 0L) {
            ToastUtil.showShort(this, "活动id为空");
            return;
        }
        myApplication = (DWApplication) getApplication();
        // Hidden until the area response has been drawn and the camera moved.
        bind.map.setVisibility(View.INVISIBLE);
        initPermission();

    }

    @Override
    protected String getResourceIdTitle() {
        return "活动范围";
    }

    private void initPermission() {
        //请求权限
        List<String> permissions = XXPermissions.getDenied(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Requests permissions only when something other than background location is denied. For
        // example, denied = [BACKGROUND] goes straight to initView, while denied = [FINE,
        // BACKGROUND] shows the request.
        if (permissions.size() != 0 && !(permissions.size() == 1 && TextUtils.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, permissions.get(0)))) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    .request((permissions1, allGranted) -> {
                        // Rechecks after the dialog: the map opens if background location is the
                        // only permission still denied, or when all were granted. If fine or
                        // coarse location is still denied, neither branch runs and the map stays
                        // hidden.
                        List<String> permissions2 = XXPermissions.getDenied(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                        if (permissions2.size() == 1 && TextUtils.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, permissions2.get(0))) {
                            initView();
                        }
                        //如果所有权限都已经开了, 才继续
                        if (allGranted) {
                            initView();
                        }
                    });
        } else {
            initView();
        }
    }


    private void initView() {

        mapView = bind.map;
        //定位，单点
        try {
            //地图隐私合规
            AMapLocationClient.updatePrivacyAgree(myApplication, true);
            AMapLocationClient.updatePrivacyShow(myApplication, true, true);
            //初始化定位
            mLocationClient = new AMapLocationClient(myApplication);
        } catch (Exception e) {
            // The constructor declares a checked Exception; any failure is rethrown unchecked
            // instead of being handled, so configureMap can count on a non-null client.
            throw new RuntimeException(e);
        }

        // 加载地图
        if (mapView != null) {
            //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
            mapView.onCreate(this.savedInstanceState);
            // This AMap instance is the one configureMap styles and the range callback draws
            // polygons on and moves the camera of.
            map = mapView.getMap();
            configureMap();
        }

        try {
            // Issues the area request even if mapView was null; an exception thrown while issuing
            // it is only logged, and the map then stays hidden.
            activityRangeMap();
        } catch (Exception e) {
            Log.e(TAG,"绘制多边形"+e);
        }

    }

    // 配置地图的方法
    private void configureMap() {
        if (map == null) {
            return;
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 2000 ms refresh for the location dot, matching the client interval set below.
        myLocationStyle.interval(2000);
        // FOLLOW_NO_CENTER moves the dot without recentering the camera, so the camera fit to the
        // polygons is not overridden on each fix.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        myLocationStyle.strokeWidth(0); // 精度圈线宽为0
        myLocationStyle.strokeColor(Color.TRANSPARENT); // 精度圈颜色为透明
        myLocationStyle.radiusFillColor(Color.TRANSPARENT); // 精度圈填充色为透明
        myLocationStyle.showMyLocation(true);
        map.setMyLocationStyle(myLocationStyle);
        map.setMyLocationEnabled(true);

        // 获取UI控件实例
        UiSettings uiSettings = map.getUiSettings();
        // 设置缩放按钮是否显示
        uiSettings.setZoomControlsEnabled(false);
        // 设置地图Logo位置
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        //设置是否使用传感器
        mLocationOption.setSensorEnable(true);
        //设置是否gps优先
        mLocationOption.setGpsFirst(true);
        //设置定位间隔
        mLocationOption.setInterval(2000);
        mLocationOption.setNeedAddress(false);
        mLocationOption.setMockEnable(true);
        // 20 * 1000 = 20000 ms HTTP timeout for location requests.
        mLocationOption.setHttpTimeOut(20 * 1000);
        // Non-null here whenever initView got this far, since a failed construction throws before
        // configureMap runs.
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后先stop，再start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

    }


    private void activityRangeMap() {
        new EventsMapRangeRequest(activityId).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "活动范围: " + jsonObject);
                // Code 0 means success; any other code shows the server's msg in a toast, and the
                // map stays invisible.
                int code = jsonObject.optInt("code");
                if (code == 0) {
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                            moreBusiness(jsonObject1);
                        }

                        // Skipped when no vertex was parsed, which leaves the camera where it is.
                        if (!latLngs.isEmpty()) {
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            for (int i = 0; i < latLngs.size(); i++) {
                                builder.include(latLngs.get(i));
                            }
                            // Fits all collected vertices into view with a 20 pixel padding.
                            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 20));
                        }
                        // Shown whenever a data array arrived, even an empty one; a missing data
                        // array leaves the map hidden.
                        mapView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showShort(EventsMapActivity.this, jsonObject.optString("msg"));
                }
                return null;
            }

            // Errors are ignored, so a failed request leaves the map hidden with no message.
            @Override
            public void onMyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * One data entry can hold several areas; each element of businessLocationDtoList becomes its
     * own polygon, and null entries are skipped.
     */
    private void moreBusiness( JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        JSONArray jsonArray = jsonObject.optJSONArray("businessLocationDtoList");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                addPolygonToMap(jsonObject1);
            }
        }
    }

    // 绘制多边形
    private void addPolygonToMap(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Vertices are added in array order, so the order in locationList defines the polygon
        // outline.
        JSONArray jsonArray = jsonObject.optJSONArray("locationList");
        if (jsonArray != null && jsonArray.length() > 0) {
            PolygonOptions polygonOptions = new PolygonOptions();
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(j);
                // A missing latitude or longitude defaults to 0, and such a point is still added
                // to both the polygon and the camera bounds.
                double latitude = jsonObject1.optDouble("latitude", 0);
                double longitude = jsonObject1.optDouble("longitude", 0);
                LatLng point = new LatLng(latitude, longitude);
                polygonOptions.add(point);// 添加每个顶点
                latLngs.add(point);
            }
            // Zero stroke width with the same color string for stroke and fill, so only the filled
            // area shows.
            polygonOptions.strokeWidth(0)
                    .strokeColor(Color.parseColor("#80f85619"))
                    .fillColor(Color.parseColor("#80f85619"));

            map.addPolygon(polygonOptions);
        }
    }

    @Override
    protected void onDestroy() {
        // mapView is set only in initView, so a non-null mapView indicates that the map and the
        // location client were created before they are torn down here.
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (null != mapView) {
            mapView.onDestroy();
            map.setMyLocationEnabled(false);
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        if (null != mapView) {
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        if (null != mapView) {
            // The map state stored in outState comes back through savedInstanceState, which
            // initView passes to mapView.onCreate.
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        if (null != mapView) {
            mapView.onPause();
        }
    }

}
