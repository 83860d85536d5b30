/*
 * Request that reports an order exception; the constructor copies its fourteen arguments one to
 * one into fields of the same names, each flagged by RequestName, and sets path, flagged isPath
 * only, to the bare address. ReportLeadershipRequest and ReportingRecordDetailRequest each take a
 * long id for a report record, and the report record id returned in data is passed to them as that
 * id.
 */
package com.jalbetec.android.request.order.reportException;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

import java.util.List;

/**
 * 上报订单异常，data 为上报记录 id
 */
public class ReportExceptionRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/exception/report";

    @RequestName
    private Long orderId;
    @RequestName
    private Long wayBillNo;
    @RequestName
    private int exceptionType;
    @RequestName
    private String exceptionDesc;
    @RequestName
    private String newTakeAddress;
    @RequestName
    private String newTakeLongitude;
    @RequestName
    private String newReceiverAddress;
    @RequestName
    private String newReceiverLongitude;
    @RequestName
    private String newTakeAddressDetail;
    @RequestName
    private String newReceiverAddressDetail;
    @RequestName
    private int orderIsReport;
    /**
     * The list is stored by reference rather than copied, so later changes to the caller's list
     * show in this request, and a null list stays null.
     */
    @RequestName
    private List<String> imgUrlList;
    @RequestName
    private String riderLongitude;
    @RequestName
    private String riderLatitude;
    @RequestName(isPath = true)
    private String path;

    public ReportExceptionRequest(Long orderId, Long wayBillNo, int exceptionType, String exceptionDesc, String newTakeAddress,
                                  String newTakeLongitude, String newReceiverAddress, String newReceiverLongitude,
                                  String newTakeAddressDetail, String newReceiverAddressDetail, int orderIsReport,
                                  List<String> imgUrlList, String riderLongitude, String riderLatitude) {
        this.orderId = orderId;
        this.wayBillNo = wayBillNo;
        this.exceptionType = exceptionType;
        this.exceptionDesc = exceptionDesc;
        this.newTakeAddress = newTakeAddress;
        this.newTakeLongitude = newTakeLongitude;
        this.newReceiverAddress = newReceiverAddress;
        this.newReceiverLongitude = newReceiverLongitude;
        this.newTakeAddressDetail = newTakeAddressDetail;
        this.newReceiverAddressDetail = newReceiverAddressDetail;
        this.orderIsReport = orderIsReport;
        this.imgUrlList = imgUrlList;
        this.riderLongitude = riderLongitude;
        this.riderLatitude = riderLatitude;
        // path gets no query, so orderId and every other value travel only as fields.
        path = "https://rider-api.example" + url;
    }
}
