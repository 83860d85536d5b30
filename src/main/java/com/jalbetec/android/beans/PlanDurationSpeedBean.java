/*
 * Holds one stage's planned and actual figures: completed count and online time, each with a
 * status text, plus the stores it covers. The JSONObject constructor fills every field with opt*
 * fallbacks. Getters and setters expose the fields with no checks, and nothing here compares
 * actual to plan or derives a status.
 */
package com.jalbetec.android.beans;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlanDurationSpeedBean {
	private String durationName; //阶段名称
	private List<String> storeList; //门店列表
	/**
	 * The four counters are ints, so missing keys or non-numeric values read as 0, never null; no
	 * unit is applied or converted here.
	 */
	private int actualCompleteNum;
	private int planCompleteNum;
	private int actualOnlineTime;
	private int planOnlineTime;
	private String completeNumStatusStr;
	private String onlineTimeStatusStr;

	public PlanDurationSpeedBean() {
	}

	/**
	 * A null argument returns at once, leaving every string and storeList null and the counters 0.
	 * This differs from a JSON object without storeList, where the list is empty rather than null.
	 */
	public PlanDurationSpeedBean(JSONObject json) {
		if (json == null) {
			return;
		}
		durationName = json.optString("durationName");
		completeNumStatusStr = json.optString("completeNumStatusStr");
		onlineTimeStatusStr = json.optString("onlineTimeStatusStr");
		actualCompleteNum = json.optInt("actualCompleteNum");
		planCompleteNum = json.optInt("planCompleteNum");
		actualOnlineTime = json.optInt("actualOnlineTime");
		planOnlineTime = json.optInt("planOnlineTime");

		JSONArray storeListJsonArray = json.optJSONArray("storeList");
		// The list is created before the array is checked, so any non-null JSON gives a non-null,
		// possibly empty, list that callers can iterate without a null test.
		storeList = new ArrayList<>();
		if (storeListJsonArray != null) {
			for (int i = 0; i < storeListJsonArray.length(); i++) {
				// optString turns each entry into text, so a JSON null entry becomes the string
				// "null".
				storeList.add(storeListJsonArray.optString(i));
			}
		}
	}

	public String getOnlineTimeStatusStr() {
		return onlineTimeStatusStr;
	}

	public void setOnlineTimeStatusStr(String onlineTimeStatusStr) {
		this.onlineTimeStatusStr = onlineTimeStatusStr;
	}

	public String getCompleteNumStatusStr() {
		return completeNumStatusStr;
	}

	public void setCompleteNumStatusStr(String completeNumStatusStr) {
		this.completeNumStatusStr = completeNumStatusStr;
	}

	public String getDurationName() {
		return durationName;
	}

	public void setDurationName(String durationName) {
		this.durationName = durationName;
	}

	public List<String> getStoreList() {
		return storeList;
	}

	/**
	 * Stores the caller's list reference in place of the one the constructor built; null is
	 * accepted.
	 */
	public void setStoreList(List<String> storeList) {
		this.storeList = storeList;
	}

	public int getActualCompleteNum() {
		return actualCompleteNum;
	}

	public void setActualCompleteNum(int actualCompleteNum) {
		this.actualCompleteNum = actualCompleteNum;
	}

	public int getPlanCompleteNum() {
		return planCompleteNum;
	}

	public void setPlanCompleteNum(int planCompleteNum) {
		this.planCompleteNum = planCompleteNum;
	}

	public int getActualOnlineTime() {
		return actualOnlineTime;
	}

	public void setActualOnlineTime(int actualOnlineTime) {
		this.actualOnlineTime = actualOnlineTime;
	}

	public int getPlanOnlineTime() {
		return planOnlineTime;
	}

	public void setPlanOnlineTime(int planOnlineTime) {
		this.planOnlineTime = planOnlineTime;
	}

	@Override
	public String toString() {
		return "PlanDurationSpeedBean{" +
				"durationName='" + durationName + '\'' +
				", storeList=" + storeList +
				", actualCompleteNum=" + actualCompleteNum +
				", planCompleteNum=" + planCompleteNum +
				", actualOnlineTime=" + actualOnlineTime +
				", planOnlineTime=" + planOnlineTime +
				", completeNumStatusStr='" + completeNumStatusStr + '\'' +
				", onlineTimeStatusStr='" + onlineTimeStatusStr + '\'' +
				'}';
	}
}
