package com.necer.calendar;

/**
 * Stand-in for NCalendar's com.necer.calendar.ICalendar: a calendar whose painter asks it to draw
 * again.
 */
public interface ICalendar {

    void notifyCalendar();
}
