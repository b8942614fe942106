/*
 * Stand-in for the Qiniu Android SDK's UploadOptions (com.qiniu:qiniu-android-sdk 7.x): the
 * five-argument constructor the app calls. Only the progress handler is used; the app passes no
 * params, MIME type or cancellation signal.
 */
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {
    final UpProgressHandler progressHandler;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, Object cancellationSignal) {
        this.progressHandler = progressHandler;
    }
}
