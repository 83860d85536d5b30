/*
 * Pairs an exception title with a boolean state, read from the JSON keys "title" and "isTrue" or
 * passed in directly.
 */
package com.jalbetec.android.beans;

import org.json.JSONObject;

public class ReportExceptionBean {
	/**
	 * 异常标题
	 */
	private String exceptionTitle;
	/**
	 * 异常状态
	 */
	private boolean exceptionStatus;

	/**
	 * Assigns through the setters. A missing title gives "", a missing or non-boolean isTrue gives
	 * false, and a null json throws NullPointerException.
	 */
	public ReportExceptionBean(JSONObject json) {
		setExceptionTitle(json.optString("title"));
		setExceptionStatus(json.optBoolean("isTrue"));
	}

	public ReportExceptionBean() {
		super();
	}

	public ReportExceptionBean(String exceptionTitle, boolean exceptionStatus) {
		super();
		this.exceptionTitle = exceptionTitle;
		this.exceptionStatus = exceptionStatus;
	}

	public String getExceptionTitle() {
		return exceptionTitle;
	}

	public void setExceptionTitle(String exceptionTitle) {
		this.exceptionTitle = exceptionTitle;
	}

	public boolean isExceptionStatus() {
		return exceptionStatus;
	}

	public void setExceptionStatus(boolean exceptionStatus) {
		this.exceptionStatus = exceptionStatus;
	}

	@Override
	public String toString() {
		return "ReportExceptionBean{" +
				"exceptionTitle='" + exceptionTitle + '\'' +
				", exceptionStatus=" + exceptionStatus +
				'}';
	}
}
