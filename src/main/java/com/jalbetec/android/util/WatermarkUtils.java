/*
 * Draws white, wrapped caption text near the bottom-left corner of a bitmap. Text size and side
 * margin come from 15 dp scaled by the ratio of bitmap width to screen width. The singleton keeps
 * the last context passed to getInstance, which supplies screen width and density, so getInstance
 * must come before createWatermark.
 */
package com.jalbetec.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class WatermarkUtils {

    public static WatermarkUtils mInstance;
    public static Context mContext;
    private static String text0;

    public static WatermarkUtils getInstance(Context context) {
        // Replaced on every call, even when the instance already exists.
        mContext = context;
        if (mInstance == null) {
            mInstance = new WatermarkUtils();
        }
        return mInstance;
    }

    public Bitmap createWatermark(Bitmap src, String watermark_text) {
        // The mutable copy uses RGB_565, which drops any alpha channel.
        if (!src.isMutable()) {
            // 如果bitmap是不可修改的，则复制出一个可修改的
            src = src.copy(Bitmap.Config.RGB_565, true);
        }
        // With empty text, the bitmap (possibly the copy) is returned unchanged.
        if (TextUtils.isEmpty(watermark_text)) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        Canvas cv = new Canvas(src);// 在 src 的区域绘制内容
        cv.drawBitmap(src, 0, 0, null);// 在 canvas 的区域绘制图片
        text0 = watermark_text;
        if (!TextUtils.isEmpty(text0)) {
            int screenWidth = getScreenWidth();
            // Computed in int before the float conversion. At density 3, 15 dp is 45 px; for a
            // 2160 px bitmap on a 1080 px screen the size is 45 * 2160 / 1080 = 90.
            float dp15 = dp2px(mContext, 15f) * srcWidth / screenWidth;
            TextPaint txtPaint = new TextPaint();// 定义画笔
            Rect rect = new Rect();    //限制底部水印宽高范围
            txtPaint.setTextSize(dp15);// 设置字体大小
            txtPaint.setShadowLayer(0.5f, 0f, 1f, Color.WHITE);
            txtPaint.setAntiAlias(true);
            txtPaint.getTextBounds(text0, 0, text0.length(), rect);
            txtPaint.setColor(Color.WHITE);// 采用的颜色
            // Lines wrap at the bitmap width minus the scaled margin on both sides.
            StaticLayout sl = StaticLayout.Builder.obtain(text0, 0, text0.length(), txtPaint, (int) (srcWidth - dp15 * 2)) //字符串，字符起始索引，字符结束索引，画笔，宽度
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL) //对齐方式
                    .setLineSpacing(0.5f, 1) //(空隙，行高) 浮值和整数，实现多倍行距
                    .build();
            // x uses the scaled margin, but y subtracts the unscaled 15 dp plus the layout height,
            // so the bottom margin does not follow bitmap size.
            cv.translate(dp2px(mContext, 15f) * srcWidth / screenWidth, srcHeight - dp2px(mContext, 15f) - sl.getHeight()); //移动到图片左下角
            sl.draw(cv);
        }
        cv.save();// 保存
        cv.restore();// 恢复
        return src;
    }

    private static int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics()) + 0.5f);

    }
}
