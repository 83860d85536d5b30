/*
 * Holds one delivery order from a rider's order list. It is filled either from a server JSON
 * object through the JSON constructor, or field by field through setters after the empty
 * constructor. The JSON constructor reads every key with the org.json opt methods, so a missing
 * key becomes 0 or an empty string instead of throwing; only the id strings and the countdown go
 * through explicit number parsing. It also builds the derived phone list, the nested badge object
 * and the label list. Several boxed getters replace a null with 0 and store it back, which matters
 * only for beans built empty or given null through a setter.
 */
package com.jalbetec.android.beans;

import android.text.TextUtils;

import com.jalbetec.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mutable and unsynchronized; the list getters return the bean's own lists, so a caller that edits
 * them edits the bean.
 */
public class OrderListBean {

    private int time;  //该单预计到结束时间,单位秒

    private int orderType;  //订单类型  1-普通单 2-兼职单

    private int receiverDistance;  //收件距离 单位：米

    private int sendToReceiverDistance;  //取货点到收货点距离 单位：米

    private int riderToSenderDistance;   //骑手到取货点距离 单位：米

    private int riderToReceiverDistance;  //骑手到达收货点的距离 单位：米

    private int riderFee;  //骑士服务费

    private int markUpFee;  //溢价损耗服务费

    private int totalCostFee;  //商家费用 单位：分

    private int transferOrder;  //是否可转单 0-否 1-是

    private int waybillStatus;  //运单状态  100 提交成功 103取消订单 104接单成功 121已领单即将到达门店 122 已到门店待取货 123 骑手送餐中 124 送餐完成

    private int orderStatus;  //订单状态  10 提交成功 15 接单成功 30 已到店  40 已取号 50 配送完成 60 订单取消 90 大翁取消 93 派单失败 20 配送中

    /**
     * Boxed, but the JSON constructor always stores a number here through optInt (0 when the key
     * is absent); null arises only from the empty constructor or setArriveStoreTime(null), and the
     * getter then turns it into 0.
     */
    private Integer arriveStoreTime;  //到店耗时s

    /**
     * Like the other boxed fields, never null right after the JSON constructor; getReceiveType
     * maps a null from the other paths to 0, the grab-order default.
     */
    private Integer receiveType;   //收单方式 0是抢单，1是派单， 默认抢单

    /**
     * Unlike its boxed neighbours, its getter does no null defaulting, so on an empty-built bean
     * getQuestionOrderExamineStatus returns null and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer questionOrderExamineStatus;  //问题件审核状态 0-初始状态 1-待审核 2-审核拒绝 3-审核通过 4-轨迹失效

    private Integer refuseType;  //拒绝原因 0-无 1-商家原因 10-不能配送/无人接单 2-超出配送范围 3-赚钱任务 4-商品已卖完 5-订单太多处理不过来 6-需要营业执照 7.骑手位置不合理 100-其他

    private Integer assignTime; //派单时间

    private Integer recommendFlag;   //重量推荐标识  1 表示该订单适合推送给重物骑士

    private int virtualStore;  //虚拟门店 0 不是 1 是

    private String storeName;  //门店名称

    private String senderName;  //发件方名称

    private String senderAddress;  //门店地址

    private String receiverAddress;  //收货地址

    private String remarks;  //备注

    private String receiverPhone;  //收货电话，如果点电话要弹出框，有多个电话号码，多个显示， 一个直接打

    private String senderPhone;   //商家电话

    private String senderLongitude;   //收件经度

    private String senderLatitude;   //收件纬度

    private String receiverLongitude;   //收货点经度

    private String receiverLatitude;   //收货点纬度

    private String takeCode;     //自取码

    private String receiveCode;  //虚拟订单收货码

    private String orderSerialNo;   //订单流水号

    /**
     * These long ids are parsed from the JSON value's text in the constructor and stay 0 when the
     * key is missing.
     */
    private long insideOrderNo;   //内部系统单号

    private long innerOrderNo;   //8位商家单号

    private long storeId;      //商家的门店的唯一编号

    private long orderId;   //订单编号

    private long waybillId;

