/*
 * Stand-in for the cloud speech-scoring engine's manager (com.tt.SkEgnManager, 17kouyu SkEgn SDK):
 * the cloud engine and the recorder are not here. initEngine does nothing; startRecord records
 * nothing and answers at once on the given handler with what=1 and a JSON result saying that no
 * engine is available; stop, cancel, playback and recycle have nothing to act on.
 */
package com.tt;

import android.content.Context;
import android.os.Handler;

public class SkEgnManager {
    private static SkEgnManager instance;

    public final Recorder recorder = new Recorder();
    /** Whether the last startRecord began a recording; never here. */
    public boolean isRecordSuccess;

    private SkEgnManager() {
    }

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkEgnManager();
        }
        return instance;
    }

    public void initEngine(String serverType, Handler handler) {
    }

    public void startRecord(String params, Handler handler) {
        isRecordSuccess = false;
        handler.obtainMessage(1, "{\"errId\":-1,\"error\":\"评测引擎不可用\"}").sendToTarget();
    }

    public void stopRecord() {
    }

    /** Returns whether a recording was cancelled: there is none. */
    public boolean cancle() {
        return false;
    }

    public void playback() {
    }

    public void recycle() {
    }

    public static class Recorder {
        public boolean isRecording;
    }
}
