/*
 * Draws each day cell of a calendar: a filled circle behind selected days, the day number (or a
 * single fixed character for today), and a small status label underneath, read from a
 * date-to-status map. The calendar calls the onDraw callbacks once per cell. Those callbacks share
 * one text Paint, so each helper sets size, color, alpha and typeface before it draws.
 * setDayStatusList merges statuses into the map and asks the calendar to redraw, while
 * clearDayStatusList only empties the map.
 */
package com.jalbetec.android.activity.my.schedule.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.necer.calendar.ICalendar;
import com.necer.painter.CalendarPainter;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketPainter implements CalendarPainter {
    private Context mContext;
    private ICalendar mICalendar;
    protected Paint mTextPaint ;
    protected Paint mBgPaint;//选中背景画笔
    /**
     * Status code per date: 0, 1 and 2 each get a colored label, any other value draws an empty
     * string, and a date missing from the map gets no label.
     */
    private Map<LocalDate,Integer> mDayStatusMap;
    /**
     * Both typefaces are created on first use by a draw helper and then reused for every later
     * cell.
     */
    private Typeface normalTypeface;
    private Typeface boldTypeface;
    /**
     * Radius of the selection circle: 12dp converted to pixels once, at construction.
     */
    private int mCircleRadius;

    public TicketPainter(Context context, ICalendar iCalendar) {
        mContext = context;
        mICalendar = iCalendar;
        mTextPaint = getPaint();
        mBgPaint = getPaint();
        mDayStatusMap = new HashMap<>();
        // Only the background paint gets a fixed color; the text paint's color is set anew for
        // each draw.
        mBgPaint.setColor(Color.parseColor("#4E80ED"));
        mCircleRadius = dp2px(mContext, 12);
    }


    /**
     * Both paints use centered alignment, so the x passed to drawText is the cell's horizontal
     * center.
     */
    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }


    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> pointList) {
        //选中背景
        Boolean selected = pointList.contains(localDate);
        // The background is drawn first so the text lands on top of it. For today the status label
        // is drawn before the day text, and because both use mTextPaint, drawTodaySolar resets
        // every property it relies on.
        drawSelectBg(canvas, rectF, selected, true);
        drawDayStatus(canvas,rectF,localDate,selected,true);
        drawTodaySolar(canvas, rectF, localDate, selected, true);
    }

    private void drawTodaySolar(Canvas canvas, RectF rectF, LocalDate localDate, boolean selected, boolean currentMonth) {
        mTextPaint.setTextSize(dp2px(mContext, 15));
        mTextPaint.setColor(selected? Color.WHITE:Color.parseColor("#333333"));
        // Alpha must be set after setColor, because setColor also replaces the alpha.
        mTextPaint.setAlpha(currentMonth ? 255 : 90);
        if (currentMonth){
            Integer integer = mDayStatusMap.get(localDate);
            if (integer!=null && (integer == 1||integer == 0)){
                // Setting the color again resets alpha to opaque, which matches the 255 already
                // chosen, since this branch runs only for the current month.
                mTextPaint.setColor(selected? Color.WHITE:Color.parseColor("#333333"));
            }
        }
        if (boldTypeface==null){
            boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        }
        mTextPaint.setTypeface(boldTypeface);
        // Draws a fixed character in place of the day number, using the cell center as the text
        // baseline, so the glyph sits just above the center.
        canvas.drawText("今", rectF.centerX(), rectF.centerY(), mTextPaint);
    }


    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> pointList) {
        //绘制选中背景，
        Boolean select =false;
        // A day counts as selected when it appears in pointList.
        select = pointList.contains(localDate);
        drawSelectBg(canvas, rectF, select, true);
        drawSolar(canvas, rectF, localDate, select, true);
        drawDayStatus(canvas, rectF, localDate, select, true);
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> pointList) {
        Boolean select = pointList.contains(localDate);
        // Days of the neighbouring months get no selection circle, and passing false dims their
        // text to alpha 90 out of 255.
        drawSolar(canvas, rectF, localDate, select, false);
        drawDayStatus(canvas, rectF, localDate, select, false);
    }
    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {

    }

 //绘制选中背景，
    private void drawSelectBg(Canvas canvas, RectF rectF, Boolean select, boolean currentMonth) {
        if (select) {
            mBgPaint.setAlpha(currentMonth ? 255 : 100);
            // The circle is centered 5dp above the cell center because the text baseline is at the
            // center and the glyphs rise above it.
            canvas.drawCircle(rectF.centerX(), rectF.centerY() - dp2px(mContext, 5), mCircleRadius, mBgPaint);
        }
    }

  // //绘制公历
    private void drawSolar(Canvas canvas, RectF rectF, LocalDate localDate, Boolean select, boolean currentMonth) {
       mTextPaint.setTextSize(dp2px(mContext, 15));
       // Unselected days start in the lighter grey; the block below darkens current-month days
       // whose status is 0 or 1.
       mTextPaint.setColor(select? Color.WHITE:Color.parseColor("#999999"));
        mTextPaint.setAlpha(currentMonth ? 255 : 90);
        if (currentMonth){
            Integer integer = mDayStatusMap.get(localDate);
            if (integer!=null && (integer == 1||integer == 0)){
                mTextPaint.setColor(select? Color.WHITE:Color.parseColor("#333333"));
            }
        }
       if (boldTypeface==null){
           boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
       }
       mTextPaint.setTypeface(boldTypeface);

        //绘制公历
       String content = localDate.getDayOfMonth() + "";
       // Concatenating with an empty string turns the day number into text, so the 7th draws as
       // "7".
       canvas.drawText(content, rectF.centerX(), rectF.centerY(), mTextPaint);

    }

    private void drawDayStatus(Canvas canvas, RectF rectF,LocalDate localDate,boolean selected,boolean currentMonth){
        Integer integer = mDayStatusMap.get(localDate);
        if (integer!=null){
            String str = "" ;
            // The switch unboxes the Integer, which is safe here because null was excluded just
            // above.
            switch (integer) {
                case 2:
                    mTextPaint.setColor(Color.parseColor("#999999"));
                    str = "休息";
                    break;
                case 1:
                    mTextPaint.setColor(Color.parseColor("#E93011"));
                    str = "异常";
                    break;
                case 0:
                    mTextPaint.setColor(Color.parseColor("#1a8538"));
                    str = "正常";
                    break;
                default:
                    mTextPaint.setColor(Color.WHITE);
            }
            mTextPaint.setTextSize(dp2px(mContext, 12));
            // Set after the color, for the same reason as in drawSolar: setColor overwrites alpha.
            mTextPaint.setAlpha(currentMonth ? 255 : 90);

            if (normalTypeface==null){
                normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            }
            mTextPaint.setTypeface(normalTypeface);
            // The label's baseline is 20dp below the cell center, which places it under the day
            // number.
            canvas.drawText(str, rectF.centerX(), rectF.centerY()+ dp2px(mContext, 20), mTextPaint);
        }
    }

    private int getBaseLineY(RectF rectF) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        return (int) (rectF.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2);
    }

    public void setDayStatusList(Map<LocalDate, Integer> dayStatusList) {
        if (dayStatusList != null) {
            // putAll overwrites entries for dates already present and keeps all other dates; a
            // null argument changes nothing and triggers no redraw.
            mDayStatusMap.putAll(dayStatusList);
            mICalendar.notifyCalendar();
        }
    }

    public void clearDayStatusList() {
        // No redraw is requested here, so the old labels stay on screen until the calendar next
        // repaints.
        mDayStatusMap.clear();
    }



    public static int dp2px(Context context, float dpValue) {
        // Converts using the display density; for example, 12dp at density 2.0 gives 24px, and the
        // cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
