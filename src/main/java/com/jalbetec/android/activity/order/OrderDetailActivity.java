/*
 * Loads and shows the details of one waybill. onCreate reads the waybill id from the launching
 * intent, shows a loading dialog, reads the saved token and hands off to getOrderDetail, which
 * sends a request only when the application holds a location. A success response with code 0 and a
 * data object is wrapped in an OrderBean, and initData fills the bound layout from it: status
 * rows, countdown, store and customer lines, goods, fees, the time line, rider tags and the click
 * handlers for calling, copying and the question screens. Each response path and onDestroy dismiss
 * the loading dialog, and the background cover is hidden only once initData has run.
 */
package com.jalbetec.android.activity.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.order.orderque.OrderQueLogsActivity;
import com.jalbetec.android.activity.order.orderque.OrderQuestionActivity;
import com.jalbetec.android.adapter.GoodsAdapter;
import com.jalbetec.android.beans.CommodityDetailVoList;
import com.jalbetec.android.beans.LabelInfo;
import com.jalbetec.android.beans.OrderBean;
import com.jalbetec.android.beans.OrderListBean;
import com.jalbetec.android.databinding.ActivityOrderDetailBinding;
import com.jalbetec.android.request.order.OrderDetailRequest;
import com.jalbetec.android.util.CallPhoneDialogUtil;
import com.jalbetec.android.util.OrderTimeUtil;
import com.jalbetec.android.util.PhoneNumberUtils;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.TagsUtil;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.json.JSONObject;