    private String takeCabinet;   //提货柜

    private List<LabelInfo> labelInfos;  //标签集合

    private String estimateDeliveryTime;   //预计送达时间段

    private String expectedDeliveryEndTime;  //预计送达时间（结束时间）

    private String orderIssuanceTime;   //订单下发时间

    private String reachStoreTime;     //抵达门店时间

    private String takeTime;     //取餐时间

    private String finishTime;     //订单完成时间   送达时间

    private String receiverName;     //收货人姓名

    private int tipFee;  //平台补贴费用

    private int riderPremiumFee;  //骑手溢价费用

    /**
     * Parsed from text in the constructor; stays 0 when the value is absent, empty or a JSON null.
     */
    private long timeSecond;  //订单剩余秒数

    /**
     * Not read by the JSON constructor, so it stays 0 unless setActivityReward is called.
     */
    private int activityReward;  //活动奖励金额 (分)

    /**
     * Stays null when the JSON has no object under this key, so callers must null-check it.
     */
    private OrderFlagGroupVo orderFlagGroupVo;  //订单角标

    /**
     * After the JSON constructor it is non-null and holds at least one entry, falling back to
     * receiverPhone alone.
     */
    private List<String> receiverPhones;   //添加一个List<String>对象来接收数组

    /**
     * Writes the 0 back into the field, so a later toString shows receiveType=0 rather than null;
     * e.g. on an empty-built bean the first call stores 0 and returns 0.
     */
    public Integer getReceiveType() {

        if (receiveType == null) {
            receiveType = 0;
        }
        return receiveType;
    }

    public void setReceiveType(Integer receiveType) {
        this.receiveType = receiveType;
    }

