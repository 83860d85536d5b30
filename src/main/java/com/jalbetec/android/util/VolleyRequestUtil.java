/*
 * Static helpers that build Volley requests, wire them to a VolleyListenerInterface's success and
 * error listeners, and add them to the queue held by the application object. RequestGET and
 * RequestPost send the params map as a JSON body, uploadFile posts base64 images as multipart JPEG
 * parts, and ossUploadFile PUTs one JPEG to a given URL with optional callback headers. None of
 * them retries or caches, and the latest JSON request is kept in a shared static field. A null
 * context makes each method return before anything is queued.
 */
package com.jalbetec.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.jalbetec.android.DWApplication;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class VolleyRequestUtil {
    private static DWApplication dwApp;

    //默认超时时间
    public static int sTimeOut = 30 * 1000;
    public static JsonObjectRequest jsonObjectRequest;

    public static void RequestGET(Context mContext, String url, String tag, final Map<String, String> heads, Map<String, Object> params,
                                  VolleyListenerInterface listener, boolean isQuick) {
        if (mContext == null) return;
        dwApp = (DWApplication) mContext.getApplicationContext();
        // The params become the request body even for GET, serialized with JSONObject.
        String urlParams = new JSONObject(params).toString();
        jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, urlParams, listener.responseListener(), listener.errorListener(url)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Puts the JSON content type into the caller's map, so heads must not be null and
                // the caller's map is changed.
                heads.put("Content-Type", "application/json");
                return heads;
            }

        };

        // The tag lets callers cancel pending requests through the queue by this value.
        jsonObjectRequest.setTag(tag);
        //设置请求时间
        int timeOut = isQuick ? 2500 : sTimeOut;
        // Quick requests get 2500 ms and others sTimeOut, which is 30000 ms by default. There are
        // zero retries, so a single timeout goes straight to the error listener, and the backoff
        // multiplier has no effect.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(timeOut, 0, 1.0f));
        jsonObjectRequest.setShouldCache(false);
        dwApp.getQueue().add(jsonObjectRequest);
    }

    public static void RequestPost(Context mContext, String url, String tag, final Map<String, String> heads, Map<String, Object> params,
                                   VolleyListenerInterface listener, boolean isQuick) {
        if (mContext == null) return;
        dwApp = (DWApplication) mContext.getApplicationContext();
        String urlParams = new JSONObject(params).toString();
        // Same as RequestGET except that it uses POST.
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, urlParams, listener.responseListener(), listener.errorListener(url)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                heads.put("Content-Type", "application/json");
                return heads;
            }
        };
        jsonObjectRequest.setTag(tag);
        //设置请求时间
        int timeOut = isQuick ? 2500 : sTimeOut;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(timeOut, 0, 1.0f));
        jsonObjectRequest.setShouldCache(false);
        dwApp.getQueue().add(jsonObjectRequest);
    }


    public static void uploadFile(Context context, String url, final Map<String, String> heads, final Map<String, Object> params, final VolleyListenerInterface listener) {
        // Used only to satisfy the constructor; getBody below replaces this JSON body with
        // multipart data.
        JSONObject p = new JSONObject(params);
        if (context == null) {
            return;
        }
        dwApp = (DWApplication) context.getApplicationContext();
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, p, listener.responseListener(), listener.errorListener(url)) {
            /*文件分割线*/
            private final String boundary = "joneSplitLineHere";
            private final String splitLine = "\r\n";
            private final String fixFormat = "--";
            /*文件名*/
            private final String mFilename = System.currentTimeMillis() + ".jpeg";

            @Override
            public String getBodyContentType() {
                // This boundary must match the delimiter lines written in getBody.
                return "multipart/form-data;boundary=" + boundary;
            }

            @Override
            public byte[] getBody() {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(bos);
                try {
                    // 文件数据
                    Iterator<Map.Entry<String, Object>> iterator = params.entrySet()
                            .iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> entry = iterator.next();
                        // Each value must be a base64 image string, and its key becomes the form
                        // field name; every part shares the one file name fixed when the request
                        // was built.
                        Bitmap bt = ImageUtils.base64ToBitmap(entry.getValue().toString());
                        //文件数据会以二进制流的方式的形式传递到服务端
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // JPEG at quality 50. If compression fails, out stays empty and an empty
                        // part is still written.
                        if (bt.compress(Bitmap.CompressFormat.JPEG, 50, out)) {
                            out.flush();
                            out.close();
                        }
                        // 分割线
                        dos.write(getBytes(fixFormat + boundary + splitLine));

                        //服务端字段
                        String info = "Content-Disposition: form-data; name=\"" + entry.getKey()
                                + "\"; filename=\"" + mFilename + "\"" + splitLine;

                        // 文件数据内容
                        dos.write(getBytes(info));
                        // The blank line ends the part headers. For key img, a part reads: the
                        // dashes and boundary, the disposition line with name="img", an empty
                        // line, the JPEG bytes, then a line break.
                        dos.write(getBytes(splitLine));
                        dos.write(out.toByteArray()); //----> 把图片数据写进去
                        dos.write(getBytes(splitLine));
                    }
                    // 结束符
                    dos.write(getBytes(fixFormat + boundary + fixFormat + splitLine));
                } catch (IOException e) {
                    // On an IOException the partly written body is still returned and sent.
                    e.printStackTrace();
                }
                return bos.toByteArray();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No content type is added here, because getBodyContentType already supplies the
                // multipart one.
                return heads;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(sTimeOut, 0, 0f));
        // Tagged with the params text, so cancelling requires that same string.
        jsonObjectRequest.setTag(params.toString());
        jsonObjectRequest.setShouldCache(false);
        dwApp.getQueue().add(jsonObjectRequest);
    }

    public static byte[] getBytes(String inStr) {
        // Encodes with the platform default charset.
        return inStr.getBytes();
    }

    /*
     * 上传至阿里云oss
     * */
    public static void ossUploadFile(Context mContext, String url, final Bitmap bitmap, final String XOssCallback, final String XOssCallbackVar, VolleyListenerInterface listener) {
        // An empty URL ends the call with no request and no callback.
        if (!StringUtils.isNotNull(url)) return;
        if (mContext == null) {
            return;
        }
        dwApp = (DWApplication) mContext.getApplicationContext();
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url, listener.responseListener(), listener.errorListener(url)) {
            @Override
            public String getBodyContentType() {
                return "";
            }

            @Override
            public byte[] getBody() {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                //文件数据会以二进制流的方式的形式传递到服务端
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                // The bitmap is compressed again each time Volley asks for the body.
                return bos.toByteArray();
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> mapHeaders = new HashMap<>();
                // Each callback header is added only when StringUtils.isNotNull accepts its value,
                // so either one may be absent.
                if (StringUtils.isNotNull(XOssCallbackVar)) {
                    mapHeaders.put("x-oss-callback-var", XOssCallbackVar);
                }
                if (StringUtils.isNotNull(XOssCallback)) {
                    mapHeaders.put("x-oss-callback", XOssCallback);
                }
                Log.e("TAG", "文件上传请求头: " + mapHeaders);
                return mapHeaders;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(sTimeOut, 0, 0f));
        // Tagged by the upload URL.
        stringRequest.setTag(url);
        stringRequest.setShouldCache(false);
        dwApp.getQueue().add(stringRequest);
    }


}
