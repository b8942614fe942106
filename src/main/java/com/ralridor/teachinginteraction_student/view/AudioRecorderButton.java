/*
 * A tap toggles between idle and recording, and the recorder field itself is the state: null means
 * idle, so a tap builds and starts a recorder, and the next tap stops, releases and clears it
 * before reporting. If starting fails, the recorder is cleared at once and the button stays idle.
 * Leaving the window while recording stops it with no report. Each recording goes to a new
 * randomly named file in an "audio" folder under the app root.
 */
package com.ralridor.teachinginteraction_student.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.ralridor.teachinginteraction_student.common.AppConfig;

import java.io.File;
import java.util.UUID;

/**
 * Voice answer button: a tap starts recording with the microphone into an AMR file under the
 * app folder, the next tap stops it and hands the length in seconds and the file path to the
 * listener.
 */
public class AudioRecorderButton extends Button implements View.OnClickListener {
    private static final String NORMAL_TEXT = "点击 录音";
    private static final String RECORDING_TEXT = "点击 结束";

    /**
     * Non-null only while a recording runs; onClick and onDetachedFromWindow both branch on it.
     */
    private MediaRecorder mediaRecorder;
    private String filePath;
    /**
     * Set only after start() succeeded and read in stopRecording. elapsedRealtime is not moved by
     * wall-clock changes.
     */
    private long startTime;
    private AudioFinishRecorderListener listener;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(NORMAL_TEXT);
        setOnClickListener(this);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mediaRecorder == null) {
            startRecording();
        } else {
            stopRecording(true);
        }
    }

    private void startRecording() {
        File dir = new File(AppConfig.SDCARD_APP_ROOT, "audio");
        dir.mkdirs();
        // A random UUID as the name means a new recording never overwrites an earlier file.
        filePath = new File(dir, UUID.randomUUID().toString() + ".amr").getAbsolutePath();
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs these calls in this order (source, format, encoder, file) before
            // prepare and start; any failure lands in the catch below.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // No microphone or no RECORD_AUDIO permission: nothing is recorded.
            Log.e("AudioRecorderButton", "record failed", e);
            // Clearing the field keeps the button idle, so the next tap tries to start again
            // rather than stopping a broken recorder.
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        setText(RECORDING_TEXT);
    }

    private void stopRecording(boolean report) {
        // Measured before stop. A start at 10 000 ms and a tap at 13 500 ms give 3.5 seconds.
        float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was captured yet; the file is then unusable.
            report = false;
        }
        mediaRecorder.release();
        mediaRecorder = null;
        setText(NORMAL_TEXT);
        // report is false when the view was detached or stop() threw, so the listener only ever
        // gets a file that was closed normally.
        if (report && listener != null) {
            listener.onFinish(seconds, filePath);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the recorder would go on holding the microphone after the view is gone;
        // false keeps the listener from hearing about it.
        if (mediaRecorder != null) {
            stopRecording(false);
        }
    }

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }
}
