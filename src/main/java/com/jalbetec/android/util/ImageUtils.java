/*
 * Static Bitmap helpers that rotate or mirror a bitmap into a new Bitmap through a Matrix, and
 * convert between a Bitmap and a Base64 string of its JPEG bytes.
 */
package com.jalbetec.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * 旋转
     *
     * @param bmp     图片
     * @param degrees 旋转角度
     */
    public static Bitmap getRotatedBitmap(Bitmap bmp, int degrees) {
        Bitmap newBmp;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90-degree turn swaps the dimensions, so a 200x100 input yields a 100x200 bitmap;
        // filtering is off.
        newBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
        return newBmp;
    }
    /**
     * 翻转图片为镜像翻转
     * @param bitmap 原图
     */
    public static Bitmap getFlipBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1); //-1，1是左右翻转
        // The scale maps x to -x, and the shift by the width moves it back, so x=0 lands at width
        // and x=width lands at 0.
        matrix.postTranslate(bitmap.getWidth(), 0);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 is still lossy JPEG, and any alpha channel is dropped.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // DEFAULT inserts line breaks into the output, and a null bitmap leaves result
                // null.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Bitmap base64ToBitmap(String base64Data) {

        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);

        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
