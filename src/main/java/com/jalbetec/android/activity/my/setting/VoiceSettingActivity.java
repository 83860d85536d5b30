/*
 * Shows the app's own volume on a seek bar and seven announcement switches whose states live in
 * SharedPreferences. Every progress change is written to the AppVolumeController taken from the
 * application. Releasing the thumb on a non-zero value schedules a one-second delayed preview of
 * the new-order ring, at most one per second. A receiver registered in onStart listens for system
 * volume-change broadcasts and copies the controller's volume back onto the seek bar. onDestroy
 * cancels the pending preview, stops any ring and vibration that is still on and unregisters the
 * receiver.
 */
package com.jalbetec.android.activity.my.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.SeekBar;

import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityVoiceSettingBinding;
import com.jalbetec.android.util.AppVolumeController;
import com.jalbetec.android.util.MediaUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.VibrateUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 语音设置
 */
public class VoiceSettingActivity extends BaseActivity<ActivityVoiceSettingBinding> {
    private String TAG = VoiceSettingActivity.class.getSimpleName();

    private ActivityVoiceSettingBinding bind;
    /**
     * Taken from the application in initView; the seek bar listener and the volume receiver both
     * read or write the app volume through it.
     */
    private AppVolumeController volumeController;
    /**
     * Null until onStart registers it and set back to null in onDestroy, so the null check in
     * onStart prevents a second registration when onStart runs again after onStop.
     */
    private VolumeReceiver receiver;
    // 延迟时间常量
    private static final int FAST_CHANGE_DELAY_TIME = 1000; // 1秒的延迟时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    //初始化默认语音设置
    private void initMedia() {
        //震动
        SharedPreferencesUtil.putBoolean(this, "save_is_vibrate", false);
        //拨打电话
        SharedPreferencesUtil.putBoolean(this, "save_on_phone_is_playMedia", false);
        //新订单播报
        SharedPreferencesUtil.putBoolean(this, "save_new_order_media", true);
        //转单播报
        SharedPreferencesUtil.putBoolean(this, "save_zhuan_order_media", true);
        //到达超时
        SharedPreferencesUtil.putBoolean(this, "save_arrive_over_time_media", true);
        //完成超时
        SharedPreferencesUtil.putBoolean(this, "save_completion_over_time_media", true);
        //取消订单播报
        SharedPreferencesUtil.putBoolean(this, "save_cancel_order", true);
    }

    private SeekBar volumeSeekBar;
    private DWApplication application;

    private void initView() {
        bind = getBind();
        volumeSeekBar = bind.asbChangVoice;
        application = (DWApplication) getApplication();
        volumeController = application.getVolumeController();

        // The max is set before the progress, so the saved volume is not clamped to the seek bar's
        // previous maximum.
        volumeSeekBar.setMax(volumeController.getAppVolumeMax());
        volumeSeekBar.setProgress(volumeController.getAppVolume());
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for programmatic setProgress calls, including the one in
                // VolumeReceiver, which writes back the value it has just read.
                volumeController.setAppVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the bar again stops a preview that is still ringing, so it does not
                // overlap the next preview.
                if (VoiceSettingActivity.this.isPlaying) {
                    VoiceSettingActivity.this.isPlaying = false;
                    MediaUtil.stopRing();
                    VibrateUtil.vibrateClose(VoiceSettingActivity.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                volumeController.setAppVolume(progress);
                onSeekBarChange = true;
                // A volume of zero gets no preview, since it would be silent.
                if (progress != 0) {
                    playMedia();
                }
            }
        });
        //震动
        bind.scVib.setChecked(SharedPreferencesUtil.getBoolean(this, "save_is_vibrate", false));
        //拨打电话播放语音
        bind.scPhone.setChecked(SharedPreferencesUtil.getBoolean(this, "save_on_phone_is_playMedia", false));
        //新订单播报
        bind.scNewOrder.setChecked(SharedPreferencesUtil.getBoolean(this, "save_new_order_media", true));
        //转单播报
        bind.scZhuanOrder.setChecked(SharedPreferencesUtil.getBoolean(this, "save_zhuan_order_media", true));
        //到达超时
        bind.scArriveOverTime.setChecked(SharedPreferencesUtil.getBoolean(this, "save_arrive_over_time_media", true));
        //完成超时
        bind.scCompletionOverTime.setChecked(SharedPreferencesUtil.getBoolean(this, "save_completion_over_time_media", true));
        //取消订单播报
        bind.scCancelOrder.setChecked(SharedPreferencesUtil.getBoolean(this, "save_cancel_order", true));

        //震动
        bind.scVib.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The listeners are attached after the setChecked calls above, so restoring the saved
            // states does not write them back. From here on, each toggle is saved at once under
            // the key it was read from.
            SharedPreferencesUtil.putBoolean(this, "save_is_vibrate", isChecked);
        });
        //拨打电话
        bind.scPhone.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtil.putBoolean(this, "save_on_phone_is_playMedia", isChecked);
        });
        //新订单播报
        bind.scNewOrder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtil.putBoolean(this, "save_new_order_media", isChecked);
        });
        //转单播报
        bind.scZhuanOrder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtil.putBoolean(this, "save_zhuan_order_media", isChecked);
        });
        //到达超时
        bind.scArriveOverTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtil.putBoolean(this, "save_arrive_over_time_media", isChecked);
        });
        //完成超时
        bind.scCompletionOverTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtil.putBoolean(this, "save_completion_over_time_media", isChecked);
        });
        //取消订单播报
        bind.scCancelOrder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtil.putBoolean(this, "save_cancel_order", isChecked);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (receiver == null) {
            receiver = new VolumeReceiver();
            IntentFilter filter = new IntentFilter();
            // The system broadcast that is sent when a stream volume changes.
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Volatile because the timer thread in playMedia sets it, while the main thread reads it in
     * onStartTrackingTouch and onDestroy.
     */
    private volatile boolean isPlaying = false;
    /**
     * Holds the most recently scheduled timer, so onDestroy can cancel a preview that has not
     * started yet.
     */
    private Timer previewTimer;
    private boolean onSeekBarChange = false;
    private long lastClickTime = 0;

    /**
     * 延迟播放新订单提示音
     */
    private void playMedia() {
        long currentTime = System.currentTimeMillis();
        // Example: lastClickTime is 0 at first, so the first release always passes; a second
        // release 400 ms later fails this check and is ignored.
        if (currentTime - lastClickTime >= FAST_CHANGE_DELAY_TIME) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //播放新订单的声音
                    MediaUtil.playRing(VoiceSettingActivity.this, R.raw.order_new, true);
                    isPlaying = true;
                    // Cancelling from inside run discards the one-shot timer, so its thread ends
                    // after this single task.
                    timer.cancel();
                }
            }, 1000);
            previewTimer = timer;
            lastClickTime = currentTime;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a pending preview could start ringing after the screen is gone.
        if (previewTimer != null) {
            previewTimer.cancel();
            previewTimer = null;
        }
        // Only a preview that actually started gets stopped; a timer cancelled above never sets
        // the flag.
        if (isPlaying) {
            isPlaying = false;
            MediaUtil.stopRing();
            VibrateUtil.vibrateClose(this);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    protected ActivityVoiceSettingBinding onCreateViewBinding() {
        return ActivityVoiceSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getResourceIdTitle() {
        return "语音设置";
    }

    private class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the volume broadcast is handled; the seek bar then shows the controller's
            // current app volume.
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                int appVolume = volumeController.getAppVolume();
                volumeSeekBar.setProgress(appVolume);
            }
        }
    }

}
