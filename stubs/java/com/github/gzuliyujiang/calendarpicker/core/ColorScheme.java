package com.github.gzuliyujiang.calendarpicker.core;

/**
 * Stand-in for AndroidPicker's com.github.gzuliyujiang.calendarpicker.core.ColorScheme: the
 * background of picked days and the text colour of today.
 */
public class ColorScheme {
    private int daySelectBackgroundColor = 0xFFFF6600;
    private int dayStressTextColor = 0xFFFF6600;

    public ColorScheme daySelectBackgroundColor(int color) {
        daySelectBackgroundColor = color;
        return this;
    }

    public int daySelectBackgroundColor() {
        return daySelectBackgroundColor;
    }

    public ColorScheme dayStressTextColor(int color) {
        dayStressTextColor = color;
        return this;
    }

    public int dayStressTextColor() {
        return dayStressTextColor;
    }
}
