/*
 * Shows a shared prompt explaining why location and phone-state access are needed. When the user
 * taps the confirm button, it asks for READ_PHONE_STATE through showPhonePermDialog and for fine,
 * coarse and background location through XXPermissions. The result is sorted into one of three
 * stored location_status values: allowed always, allowed only while in use, or denied. In the two
 * allowed cases, the sending-location service is started or restarted through LocationUtil. The
 * static dialog and binding are shared between calls, so the first showLocDialog after start-up or
 * after dismissLocDia must receive an Activity.
 */
package com.jalbetec.android.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.databinding.DialogTimingBinding;
import com.jalbetec.android.service.SendingLocationService;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Shows one shared location-permission dialog and stores the result under "location_status". The
 * dialog and its binding are static until the screen that shows them is destroyed.
 */
public class LocPermissUtil {
    /**
     * The single shared dialog. It is non-null between the first showLocDialog and the next
     * dismissLocDia, and every callback below dismisses this same instance.
     */
    private static Dialog locPermDia;
    /**
     * Binding for locPermDia's views. showLocDialog rewires its buttons on every call, so it has
     * to stay paired with locPermDia; dismissLocDia clears both together.
     */
    private static DialogTimingBinding inflate;
    private static DWApplication dwApp;

    /**
     * 定位权限弹窗
     *
     * @param context
     */
    public static void showLocDialog(Context context) {
        dwApp = (DWApplication) context.getApplicationContext();
        // The dialog is built on the first call, and built again when a different Activity is
        // passed. Calls with a non-Activity context reuse it as built.
        if (locPermDia == null || (context instanceof Activity && locPermDia.getOwnerActivity() != context)) {
            locPermDia = new Dialog(context, R.style.MyDialogQRBottom);
            // Records the owner so that a later call can tell whether it came from the same
            // Activity or needs a new dialog.
            locPermDia.setOwnerActivity((Activity) context);
            // When it is built the context must be an Activity, or these casts throw.
            inflate = DialogTimingBinding.inflate(((Activity) context).getLayoutInflater());
            locPermDia.setContentView(inflate.getRoot());
            // Tapping outside closes the dialog without requesting anything, which is the same as
            // pressing the cancel button.
            locPermDia.setCanceledOnTouchOutside(true);
            Window window = locPermDia.getWindow();
            window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
            window.setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置为居中

            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //设置dialog宽高

            inflate.iv.setImageResource(R.mipmap.iv_gps);
            String phonePerm = "为保证你在通话中不播放来单、取消等提示音，保障通话体验，请打开设备信息权限，建议您选择“允许”";
            SpannableString ss = new SpannableString(phonePerm);
            ForegroundColorSpan what = new ForegroundColorSpan(Color.parseColor("#4E80ED"));
            // Colours the two characters just before the last one. For a string ending in a
            // closing quote, that is the quoted choice without its quote mark. With
            // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start would take the colour and text
            // inserted at the end would not.
            ss.setSpan(what, ss.length() - 3, ss.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            inflate.tvMessageReadPhone.setText(ss);
            inflate.tvMessageReadPhone.setVisibility(View.VISIBLE);
            //定位
            String loc = "为查看附近订单，保障接单体验，请打开定位权限，建议您选择“始终允许”";
            SpannableString ss1 = new SpannableString(loc);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#4E80ED"));
            // Same technique with a four-character range: from length − 5 up to, but not
            // including, the final character.
            ss1.setSpan(span, ss1.length() - 5, ss1.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            inflate.tvMessage.setText(ss1);
            inflate.tvTitle.setText("请打开权限");
            inflate.btnCancel.setText("我知道了");
            inflate.btnSure.setText("去打开");
        }

        // The dialog is shown only for an Activity that is not finishing, so a non-Activity
        // context updates listeners without showing anything. An exception from show() is logged,
        // and the listeners are still set below.
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                try {
                    locPermDia.show();
                } catch (Exception e) {
                    Log.e("TAG", "Activity销毁 ");
                }
            }
        }
        // Listeners are replaced on every call, even when the dialog is reused, so the callbacks
        // use the context from the latest call rather than the one the dialog was built with.
        inflate.btnCancel.setOnClickListener(view -> locPermDia.dismiss());
        inflate.btnSure.setOnClickListener(view -> {
            // The phone-state request is started before the location request. It may do nothing at
            // all if that permission is already settled.
            showPhonePermDialog(context);
            XXPermissions.with(context)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            SharedPreferencesUtil.putString(context, "location_status_int", "0");
                            Log.e("TAG", "showLocDialog: " + permissions + "    " + all);
                            // The denied set is queried again here instead of being read from the
                            // callback's list. This lets the three branches below work from the
                            // full current state of all three location permissions.
                            List<String> denied = XXPermissions.getDenied(context, Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION);

                            // Case where only background location is missing, meaning foreground
                            // location is granted. Example: denied = [ACCESS_BACKGROUND_LOCATION]
                            // stores the while-in-use status.
                            if (denied.size() == 1 && TextUtils.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, denied.get(0))) {
                                // If the service is already running, the alarm is stopped first.
                                // The service is started again only if it is no longer running
                                // after that, so a running service is never started twice.
                                if (ServiceUtils.isServiceRunning(SendingLocationService.class)) {
                                    LocationUtil.stopSendingLocationAlarm(context);
                                    if (!ServiceUtils.isServiceRunning(SendingLocationService.class)) {
                                        LocationUtil.startSendingLocationService(context);
                                    }
                                } else {
                                    LocationUtil.startSendingLocationService(context);
                                }
                                SharedPreferencesUtil.putString(context, "location_status", "仅使用期间允许");
                                locPermDia.dismiss();
                            }

                            // Everything requested was granted, so the same service start or
                            // restart runs and the always-allowed status is stored.
                            if (all) {
                                if (ServiceUtils.isServiceRunning(SendingLocationService.class)) {
                                    LocationUtil.stopSendingLocationAlarm(context);
                                    if (!ServiceUtils.isServiceRunning(SendingLocationService.class)) {
                                        LocationUtil.startSendingLocationService(context);
                                    }
                                } else {
                                    LocationUtil.startSendingLocationService(context);
                                }
                                SharedPreferencesUtil.putString(context, "location_status", "始终允许");
                                locPermDia.dismiss();
                            }

                            // Either two or more permissions are still denied, or the single
                            // denied one is a foreground permission. In both cases location is not
                            // usable, so the denied status is stored.
                            if (denied.size() > 1 || denied.size() == 1 && !TextUtils.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, denied.get(0))) {
                                SharedPreferencesUtil.putString(context, "location_status", "拒绝");
                                locPermDia.dismiss();

                            }


                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Log.e("TAG", "onDenied: " + permissions + "    " + never);
                            // Only a permanent denial, where the system will no longer prompt,
                            // records denial and closes the dialog. An ordinary denial leaves the
                            // stored status unchanged and the dialog open for another try.
                            if (never) {
                                try {
                                    SharedPreferencesUtil.putString(context, "location_status", "拒绝");
                                    SharedPreferencesUtil.putSingleInt(context, "location_status_int", 1);
                                    ToastUtil.showOnceSecond(context, "您已禁止定位权限，请去设置中打开定位权限", 2000);
                                    locPermDia.dismiss();
                                } catch (Exception e) {
                                    Log.e("TAG", "onDenied: " + e);
                                }

                            }
                        }
                    });
        });
    }

    /**
     * 通话权限
     *
     * @param context
     */
    private static void showPhonePermDialog(Context context) {
        // Skips the request if READ_PHONE_STATE is already granted, or if an earlier refusal was
        // recorded under agree_phone_permission. The user is therefore asked at most until they
        // refuse once.
        if (XXPermissions.isGranted(context, Manifest.permission.READ_PHONE_STATE) || TextUtils.equals(SharedPreferencesUtil.getString(context, "agree_phone_permission", ""), "拒绝")) {

        } else {
            // The request goes through the current top Activity rather than the passed context, so
            // it works even when the caller's context is not an Activity.
            XXPermissions.with(ActivityUtils.getTopActivity())
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Granting resets the marker to an empty string, so the refusal check
                            // above no longer matches.
                            SharedPreferencesUtil.putString(context, "agree_phone_permission", "");
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Stores the refusal marker that the check at the top of this method
                            // reads, which suppresses future requests.
                            SharedPreferencesUtil.putString(context, "agree_phone_permission", "拒绝");

                        }
                    });
        }
    }

    /**
     * Called when a screen that shows the dialog is destroyed: closes it if showing and lets go of
     * it, so it does not hold that screen. The next showLocDialog builds it again.
     */
    public static void dismissLocDia() {
        if (locPermDia != null && locPermDia.isShowing()) {
            locPermDia.dismiss();
        }
        locPermDia = null;
        inflate = null;
    }
}
