package com.github.gzuliyujiang.calendarpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.Date;

/**
 * Stand-in for AndroidPicker's com.github.gzuliyujiang.calendarpicker.CalendarPicker: a bottom
 * dialog with cancel and OK over the app's calendar_body layout (week header in
 * calendar_body_week, one block of day cells per month in calendar_body_content). Days outside
 * the range date cannot be tapped. With a single-date listener a tap picks the day; with a range
 * listener the first tap picks the start and the next one the end. OK hands the pick (dates at
 * midnight; a range with no end ends on its start) to the listener and closes the dialog.
 */
public class CalendarPicker extends Dialog {
    private static final int DAY_TEXT_COLOR = 0xFF333333;
    private static final int DAY_DISABLED_TEXT_COLOR = 0xFFCCCCCC;

    private final Activity activity;
    private final RecyclerView content;
    private final MonthAdapter adapter = new MonthAdapter();
    private ColorScheme colorScheme = new ColorScheme();
    private LocalDate minDate = LocalDate.now();
    private LocalDate maxDate = LocalDate.now();
    private LocalDate selectDate;
    private LocalDate startDate;
    private LocalDate endDate;
    private boolean singleMode = true;
    private OnSingleDatePickListener onSingleDatePickListener;
    private OnRangeDatePickListener onRangeDatePickListener;

    public CalendarPicker(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        TextView cancel = headerText("取消", 0xFF999999);
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = headerText("确定", 0xFF333333);
        ok.setOnClickListener(v -> onOk());
        header.addView(cancel);
        header.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(ok);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        View body = LayoutInflater.from(activity).inflate(appResource("calendar_body", "layout"), root, false);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        GridView week = body.findViewById(appResource("calendar_body_week", "id"));
        week.setNumColumns(7);
        week.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setMinHeight(0);
                view.setPadding(0, 0, 0, 0);
                view.setTextSize(13);
                return view;
            }
        });
        content = body.findViewById(appResource("calendar_body_content", "id"));
        content.setLayoutManager(new LinearLayoutManager(activity));
        content.setAdapter(adapter);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.7f));
    }

    /** A library cannot see the app's R, so the app's calendar_body is looked up by name. */
    private int appResource(String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    private TextView headerText(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    private static LocalDate toLocalDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static Date toDate(LocalDate date) {
        return Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Only the selected-day background and today's text colour come from the scheme here. The week
     * header, month titles and other day colours stay fixed, whereas the library's picker takes
     * them from its ColorScheme as well.
     */
    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme == null ? new ColorScheme() : colorScheme;
        adapter.notifyDataSetChanged();
    }

    public void setSelectedDate(Date date) {
        selectDate = toLocalDate(date);
        adapter.notifyDataSetChanged();
    }

    public void setSelectedDate(Date startDate, Date endDate) {
        this.startDate = toLocalDate(startDate);
        this.endDate = toLocalDate(endDate);
        adapter.notifyDataSetChanged();
    }

    public void setRangeDate(Date minDate, Date maxDate) {
        this.minDate = toLocalDate(minDate);
        this.maxDate = toLocalDate(maxDate);
        adapter.notifyDataSetChanged();
    }

    public void setOnSingleDatePickListener(OnSingleDatePickListener listener) {
        onSingleDatePickListener = listener;
        singleMode = true;
        adapter.notifyDataSetChanged();
    }

    public void setOnRangeDatePickListener(OnRangeDatePickListener listener) {
        onRangeDatePickListener = listener;
        singleMode = false;
        adapter.notifyDataSetChanged();
    }

    /** Opens on the month of the picked date. */
    @Override
    public void show() {
        super.show();
        LocalDate shown = singleMode ? selectDate : startDate;
        if (shown != null && !shown.isBefore(minDate.withDayOfMonth(1)) && !shown.isAfter(maxDate)) {
            content.scrollToPosition(monthIndex(shown));
        }
    }

    private int monthIndex(LocalDate date) {
        return (date.getYear() - minDate.getYear()) * 12 + date.getMonthValue() - minDate.getMonthValue();
    }

    private void onDayClick(LocalDate date) {
        if (singleMode) {
            selectDate = date;
        } else if (startDate == null || endDate != null || date.isBefore(startDate)) {
            startDate = date;
            endDate = null;
        } else {
            endDate = date;
        }
        adapter.notifyDataSetChanged();
    }

    private void onOk() {
        if (singleMode) {
            if (selectDate != null && onSingleDatePickListener != null) {
                onSingleDatePickListener.onSingleDatePicked(toDate(selectDate));
            }
        } else if (startDate != null && onRangeDatePickListener != null) {
            onRangeDatePickListener.onRangeDatePicked(toDate(startDate), toDate(endDate != null ? endDate : startDate));
        }
        dismiss();
    }

    /** One item per month from the month of the range start to that of its end. */
    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {

        @Override
        public int getItemCount() {
            return Math.max(0, monthIndex(maxDate) + 1);
        }

        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MonthHolder();
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            holder.bind(YearMonth.from(minDate).plusMonths(position));
        }
    }

    /** A month title and six rows of seven day cells, Sunday first. */
    private class MonthHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView[] days = new TextView[42];

        MonthHolder() {
            super(new LinearLayout(activity));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(activity);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(DAY_TEXT_COLOR);
            title.setTextSize(15);
            layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
            for (int row = 0; row < 6; row++) {
                LinearLayout week = new LinearLayout(activity);
                for (int column = 0; column < 7; column++) {
                    TextView day = new TextView(activity);
                    day.setGravity(Gravity.CENTER);
                    day.setTextSize(14);
                    week.addView(day, new LinearLayout.LayoutParams(0, dp(44), 1));
                    days[row * 7 + column] = day;
                }
                layout.addView(week, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        void bind(YearMonth month) {
            title.setText(month.getYear() + "年" + month.getMonthValue() + "月");
            int offset = month.atDay(1).getDayOfWeek().getValue() % 7;
            LocalDate today = LocalDate.now();
            for (int i = 0; i < days.length; i++) {
                TextView view = days[i];
                int dayOfMonth = i - offset + 1;
                view.setOnClickListener(null);
                view.setClickable(false);
                view.setBackgroundColor(Color.TRANSPARENT);
                if (dayOfMonth < 1 || dayOfMonth > month.lengthOfMonth()) {
                    view.setText("");
                    continue;
                }
                LocalDate date = month.atDay(dayOfMonth);
                view.setText(String.valueOf(dayOfMonth));
                if (date.isBefore(minDate) || date.isAfter(maxDate)) {
                    view.setTextColor(DAY_DISABLED_TEXT_COLOR);
                    continue;
                }
                view.setOnClickListener(v -> onDayClick(date));
                boolean picked = singleMode ? date.equals(selectDate)
                        : date.equals(startDate) || date.equals(endDate);
                boolean inRange = !singleMode && startDate != null && endDate != null
                        && date.isAfter(startDate) && date.isBefore(endDate);
                if (picked) {
                    view.setBackgroundColor(colorScheme.daySelectBackgroundColor());
                    view.setTextColor(Color.WHITE);
                } else if (inRange) {
                    view.setBackgroundColor(colorScheme.daySelectBackgroundColor() & 0x33FFFFFF);
                    view.setTextColor(DAY_TEXT_COLOR);
                } else {
                    view.setTextColor(date.equals(today) ? colorScheme.dayStressTextColor() : DAY_TEXT_COLOR);
                }
            }
        }
    }
}
