/*
 * Shows one rider waybill on an AMap map, with a bottom sheet of order details and the action
 * control that fits the waybill's current status. onCreate reads the waybill id, asks for location
 * permission (which builds the map in initView) and registers a fee-update receiver. onStart then
 * covers the screen, fetches the order detail from the server and also renders any order JSON
 * passed in the intent. initData fills the sheet, picks the visible slide or text buttons from
 * waybillStatus, restarts a one-second countdown and asks the server for a route, which
 * setMapLocation draws with three markers. Grab, arrive, pick-up, delivery and transfer each post
 * a request and, on success, show the loading cover and reload the detail, so the screen is always
 * redrawn from the server's new status; most of these first need the application's last known
 * position.
 */
package com.jalbetec.android.activity.order;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResultV2;
import com.amap.api.services.route.DriveRouteResultV2;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResultV2;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.WalkRouteResultV2;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.order.orderque.OrderQueLogsActivity;
import com.jalbetec.android.activity.order.orderque.OrderQuestionActivity;
import com.jalbetec.android.adapter.GoodsAdapter;
import com.jalbetec.android.adapter.MapInfoWinAdapter;
import com.jalbetec.android.beans.CommodityDetailVoList;
import com.jalbetec.android.beans.LabelInfo;
import com.jalbetec.android.beans.OrderBean;
import com.jalbetec.android.beans.OrderListBean;
import com.jalbetec.android.databinding.ActivityGdMapBinding;
import com.jalbetec.android.databinding.DialogOrderBaseBinding;
import com.jalbetec.android.databinding.DialogOrderComBinding;
import com.jalbetec.android.databinding.DialogZhuanBinding;
import com.jalbetec.android.databinding.NavigactionMapBinding;
import com.jalbetec.android.fragment.order.NewOrderFragment;
import com.jalbetec.android.request.order.ArriveStoreOrderRequest;
import com.jalbetec.android.request.order.CompleteDisAndUploadRequest;
import com.jalbetec.android.request.order.CompleteOrderRequest;
import com.jalbetec.android.request.order.ConfirmPickupOrderRequest;
import com.jalbetec.android.request.order.ContactPhoneRequest;
import com.jalbetec.android.request.order.OrderDetailMapPlanRequest;
import com.jalbetec.android.request.order.OrderDetailRequest;
import com.jalbetec.android.request.order.ReceiveOrderRequest;
import com.jalbetec.android.request.order.transfer.TransferOrderCount;
import com.jalbetec.android.request.order.transfer.TransferOrderRequest;
import com.jalbetec.android.service.SendingLocationService;
import com.jalbetec.android.util.CallPhoneDialogUtil;
import com.jalbetec.android.util.DialogBaseUtil;
import com.jalbetec.android.util.LocationUtil;
import com.jalbetec.android.util.MapNaviUtil;
import com.jalbetec.android.util.OrderTimeUtil;
import com.jalbetec.android.util.PhoneNumberUtils;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.TagsUtil;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.SlideView;
import com.jalbetec.android.widget.behavior.GaoDeBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 骑手端-订单详情-高德地图页面
 */
