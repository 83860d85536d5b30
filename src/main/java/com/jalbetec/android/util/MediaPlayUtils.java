/*
 * Plays the two order-overtime alerts, each with optional vibration, through MediaUtil and
 * VibrateUtil. The vibrate setting and the mute-during-calls setting are read once from
 * SharedPreferences in the constructor. The per-alert sound setting is read again on every play
 * call. An alert is skipped completely while a call is active, but only if the mute-during-calls
 * setting is on.
 */
package com.jalbetec.android.util;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.jalbetec.android.R;

public class MediaPlayUtils {

    private Context mContext;
    /**
     * Copy of save_on_phone_is_playMedia taken at construction. When true, alerts are suppressed
     * during a call.
     */
    private boolean phoneIsUse;

    private boolean isVib;

    public MediaPlayUtils(Context context) {
        // For an Activity that is already finishing, the constructor returns early. mContext stays
        // null and both flags stay false.
        if (context != null && context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        this.mContext = context;
        isVib = SharedPreferencesUtil.getBoolean(context, "save_is_vibrate", false);
        phoneIsUse = SharedPreferencesUtil.getBoolean(context, "save_on_phone_is_playMedia", false);
    }


    /**
     * 播放订单完成超时提示音
     */
    public void playComOverTime() {
        if (mContext != null && mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return;
            }
        }
        boolean ring = SharedPreferencesUtil.getBoolean(mContext, "save_completion_over_time_media", true);
        // The alert is skipped only when a call is active and the user enabled muting during
        // calls. Every other combination plays the sound.
        if (phoneIsInUse() && phoneIsUse) {

        } else {
            playSound(R.raw.order_com_over_time, ring, isVib);
        }

    }


    /**
     * 播放订单到达超时提示音
     */
    public void playArrOverTime() {
        if (mContext != null && mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return;
            }
        }
        boolean ring = SharedPreferencesUtil.getBoolean(mContext, "save_arrive_over_time_media", true);
        if (phoneIsInUse() && phoneIsUse) {

        } else {
            playSound(R.raw.order_arr_over_time, ring, isVib);
        }
    }

    private void playSound(int id, boolean ring, boolean isVib) {
        try {
            if (mContext != null) {
                // The application context is passed to MediaUtil so that the shared static player
                // does not hold on to an Activity.
                MediaUtil.playRing(mContext.getApplicationContext(), id, ring);
                VibrateUtil.vibrate(mContext, 0, isVib);
            }
        } catch (Exception e) {
            Log.e("playSound", "playSound: 播放异常");
        }
    }

    /**
     * 通话中
     */
    private boolean phoneIsInUse() {
        boolean isInUse = false;
        try {
            if (mContext != null) {
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                // Any non-idle state, whether ringing or off-hook, counts as in use. Any
                // exception, such as being refused access to the call state, leaves the result
                // false.
                if (tm.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                    isInUse = true;
                }
            }

        } catch (Exception e) {

        }
        return isInUse;
    }

}
