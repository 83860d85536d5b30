/*
 * Turns a request object into an HTTP call by reflection. request() walks the concrete subclass's
 * own declared fields and reads each field's RequestName flags. It sorts the non-null values into
 * the URL, headers or parameters, adding token and device headers as it goes. The result is then
 * passed to VolleyRequestUtil as a GET, a file upload or a POST. Subclasses only declare annotated
 * fields and fill them, usually in the constructor, before request() is called.
 */
package com.jalbetec.android.request.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.util.VolleyRequestUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRequest<T> implements Request {
    private Map<String, Object> params;//请求参数

    private Map<String, String> heads;//请求头

    /**
     * These private fields are not in the loop, because getClass().getDeclaredFields() returns
     * only the subclass's fields. The subclass's own path field is copied here.
     */
    private String path;//路径

    private boolean isGET;//是否是 get 请求

    /**
     * Read only for non-GET calls, where it chooses uploadFile over RequestPost.
     */
    private boolean multipartFile;//是否是上传文件请求

    @Override
    public void request(Context context, final VolleyListenerInterface vli) {
        // A fresh map is made on each call, so a request object that is sent again carries no
        // headers or params from its last call.
        heads = new HashMap<>();
        params = new HashMap<>();
        // 通过字段上的注解收集路径、请求头和请求参数
        for (Field field : this.getClass().getDeclaredFields()) {
            // Needed because subclass fields are private; without it, field.get throws
            // IllegalAccessException.
            field.setAccessible(true);
            RequestName annotation = field.getDeclaredAnnotation(RequestName.class);
            // getDeclaredFields also returns the static url field, which is why subclasses mark it
            // ignore.
            if (!annotation.ignore() && field != null){
                try {
                    // Null values are skipped entirely. Primitive fields such as long activityId
                    // are boxed, so they are always sent, even when zero.
                    if (field.get(this)!=null){
                        if (!annotation.isOtherApi()){
                            if (!annotation.isLogin()){
                                String token = SharedPreferencesUtil.getString(context, "save_token", "NONE");
                                // Both an empty value and the NONE default passed above mean no
                                // token, so no Authorization header is added.
                                if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, "NONE")){
                                    //添加token
                                    heads.put("Authorization","Bearer " + token);
                                }
                            }
                            // This header block runs again for every field that has a value,
                            // writing the same keys each time.
                            String model = android.os.Build.MODEL;
                            String version = "Android " + Build.VERSION.RELEASE;
                            int height = ScreenUtils.getAppScreenHeight();
                            // Width, then x, then height, e.g. 1080 by 2340 gives 1080x2340.
                            String screenSize = ScreenUtils.getAppScreenWidth() +"x"+height;
                            String versionCode = "1.7.3";
                            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
                            heads.put("type", "0");
                            if (!TextUtils.isEmpty(model)){
                                heads.put("model", model);
                            }
                            if (!TextUtils.isEmpty(version)){
                                heads.put("systemVersion", version);
                            }
                            if (!TextUtils.isEmpty(screenSize)){
                                heads.put("resolution", screenSize);
                            }
                            if (!TextUtils.isEmpty(versionCode)){
                                heads.put("version", versionCode);
                            }
                            if (!TextUtils.isEmpty(networkType.toString())){
                                heads.put("network", networkType.toString());
                            }
                        }else {
                            // An isOtherApi field empties every header gathered so far, including
                            // the token. getDeclaredFields returns fields in no set order, so
                            // which headers survive depends on that order.
                            if (heads != null){
                                heads.clear();
                            }
                        }
                        // If several fields carried isPath, the last one read would set the path
                        // and both flags.
                        if (annotation.isPath()){
                            //赋值
                            isGET = annotation.isGET();
                            multipartFile = annotation.isMultipartFile();
                            path = field.get(this).toString();
                        }else {
                            if (annotation.isHead()){
                                heads.put(field.getName(), field.get(this).toString());
                            }else{
                                // The wire name is the Java field name, so renaming a field
                                // changes what the server receives.
                                params.put(field.getName(), field.get(this));
                            }
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        Log.e("path", "path: " + path);
        // Only header names are logged; params are logged in full.
        Log.e("heads", "heads: " + heads.keySet());
        Log.e("params", "params: " + params);
        // The upload flag has no effect on a GET. params are passed even for a GET, e.g.
        // EventsMapRangeRequest sends activityId both in its URL and in the map.
        if (isGET){
            VolleyRequestUtil.RequestGET(context, path, "" + params, heads, params, vli, false);
        }else {
            if (multipartFile){
                VolleyRequestUtil.uploadFile(context, path, heads, params, vli);
            }else {
                VolleyRequestUtil.RequestPost(context, path, "" + params, heads, params, vli, false);
            }
        }
    }

}
