/*
 * Maps one delivery order, given as a JSON object, onto a flat bean with a getter and setter per
 * field. The JSON constructor reads everything in one pass. Plain numbers go through optInt,
 * identifiers are read as text and parsed to Long, and the nested lists and the flag group are
 * built with Gson. rejectedRevenue and receiverPhones fall back to other keys when their own key
 * is absent. The no-argument constructor leaves every field at its Java default, so lists and Long
 * ids are null there. receiverPhone must be read before receiverPhones, since the phone list falls
 * back to it.
 */
package com.jalbetec.android.beans;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderBean {

        private int waybillStatus; // 运单状态
        private Long orderId; // 订单ID
        private Long wayBillId; //运单ID
        private Long storeId;   //门店ID
        private int orderStatus; // 订单状态
        /**
         * Filled by the rejectedRevenue helper rather than straight from its own key, so it can
         * hold the totalCostFee value instead.
         */
        private int rejectedRevenue; // 预计骑手收入
        private int time; // 距离接单时间
        private Long innerOrderNo; // 内部订单编号
        private String storeName; // 商家名称
        private String senderAddress; // 发送方地址
        private String senderLongitude; // 发送方地址经度
        private String senderLatitude; // 发送方地址纬度
        private String receiverAddress; // 接收方地址
        private String receiverCoordinate; // 接收方坐标
        private String receiverLongitude; // 接收方地址经度
        private String receiverLatitude; // 接收方地址纬度
        private String receiverPhone; // 接收方电话号码
        private String receiverName; // 接收方名称
        private String orderIssuanceTime; // 下单时间
        private String reachStoreTime; // 到店时间
        private String takeTime; // 取货时间
        private String finishTime; // 完成时间
        private String estimateDeliveryTime; // 预计配送时间
        private String expectedDeliveryEndTime; //预计配送结束时间
        private String failMsg; // 配送失败原因
        private String remarks; // 配送备注
        private int riderFee; // 骑士收入
        private int riderPremiumFee; // 骑士奖励收入
        private int tipFee; // 骑士小费收入
        private int transferOrderFee; // 转单费收入
        private List<CommodityDetailVoList> commodityDetailVoList; // 商品详情
        private String channelName; //渠道名称
        /**
         * Boxed from optInt in the JSON constructor, so the three distance fields and receiveType
         * hold 0 rather than null when their keys are missing; only a setter or the no-argument
         * constructor leaves them null.
         */
        private Integer sendToReceiverDistance; //距离
        private Integer riderToSenderDistance;
        private String senderPhone;
        private Integer receiveType;   //收货方式
        private Integer riderToReceiverDistance;
        private List<LabelInfo> labelInfos;
        private String orderSerialNo;
        /**
         * Parsed with Gson from the nested object's text; stays null when the key is missing or is
         * not a JSON object.
         */
        private OrderListBean.OrderFlagGroupVo orderFlagGroupVo;
        /**
         * Primitive, so it stays 0 when the key is absent or JSON null; the constructor reads it
         * as text and converts it with Long.valueOf.
         */
        private long timeSecond;
    /**
     * Both are read with optInt, so each is 0 when missing; only virtualStore appears in toString.
     */
    private int platformSubsidies,virtualStore;
    private int activityReward;
    /**
     * Never null after the JSON constructor: holds every entry of the receiverPhones array, or
     * only receiverPhone when that array is missing or empty.
     */
    private List<String> receiverPhones;
    private String senderName;

    // 没有rejectedRevenue时取totalCostFee
    private int rejectedRevenue(JSONObject obj){
        // Uses -1 as the optInt fallback to detect that rejectedRevenue is absent or not numeric,
        // then substitutes totalCostFee, which is itself 0 if missing. For example
        // {"totalCostFee":500} yields 500, while {"rejectedRevenue":300,"totalCostFee":500} yields
        // 300. A real value of -1 cannot be told apart from absence and also falls through to
        // totalCostFee.
        int result = obj.optInt("rejectedRevenue", -1);
        if(result==-1){
            return obj.optInt("totalCostFee");
        }
        // Reads the key a second time; here it is known to convert to a value other than -1, so
        // the default fallback of 0 is not reached.
        return obj.optInt("rejectedRevenue");
    }

    /**
     * Leaves every field at its Java default: object fields, including both lists and
     * receiverPhones, are null and numeric primitives are 0. Callers using this form must fill
     * fields through setters.
     */
    public OrderBean(){

    }

    public OrderBean(JSONObject obj){
        // Text fields use optString, so a missing key gives an empty string and, on Android, a
        // JSON null gives the text null; none of these fields ends up as a Java null in this
        // constructor.
        senderLongitude = obj.optString("senderLongitude");
        senderLatitude = obj.optString("senderLatitude");
        receiverLongitude = obj.optString("receiverLongitude");
        receiverLatitude = obj.optString("receiverLatitude");
        senderPhone = obj.optString("senderPhone");
        storeName = obj.optString("storeName");
        senderAddress =obj.optString("senderAddress");
        receiverAddress = obj.optString("receiverAddress");
        receiverCoordinate = obj.optString("receiverCoordinate");
        receiverPhone = obj.optString("receiverPhone");
        receiverName = obj.optString("receiverName");
        orderIssuanceTime = obj.optString("orderIssuanceTime");
        reachStoreTime = obj.optString("reachStoreTime");
        takeTime = obj.optString("takeTime");
        finishTime = obj.optString("finishTime");
        reachStoreTime = obj.optString("reachStoreTime");
        takeTime = obj.optString("takeTime");
        finishTime = obj.optString("finishTime");
        estimateDeliveryTime = obj.optString("estimateDeliveryTime");
        expectedDeliveryEndTime = obj.optString("expectedDeliveryEndTime");
        failMsg = obj.optString("failMsg");
        remarks = obj.optString("remarks");
        channelName = obj.optString("channelName");
        senderName = obj.optString("senderName");
        orderSerialNo = obj.optString("orderSerialNo");
        //拿电话，没有列表时用receiverPhone
        JSONArray phonesJsonArray = obj.optJSONArray("receiverPhones");
         // Must run after receiverPhone is assigned above, since the fallback branch copies that
         // value; when neither key is present it adds an empty string.
         receiverPhones = new ArrayList<>();
        if (phonesJsonArray==null || phonesJsonArray.length()==0){
            receiverPhones.add(receiverPhone);
        }else {
            for (int i=0;i<phonesJsonArray.length();i++){
                // The local name shadows the receiverPhone field, so the field keeps the
                // single-phone value while the list takes each array entry in order.
                String receiverPhone = phonesJsonArray.optString(i);
                receiverPhones.add(receiverPhone);
            }
        }


            // Identifiers are read as text and then parsed, which accepts both JSON numbers and
            // numeric strings: 1024 and "1024" both become 1024L. An empty result means the key
            // was missing, and the text null means a JSON null; both leave the Long field null.
            // Any other non-numeric text makes Long.valueOf throw NumberFormatException out of the
            // constructor.
            String orderId= obj.optString("orderId");
            if (!TextUtils.isEmpty(orderId) && !TextUtils.equals(orderId,"null")){
                this.orderId =Long.valueOf( orderId);
            }
            String storeId= obj.optString("storeId");
            if (!TextUtils.isEmpty(storeId) && !TextUtils.equals(storeId,"null")){
                this.storeId =Long.valueOf( storeId);
            }
            String wayBillId= obj.optString("wayBillId");
            if (!TextUtils.isEmpty(wayBillId) && !TextUtils.equals(wayBillId,"null")){
                this.wayBillId =Long.valueOf( wayBillId);
            }
            String innerOrderNo= obj.optString("innerOrderNo");
            if (!TextUtils.isEmpty(innerOrderNo)&& !TextUtils.equals(innerOrderNo,"null")){
                this.innerOrderNo = Long.valueOf( innerOrderNo);
            }
            String timeSecond= obj.optString("timeSecond");
            if (!TextUtils.isEmpty(timeSecond)&& !TextUtils.equals(timeSecond,"null")){
                // Here Long.valueOf is unboxed into the primitive field, so timeSecond falls back
                // to 0 rather than null.
                this.timeSecond = Long.valueOf( timeSecond);
            }
        // optInt turns a missing or non-numeric key into 0 for every int and Integer value below,
        // so a stored 0 cannot be told apart from an absent one.
        waybillStatus =  obj.optInt("waybillStatus");
        orderStatus = obj.optInt("orderStatus");
        rejectedRevenue = rejectedRevenue(obj);
        time = obj.optInt("time");
        platformSubsidies = obj.optInt("platformSubsidies");
        virtualStore = obj.optInt("virtualStore");
        riderFee = obj.optInt("riderFee");
        riderPremiumFee = obj.optInt("riderPremiumFee");
        transferOrderFee = obj.optInt("transferOrderFee");
        tipFee = obj.optInt("tipFee");
        sendToReceiverDistance = obj.optInt("sendToReceiverDistance");
        riderToSenderDistance = obj.optInt("riderToSenderDistance");
        riderToReceiverDistance = obj.optInt("riderToReceiverDistance");
        receiveType = obj.optInt("receiveType");
        this.activityReward = obj.optInt("activityReward");
        // Each array element is turned back into its JSON text by optString and parsed by Gson
        // into the item type. The list is only created for a non-empty array, so otherwise it
        // stays null and callers must check for null before iterating.
        JSONArray cmjson = obj.optJSONArray("commodityDetailVoList");
        if (cmjson!=null && cmjson.length()>0){
            this.commodityDetailVoList = new ArrayList<>();
            for (int i = 0; i < cmjson.length(); i++) {
                String string = cmjson.optString(i);
                CommodityDetailVoList commodityDetailVoList = GsonUtils.fromJson(string, CommodityDetailVoList.class);
                this.commodityDetailVoList.add(commodityDetailVoList);
            }
        }
        // Same pattern as the commodity list: null unless labelInfos is a non-empty array.
        JSONArray laJson = obj.optJSONArray("labelInfos");
        if (laJson!=null && laJson.length()>0){
            this.labelInfos = new ArrayList<>();
            for (int i = 0; i < laJson.length(); i++) {
                String string = laJson.optString(i);
                LabelInfo labelInfo = GsonUtils.fromJson(string, LabelInfo.class);
                this.labelInfos.add(labelInfo);
            }
        }
        JSONObject groupJson = obj.optJSONObject("orderFlagGroupVo");
        if (groupJson!=null){
            // Serialises the nested object back to text so that Gson, rather than org.json, builds
            // the flag group.
            orderFlagGroupVo = GsonUtils.fromJson(groupJson.toString(), OrderListBean.OrderFlagGroupVo.class);
        }
    }




    public int getPlatformSubsidies() {
        return platformSubsidies;
    }

    public void setPlatformSubsidies(int platformSubsidies) {
        this.platformSubsidies = platformSubsidies;
    }

    public int getVirtualStore() {
        return virtualStore;
    }

    public void setVirtualStore(int virtualStore) {
        this.virtualStore = virtualStore;
    }

    public int getActivityReward() {
        return activityReward;
    }

    public void setActivityReward(int activityReward) {
        this.activityReward = activityReward;
    }

    /**
     * Returns the bean's own list, not a copy, so changes a caller makes show up in this bean; it
     * may be null, because the constructor only builds it for a non-empty array.
     */
    public List<LabelInfo> getLabelInfos() {
        return labelInfos;
    }

    /**
     * May differ from getReceiverPhone: that field holds the single value, this list holds all
     * array entries, and setting one does not update the other.
     */
    public List<String> getReceiverPhones() {
        return receiverPhones;
    }

    /**
     * Replaces the list only; receiverPhone is left as it was.
     */
    public void setReceiverPhones(List<String> receiverPhones) {
        this.receiverPhones = receiverPhones;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setLabelInfos(List<LabelInfo> labelInfos) {
        this.labelInfos = labelInfos;
    }

    public String getOrderSerialNo() {
        return orderSerialNo;
    }

    public void setOrderSerialNo(String orderSerialNo) {
        this.orderSerialNo = orderSerialNo;
    }

    /**
     * Null when the JSON had no usable wayBillId, so unboxing the result into a long would throw
     * NullPointerException.
     */
    public Long getWayBillId() {
        return wayBillId;
    }

    public void setWayBillId(Long wayBillId) {
        this.wayBillId = wayBillId;
    }

    /**
     * Null only for beans made with the no-argument constructor and not set afterwards; the JSON
     * constructor stores 0 for a missing key.
     */
    public Integer getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(Integer receiveType) {
        this.receiveType = receiveType;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public int getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(int waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    /**
     * Null when orderId was missing, empty or JSON null in the source object.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Holds either the rejectedRevenue key or, when that was absent, totalCostFee.
     */
    public int getRejectedRevenue() {
        return rejectedRevenue;
    }

    public void setRejectedRevenue(int rejectedRevenue) {
        this.rejectedRevenue = rejectedRevenue;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public Long getInnerOrderNo() {
        return innerOrderNo;
    }

    public void setInnerOrderNo(Long innerOrderNo) {
        this.innerOrderNo = innerOrderNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getSenderLongitude() {
        return senderLongitude;
    }

    public void setSenderLongitude(String senderLongitude) {
        this.senderLongitude = senderLongitude;
    }

    public String getSenderLatitude() {
        return senderLatitude;
    }

    public void setSenderLatitude(String senderLatitude) {
        this.senderLatitude = senderLatitude;
    }

    public void setReceiverLongitude(String receiverLongitude) {
        this.receiverLongitude = receiverLongitude;
    }

    public void setReceiverLatitude(String receiverLatitude) {
        this.receiverLatitude = receiverLatitude;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverCoordinate() {
        return receiverCoordinate;
    }

    public void setReceiverCoordinate(String receiverCoordinate) {
        this.receiverCoordinate = receiverCoordinate;
    }

    public String getReceiverLongitude() {
        return receiverLongitude;
    }

    public String getReceiverLatitude() {
        return receiverLatitude;
    }

    /**
     * The single phone value; the list from getReceiverPhones holds only this value when the JSON
     * had no receiverPhones array.
     */
    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getOrderIssuanceTime() {
        return orderIssuanceTime;
    }

    public void setOrderIssuanceTime(String orderIssuanceTime) {
        this.orderIssuanceTime = orderIssuanceTime;
    }

    public String getReachStoreTime() {
        return reachStoreTime;
    }

    public void setReachStoreTime(String reachStoreTime) {
        this.reachStoreTime = reachStoreTime;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getEstimateDeliveryTime() {
        return estimateDeliveryTime;
    }

    public void setEstimateDeliveryTime(String estimateDeliveryTime) {
        this.estimateDeliveryTime = estimateDeliveryTime;
    }


    public String getExpectedDeliveryEndTime() {
        return expectedDeliveryEndTime;
    }

    public void setExpectedDeliveryEndTime(String expectedDeliveryEndTime) {
        this.expectedDeliveryEndTime = expectedDeliveryEndTime;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getRiderFee() {
        return riderFee;
    }

    public void setRiderFee(int riderFee) {
        this.riderFee = riderFee;
    }

    public int getRiderPremiumFee() {
        return riderPremiumFee;
    }

    public void setRiderPremiumFee(int riderPremiumFee) {
        this.riderPremiumFee = riderPremiumFee;
    }

    public int getTipFee() {
        return tipFee;
    }

    public void setTipFee(int tipFee) {
        this.tipFee = tipFee;
    }

    public int getTransferOrderFee() {
        return transferOrderFee;
    }

    public void setTransferOrderFee(int transferOrderFee) {
        this.transferOrderFee = transferOrderFee;
    }

    /**
     * Null unless the JSON had a non-empty commodityDetailVoList array.
     */
    public List<CommodityDetailVoList> getCommodityDetailVoList() {
        return commodityDetailVoList;
    }

    public void setCommodityDetailVoList(List<CommodityDetailVoList> commodityDetailVoList) {
        this.commodityDetailVoList = commodityDetailVoList;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getSendToReceiverDistance() {
        return sendToReceiverDistance;
    }

    public void setSendToReceiverDistance(Integer sendToReceiverDistance) {
        this.sendToReceiverDistance = sendToReceiverDistance;
    }

    public Integer getRiderToSenderDistance() {
        return riderToSenderDistance;
    }

    public void setRiderToSenderDistance(Integer riderToSenderDistance) {
        this.riderToSenderDistance = riderToSenderDistance;
    }

    public Integer getRiderToReceiverDistance() {
        return riderToReceiverDistance;
    }

    public void setRiderToReceiverDistance(Integer riderToReceiverDistance) {
        this.riderToReceiverDistance = riderToReceiverDistance;
    }

    /**
     * Builds a one-line dump of most fields. platformSubsidies, activityReward and receiverPhones
     * are not included, and timeSecond, virtualStore and orderFlagGroupVo are printed inside
     * single quotes.
     */
    @Override
    public String toString() {
        return "OrderBean{" +
                "waybillStatus=" + waybillStatus +
                ", orderId=" + orderId +
                ", wayBillId=" + wayBillId +
                ", storeId=" + storeId +
                ", orderStatus=" + orderStatus +
                ", rejectedRevenue=" + rejectedRevenue +
                ", time=" + time +
                ", innerOrderNo=" + innerOrderNo +
                ", storeName='" + storeName + '\'' +
                ", senderAddress='" + senderAddress + '\'' +
                ", senderLongitude='" + senderLongitude + '\'' +
                ", senderLatitude='" + senderLatitude + '\'' +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", receiverCoordinate='" + receiverCoordinate + '\'' +
                ", receiverLongitude='" + receiverLongitude + '\'' +
                ", receiverLatitude='" + receiverLatitude + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", orderIssuanceTime='" + orderIssuanceTime + '\'' +
                ", reachStoreTime='" + reachStoreTime + '\'' +
                ", takeTime='" + takeTime + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", estimateDeliveryTime='" + estimateDeliveryTime + '\'' +
                ", expectedDeliveryEndTime='" + expectedDeliveryEndTime + '\'' +
                ", failMsg='" + failMsg + '\'' +
                ", remarks='" + remarks + '\'' +
                ", riderFee=" + riderFee +
                ", riderPremiumFee=" + riderPremiumFee +
                ", tipFee=" + tipFee +
                ", transferOrderFee=" + transferOrderFee +
                ", commodityDetailVoList=" + commodityDetailVoList +
                ", channelName='" + channelName + '\'' +
                ", sendToReceiverDistance=" + sendToReceiverDistance +
                ", riderToSenderDistance=" + riderToSenderDistance +
                ", senderPhone='" + senderPhone + '\'' +
                ", receiveType=" + receiveType +
                ", riderToReceiverDistance=" + riderToReceiverDistance +
                ", labelInfos=" + labelInfos +
                ", orderSerialNo='" + orderSerialNo + '\'' +
                ", orderFlagGroupVo='" + orderFlagGroupVo + '\'' +
                ", timeSecond='" + timeSecond + '\'' +
                ", virtualStore='" + virtualStore + '\'' +
                ", senderName='" + senderName + '\'' +
                '}';
    }

    /**
     * Null when the JSON had no orderFlagGroupVo object.
     */
    public OrderListBean.OrderFlagGroupVo getOrderFlagGroupVo() {
        return orderFlagGroupVo;
    }

    public void setOrderFlagGroupVo(OrderListBean.OrderFlagGroupVo orderFlagGroupVo) {
        this.orderFlagGroupVo = orderFlagGroupVo;
    }

    /**
     * Returns 0 when the JSON had no usable timeSecond, since the field is primitive.
     */
    public long getTimeSecond() {
        return timeSecond;
    }

    public void setTimeSecond(long timeSecond) {
        this.timeSecond = timeSecond;
    }
}
