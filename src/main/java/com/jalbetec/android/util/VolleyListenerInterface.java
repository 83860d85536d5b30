/*
 * Adapts Volley callbacks to two abstract hooks, onMySuccess and onMyError, which each subclass
 * implements. responseListener and errorListener build the Volley listeners that request code
 * attaches to a request; each filters or handles the result first and then calls its hook. The
 * built listeners are also stored in static fields, so all instances share them and the most
 * recently built pair replaces earlier ones. On error it reports the failure, shows a toast chosen
 * by error type at most once per two seconds per instance, logs the body, and finally calls
 * onMyError.
 */
package com.jalbetec.android.util;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.jalbetec.android.DWApplication;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class VolleyListenerInterface<T> {
    /**
     * Per instance, so the session message is sent at most once for each listener object.
     */
    private boolean isFirst = true;
    public Context mContext;
    private String TAG = "VolleyListenerInterface";
    public static Response.Listener mListener;
    public static Response.ErrorListener mErrorListener;

    /**
     * Writing through this still sets the static fields, replacing listeners stored by any other
     * instance.
     */
    public VolleyListenerInterface(Context context, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this.mContext = context;
        this.mErrorListener = errorListener;
        this.mListener = listener;
    }

    public VolleyListenerInterface(Context context) {
        this.mContext = context;
    }

    public Response.Listener<T> responseListener() {
        mListener = new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                // A JSON response whose code is 10003 is logged and dropped, so onMySuccess is not
                // called for it. Non-JSON responses, such as strings from a StringRequest, are
                // passed on unchanged.
                if (response instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) response;
                    int code = jsonObject.optInt("code");
                    if (code == 10003) {
                        Log.e(TAG, "幂等10003: " + String.valueOf(response));
                        return;
                    }
                }
                onMySuccess(response);
            }
        };
        return mListener;
    }

    public abstract T onMySuccess(T result);

    /**
     * Shared by the timeout, server and network branches, so one toast holds back the others. A
     * timeout toast at 10000 ms blocks a network toast at 11500 ms, while one at 12500 ms shows
     * (2500 > 2000). Exactly 2000 ms is still blocked because the test is strict.
     */
    private long lastTime = 0;//上次弹出提示的时间
    private int MIN_CLICK_DELAY_TIME = 2000;//提示间隔的时间

    public Response.ErrorListener errorListener(final String url) {
        mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long currentTime = System.currentTimeMillis();
                String disUrl = StringUtils.formatUrl(url);
                // Runs before the type checks, so every failure with a response body is reported,
                // whatever its type.
                uploadError(error, url);
                if (error instanceof AuthFailureError) {
                    if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                        // Matched by body text, not by status code. The first match on this
                        // instance posts message 10000 with a login prompt to the application's
                        // handler; later matches only log, and this branch shows no toast.
                        if (new String(error.networkResponse.data).contains("访问受限，授权过期") && isFirst) {
                            isFirst = false;
                            DWApplication dwApp = (DWApplication) mContext.getApplicationContext();
                            Message msg = new Message();
                            msg.what = 10000;
                            msg.obj = "登录失效，请重新登录";
                            dwApp.getHandler().sendMessage(msg);
                        }
                        Log.e("VolleyError", new String(error.networkResponse.data));
                    }
                } else if (error instanceof TimeoutError) {
                    if (currentTime - lastTime > MIN_CLICK_DELAY_TIME) {
                        lastTime = currentTime;
                        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                            final int statusCode = error.networkResponse.statusCode;
                            ToastUtil.showShort(mContext, "网络请求超时，请重试+" + statusCode + "--" + disUrl);
                        } else {
                            ToastUtil.showShort(mContext, "网络请求超时，请重试--" + disUrl);
                        }
                    }
                    Log.e(TAG, "网络请求超时，请重试！");
                } else if (error instanceof ServerError) {
                    // 405 不弹出提示
                    if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                        int statusCode = error.networkResponse.statusCode;
                        // For 405 only the toast is skipped; the body is still logged. A server
                        // error without a body gets no toast at all.
                        if (statusCode != 405) {
                            if (currentTime - lastTime > MIN_CLICK_DELAY_TIME) {
                                lastTime = currentTime;
                                ToastUtil.showShort(mContext, "服务器开小差" + statusCode + "--" + disUrl);
                            }
                        }
                        String errorStr = new String(error.networkResponse.data);
                        LogUtils.e("VolleyError", "errorUrl:" + disUrl + "\n" + "statusCode:" + error.networkResponse.statusCode + "\n" + "errorMsg:" + errorStr);
                    }
                } else if (error instanceof NetworkError) {
                    if (currentTime - lastTime > MIN_CLICK_DELAY_TIME) {
                        lastTime = currentTime;
                        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                            final int statusCode = error.networkResponse.statusCode;
                            ToastUtil.showShort(mContext, "网络连接失败，请检查网络" + statusCode + "--" + disUrl);
                        } else {
                            ToastUtil.showShort(mContext, "网络连接失败，请检查网络--" + disUrl);
                        }
                    }
                    Log.e(TAG, "网络连接失败，请检查网络");
                }
                // Applies to any error type with a body, so a server error with a body is logged
                // twice.
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    int statusCode = error.networkResponse.statusCode;
                    String errorStr = new String(error.networkResponse.data);
                    Log.e("VolleyError", "statusCode" + statusCode + ";" + errorStr);
                }
                // Reached for every error, including types not matched above, which get no toast.
                onMyError(error);
            }
        };
        return mErrorListener;
    }

    public abstract void onMyError(VolleyError error);

    //上传错误信息
    private void uploadError(VolleyError error, String reqUrl) {
        // Builds a JSON summary of the status, body and URL (falling back to unknown_url) and
        // posts it to CrashReport wrapped in a NetworkErrorException. Errors without a response
        // are not reported, and any exception here is only logged so reporting cannot stop the
        // listener.
        try {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;
                String errorStr = new String(error.networkResponse.data);
                Map map = new HashMap();
                map.put("statusCode", String.valueOf(statusCode));
                map.put("errorStr", errorStr + "");
                map.put("url", StringUtils.isNotNull(reqUrl) ? reqUrl : "unknown_url");
                String errorStr0 = new JSONObject(map).toString();
                CrashReport.postCatchedException(new NetworkErrorException(errorStr0));
                Log.e(TAG, "uploadError: " + errorStr0);
            }
        } catch (Exception e) {
            Log.e(TAG, "uploadError: " + e);
        }
    }
}
