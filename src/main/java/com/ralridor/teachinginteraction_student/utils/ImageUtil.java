/*
 * Gathers bitmap helpers: rounded corners, JPEG compression to a size bound, thumbnails, and
 * rotating or scaling through a Matrix. readPictureDegree and rotaingImageView pair up: the
 * degrees read from a photo file are passed as angle to turn its bitmap upright. setTextDrawable
 * parses the HTML once while Glide fetches the images, then again from a map of the images loaded
 * so far.
 */
package com.ralridor.teachinginteraction_student.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ImageUtil {

    @SuppressWarnings("deprecation")
    public static Drawable bitmap2Drawable(Bitmap bitmap) {
        // The constructor without resources gives the drawable the default density rather than the
        // screen's.
        return new BitmapDrawable(bitmap);
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        // The rounded rectangle is drawn first as a mask; SRC_IN then keeps the bitmap's pixels
        // only where the mask is opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Lowers the JPEG quality until the image is at most 100 KB.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 per pass and stops at 10 even if the image is still too big. Integer
        // division lets anything under 103,424 bytes count as fitting.
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // Decoded back from the JPEG bytes, the bitmap carries the compression loss but keeps the
        // input's pixel size.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }

    public static Bitmap getThumbnails(String path) {
        // Decodes the whole file, then scales so the shorter side fills 200 and crops the centre
        // to 200×200.
        return ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(path), 200, 200);
    }

    /**
     * The rotation the camera wrote into the photo's EXIF data, in degrees.
     */
    public static int readPictureDegree(String path) {
        try {
            // Orientation values other than the three plain rotations, such as the mirrored ones,
            // read as 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF data cannot be read counts as unrotated.
            return 0;
        }
    }

    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Filtering smooths the turned pixels; at 90 or 270 width and height swap, so a 400×300
        // bitmap comes back 300×400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own: 400×300 to 200×200 gives 0.5 and about 0.667, so the
        // aspect ratio is not kept.
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Shows html in textView and fills in its images as they load. tag names the row the text
     * belongs to; a recycled row that shows another item by then is left alone.
     */
    public static void setTextDrawable(String html, final String tag, final TextView textView) {
        final String text = html == null ? "" : html;
        // The tag records which item the view shows now; it is checked again as each image
        // arrives.
        textView.setTag(tag);
        // Shared by all callbacks of this call, so each new parse sees every image loaded so far.
        final Map<String, Drawable> loaded = new HashMap<>();
        final Html.ImageGetter loadedGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loaded.get(source);
            }
        };
        // The first parse starts one Glide load per image source and returns null for each, so no
        // image is shown yet.
        textView.setText(Html.fromHtml(text, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(final String source) {
                Glide.with(textView.getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Drawable drawable = new BitmapDrawable(textView.getResources(), resource);
                        drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                        loaded.put(source, drawable);
                        // The comparison also covers a null tag, which matches only a view whose
                        // tag is still null.
                        if (tag == null ? textView.getTag() == null : tag.equals(textView.getTag())) {
                            // The new parse uses loadedGetter, which only reads the map and starts
                            // no loads; sources still pending give null until their own callback
                            // parses again.
                            textView.setText(Html.fromHtml(text, loadedGetter, null));
                        }
                    }
                });
                return null;
            }
        }, null));
    }
}
