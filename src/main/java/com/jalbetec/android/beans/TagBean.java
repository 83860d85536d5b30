/*
 * Holds a label's name and numeric ID plus a Rights object with two 0/1 permission flags, all
 * parsed from a JSONObject. The only constructor takes JSON. With a null argument every field
 * stays null; otherwise a Rights object is always created, even when the "rights" key is absent.
 */
package com.jalbetec.android.beans;

import com.jalbetec.android.util.StringUtils;

import org.json.JSONObject;

public class TagBean {
	private String labelName;//标签名称
	private Long labelId;
	private Rights rights;
	public String getLabelName() {
		return labelName;
	}
	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}
	
	public Long getLabelId() {
		return labelId;
	}
	public void setLabelId(Long labelId) {
		this.labelId = labelId;
	}
	
	public Rights getRights() {
		return rights;
	}
	public void setRights(Rights rights) {
		this.rights = rights;
	}
	public TagBean(JSONObject json) {
		if(json!=null){
			labelName = json.optString("labelName");
            String id = json.optString("id");
            // StringUtils.isNotNull decides which ID strings reach Long.parseLong, which throws
            // NumberFormatException on text that is not a whole number.
            if(StringUtils.isNotNull(id)){
                labelId = Long.parseLong(id);
            }
			JSONObject object = json.optJSONObject("rights");
			// optJSONObject gives null for a missing or non-object value, and Rights then leaves
			// both flags null instead of 0.
			rights=new Rights(object);
			
		}
	}
	/**
	 * An inner, non-static class, so each Rights instance needs an enclosing TagBean; from outside
	 * it has to be created as tagBean.new Rights(json).
	 */
	public class Rights{
		private Integer addReceiveOrder;// 是否有添加领取订单推送权限，0：没有、1：有
		private Integer addFreeTurnOrder;// 是否有添加闲时转单权限，0：没有、1：有
		public Rights(JSONObject json) {
			if(json!=null){
				// Inside a present rights object, a missing flag key reads as 0, so null means
				// only that the whole object was absent.
				addReceiveOrder=json.optInt("addReceiveOrder");
				addFreeTurnOrder=json.optInt("addFreeTurnOrder");
			}
		}
		public Integer getAddFreeTurnOrder() {
			return addFreeTurnOrder;
		}
		public void setAddFreeTurnOrder(Integer addFreeTurnOrder) {
			this.addFreeTurnOrder = addFreeTurnOrder;
		}
		public Integer getAddReceiveOrder() {
			return addReceiveOrder;
		}
		public void setAddReceiveOrder(Integer addReceiveOrder) {
			this.addReceiveOrder = addReceiveOrder;
		}
		
	}

	
}
