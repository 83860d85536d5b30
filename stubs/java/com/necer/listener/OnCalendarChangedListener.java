package com.necer.listener;

import com.necer.enumeration.DateChangeBehavior;

import java.time.LocalDate;

/** Stand-in for NCalendar's com.necer.listener.OnCalendarChangedListener. */
public interface OnCalendarChangedListener {
    void onCalendarChange(int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
