package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener: the date
 * picked on the wheels.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
