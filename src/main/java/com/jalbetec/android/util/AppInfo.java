/*
 * Sends rider device details and a rider cid to the rider server through request objects. Each
 * request gets a listener that logs the JSON reply and shows its msg field as a toast when code is
 * non-zero. Errors from either call are ignored without any message.
 */
package com.jalbetec.android.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.android.volley.VolleyError;
import com.jalbetec.android.request.rider.RiderAppInfoRequest;
import com.jalbetec.android.request.rider.RiderCid;

import org.json.JSONObject;

/**
 * 描述：app需要上传的信息
 */
public class AppInfo {

    //上传骑手设备信息
    public static void uploadAppInfo(Context context) {
        // Reads the stored location status and falls back to NONE when the preference is absent.
        String locationStatus = SharedPreferencesUtil.getString(context, "location_status", "NONE");

        String api = Build.VERSION.RELEASE;
        String model = "NONE";
        // Only the model gets a NONE fallback. The manufacturer is used as is, so the device field
        // is sent as manufacturer:model.
        if (Build.MODEL != null) model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;

        RiderAppInfoRequest request = new RiderAppInfoRequest(locationStatus, manufacturer + ":" + model,
                "android " + api, "1.7.3");
        request.request(context, new VolleyListenerInterface<JSONObject>(context) {

            @Override
            public void onMyError(VolleyError error) {
            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("TAG", "骑手设备信息: " + result);
                // optInt gives 0 when code is missing, so a reply without a code counts as success
                // and shows no toast.
                int code = result.optInt("code");
                if (code != 0) {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(context, msg);
                }
                return null;
            }
        });
    }

    //上传骑手cid信息
    public static void uploadRiderCid(Context context, String cid) {
        // Returns without sending anything when the cid fails the not-null check.
        if (!StringUtils.isNotNull(cid)) {
            return;
        }

        RiderCid request = new RiderCid(cid);
        request.request(context, new VolleyListenerInterface<JSONObject>(context) {

            @Override
            public void onMyError(VolleyError error) {
            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("TAG", "cid: " + result);
                int code = result.optInt("code");
                if (code != 0) {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(context, msg);
                }
                return null;
            }
        });
    }

}
