/*
 * Keeps one shared MediaPlayer and plays a file on it, so starting a clip stops the one before.
 */
package com.ralridor.teachinginteraction_student.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one recorded clip at a time.
 */
public class MediaManager {

    private static MediaPlayer mediaPlayer;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset stops any clip still playing and returns the player to idle, which
            // setDataSource needs.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setDataSource(filePath);
            // prepare blocks the calling thread until the file is ready to play.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // Failures are only logged, and the player stays in whatever state the error left it
            // in.
            e.printStackTrace();
        }
    }
}
