/*
 * Shows delivery orders as numbered pickup and drop-off markers on an AMap map and opens
 * GDMapActivity for the order whose marker is tapped. onCreate checks location permissions, and
 * initView runs only once they allow it; initView creates the map and location client, and
 * configureMap starts location updates. Each onResume calls getOrderList, which runs only after
 * initView has set mapView. getOrderList fetches orders near the application's stored location,
 * and addMarkToMap redraws the markers and fits the camera around them. The lifecycle methods use
 * a non-null mapView as the sign that initView has run.
 */
package com.jalbetec.android.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.adapter.MapInfoWinAdapter;
import com.jalbetec.android.beans.OrderListBean;
import com.jalbetec.android.databinding.ActivityMapPlanBinding;
import com.jalbetec.android.request.order.ArrAndShipListRequest;
import com.jalbetec.android.util.DialogBaseUtil;
import com.jalbetec.android.util.LagLngUtils;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapPlanOldActivity extends BaseActivity<ActivityMapPlanBinding> {

    private DWApplication myApplication;
    private String TAG;
    private MapView mapView;
    private AMap map;
    /**
     * Initial camera center, taken from the application's stored location, or (0, 0) when it has
     * none.
     */
    private LatLng centerLatLng;
    private myAMapLocationListener mLocationListener;

    /**
     * Cleared at the start of every getOrderList and refilled from the response, in server order,
     * which sets the marker numbers.
     */
    private List<OrderListBean> orderList = new ArrayList<>();
    /**
     * Holds two markers per order, the sender's then the receiver's, so clearMap can remove them
     * before a redraw.
     */
    private List<Marker> orderMarkers = new ArrayList<>();

    private List<Integer> quImgList;
    private List<Integer> huiImgList;
    private List<Integer> sonImgList;

    /**
     * Points the camera must show: both points of each order plus the stored device location;
     * clearMap resets it.
     */
    private List<LatLng> latLngs = new ArrayList<>();

    private Bundle savedInstanceState;
    private MyLocationStyle myLocationStyle;
    private AMapLocationClient mLocationClient;
    /**
     * Overwritten on every location fix by the listener.
     */
    private LatLonPoint myPoint;
    private ActivityMapPlanBinding bind;

    @Override
    protected ActivityMapPlanBinding onCreateViewBinding() {
        return ActivityMapPlanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getResourceIdTitle() {
        return "地图规划";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because mapView.onCreate is called later from initView, which may run from the
        // permission callback after onCreate has returned.
        this.savedInstanceState = savedInstanceState;

        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色
                .statusBarDarkFont(true) // true表示状态栏字体为黑色
                .navigationBarColor(R.color.white) //底部导航栏颜色
                .navigationBarDarkIcon(true) // true表示底部导航栏图标为深色
                .fitsSystemWindows(true) //设置状态栏不遮挡布局
                .init();
        // bind and myApplication must be set before initPermission, because initView uses both and
        // can run straight away in its else branch.
        bind = getBind();
        myApplication = (DWApplication) getApplication();
        initPermission();
    }

    private void initPermission() {

        // Returns whichever of the three location permissions are not yet granted.
        List<String> denied = XXPermissions.getDenied(MapPlanOldActivity.this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION);

        // 仅缺少后台定位权限时不再弹窗申请
        if (denied.size() != 0 && !(denied.size() == 1 && TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, denied.get(0)))) {
            // Reached only when a foreground location permission is missing; for example, denied =
            // [ACCESS_BACKGROUND_LOCATION] alone skips the dialog and calls initView directly.
            DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
            // onNavBtn is empty, so that button never leads to initView.
            dialogBaseUtil.showBaseDialog("权限申请", "该功能为地图功能，需要使用定位权限才能在地图上显示您当前位置", "", "我知道了", false, new DialogBaseUtil.BtnOnclick() {
                @Override
                public void onPosBtn() {

                    XXPermissions.with(MapPlanOldActivity.this)
                            .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION)
                            .request((permissions, all) -> {

                                List<String> denied = XXPermissions.getDenied(MapPlanOldActivity.this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION);
                                // The map starts if only background location is still denied or if
                                // everything was granted; if fine or coarse location stays denied,
                                // initView is not called and mapView stays null.
                                if (denied.size() == 1 && TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, denied.get(0))) {
                                    initView();
                                }
                                if (all) {
                                    initView();
                                }
                            });

                    // The dialog is closed at once; the permission result arrives later through
                    // the lambda.
                    dialogBaseUtil.dismissBaseDialog();
                }

                @Override
                public void onNavBtn() {

                }
            });
        } else {
            initView();
        }
    }

    private void initView() {

        // Assigned first because the lifecycle methods test mapView to tell whether initView has
        // run.
        mapView = bind.map;

        try {
            // Privacy consent is recorded before the client is built; the constructor declares a
            // checked Exception, which is rethrown unchecked.
            AMapLocationClient.updatePrivacyAgree(myApplication, true);
            AMapLocationClient.updatePrivacyShow(myApplication, true, true);
            mLocationClient = new AMapLocationClient(myApplication);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
            map = mapView.getMap();
        }


        bind.btnRePlan.setVisibility(View.GONE);
        bind.llOverTimeOrder.setVisibility(View.GONE);

        MapInfoWinAdapter mapInfoWinAdapter = new MapInfoWinAdapter(this);
        map.setInfoWindowAdapter(mapInfoWinAdapter);

        // Without a stored location the camera starts at (0, 0).
        if (myApplication.getmLatLng() != null) {
            centerLatLng = myApplication.getmLatLng();
        } else {
            centerLatLng = new LatLng(0, 0);
        }

        configureMap();
    }


    /**
     * Does nothing beyond clearing orderList when no location is stored, so any markers already
     * drawn stay on the map.
     */
    private void getOrderList() {

        orderList.clear();

        if (myApplication.getmLatLng() == null) {
            return;
        }
        String lat = String.valueOf(myApplication.getmLatLng().latitude);
        String lng = String.valueOf(myApplication.getmLatLng().longitude);

        // The saved token is sent as is, or "NONE" when nothing is saved.
        String save_token = SharedPreferencesUtil.getString(this, "save_token", "NONE");
        // Anonymous ArrayList subclass filled in its initializer with the status values 30, 40 and
        // 50 for the request.
        ArrayList<Integer> intList = new ArrayList<Integer>() {{
            add(30);
            add(40);
            add(50);
        }};
        new ArrAndShipListRequest(save_token, lng, lat, intList).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {

                Log.e("TAG", "订单列表: " + result);
                int code = result.optInt("code");
                // Only code 0 is treated as success; any other code shows the server's msg in a
                // toast.
                if (code == 0) {

                    JSONArray data = result.optJSONArray("data");
                    int length = data.length();
                    // An empty data array skips addMarkToMap, so the previous markers remain.
                    if (length > 0) {
                        for (int i = 0; i < length; i++) {
                            try {
                                // An element that fails to read is logged and skipped; the other
                                // orders are still added.
                                String orderJson = data.getString(i);
                                OrderListBean orderListBean = GsonUtils.fromJson(orderJson, OrderListBean.class);
                                orderList.add(orderListBean);
                            } catch (JSONException e) {
                                Log.e(TAG, "订单列表: json异常");
                            }
                        }
                        addMarkToMap();
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(MapPlanOldActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * Redraws every order as two markers and moves the camera so that all of them and the stored
     * device location are in view.
     */
    private void addMarkToMap() {

        if (orderList.size() > 0) {//有订单数据，才执行下面方法
            clearMap();
            for (int i = 0; i < orderList.size(); i++) {
                OrderListBean orderListBean = orderList.get(i);
                long waybillId = orderListBean.getWaybillId();
                int waybillStatus = orderListBean.getWaybillStatus();

                // Coordinates arrive as strings; a value that is not a number makes parseDouble
                // throw NumberFormatException out of the success callback.
                double senderLatitude = Double.parseDouble(orderListBean.getSenderLatitude());
                double senderLongitude = Double.parseDouble(orderListBean.getSenderLongitude());
                double receiverLatitude = Double.parseDouble(orderListBean.getReceiverLatitude());
                double receiverLongitude = Double.parseDouble(orderListBean.getReceiverLongitude());

                //取件点
                View waybillStatusImg = 50 == waybillStatus ? getCusMarker(R.mipmap.hui_tip, "", i + 1) : getCusMarker(R.mipmap.qu_tip, "", i + 1);
                LatLng senderLLg = new LatLng(senderLatitude, senderLongitude);
                latLngs.add(senderLLg);
                // The sender icon is hui_tip for status 50 and qu_tip otherwise; both markers of
                // an order show the same number i + 1, so the third order is labelled "3" twice.
                Marker senderMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(waybillStatusImg)).position(senderLLg));
                // The waybill id is stored on the marker as a String so the click handler can read
                // it back.
                senderMarker.setObject(String.valueOf(waybillId));
                orderMarkers.add(senderMarker);
                //送达点
                LatLng receiverLLg = new LatLng(receiverLatitude, receiverLongitude);
                latLngs.add(receiverLLg);
                Marker receiverMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(getCusMarker(R.mipmap.son_tip, "", i + 1))).position(receiverLLg));
                receiverMarker.setObject(String.valueOf(waybillId));
                orderMarkers.add(receiverMarker);
            }

            // Adding the device location keeps it inside the fitted bounds.
            if (myApplication.getmLatLng() != null) {
                latLngs.add(myApplication.getmLatLng());
            }

            // Set again on each redraw, replacing the previous listener; tapping either marker of
            // an order opens the same waybill.
            map.setOnMarkerClickListener(marker -> {

                // 标记点的点击事件
                String wayBillId = (String) marker.getObject();

                // Parses the String stored by setObject back into a Long for the intent extra.
                toGDMap(Long.valueOf(wayBillId));


                // 返回true表示消费了点击事件，不再继续传递
                return true;
            });


            // 计算包含所有标注的范围
            LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
            // The bounds grow to cover every collected point; latLngs always has at least two
            // here, since orderList is non-empty.
            for (int i = 0; i < latLngs.size(); i++) {
                latLngBuilder.include(latLngs.get(i));
            }

            UiSettings uiSettings = map.getUiSettings();
            uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);// 设置底图的Logo位置
            LatLngBounds latLngBounds = latLngBuilder.build();
            // Leaves a 30 dp margin, converted to pixels, between the outermost points and the map
            // edge.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, ConvertUtils.dp2px(30f));
            map.moveCamera(cameraUpdate);
        }
    }

    /**
     * Removes every order marker from the map and resets the bounds points, so the next draw does
     * not keep stale ones.
     */
    private void clearMap() {

        // The order markers are removed whether or not they are on screen.
        for (Marker orderMarker : orderMarkers) {
            orderMarker.remove();
        }
        orderMarkers.clear();
        latLngs.clear();
    }


    /**
     * Builds a marker view from map_marker with the given icon and sequence number; an empty time
     * hides the arrival-time line, and every caller here passes "".
     */
    private View getCusMarker(int image, String time, int no) {
        View inflate = LinearLayout.inflate(this, R.layout.map_marker, null);
        TextView tv_time = inflate.findViewById(R.id.tv_map_time);
        TextView tv_no = inflate.findViewById(R.id.tv_order_sequence);
        ImageView iv_order = inflate.findViewById(R.id.iv_map);

        iv_order.setImageResource(image);
        tv_no.setText(no + "");
        if (!StringUtils.isNotNull(time)) {
            tv_time.setVisibility(View.GONE);
        }
        tv_time.setText("预计到达：" + time);

        return inflate;
    }

    /**
     * The waybill id goes as a Long extra under "waybillId"; overridePendingTransition(0, 0)
     * switches screens with no animation.
     */
    private void toGDMap(Long waybill_id) {
        Intent dWMapIntent = new Intent(this, com.jalbetec.android.activity.order.GDMapActivity.class);
        dWMapIntent.putExtra("waybillId", waybill_id);
        Log.e(TAG, "clickMarkToGD: ");
        startActivity(dWMapIntent);
        overridePendingTransition(0, 0);
    }


    /**
     * Does nothing when the map was not created; otherwise it styles the location dot, centers the
     * camera, and starts the location client.
     */
    private void configureMap() {
        if (map == null) {
            return;
        }
        // 设置定位的默认状态
        myLocationStyle = new MyLocationStyle();

        // The dot refreshes every 1000 ms; FOLLOW_NO_CENTER follows the device without
        // re-centering the camera, so the fitted order view is kept.
        myLocationStyle.interval(1000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        // Zero stroke and transparent fill hide the accuracy circle around the dot.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);

        //显示定位蓝点
        myLocationStyle.showMyLocation(true);
        map.setMyLocationStyle(myLocationStyle);
        map.setMyLocationEnabled(true);
        // Zoom 14 with tilt 0 and bearing 0; addMarkToMap later replaces this view with the fitted
        // bounds.
        CameraUpdate center = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(centerLatLng.latitude, centerLatLng.longitude), 14, 0, 0));
        map.moveCamera(center);

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);

        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);// 设置底图的Logo位置

        //设置定位监听
        mLocationListener = new myAMapLocationListener();
        // The listener must be set before startLocation so the first fix is delivered.
        mLocationClient.setLocationListener(mLocationListener);

        AMapLocationClientOption option = new AMapLocationClientOption();
        /** 以Hight_Accuracy高精度模式来定位 */
        /*
         * @param Hight_Accuracy 采用网络定位+GPS(卫星)定位的方式来定位(会消耗少量gprs流量)
         * @param Battery_Saving 只采用网络定位的方式定位
         * @param Device_Sensors 只使用GPS(卫星)的方式定位
         */
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        /** 启用传感器 */
        option.setSensorEnable(true);
        // ture表示采用gps定位，否则采用网络定位 ；需要配合option.setLocationMode使用。
        option.setGpsFirst(true);
        /** 设置发起定位的频率，每2000ms发起一次*/
        option.setInterval(2000);
        /** 不返回地址信息 */
        option.setNeedAddress(false);
        /** 设置允许模拟软件Mock的定位效果 */
        option.setMockEnable(true);
        /** 设置网络请求超时 */
        option.setHttpTimeOut(20000);
        // Stopping before starting makes the client restart with the option just set.
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(option);
            //开启定位
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    //定位回调类
    private class myAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location is logged and ignored, leaving myPoint at its last value.
            if (aMapLocation == null) {//表示定位失败
                Log.e(TAG, "定位失败");
                return;
            }

            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            // Only latitude and longitude are kept, since setNeedAddress(false) asks for no
            // address.
            myPoint = new LatLonPoint(latitude, longitude);
        }
    }


    /**
     * Cleanup runs only when initView has run, which is the case whenever mapView is non-null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
            map.setMyLocationEnabled(false);
            mLocationClient.onDestroy();
        }
    }

    /**
     * Orders are fetched again on every resume, so coming back from GDMapActivity reloads the
     * markers.
     */
    @Override
    protected void onResume() {


        super.onResume();

        if (mapView != null) {
            mapView.onResume();
            getOrderList();
        }
    }

    /**
     * The map saves its own state into the same bundle, which is later passed back through
     * savedInstanceState to mapView.onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Forwarded only after initView, matching the other lifecycle calls.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();

        }
    }


}
