/*
 * Holds the server base address and the service path prefixes for the merchant and rider backends.
 */
package com.jalbetec.android.util;

/**
 * 描述：配置对象
 */
public interface Configuration {

    String ADDRESS_MAIN = "https://api.example";//域名

    String SERVICE_MAIN_BUSINESS = "/businessServer";//商家端
    String SERVICE_MAIN_RIDER = "/riderAppServer";//骑手端

}
