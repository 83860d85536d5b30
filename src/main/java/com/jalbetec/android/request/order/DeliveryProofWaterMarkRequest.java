/*
 * Describes a request with no parameters, tagged isGET, for the delivery proof watermark endpoint.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class DeliveryProofWaterMarkRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private String url = "/riderAppServer/rider/delivery/proof/water/mark";


    @RequestName(isPath = true, isGET = true)
    private String path = "https://rider-api.example" + url;
}
