/*
 * Opens the voice settings and checks that the volume bar is scaled to the music stream's maximum.
 * Dragging the bar sets that stream's volume and later hands the new-order sound to MediaUtil. The
 * vibrate and new-order switches store their push settings.
 */
package com.jalbetec.android.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.util.MediaUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceSettingActivityTest {


    @Test
    public void volumeBarSetsTheVolumeWithAPreviewAndSwitchesStoreThePushSettings() throws Exception {
        SettingActivity settings = SettingActivityTest.openSettings(10001, 2001);
        VoiceSettingActivity voice = SettingActivityTest.openRow(settings, R.id.voice_setting, VoiceSettingActivity.class);
        AudioManager audio = voice.getSystemService(AudioManager.class);
        SeekBar bar = voice.findViewById(R.id.asb_chang_voice);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());

        // Cleared first, so the wait below passes only once the drag sets nextRaw again.
        MediaUtil.nextRaw = 0;
        drag(bar, 0.25f);
        // The drag lands a quarter of the way along the track, so progress above zero shows the
        // touch reached the bar.
        assertTrue(bar.getProgress() > 0);
        assertEquals(bar.getProgress(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // a second after the finger lifts, the new-order sound is handed to the player
        TestSupport.waitUntil(() -> MediaUtil.nextRaw == R.raw.order_new);

        voice.findViewById(R.id.sc_vib).performClick();
        voice.findViewById(R.id.sc_new_order).performClick();
        // The defaults are opposite to the expected values, so each check passes only if the tap
        // actually wrote its key.
        assertTrue(SharedPreferencesUtil.getBoolean(voice, "save_is_vibrate", false));
        assertFalse(SharedPreferencesUtil.getBoolean(voice, "save_new_order_media", true));
    }

    /** Drags the bar's thumb to a fraction of its width, as a finger does. */
    private static void drag(SeekBar bar, float fraction) {
        // All three events share the same down time t, as one gesture needs; the move and up
        // events follow 50 and 100 ms later.
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // x is a fraction of the track between the paddings: with width 200 and padding 10 on each
        // side, 0.25 gives 10 + 180 × 0.25 = 55.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }
}
