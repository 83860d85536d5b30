/*
 * Integer status codes named by constant: 0 means success, the 1xxx values and 2001 flag specific
 * request failures, 7050 an unsigned agreement, and 10001 to 10003 app update and idempotency
 * cases.
 */
package com.jalbetec.android.util;

public interface InterfaceCode {

    //正常返回
    int SUCCESS_CODE = 0;

    //1001保证金不足
    int INSUFFICIENT_MARGIN_CODE = 1001;
    //1002未购买保险
    int NO_INSURANCE_PURCHASED_CODE = 1002;

    //1009，刷新订单即可
    int REFRESH_ORDERS_CODE = 1009;

    //1008 到店超出距离
    int ARRIVE_STORE_OVER_DISTANCE_CODE = 1008;

    //強制更新
    int UPDATE_APP_CODE_FORCED_CODE = 10001;
    //非強制更新
    int UPDATE_APP_CODE_NOT_MANDATORY_CODE = 10002;
    //幂等错误
    int IDEMPOTENT_ERROR_CODE = 10003;

    //未签署协议
    int NO_AGREEMENT_WAS_SIGNED_CODE = 7050;

    //验证码错误
    int CAPTCHA_ERROR_CODE = 2001;

    //1014 没有提现白名单，不允许呈现
    int NO_WITHDRAWAL_PERMISSION_CODE = 1014;

    //1015 订单已被接走
    int ORDERS_HAVE_BEEN_TAKEN_CODE = 1015;

}
