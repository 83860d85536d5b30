/*
 * Holds one order's numbers, city, status, rider coordinates and receive type, set once through
 * the constructor and exposed only through toString.
 */
package com.jalbetec.android.dialog.bean;

public class ReceiveAllOrderDT {
    private long insideOrderNo;
    private long waybillId;
    private String cityName;
    private int orderStatus;
    /**
     * Coordinates are kept as strings and passed through unparsed.
     */
    private String riderLatitude;
    private String riderLongitude;
    /**
     * Boxed, so it may be null; toString then prints null.
     */
    private Integer receiveType;

    public ReceiveAllOrderDT(long insideOrderNo, long waybillId, String cityName, int orderStatus, String riderLatitude, String riderLongitude, Integer receiveType) {
        this.insideOrderNo = insideOrderNo;
        this.waybillId = waybillId;
        this.cityName = cityName;
        this.orderStatus = orderStatus;
        this.riderLatitude = riderLatitude;
        this.riderLongitude = riderLongitude;
        this.receiveType = receiveType;
    }

    @Override
    public String toString() {
        // Values are not quoted, e.g. {insideOrderNo=1, waybillId=2, cityName=X, ...}.
        return "{" +
                "insideOrderNo=" + insideOrderNo +
                ", waybillId=" + waybillId +
                ", cityName=" + cityName +
                ", orderStatus=" + orderStatus +
                ", riderLatitude=" + riderLatitude +
                ", riderLongitude=" + riderLongitude +
                ", receiveType=" + receiveType +
                '}';
    }
}
