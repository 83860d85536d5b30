/*
 * Order line item whose fields are set by Gson by field name, with no constructor or setters.
 */
package com.jalbetec.android.beans;

/**
 * 订单商品明细（Gson 解析）。JSON 键 commodityName、commodityPrice（分）、commodityQuantity。
 */
public class CommodityDetailVoList {
    private String commodityName;
    /**
     * The fields are boxed, so a key missing from the JSON leaves the getter returning null.
     * Callers must check before unboxing.
     */
    private Integer commodityPrice;
    private Integer commodityQuantity;

    public String getCommodityName() {
        return commodityName;
    }

    public Integer getCommodityPrice() {
        return commodityPrice;
    }

    public Integer getCommodityQuantity() {
        return commodityQuantity;
    }
}
