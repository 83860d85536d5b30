/*
 * Collects what is entered for one exception report: a title, a message, the located address and
 * its detail, a photo list and a flag. It does no parsing or validation, and the full constructor
 * and setters store values exactly as passed. It is Serializable, so every field it holds must be
 * serializable too when it is written out.
 */
package com.jalbetec.android.beans;

import java.io.Serializable;
import java.util.List;

public class QueLogsBean implements Serializable{

	private String title;// 异常标题
	private String queMessage;// 异常信息
	private String locAddress;// 定位成功后地址
	private String locDetail;// 定位成功后详情
	/**
	 * Kept as the caller's list object. For serialization to succeed, the List implementation must
	 * be serializable, as ArrayList is.
	 */
	private List<String> imgList;// 拍照列表
	private boolean isReportMaster;// 是否是上报长

	public QueLogsBean() {
		super();
	}

	public QueLogsBean(String title,String queMessage, String locAddress,
			String locDetail, List<String> imgList, boolean isReportMaster) {
		super();
		this.title=title;
		this.queMessage = queMessage;
		this.locAddress = locAddress;
		this.locDetail = locDetail;
		this.imgList = imgList;
		this.isReportMaster = isReportMaster;
	}

	public String getLocAddress() {
		return locAddress;
	}

	public void setLocAddress(String locAddress) {
		this.locAddress = locAddress;
	}

	public String getLocDetail() {
		return locDetail;
	}

	public void setLocDetail(String locDetail) {
		this.locDetail = locDetail;
	}

	

	public String getQueMessage() {
		return queMessage;
	}

	public void setQueMessage(String queMessage) {
		this.queMessage = queMessage;
	}

	public List<String> getImgList() {
		return imgList;
	}

	public void setImgList(List<String> imgList) {
		this.imgList = imgList;
	}

	/**
	 * The boolean getter keeps the field's name, while the setter drops the is prefix.
	 */
	public boolean isReportMaster() {
		return isReportMaster;
	}

	public void setReportMaster(boolean isReportMaster) {
		this.isReportMaster = isReportMaster;
	}

	

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * imgList is printed through the list's own toString, so a null list shows as null.
	 */
	@Override
	public String toString() {
		return "QueLogsBean{title='" + title + "', queMessage='" + queMessage
				+ "', locAddress='" + locAddress + "', locDetail='" + locDetail
				+ "', imgList=" + imgList + ", isReportMaster=" + isReportMaster
				+ "}";
	}

}