public class OrderDetailActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate. Every other method writes through it, so none of them may
     * run before setContentView.
     */
    private ActivityOrderDetailBinding bind;
    private String TAG = "OrderDetailActivity";

    /**
     * Read from the shared preference key "save_token", falling back to "NONE" when nothing is
     * stored. It is passed unchanged to the detail request.
     */
    private String token;

    private DWApplication dwApp;

    /**
     * Taken from the intent extra "waybillId". It is also handed to the call-phone dialog in
     * initData.
     */
    private Long wayBillId;

    /**
     * Created before the early return in onCreate, so it is already set when onDestroy dismisses
     * it.
     */
    private ProgressDialogUtil progressDialogUtil;
    /**
     * Assigned only when a response has code 0 and a data object. The question-screen click
     * handler reads it later.
     */
    private OrderBean orderBean;
    private List<CommodityDetailVoList> goodsList;
    /**
     * Created only by initGoods, which runs only for a non-empty goods list. Its total is read
     * straight after that call.
     */
    private GoodsAdapter goodsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as the content view before any bind.* access below.
        bind = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // White status and navigation bars with dark icons. fitsSystemWindows keeps the content
        // out from under the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();

        bind.included.llTopBack.setOnClickListener(view -> {
            finish();
        });
        bind.included.tvTopTitleNew.setText("订单详情");
        progressDialogUtil = new ProgressDialogUtil();
        // Shown before the id check, so the dialog is already up even when the activity then
        // finishes at once.
        progressDialogUtil.showProcess(this,"正在加载",false);
        dwApp = ((DWApplication) getApplicationContext());
        Intent intent = getIntent();
        // getLongExtra returns the 0L default when the extra is absent, so 0 is treated as "no
        // waybill".
        wayBillId = intent.getLongExtra("waybillId", 0L);
        if(0L == wayBillId)
        {
            Log.e(TAG, "运单号为空，请联系管理员");
            // The return is needed because finish() does not stop the rest of onCreate from
            // running.
            finish();
            return;
        }
        token = SharedPreferencesUtil.getString(this, "save_token", "NONE");
        initOrderData(wayBillId);

    }
    /**
     * Single entry point for loading. It forwards to getOrderDetail.
     */
    private void  initOrderData(Long waybillId){
        getOrderDetail(waybillId);
    }



    //订单详情
    private void getOrderDetail(Long waybillId) {
        // No location means no request. The else branch only closes the dialog and shows a toast
        // asking the user to retry.
        if(dwApp!=null&&dwApp.getmLatLng()!=null){
            String latitude = String.valueOf(dwApp.getmLatLng().latitude);
            String longitude = String.valueOf(dwApp.getmLatLng().longitude);

            // The constructor takes longitude before latitude, and both are passed as strings
            // built from the application's LatLng.
            new OrderDetailRequest(token,waybillId,longitude,latitude).request(this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    // Dismissed first, so the dialog closes whatever the response code.
                    progressDialogUtil.dismissProcess();
                    Log.e(TAG, "订单详情: "+result );
                    // optInt returns 0 when "code" is missing, so a response without a code is
                    // handled as a success.
                    if(result.optInt("code") == 0) {
                        try {
                            JSONObject data = result.optJSONObject("data");
                            // Without a data object nothing is bound and bgView stays visible over
                            // the layout.
                            if(data!=null){
                                orderBean = new OrderBean(data);

                                initData(orderBean);
                                // bgView is hidden only after initData returns. An exception in
                                // initData leaves it showing.
                                bind.bgView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Any exception from building the OrderBean or binding it is rethrown
                            // unchecked, so it leaves the callback rather than being swallowed.
                            throw new RuntimeException(e);
                        }
                    }else{
                        progressDialogUtil.dismissProcess();
                        // The server's msg text is shown as a toast for any non-zero code.
                        String msg = result.optString("msg");
                        ToastUtil.showShort(OrderDetailActivity.this,msg);

                    }
                    return null;
                }

                @Override
                public void onMyError(VolleyError error) {
                    // On a network error the dialog closes, but no message appears and bgView
                    // stays visible.
                    progressDialogUtil.dismissProcess();
                }
            });
        }else {
            progressDialogUtil.dismissProcess();
            ToastUtil.showShort(OrderDetailActivity.this,"暂未获取到定位，请稍后重试");
        }
    }
    /**
     * Binds every section of the screen from one OrderBean. It runs inside the success callback,
     * and the listeners it installs capture the local values read here.
     */
    private void initData(OrderBean orderBean){
        OrderListBean.OrderFlagGroupVo orderFlagGroupVo = orderBean.getOrderFlagGroupVo();
        if(orderFlagGroupVo!=null){
            //出餐标识：1完成出餐
            int diningOutStatus = orderFlagGroupVo.getDiningOutStatus();
            // Only the value 1 marks the meal as ready. Any other value hides the label.
            if(1 == diningOutStatus){
                bind.tvChuCan.setText(" (出餐完成)");

                bind.tvChuCan.setVisibility(View.VISIBLE);
            }else {
                bind.tvChuCan.setText("");
                bind.tvChuCan.setVisibility(View.GONE);
            }
            int injuryTime = orderFlagGroupVo.getInjuryTime();
            // A positive value adds a "+ merchant time" suffix formatted by
            // OrderTimeUtil.getTimeMinString. Zero or less hides it.
            if(injuryTime>0){
                String timeMinString = OrderTimeUtil.getTimeMinString(injuryTime);

                bind.tvOrderStopTime.setText("(含商家 +"+timeMinString+")");
                bind.tvOrderStopTime.setVisibility(View.VISIBLE);
            }else {
                bind.tvOrderStopTime.setText("");
                bind.tvOrderStopTime.setVisibility(View.GONE);

            }
            String estimateDiningOutTime = orderFlagGroupVo.getEstimateDiningOutTime();
            if(StringUtils.isNotNull(estimateDiningOutTime)){
                bind.tvExpectMealsTime.setText(estimateDiningOutTime+"前");
            }else {
                bind.tvExpectMealsTime.setText("");
            }

        }
        int waybillStatus = orderBean.getWaybillStatus();
        // Status 20 hides the button row and the status row. 30, 40, 50, 100 and 110 show
        // llOrderStatus with their text. 70/71, 90–94, 120 and 130 hide llOrderStatus, show
        // llOrderStatus1 and hide llTime. Any other code leaves the layout as inflated.
        switch (waybillStatus){
            case 20:
                //待接单
                bind.llOrderBtn.setVisibility(View.GONE);
                bind.llOrderStatus.setVisibility(View.GONE);
                break;
            case 30:
                //已接单
                bind.llOrderStatus.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("订单已接单");
                break;
            case 40:
                //待取货
                bind.llOrderStatus.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("订单待取货");

                break;
            case 50:
                //配送中
                bind.llOrderStatus.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("订单配送中");

                break;
            case 100:
                //转单中
                bind.llOrderStatus.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("订单转单中");

                break;
            case 110:
                //改派中
                bind.llOrderStatus.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("订单改派中");

                break;
            case 70:
            case 71:
                bind.llOrderStatus.setVisibility(View.GONE);
                bind.llOrderStatus1.setVisibility(View.VISIBLE);
                bind.tvOrderStatus1.setText("订单已送达");
                // Both text views get the same text, so either row shows it.
                bind.tvOrderStatus.setText("订单已送达");

                bind.llTime.setVisibility(View.GONE);
                break;
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
                //已取消
                bind.llOrderStatus.setVisibility(View.GONE);
                bind.llOrderStatus1.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("订单已取消");
                bind.tvOrderStatus1.setText("订单已取消");

                bind.llTime.setVisibility(View.GONE);

                break;
            case 130:
                //改派完成
                bind.llOrderStatus.setVisibility(View.GONE);
                bind.llOrderStatus1.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("改派完成");
                bind.tvOrderStatus1.setText("改派完成");
                bind.llTime.setVisibility(View.GONE);
                break;
            case 120:
                //转单完成
                bind.llOrderStatus.setVisibility(View.GONE);
                bind.llOrderStatus1.setVisibility(View.VISIBLE);
                bind.tvOrderStatus.setText("转单完成");
                bind.tvOrderStatus1.setText("转单完成");
                bind.llTime.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        String failMsg = orderBean.getFailMsg();
        // The literal string "null" counts as empty here, and the same check is used for the later
        // string fields.
        if(!TextUtils.isEmpty(failMsg)&&(!TextUtils.equals(failMsg,"null"))){
            bind.tvFailMsg.setText(failMsg);
            bind.tvFailMsg.setVisibility(View.VISIBLE);
        }else {
            bind.tvFailMsg.setVisibility(View.GONE);
        }
        int time = orderBean.getTime();
        // A positive time shows in blue with both tips. Zero or less shows in red with the timeout
        // tip instead; for example, a time of 0 gives the red style.
        if(time>0){
            bind.tvOrderTime.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
            bind.tvOrderTime.setText(OrderTimeUtil.getTimeString(time));
            bind.tvOrderTimeTip1.setVisibility(View.VISIBLE);
            bind.tvOrderTimeTip2.setVisibility(View.VISIBLE);
            bind.tvOrderTimeoutTip.setVisibility(View.GONE);
        }else {
            bind.tvOrderTime.setText(OrderTimeUtil.getTimeString(time));
            bind.tvOrderTime.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));

            bind.tvOrderTimeTip1.setVisibility(View.GONE);
            bind.tvOrderTimeTip2.setVisibility(View.GONE);
            bind.tvOrderTimeoutTip.setVisibility(View.VISIBLE);

        }
        String orderSerialNo = orderBean.getOrderSerialNo();

        if(!TextUtils.isEmpty(orderSerialNo)&&(!TextUtils.equals(orderSerialNo,"null"))){
            // charAt(0) is reached only after the empty check. "A12" is shown as "#A12", while
            // "#A12" is kept as is.
            char firstChar =orderSerialNo.charAt(0);
            // 判断首字符是否为 '#'
            if ('#' == (firstChar)) {
                bind.tvOrderId.setText(orderSerialNo);
            }else{
                bind.tvOrderId.setText("#"+orderSerialNo);
            }

        }

        String storeName = orderBean.getStoreName();
        String senderAddress = orderBean.getSenderAddress();//商家地址
        String receiverAddress = orderBean.getReceiverAddress();
        String receiverName = orderBean.getReceiverName();
        orderBean.getReceiverPhone();
        String senderPhone = orderBean.getSenderPhone();
        List<String> receiverPhones = orderBean.getReceiverPhones();
        //虚拟商家名称
        String senderName = orderBean.getSenderName();
        // A virtual store (flag 1) shows the sender name and any other flag shows the store name.
        // Either one becomes empty text when StringUtils.isNotNull rejects it.
        if(1 == orderBean.getVirtualStore()){
            //虚拟商家展示sendName
            bind.storeName.setText(!StringUtils.isNotNull(senderName)?"":senderName);
        }else{
            bind.storeName.setText(!StringUtils.isNotNull(storeName)?"":storeName);

        }


        bind.storeAddress.setText(!StringUtils.isNotNull(senderAddress)?"":senderAddress);
        bind.storeAddress.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(receiverAddress)&&(!TextUtils.equals(receiverAddress,"null"))){
            bind.cusName.setText(receiverAddress);

        }
        // Only the first receiver phone is shown, after PhoneNumberUtils.hideMiddleFourDigits, and
        // only when a receiver name is present.
        if(StringUtils.isNotNull(receiverName)&&receiverPhones.size()>0){
            String stringIdHide = PhoneNumberUtils.hideMiddleFourDigits(receiverPhones.get(0));

            String s = receiverName + "  " + stringIdHide;
            bind.cusAddress.setText(s);
            bind.cusAddress.setVisibility(View.VISIBLE);
        }
        bind.llOrderPhone.setOnClickListener(view -> {
            // The dialog gets every receiver phone, the sender phone and the waybill id as a
            // string.
            CallPhoneDialogUtil.showCallPhone(this, receiverPhones, senderPhone, String.valueOf(wayBillId));
        });
        //***************************商品信息
        goodsList = orderBean.getCommodityDetailVoList();

        if(goodsList!=null&&goodsList.size()>0){
            initGoods(goodsList);
            // The adapter total is divided by 100 like the fee fields below. For example, 2590 is
            // shown as "￥25.90".
            bind.tvOrderMoney.setText("￥"+String.format("%.2f",(goodsAdapter.getMoneyTotalGoods()/100.0)));
        }
        //送餐距离
        Integer intDis = orderBean.getSendToReceiverDistance();
        // The distance is divided by 1000 and shown to two decimals. For example, 1500 becomes
        // "1.50".
        double sendToReceiverDistance=(double)intDis/1000;
        //保留2位
        String doubleString = String.format("%.2f", sendToReceiverDistance);
        bind.tvKmSon.setText(doubleString);

        String remarks = orderBean.getRemarks();
        if(!TextUtils.isEmpty(remarks)&&(!TextUtils.equals(remarks,"null"))){
            bind.llRemarksContent.setVisibility(View.VISIBLE);
            bind.tvRemarksNormal.setText(remarks);

        }else {
            bind.llRemarksContent.setVisibility(View.GONE);

        }

        Long innerOrderNo = orderBean.getInnerOrderNo();
        bind.tvOrderInnerOrderNo.setText(""+innerOrderNo);
        // The success toast appears only when copyStr reports true.
        bind.orderDetailCopy.setOnClickListener(view -> {
            if(copyStr(""+innerOrderNo)){
                ToastUtil.showShort(this,"复制成功");
            }
        });
        //获取期望送达时间
        String expectedDeliveryEndTime = orderBean.getExpectedDeliveryEndTime();
        // When the value is missing, tvTimeExpected keeps its text from the layout.
        if(!TextUtils.isEmpty(expectedDeliveryEndTime)&&(!TextUtils.equals(expectedDeliveryEndTime,"null"))){
            bind.tvTimeExpected.setText(expectedDeliveryEndTime);
        }
        //*******************钱数
        //基础跑腿费
        int riderFee = orderBean.getRiderFee();
        int riderPremiumFee = orderBean.getRiderPremiumFee();
        //小费
        int tipFee = orderBean.getTipFee();
        //转单费
        int transferOrderFee = orderBean.getTransferOrderFee();

        //平台补贴
        int platformSubsidies = orderBean.getPlatformSubsidies();
        //活动奖励
        int activityReward = orderBean.getActivityReward();
        int totalFee = riderFee + riderPremiumFee + tipFee+ transferOrderFee+ platformSubsidies;

        //赋值
        bind.tvMoneyBase.setText("￥"+String.format("%.2f",(riderFee/100.0)));
        bind.tvMoneyPremium.setText("￥"+String.format("%.2f",(riderPremiumFee/100.0)));
        bind.tvMoneyTip.setText("￥"+String.format("%.2f",(tipFee/100.0)));
        // Base, premium and tip rows are always shown. The transfer, subsidy and activity rows are
        // hidden when their value is zero.
        if(transferOrderFee==0){
            bind.llMoneyTransfer.setVisibility(View.GONE);
        }else {
            bind.tvMoneyTransfer.setText("￥"+String.format("%.2f",(transferOrderFee/100.0)));
            bind.llMoneyTransfer.setVisibility(View.VISIBLE);
        }
        if(platformSubsidies==0){
            bind.llMoneySubsidy.setVisibility(View.GONE);
        }else {
            bind.tvMoneySubsidy.setText("￥"+String.format("%.2f",(platformSubsidies/100.0)));
            bind.llMoneySubsidy.setVisibility(View.VISIBLE);
        }
        if(activityReward==0){
            bind.llMoneyEvent.setVisibility(View.GONE);
        }else {
            bind.tvMoneyEvent.setText("￥"+String.format("%.2f",(activityReward/100.0)));
            bind.llMoneyEvent.setVisibility(View.VISIBLE);
        }
        bind.tvMoneyTotal.setText("￥"+String.format("%.2f",(totalFee/100.0)));


        String estimateDeliveryTime = orderBean.getEstimateDeliveryTime();
        bind.tvTimeEstimate.setText(estimateDeliveryTime+"前");

        String orderIssuanceTime = orderBean.getOrderIssuanceTime();
        // Each timestamp is passed through TimeUtil.getTimeHAndM unless it is the literal "null".
        // The checks below then show it or a "-" placeholder.
        if(!TextUtils.equals("null",orderIssuanceTime)){
            orderIssuanceTime = TimeUtil.getTimeHAndM(orderIssuanceTime);
        }
        String reachStoreTime = orderBean.getReachStoreTime();
        if(!TextUtils.equals("null",reachStoreTime)){
            reachStoreTime = TimeUtil.getTimeHAndM(reachStoreTime);
        }
        String takeTime = orderBean.getTakeTime();
        if(!TextUtils.equals("null",takeTime)){
            takeTime = TimeUtil.getTimeHAndM(takeTime);
        }
        String finishTime = orderBean.getFinishTime();
        if(!TextUtils.equals("null",finishTime)){
            finishTime = TimeUtil.getTimeHAndM(finishTime);

        }

        if(!TextUtils.isEmpty(orderIssuanceTime)&&(!TextUtils.equals(orderIssuanceTime,"null"))){
            bind.tvTimeIssuance.setText(orderIssuanceTime);

        }else {
            bind.tvTimeIssuance.setText("-");
        }

        if(!TextUtils.isEmpty(reachStoreTime)&&(!TextUtils.equals(reachStoreTime,"null"))){
            bind.tvTimeArr.setText(reachStoreTime);
        }else {
            bind.tvTimeArr.setText("-");
        }
        if(!TextUtils.isEmpty(takeTime)&&(!TextUtils.equals(takeTime,"null"))){

            bind.tvTimeTake.setText(takeTime);
        }else {
            bind.tvTimeTake.setText("-");
        }
        if(!TextUtils.isEmpty(finishTime)&&(!TextUtils.equals(finishTime,"null"))){
            bind.tvTimeCom.setText(finishTime);

        }else {
            bind.tvTimeCom.setText("-");
        }

        bind.llOrderQues.setOnClickListener(v -> {
                    // Statuses 30, 40, 50, 100 and 110 open OrderQuestionActivity with the status,
                    // order id and store id. Every other status opens OrderQueLogsActivity with
                    // only the order id.
                    if ((waybillStatus != 30) && (waybillStatus != 40) && (waybillStatus != 50)
                            && (waybillStatus != 100) && (waybillStatus != 110))
                    {
                        Intent intent1 = new Intent(this, OrderQueLogsActivity.class);
                        intent1.putExtra("order_id",orderBean.getOrderId());
                        startActivity(intent1);
                    }
                    else {
                        Intent intent = new Intent(this, OrderQuestionActivity.class);
                        intent.putExtra("order_state",waybillStatus);
                        intent.putExtra("order_id",orderBean.getOrderId());
                        intent.putExtra("storeId",orderBean.getStoreId());
                        startActivity(intent);
                    }
                }

        );
        /*******骑手标签*/
        List<LabelInfo> labelInfos = orderBean.getLabelInfos();
        // Tags are drawn by TagsUtil.setRiderTags. A null or empty list hides the view.
        if(labelInfos!=null&&labelInfos.size()>0){
            bind.tvRiderTags.setVisibility(View.VISIBLE);
            TagsUtil.setRiderTags(this,labelInfos,bind.tvRiderTags,false);
        }else {
            bind.tvRiderTags.setVisibility(View.GONE);
        }



    }
    /**
     * Sets the adapter on the list, then creates and measures each row once.
     */
    private void initGoods(List<CommodityDetailVoList> goodsList) {
        goodsAdapter = new GoodsAdapter(this,goodsList);

        ListView orderGoodsList = bind.orderGoodsList;
        orderGoodsList.setAdapter(goodsAdapter);
        int count = goodsAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // 逐个测量商品条目
            goodsAdapter.getView(i, null, orderGoodsList).measure(0,0);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the activity closing while the request is still pending. TagsUtil.dismissDia
        // closes any tag dialog opened from this screen.
        progressDialogUtil.dismissProcess();
        TagsUtil.dismissDia();
    }



    /**
     * Puts the text on the clipboard as plain text under the label "Label". It returns true once
     * setPrimaryClip returns and false if any exception is thrown.
     */
    private boolean copyStr(String content) {
        try {
            // 获取剪贴板管理对象
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 创建一个包含要复制的内容的ClipData对象
            ClipData clip = ClipData.newPlainText("Label", content);
            // 设置剪贴板内容
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }
}
