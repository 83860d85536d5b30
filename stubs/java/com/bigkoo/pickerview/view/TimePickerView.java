package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: wheels for year
 * (1900-2100), month, day (as many as the month has), hour, minute and second, starting at
 * setDate; the ones setType turns off are hidden but keep that date's value. returnData reports
 * the date shown.
 */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final WheelView[] wheels;

    public TimePickerView(Context context, PickerOptions options) {
        super(context, options);
        wheels = initViews("year", "month", "day", "hour", "min", "second");
        // Only date, labels and type are read from the options. The range that the library's
        // TimePickerView takes from setRangDate is not applied, so the year wheel always spans
        // 1900 to 2100.
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        wheels[0].setItems(range(START_YEAR, END_YEAR));
        wheels[1].setItems(range(1, 12));
        wheels[3].setItems(range(0, 23));
        wheels[4].setItems(range(0, 59));
        wheels[5].setItems(range(0, 59));
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - START_YEAR);
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        refreshDays();
        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
        wheels[0].setOnItemSelectedListener(index -> refreshDays());
        wheels[1].setOnItemSelectedListener(index -> refreshDays());
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i);
        }
        return items;
    }

    private Calendar shown() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        return calendar;
    }

    /** The day wheel gets as many days as the month shown has, keeping the day where it can. */
    private void refreshDays() {
        int day = wheels[2].getCurrentItem();
        wheels[2].setItems(range(1, shown().getActualMaximum(Calendar.DAY_OF_MONTH)));
        wheels[2].setCurrentItem(day);
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            Calendar calendar = shown();
            calendar.set(Calendar.DAY_OF_MONTH, wheels[2].getCurrentItem() + 1);
            calendar.set(Calendar.HOUR_OF_DAY, wheels[3].getCurrentItem());
            calendar.set(Calendar.MINUTE, wheels[4].getCurrentItem());
            calendar.set(Calendar.SECOND, wheels[5].getCurrentItem());
            options.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
        }
    }
}
