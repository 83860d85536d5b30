package com.necer.enumeration;

/** Stand-in for NCalendar's com.necer.enumeration.CalendarState: how much of the calendar shows. */
public enum CalendarState {
    WEEK, MONTH, MONTH_STRETCH
}
