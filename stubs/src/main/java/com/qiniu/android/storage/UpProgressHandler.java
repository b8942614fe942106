/*
 * Stand-in for the Qiniu Android SDK's UpProgressHandler (com.qiniu:qiniu-android-sdk 7.x): told
 * on the main thread how far an upload has got, percent from 0 to 1.
 */
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
