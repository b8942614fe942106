/*
 * Loads an image URL into an ImageView with Glide, showing the placeholder while loading and the
 * error resource on failure, and crops the result to a circle.
 */
package com.ralridor.teachinginteraction_student.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    private Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void loadCircularImage(String url, int placeholderRes, int errorRes, ImageView imageView) {
        // A new transform per call still hits the cache, because its id is the class name.
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes)
                .transform(new GlideCircleTransform(context)).into(imageView);
    }
}
