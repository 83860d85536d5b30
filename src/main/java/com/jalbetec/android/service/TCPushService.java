package com.jalbetec.android.service;

import com.igexin.sdk.PushService;

/**
 * 个推 SDK 推送服务
 */
public class TCPushService extends PushService {


}
