package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor: the picture of a marker or of a
 * line's texture.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
