/*
 * Paged order list query; every argument, plus a fixed size of 20, is built into the query of
 * path, which is flagged isGET and isPath.
 */
package com.jalbetec.android.request.orderCount;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 时间段内骑手某类订单分页列表：type 0 已完成、1 已取消、2 转单改派；endTime 为空表示只查 startTime 当天，
 * 每页 20 条
 */
public class OrderCountListRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/order/count/list";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public OrderCountListRequest(int type, String startTime, String endTime, int current) {
        // A null endTime is sent as the text null and is not left out. For example, type 1 and
        // current 2 end the address with &endTime=null&current=2&size=20.
        path = "https://rider-api.example" + url + "?type=" + type + "&startTime=" + startTime
                + "&endTime=" + endTime + "&current=" + current + "&size=20";
    }
}
