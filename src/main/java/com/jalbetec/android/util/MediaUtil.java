/*
 * Plays raw sound resources through one static MediaPlayer that is shared by all callers. playRing
 * queues a request in rawList while the player is busy, and the completion listener plays queued
 * ids one after another until the queue is empty, then stops the ring and the vibration.
 * playLoopRing replaces the player with a fresh looping one. releasePlayer frees it, and the next
 * playRing creates a new one. IS_PLAY is set to true when playback starts and cleared by stopRing
 * and releasePlayer.
 */
package com.jalbetec.android.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaUtil {

    private static MediaPlayer mMediaPlayer;
    public static boolean IS_PLAY;

    public static int currentRawIndex = -1;
    /**
     * Id of the sound most recently loaded. playRing compares against it so that a request
     * repeating the current sound is dropped.
     */
    public static int nextRaw;
    // 待播放的文件队列
    private static List<Integer> rawList = null;

    /**
     * 播放铃声
     *
     * @param context 上下文
     * @param rawId   铃声资源id
     */
    public static void playRing(Context context, int rawId, boolean ring) {
        // When ring is false, nothing is played or queued.
        if (ring) {
            try {
                if (mMediaPlayer == null) {
                    mMediaPlayer = new MediaPlayer();
                }
                if (rawList == null) {
                    rawList = new ArrayList<>();
                }

                if (!mMediaPlayer.isPlaying()) {//不在播放
                    // The new id is added to the end of the queue and the head is then taken. If
                    // ids are still waiting, the oldest plays first. Example: with the queue
                    // holding [A], a request for B while idle plays A and leaves [B].
                    rawList.add(rawId);
                    if (rawList != null && rawList.size() > 0) {
                        nextRaw = rawList.remove(0);
                    }
                    // reset() returns the reused player to its idle state, which is required
                    // before setDataSource can be called again.
                    mMediaPlayer.reset();
                    AssetFileDescriptor assetFileDescriptor = context.getResources().openRawResourceFd(
                            nextRaw);
                    if (assetFileDescriptor == null) {
                        return;
                    }
                    mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                            assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    // The descriptor is closed once setDataSource has been given it, before
                    // preparing the player.
                    assetFileDescriptor.close();//关闭
                    mMediaPlayer.prepare();//准备
                    mMediaPlayer.start();//开启
                    IS_PLAY = true;
                    // 如果播放完毕，继续播放下一个
                    mMediaPlayer.setOnCompletionListener(mp -> {
                        if (rawList != null && rawList.size() > 0) {
                            nextRaw = rawList.remove(0);
                            try {
                                mMediaPlayer.reset();
                                AssetFileDescriptor fd = context.getResources().openRawResourceFd(nextRaw);
                                if (fd == null) {
                                    return;
                                }
                                mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(),
                                        fd.getLength());
                                // 关闭assetFileDescriptor
                                fd.close();
                                mMediaPlayer.prepare();
                                mMediaPlayer.start();
                            } catch (IOException e) {
                                Log.e("TAG", "onCompletion: " + e);
                            }
                        } else {
                            // The queue is empty, so the player is stopped but kept for reuse, and
                            // vibration is cancelled.
                            rawList.clear();
                            MediaUtil.stopRing();
                            //取消震动
                            VibrateUtil.vibrateClose(context);
                        }
                        Log.e("TAG", "playRing: " + rawList.size());
                    });
                } else {
                    // While busy, a request for the sound already loaded is ignored. Any other id
                    // is queued, even if it is already waiting. Example: with C playing and [D]
                    // queued, requesting D again gives [D, D].
                    if (nextRaw == rawId) {
                        Log.e("TAG", "playRing:不重复播放");
                    } else {
                        rawList.add(rawId);
                    }
                }
            } catch (Exception e) {
                Log.e("TAG", "playRing: " + e);
            }

        }
    }






    /**
     * 循环播放铃声
     *
     * @param context 上下文
     * @param rawId   铃声资源id
     */
    public static void playLoopRing(Context context, int rawId, boolean ring) {
        if (ring) {
            try {
                // The existing player is released first, so the looping player created next
                // replaces the shared instance. MediaPlayer.create returns it already prepared, so
                // start can follow straight away.
                releasePlayer();
                mMediaPlayer = MediaPlayer.create(context, rawId);
                mMediaPlayer.start();//开启
                mMediaPlayer.setLooping(true);//循环
                IS_PLAY = true;
            } catch (Exception e) {
                Log.e("TAG", "playRing: " + e);
            }
        }
    }

    public static MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * 释放资源
     */
    public static void releasePlayer() {

        try {
            if (mMediaPlayer != null) {
                // IS_PLAY is cleared only when the player was actually playing. Afterwards the
                // reference is set to null, so playRing will build a new player.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    IS_PLAY = false;
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            Log.e("TAG", "playRing: " + e);
        }
    }

    /**
     * 仅仅关闭铃声
     */
    public static void stopRing() {
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                // Unlike releasePlayer, this keeps the player allocated so that playRing can reset
                // and reuse it.
                IS_PLAY = false;
            }
        } catch (Exception e) {
            Log.e("TAG", "playRing: " + e);
        }
    }
}
