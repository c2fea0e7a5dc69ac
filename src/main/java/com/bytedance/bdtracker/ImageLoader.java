/*
 * Each call builds Glide request options from ImageOptions and then either loads into a view,
 * loads as an animated GIF, or only fetches the image for later use. A positive radius becomes a
 * rounded-corner bitmap transform. Null options, or a radius of zero or less, load without any
 * transform.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads images by URL through Glide; options may be null.
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url, ImageOptions options) {
        Glide.with(context).load(url).apply(toRequestOptions(options)).into(imageView);
    }

    public static void loadGif(Context context, ImageView imageView, String url, ImageOptions options) {
        Glide.with(context).asGif().load(url).apply(toRequestOptions(options)).into(imageView);
    }

    public static void preload(Context context, String url, ImageOptions options) {
        Glide.with(context).load(url).apply(toRequestOptions(options)).preload();
    }

    private static RequestOptions toRequestOptions(ImageOptions options) {
        return options == null || options.radius <= 0 ? new RequestOptions()
                : RequestOptions.bitmapTransform(new RoundedCorners(options.radius));
    }
}
