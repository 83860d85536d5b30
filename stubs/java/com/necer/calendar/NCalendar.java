/*
 * Draws the calendar as one plain View, whereas the library's NCalendar is a layout that holds
 * separate month and week calendars. Here toWeek and toMonth only switch the grid between six rows
 * and one, and MONTH_STRETCH is never entered. The selection is a single date at index 0 of
 * selectedDates. Paging and taps replace it, and the painter receives it.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NCalendar's com.necer.calendar.NCalendar: a month of six weeks (or one week),
 * Sunday first, each cell drawn by the calendar painter. One date is selected (today at first);
 * a tap selects a date, paging moves a month (or a week) and selects the same day there, and
 * each change goes to the OnCalendarChangedListener, as in the library's default single selection.
 */
public class NCalendar extends View implements ICalendar {

    private final LocalDate today = LocalDate.now();
    private final List<LocalDate> selectedDates = new ArrayList<>();
    private CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;
    private CalendarState calendarState = CalendarState.MONTH;

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedDates.add(today);
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
    }

    @Override
    public void notifyCalendar() {
        invalidate();
    }

    public CalendarState getCalendarState() {
        return calendarState;
    }

    public void toWeek() {
        calendarState = CalendarState.WEEK;
        requestLayout();
        invalidate();
    }

    public void toMonth() {
        calendarState = CalendarState.MONTH;
        requestLayout();
        invalidate();
    }

    public void toLastPager() {
        select(calendarState == CalendarState.WEEK ? selected().minusWeeks(1) : selected().minusMonths(1),
                DateChangeBehavior.PAGE);
    }

    public void toNextPager() {
        select(calendarState == CalendarState.WEEK ? selected().plusWeeks(1) : selected().plusMonths(1),
                DateChangeBehavior.PAGE);
    }

    private LocalDate selected() {
        return selectedDates.get(0);
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        selectedDates.set(0, date);
        invalidate();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(date.getYear(), date.getMonthValue(), date, behavior);
        }
    }

    private int rows() {
        return calendarState == CalendarState.WEEK ? 1 : 6;
    }

    /** The first cell: the Sunday on or before the 1st of the month, or of the selected week. */
    private LocalDate firstCell() {
        LocalDate start = calendarState == CalendarState.WEEK ? selected() : selected().withDayOfMonth(1);
        return start.minusDays(start.getDayOfWeek().getValue() % 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rows() * 56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(rows() - 1, (int) (event.getY() * rows() / getHeight()));
            LocalDate date = firstCell().plusDays(row * 7L + column);
            boolean otherMonth = calendarState == CalendarState.MONTH && date.getMonth() != selected().getMonth();
            select(date, otherMonth ? DateChangeBehavior.CLICK_PAGE : DateChangeBehavior.CLICK);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarPainter == null) {
            return;
        }
        LocalDate date = firstCell();
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) rows();
        RectF rect = new RectF();
        for (int row = 0; row < rows(); row++) {
            for (int column = 0; column < 7; column++) {
                rect.set(column * cellWidth, row * cellHeight, (column + 1) * cellWidth, (row + 1) * cellHeight);
                if (calendarState == CalendarState.MONTH && date.getMonth() != selected().getMonth()) {
                    calendarPainter.onDrawLastOrNextMonth(canvas, rect, date, selectedDates);
                } else if (date.equals(today)) {
                    calendarPainter.onDrawToday(canvas, rect, date, selectedDates);
                } else {
                    calendarPainter.onDrawCurrentMonthOrWeek(canvas, rect, date, selectedDates);
                }
                date = date.plusDays(1);
            }
        }
    }
}
