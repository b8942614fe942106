package com.ralridor.teachinginteraction_student;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The phone's microphone and AMR-NB encoder for MediaRecorder (registered in robolectric.properties):
 * Robolectric's shadow records nothing, so on stop() this one writes what a quiet room gives, an
 * AMR-NB file ("#!AMR\n") of one no-data (silence) frame per 20 ms recorded, to the output path.
 */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.elapsedRealtime();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        byte[] frames = new byte[(int) ((SystemClock.elapsedRealtime() - started) / 20)];
        Arrays.fill(frames, (byte) 0x7C);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
            out.write(frames);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
