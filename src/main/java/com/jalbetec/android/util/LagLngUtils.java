/*
 * A 150-metre proximity test for AMap LatLng values, six-decimal rounding, and scaling between
 * degrees and integer millionths.
 */
package com.jalbetec.android.util;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LagLngUtils {
    /**
     * US symbols keep a dot separator that parseDouble can read, so 1.23456789 becomes 1.234568.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.000000",new DecimalFormatSymbols(Locale.US));

    /**
     * 两点之间的距离是否小于150米
     */
    public static boolean betweenTowPoints(LatLng latLng1, LatLng latLng2) {
        float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);

        // Exactly 150 metres returns false.
        return distance < 150;
    }

    /**
     * 经纬度小数点后保留6位，失败时返回原值
     */
    public static double decimal(double value){
        try {
             value =  Double.parseDouble(decimalFormat.format(value));
        }catch (Throwable e){
            // 保留原值
        }
        return value;
    }

    public static double exceptLagLng(int value){
        return value/1000000.0;
    }
    public static int getLagLng(double value){
        return (int) (value * 1000000);
    }

}
