/*
 * Controls one MediaPlayer with a play/pause button, a seek bar and two chronometers, one tracking
 * position and one showing total length. setUrl prepares the source at once, sizes the bar and
 * starts a one-second timer task that copies the position into the bar only while playing. onClick
 * toggles play and pause once isPrepared is true and rebuilds the player from the stored url after
 * release.
 */
package com.ralridor.teachinginteraction_student.bean;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.ralridor.jxhd.student.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音的播放控制器
 */

public class PlayerProgressbar implements MediaPlayer.OnCompletionListener,SeekBar.OnSeekBarChangeListener,View.OnClickListener{
    private ImageView voicePlay;//播放按钮
    private SeekBar progressBar;//进度条
    /**
     * Becomes false after the first click on a prepared player; until then stop issues no pause.
     */
    private boolean isFirst=true;
    private Timer mTimer;
    private MediaPlayer mediaPlayer;
    private Chronometer chronometer;
    private Chronometer chronometer2;
    private String url;
    /**
     * Set only after prepare succeeds; while false, clicks do nothing.
     */
    private boolean isPrepared;

    public PlayerProgressbar(ImageView play, SeekBar progressBar, Chronometer chronometer, Chronometer chronometer2) {
        voicePlay=play;
        this.progressBar =progressBar;
        this.chronometer=chronometer;
        this.chronometer2=chronometer2;
        voicePlay.setImageResource(R.mipmap.btn_wbf);
        mTimer=new Timer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        voicePlay.setOnClickListener(this);
    }
    /**
     *  设置播放的资源地址并准备播放，设定进度条最大值和总时长显示
     * @param url 播放的音频文件
     */
    public void setUrl(String url) {
        this.url=url;
        try {
            // Cleared first so a failed reload leaves clicks disabled rather than acting on an
            // unprepared player.
            isPrepared=false;
            mediaPlayer.reset();// 重置为初始状态
            mediaPlayer.setDataSource(url);// 设置播放的资源地址
            mediaPlayer.prepare();// 进入初始化准备状态
            isPrepared=true;
            progressBar.setMax(mediaPlayer.getDuration());
            chronometer.setBase(SystemClock.elapsedRealtime());
            mTimer.schedule(mTimerTask, 0, 1000);
            // Total length text comes from the bar's max, which was just set to the duration in
            // milliseconds.
            chronometer2.setText(TimeUtil.getTimeForShow(progressBar.getMax()));
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停播放
     */
    public void stop(){
        voicePlay.setImageResource(R.mipmap.btn_wbf);
        // Before the first click no pause is issued, even if start was called directly.
        if (!isFirst){
            mediaPlayer.pause();
        }
    }
    /**
     * 开始播放
     */
    public void start() {
        if (mediaPlayer != null){
            // Does not change the button icon, unlike onClick.
            mediaPlayer.start();
        }
    }
    /**
     * 释放播放器并取消进度定时器，释放后不再使用这个控制器
     */
    public void release() {
        mTimer.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        // Shows a different icon from the one pause and the constructor set.
        voicePlay.setImageResource(R.mipmap.btn_bfz);
        Log.e("mediaPlayer", "onCompletion");
    }

    //*********************用来定时获得播放进度的类********************************
    TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (mediaPlayer == null || progressBar == null)
                return;
            // Updating only while playing leaves the bar where it was after a pause.
            if (mediaPlayer.isPlaying()){
                int position = mediaPlayer.getCurrentPosition();
                progressBar.setProgress(position);
            }
        }
    };
    //*********************根据播放进度更新计时器************************************
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Same formula as the position display: for progress 45000 ms the base is 45 s before now,
        // so it reads 00:45.
        chronometer.setBase(SystemClock.elapsedRealtime() - progress);
    }
    //*********************SeekBar拖动事件，针对拖动的监听***********************
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mediaPlayer.seekTo(seekBar.getProgress());
    }

    @Override
    public void onClick(View v) {
        // After release the player is null; a fresh one is made and setUrl reloads the stored url.
        if (mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            setUrl(url);
        }
        if (!isPrepared){
            return;
        }
            if (mediaPlayer.isPlaying()) {//如果正在播放则改图片并暂停
                voicePlay.setImageResource(R.mipmap.btn_wbf);
                mediaPlayer.pause();
            } else {
                voicePlay.setImageResource(R.mipmap.btn_zt);
                mediaPlayer.start();//不正在播放则直接播放
            }
            // Reached only when the click found a prepared player.
            isFirst=false;
    }
}
