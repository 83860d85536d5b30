/*
 * Holds the key strings used with SharedPreferences, plus the string constant
 * SP_STRING_DEFAULT_VALUE. Nothing is stored here and no value type is fixed; each caller decides
 * what it writes under a key. Changing a string leaves earlier data under the old key, where reads
 * no longer find it.
 */
package com.jalbetec.android.util;

public interface SpKey {

//#########------SharedPreferences缓存值-----########
    String SP_STRING_DEFAULT_VALUE = "NONE";
    String LOCATION_STATUS = "location_status";//定位状态（true:开启，false:关闭）
    String AGREE_PHONE = "agree_phone_permission";
    String AGREE_BATTERY = "agree_battery_permission";
    String CITY_ID = "city_id";
    String APP_UPDATE_STATE = "app_update_state";//APP安装-升级状态（true：开启安装，false：已完成安装）
    /**
     * A different string from LOCATION_STATUS, so the two are separate entries and may hold
     * different types.
     */
    String LOCATION_STATUS_INT = "location_status_int";

    String SP_ORDER_SORT = "save_order_sort";//订单自有排序值

    String CACHE_RIDER_LAT = "cache_rider_lat";//骑手实时位置缓存Lat
    String CACHE_RIDER_LNG = "cache_rider_lng";//骑手实时位置缓存Lng

    // 用户接单设置
    String ACCEPT_ORDER_SETTING = "ORDER_SETTING";// 话单接单设置
    String ACCEPT_STORE_ORDER_SETTING = "STORE_ORDER_SETTING";// 门店接单设置
    //用户信息
    String RIDER_ACCOUNT_STATUS = "RIDER_ACCOUNT_STATUS";//骑手账户状态
    /**
     * The key text does not follow the constant's name, so search saved data for
     * "receiveOrdersLearn".
     */
    String RIDER_LEARN="receiveOrdersLearn";//学习模式是否完成

    String SAVE_TOKEN = "save_token";

    //***********播报
    String NEW_ORDER_MEDIA = "save_new_order_media";
    String ARRIVE_OVER_TIME_ORDER_MEDIA = "save_arrive_over_time_media";
    String ZHUANG_ORDER_MEDIA = "save_zhuan_order_media";
    String COMPLETION_OVER_TIME_ORDER_MEDIA = "save_completion_over_time_media";
    String CANCEL_ORDER = "save_cancel_order";
    //被电话占用时播放声音
    String OnPhone_IS_PLATMEDIA = "save_on_phone_is_playMedia";

    //温馨提示
    /* 设置是否震动提醒 */
    String IS_VIBRATE = "save_is_vibrate";

    //多租户Code
    String TENANT_CODE = "TENANT_CODE";
    /**
     * 隐私协议是否同意（true:同意 ，false:否）
     */
    String AGREE_PRIVACY_AGREEMENT = "agree_privacy_agreement";
    //***********订单滑动按钮是否打开的关闭存储
    String SLIDE_ARR_BTN = "save_arr_order";//骑手到达商家
    String SLIDE_QU_BTN = "save_qu_order";//骑手到达用户
    String SLIDE_COM_BTN = "save_com_order";//骑手完成订单
    String SLIDE_QIANG_BTN = "save_qiang_order";//骑手抢单

    String RIDER_CURR_CITY_NAME = "rider_curr_city_name";//骑手当前城市名
    String RIDER_WORK_CITY_NAME = "rider_work_city_name";//骑手工作城市名

    String SAVE_RIDER_TYPE = "save_rider_type";//骑手类型：0 新骑手
    String SAVE_ID = "save_id";//骑手id：主键
    String SAVE_RIDER_ACCOUNT_ID = "save_riderAccountId";//骑手账户id
    String SAVE_RIDER_NAME = "save_rider_name";//骑手姓名
    String SAVE_RIDER_PHONE = "save_rider_phone";//骑手手机号
}