    /**
     * Requires a non-null json, since every read calls a method on it. receiverPhone must be read
     * before the receiverPhones list is built, because the list falls back to that field.
     */
    public OrderListBean(JSONObject json) {
        this.time = json.optInt("time");
        this.orderType = json.optInt("orderType");
        this.receiverDistance = json.optInt("receiverDistance");
        this.sendToReceiverDistance = json.optInt("sendToReceiverDistance");
        this.riderToSenderDistance = json.optInt("riderToSenderDistance");
        this.riderToReceiverDistance = json.optInt("riderToReceiverDistance");
        this.riderFee = json.optInt("riderFee");
        this.markUpFee = json.optInt("markUpFee");
        this.totalCostFee = json.optInt("totalCostFee");
        this.transferOrder = json.optInt("transferOrder");
        this.waybillStatus = json.optInt("waybillStatus");
        this.orderStatus = json.optInt("orderStatus");
        // optInt yields a primitive 0 for a missing or non-numeric key, which is boxed here, so
        // these Integer fields never end up null on this path.
        this.arriveStoreTime = json.optInt("arriveStoreTime");
        this.recommendFlag = json.optInt("recommendFlag");
        this.refuseType = json.optInt("refuseType");
        this.assignTime = json.optInt("assignTime");
        this.receiveType = json.optInt("receiveType"); //收单方式 0是抢单，1是派单， 默认抢单
        this.questionOrderExamineStatus = json.optInt("questionOrderExamineStatus");
        this.virtualStore = json.optInt("virtualStore");
        this.storeName = json.optString("storeName");
        this.senderAddress = json.optString("senderAddress");
        this.receiverAddress = json.optString("receiverAddress");
        this.remarks = json.optString("remarks");
        this.receiverPhone = json.optString("receiverPhone");
        this.senderPhone = json.optString("senderPhone");
        this.senderLongitude = json.optString("senderLongitude");
        this.senderLatitude = json.optString("senderLatitude");
        this.receiverLongitude = json.optString("receiverLongitude");
        this.receiverLatitude = json.optString("receiverLatitude");
        this.senderName = json.optString("senderName");
        this.orderSerialNo = json.optString("orderSerialNo");
        this.takeCode = json.optString("takeCode");
        this.receiveCode = json.optString("receiveCode");
        this.takeCabinet = json.optString("takeCabinet");
        // optString returns a JSON number as text, e.g. 123 becomes "123" and parses to 123. Text
        // that passes the check but is not a whole number, such as "12.5", makes Long.parseLong
        // throw NumberFormatException out of the constructor.
        String insideOrderNoStr = json.optString("insideOrderNo");
        if (StringUtils.isNotNull(insideOrderNoStr)) {
            this.insideOrderNo = Long.parseLong(insideOrderNoStr);
        }
        String storeIdStr = json.optString("storeId");
        if (StringUtils.isNotNull(storeIdStr)) {
            this.storeId = Long.parseLong(storeIdStr);
        }
        String orderIdStr = json.optString("orderId");
        if (StringUtils.isNotNull(orderIdStr)) {
            this.orderId = Long.parseLong(orderIdStr);
        }
        String waybillIdStr = json.optString("waybillId");
        if (StringUtils.isNotNull(waybillIdStr)) {
            this.waybillId = Long.parseLong(waybillIdStr);
        }
        String innerOrderNoStr = json.optString("innerOrderNo");
        if (StringUtils.isNotNull(innerOrderNoStr)) {
            this.innerOrderNo = Long.parseLong(innerOrderNoStr);
        }
        this.estimateDeliveryTime = json.optString("estimateDeliveryTime");
        this.expectedDeliveryEndTime = json.optString("expectedDeliveryEndTime");
        this.orderIssuanceTime = json.optString("orderIssuanceTime");
        this.reachStoreTime = json.optString("reachStoreTime");
        this.takeTime = json.optString("takeTime");
        this.finishTime = json.optString("finishTime");
        this.receiverName = json.optString("receiverName");

        this.tipFee = json.optInt("tipFee");
        this.riderPremiumFee = json.optInt("riderPremiumFee");

        // The local variable shadows the field, hence this.timeSecond below. Android's optString
        // gives the text "null" for a JSON null, so "timeSecond": null is skipped and the field
        // stays 0, while "timeSecond": 90 arrives as "90" and becomes 90.
        String timeSecond = json.optString("timeSecond");
        if (!TextUtils.isEmpty(timeSecond) && !TextUtils.equals(timeSecond, "null")) {
            this.timeSecond = Long.valueOf(timeSecond);  //倒计时

        }

        // optJSONArray returns null both when the key is missing and when the value is not an
        // array.
        JSONArray jsonArray = json.optJSONArray("receiverPhones");  //收货人号码数组 多个显示， 一个直接打

        receiverPhones = new ArrayList<>();  //定义一个空的集合

        // The missing-or-empty case keeps the list non-empty. For example, no array plus
        // receiverPhone "A" gives ["A"]; with no phone at all, the single entry is optString's
        // empty string.
        if (jsonArray == null || jsonArray.length() == 0) {

            this.receiverPhones.add(this.receiverPhone);   //收货人号码数组

        } else {
            for (int i = 0; i < jsonArray.length(); i++) {
                // optString(i) turns numeric entries into text and a JSON null entry into "null".
                this.receiverPhones.add(jsonArray.optString(i));  //放取出来的号码数组
            }
        }

        JSONObject orderFlagGroupJson = json.optJSONObject("orderFlagGroupVo");  //订单角标

        // Without this check a missing badge object would reach the nested constructor as null;
        // instead the field just stays null.
        if (orderFlagGroupJson != null) {
            this.orderFlagGroupVo = new OrderFlagGroupVo(orderFlagGroupJson);
        }

        JSONArray labelInfosJson = json.optJSONArray("labelInfos");

        // Always created, so getLabelInfos is non-null after this constructor and empty when the
        // key is absent or not an array.
        labelInfos = new ArrayList<>();

        if (labelInfosJson != null) {

            for (int i = 0; i < labelInfosJson.length(); i++) {

                // optJSONObject(i) returns null for an element that is not an object, and that
                // null is passed into the LabelInfo constructor.
                this.labelInfos.add(new LabelInfo(labelInfosJson.optJSONObject(i)));
            }

        }
    }

    /**
     * Leaves every field at its default: the lists and orderFlagGroupVo are null, boxed fields are
     * null, and numbers are 0 until setters run.
     */
    public OrderListBean() {

    }

