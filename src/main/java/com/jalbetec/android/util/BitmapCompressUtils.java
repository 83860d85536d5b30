/*
 * Image size reduction; one JPEG pass at quality 100 measures the bitmap, and only when the result
 * is over maxSize is a scaled copy made.
 */
package com.jalbetec.android.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩。
 */
public class BitmapCompressUtils {

    /**
     * 按 JPEG（质量 100）大小等比缩放，使结果不超过 maxSize KB；本就不超过时原图返回。
     */
    public static Bitmap imageZoom(Bitmap bitmap, double maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        double sizeKb = baos.toByteArray().length / 1024.0;
        if (sizeKb <= maxSize) {
            return bitmap;
        }
        // 面积与字节数近似成正比，边长按平方根缩小
        double scale = Math.sqrt(maxSize / sizeKb);
        // For example, 400 KB against a 100 KB limit gives a scale of sqrt(0.25) = 0.5, so a
        // 2000x1000 bitmap becomes 1000x500.
        Matrix matrix = new Matrix();
        matrix.postScale((float) scale, (float) scale);
        // The scaled copy is not measured again, so the size rule is an estimate; the filter flag
        // true smooths the scaled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
