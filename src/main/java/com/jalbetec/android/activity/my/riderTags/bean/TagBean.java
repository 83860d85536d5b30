/*
 * Represents a rider label parsed from JSON, with a name, a numeric id and a nested Rights object.
 * The TagBean constructor builds the Rights from the "rights" sub-object in the same pass.
 */
package com.jalbetec.android.activity.my.riderTags.bean;

import com.jalbetec.android.util.StringUtils;

import org.json.JSONObject;

public class TagBean {

    private String labelName;   // 标题名称
    private Long labelId;   // 标题Id
    private Rights rights;  //  配置属性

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

    /**
     * A null tagJson leaves every field null. Otherwise the id is read as a string, so the JSON
     * number 42 and "42" both give "42". It is parsed to 42L only when StringUtils.isNotNull
     * accepts it, and non-numeric text makes Long.parseLong throw.
     */
    public TagBean(JSONObject tagJson) {
        if(tagJson != null){
            labelName = tagJson.optString("labelName");
            String labelId = tagJson.optString("id");
            if(StringUtils.isNotNull(labelId)){
                this.labelId = Long.parseLong(labelId);
            }
            JSONObject rightsJson =  tagJson.optJSONObject("rights");
            // Rights is built even when "rights" is absent, so rights is non-null whenever tagJson
            // was. In that case its two fields stay null.
            this.rights = new Rights(rightsJson);
        }
    }

    /**
     * As a non-static inner class, each Rights holds a reference to its enclosing TagBean and is
     * created through one.
     */
    public class Rights {

        private Integer addReceiveOrder;  // 已领取订单加价
        private Integer addFreeTurnOrder; // 剩余免转单增加单量

        public Rights(JSONObject rightsJson){
            if(rightsJson != null){
                addReceiveOrder = rightsJson.optInt("addReceiveOrder");
                addFreeTurnOrder = rightsJson.optInt("addFreeTurnOrder");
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
