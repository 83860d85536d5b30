/*
 * Loads an image from a URL string or a Bitmap into an ImageView through Glide, tied to the given
 * Activity. A null, finishing or destroyed Activity makes the call return without loading.
 */
package com.jalbetec.android.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void loadImage(Activity context, String url, ImageView img){
        if(context == null || context.isDestroyed() || context.isFinishing()) return;
        Glide.with(context).load(url).into(img);
    }

    public static void loadImage(Activity context, Bitmap url, ImageView img){
        if(context == null || context.isDestroyed() || context.isFinishing()) return;
        Glide.with(context).load(url).into(img);
    }

}
