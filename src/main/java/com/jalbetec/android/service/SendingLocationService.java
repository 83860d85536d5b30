/*
 * Runs as a started foreground service that keeps an AMap location client producing fixes and
 * publishes the latest accepted point through the application object. The listener filters each
 * fix, counts and reports failures to CrashReport, and on the first good GPS or Wi-Fi fix starts
 * two main-thread loops. One loop uploads the stored point every 15 seconds; the other refreshes
 * the rider's city and profile every hour. A partial wake lock is held from onCreate until
 * onDestroy, which also stops the client and removes both loops.
 */
package com.jalbetec.android.service;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.NetworkUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.request.rider.RiderCityByPoint;
import com.jalbetec.android.request.rider.RiderDetailsRequest;
import com.jalbetec.android.request.rider.RiderPointRequest;
import com.jalbetec.android.util.LocationUtil;
import com.jalbetec.android.util.NotificationUtils;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendingLocationService extends Service {
    private static String TAG = "SendingLocationService";
    /**
     * Latest accepted fix after six-decimal rounding; the same object is handed to the
     * application, which is where the upload loops read it.
     */
    private LatLng mPoint;

    /**
     * US symbols force a dot as the decimal separator, so the formatted text can be parsed back by
     * Double.parseDouble in any device locale.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.000000",
            new DecimalFormatSymbols(Locale.US));//格式化为6位小数

    private MyAMapLocationListener mLocationListener;//定位监听器
    private AMapLocationClient mLocationClient;
    private DWApplication dwAPP;
    private Handler handler;
    private Runnable runnable;
    private int sentTimes = 0;//网络不可用的累计次数，达到上限后提示用户
    private NotificationUtils mNotificationUtils;
    private Notification notification;
    /**
     * Read once in onCreate; "NONE" marks that no token was saved, and a token saved later is not
     * seen until the service is created again.
     */
    private String token;
    /**
     * Static, so the count of failed fixes since the last accepted GPS or Wi-Fi fix is shared by
     * every instance and readable through getErrorNum.
     */
    public static int errorNum = 0;
    private Handler pointHandler;
    private Runnable pointRunnable;
    private PowerManager pm;
    private PowerManager.WakeLock wl = null;

    public static String SEND_LOCATION_SERVICE_ACTION = "com.dw.action.startSendingLocationService";
    private String currCity = "";
    private boolean isFirst = true;//首次定位成功后，启动上传定位任务

    public SendingLocationService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Enters the foreground before any location setup, so the notification is up even if
        // client construction throws below.
        buildNotification();

        dwAPP = (DWApplication) getApplication();
        token = SharedPreferencesUtil.getString(this, "save_token", "NONE");

        // The privacy consent calls must come before the AMapLocationClient constructor; any
        // construction failure is rethrown unchecked, so service creation fails rather than
        // continuing with a null client.
        try {
            //更新后台定位隐私合规
            AMapLocationClient.updatePrivacyAgree(dwAPP, true);
            AMapLocationClient.updatePrivacyShow(dwAPP, true, true);
            mLocationClient = new AMapLocationClient(dwAPP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        mLocationListener = new MyAMapLocationListener();    //声明定位回调监听器
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationClient.setLocationOption(getLocationOption());
        //启动定位
        mLocationClient.startLocation();


        // The partial wake lock keeps the CPU running for the 15-second uploads while the screen
        // is off; it is acquired with no timeout and released only in onDestroy.
        if (this.wl == null) {
            pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            this.wl = this.pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    SendingLocationService.class.getName());
            if (this.wl != null) {
                wl.acquire();
            }
        }

        // Both handlers are created on the thread running onCreate and stay idle here; their
        // runnables are first posted by the listener after the first accepted fix.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                runLoadPoint();
                // Reschedules itself, so uploads repeat every 15 seconds until onDestroy removes
                // the callback.
                handler.postDelayed(this, 15 * 1000);
            }
        };

        pointHandler = new Handler();
        pointRunnable = new Runnable() {
            @Override
            public void run() {
                getRiderCurrCity();
                getRiderDetail();

                // Repeats hourly; the city and profile requests are fired together and run
                // independently of each other.
                pointHandler.postDelayed(this, 60 * 60 * 1000);
            }
        };
    }

    private void buildNotification() {
        mNotificationUtils = new NotificationUtils(SendingLocationService.this);
        //正常情况
        notification = mNotificationUtils.getAndroidChannelNotification(
                "示例配送-骑士版", "正在后台定位").build();
        startForeground(100, notification);
    }

    /**
     * 根据当前位置获取所在城市
     */
    private void getRiderCurrCity() {
        // Uses the point stored on the application, so nothing is requested before the first
        // accepted fix or after the listener has cleared the point.
        if (dwAPP == null || dwAPP.getmLatLng() == null) return;
        new RiderCityByPoint(String.valueOf(dwAPP.getmLatLng().latitude), String.valueOf(dwAPP.getmLatLng().longitude)).request(this, new VolleyListenerInterface<JSONObject>(SendingLocationService.this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObj) {
                Log.e(TAG, "获取城市: " + jsonObj);
                // A code of 0 marks success, and "data" holds the city name as a plain string; the
                // listener writes the same preference key, so whichever write happens last wins.
                if (0 == jsonObj.optInt("code")) {
                    String cityName = jsonObj.optString("data");
                    if (StringUtils.isNotNull(cityName)) {
                        dwAPP.setCurrCity(cityName);
                        SharedPreferencesUtil.putString(SendingLocationService.this, "rider_curr_city_name", cityName);
                    }
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * 获取骑手信息并缓存
     */
    public void getRiderDetail() {
        // Skips the request entirely when offline or when no rider id is saved; these cached
        // values then keep their previous contents.
        if (!NetworkUtils.isConnected()) return;

        String savedId = SharedPreferencesUtil.getString(SendingLocationService.this, "save_id", "");
        if (!StringUtils.isNotNull(savedId))
            return;

        new RiderDetailsRequest(savedId, token).request(this, new VolleyListenerInterface<JSONObject>(SendingLocationService.this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObj) {
                Log.e("骑手信息: getRiderDetail", jsonObj + "");
                int code = jsonObj.optInt("code");
                if (0 == code) {
                    try {
                        // getJSONObject throws when "data" is missing or not an object, and that
                        // case is only logged; the optInt fields fall back to 0 when absent, so a
                        // missing status is stored as 0.
                        JSONObject dataJson = jsonObj.getJSONObject("data");
                        String cityName = dataJson.optString("cityName");
                        String riderName = dataJson.optString("riderName");
                        String riderPhone = dataJson.optString("riderPhone");
                        int accountStatus = dataJson.optInt("accountStatus");
                        int receiveOrdersLearn = dataJson.optInt("receiveOrdersLearn");

                        if (StringUtils.isNotNull(cityName)) {
                            dwAPP.setWorkCity(cityName);
                            SharedPreferencesUtil.putString(SendingLocationService.this, "rider_work_city_name", cityName);
                        }
                        if (StringUtils.isNotNull(riderName)) {
                            SharedPreferencesUtil.putString(SendingLocationService.this, "save_rider_name", riderName);
                        }
                        if (StringUtils.isNotNull(riderPhone)) {
                            SharedPreferencesUtil.putString(SendingLocationService.this, "save_rider_phone", riderPhone);
                        }
                        SharedPreferencesUtil.putInt(SendingLocationService.this, "RIDER_ACCOUNT_STATUS", accountStatus);
                        SharedPreferencesUtil.putInt(SendingLocationService.this, "receiveOrdersLearn", receiveOrdersLearn);
                        dwAPP.setAccountStatus(accountStatus);
                        dwAPP.setReceiveOrdersLearn(receiveOrdersLearn);
                    } catch (JSONException e) {
                        Log.e(TAG, "getRiderDetail", e);
                    }
                }

                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarts the client when it exists but is stopped, and rebuilds it when it is null;
        // failures here are only printed, so the service keeps running without location updates.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        } else if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(dwAPP);
                mLocationClient.setLocationListener(mLocationListener);
                mLocationClient.setLocationOption(getLocationOption());
                mLocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        buildNotification();
        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // method again with a null intent, which is never read here.
        return START_STICKY;
    }

    private void runLoadPoint() {
        // By operator precedence the point is skipped when it is null or when both coordinates are
        // non-positive; for example (0, 0) is skipped, while (-33.8, 151.2) is uploaded.
        if (dwAPP.getmLatLng() == null || dwAPP.getmLatLng().latitude <= 0 && dwAPP.getmLatLng().longitude <= 0) {
            return;
        }
        if (LocationUtil.checkNetState(SendingLocationService.this)) {
            loadLatLng();
        } else {
            // Counts offline ticks up to 5 without any message; from the sixth consecutive offline
            // tick a toast appears every 15 seconds, until a successful upload resets the counter
            // to 0.
            if (sentTimes >= 5) {
                ToastUtil.showShort(SendingLocationService.this, "网络不佳，请检测网络");
            } else {
                sentTimes = sentTimes + 1;
            }
        }
    }

    class LoadPointTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            loadLatLng();
            return null;
        }
    }

    private void loadLatLng() {
        // Uploads are skipped while the token still holds the "NONE" default; the request takes
        // longitude before latitude.
        if (TextUtils.equals("NONE", token)) return;
        if (dwAPP.getmLatLng() == null) return;
        String lat = String.valueOf(dwAPP.getmLatLng().latitude);
        String lng = String.valueOf(dwAPP.getmLatLng().longitude);
        new RiderPointRequest(token, lng, lat).request(this, new VolleyListenerInterface<JSONObject>(SendingLocationService.this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObj) {
                Log.e(TAG, "上传定位: " + jsonObj);
                int code = jsonObj.optInt("code");
                // Only a zero code clears the offline counter; any other code shows the server's
                // "msg" text as a toast.
                if (0 == code) {
                    sentTimes = 0;
                } else {
                    String msg = jsonObj.optString("msg");
                    ToastUtil.showShort(SendingLocationService.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    public static int getErrorNum() {
        return errorNum;
    }

    /**
     * Fixes arrive about every two seconds, but the upload loop reads only the latest stored point
     * every 15 seconds, so most fixes just replace that point.
     */
    private AMapLocationClientOption getLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);//骑车

        //可选，设置是否等待获取最新的定位结果
        option.setOnceLocationLatest(false);
        //可选，设置是否需要地址信息。默认返回地址信息
        option.setNeedAddress(false);
        //可选，设置是否GPS优先
        option.setGpsFirst(true);
        //可选，设置定位间隔
        option.setInterval(2000);//定位时间间隔
        //可选，设置是否发送方向sensor事件。默认false
        option.setSensorEnable(true);
        //可选，设置是否允许模拟位置。默认false，不允许模拟位置。
        option.setMockEnable(true);
        //可选，设置是否使用缓存定位。默认为true。
        option.setLocationCacheEnable(false);
        //可选，设置网络请求超时时间。默认为30秒。仅当连续定位、设备传感器方向发生变化时等特殊定位场景有效
        option.setHttpTimeOut(20000);

        return option;
    }

    /**
     * Rounds to six decimals with DecimalFormat's default half-even mode, for example 116.3974569
     * becomes 116.397457; if formatting or parsing throws, the input is returned unchanged.
     */
    private static double decimal(double value) {
        try {
            value = Double.parseDouble(decimalFormat.format(value));
        } catch (Throwable e) {
            return value;
        }
        return value;
    }

    /**
     * Scales degrees to millionths and truncates toward zero, for example 1.25 gives 1250000.
     */
    private int getLagLng(double temp) {
        return (int) (temp * 1000000);
    }

    private class MyAMapLocationListener implements AMapLocationListener {

        /**
         * 地图定位回调,在此方法中，需要核对你定位结果
         *
         * @param location 定位结果内容
         */
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location == null) {
                Log.e(TAG, "定位失败");
            } else {
                // Once the shared counter has reached the int maximum, it is reset to 0 and the
                // fix is reported, so the increments below cannot overflow.
                if (errorNum >= Integer.MAX_VALUE) {
                    errorNum = 0;
                    uploadError(location);
                }

                Log.d(TAG, "定位成功: " + location);
                // A zero latitude or longitude is counted as a failure even if the error code
                // reports success, and it never replaces the stored point.
                if (0 == location.getLatitude() || 0 == location.getLongitude()) {
                    //记录定位出错次数
                    errorNum += 1;
                    uploadError(location);
                    return;
                }
                if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    uploadError(location);
                    errorNum += 1;
                    return;
                }
                // Only GPS and Wi-Fi fixes update the position and reset the failure count; every
                // other successful type falls through to the branch below.
                if (location.getLocationType() == AMapLocation.LOCATION_TYPE_GPS || location.getLocationType() == AMapLocation.LOCATION_TYPE_WIFI) {
                    //定位成功，重置出错次数
                    errorNum = 0;
                    String cityName = location.getCity();//CityName
                    if (StringUtils.isNotNull(cityName)) {
                        currCity = cityName;
                        dwAPP.setCurrCity(currCity);
                        SharedPreferencesUtil.putString(SendingLocationService.this, "rider_curr_city_name", cityName);
                    }
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();

                    double lat = decimal(latitude);
                    double lng = decimal(longitude);
                    mPoint = new LatLng(lat, lng);
                    dwAPP.setmLatLng(mPoint);

                    // isFirst is never set back to true in this class, so both loops are posted
                    // and the success broadcast is sent once per service instance.
                    if (isFirst) {
                        isFirst = false;
                        handler.post(runnable);
                        pointHandler.post(pointRunnable);
                        Log.e(TAG, "第一次定位成功 " + isFirst);

                        Intent intent = new Intent("android.jalbetec.action.location.succ");
                        sendBroadcast(intent);
                    }
                } else {
                    // A repeated result from the same request is ignored without being counted;
                    // other types are counted and reported.
                    if (location.getLocationType() != AMapLocation.LOCATION_TYPE_SAME_REQ) {
                        //缺少前台定位权限时清除当前位置
                        List<String> permissionsGroup = XXPermissions.getDenied(SendingLocationService.this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                        // The stored point is kept when no permission is denied or when only
                        // background location is denied; if a foreground location permission is
                        // denied it is cleared, which stops uploads and city lookups until the
                        // next accepted fix.
                        if (permissionsGroup.size() == 0) {
                            //定位异常
                        } else if (permissionsGroup.size() == 1 && TextUtils.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, permissionsGroup.get(0))) {
                            //定位异常
                        } else {
                            dwAPP.setmLatLng(null);
                        }
                        errorNum += 1;
                        uploadError(location);
                    }
                }
            }
        }
    }

    /**
     * Collects the fix details plus the cached cities and rider identity into a JSON string; null
     * values become the text "null" through concatenation, and missing rider fields get a
     * placeholder default.
     */
    private void uploadError(AMapLocation location) {
        Map<String, String> map = new HashMap<>();
        map.put("ErrorCode", location.getErrorCode() + "");
        map.put("ErrorInfo", location.getErrorInfo() + "");
        map.put("LocationDetail", location.getLocationDetail() + "");
        map.put("LocationType", location.getLocationType() + "");
        map.put("lat", location.getLatitude() + "");
        map.put("lng", location.getLongitude() + "");
        map.put("Address", location.getAddress() + "");
        map.put("Accuracy 精度", location.getAccuracy() + "");
        map.put("CurrCity", dwAPP.getCurrCity() + "");
        map.put("workCity", dwAPP.getWorkCity() + "");
        String riderName = SharedPreferencesUtil.getString(SendingLocationService.this, "save_rider_name", "未知");
        String riderPhone = SharedPreferencesUtil.getString(SendingLocationService.this, "save_rider_phone", "未知");

        map.put("riderName", riderName);
        map.put("riderPhone", riderPhone);

        String jsonString = new JSONObject(map).toString();
        // The JSON is wrapped in a Throwable so CrashReport records it as a caught exception, not
        // a crash.
        CrashReport.postCatchedException(new Throwable(jsonString));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // The listener is unregistered before the client is destroyed, and the field is nulled
            // so a later onStartCommand would build a new client.
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
        }
        this.mLocationClient = null;

        if (wl != null) {
            wl.release();
            wl = null;
        }
        // handler and pointHandler are always set by onCreate, so removing their callbacks here is
        // valid even if no fix ever arrived.
        handler.removeCallbacks(runnable);
        pointHandler.removeCallbacks(pointRunnable);
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }
}
