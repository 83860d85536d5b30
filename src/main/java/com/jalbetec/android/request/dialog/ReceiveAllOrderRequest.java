/*
 * POSTs a batch of orders to receive. The whole dtos list is sent as one parameter named dtos, and
 * a null list leaves that parameter out.
 */
package com.jalbetec.android.request.dialog;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

import java.util.List;
import java.util.Map;

public class ReceiveAllOrderRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/process/receive/all/order";

    @RequestName
    private List<Map<String, Object>> dtos;

    @RequestName(isPath = true)
    private String path;

    public ReceiveAllOrderRequest(List<Map<String, Object>> dtos) {
        super();
        this.dtos = dtos;
        this.path = "https://backend.example" + url;
    }
}
