/*
 * Drives a play/pause button, a seek bar and a chronometer from one MediaPlayer. The source is
 * loaded on the first click, when start prepares it synchronously, sizes the seek bar to the
 * duration in milliseconds and schedules a one-second timer task that copies the position into the
 * bar. Bar changes move the chronometer and, after a drag, the player. stop releases the player
 * under the lock the timer task also takes.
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

import com.ralridor.jxhd.student.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音的播放控制器
 */

public class Player implements MediaPlayer.OnCompletionListener,SeekBar.OnSeekBarChangeListener,View.OnClickListener{
    private ImageView voicePlay;//播放按钮
    private SeekBar skbProgress;//进度条
    /**
     * True until start is first reached; set back to true if loading fails, so the next click
     * tries again.
     */
    private boolean isFirst=true;
    private Timer mTimer;
    private MediaPlayer mediaPlayer;
    private Chronometer chronometer;
    private String url;

    public Player(ImageView play, SeekBar progress, Chronometer chronometer) {
        voicePlay=play;
        skbProgress=progress;
        this.chronometer=chronometer;
        voicePlay.setImageResource(R.mipmap.play);
        mTimer=new Timer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        skbProgress.setOnSeekBarChangeListener(this);
        voicePlay.setOnClickListener(this);
    }
    /**
     *  设置播放的资源地址，首次点击播放时才加载
     * @param url 播放的音频文件
     */
    public void setUrl(String url) {
        this.url=url;
    }

    /**
     * 停止播放
     */
    public synchronized void stop(){
        if (mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            mTimer.cancel();
        }
    }
    /**
     * 初始化播放器并开始播放
     */
    public void start() {
        try {
            mediaPlayer.reset();// 重置为初始状态
            mediaPlayer.setDataSource(url);// 设置播放的资源地址
            // prepare blocks the calling thread, here the click handler, until the source is
            // loaded.
            mediaPlayer.prepare();// 进入初始化准备状态
            mediaPlayer.start();//开始播放
            skbProgress.setMax(mediaPlayer.getDuration());
            chronometer.setBase(SystemClock.elapsedRealtime());
            // Runs the progress task at once and then every 1000 ms; a TimerTask can be scheduled
            // only once.
            mTimer.schedule(mTimerTask, 0, 1000);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            // Restoring isFirst and the play icon undoes what onClick set before calling start.
            isFirst = true;
            voicePlay.setImageResource(R.mipmap.play);
        }
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        voicePlay.setImageResource(R.mipmap.play);
        Log.e("mediaPlayer", "onCompletion");
    }

    //*********************用来定时获得播放进度的类********************************
    TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer thread; the lock pairs with synchronized stop, so a player
            // released there is never read here.
            synchronized (Player.this) {
                if (mediaPlayer == null || skbProgress == null)
                    return;
                int position = mediaPlayer.getCurrentPosition();
                skbProgress.setProgress(position);
            }
        }
    };
    //*********************根据播放进度更新计时器************************************
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Base = now minus progress makes the chronometer show the position as elapsed time: for
        // progress 30000 ms the base is 30 s back and it reads 00:30.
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
            if (mediaPlayer.isPlaying()) {//如果正在播放则改图片并暂停
                voicePlay.setImageResource(R.mipmap.play);
                mediaPlayer.pause();
            } else {
                voicePlay.setImageResource(R.mipmap.pause);
                if (isFirst) {
                    isFirst = false;
                    start();
                } else {
                    // Resumes the already prepared player from where it was paused.
                    mediaPlayer.start();//不正在播放则直接播放
                }
            }
    }


}
