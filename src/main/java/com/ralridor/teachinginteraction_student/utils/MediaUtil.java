/*
 * Takes a frame from a video through MediaMetadataRetriever and frees the retriever whatever
 * happens.
 */
package com.ralridor.teachinginteraction_student.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public class MediaUtil {

    /**
     * The first frame of a video, or null when it cannot be read.
     */
    public static Bitmap getVideoFirstFrame(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            // A uri that cannot be opened makes setDataSource throw IllegalArgumentException,
            // caught here as a RuntimeException.
            return null;
        } finally {
            try {
                // Runs in finally so the native retriever is freed on success and failure alike.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
