/*
 * Plays a fixed vibration pattern through the system vibrator when state is true, and cancels
 * vibration on request.
 */
package com.jalbetec.android.util;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {

    /**
     * Android timings in ms, alternating off and on: start at once, 800 on, 500 off, 800 on.
     */
    private static long[] vibratePattern = {
            0, 800, 500, 800
    };

    /**
     * repeat is the pattern index to loop from, or -1 to play once.
     */
    public static void vibrate(Context context, int repeat, boolean state) {
        if (state) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(vibratePattern, repeat);
            }
        }

    }

    public static void vibrateClose(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }

}
