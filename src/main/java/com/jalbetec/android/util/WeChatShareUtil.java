/*
 * Wraps the WeChat OpenSDK for sharing web links. The first getInstance call creates one IWXAPI
 * from the application context and registers it, and isSupportWX and shareUrl both use that api.
 * The static isWeixinAvilible asks the package manager directly and needs no instance. shareUrl
 * puts the URL in a webpage object, wraps it in a media message with title, description and an
 * optional thumbnail, and sends it as a request whose scene picks a chat or the timeline.
 */
package com.jalbetec.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享（OpenSDK）：判断微信是否安装/支持，分享网页链接到会话或朋友圈。
 */
public class WeChatShareUtil {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created by the first getInstance call; later calls return it and ignore the context they
     * pass.
     */
    private static WeChatShareUtil instance;
    private final IWXAPI api;

    private WeChatShareUtil(Context context) {
        // Using the application context keeps the static singleton from holding on to the caller's
        // Activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static WeChatShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtil(context);
        }
        return instance;
    }

    /**
     * 是否安装了微信客户端。
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // The lookup throws NameNotFoundException when no package of that name is installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 已安装的微信是否支持分享到朋友圈这一级别的接口。
     */
    public boolean isSupportWX() {
        // getWXAppSupportAPI reports the installed client's API level, and it must reach the
        // timeline threshold for true.
        return api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    /**
     * 分享网页；scene 0 为会话，1 为朋友圈。返回请求是否发出。
     */
    public boolean shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // A null thumb sends the message without a thumbnail; otherwise a new 120x120 copy is
        // made, which stretches non-square images.
        if (thumb != null) {
            // 缩略图需小于 32KB
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time in milliseconds gives each request its own tag, except two calls made within
        // the same millisecond.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only scene 1 maps to the timeline; 0 and any other value go to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // The result says whether the SDK took the request, not whether the user finished sharing.
        return api.sendReq(req);
    }
}
