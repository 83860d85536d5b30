/*
 * Holds one order-exception log record for display. It can be filled field by field through
 * setters, or in one pass by the JSONObject constructor. The constructor reads every key with opt*
 * methods, so a missing key never throws: strings become empty, the two Integer flags become 0,
 * the five IDs stay null unless the value parses as a number, and the image array stays null
 * unless the JSON array has at least one entry. Getters and setters then read and replace fields
 * with no checks or conversion.
 */
package com.jalbetec.android.beans;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单异常日志详情
 */
public class OrderQueLogsDetailBean {

	/**
	 * These two detail lines go with newReceiverAddress and newTakeAddress, and the constructor
	 * stores them as plain text with no parsing.
	 */
	private String newReceiverAddressDetail;
	private String newTakeAddressDetail;
	/**
	 * Filled with optInt, so a JSON-built bean holds 0, not null, when the key is missing or not a
	 * number; it is null only on the no-argument path until set.
	 */
	private Integer orderIsReport;
	
	/**
	 * Follows the same rule as orderIsReport: 0 after JSON parsing when absent, and null only in a
	 * bean built empty.
	 */
	private Integer exceptionType; //订单异常类型
	/**
	 * The five Long IDs below stay null unless the JSON carries a value that parses as a whole
	 * number; see the guarded parsing in the constructor.
	 */
	private Long id; // id
	private Long orderId; // 订单ID
	private Long riderId; // 骑手id
	private Long customerId; // 商家id
	private Long businessId; // 商圈id
	private String orderNo; // 订单号
	private String externalOrderNo; // 第三方订单号
	private String orderStatus; // 订单状态
	private String riderName; // 骑手姓名
	private String customerName; // 商家姓名
	private String customerNo; // 商家编号
	private String businessNo; // 商圈编号
	private String businessName; // 商圈名称
	private String reportingTime; // 预报时间
	private String exceptionDesc; // 异常描述
	private String estimateDeliveryTime; // 预计送达
	private String oldTakeAddress; // 原取货地址
	private String newTakeAddress; // 新取货地址
	/**
	 * Kept as one raw string, with no split into separate coordinates; the constructor copies the
	 * JSON text unchanged.
	 */
	private String newTakeLongitude; // 取货经纬度
	private String oldReceiverAddress; // 原收货地址
	private String newReceiverAddress; // 新收货地址
	private String newReceiverLongitude; // 收货经纬度
	/**
	 * Null rather than empty when the JSON has no image array or an empty one.
	 */
	private String[] imgUrlList; // 图片列表
	public OrderQueLogsDetailBean() {
		super();
	}
	/**
	 * The argument must be non-null, because the first statement already calls a method on it.
	 */
	public OrderQueLogsDetailBean(JSONObject json) {
		newReceiverAddressDetail=json.optString("newReceiverAddressDetail");
		newTakeAddressDetail=json.optString("newTakeAddressDetail");
		orderIsReport=json.optInt("orderIsReport");
		exceptionType=json.optInt("exceptionType");
		// IDs are read as text first so that a JSON null can be told apart. optString yields
		// "null" for a JSON null and "" for a missing key, and both leave the field null. Example:
		// "id": 42 or "id": "42" gives 42L. A value such as "abc" or 4.5 passes the check, and
		// Long.valueOf then throws NumberFormatException out of the constructor.
		String id = json.optString("id");
		if (!TextUtils.isEmpty(id) && !TextUtils.equals(id, "null")) {
			this.id = Long.valueOf(id);
		}
		// orderId, riderId, customerId and businessId repeat the id guard and parse in this order;
		// an exception in any one aborts the whole construction.
		String orderId = json.optString("orderId");
		if (!TextUtils.isEmpty(orderId) && !TextUtils.equals(orderId, "null")) {
			this.orderId = Long.valueOf(orderId);
		}
		String riderId = json.optString("riderId");
		if (!TextUtils.isEmpty(riderId) && !TextUtils.equals(riderId, "null")) {
			this.riderId = Long.valueOf(riderId);
		}
		String customerId = json.optString("customerId");
		if (!TextUtils.isEmpty(customerId) && !TextUtils.equals(customerId, "null")) {
			this.customerId = Long.valueOf(customerId);
		}
		String businessId = json.optString("businessId");
		if (!TextUtils.isEmpty(businessId) && !TextUtils.equals(businessId, "null")) {
			this.businessId = Long.valueOf(businessId);
		}
		// Plain text fields. A missing key gives "" and a JSON null gives the literal text "null",
		// and both are stored as is.
		orderNo = json.optString("orderNo");
		externalOrderNo = json.optString("externalOrderNo");
		orderStatus = json.optString("orderStatus");
		riderName = json.optString("riderName");
		customerName = json.optString("customerName");
		customerNo = json.optString("customerNo");
		businessNo = json.optString("businessNo");
		businessName = json.optString("businessName");
		reportingTime = json.optString("reportingTime");
		exceptionDesc = json.optString("exceptionDesc");
		estimateDeliveryTime = json.optString("estimateDeliveryTime");
		oldTakeAddress = json.optString("oldTakeAddress");
		newTakeAddress = json.optString("newTakeAddress");
		newTakeLongitude = json.optString("newTakeLongitude");
		oldReceiverAddress = json.optString("oldReceiverAddress");
		newReceiverAddress = json.optString("newReceiverAddress");
		newReceiverLongitude = json.optString("newReceiverLongitude");
		// optJSONArray returns null when the key is missing or is not an array. That case and an
		// empty array both skip the block and leave imgUrlList null.
		JSONArray imgUrlListJsonArray = json.optJSONArray("imgUrlList");
		if(imgUrlListJsonArray!=null&&imgUrlListJsonArray.length()>0){
			List<String> imgUrlListTemp = new ArrayList<String>();
			for(int i=0;i<imgUrlListJsonArray.length();i++){
				// optString turns each element into text, so a JSON null entry becomes "null" and
				// a number becomes its digits. Order is kept: ["a.jpg","b.jpg"] gives a
				// two-element array in the same order.
				imgUrlListTemp.add(imgUrlListJsonArray.optString(i));
			}
			// toArray with a zero-length argument allocates a new String[] sized to the list.
			imgUrlList = (String[]) imgUrlListTemp.toArray(new String[0]);
		}
	}
	public Long getBusinessId() {
		return businessId;
	}
	public void setBusinessId(Long businessId) {
		this.businessId = businessId;
	}
	public String getBusinessName() {
		return businessName;
	}
	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}
	public String getBusinessNo() {
		return businessNo;
	}
	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}
	public Long getCustomerId() {
		return customerId;
	}
	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getCustomerNo() {
		return customerNo;
	}
	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}
	public String getEstimateDeliveryTime() {
		return estimateDeliveryTime;
	}
	public void setEstimateDeliveryTime(String estimateDeliveryTime) {
		this.estimateDeliveryTime = estimateDeliveryTime;
	}
	public String getExceptionDesc() {
		return exceptionDesc;
	}
	public void setExceptionDesc(String exceptionDesc) {
		this.exceptionDesc = exceptionDesc;
	}
	
	public Integer getExceptionType() {
		return exceptionType;
	}
	public void setExceptionType(Integer exceptionType) {
		this.exceptionType = exceptionType;
	}
	public String getExternalOrderNo() {
		return externalOrderNo;
	}
	public void setExternalOrderNo(String externalOrderNo) {
		this.externalOrderNo = externalOrderNo;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * Returns the stored array object itself, so element changes made by a caller show in this
	 * bean. It is null when no images were parsed.
	 */
	public String[] getImgUrlList() {
		return imgUrlList;
	}
	public void setImgUrlList(String[] imgUrlList) {
		this.imgUrlList = imgUrlList;
	}
	public String getNewReceiverAddress() {
		return newReceiverAddress;
	}
	public void setNewReceiverAddress(String newReceiverAddress) {
		this.newReceiverAddress = newReceiverAddress;
	}
	public String getNewReceiverLongitude() {
		return newReceiverLongitude;
	}
	public void setNewReceiverLongitude(String newReceiverLongitude) {
		this.newReceiverLongitude = newReceiverLongitude;
	}
	public String getNewTakeAddress() {
		return newTakeAddress;
	}
	public void setNewTakeAddress(String newTakeAddress) {
		this.newTakeAddress = newTakeAddress;
	}
	public String getNewTakeLongitude() {
		return newTakeLongitude;
	}
	public void setNewTakeLongitude(String newTakeLongitude) {
		this.newTakeLongitude = newTakeLongitude;
	}
	public String getOldReceiverAddress() {
		return oldReceiverAddress;
	}
	public void setOldReceiverAddress(String oldReceiverAddress) {
		this.oldReceiverAddress = oldReceiverAddress;
	}
	public String getOldTakeAddress() {
		return oldTakeAddress;
	}
	public void setOldTakeAddress(String oldTakeAddress) {
		this.oldTakeAddress = oldTakeAddress;
	}
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	public String getReportingTime() {
		return reportingTime;
	}
	public void setReportingTime(String reportingTime) {
		this.reportingTime = reportingTime;
	}
	public Long getRiderId() {
		return riderId;
	}
	public void setRiderId(Long riderId) {
		this.riderId = riderId;
	}
	public String getRiderName() {
		return riderName;
	}
	public void setRiderName(String riderName) {
		this.riderName = riderName;
	}
	public String getNewReceiverAddressDetail() {
		return newReceiverAddressDetail;
	}
	public void setNewReceiverAddressDetail(String newReceiverAddressDetail) {
		this.newReceiverAddressDetail = newReceiverAddressDetail;
	}
	public String getNewTakeAddressDetail() {
		return newTakeAddressDetail;
	}
	public void setNewTakeAddressDetail(String newTakeAddressDetail) {
		this.newTakeAddressDetail = newTakeAddressDetail;
	}
	/**
	 * Null only for a bean built empty and not yet set; a JSON-built bean holds 0 when the key was
	 * missing.
	 */
	public Integer getOrderIsReport() {
		return orderIsReport;
	}
	public void setOrderIsReport(Integer orderIsReport) {
		this.orderIsReport = orderIsReport;
	}
	
	
}
