/*
 * Opens the dialer with a single number, asking for CALL_PHONE permission first if it is not held.
 * The lambda acts as the granted callback, so only a grant reaches it, and a partial grant shows a
 * toast.
 */
package com.jalbetec.android.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hjq.permissions.XXPermissions;

/**
 * 描述：拨打电话
 */
public class CallPhoneUtil {

    public static void showCallPhone(Context context, String phone) {
        if (XXPermissions.isGranted(context, Manifest.permission.CALL_PHONE)) {
            callPhone(context, phone);
        } else {
            XXPermissions.with(context).permission(Manifest.permission.CALL_PHONE).request((permissions, all) -> {
                if (all) {
                    callPhone(context, phone);
                } else {
                    ToastUtil.showShort(context, "请给予权限，否则无法拨打电话");
                }
            });
        }
    }

    /**
     * ACTION_DIAL fills the number into the dialer, and the user still has to press call.
     */
    private static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

}
