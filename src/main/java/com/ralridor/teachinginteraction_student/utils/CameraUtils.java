package com.ralridor.teachinginteraction_student.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Camera, gallery and crop requests; the results come back to the caller's onActivityResult.
 */
public class CameraUtils {

    /**
     * Names shaped like PNG_yyyyMMdd_HHmmss.png, from the device clock.
     */
    public static String getPhotoFileName() {
        return new SimpleDateFormat("'PNG'_yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".png";
    }

    /**
     * Asks camera or gallery. The camera writes its photo to outputUri.
     */
    public static void showPickerDialog(final Activity activity, final int cameraCode, final int pickCode, final Uri outputUri) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                            activity.startActivityForResult(intent, cameraCode);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            activity.startActivityForResult(intent, pickCode);
                        }
                    }
                })
                .show();
    }

    /**
     * Crops uri to aspectX:aspectY; the cropped bitmap comes back as the extra "data". size is
     * the output width in pixels, 0 for the crop's own size.
     */
    public static void startPhotoZoom(Activity activity, Uri uri, int size, int aspectX, int aspectY, int requestCode) {
        activity.startActivityForResult(cropIntent(uri, size, aspectX, aspectY).putExtra("return-data", true), requestCode);
    }

    /**
     * Same crop, written into the file out instead of being returned.
     */
    public static void startPhotoZoom(Activity activity, Uri uri, int size, int aspectX, int aspectY, int requestCode, File out) {
        Intent intent = cropIntent(uri, size, aspectX, aspectY)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out))
                .putExtra("outputFormat", "PNG");
        activity.startActivityForResult(intent, requestCode);
    }

    private static Intent cropIntent(Uri uri, int size, int aspectX, int aspectY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        if (size > 0) {
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size * aspectY / aspectX);
        }
        return intent;
    }
}