public class GDMapActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "GDMapActivity";
    private ActivityGdMapBinding bind;
    private MapView mapView;
    private AMap map;
    private ProgressDialogUtil progressDialogUtil;
    /**
     * Taken from the "waybillId" intent extra; 0 means the extra was missing, and onCreate then
     * closes the screen before any request is made.
     */
    private Long wayBillId;
    /**
     * Read from shared preferences under "save_token", with "NONE" when absent; it is sent with
     * the detail, arrive-store and pickup requests.
     */
    private String token;
    /**
     * Set by initData from the application's last position, or (0,0) when none exists, and used by
     * configureMap as the first camera target at zoom 15.
     */
    private LatLng centerLatLng;
    private ViewGroup bottom_sheet;
    private GaoDeBottomSheetBehavior behavior;
    private LinearLayoutCompat fullScr;
    private LinearLayoutCompat actionLoc;
    private AppCompatImageView ivFullScr;
    private RelativeLayout rlGDMap;
    private LinearLayout btn;
    private LinearLayout llOrderDetailBtn;
    private Dialog locDia;
    private Dialog mapDialog;
    private Dialog zhuanDia;//转单
    private Dialog bzjDia;
    private Dialog insureDia;
    private Dialog overDis;
    private Dialog comDia;
    private Dialog ybDia;
    private Bundle savedInstanceState;
    private List<CommodityDetailVoList> goodsList;
    private GoodsAdapter goodsAdapter;
    /**
     * Two snippet labels for the rider marker: index 0 when the rider is still heading to the
     * pickup point, index 1 when heading to the delivery point.
     */
    private String[] orderPlace = {"取货点", "送货点"};
    /**
     * Distance in kilometres shown as the rider marker's title with two decimals; initData derives
     * it from a metre value divided by 1000.
     */
    private double orderKm = 0.00;
    private Polyline polyline;
    private LatLonPoint myPoint;
    /**
     * Mutated in place by initData rather than replaced, so listeners that captured these objects
     * see the new coordinates; a latitude or longitude of 0 is treated as not yet known.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(0.00, 0.00);//地图的起始位置
    private LatLonPoint mEndPoint = new LatLonPoint(0.00, 0.00);//地图的终点位置
    /**
     * True while the map has its default half height; fullScreen flips it on each tap.
     */
    private boolean heightIsDef = true;
    private String currOrderPlace = orderPlace[0];
    /**
     * Starts as the intent's order JSON and is replaced by the server's detail data after each
     * successful fetch, so a later onStart renders the latest copy first.
     */
    private String orderStr;
    /**
     * Written only by the client-side ride search callback in initRoute.
     */
    private RideRouteResultV2 rideRouteResult;
    /**
     * Changed by the ride/walk radio group and sent with every server route request made through
     * getRouteByPoint.
     */
    private int routeWay = 0; //骑行0 步行1

    private DWApplication myApplication;

    /**
     * Latest parsed order; set to null in onDestroy so a late fee broadcast is ignored.
     */
    private OrderBean orderBean;
    /**
     * 是否是弹窗页面
     */
    private boolean isDialog;
    /**
     * Countdown timer recreated by each initData call and cancelled before every reload and in
     * onDestroy.
     */
    private Timer timer;
    /**
     * Full screen height in pixels from ScreenUtils; the default map and sheet heights are half of
     * this minus 80dp.
     */
    private int screenHeight;
    /**
     * Data object of the last successful server route response, passed on to setMapLocation.
     */
    private JSONObject planData;

    /**
     * Moved by the location listener on each fix, without redrawing the route or the other
     * markers.
     */
    private Marker riderCurrMarker;//骑手当前位置标记
    /**
     * 取点标记
     */
    private Marker quMarker;
    /**
     * 送点的标记
     */
    private Marker sonMarker;

    /**
     * 订单费用更新广播接收者
     */
    private UpdateFeeReceiver updateFeeReceiver;

    /**
     * Handles the UPDATE_ORDER_FEE broadcast by rewriting the total and subsidy amounts, but only
     * while this activity is on top and the broadcast's order number equals the current order id.
     * Amounts arrive in cents and are shown in yuan with two decimals: totalCostFee 1234 becomes
     * ￥12.34, and a missing extra defaults to 0 and shows ￥0.00.
     */
    class UpdateFeeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals(NewOrderFragment.UPDATE_ORDER_FEE)) {
                String updateFeeOrderNo = intent.getStringExtra("updateFeeOrderNo");
                int platformSubsidies = intent.getIntExtra("platformSubsidies", 0);
                int totalCostFee = intent.getIntExtra("totalCostFee", 0);
                Log.e(TAG, "onReceive: updateFeeOrderNo=" + updateFeeOrderNo +
                        " platformSubsidies=" + platformSubsidies +
                        " totalCostFee=" + totalCostFee);
                //判断栈顶页面是否是当前地图页面
                if (!(ActivityUtils.getTopActivity() instanceof GDMapActivity)) {
                    return;
                }
                if (orderBean == null) {
                    return;
                }
                // The order id is compared as text because the broadcast carries the order number
                // as a string extra.
                if (TextUtils.equals(String.valueOf(orderBean.getOrderId()), updateFeeOrderNo)) {
                    bind.tvMoneyTotal.setText("￥" + String.format("%.2f", (double) totalCostFee / 100));
                    bind.tvMoneySubsidy.setText("￥" + String.format("%.2f", (double) platformSubsidies / 100));
                }
            }
        }
    }

    /**
     * Builds the binding, styles the system bars and starts permission handling before reading the
     * extras, so the map may already be set up when a zero waybill id makes the screen finish.
     * That early return happens before the receiver is registered, which is why onDestroy checks
     * updateFeeReceiver for null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityGdMapBinding.inflate(getLayoutInflater());
        bind.llTopBack.setOnClickListener(view -> {
            finish();
        });
        setContentView(bind.getRoot());
        myApplication = (DWApplication) getApplication();
        this.savedInstanceState = savedInstanceState;


        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();

        initPermission();
        progressDialogUtil = new ProgressDialogUtil();
        wayBillId = getIntent().getLongExtra("waybillId", 0L);
        isDialog = getIntent().getBooleanExtra("isDialog", false);
        if (0 == wayBillId) {
            Log.e(TAG, "运单号为空，请联系管理员");
            finish();
            return;
        }
        token = SharedPreferencesUtil.getString(this, "save_token", "NONE");
        orderStr = getIntent().getStringExtra("orderStr");
        Log.e(TAG, "onCreate: " + orderStr);
        // Ride is selected at start to match the initial routeWay of 0.
        bind.rbMapRide.setChecked(true);
        bind.rbMapWalk.setChecked(false);
        // Switching mode re-requests the route only after initData has filled both points with
        // non-zero coordinates; before the first detail load the change just updates routeWay for
        // the next request.
        bind.rgMapType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_map_walk) {
                routeWay = 1;
            } else {
                routeWay = 0;
            }
            //切换骑行/步行后重新规划路线
            if (mStartPoint != null && mEndPoint != null &&
                    mStartPoint.getLatitude() != 0 && mStartPoint.getLongitude() != 0
                    && mEndPoint.getLatitude() != 0 && mEndPoint.getLongitude() != 0) {
                getRouteByPoint(String.valueOf(mStartPoint.getLongitude()),
                        String.valueOf(mStartPoint.getLatitude()), String.valueOf(mEndPoint.getLongitude()),
                        String.valueOf(mEndPoint.getLatitude()), wayBillId);
            }
        });
        // The null check keeps this instance to a single registration, which onDestroy undoes.
        if (updateFeeReceiver == null) {
            updateFeeReceiver = new UpdateFeeReceiver();
            IntentFilter intentFilter_updateFee = new IntentFilter();
            intentFilter_updateFee.addAction(NewOrderFragment.UPDATE_ORDER_FEE);
            registerReceiver(updateFeeReceiver, intentFilter_updateFee);
        }
    }

    /**
     * 首次进入的数据
     */
    private void initOrderJson(String orderStr) {
        if (StringUtils.isNotNull(orderStr)) {
            try {
                JSONObject data = new JSONObject(orderStr);
                OrderBean orderBean = new OrderBean(data);
                this.orderBean = orderBean;
                initData(orderBean, true);
                progressDialogUtil.dismissProcess();
                bind.bgView.setVisibility(View.GONE);
            } catch (JSONException e) {
                Log.e(TAG, "initOrderJson: " + e);
            }
        }
    }

    /**
     * Resets both slide controls so a half-slid grab or complete control goes back to its start,
     * stops the running countdown, then fetches the detail again.
     */
    private void initOrderData(Long wayBillId) {
        bind.orderBtnQiang.reset();
        bind.orderBtnCom.reset();
        if (timer != null) {
            stopTimer(timer);
        }
        getOrderDetail(wayBillId);
    }

    /**
     * 获取各种订单状态
     *
     * @param wayBillId
     */
    private void getOrderDetail(Long wayBillId) {
        if (myApplication == null) {
            return;
        }
        if (myApplication.getmLatLng() == null) {
            return;
        }
        if (!LocationUtil.checkNetState(this)) {
            progressDialogUtil.dismissProcess();
            ToastUtil.showShort(this, "网络异常");
        }
        Log.e(TAG, "getOrderDetail: " + myApplication.getmLatLng());
        String lat = String.valueOf(myApplication.getmLatLng().latitude);
        String lng = String.valueOf(myApplication.getmLatLng().longitude);
        // The request takes longitude before latitude, both as text from the application's last
        // position.
        OrderDetailRequest orderDetail = new OrderDetailRequest(token, wayBillId,
                lng, lat);
        orderDetail.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                progressDialogUtil.dismissProcess();
                Log.e(TAG, "订单详情: " + result);
                if (result.optInt("code") == 0) {
                    try {
                        JSONObject data = result.optJSONObject("data");
                        if (data == null) {
                            return null;
                        }
                        // Saving the raw data here lets the next onStart render this copy
                        // immediately through initOrderJson.
                        orderStr = data.toString();
                        orderBean = new OrderBean(data);
                        initData(orderBean, false);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    bind.bgView.setVisibility(View.GONE);
                } else {
                    progressDialogUtil.dismissProcess();
                    String msg = result.optString("msg");
                    ToastUtil.showShort(GDMapActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                progressDialogUtil.dismissProcess();
            }
        });
    }

    /**
     * Copies one OrderBean into every view of the sheet and wires all action listeners to this
     * order's ids. With isJson false it also loads the pickup and delivery coordinates and
     * requests the route; with isJson true the map is left as it is. Listeners are set again on
     * every call, so each one acts on the order from the latest render.
     */
    private void initData(OrderBean orderBean, boolean isJson) {
        //标签
        OrderListBean.OrderFlagGroupVo orderFlagGroupVo = orderBean.getOrderFlagGroupVo();
        // With no flag group, the meal, delay and expected-meal texts keep whatever a previous
        // render put there.
        if (orderFlagGroupVo != null) {
            int diningOutStatus = orderFlagGroupVo.getDiningOutStatus();
            //出餐信息
            if (1 == diningOutStatus) {
                bind.tvChuCan.setText(" (出餐完成) ");
                bind.tvChuCan.setVisibility(View.VISIBLE);
            } else {
                bind.tvChuCan.setText("");
                bind.tvChuCan.setVisibility(View.GONE);
            }
            int injuryTime = orderFlagGroupVo.getInjuryTime();
            //商家耽误时长
            if (injuryTime > 0) {
                String timeMinString = OrderTimeUtil.getTimeMinString(injuryTime);
                bind.tvOrderStopTime.setText("(含商家 +" + timeMinString + ")");
                bind.tvOrderStopTime.setVisibility(View.VISIBLE);
            } else {
                bind.tvOrderStopTime.setText("");
                bind.tvOrderStopTime.setVisibility(View.GONE);
            }
            String estimateDiningOutTime = orderFlagGroupVo.getEstimateDiningOutTime();
            //预计出餐时间
            if (StringUtils.isNotNull(estimateDiningOutTime)) {
                bind.tvExpectMealsTime.setText(estimateDiningOutTime + "前");
            } else {
                bind.tvExpectMealsTime.setText("");
            }
        }

        //地图位置
        if (!isJson) {
            // The sender coordinates become mStartPoint (pickup) and the receiver coordinates
            // become mEndPoint (delivery), whatever the local variable names say. A point changes
            // only when both of its values are non-empty and not the literal text "null";
            // otherwise it keeps its previous value, which at first is (0,0).
            String tReceiverLongitude = orderBean.getSenderLongitude();
            String tReceiverLatitude = orderBean.getSenderLatitude();
            if (!TextUtils.isEmpty(tReceiverLongitude) && !TextUtils.equals(tReceiverLongitude, "null")
                    && !TextUtils.isEmpty(tReceiverLatitude) && !TextUtils.equals(tReceiverLatitude, "null")) {
                mStartPoint.setLatitude(Double.valueOf(tReceiverLatitude));
                mStartPoint.setLongitude(Double.valueOf(tReceiverLongitude));
            }
            String senderLatitude = orderBean.getReceiverLatitude();
            String senderLongitude = orderBean.getReceiverLongitude();
            if (!TextUtils.isEmpty(senderLatitude) && !TextUtils.equals(senderLatitude, "null")
                    && !TextUtils.isEmpty(senderLongitude) && !TextUtils.equals(senderLongitude, "null")) {
                mEndPoint.setLatitude(Double.valueOf(senderLatitude));
                mEndPoint.setLongitude(Double.valueOf(senderLongitude));
            }
            //规划取货点到送货点的路线
            getRouteByPoint(tReceiverLongitude, tReceiverLatitude, senderLongitude, senderLatitude,
                    wayBillId);
        }

        if (myApplication != null && myApplication.getmLatLng() != null) {
            centerLatLng = myApplication.getmLatLng();
        } else {
            centerLatLng = new LatLng(0.00, 0.00);
        }
        // Uses orderStatus, not waybillStatus: for 20, 30 or 40 the rider-to-sender distance and
        // the pickup label go on the rider marker, for any other value the rider-to-receiver
        // distance and the delivery label. For example, 2350 metres gives orderKm 2.35 and a
        // marker title of "2.35".
        int orderStatus = orderBean.getOrderStatus();
        if (new ArrayList<Integer>() {{
            add(20);
            add(30);
            add(40);
        }}.contains(orderStatus)) {
            orderKm = (double) orderBean.getRiderToSenderDistance() / 1000;
            currOrderPlace = orderPlace[0];
            Log.e(TAG, "initData: " + orderBean.getRiderToSenderDistance() + "===" + orderKm);
        } else {
            orderKm = (double) orderBean.getRiderToReceiverDistance() / 1000;
            bind.tvKmSon.setText(String.format("%.2f", orderKm));
            currOrderPlace = orderPlace[1];
        }
        //取货点到送货点的距离
        double sendToReceiverDistanceKm = (double) orderBean.getSendToReceiverDistance() / 1000;
        bind.tvKmSon.setText(String.format("%.2f", sendToReceiverDistanceKm));

        int waybillStatus = orderBean.getWaybillStatus();
        // Each status shows one set of controls. Where an action is offered, a preference for that
        // action (default true) chooses the slide control over the plain text button. A status not
        // listed here leaves the controls as an earlier render set them.
        switch (waybillStatus) {
            // Grab state: status rows are hidden and only the grab control (slide or text, from
            // "save_qiang_order") is shown.
            case 20:
                bind.llOrderBtn.setVisibility(View.GONE);
                bind.llOrderStatus.setVisibility(View.GONE);
                boolean isQiang = SharedPreferencesUtil.getBoolean(GDMapActivity.this, "save_qiang_order", true);
                if (isQiang) {
                    bind.orderBtnQiang.setVisibility(View.VISIBLE);
                    bind.orderBtnQiangTv.setVisibility(View.GONE);
                } else {
                    bind.orderBtnQiang.setVisibility(View.GONE);
                    bind.orderBtnQiangTv.setVisibility(View.VISIBLE);
                }
                break;
            // Arrive-at-store state: transfer is enabled and the arrive control is chosen by
            // "save_arr_order".
            case 30:
                bind.llOrderBtn.setVisibility(View.VISIBLE);
                bind.llOrderStatus.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("订单已接单");
                bind.orderBtnQiang.setVisibility(View.GONE);
                bind.orderBtnQiangTv.setVisibility(View.GONE);

                bind.llOrderZhuan.setVisibility(View.VISIBLE);
                bind.llOrderZhuan.setEnabled(true);
                bind.orderBtnArrTvDd.setEnabled(true);
                bind.orderBtnArrTvDd.setBackgroundResource(R.drawable.btn_enable);
                boolean isArr = SharedPreferencesUtil.getBoolean(GDMapActivity.this, "save_arr_order", true);
                if (isArr) {
                    bind.btnOrderDd.setVisibility(View.VISIBLE);
                    bind.orderBtnArrTvDd.setVisibility(View.GONE);
                } else {
                    bind.btnOrderDd.setVisibility(View.GONE);
                    bind.orderBtnArrTvDd.setVisibility(View.VISIBLE);
                }
                break;
            // Pickup state: the arrive controls are hidden, transfer stays enabled and the pickup
            // control is chosen by "save_qu_order".
            case 40:
                bind.llOrderBtn.setVisibility(View.VISIBLE);
                bind.llOrderStatus.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("订单待取货");
                bind.orderBtnQiang.setVisibility(View.GONE);
                bind.orderBtnQiangTv.setVisibility(View.GONE);

                bind.orderBtnArrTvDd.setVisibility(View.GONE);
                bind.btnOrderDd.setVisibility(View.GONE);
                bind.llOrderZhuan.setVisibility(View.VISIBLE);
                bind.llOrderZhuan.setEnabled(true);
                bind.orderBtnArrTvQu.setEnabled(true);
                bind.orderBtnArrTvQu.setBackgroundResource(R.drawable.btn_enable);
                boolean isQu = SharedPreferencesUtil.getBoolean(GDMapActivity.this, "save_qu_order", true);
                if (isQu) {
                    bind.btnOrderQu.setVisibility(View.VISIBLE);
                    bind.orderBtnArrTvQu.setVisibility(View.GONE);
                } else {
                    bind.btnOrderQu.setVisibility(View.GONE);
                    bind.orderBtnArrTvQu.setVisibility(View.VISIBLE);
                }
                break;
            // Delivery state: all earlier action controls and transfer are hidden and the complete
            // control is chosen by "save_com_order".
            case 50:
                bind.llOrderBtn.setVisibility(View.VISIBLE);
                bind.llOrderStatus.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("订单配送中");
                bind.orderBtnQiang.setVisibility(View.GONE);
                bind.orderBtnQiangTv.setVisibility(View.GONE);
                bind.orderBtnArrTvDd.setVisibility(View.GONE);
                bind.orderBtnArrTvQu.setVisibility(View.GONE);
                bind.btnOrderDd.setVisibility(View.GONE);
                bind.btnOrderQu.setVisibility(View.GONE);
                bind.llOrderZhuan.setVisibility(View.GONE);

                boolean isCom = SharedPreferencesUtil.getBoolean(GDMapActivity.this, "save_com_order", true);
                if (isCom) {
                    bind.orderBtnCom.setVisibility(View.VISIBLE);
                    bind.orderBtnComTv.setVisibility(View.GONE);
                } else {
                    bind.orderBtnCom.setVisibility(View.GONE);
                    bind.orderBtnComTv.setVisibility(View.VISIBLE);
                }
                break;
            // While a transfer is pending, the arrive and pickup controls are made INVISIBLE
            // instead of GONE, so they keep their layout space, and transfer is disabled.
            case 100:
                bind.llOrderBtn.setVisibility(View.VISIBLE);
                bind.llOrderStatus.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("订单转单中");

                bind.orderBtnQiang.setVisibility(View.GONE);
                bind.orderBtnQiangTv.setVisibility(View.GONE);
                bind.orderBtnArrTvDd.setEnabled(false);
                bind.orderBtnArrTvQu.setEnabled(false);
                bind.orderBtnArrTvDd.setVisibility(View.INVISIBLE);
                bind.orderBtnArrTvQu.setVisibility(View.INVISIBLE);
                bind.btnOrderDd.setVisibility(View.INVISIBLE);
                bind.btnOrderQu.setVisibility(View.INVISIBLE);
                bind.orderBtnArrTvDd.setBackgroundResource(R.drawable.btn_disable);
                bind.orderBtnArrTvQu.setBackgroundResource(R.drawable.btn_disable);
                bind.llOrderZhuan.setEnabled(false);
                break;
            // Same layout as the transfer-pending case, with its own status text.
            case 110:
                bind.llOrderBtn.setVisibility(View.VISIBLE);
                bind.llOrderStatus.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("订单改派中");

                bind.orderBtnQiang.setVisibility(View.GONE);
                bind.orderBtnQiangTv.setVisibility(View.GONE);
                bind.orderBtnArrTvDd.setEnabled(false);
                bind.orderBtnArrTvQu.setEnabled(false);
                bind.orderBtnArrTvDd.setVisibility(View.INVISIBLE);
                bind.orderBtnArrTvQu.setVisibility(View.INVISIBLE);
                bind.btnOrderDd.setVisibility(View.INVISIBLE);
                bind.btnOrderQu.setVisibility(View.INVISIBLE);
                bind.orderBtnArrTvDd.setBackgroundResource(R.drawable.btn_disable);
                bind.orderBtnArrTvQu.setBackgroundResource(R.drawable.btn_disable);
                bind.llOrderZhuan.setEnabled(false);
                break;

            // For 70 and 71 every action control and the timing row are hidden and the status
            // moves to the second status row.
            case 70:
            case 71:
                bind.llOrderBtn.setVisibility(View.VISIBLE);
                bind.llOrderStatus.setVisibility(View.GONE);
                bind.tvOrderStatus.setText("订单已送达");
                bind.orderBtnQiang.setVisibility(View.GONE);
                bind.orderBtnQiangTv.setVisibility(View.GONE);

                bind.llOrderStatus1.setVisibility(View.VISIBLE);
                bind.tvOrderStatus1.setText("订单已送达");
                bind.llOrderZhuan.setVisibility(View.GONE);
                bind.orderBtnArrTvDd.setVisibility(View.GONE);
                bind.orderBtnArrTvQu.setVisibility(View.GONE);
                bind.btnOrderDd.setVisibility(View.GONE);
                bind.btnOrderQu.setVisibility(View.GONE);
                bind.orderBtnCom.setVisibility(View.GONE);
                bind.orderBtnComTv.setVisibility(View.GONE);
                bind.llTime.setVisibility(View.GONE);
                break;


            // Statuses 90 to 94 share one layout: every action control and the timing row hidden,
            // status shown in the second row.
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
                bind.llOrderBtn.setVisibility(View.VISIBLE);
                bind.llOrderStatus.setVisibility(View.GONE);
                bind.tvOrderStatus.setText("订单已取消");
                bind.llOrderStatus1.setVisibility(View.VISIBLE);
                bind.tvOrderStatus1.setText("订单已取消");
                bind.orderBtnQiang.setVisibility(View.GONE);
                bind.orderBtnQiangTv.setVisibility(View.GONE);
                bind.llOrderZhuan.setVisibility(View.GONE);
                bind.orderBtnArrTvDd.setVisibility(View.GONE);
                bind.orderBtnArrTvQu.setVisibility(View.GONE);
                bind.btnOrderDd.setVisibility(View.GONE);
                bind.btnOrderQu.setVisibility(View.GONE);
                bind.orderBtnCom.setVisibility(View.GONE);
                bind.orderBtnComTv.setVisibility(View.GONE);
                bind.llTime.setVisibility(View.GONE);
                break;
            // Like the delivered layout, with its own text in both status rows.
            case 120:
                bind.llOrderBtn.setVisibility(View.VISIBLE);
                bind.llOrderStatus.setVisibility(View.GONE);
                bind.tvOrderStatus.setText("转单完成");
                bind.orderBtnQiang.setVisibility(View.GONE);
                bind.orderBtnQiangTv.setVisibility(View.GONE);
                bind.llOrderStatus1.setVisibility(View.VISIBLE);
                bind.tvOrderStatus1.setText("转单完成");
                bind.llOrderZhuan.setVisibility(View.GONE);
                bind.orderBtnArrTvDd.setVisibility(View.GONE);
                bind.orderBtnArrTvQu.setVisibility(View.GONE);
                bind.btnOrderDd.setVisibility(View.GONE);
                bind.btnOrderQu.setVisibility(View.GONE);
                bind.orderBtnCom.setVisibility(View.GONE);
                bind.orderBtnComTv.setVisibility(View.GONE);
                bind.llTime.setVisibility(View.GONE);
                break;
            // Like the delivered layout, with its own text in both status rows.
            case 130:
                bind.llOrderBtn.setVisibility(View.VISIBLE);
                bind.llOrderStatus.setVisibility(View.GONE);
                bind.tvOrderStatus.setText("改派完成");
                bind.orderBtnQiang.setVisibility(View.GONE);
                bind.orderBtnQiangTv.setVisibility(View.GONE);
                bind.llOrderStatus1.setVisibility(View.VISIBLE);
                bind.tvOrderStatus1.setText("改派完成");
                bind.llOrderZhuan.setVisibility(View.GONE);
                bind.orderBtnArrTvDd.setVisibility(View.GONE);
                bind.orderBtnArrTvQu.setVisibility(View.GONE);
                bind.btnOrderDd.setVisibility(View.GONE);
                bind.btnOrderQu.setVisibility(View.GONE);
                bind.orderBtnCom.setVisibility(View.GONE);
                bind.orderBtnComTv.setVisibility(View.GONE);
                bind.llTime.setVisibility(View.GONE);
                break;
        }
        // When opened as a dialog page the bottom action bar stays hidden; fullScreen follows the
        // same rule when restoring it.
        if (isDialog) {
            bind.llBottom.setVisibility(View.GONE);
        } else {
            bind.llBottom.setVisibility(View.VISIBLE);
        }

        String failMsg = orderBean.getFailMsg();
        if (TextUtils.isEmpty(failMsg) || TextUtils.equals(failMsg, "null")) {
            bind.tvFailMsg.setVisibility(View.GONE);
        } else {
            bind.tvFailMsg.setText(failMsg);
            bind.tvFailMsg.setVisibility(View.VISIBLE);
        }

        //设置定时器
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        // A one-element array lets the TimerTask decrement a value captured by the lambda. The
        // first tick comes one second after the immediate setTime and then every second on the UI
        // thread, so 125 shows 125, then 124, and keeps counting below zero, where setTime
        // switches to the timeout style.
        int[] time = new int[1];
        time[0] = (int) orderBean.getTimeSecond();
        setTime(time[0]);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    time[0] = time[0] - 1;
                    setTime(time[0]);
                });
            }
        }, 1000, 1000);

        //订单号
        String orderSerialNo = orderBean.getOrderSerialNo();
        // A serial that already starts with '#' is shown as is; otherwise one '#' is added in
        // front, so "A12" becomes "#A12".
        if (!TextUtils.isEmpty(orderSerialNo) && !TextUtils.equals(orderSerialNo, "null")) {
            char c = orderSerialNo.charAt(0);
            if ('#' == c) {
                bind.tvOrderId.setText(orderSerialNo);
            } else {
                bind.tvOrderId.setText("#" + orderSerialNo);
            }
        }
        //取货点详情
        String storeName = orderBean.getStoreName();
        String senderAddress = orderBean.getSenderAddress();
        //送货点详情
        String receiverAddress = orderBean.getReceiverAddress();

        String receiverName = orderBean.getReceiverName();

        int virtual_store = orderBean.getVirtualStore();

        String receiverPhone = orderBean.getReceiverPhone();
        String senderPhone = orderBean.getSenderPhone();
        List<String> receiverPhones = orderBean.getReceiverPhones();

        String senderName = orderBean.getSenderName();
        // A virtual store shows the sender name in place of the store name; a missing name shows
        // empty text.
        if (virtual_store == 1) {
            bind.storeName.setText(StringUtils.isNotNull(senderName) ? senderName : "");
        } else {
            bind.storeName.setText(StringUtils.isNotNull(storeName) ? storeName : "");
        }
        bind.storeAddress.setText(StringUtils.isNotNull(senderAddress) ? senderAddress : "");
        bind.storeAddress.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(receiverAddress) && !TextUtils.equals(receiverAddress, "null")) {
            bind.cusName.setText(receiverAddress);
        }
        // Only the first receiver phone is shown, with its middle four digits masked by
        // PhoneNumberUtils; no name or an empty list leaves the previous text.
        if (StringUtils.isNotNull(receiverName) && receiverPhones.size() > 0) {
            String hideReceiverPhone = PhoneNumberUtils.hideMiddleFourDigits(receiverPhones.get(0));
            bind.cusAddress.setText(receiverName + "  " + hideReceiverPhone);
            bind.cusAddress.setVisibility(View.VISIBLE);
        }



        Long orderId = orderBean.getOrderId();
        // Numbers are fetched again on each tap by contactPhone instead of using the phones
        // already in the order.
        if (orderId != null) {
            bind.llOrderPhone.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    contactPhone(String.valueOf(orderId), String.valueOf(wayBillId));
                }
            });
        }


        // The lambdas hold the point objects, so a navigation tap uses the coordinates those
        // points hold at tap time.
        bind.ivDhQu.setOnClickListener(view -> {
            showMapNavDialog(mStartPoint);
        });
        bind.ivDhSon.setOnClickListener(view -> {
            showMapNavDialog(mEndPoint);
        });

        goodsList = orderBean.getCommodityDetailVoList();
        // The goods total comes from the adapter in cents, e.g. 2590 shows as ￥25.90; with no
        // goods the list and the amount keep their earlier state.
        if (goodsList != null && goodsList.size() > 0) {
            initGoods(goodsList);
            bind.tvOrderMoney.setText("￥" + String.format("%.2f", (double) goodsAdapter.getMoneyTotalGoods() / 100));
        }

        //骑手备注信息
        String remarks = orderBean.getRemarks();
        if (TextUtils.isEmpty(remarks) || TextUtils.equals(remarks, "null")) {
            bind.llRemarksContent.setVisibility(View.GONE);
        } else {
            bind.llRemarksContent.setVisibility(View.VISIBLE);
            bind.tvRemarksNormal.setText(remarks);
        }
        //订单内部号
        Long innerOrderNo = orderBean.getInnerOrderNo();
        // The inner order number is turned into text by concatenation, and the same text is what
        // the copy button puts on the clipboard.
        bind.tvOrderInnerOrderNo.setText(StringUtils.isNotNull("" + innerOrderNo) ? "" + innerOrderNo : "");
        //复制
        bind.orderDetailCopy.setOnClickListener(v -> {
            if (copyStr("" + innerOrderNo)) {
                ToastUtil.showShort(this, "复制成功");
            }
        });


        //预计送达时间范围
        String expectedDeliveryEndTime = orderBean.getExpectedDeliveryEndTime();
        bind.tvTimeExpected.setText(expectedDeliveryEndTime);

        //配送费明细
        int riderFee = orderBean.getRiderFee();
        int riderPremiumFee = orderBean.getRiderPremiumFee();
        int tipFee = orderBean.getTipFee();
        int transferOrderFee = orderBean.getTransferOrderFee();
        int platformSubsidies = orderBean.getPlatformSubsidies();
        int eventReward = orderBean.getActivityReward();
        int orderFee = riderFee + riderPremiumFee + tipFee + transferOrderFee + platformSubsidies;
        bind.tvMoneyBase.setText("￥" + String.format("%.2f", riderFee / 100.00));
        bind.tvMoneyPremium.setText("￥" + String.format("%.2f", riderPremiumFee / 100.00));
        bind.tvMoneyTip.setText("￥" + String.format("%.2f", tipFee / 100.00));

        if (transferOrderFee == 0) {
            bind.llMoneyTransfer.setVisibility(View.GONE);
        } else {
            bind.tvMoneyTransfer.setText("￥" + String.format("%.2f", transferOrderFee / 100.00));
            bind.llMoneyTransfer.setVisibility(View.VISIBLE);
        }

        if (platformSubsidies == 0) {
            bind.llMoneySubsidy.setVisibility(View.GONE);
        } else {
            bind.tvMoneySubsidy.setText("￥" + String.format("%.2f", platformSubsidies / 100.00));
            bind.llMoneySubsidy.setVisibility(View.VISIBLE);
        }

        if (eventReward == 0) {
            bind.llMoneyEvent.setVisibility(View.GONE);
        } else {
            bind.tvMoneyEvent.setText("￥" + String.format("%.2f", eventReward / 100.00));
            bind.llMoneyEvent.setVisibility(View.VISIBLE);
        }
        bind.tvMoneyTotal.setText("￥" + String.format("%.2f", orderFee / 100.00));


        //送达时间
        String estimateDeliveryTime = orderBean.getEstimateDeliveryTime();
        bind.tvTimeEstimate.setText(StringUtils.isNotNull(estimateDeliveryTime) ? estimateDeliveryTime + "前" : "");

        // Each timestamp is cut down to hour and minute by TimeUtil when present; a missing value
        // or the literal "null" shows "-".
        String orderIssuanceTime = orderBean.getOrderIssuanceTime();
        if (StringUtils.isNotNull(orderIssuanceTime)) {
            orderIssuanceTime = TimeUtil.getTimeHAndM(orderIssuanceTime);
        }
        String reachStoreTime = orderBean.getReachStoreTime();
        if (StringUtils.isNotNull(reachStoreTime)) {
            reachStoreTime = TimeUtil.getTimeHAndM(reachStoreTime);
        }

        String takeTime = orderBean.getTakeTime();
        if (StringUtils.isNotNull(takeTime)) {
            takeTime = TimeUtil.getTimeHAndM(takeTime);
        }
        String finishTime = orderBean.getFinishTime();
        if (StringUtils.isNotNull(finishTime)) {
            finishTime = TimeUtil.getTimeHAndM(finishTime);
        }
        if (!TextUtils.isEmpty(orderIssuanceTime) && !TextUtils.equals(orderIssuanceTime, "null")) {
            bind.tvTimeIssuance.setText(orderIssuanceTime);
        } else {
            bind.tvTimeIssuance.setText("-");
        }
        if (!TextUtils.isEmpty(reachStoreTime) && !TextUtils.equals(reachStoreTime, "null")) {
            bind.tvTimeArr.setText(reachStoreTime);
        } else {
            bind.tvTimeArr.setText("-");
        }
        if (!TextUtils.isEmpty(takeTime) && !TextUtils.equals(takeTime, "null")) {
            bind.tvTimeTake.setText(takeTime);
        } else {
            bind.tvTimeTake.setText("-");
        }
        if (!TextUtils.isEmpty(finishTime) && !TextUtils.equals(finishTime, "null")) {
            bind.tvTimeCom.setText(finishTime);
        } else {
            bind.tvTimeCom.setText("-");
        }
        //订单问题
        bind.llOrderQues.setOnClickListener(v -> {
            //进行中的运单进入问题上报，其余查看问题记录
            if (waybillStatus == 30 || waybillStatus == 40 || waybillStatus == 50
                    || waybillStatus == 100 || waybillStatus == 110) {
                Intent intent = new Intent(this, OrderQuestionActivity.class);
                intent.putExtra("order_state", waybillStatus);
                intent.putExtra("order_id", orderBean.getOrderId());
                intent.putExtra("waybill_id", orderBean.getWayBillId());
                intent.putExtra("storeId", orderBean.getStoreId());
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else {
                Intent intent = new Intent(this, OrderQueLogsActivity.class);
                intent.putExtra("order_id", orderBean.getOrderId());
                startActivity(intent);
            }
        });
        // A transfer tap first asks the server for the rider's transfer count and fee before any
        // dialog is shown.
        bind.llOrderZhuan.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                transferOrderCount(wayBillId);
            }
        });
        // A receive type of 1 relabels every grab control with the receive-transfer text; null or
        // any other value uses the normal grab string.
        Integer receiveType = orderBean.getReceiveType();
        if (receiveType != null && receiveType == 1) {
            bind.orderBtnQiang.setmBgText("接收转单");
            bind.orderBtnQiang.setmBgTextComplete("接收转单");
            bind.orderBtnQiangTv.setText("接收转单");
        } else {
            bind.orderBtnQiang.setmBgText(getString(R.string.str_qiang));
            bind.orderBtnQiang.setmBgTextComplete(getString(R.string.str_qiang));
            bind.orderBtnQiangTv.setText(getString(R.string.str_qiang));
        }
        // The slide and the text grab buttons both pass the slide control, so receiveOrder can
        // reset it on failure whichever one was used. orderStatus is the value captured at this
        // render; a null receive type is sent as 0.
        bind.orderBtnQiang.addSlideListener(() -> {
            Integer receiveType1 = orderBean.getReceiveType();
            if (receiveType1 == null) {
                receiveType1 = 0;
            }
            receiveOrder(innerOrderNo, wayBillId, myApplication.getCurrCity(), orderStatus,
                    receiveType1, bind.orderBtnQiang);
        });
        bind.orderBtnQiangTv.setOnClickListener(view -> {
            Integer receiveType1 = orderBean.getReceiveType();
            if (receiveType1 == null) {
                receiveType1 = 0;
            }
            receiveOrder(innerOrderNo, wayBillId, myApplication.getCurrCity(), orderStatus,
                    receiveType1, bind.orderBtnQiang);
        });
        // The first arrive attempt sends 1; the over-distance dialog retries with 2.
        bind.orderBtnArrTvDd.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                arriveStore(wayBillId, 1, bind.btnOrderDd);
            }
        });
        bind.btnOrderDd.addSlideListener(() -> {
            arriveStore(wayBillId, 1, bind.btnOrderDd);
        });
        bind.orderBtnArrTvQu.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                confirmPickupOrder(wayBillId, bind.btnOrderQu);
            }
        });
        bind.btnOrderQu.addSlideListener(() -> {
            confirmPickupOrder(wayBillId, bind.btnOrderQu);
        });

        // waybillStatus from this render is passed as the status used when opening the exception
        // report.
        bind.orderBtnCom.addSlideListener(() -> {
            overDisAndUpload(wayBillId, bind.orderBtnCom, waybillStatus,
                    orderBean.getOrderId(), orderBean.getStoreId());
        });

        bind.orderBtnComTv.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                overDisAndUpload(wayBillId, bind.orderBtnCom, waybillStatus,
                        orderBean.getOrderId(), orderBean.getStoreId());
            }
        });

        // Tags are drawn by TagsUtil into the tag view; an empty or missing list hides the view.
        List<LabelInfo> labelInfos = orderBean.getLabelInfos();
        if (labelInfos != null && labelInfos.size() > 0) {
            bind.tvRiderTags.setVisibility(View.VISIBLE);
            TagsUtil.setRiderTags(this, labelInfos, bind.tvRiderTags, false);
        } else {
            bind.tvRiderTags.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for the phones to call for this order and opens the call dialog with them.
     * If the receiverPhones array is missing or empty, the single receiverPhone goes into the list
     * instead. The dialog is skipped when the activity is finishing or destroyed by the time the
     * reply arrives.
     */
    private void contactPhone(String orderId, String wayBillId) {
        ContactPhoneRequest contactPhoneRequest = new ContactPhoneRequest(orderId);
        contactPhoneRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "控制电话: " + result);
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data == null) {
                        return null;
                    }
                    //receiverPhones receiverPhone senderPhone
                    String senderPhone = data.optString("senderPhone");
                    String receiverPhone = data.optString("receiverPhone");
                    JSONArray receiverPhones = data.optJSONArray("receiverPhones");
                    List<String> rPhones = new ArrayList<>();
                    if (receiverPhones == null || receiverPhones.length() == 0) {
                        rPhones.add(receiverPhone);
                    } else {
                        for (int i = 0; i < receiverPhones.length(); i++) {
                            rPhones.add(receiverPhones.optString(i));
                        }
                    }
                    if (!isFinishing() && !isDestroyed()) {
                        CallPhoneDialogUtil.showCallPhone(GDMapActivity.this, rPhones, senderPhone, wayBillId);
                    }
                } else {
                    ToastUtil.showShort(GDMapActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "控制电话: " + error);
            }
        });
    }

    /**
     * Skips the dialog once the activity is finishing, because a dialog cannot be shown on a
     * closing window.
     */
    private void showLocDia() {
        if (isFinishing()) {
            return;
        }
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
        dialogBaseUtil.showLocErrorDialog();
    }

    /**
     * Seconds above zero show the remaining time in blue with the two hint texts; zero or less
     * shows the time in red with the timeout hint. Both branches format the value through
     * OrderTimeUtil.
     */
    private void setTime(int time) {
        if (time > 0) {
            bind.tvOrderTime.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
            bind.tvOrderTime.setText(OrderTimeUtil.getSecondTimeString(time));
            bind.tvOrderTimeTip1.setVisibility(View.VISIBLE);
            bind.tvOrderTimeTip2.setVisibility(View.VISIBLE);
            bind.tvOrderTimeoutTip.setVisibility(View.GONE);
        } else {
            bind.tvOrderTime.setText(OrderTimeUtil.getSecondTimeString(time));
            bind.tvOrderTime.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
            bind.tvOrderTimeTip1.setVisibility(View.GONE);
            bind.tvOrderTimeTip2.setVisibility(View.GONE);
            bind.tvOrderTimeoutTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches how many transfers the rider has left and the minimum fee in cents, then opens the
     * transfer dialog with those values; a non-zero code shows the server message and network
     * errors do nothing.
     */
    private void transferOrderCount(long wayBillId) {
        TransferOrderCount transferOrderCount = new TransferOrderCount();
        transferOrderCount.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "转单次数: " + result);
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data == null) {
                        return null;
                    }
                    int transferOrderCount = data.optInt("transferOrderCount");
                    int turnOrderFee = data.optInt("turnOrderFee");
                    int transferOrderAmount = data.optInt("transferOrderAmount");
                    showZhuanDialog(transferOrderCount, turnOrderFee,transferOrderAmount, wayBillId);
                } else {
                    ToastUtil.showShort(GDMapActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * 转单弹窗
     *
     * @param waybillId
     */
    private void showZhuanDialog(int count, int turnOrderFee,int transferOrderAmount, long waybillId) {
        if (isFinishing()) {
            return;
        }
        zhuanDia = new Dialog(this, R.style.MyDialogQRBottom);
        DialogZhuanBinding zhuanBinding = DialogZhuanBinding.inflate(getLayoutInflater());
        zhuanDia.setContentView(zhuanBinding.getRoot());
        zhuanDia.setCanceledOnTouchOutside(false);
        Window window = zhuanDia.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        zhuanBinding.tvZhuanNum.setText(count + "");
        if (count > 0) {
            zhuanBinding.llPay.setVisibility(View.GONE);
            zhuanBinding.btnSure.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    zhuanDanRequest(waybillId, 0, turnOrderFee, count);
                }
            });
        } else {
            // ds holds the text from just before each edit, so an edit that adds a third decimal
            // can be rolled back. Typing "6" after "4.15" gives "4.156"; the decimals are three
            // long, so the field is set back to "4.15" and the cursor goes to the end. That
            // setText calls the watcher again with two decimals, which stops the rollback.
            final String[] ds = {""};
            zhuanBinding.llPay.setVisibility(View.VISIBLE);
            zhuanBinding.etPay.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    ds[0] = charSequence.toString();
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String s = charSequence.toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    Double d = 0.00;
                    if (s.contains(".")) {
                        String[] split = s.split("\\.");
                        if (split.length > 1) {
                            String decimals = split[1];
                            if (TextUtils.isEmpty(decimals)) {
                                return;
                            } else {
                                if (decimals.length() > 2) {
                                    zhuanBinding.etPay.setText(ds[0]);
                                    try {
                                        String trim = zhuanBinding.etPay.getText().toString().trim();
                                        zhuanBinding.etPay.setSelection(trim.length());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            zhuanBinding.btnSure.setText("加价转单");
            zhuanBinding.btnSure.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Double money = 0.00;
                    try {
                        String etStr = zhuanBinding.etPay.getText().toString().trim();
                        // An empty field counts as "0", and text that does not parse becomes 0 in
                        // the catch block, so both fail the minimum check below unless
                        // turnOrderFee is 0 or less.
                        etStr = StringUtils.isNotNull(etStr) ? etStr : "0";
                        money = Double.parseDouble(etStr);
                    } catch (Exception e) {
                        Log.e(TAG, "onSingleClick: " + e);
                        money = 0.00;
                    }
                    // The yuan amount is converted to cents, rounded to the nearest cent. 4.1
                    // becomes 410, and 4.15 becomes 415.
                    int i100Cent = (int) Math.round(money * 100);
                    // turnOrderFee is in cents: with 300 and an input of 2.5, 250 is below 300 and
                    // the toast shows the minimum as 3.0 yuan.
                    if (i100Cent < turnOrderFee) {
                        ToastUtil.showShort(GDMapActivity.this, "转单加价需至少" + (turnOrderFee / 100.0) + "元");
                    } else {
                        zhuanDanRequest(waybillId, i100Cent, turnOrderFee, count);
                    }
                }
            });
        }
        zhuanDia.show();
        zhuanBinding.btnCancel.setOnClickListener(v -> {
            zhuanDia.dismiss();
        });
    }

    /**
     * Sends the transfer with the extra fee in cents, the minimum fee and the remaining count. Any
     * successful HTTP reply closes the dialog; only code 0 reloads the detail, and any other code
     * shows the server message.
     */
    private void zhuanDanRequest(long waybillId, Integer i100Cent, int turnOrderFee, int count) {
        TransferOrderRequest transferOrderRequest = new TransferOrderRequest(waybillId, i100Cent, turnOrderFee, count);
        transferOrderRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                zhuanDia.dismiss();
                Log.e(TAG, "转单:" + result);
                if (result.optInt("code") == 0) {
                    initOrderData(wayBillId);
                    showLoading();
                } else {
                    ToastUtil.showShort(GDMapActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "转单: " + error);
            }
        });
    }

    /**
     * Grabs the waybill, first making sure the app's current city matches the rider's work city. A
     * mismatch resets the control and shows the location dialog; an unknown position resets it and
     * stops without any message. Each reply code has its own path, and every path except success,
     * 1009 and 1015 puts the slide control back.
     */
    private void receiveOrder(long innerOrderNo, long wayBillId, String currCity, int orderStatus,
                              int receiveType, SlideView orderBtnQiang) {
        String currCity1 = myApplication.getCurrCity();
        if (StringUtils.isNotNull(currCity1) && !TextUtils.equals(currCity1, myApplication.getWorkCity())) {
            orderBtnQiang.reset();
            showLocDia();
            return;
        }
        if (myApplication.getmLatLng() == null) {
            if (orderBtnQiang != null) {
                orderBtnQiang.reset();
            }
            return;
        }
        String lat = String.valueOf(myApplication.getmLatLng().latitude);
        String lng = String.valueOf(myApplication.getmLatLng().longitude);
        // The city sent is the value the caller read at click time, not currCity1 from the check
        // above.
        ReceiveOrderRequest receiveOrderRequest = new ReceiveOrderRequest(innerOrderNo,
                wayBillId, currCity, orderStatus, lng, lat, receiveType);
        receiveOrderRequest.request(GDMapActivity.this, new VolleyListenerInterface<JSONObject>(GDMapActivity.this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "接单: " + result);
                int code = result.optInt("code");
                // On success the grab control is hidden at once and the detail reload redraws the
                // sheet for the new status.
                if (code == 0) {
                    ToastUtil.showShort(GDMapActivity.this, "抢单成功");
                    bind.orderBtnQiang.setVisibility(View.GONE);
                    showLoading();
                    initOrderData(GDMapActivity.this.wayBillId);
                } else if (1001 == code) {
                    orderBtnQiang.reset();
                    String msg = result.optString("msg");
                    showBZJDia(msg);
                } else if (1002 == code) {
                    orderBtnQiang.reset();
                    String msg = result.optString("msg");
                    showInsuranceDia(msg);
                } else if (7050 == code) {
                    orderBtnQiang.reset();
                    String data = result.optString("data");
                    if (TextUtils.isEmpty(data) || TextUtils.equals(data, "null")) {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(GDMapActivity.this, msg);
                    } else {
                        showYBDialog(data);
                    }
                } else if (1009 == code) {
                    bind.orderBtnArrTvDd.setVisibility(View.GONE);
                    showLoading();
                    initOrderData(GDMapActivity.this.wayBillId);
                } else if (1015 == code) {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(GDMapActivity.this, msg);
                    finish();
                } else {
                    orderBtnQiang.reset();
                    String msg = result.optString("msg");
                    ToastUtil.showShort(GDMapActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError volleyError) {
                orderBtnQiang.reset();
            }
        });
    }

    /**
     * The data string from a 7050 reply is handed unchanged to DialogBaseUtil.
     */
    private void showYBDialog(String data) {
        if (isFinishing()) {
            return;
        }
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
        dialogBaseUtil.showYBDialog(data);
    }

    /**
     * Shows the server message from a 1001 grab reply through DialogBaseUtil, unless the activity
     * is finishing.
     */
    private void showBZJDia(String msg) {
        if (isFinishing()) {
            return;
        }
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
        dialogBaseUtil.showBZJDialog(msg);
    }

    /**
     * Shows the server message from a 1002 grab reply through DialogBaseUtil, unless the activity
     * is finishing.
     */
    private void showInsuranceDia(String msg) {
        if (isFinishing()) {
            return;
        }
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
        dialogBaseUtil.showInsuranceDialog(msg);
    }


    /**
     * 到店
     *
     * @param waybillId
     */
    private void arriveStore(long waybillId, int isOverDis, SlideView btnDd) {
        if (myApplication == null) {
            return;
        }
        if (myApplication.getmLatLng() == null) {
            return;
        }
        if (!LocationUtil.checkNetState(this)) {
            ToastUtil.showShort(this, "网络异常");
        }
        // More than five errors counted by SendingLocationService give a warning that the position
        // may be poor, but arrival is still reported.
        if (SendingLocationService.getErrorNum() > 5) {
            ToastUtil.showShort(GDMapActivity.this, "获取您当前精准定位失败，请开启WIFI和数据流量后，" +
                    "等待几秒进行重新定位或者重启APP");
        }
        String lat = String.valueOf(myApplication.getmLatLng().latitude);
        String lng = String.valueOf(myApplication.getmLatLng().longitude);
        ArriveStoreOrderRequest arriveStoreOrderRequest = new ArriveStoreOrderRequest(token,
                waybillId, lng, lat, isOverDis);
        arriveStoreOrderRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                if (1 == isOverDis) {
                    if (btnDd != null) {
                        btnDd.reset();
                    }
                }
                Log.e(TAG, "到店: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    bind.orderBtnArrTvDd.setVisibility(View.GONE);
                    bind.btnOrderDd.setVisibility(View.GONE);
                    showLoading();
                    initOrderData(GDMapActivity.this.wayBillId);
                } else if (1008 == code) {
                    String msg = result.optString("msg");
                    showOverDistanceDia(waybillId, msg, btnDd);
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(GDMapActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                if (1 == isOverDis) {
                    if (btnDd != null) {
                        btnDd.reset();
                    }
                }
            }
        });
    }

    /**
     * Asks the rider to confirm arrival while the server reports they are too far from the store.
     * The message is cut at its first '[', and everything after the last "罚" is coloured red: a
     * message shaped "A罚B[C]" shows "A罚B" with "B" in red. With no "罚", or with it at position 0,
     * a fixed warning text is shown instead.
     */
    private void showOverDistanceDia(long waybillId, String msg, SlideView btnDd) {
        if (isFinishing()) {
            return;
        }
        overDis = new Dialog(this, R.style.MyDialogQRBottom);
        DialogOrderBaseBinding baseBinding = DialogOrderBaseBinding.inflate(getLayoutInflater());
        overDis.setContentView(baseBinding.getRoot());
        overDis.setCanceledOnTouchOutside(true);
        Window window = overDis.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        baseBinding.tvTitle.setText("距离取货点过远");
        if (StringUtils.isNotNull(msg)) {
            int end = msg.indexOf('[');
            String substring = end >= 0 ? msg.substring(0, end) : msg;
            SpannableString spannableString = new SpannableString(substring);
            int i = substring.lastIndexOf("罚");
            if (i > 0) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColor(R.color.tv_red_DD3700));
                spannableString.setSpan(foregroundColorSpan, i + 1, substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                baseBinding.tvMessage.setText(spannableString);
            } else {
                String message = "您当前位置距离取货点过远，上报到店可能产生超距到店违规";
                baseBinding.tvMessage.setText(message);
            }
        } else {
            String message = "您当前位置距离取货点过远，上报到店可能产生超距到店违规";
            baseBinding.tvMessage.setText(message);
        }

        baseBinding.btnCancel.setText("我知道了");
        baseBinding.btnSure.setText("确定上报到店");
        overDis.show();
        baseBinding.btnCancel.setOnClickListener(v -> {
            overDis.dismiss();
        });
        // Confirming resends arrival with isOverDis 2 and closes the dialog; the slide control was
        // already reset when the first reply came in.
        baseBinding.btnSure.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                arriveStore(waybillId, 2, btnDd);
                overDis.dismiss();
            }
        });

    }

    /**
     * 取货
     *
     * @param waybillId
     */
    private void confirmPickupOrder(long waybillId, SlideView btnDd) {
        if (myApplication == null) {
            return;
        }
        if (myApplication.getmLatLng() == null) {
            return;
        }
        if (!LocationUtil.checkNetState(this)) {
            ToastUtil.showShort(this, "网络异常");
        }
        String lat = String.valueOf(myApplication.getmLatLng().latitude);
        String lng = String.valueOf(myApplication.getmLatLng().longitude);
        ConfirmPickupOrderRequest confirmPickupOrderRequest = new ConfirmPickupOrderRequest(
                token, waybillId, lng, lat);
        confirmPickupOrderRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "取货: " + result);
                if (result.optInt("code") == 0) {
                    bind.orderBtnArrTvQu.setVisibility(View.GONE);
                    bind.btnOrderQu.setVisibility(View.GONE);
                    showLoading();
                    initOrderData(GDMapActivity.this.wayBillId);
                } else {
                    if (btnDd != null) {
                        btnDd.reset();
                    }
                    String msg = result.optString("msg");
                    ToastUtil.showShort(GDMapActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                if (btnDd != null) {
                    btnDd.reset();
                }
            }
        });
    }

    /**
     * 完成
     *
     * @param waybillId
     */
    private void overDisAndUpload(long waybillId, SlideView btnCom, int orderStatus,
                                  long orderId, long storeId) {
        if (myApplication == null) {
            if (btnCom != null) {
                btnCom.reset();
            }
            return;
        }
        if (myApplication.getmLatLng() == null) {
            if (btnCom != null) {
                btnCom.reset();
            }
            return;
        }
        // Without network the control is reset and a toast shown, but the request below is still
        // sent.
        if (!LocationUtil.checkNetState(this)) {
            if (btnCom != null) {
                btnCom.reset();
            }
            ToastUtil.showShort(this, "网络异常");
        }
        if (SendingLocationService.getErrorNum() > 5) {
            ToastUtil.showShort(GDMapActivity.this, "获取您当前精准定位失败，请开启WIFI和数据流量后，" +
                    "等待几秒进行重新定位或者重启APP");
        }
        // This position goes into the pre-check and is also handed to the dialogs, so the
        // completion and the proof screen use the same coordinates.
        String lat = String.valueOf(myApplication.getmLatLng().latitude);
        String lng = String.valueOf(myApplication.getmLatLng().longitude);
        CompleteDisAndUploadRequest completeDisAndUploadRequest =
                new CompleteDisAndUploadRequest(waybillId, lng, lat);
        completeDisAndUploadRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "送达条件: " + result);
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data == null) {
                        return null;
                    }

                    int overDistanceStatus = data.optInt("overDistanceStatus");
                    int overDistance = data.optInt("overDistance");
                    int uploadDeliveryProve = data.optInt("uploadDeliveryProve");
                    //罚款金额
                    String penaltyDeductionMoney = data.optString("penaltyDeductionMoney");
                    //默认-1；超距时为0则先提示上报异常，否则按超距送达处理
                    int overDistanceReportException = data.optInt("overDistanceReportException", -1);
                    if (overDistanceStatus == 1) {
                        showComDia(1, overDistance, uploadDeliveryProve, btnCom,
                                waybillId, penaltyDeductionMoney, lat, lng);
                    } else if (overDistanceStatus == 2) {
                        if (overDistanceReportException == 0) {
                            showReportExceptionDia(overDistance, btnCom, waybillId, orderStatus, orderId, storeId);
                        } else {
                            showComDia(2, overDistance, uploadDeliveryProve, btnCom,
                                    waybillId, penaltyDeductionMoney, lat, lng);
                        }
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(GDMapActivity.this, msg);
                    btnCom.reset();
                }
                return null;
            }

            // Tells the rider they are outside the delivery range by overDistance metres and
            // offers to report an exception. Reporting opens OrderQuestionActivity with the same
            // extras the order-question row uses and leaves the slide control as it is; cancel
            // resets it. Tapping outside does not close the dialog.
            private void showReportExceptionDia(int overDistance, SlideView btnCom, long waybillId,
                                                int orderStatus, long orderId, long storeId) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                Dialog comDia = new Dialog(GDMapActivity.this, R.style.MyDialogQRBottom);
                DialogOrderComBinding comBinding = DialogOrderComBinding.inflate(getLayoutInflater());
                comDia.setContentView(comBinding.getRoot());
                comDia.setCanceledOnTouchOutside(false);
                Window window = comDia.getWindow();
                window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);

                comBinding.tvTitle.setText("送达超距");
                comBinding.tvMessage.setVisibility(View.VISIBLE);
                String message = "您当前位置超过配送范围" + overDistance + "米，" + " 请上报异常情况后完单";
                comBinding.tvMessage.setText(message);
                comBinding.btnSonDetail.setVisibility(View.GONE);
                comBinding.btnSure.setText("上报异常");
                comBinding.btnCancel.setText("我知道了");
                comBinding.btnSure.setOnClickListener(v -> {
                    //上报异常
                    Intent intent = new Intent(GDMapActivity.this, OrderQuestionActivity.class);
                    intent.putExtra("order_state", orderStatus);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("waybill_id", waybillId);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                    comDia.dismiss();
                });
                comDia.show();
                comBinding.btnCancel.setOnClickListener(v -> {
                    btnCom.reset();
                    comDia.dismiss();
                });
            }

            // Builds the delivery confirm dialog and stores it in comDia, so onDestroy can dismiss
            // it. For status 2 the penalty text is parsed and shown with two decimals, e.g. "3.5"
            // becomes "3.50元", in red at the end of the message; a value that does not parse is
            // only logged and leaves the message empty. uploadProve 0 makes the sure button only
            // ask for proof, 1 completes the order, and any other value leaves the button without
            // a listener.
            private void showComDia(int overDisStatus, int overDistance, int uploadProve, SlideView btnCom,
                                    long waybillId, String penaltyDeductionMoney, String lat, String lng) {
                comDia = new Dialog(GDMapActivity.this, R.style.MyDialogQRBottom);
                DialogOrderComBinding comBinding = DialogOrderComBinding.inflate(getLayoutInflater());
                comDia.setContentView(comBinding.getRoot());
                comDia.setCanceledOnTouchOutside(true);
                Window window = comDia.getWindow();
                window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);

                if (overDisStatus == 1) {
                    comBinding.tvTitle.setText("确认送达");
                    comBinding.tvMessage.setVisibility(View.GONE);
                } else if (overDisStatus == 2) {
                    comBinding.tvTitle.setText("送达超距");
                    comBinding.tvMessage.setVisibility(View.VISIBLE);
                    try {
                        if (StringUtils.isNotNull(penaltyDeductionMoney)) {
                            double money = Double.parseDouble(penaltyDeductionMoney);
                            String substring = String.format("%.2f", money) + "元";
                            String message = "您当前位置超过配送范围" + overDistance
                                    + "米， " + "确认送达可能会产生提前送达扣罚" + substring;
                            SpannableString string = new SpannableString(message);
                            ForegroundColorSpan span = new ForegroundColorSpan(getColor(R.color.tv_red_DD3700));
                            string.setSpan(span, message.length() - substring.length(), message.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            comBinding.tvMessage.setText(string);
                        } else {
                            String message = "您当前位置超过配送范围" + overDistance
                                    + "米， " + "确认送达可能会产生提前送达扣罚";
                            comBinding.tvMessage.setText(message);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "showComDia: " + e);
                    }
                }
                if (uploadProve == 0) {
                    comBinding.btnSure.setOnClickListener(v -> {
                        ToastUtil.showShort(GDMapActivity.this, "请先上传送达证明");
                    });
                } else if (uploadProve == 1) {
                    comBinding.btnSure.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            orderCom(waybillId, btnCom, lat, lng);
                            comDia.dismiss();
                        }
                    });
                }
                // Opens the proof-of-delivery screen with the pre-check coordinates; coming back
                // runs onStart, which reloads the detail and resets the controls.
                comBinding.btnSonDetail.setOnClickListener(v -> {
                    Intent intent = new Intent(GDMapActivity.this, ProofDeliveryActivity.class);
                    intent.putExtra("waybillId", waybillId);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    startActivity(intent);
                    comDia.dismiss();
                });
                if (!isFinishing()) {
                    comDia.show();
                }

                comBinding.btnCancel.setOnClickListener(v -> {
                    btnCom.reset();
                    comDia.dismiss();
                });
            }

            @Override
            public void onMyError(VolleyError error) {
                btnCom.reset();
            }
        });
    }

    /**
     * Completes the delivery, preferring the coordinates sent with the pre-check and falling back
     * to the current position only when they are blank. Without any current position it resets the
     * control and stops. Success hides the transfer and complete controls and reloads; a failure
     * code or network error resets the slide control.
     */
    private void orderCom(long waybillId, SlideView btnCom, String lat, String lng) {
        if (myApplication.getmLatLng() == null) {
            if (btnCom != null) {
                btnCom.reset();
            }
            return;
        }
        if (SendingLocationService.getErrorNum() > 5) {
            ToastUtil.showShort(GDMapActivity.this, "获取您当前精准定位失败，请开启WIFI和数据流量后，" +
                    "等待几秒进行重新定位或者重启APP");
        }
        if (!StringUtils.isNotNull(lat)) {
            lat = String.valueOf(myApplication.getmLatLng().latitude);
        }
        if (!StringUtils.isNotNull(lng)) {
            lng = String.valueOf(myApplication.getmLatLng().longitude);
        }
        CompleteOrderRequest completeOrderRequest = new CompleteOrderRequest(waybillId, lng, lat);
        completeOrderRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "订单送达: " + result);
                if (result.optInt("code") == 0) {
                    bind.llOrderZhuan.setVisibility(View.GONE);
                    bind.orderBtnCom.setVisibility(View.GONE);
                    bind.orderBtnComTv.setVisibility(View.GONE);
                    showLoading();
                    initOrderData(GDMapActivity.this.wayBillId);
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(GDMapActivity.this, msg);
                    btnCom.reset();
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                btnCom.reset();
            }
        });
    }

    /**
     * 规划高德地图具体路线
     */
    private void initRoute() {
        RouteSearchV2.FromAndTo fromAndTo = new RouteSearchV2.FromAndTo(mStartPoint, mEndPoint);
        RouteSearchV2.RideRouteQuery rideRouteQuery = new RouteSearchV2.RideRouteQuery(fromAndTo);
        rideRouteQuery.setShowFields(31);
        try {
            RouteSearchV2 routeSearchV2 = new RouteSearchV2(this);
            routeSearchV2.setRouteSearchListener(new RouteSearchV2.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResultV2 busRouteResultV2, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResultV2 driveRouteResultV2, int i) {

                }

                @Override
                public void onWalkRouteSearched(WalkRouteResultV2 walkRouteResultV2, int i) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResultV2 rideRouteResultV2, int i) {
                    Log.e(TAG, "onRideRouteSearched: " + rideRouteResultV2);
                    if (rideRouteResultV2 == null) {
                        Log.e(TAG, "路线为空，暂无路线规划");
                        return;
                    }
                    setMapLocation(rideRouteResultV2);
                    rideRouteResult = rideRouteResultV2;
                }
            });
            routeSearchV2.calculateRideRouteAsyn(rideRouteQuery);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 向服务端请求规划路线
     */
    private void getRouteByPoint(String mStartlongitude, String mStartlatitude, String mEndlongitude, String mEndlatitude,
                                 Long waybillId) {
        mStartlongitude = StringUtils.isNotNull(mStartlongitude) ? mStartlongitude : "0";
        mStartlatitude = StringUtils.isNotNull(mStartlatitude) ? mStartlatitude : "0";
        mEndlongitude = StringUtils.isNotNull(mEndlongitude) ? mEndlongitude : "0";
        mEndlatitude = StringUtils.isNotNull(mEndlatitude) ? mEndlatitude : "0";
        waybillId = waybillId != null ? waybillId : 0;
        OrderDetailMapPlanRequest orderDetailMapPlanRequest = new OrderDetailMapPlanRequest(mStartlongitude,
                mStartlatitude, mEndlongitude, mEndlatitude, routeWay, waybillId);
        orderDetailMapPlanRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "路线详情: " + result);
                if (result.optInt("code") == 0) {
                    planData = result.optJSONObject("data");
                    if (planData == null) {
                        return null;
                    }
                    try {
                        setMapLocation(planData);
                    } catch (Exception e) {
                        Log.e(TAG, "路线: " + e);
                    }

                } else {
                    ToastUtil.showShort(GDMapActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * Background location is the only permission treated as optional: the map is built at once
     * when nothing is denied or only background location is denied, and otherwise after the
     * request. In the callback, "all granted" and "only background denied" cannot both hold, so
     * initView runs at most once there. If fine or coarse location stays denied the map is never
     * built, mapView stays null and the lifecycle methods skip it.
     */
    private void initPermission() {
        List<String> denied = XXPermissions.getDenied(this, Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION);
        if (denied.size() == 0 || (denied.size() == 1
                && TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, denied.get(0)))) {
            initView();
        } else {
            XXPermissions.with(this)
                    .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION
                            , Permission.ACCESS_BACKGROUND_LOCATION)
                    .request((permissions, all) -> {
                        List<String> denied1 = XXPermissions.getDenied(GDMapActivity.this, Permission.ACCESS_FINE_LOCATION,
                                Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION);
                        if (denied1.size() == 1 && TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION,
                                denied1.get(0))) {
                            initView();
                        }

                        if (all) {
                            initView();
                        }
                    });
        }
    }

    /**
     * Binds the map views, sets the map and the sheet's peek and middle height to half of the
     * screen minus 80dp, creates the location client and configures the map. For a 2400px screen
     * at density 3, 80dp is 240px and the height is (2400 - 240) / 2 = 1080px. mapView.onCreate
     * gets the saved state before getMap is called, which MapView needs before its map can be
     * used.
     */
    private void initView() {
        mapView = bind.map;
        rlGDMap = bind.rlGdMap;
        fullScr = bind.actionFullScr;
        actionLoc = bind.actionLoc;
        ivFullScr = bind.ivOrderBtnFullScr;
        bottom_sheet = bind.bottomSheet;
        llOrderDetailBtn = bind.llOrderBtn;
        fullScr.setOnClickListener(this);
        actionLoc.setOnClickListener(this);
        screenHeight = ScreenUtils.getScreenHeight();
        int height = (screenHeight - dp2px(80)) / 2;
        setMapViewHeight(height);

        try {
            // The privacy agreement and display flags are set before the location client is built;
            // a failure here is rethrown unchecked.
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


        MapInfoWinAdapter mapInfoWinAdapter = new MapInfoWinAdapter(this);
        map.setInfoWindowAdapter(mapInfoWinAdapter);
        configureMap();


        behavior = GaoDeBottomSheetBehavior.from(bottom_sheet);
        behavior.setMiddleHeight((screenHeight - dp2px(80)) / 2);
        behavior.setPeekHeight((screenHeight - dp2px(80)) / 2);
    }

    /**
     * Binds the goods list to a new adapter and builds and measures each row once with unspecified
     * size specs; the adapter is then also used by initData for the goods total.
     */
    private void initGoods(List<CommodityDetailVoList> goodsList) {
        goodsAdapter = new GoodsAdapter(this, goodsList);
        ListView lvGoods = bind.orderGoodsList;
        lvGoods.setAdapter(goodsAdapter);
        for (int i = 0; i < goodsAdapter.getCount(); i++) {
            View listItem = goodsAdapter.getView(i, null, lvGoods);
            listItem.measure(0, 0);
        }
    }


    /**
     * The map view's layout params are cast to RelativeLayout params, so the map must stay a
     * direct child of a RelativeLayout.
     */
    private void setMapViewHeight(int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
        layoutParams.height = height;
        mapView.setLayoutParams(layoutParams);
    }

    /**
     * 定位监听
     */
    private AMapLocationListener mLocationListener;

    /**
     * Sets up the map and a separate location client. The map's own location layer refreshes every
     * 2 seconds without following or drawing an icon, and the client reports high-accuracy,
     * GPS-first fixes every 2 seconds to myAMapLocationListener. Stopping before starting makes a
     * second configuration restart the client with the new options.
     */
    private void configureMap() {
        if (map == null) {
            return;
        }
        //设置地图定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);//连续定位，视角不跟随
        myLocationStyle.showMyLocation(false);//设置定位图标不显示
        map.setMyLocationStyle(myLocationStyle);
        map.setMyLocationEnabled(true);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target
                (centerLatLng).zoom(15).build());
        //修改地图的中心点
        map.moveCamera(cameraUpdate);
        //隐藏放大缩小
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);// 左下角的图标位置

        mLocationListener = new myAMapLocationListener();
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度

        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);//设置定位场景为出行

        mLocationOption.setOnceLocationLatest(false);//设置是否等待设备wifi刷新
        mLocationOption.setInterval(2000);//设置定位间隔
        mLocationOption.setGpsFirst(true);//设置GPS优先
        mLocationOption.setNeedAddress(false);//不返回逆地理地址信息
        //设置使用传感器
        mLocationOption.setSensorEnable(true);
        //设置允许模拟位置
        mLocationOption.setMockEnable(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);

        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

    }

    /**
     * 是否首次定位
     */
    private boolean isFirstLocation = true;
    /**
     * 定位客户端
     */
    private AMapLocationClient mLocationClient;

    /**
     * 停止定时器
     */
    private void stopTimer(Timer timer) {
        timer.cancel();
        timer.purge();
    }

    /**
     * Ignores null fixes and fixes with a zero latitude or longitude. Each valid fix updates
     * myPoint and moves the rider marker if it exists. Only the first valid fix moves the camera,
     * to zoom 17, so later fixes leave the rider's own view alone.
     */
    private class myAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null) {
                Log.e(TAG, "定位失败");
            } else if (aMapLocation.getLongitude() != 0 && aMapLocation.getLatitude() != 0) {
                myPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                if (riderCurrMarker != null) {
                    riderCurrMarker.setPosition(new LatLng(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude()));
                }
                //第一次定位时将地图移到骑手当前位置
                if (isFirstLocation) {
                    isFirstLocation = false;
                    CameraUpdate cameraUpdate =
                            CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(),
                                    aMapLocation.getLongitude()), 17);
                    map.moveCamera(cameraUpdate);
                }
            }
        }
    }


    /**
     * Releases the map and the location client, closes every stored dialog, stops the countdown
     * and unregisters the fee receiver. map and mLocationClient are set in initView together with
     * mapView, which is what the mapView check relies on. The receiver is unregistered only if
     * onCreate got far enough to register it; clearing orderBean makes any later fee broadcast
     * return early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Map and location cleanup runs only when initView has set mapView.
        if (mapView != null) {
            mapView.onDestroy();
            map.setMyLocationEnabled(false);
            mLocationClient.onDestroy();
        }
        progressDialogUtil.dismissProcess();
        dismissDia(locDia);
        dismissDia(zhuanDia);
        dismissDia(bzjDia);
        dismissDia(insureDia);
        dismissDia(overDis);
        dismissDia(comDia);
        dismissDia(mapDialog);
        dismissDia(ybDia);
        if (timer != null) {
            stopTimer(timer);
        }
        TagsUtil.dismissDia();
        if (updateFeeReceiver != null) {
            unregisterReceiver(updateFeeReceiver);
            updateFeeReceiver = null;
        }
        orderBean = null;
    }

    /**
     * Null-safe, and dismisses only a dialog that is currently showing.
     */
    private void dismissDia(Dialog dia) {
        if (dia != null) {
            if (dia.isShowing()) {
                dia.dismiss();
            }
        }
    }

    /**
     * Shows the blocking background view plus a non-cancelable progress dialog; a successful
     * detail load or a rendered intent JSON hides the view again.
     */
    private void showLoading() {
        bind.bgView.setVisibility(View.VISIBLE);
        progressDialogUtil.showProcess(this, "正在加载", false, 2000);
    }

    /**
     * Runs each time the screen becomes visible, including on return from the proof, question or
     * navigation screens, so the detail is reloaded and the sheet reflects any change made
     * elsewhere. The stored JSON is rendered right after the fetch starts, so old content shows
     * while the reply is pending.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showLoading();
        initOrderData(wayBillId);
        initOrderJson(orderStr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }


    /**
     * Handles only the full-screen and locate buttons, the two views initView registers with this
     * listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action_full_scr) {
            fullScreen();
        } else if (id == R.id.action_loc) {
            moveCenterCamera();
        }
    }

    /**
     * Full screen gives the whole screen to the map, hides the sheet and bottom bar and lets the
     * sheet be hidden. Restoring brings back the half-height map, a half-expanded non-hideable
     * sheet and the bottom bar, unless the page was opened as a dialog.
     */
    private void fullScreen() {
        if (heightIsDef) {
            ivFullScr.setImageResource(R.mipmap.qu_shou);
            setMapViewHeight(screenHeight);
            behavior.setPeekHeight(0);
            behavior.setHideable(true);
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            bind.llBottom.setVisibility(View.GONE);
            heightIsDef = false;
        } else {
            ivFullScr.setImageResource(R.mipmap.quanping_o);
            setMapViewHeight((screenHeight - dp2px(80)) / 2);
            behavior.setPeekHeight((screenHeight - dp2px(80)) / 2);
            behavior.setHideable(false);
            behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            if (!isDialog) {
                bind.llBottom.setVisibility(View.VISIBLE);
            }
            heightIsDef = true;
        }
    }


    /**
     * Opens a bottom sheet of navigation-app buttons for the given point; each button passes the
     * point's latitude and longitude to MapNaviUtil when tapped. The dialog is not shown when the
     * activity is finishing, and choosing an app does not close it.
     */
    private void showMapNavDialog(LatLonPoint point) {
        mapDialog = new Dialog(this, R.style.MyDialogStyleBottom);
        NavigactionMapBinding navigactionMapBinding = NavigactionMapBinding.inflate(getLayoutInflater());
        mapDialog.setContentView(navigactionMapBinding.getRoot());
        mapDialog.setCanceledOnTouchOutside(true);
        Window window = mapDialog.getWindow();
        //设置窗口特性
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (!isFinishing()) {
            mapDialog.show();
        }
        navigactionMapBinding.naviGaode.setOnClickListener(v -> {
            MapNaviUtil.openGaoDeMap(GDMapActivity.this, point.getLatitude(), point.getLongitude());
        });
        navigactionMapBinding.naviTengxun.setOnClickListener(v -> {
            MapNaviUtil.openTencent(GDMapActivity.this, point.getLatitude(), point.getLongitude());
        });
        navigactionMapBinding.naviBaidu.setOnClickListener(v -> {
            MapNaviUtil.openBaiduMap(GDMapActivity.this, point.getLatitude(), point.getLongitude());
        });
        navigactionMapBinding.tvCancel.setOnClickListener(v -> {
            mapDialog.dismiss();
        });
    }

    /**
     * Removes the three markers and the route line so a new route does not draw on top of the old
     * one; fields still point at the removed objects until they are replaced.
     */
    private void clearMap() {
        if (quMarker != null) {
            quMarker.remove();
        }
        if (sonMarker != null) {
            sonMarker.remove();
        }
        if (riderCurrMarker != null) {
            riderCurrMarker.remove();
        }

        if (polyline != null) {
            polyline.remove();
        }
    }

    /**
     * Route points from the last drawn route; moveCenterCamera fits them, and while it is still
     * null the camera move throws and is only logged.
     */
    private List<LatLng> latLngs;

    /**
     * Draws a client-side ride result: flattens every step polyline of the first path into
     * latLngs, then adds the rider, pickup and delivery markers and fits the camera. When no fix
     * has arrived yet, the rider marker uses the application's last position. Each icon descriptor
     * is recycled right after its marker is added.
     */
    private void setMapLocation(RideRouteResultV2 rideRouteResultV2) {
        if (rideRouteResultV2 == null) {
            Log.e(TAG, "路线:null ");
            return;
        }
        clearMap();
        List<RidePath> paths = rideRouteResultV2.getPaths();
        latLngs = new ArrayList<LatLng>();
        if (paths != null && paths.size() > 0) {
            List<RideStep> steps = paths.get(0).getSteps();
            for (RideStep ps : steps) {
                List<LatLonPoint> polyline = ps.getPolyline();
                for (LatLonPoint pls : polyline) {
                    LatLng mLatLng = new LatLng(pls.getLatitude(), pls.getLongitude());
                    latLngs.add(mLatLng);
                }
            }
        }
        //添加骑手当前位置Marker
        if (myPoint == null && myApplication.getmLatLng() != null) {
            myPoint = new LatLonPoint(myApplication.getmLatLng().latitude, myApplication.getmLatLng().longitude);
        }
        BitmapDescriptor fromResource = BitmapDescriptorFactory.fromResource(R.mipmap.iv_tou);
        // The rider marker's info window shows orderKm as its title and the pickup or delivery
        // label as its snippet, drawn through MapInfoWinAdapter.
        riderCurrMarker = map.addMarker(new MarkerOptions().position(new LatLng(myPoint.getLatitude(),
                        myPoint.getLongitude()))
                .anchor(0.5f, 0.5f).title(String.format("%.2f", orderKm))
                .snippet(currOrderPlace).icon(fromResource));
        riderCurrMarker.showInfoWindow();

        fromResource.recycle();

        BitmapDescriptor itemDescriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.map_qu);
        //取货点标记
        quMarker = map.addMarker(new MarkerOptions().position(new LatLng(
                mStartPoint.getLatitude(), mStartPoint.getLongitude())).icon(itemDescriptor1));
        quMarker.setInfoWindowEnable(false);

        itemDescriptor1.recycle();

        BitmapDescriptor itemDescriptor2 = BitmapDescriptorFactory.fromResource(R.mipmap.map_son);
        //送货点标记
        sonMarker = map.addMarker(new MarkerOptions().position(new LatLng(
                mEndPoint.getLatitude(), mEndPoint.getLongitude())).icon(itemDescriptor2));
        sonMarker.setInfoWindowEnable(false);

        itemDescriptor2.recycle();

        moveCenterCamera();
    }

    /**
     * Draws a server route. The route object is read from a nested "data" key, or "route" when
     * that is absent. Each step's polyline is parsed as longitude then latitude:
     * "120.1,30.2;120.3,30.4" gives two points, (30.2,120.1) and (30.4,120.3). clearMap runs
     * before parsing, so a malformed polyline that throws leaves the map without markers until the
     * next route arrives.
     */
    private void setMapLocation(JSONObject routeData) {
        if (routeData == null) {
            return;
        }
        JSONObject route = routeData.optJSONObject("data");
        if (route == null) {
            route = routeData.optJSONObject("route");
        }
        if (route == null) {
            return;
        }
        clearMap();
        JSONArray paths = route.optJSONArray("paths");
        latLngs = new ArrayList<LatLng>();
        if (paths != null && paths.length() > 0) {
            JSONObject jsonObject = paths.optJSONObject(0);
            JSONArray steps1 = jsonObject.optJSONArray("steps");
            for (int i = 0; i < steps1.length(); i++) {
                JSONObject jsonObject1 = steps1.optJSONObject(i);
                String polyline = jsonObject1.optString("polyline");
                //坐标点以";"分隔，每个点为"经度,纬度"
                String[] split = polyline.split(";");
                for (int j = 0; j < split.length; j++) {
                    String[] split1 = split[j].split(",");
                    LatLng mLatLng = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
                    latLngs.add(mLatLng);
                }
            }
        }
        //添加骑手当前位置Marker
        if (myPoint == null && myApplication.getmLatLng() != null) {
            myPoint = new LatLonPoint(myApplication.getmLatLng().latitude, myApplication.getmLatLng().longitude);
        }
        BitmapDescriptor fromResource = BitmapDescriptorFactory.fromResource(R.mipmap.iv_tou);
        riderCurrMarker = map.addMarker(new MarkerOptions().position(new LatLng(myPoint.getLatitude(),
                        myPoint.getLongitude()))
                .anchor(0.5f, 0.5f).title(String.format("%.2f", orderKm))
                .snippet(currOrderPlace).icon(fromResource));
        riderCurrMarker.showInfoWindow();

        fromResource.recycle();

        BitmapDescriptor itemDescriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.map_qu);
        //取货点标记
        quMarker = map.addMarker(new MarkerOptions().position(new LatLng(
                mStartPoint.getLatitude(), mStartPoint.getLongitude())).icon(itemDescriptor1));
        quMarker.setInfoWindowEnable(false);

        itemDescriptor1.recycle();

        BitmapDescriptor itemDescriptor2 = BitmapDescriptorFactory.fromResource(R.mipmap.map_son);
        //送货点标记
        sonMarker = map.addMarker(new MarkerOptions().position(new LatLng(
                mEndPoint.getLatitude(), mEndPoint.getLongitude())).icon(itemDescriptor2));
        sonMarker.setInfoWindowEnable(false);

        itemDescriptor2.recycle();

        //添加路线
        polyline = map.addPolyline(
                new PolylineOptions().
                        addAll(latLngs).
                        width(dp2px(15)).
                        setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.map_lx)));
        moveCenterCamera();
    }

    /**
     * Fits the camera to every route point plus the application's last position with 40dp padding.
     * Any exception, such as no route or no position yet, is only logged and the camera stays
     * where it is.
     */
    private void moveCenterCamera() {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < latLngs.size(); i++) {
                builder.include(latLngs.get(i));
            }
            builder.include(myApplication.getmLatLng());
            LatLngBounds bounds = builder.build();
            map.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, dp2px(40)));
        } catch (Exception e) {
            Log.e(TAG, "moveCenterCamera: " + e);
        }
    }

    /**
     * Converts dp to pixels, rounding half up: 15dp at density 2.75 is 41.25 + 0.5 = 41.75,
     * truncated to 41.
     */
    protected int dp2px(float dp) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Returns false instead of throwing when the clipboard cannot be reached, so the copy toast
     * appears only after a successful copy.
     */
    private boolean copyStr(String string) {
        try {
            ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData textCp = ClipData.newPlainText("Label", string);
            //把数据集设置（复制）到剪贴板
            copy.setPrimaryClip(textCp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
