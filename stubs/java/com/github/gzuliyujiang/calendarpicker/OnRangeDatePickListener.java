package com.github.gzuliyujiang.calendarpicker;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Stand-in for AndroidPicker's com.github.gzuliyujiang.calendarpicker.OnRangeDatePickListener.
 */
public interface OnRangeDatePickListener {
    void onRangeDatePicked(@NonNull Date startDate, @NonNull Date endDate);
}