    /**
     * Same lazy default as getReceiveType: a null is stored back as 0 before returning.
     */
    public Integer getRecommendFlag() {
        if (recommendFlag == null) {
            recommendFlag = 0;
        }
        return recommendFlag;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * Can return null; see the field note.
     */
    public Integer getQuestionOrderExamineStatus() {
        return questionOrderExamineStatus;
    }

    public void setQuestionOrderExamineStatus(Integer questionOrderExamineStatus) {
        this.questionOrderExamineStatus = questionOrderExamineStatus;
    }

    /**
     * Returns 0 for a bean built from JSON unless the setter ran, because the constructor never
     * reads this value.
     */
    public int getActivityReward() {
        return activityReward;
    }

    public void setActivityReward(int activityReward) {
        this.activityReward = activityReward;
    }

    public void setRecommendFlag(Integer recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    /**
     * Boxed overload; a literal null resolves here, since null cannot bind to the int overload
     * below.
     */
    public void setAssignTime(Integer assignTime) {
        this.assignTime = assignTime;
    }

    public String getSenderLongitude() {
        return senderLongitude;
    }

    public void setSenderLongitude(String senderLongitude) {
        this.senderLongitude = senderLongitude;
    }

    /**
     * Returns a primitive int, so the null-to-0 step is what prevents an unboxing
     * NullPointerException.
     */
    public int getAssignTime() {
        if (assignTime == null) {
            assignTime = 0;
        }
        return assignTime;
    }

    /**
     * Returns the bean's own list, not a copy; adding or removing entries changes this bean.
     */
    public List<String> getReceiverPhones() {
        return receiverPhones;
    }

    /**
     * Stores the given reference as is; passing null or an empty list drops the at-least-one-entry
     * guarantee that the JSON constructor gives.
     */
    public void setReceiverPhones(List<String> receiverPhones) {
        this.receiverPhones = receiverPhones;
    }

    /**
     * Primitive overload chosen for int arguments; both overloads write the same boxed field.
     */
    public void setAssignTime(int assignTime) {
        this.assignTime = assignTime;
    }

    public String getSenderLatitude() {
        return senderLatitude;
    }

    public void setSenderLatitude(String senderLatitude) {
        this.senderLatitude = senderLatitude;
    }

    public String getReceiverLongitude() {
        return receiverLongitude;
    }

    public void setReceiverLongitude(String receiverLongitude) {
        this.receiverLongitude = receiverLongitude;
    }

    public String getReceiverLatitude() {
        return receiverLatitude;
    }

    public void setReceiverLatitude(String receiverLatitude) {
        this.receiverLatitude = receiverLatitude;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    /**
     * Null becomes 0 and is written back.
     */
    public Integer getArriveStoreTime() {
        if (arriveStoreTime == null) {
            arriveStoreTime = 0;
        }
        return arriveStoreTime;
    }

    public void setArriveStoreTime(Integer arriveStoreTime) {
        this.arriveStoreTime = arriveStoreTime;
    }

    public String getOrderSerialNo() {
        return orderSerialNo;
    }

    public void setOrderSerialNo(String orderSerialNo) {
        this.orderSerialNo = orderSerialNo;
    }

    /**
     * Value is in the same unit the JSON carried; no conversion happens in this bean.
     */
    public int getTotalCostFee() {
        return totalCostFee;
    }

    public void setTotalCostFee(int totalCostFee) {
        this.totalCostFee = totalCostFee;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public int getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(int waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public int getTransferOrder() {
        return transferOrder;
    }

    public void setTransferOrder(int transferOrder) {
        this.transferOrder = transferOrder;
    }

    /**
     * Read with optInt from "time", separately from timeSecond, which is parsed from text; the two
     * are not linked in this bean.
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }


    /**
     * Returns 0 when the JSON lacked the id or the bean was built empty.
     */
    public long getInsideOrderNo() {
        return insideOrderNo;
    }

    public void setInsideOrderNo(long insideOrderNo) {
        this.insideOrderNo = insideOrderNo;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(long waybillId) {
        this.waybillId = waybillId;
    }

    public int getReceiverDistance() {
        return receiverDistance;
    }

    public void setReceiverDistance(int receiverDistance) {
        this.receiverDistance = receiverDistance;
    }

    public int getSendToReceiverDistance() {
        return sendToReceiverDistance;
    }

    public void setSendToReceiverDistance(int sendToReceiverDistance) {
        this.sendToReceiverDistance = sendToReceiverDistance;
    }

    public int getRiderToSenderDistance() {
        return riderToSenderDistance;
    }

    public void setRiderToSenderDistance(int riderToSenderDistance) {
        this.riderToSenderDistance = riderToSenderDistance;
    }

    public int getRiderToReceiverDistance() {
        return riderToReceiverDistance;
    }

    public void setRiderToReceiverDistance(int riderToReceiverDistance) {
        this.riderToReceiverDistance = riderToReceiverDistance;
    }

    public int getRiderFee() {
        return riderFee;
    }

    public void setRiderFee(int riderFee) {
        this.riderFee = riderFee;
    }

    public int getMarkUpFee() {
        return markUpFee;
    }

    public void setMarkUpFee(int markUpFee) {
        this.markUpFee = markUpFee;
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

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTakeCabinet() {
        return takeCabinet;
    }

    public void setTakeCabinet(String takeCabinet) {
        this.takeCabinet = takeCabinet;
    }

    /**
     * Live list, non-null after the JSON constructor but null on an empty-built bean until
     * setLabelInfos runs.
     */
    public List<LabelInfo> getLabelInfos() {
        return labelInfos;
    }

    public void setLabelInfos(List<LabelInfo> labelInfos) {
        this.labelInfos = labelInfos;
    }

    /**
     * Reads boxed fields directly, so it prints null where the getters would return 0. It leaves
     * out orderFlagGroupVo, receiverPhones, questionOrderExamineStatus, refuseType and
     * activityReward, so new fields must be appended here to show up in the output.
     */
    @Override
    public String toString() {
        return "{" +
                "time=" + time +
                ", orderType=" + orderType +
                ", insideOrderNo=" + insideOrderNo +
                ", storeId=" + storeId +
                ", orderId=" + orderId +
                ", waybillId=" + waybillId +
                ", receiverDistance=" + receiverDistance +
                ", sendToReceiverDistance=" + sendToReceiverDistance +
                ", riderToSenderDistance=" + riderToSenderDistance +
                ", riderToReceiverDistance=" + riderToReceiverDistance +
                ", riderFee=" + riderFee +
                ", markUpFee=" + markUpFee +
                ", totalCostFee=" + totalCostFee +
                ", transferOrder=" + transferOrder +
                ", storeName='" + storeName + '\'' +
                ", senderAddress='" + senderAddress + '\'' +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", remarks='" + remarks + '\'' +
                ", senderPhone='" + senderPhone + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", waybillStatus=" + waybillStatus +
                ", orderStatus=" + orderStatus +
                ", arriveStoreTime=" + arriveStoreTime +
                ", takeCode='" + takeCode + '\'' +
                ", receiveCode='" + receiveCode + '\'' +
                ", orderSerialNo='" + orderSerialNo + '\'' +
                ", senderLongitude='" + senderLongitude + '\'' +
                ", senderLatitude='" + senderLatitude + '\'' +
                ", receiverLongitude='" + receiverLongitude + '\'' +
                ", receiverLatitude='" + receiverLatitude + '\'' +
                ", takeCabinet='" + takeCabinet + '\'' +
                ", labelInfos=" + labelInfos +
                ", receiveType=" + receiveType +
                ", assignTime=" + assignTime +
                ", recommendFlag=" + recommendFlag +
                ", estimateDeliveryTime=" + estimateDeliveryTime +
                ", expectedDeliveryEndTime=" + expectedDeliveryEndTime +
                ", orderIssuanceTime=" + orderIssuanceTime +
                ", reachStoreTime=" + reachStoreTime +
                ", takeTime=" + takeTime +
                ", finishTime=" + finishTime +
                ", innerOrderNo=" + innerOrderNo +
                ", receiverName=" + receiverName +
                ", tipFee=" + tipFee +
                ", riderPremiumFee=" + riderPremiumFee +
                ", timeSecond=" + timeSecond +
                ", virtualStore=" + virtualStore +
                ", senderName=" + senderName +
                '}';
    }

    public int getVirtualStore() {
        return virtualStore;
    }

    public void setVirtualStore(int virtualStore) {
        this.virtualStore = virtualStore;
    }

    /**
     * Null when the JSON had no badge object or the bean was built empty.
     */
    public OrderFlagGroupVo getOrderFlagGroupVo() {
        return orderFlagGroupVo;
    }

    public void setOrderFlagGroupVo(OrderFlagGroupVo orderFlagGroupVo) {
        this.orderFlagGroupVo = orderFlagGroupVo;
    }

    /**
     * Null becomes 0 and is written back, matching the "none" reason in the field comment.
     */
    public Integer getRefuseType() {
        if (refuseType == null) {
            refuseType = 0;
        }
        return refuseType;
    }

    public void setRefuseType(Integer refuseType) {
        this.refuseType = refuseType;
    }

    public int getTipFee() {
        return tipFee;
    }

    public void setTipFee(int tipFee) {
        this.tipFee = tipFee;
    }

    public int getRiderPremiumFee() {
        return riderPremiumFee;
    }

    public void setRiderPremiumFee(int riderPremiumFee) {
        this.riderPremiumFee = riderPremiumFee;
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

    public long getInnerOrderNo() {
        return innerOrderNo;
    }

    public void setInnerOrderNo(long innerOrderNo) {
        this.innerOrderNo = innerOrderNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    /**
     * Returns 0 when the countdown was absent, empty or a JSON null in the source.
     */
    public long getTimeSecond() {
        return timeSecond;
    }

    public void setTimeSecond(long timeSecond) {
        this.timeSecond = timeSecond;
    }

    /**
     * Non-static inner class, so every instance needs an enclosing OrderListBean; outside the bean
     * it has to be created as outer.new OrderFlagGroupVo(...).
     */
    public class OrderFlagGroupVo {

        private int diningOutStatus;   //出餐状态

        private int injuryTime;

        private String estimateDiningOutTime;   //预计出餐时间

        private String injuryReason;

        public int getDiningOutStatus() {
            return diningOutStatus;
        }

        /**
         * Missing keys give 0 for the ints and an empty string for the texts; a null json throws
         * on the first read, which is why the outer constructor checks before calling.
         */
        public OrderFlagGroupVo(JSONObject json) {
            this.diningOutStatus = json.optInt("diningOutStatus");
            this.injuryTime = json.optInt("injuryTime");
            this.estimateDiningOutTime = json.optString("estimateDiningOutTime");
            this.injuryReason = json.optString("injuryReason");
        }

        /**
         * Leaves both ints at 0 and both strings null.
         */
        public OrderFlagGroupVo() {

        }


        public void setDiningOutStatus(int diningOutStatus) {
            this.diningOutStatus = diningOutStatus;
        }

        public int getInjuryTime() {
            return injuryTime;
        }

        public void setInjuryTime(int injuryTime) {
            this.injuryTime = injuryTime;
        }

        public String getEstimateDiningOutTime() {
            return estimateDiningOutTime;
        }

        public void setEstimateDiningOutTime(String estimateDiningOutTime) {
            this.estimateDiningOutTime = estimateDiningOutTime;
        }

        public String getInjuryReason() {
            return injuryReason;
        }

        public void setInjuryReason(String injuryReason) {
            this.injuryReason = injuryReason;
        }

        /**
         * Quotes the two string fields, so an empty string shows as '' and a missing one as
         * 'null'.
         */
        @Override
        public String toString() {
            return "{" +
                    "diningOutStatus=" + diningOutStatus +
                    ", injuryTime=" + injuryTime +
                    ", estimateDiningOutTime='" + estimateDiningOutTime + '\'' +
                    ", injuryReason='" + injuryReason + '\'' +
                    '}';
        }
    }
}
