/*
 * Reads and sets the volume of the music stream through the system AudioManager. Every call passes
 * flags 0, so no system volume UI is shown.
 */
package com.jalbetec.android.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 描述：app系统音量大小
 */
public class AppVolumeController {
    private AudioManager audioManager;// 音频管理器

    private final String packageName;//包名

    public AppVolumeController(Context context, String packageName) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.packageName = packageName;
    }

    /**
     * Moves the volume one step toward the target, then sets the exact index. For example, with
     * the current volume at 5 and an index of 8, it raises to 6 and then jumps to 8.
     */
    public void setAppVolume(int index) {
        //滑动大小和当前音量
        int curVo = getAppVolume();
        if (index > curVo) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
        } else {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }

    //获取系统音量
    public int getAppVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    //获取系统最大音量
    public int getAppVolumeMax() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
}
