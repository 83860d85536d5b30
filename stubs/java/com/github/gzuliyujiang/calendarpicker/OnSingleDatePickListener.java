package com.github.gzuliyujiang.calendarpicker;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Stand-in for AndroidPicker's com.github.gzuliyujiang.calendarpicker.OnSingleDatePickListener.
 */
public interface OnSingleDatePickListener {
    void onSingleDatePicked(@NonNull Date date);
}
