/*
 * Describes a request that sends a new work status as its only body field to the update endpoint.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 更新骑手状态
 */
public class UpdateWorkStatusRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/updateWorkStatus";

   @RequestName(isPath = true)
   private String path;
    @RequestName
    private int updateStatus;


    public UpdateWorkStatusRequest(int updateStatus) {
        this.updateStatus = updateStatus;
        // Built in the constructor from the static url, which is set before any instance exists.
        path ="https://rider-api.example"+ url ;
    }


}
