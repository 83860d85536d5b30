package com.necer.enumeration;

/** Stand-in for NCalendar's com.necer.enumeration.DateChangeBehavior: what changed the date. */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, API, CLICK_PAGE
}
