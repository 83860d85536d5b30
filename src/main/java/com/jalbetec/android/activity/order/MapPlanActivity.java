/*
 * Shows a rider's planned order route on an AMap map. It fetches a path plan from the server,
 * places numbered markers for the planned stops and the picked-up orders, and draws one route
 * segment per pair of consecutive stops plus one from the rider's position to the first stop. The
 * permission check gates initView, which sets up the map, the location client and the controls and
 * then calls getOrderList; every reload of the plan goes back through getOrderList. Each load
 * bumps planGeneration, and each response callback compares the generation it captured with the
 * current one, so replies from superseded loads are dropped. Markers, route overlays and camera
 * points are shared across methods in planMarkers, rideRouteOverlayList and latLngs, which
 * clearMap resets before a new plan is drawn.
 */
package com.jalbetec.android.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.adapter.MapInfoWinAdapter;
import com.jalbetec.android.beans.OrderPathPlanBean;
import com.jalbetec.android.beans.OverTimeOrderBean;
import com.jalbetec.android.databinding.ActivityMapPlanBinding;
import com.jalbetec.android.request.order.OrderDetailMapPlanRequest;
import com.jalbetec.android.request.order.OrderPathPlanRequest;
import com.jalbetec.android.util.DialogBaseUtil;
import com.jalbetec.android.util.LagLngUtils;
import com.jalbetec.android.util.RePlanCountDownTimer;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.jalbetec.android.widget.overlay.RideRouteOverlay;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapPlanActivity extends BaseActivity<ActivityMapPlanBinding> {
    private final String TAG = "MapPlanActivity";

    private ActivityMapPlanBinding bind;
    private MapView mapView;
    private AMap map;
    /**
     * Kept so that mapView.onCreate can receive it later, when initView runs after the location
     * permission has been granted rather than directly in onCreate.
     */
    private Bundle savedInstanceState;

    private static final String RIDER_PLAN = "rider_plan";
    private static final String RIDER_ID = "rider_id";

    private myAMapLocationListener mLocationListener;
    private AMapLocationClient mLocationClient;
    /**
     * Starts from the application's last known position, or (0, 0) when there is none, and is then
     * overwritten by each GPS or Wi-Fi fix. A zero latitude or longitude is treated as "no
     * position" when the rider-to-first-stop route is drawn.
     */
    private LatLng centerLatLng;//我的位置

    /**
     * Planned stops of the current plan in server order. getOrderList clears it, and showMapPoint
     * fills it before markers and segments are built from it.
     */
    private List<OrderPathPlanBean> orderList = new ArrayList<>();
    /**
     * Route segments currently on the map, kept so that clearMap can remove them before the next
     * plan is drawn.
     */
    private List<RideRouteOverlay> rideRouteOverlayList = new ArrayList<>();
    /**
     * Every point the camera has to fit, gathered from picked-up orders, segment ends and the
     * app's location. It is emptied only by clearMap.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    /**
     * Markers that carry a waybill number; clearMap removes exactly these.
     */
    private List<Marker> planMarkers = new ArrayList<>();
    /**
     * Incremented once per getOrderList call. Route callbacks capture it when their request is
     * sent, and a response whose captured value no longer matches is discarded, so a slow reply to
     * an older plan cannot draw over a newer one.
     */
    private int planGeneration;

    private String riderId;
    /**
     * Countdown running on the reload button. It is cancelled and rebuilt on every successful plan
     * response and cancelled in onDestroy.
     */
    private CountDownTimer start;
    /**
     * Countdown running on whichever route-mode button is not checked. Its lifetime is the same as
     * start's.
     */
    private RePlanCountDownTimer mapWayStart;

    private DWApplication myApplication;
    private OverTimeOrderAdapter adapter;
    private List<OverTimeOrderBean> overTimeOrderList;

    /**
     * Countdown length from the latest plan response. It is passed to addMarkToMap, where the
     * value 60 decides whether the rider's live or cached position is used.
     */
    private int countdownSeconds;

    private MyLocationStyle myLocationStyle;

    private CacheDoubleUtils cacheInstance;
    private JSONArray cacheJson = new JSONArray();

    /**
     * Sent to the route-segment request. The ride/walk radio group switches it, and each switch
     * triggers a full reload of the plan.
     */
    private int routeWay = 0; //0-骑行 1-步行

    @Override
    protected ActivityMapPlanBinding onCreateViewBinding() {
        return ActivityMapPlanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();

        bind = getBind();
        bind.tvRoadPlanTip.setVisibility(View.VISIBLE);
        myApplication = (DWApplication) getApplication();
        cacheInstance = myApplication.getCacheInstance();

        //权限
        initPermission();
    }

    /**
     * Continues to initView when every location permission is granted, or when only background
     * location is missing, because the map works with foreground location alone.
     */
    private void initPermission() {
        List<String> deniedPermissions = XXPermissions.getDenied(this,
                Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_BACKGROUND_LOCATION);
        if (deniedPermissions.size() == 0 ||
                (deniedPermissions.size() == 1 &&
                        TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, deniedPermissions.get(0)))) {
            initView();
        } else {
            // Otherwise an explanation dialog is shown first. Its positive button triggers the
            // system permission request; the negative handler does nothing, so declining leaves
            // the screen without a map.
            DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
            dialogBaseUtil.showBaseDialog("权限申请", "该功能为地图功能，需要使用定位权限才能在地图上显示您当前位置", "",
                    "我知道了", false, new DialogBaseUtil.BtnOnclick() {
                        @Override
                        public void onPosBtn() {
                            XXPermissions.with(MapPlanActivity.this)
                                    .permission(Permission.ACCESS_FINE_LOCATION,
                                            Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION)
                                    .request((permissions, all) -> {
                                        // The denied list is read again after the request returns.
                                        // Background-only denial is accepted just as in the first
                                        // check, and full grant (all == true) also proceeds, so
                                        // for a given result at most one of the two branches calls
                                        // initView.
                                        List<String> deniedPermissions = XXPermissions.getDenied(MapPlanActivity.this,
                                                Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION,
                                                Permission.ACCESS_BACKGROUND_LOCATION);
                                        if (deniedPermissions.size() == 1 &&
                                                TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, deniedPermissions.get(0))) {
                                            initView();
                                        }

                                        if (all) {
                                            initView();
                                        }
                                    });
                            dialogBaseUtil.dismissBaseDialog();
                        }

                        @Override
                        public void onNavBtn() {

                        }
                    });
        }
    }

    /**
     * Creates the map and the location client, wires the reload button, the overdue list and the
     * route-mode switch, and starts the first plan load. Everything else in the activity assumes
     * this has run.
     */
    private void initView() {
        mapView = bind.map;

        try {
            // The privacy consent flags are set before the AMapLocationClient constructor runs.
            // Any failure while constructing is rethrown unchecked, so the activity stops here
            // instead of going on without a location client.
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

        MapInfoWinAdapter adapter = new MapInfoWinAdapter(this);
        map.setInfoWindowAdapter(adapter);

        // The fallback (0, 0) is still a valid camera target, so configureMap can always center
        // the map. Later code treats zero coordinates as unknown.
        if (myApplication != null && myApplication.getmLatLng() != null) {
            centerLatLng = myApplication.getmLatLng();
        } else {
            centerLatLng = new LatLng(0.0, 0.0);
        }

        configureMap();

        // The reload button and the route-mode switch both go through getOrderList, so a reload
        // always replaces the whole plan rather than updating parts of it.
        bind.btnRePlan.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getOrderList();
            }
        });

        bind.rvOrderOverTime.setLayoutManager(new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false));
        overTimeOrderList = new ArrayList<>();
        this.adapter = new OverTimeOrderAdapter(overTimeOrderList);
        bind.rvOrderOverTime.setAdapter(this.adapter);

        // Stays hidden until the first successful plan response makes it visible.
        bind.btnRePlan.setVisibility(View.GONE);

        bind.llOverTimeListClose.setOnClickListener(view -> closeOverTimeList());
        bind.llOverTimeListOpen.setOnClickListener(view -> openOverTimeList());
        getOrderList();
        riderId = SharedPreferencesUtil.getString(this, "save_id", "");

        bind.rbMapRide.setChecked(true);
        bind.rbMapWalk.setChecked(false);
        // Only the checked button's text is highlighted. routeWay is set before getOrderList, so
        // the new segment requests already use the newly chosen mode.
        bind.rgMapType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rb_map_walk) {
                bind.rbMapWalk.setTextColor(getColor(R.color.tv_4E80ED));
                bind.rbMapRide.setTextColor(getColor(R.color.tv_333333));
                routeWay = 1;
            } else {
                bind.rbMapRide.setTextColor(getColor(R.color.tv_4E80ED));
                bind.rbMapWalk.setTextColor(getColor(R.color.tv_333333));
                routeWay = 0;
            }
            getOrderList();
        });
    }

    /**
     * Collapses the overdue-order list down to its "open" handle; openOverTimeList reverses
     * exactly these four visibility changes.
     */
    private void closeOverTimeList() {
        bind.rvOrderOverTime.setVisibility(View.GONE);
        bind.tvOverTimeTitle.setVisibility(View.GONE);
        bind.llOverTimeListClose.setVisibility(View.GONE);
        bind.llOverTimeListOpen.setVisibility(View.VISIBLE);
    }

    private void openOverTimeList() {
        bind.rvOrderOverTime.setVisibility(View.VISIBLE);
        bind.tvOverTimeTitle.setVisibility(View.VISIBLE);
        bind.llOverTimeListClose.setVisibility(View.VISIBLE);
        bind.llOverTimeListOpen.setVisibility(View.GONE);
    }

    /**
     * 路径规划
     */
    private void getOrderList() {
        // Both lists are emptied before the request is sent. orderList is refilled only by a
        // successful response; the overdue list's adapter is only notified when overdue orders
        // arrive.
        orderList.clear();
        overTimeOrderList.clear();
        // The generation captured here is compared inside the callback, so if the user reloads
        // twice only the second response is drawn.
        final int generation = ++planGeneration;
        new OrderPathPlanRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject response) {
                Log.e("TAG", "路径规划: " + response);
                if (generation != planGeneration) {
                    return null;
                }
                int code = response.optInt("code");
                if (code == 0) {
                    // Old timers are cancelled before new ones start, so two countdowns never run
                    // on the same button.
                    if (start != null) {
                        start.cancel();
                        start = null;
                    }

                    if (mapWayStart != null) {
                        mapWayStart.cancel();
                        mapWayStart = null;
                    }

                    bind.btnRePlan.setVisibility(View.VISIBLE);
                    JSONObject obj = response.optJSONObject("data");
                    if (obj != null) {
                        //倒计时
                        countdownSeconds = obj.optInt("countdownSeconds");
                        if (countdownSeconds > 0) {

                            //刷新规划
                            start = new RePlanCountDownTimer(bind.btnRePlan, countdownSeconds * 1000, 1000L, "刷新", "刷新").start();

                            // The mode timer runs on the button that is not selected: while ride
                            // is checked it runs on the walk button, and the other way round.
                            if (bind.rbMapRide.isChecked()) {
                                mapWayStart = new RePlanCountDownTimer(bind.rbMapWalk, countdownSeconds * 1000, 1000L, "步行", "步行");
                                mapWayStart.setAfterColor("#333333");
                                mapWayStart.start();
                            } else if (bind.rbMapWalk.isChecked()) { //步行
                                mapWayStart = new RePlanCountDownTimer(bind.rbMapRide, countdownSeconds * 1000, 1000L, "骑行", "骑行");
                                mapWayStart.setAfterColor("#333333");
                                mapWayStart.start();
                            }

                        }

                        JSONArray overTimeOrders = obj.optJSONArray("overTimeOrders");
                        if (overTimeOrders != null && overTimeOrders.length() > 0) {
                            bind.llOverTimeOrder.setVisibility(View.VISIBLE);
                            showOverTimeOrder(overTimeOrders);
                        } else {
                            bind.llOverTimeOrder.setVisibility(View.GONE);
                        }

                        // Route overlays and markers from the previous plan are removed before the
                        // new markers and segments are added.
                        clearMap();
                        JSONArray pickedUpOrders = obj.optJSONArray("pickedUpOrders");
                        if (pickedUpOrders != null) {
                            showPickUpOrder(pickedUpOrders);
                        }

                        JSONArray orderPathPanningDetailVOS = obj.optJSONArray("orderPathPanningDetailVOS");
                        if (orderPathPanningDetailVOS != null) {
                            showMapPoint(orderPathPanningDetailVOS, countdownSeconds);
                        }
                    }
                } else {
                    String msg = response.optString("msg");
                    ToastUtil.showShort(MapPlanActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * 显示多个已经取货单
     */
    private void showPickUpOrder(JSONArray pickedUpOrders) {
        // Each picked-up order gets a marker without an arrival time (null hides the time label)
        // and adds its point to latLngs so the camera includes it. The z-index of 99 places these
        // under the planned-stop markers, which use 100.
        if (pickedUpOrders.length() > 0) {
            for (int i = 0; i < pickedUpOrders.length(); i++) {
                JSONObject obj = pickedUpOrders.optJSONObject(i);
                if (obj != null) {
                    OrderPathPlanBean orderPathPlanBean = GsonUtils.fromJson(obj.toString(), OrderPathPlanBean.class);
                    // The coordinates are parsed directly from the bean's strings; no blank check
                    // is made here, unlike in addMarkToMap.
                    LatLng end = new LatLng(Double.parseDouble(orderPathPlanBean.getLocationLat()), Double.parseDouble(orderPathPlanBean.getLocationLng()));
                    //单号
                    Long waybillNo = orderPathPlanBean.getWaybillNo();
                    latLngs.add(end);
                    Marker marker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(getCusMarker(R.mipmap.hui_tip, null, orderPathPlanBean.getOrderSequence()))).position(end));

                    marker.setZIndex(99);
                    if (waybillNo != null) {
                        marker.setObject(String.valueOf(waybillNo));
                        // Only markers with a waybill number are tracked; that number, stored as a
                        // String, is what the marker click handler later parses to open the order.
                        planMarkers.add(marker);
                    }
                }
            }
        }
    }

    /**
     * 规划路线标点
     */
    private void showMapPoint(JSONArray orderPathPanningDetailVOS, int countdownSeconds) {
        // Entries that are not JSON objects are skipped. Markers are placed before segments are
        // requested, and addMarkToMap relies on orderList already being filled.
        for (int i = 0; i < orderPathPanningDetailVOS.length(); i++) {
            JSONObject object = orderPathPanningDetailVOS.optJSONObject(i);
            if (object != null) {
                //构建OrderPathPlanBean对象
                OrderPathPlanBean orderPathPlanBean = GsonUtils.fromJson(object.toString(), OrderPathPlanBean.class);
                orderList.add(orderPathPlanBean);
            }
        }

        //标点
        addMarkPoint();
        //划线
        addMarkToMap(countdownSeconds);
    }

    /**
     * 标点
     */
    private void addMarkPoint() {
        // Runs only for two or more stops. The list is walked from last to first, and a single
        // stop is handled separately in addMarkToMap's else branch.
        if (orderList != null && orderList.size() > 1) {
            int s = orderList.size();
            for (int i = s - 1; i >= 0; i--) {
                OrderPathPlanBean orderPathPlanBean = orderList.get(i);
                int locationType = orderPathPlanBean.getLocationType();
                String orderPathPanningDetailVOSLat = orderPathPlanBean.getLocationLat();
                String orderPathPanningDetailVOSLng = orderPathPlanBean.getLocationLng();
                int orderSequence = orderPathPlanBean.getOrderSequence();
                // A sequence of 0 is shown as 1, so the first stop never carries a "0" badge.
                if (orderSequence == 0) {
                    orderSequence = 1;
                }
                int relOrderStatus = orderPathPlanBean.getRelOrderStatus();
                String expectArriveTime = orderPathPlanBean.getExpectArriveTime();

                //单号
                Long waybillNo = orderPathPlanBean.getWaybillNo();

                LatLng start = new LatLng(Double.parseDouble(orderPathPanningDetailVOSLat), Double.parseDouble(orderPathPanningDetailVOSLng));
                // Location type 1 uses hui_tip when relOrderStatus is 50 and qu_tip otherwise.
                // Type 2 uses son_tip. Any other type gets no marker.
                if (locationType == 1) {
                    Marker marker = null;
                    if (relOrderStatus == 50) {
                        marker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(getCusMarker(R.mipmap.hui_tip, expectArriveTime, orderSequence))).position(start));
                    } else {
                        marker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(getCusMarker(R.mipmap.qu_tip, expectArriveTime, orderSequence))).position(start));
                    }
                    marker.setZIndex(100);

                    if (waybillNo != null) {
                        marker.setObject(String.valueOf(waybillNo));
                        planMarkers.add(marker);
                    }
                } else if (locationType == 2) {
                    Marker marker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(getCusMarker(R.mipmap.son_tip, expectArriveTime, orderSequence))).position(start));
                    marker.setZIndex(100);

                    if (waybillNo != null) {
                        marker.setObject(String.valueOf(waybillNo));
                        planMarkers.add(marker);
                    }
                }
            }
        }
    }

    /**
     * 显示超时订单数据
     */
    private void showOverTimeOrder(JSONArray overTimeOrders) {
        // Always opens the list when data arrives, even if the user had collapsed it earlier.
        bind.rvOrderOverTime.setVisibility(View.VISIBLE);
        bind.tvOverTimeTitle.setVisibility(View.VISIBLE);
        bind.llOverTimeListClose.setVisibility(View.VISIBLE);
        bind.llOverTimeListOpen.setVisibility(View.GONE);

        // Five or more orders cap the list at 100 dp so that it scrolls; four or fewer let it wrap
        // its content.
        if (overTimeOrders.length() > 4) {
            ViewGroup.LayoutParams lp = bind.rvOrderOverTime.getLayoutParams();
            lp.height = ConvertUtils.dp2px(100);
            bind.rvOrderOverTime.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = bind.rvOrderOverTime.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bind.rvOrderOverTime.setLayoutParams(lp);
        }

        for (int i = 0; i < overTimeOrders.length(); i++) {
            JSONObject obj = overTimeOrders.optJSONObject(i);
            // Each row is appended to the list the adapter was built on, and a single
            // notifyDataSetChanged refreshes them all.
            OverTimeOrderBean overTimeOrderBean = new OverTimeOrderBean(obj);
            overTimeOrderList.add(overTimeOrderBean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 画骑手到第一个点的路线
     */
    private void drawRiderToFirstPointRoad(boolean readCachePlan) {
        if (orderList != null && orderList.size() > 0) {
            OrderPathPlanBean orderPathPlanBean = orderList.get(0);
            int locationType = 0;
            LatLonPoint start = null;
            //第一个点的位置(标记)
            LatLonPoint end = null;
            if (orderPathPlanBean != null) {
                locationType = orderPathPlanBean.getLocationType();
                String orderPathPanningDetailVOSLat = orderPathPlanBean.getLocationLat();
                String orderPathPanningDetailVOSLng = orderPathPlanBean.getLocationLng();
                end = new LatLonPoint(Double.valueOf(orderPathPanningDetailVOSLat), Double.valueOf(orderPathPanningDetailVOSLng));
            }

            //当前自己位置
            if (readCachePlan) {
                String lat = SharedPreferencesUtil.getString(this, "cache_rider_lat", "0");
                String lng = SharedPreferencesUtil.getString(this, "cache_rider_lng", "0");
                start = new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng));
            } else {
                // The live position is used only when both coordinates are non-zero, which filters
                // out the (0, 0) fallback set in initView.
                if (centerLatLng != null && centerLatLng.latitude != 0 && centerLatLng.longitude != 0) {
                    start = new LatLonPoint(centerLatLng.latitude, centerLatLng.longitude);
                }
            }

            //单号
            Long waybillNo = orderPathPlanBean.getWaybillNo();
            if (start != null && end != null) {
                double startLat = start.getLatitude();
                double startLng = start.getLongitude();
                double endLat = end.getLatitude();
                double endLng = end.getLongitude();
                // Only a drawn leg updates the cache. For example, live position (39.9, 116.4) is
                // stored as "39.9" and "116.4" and reused when the next plan arrives with a
                // countdown other than 60.
                if (startLat != 0 && startLng != 0 && endLat != 0 && endLng != 0) {
                    SharedPreferencesUtil.putString(this, "cache_rider_lat", String.valueOf(startLat));
                    SharedPreferencesUtil.putString(this, "cache_rider_lng", String.valueOf(startLng));

                    // The route request takes longitude before latitude, so the order of these
                    // arguments is the reverse of the LatLonPoint fields.
                    getRouteByPoint(String.valueOf(startLng), String.valueOf(startLat), String.valueOf(endLng), String.valueOf(endLat), locationType, waybillNo);
                }
            }
        }
    }

    /**
     * 规划标点
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addMarkToMap(int requestTime) {
        if (orderList.size() > 0) {
            if (orderList.size() != 1) {
                for (int i = 0; i < orderList.size() - 1; i++) {
                    OrderPathPlanBean orderPathPlanBean = orderList.get(i);
                    //单号
                    Long waybillNo = orderPathPlanBean.getWaybillNo();
                    OrderPathPlanBean orderPathPlanBean2 = orderList.get(i + 1);
                    String spLat = orderPathPlanBean.getLocationLat();
                    String spLng = orderPathPlanBean.getLocationLng();
                    int spSequence = orderPathPlanBean.getOrderSequence();

                    String epLat = orderPathPlanBean2.getLocationLat();
                    String epLng = orderPathPlanBean2.getLocationLng();

                    int locationType = orderPathPlanBean2.getLocationType();
                    int epSequence = orderPathPlanBean2.getOrderSequence();

                    // A blank coordinate in any pair stops the loop with a toast, so later
                    // segments of the plan are not requested, while earlier ones still draw.
                    if (!StringUtils.isNotNull(spLat) || !StringUtils.isNotNull(spLng) || !StringUtils.isNotNull(epLat) || !StringUtils.isNotNull(epLng)) {
                        ToastUtil.showShort(this, "经纬度为空");
                        break;
                    }

                    LatLng start = new LatLng(Double.parseDouble(spLat), Double.parseDouble(spLng));
                    LatLng end = new LatLng(Double.parseDouble(epLat), Double.parseDouble(epLng));
                    // Both ends are added for every pair, so inner stops appear twice in latLngs;
                    // for three stops that makes four entries. This is harmless for bounds
                    // building.
                    latLngs.add(start);
                    latLngs.add(end);
                    getRouteByPoint(spLng, spLat, epLng, epLat, locationType, waybillNo);
                }
            } else {
                OrderPathPlanBean orderPathPlanBean = orderList.get(0);
                if (orderPathPlanBean != null) {
                    int locationType = orderPathPlanBean.getLocationType();
                    String orderPathPanningDetailVOSLat = orderPathPlanBean.getLocationLat();
                    String orderPathPanningDetailVOSLng = orderPathPlanBean.getLocationLng();
                    int orderSequence = orderPathPlanBean.getOrderSequence();
                    if (orderSequence == 0) {
                        orderSequence = 1;
                    }

                    String expectArriveTime = orderPathPlanBean.getExpectArriveTime();

                    //单号
                    Long waybillNo = orderPathPlanBean.getWaybillNo();

                    if (!StringUtils.isNotNull(orderPathPanningDetailVOSLat) || !StringUtils.isNotNull(orderPathPanningDetailVOSLng)) {
                        ToastUtil.showShort(this, "经纬度为空");
                        return;
                    } else {
                        LatLng start = new LatLng(Double.parseDouble(orderPathPanningDetailVOSLat), Double.parseDouble(orderPathPanningDetailVOSLng));

                        // A single stop is only marked when it is type 2; a lone type-1 stop gets
                        // no marker and no segment, though the rider leg below is still attempted.
                        if (locationType == 2) {
                            latLngs.add(start);
                            Marker marker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(getCusMarker(R.mipmap.son_tip, expectArriveTime, orderSequence))).position(start));
                            marker.setZIndex(100);

                            if (waybillNo != null) {
                                marker.setObject(String.valueOf(waybillNo));
                                planMarkers.add(marker);
                            }
                        }
                    }
                }
            }

            // The countdown doubles as a switch here: exactly 60 draws from the live position and
            // caches it, while any other value reuses the cached position.
            if (requestTime != 60) {
                Log.e("MapPlanActivity", "addMarkToMap: readCachePlan " + requestTime);
                drawRiderToFirstPointRoad(true);
            } else {
                drawRiderToFirstPointRoad(false);
            }

            if (myApplication.getmLatLng() != null)
                latLngs.add(myApplication.getmLatLng());

            // The listener is reset on every plan. Returning true for every marker consumes the
            // click; markers without a stored waybill number do nothing.
            map.setOnMarkerClickListener(marker -> {
                //没有单号的标点不跳转
                Object object = marker.getObject();
                if (object == null) {
                    return true;
                }
                // The stored object is always the String written by setObject, so it is cast back
                // and parsed to a Long before GDMapActivity is opened.
                Long waybillId = Long.valueOf((String) object);
                toGDMap(waybillId);
                return true;
            });

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < latLngs.size(); i++) {
                builder.include(latLngs.get(i));
            }

            map.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
            // The 50 dp padding keeps edge markers off the screen border. With no point at all the
            // camera stays where it is.
            if (!latLngs.isEmpty()) {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ConvertUtils.dp2px(50)));
            }
        }
    }

    /**
     * 请求两点之间的路线并画到地图上
     */
    private void getRouteByPoint(String startLng, String startLat, String endLng, String endLat, int locationType, Long waybillNo) {
        // Blank coordinates are sent as "0" and a missing waybill number as 0, so the request
        // always has values in all six fields.
        String lng = "0";
        String lat = "0";
        String lng2 = "0";
        String lat2 = "0";
        waybillNo = waybillNo == null ? 0 : waybillNo;
        if (StringUtils.isNotNull(startLng)) {
            lng = startLng;
        }
        if (StringUtils.isNotNull(startLat)) {
            lat = startLat;
        }
        if (StringUtils.isNotNull(endLng)) {
            lng2 = endLng;
        }
        if (StringUtils.isNotNull(endLat)) {
            lat2 = endLat;
        }
        OrderDetailMapPlanRequest orderDetailMapPlanRequest = new OrderDetailMapPlanRequest(lng, lat, lng2, lat2, routeWay, waybillNo);
        // This captures the generation at send time, not at the time of the enclosing
        // getOrderList, so a segment requested during a newer plan belongs to that plan.
        final int generation = planGeneration;
        orderDetailMapPlanRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject response) {
                Log.e("MapPlanActivity", "路线详情: " + response);
                if (generation != planGeneration) {
                    return null;
                }
                int code = response.optInt("code");
                if (code == 0) {
                    JSONObject data = response.optJSONObject("data");
                    if (data != null) {
                        // A malformed route reply is logged and that one segment is skipped,
                        // without affecting the others.
                        try {
                            List<LatLng> pathLatLng = getPathRoute(data);
                            RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(MapPlanActivity.this, map, pathLatLng, locationType);
                            rideRouteOverlay.addToMap();
                            rideRouteOverlayList.add(rideRouteOverlay);
                        } catch (Exception e) {
                            Log.e("MapPlanActivity", "路线: " + e);
                        }
                    }
                } else {
                    ToastUtil.showShort(MapPlanActivity.this, response.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * 构建路线集合
     */
    private List<LatLng> getPathRoute(JSONObject data) {
        JSONObject route = data.optJSONObject("data");
        if (route == null) {
            route = data.optJSONObject("route");
        }
        List<LatLng> pathLatLng = new ArrayList<>();
        if (route != null) {
            JSONArray paths = route.optJSONArray("paths");
            if (paths != null && paths.length() > 0) {
                JSONObject jsonObject = paths.optJSONObject(0);
                JSONArray steps = jsonObject.optJSONArray("steps");
                for (int j = 0; j < steps.length(); j++) {
                    String polyline = steps.optJSONObject(j).optString("polyline");
                    // Each step's polyline is a ";"-separated list of "lng,lat" pairs, swapped
                    // into LatLng(lat, lng). For example, "116.1,39.9;116.2,39.8" yields (39.9,
                    // 116.1) and (39.8, 116.2).
                    String[] split = polyline.split(";");
                    for (int k = 0; k < split.length; k++) {
                        String[] split1 = split[k].split(",");
                        LatLng latLng = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
                        pathLatLng.add(latLng);
                    }
                }
            }
        }

        // Empty when the reply has no route or no paths; the overlay is then still created, with
        // no points.
        return pathLatLng;
    }

    /**
     * Shows the overdue orders as rows of sequence badge and order text. It reads the activity's
     * overTimeOrderList directly, so the activity fills that list and then notifies this adapter.
     */
    private class OverTimeOrderAdapter extends RecyclerView.Adapter<OverTimeOrderAdapter.OverTimeOrderHolder> {
        private final List<OverTimeOrderBean> list;

        public OverTimeOrderAdapter(List<OverTimeOrderBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public OverTimeOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_over_time_order, parent, false);
            return new OverTimeOrderHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull OverTimeOrderHolder holder, int position) {
            OverTimeOrderBean overTimeOrderBean = list.get(position);
            if (overTimeOrderBean != null) {
                String insideOrderNo = overTimeOrderBean.getInsideOrderNo();
                String orderSerialNo = overTimeOrderBean.getOrderSerialNo();
                int orderSequence = overTimeOrderBean.getOrderSequence();
                // Only a positive sequence shows the badge; 0 or less hides it.
                if (orderSequence > 0) {
                    holder.tvOrderNum.setText("" + orderSequence);
                    holder.tvOrderNum.setVisibility(View.VISIBLE);
                } else {
                    holder.tvOrderNum.setText("");
                    holder.tvOrderNum.setVisibility(View.GONE);
                }

                if (!StringUtils.isNotNull(orderSerialNo)) {
                    orderSerialNo = "";
                }

                // The text is "insideOrderNo serialNo", with a blank serial number becoming "",
                // for example "A12 " when the serial is missing. Without an inside order number
                // the text view is left untouched.
                if (StringUtils.isNotNull(insideOrderNo)) {
                    holder.tvOverTimeOrder.setText(insideOrderNo + " " + orderSerialNo);
                }
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type gives each row its own type, so holders are not
            // shared between positions.
            return position;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class OverTimeOrderHolder extends RecyclerView.ViewHolder {
            private final TextView tvOverTimeOrder;
            private final TextView tvOrderNum;

            public OverTimeOrderHolder(@NonNull View itemView) {
                super(itemView);
                tvOverTimeOrder = itemView.findViewById(R.id.tv_over_time_order);
                tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            }
        }
    }

    /**
     * 收集点和派送点标点布局
     */
    private View getCusMarker(int current, String expectArriveTime, int orderSequence) {
        View pull = LinearLayout.inflate(this, R.layout.map_marker, null);
        TextView tvTime = pull.findViewById(R.id.tv_map_time);
        TextView tvOrderSequence = pull.findViewById(R.id.tv_order_sequence);
        ImageView iv = pull.findViewById(R.id.iv_map);
        iv.setImageResource(current);
        tvOrderSequence.setText(orderSequence + "");
        // A blank arrival time hides the label; its text is still set, but it is not shown.
        if (!StringUtils.isNotNull(expectArriveTime)) {
            tvTime.setVisibility(View.GONE);
        }
        tvTime.setText("预计到达：" + expectArriveTime);
        return pull;
    }

    /**
     * Undoes one plan's drawing so the next can start from an empty map: every route overlay, the
     * tracked markers and the camera points.
     */
    private void clearMap() {
        for (int i = 0; i < rideRouteOverlayList.size(); i++) {
            rideRouteOverlayList.get(i).removeFromMap();
        }
        rideRouteOverlayList.clear();

        // Only the plan's markers (they carry their waybill number) are removed here, and latLngs
        // is reset with them.
        for (Marker marker : planMarkers) {
            marker.remove();
        }
        planMarkers.clear();
        latLngs.clear();
    }

    /**
     * 跳转高德地图
     */
    private void toGDMap(Long waybillId) {
        Intent intent = new Intent(MapPlanActivity.this, GDMapActivity.class);
        intent.putExtra("waybillId", waybillId);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Sets up the my-location layer, the starting camera and the location client. It returns early
     * without a map, and then the location client is never configured or started.
     */
    private void configureMap() {
        if (map == null) {
            return;
        }

        //地图生成配置
        myLocationStyle = new MyLocationStyle();
        //连续定位间隔1秒
        myLocationStyle.interval(1000);
        //地图是跟随用户的位置(用户在一处移动地图不会变化)
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        // A zero stroke and transparent fills hide the accuracy circle around the location dot.
        myLocationStyle.strokeWidth(0);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        //显示我的位置
        myLocationStyle.showMyLocation(true);
        map.setMyLocationStyle(myLocationStyle);

        map.setMyLocationEnabled(true);

        //设置地图的位置(地图的中心,控制缩放,重新渲染)
        CameraPosition cameraPosition = new CameraPosition(new LatLng(centerLatLng.latitude, centerLatLng.longitude), 14, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        map.moveCamera(cameraUpdate);

        //去掉默认缩放按钮
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        //高德地图图标放在左下角
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);

        mLocationListener = new myAMapLocationListener();
        mLocationClient.setLocationListener(mLocationListener);

        // High-accuracy GPS-first fixes every 2000 ms with a 20000 ms network timeout and no
        // address lookup; each accepted fix updates centerLatLng through the listener.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        option.setSensorEnable(true);//使用设备传感器
        option.setGpsFirst(true);//GPS优先
        option.setInterval(2000);//定位间隔
        option.setNeedAddress(false);//关闭地址信息
        option.setMockEnable(true);//允许模拟位置
        option.setHttpTimeOut(20000);//超时

        if (mLocationClient != null) {
            mLocationClient.setLocationOption(option);
            // Stopping before starting restarts the client with the new options even if it was
            // already running.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    /**
     * Receives the location client's fixes and keeps centerLatLng current, passing each coordinate
     * through LagLngUtils.decimal. The rider leg reads that value at the next plan load.
     */
    private class myAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null fix is logged and leaves the previous position unchanged.
            if (aMapLocation == null) {
                Log.e("MapPlanActivity", "定位失败");
                return;
            }

            // Only GPS and Wi-Fi fixes update centerLatLng. Other fixes are ignored, and the
            // previous value stays.
            if (aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_GPS || aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_WIFI) {
                double lat = LagLngUtils.decimal(aMapLocation.getLatitude());
                double lng = LagLngUtils.decimal(aMapLocation.getLongitude());
                centerLatLng = new LatLng(lat, lng);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            if (start != null) {
                start.cancel();
                start = null;
            }

            if (mapWayStart != null) {
                mapWayStart.cancel();
                mapWayStart = null;
            }

            // Timers are cancelled before the map is cleared, so no countdown tick runs during
            // teardown. The location layer is switched off before the map view and location client
            // are destroyed.
            clearMap();

            map.setMyLocationEnabled(false);
            mapView.onDestroy();
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected String getResourceIdTitle() {
        return "路线示意";
    }
}
