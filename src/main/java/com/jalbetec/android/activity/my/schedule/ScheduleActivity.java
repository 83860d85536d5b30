/*
 * Shows a delivery rider's schedule as a month calendar with one status per day, plus the
 * per-shift details of one chosen day. Calendar callbacks and the startup code both go through
 * queryMonth and getDayDuration. Each of these stores its key in currYear/currMonth or
 * selectedDate before it sends a request, and a response whose key no longer matches is dropped.
 * The month response fills the TicketPainter status map and the count labels. The day response
 * fills durationList, which DayDetailAdapter reads directly. Tapping a shift's store line opens a
 * dialog that lists every store.
 */
package com.jalbetec.android.activity.my.schedule;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.my.schedule.painter.TicketPainter;
import com.jalbetec.android.beans.PlanDurationSpeedBean;
import com.jalbetec.android.databinding.ActivityScheduleBinding;
import com.jalbetec.android.databinding.DialogScheduleStoreBinding;
import com.jalbetec.android.databinding.ItemScheduleDayDetailBinding;
import com.jalbetec.android.request.schedule.DayDurationRequest;
import com.jalbetec.android.request.schedule.QueryMonthRequest;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.necer.enumeration.CalendarState;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配送排班（专送骑手）：月历上标出每天的出勤状态（正常 / 异常 / 休息）及当月各状态天数，选中某天
 * 显示当天各班次的完成单量和在线时长。
 */
public class ScheduleActivity extends BaseActivity<ActivityScheduleBinding> {
    /**
     * Log tag for every request and error message in this activity.
     */
    private final String TAG = ScheduleActivity.class.getSimpleName();
    private ActivityScheduleBinding bind;
    /**
     * Draws the per-day status marks and gets a new status map after each month response.
     */
    private TicketPainter painter;
    /**
     * Year and month whose statuses are shown, and the day whose details are shown, so calendar
     * callbacks for the same month or day do not request again.
     */
    private int currYear;
    private int currMonth;
    private LocalDate selectedDate;
    /**
     * Shared between getDayDuration, which rewrites it, and DayDetailAdapter, which reads it on
     * every bind, so it must only change on the main thread and be followed by
     * notifyDataSetChanged.
     */
    private final List<PlanDurationSpeedBean> durationList = new ArrayList<>();
    private DayDetailAdapter adapter;
    /**
     * Holds the most recently created store dialog so onDestroy can dismiss it if it is still
     * showing.
     */
    private Dialog storeDia;

    @Override
    protected ActivityScheduleBinding onCreateViewBinding() {
        return ActivityScheduleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getResourceIdTitle() {
        return "配送排班";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
    }

    private void initView() {
        painter = new TicketPainter(this, bind.monthCalendar);
        bind.monthCalendar.setCalendarPainter(painter);
        // One listener handles both paging and day selection: a new month reloads the statuses,
        // and a new non-null day reloads the details, each independently.
        bind.monthCalendar.setOnCalendarChangedListener((year, month, localDate, dateChangeBehavior) -> {
            if (year != currYear || month != currMonth) {
                queryMonth(year, month);
            }
            if (localDate != null && !localDate.equals(selectedDate)) {
                getDayDuration(localDate);
            }
        });
        bind.ivPrevious.setOnClickListener(v -> bind.monthCalendar.toLastPager());
        bind.ivNext.setOnClickListener(v -> bind.monthCalendar.toNextPager());
        // 月视图与周视图切换
        bind.ivUpDown.setOnClickListener(v -> {
            // The arrow is turned 180 degrees while the week view is shown and reset in month
            // view, so its direction follows the calendar state.
            if (bind.monthCalendar.getCalendarState() == CalendarState.MONTH) {
                bind.monthCalendar.toWeek();
                bind.ivUpDown.setRotation(180);
            } else {
                bind.monthCalendar.toMonth();
                bind.ivUpDown.setRotation(0);
            }
        });

        // The adapter must exist before the first getDayDuration call below, because that call
        // notifies it at once.
        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new DayDetailAdapter();
        bind.rv.setAdapter(adapter);

        // 日历初始选中今天
        LocalDate today = LocalDate.now();
        // Both startup calls set currYear, currMonth and selectedDate to today, so a later
        // calendar callback reporting today does not send the same requests again.
        queryMonth(today.getYear(), today.getMonthValue());
        getDayDuration(today);
    }

    /**
     * 查询某月每天的出勤状态
     */
    private void queryMonth(int year, int month) {
        // The key is stored before the request so that, if the user pages twice quickly, only the
        // response for the last month passes the check in onMySuccess; year and month are captured
        // by the callback for that comparison.
        currYear = year;
        currMonth = month;
        bind.tvTitle.setText(year + "年" + month + "月");
        new QueryMonthRequest(String.valueOf(year), String.valueOf(month)).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "月排班: " + result);
                // 翻页后返回的旧月份结果不再显示
                if (year != currYear || month != currMonth) {
                    return null;
                }
                if (result.optInt("code") != 0) {
                    ToastUtil.showShort(ScheduleActivity.this, result.optString("msg"));
                    return null;
                }
                // 0 正常, 1 异常, 2 休息 (TicketPainter)
                int[] nums = new int[3];
                Map<LocalDate, Integer> statusMap = new HashMap<>();
                JSONObject data = result.optJSONObject("data");
                // A missing data object or attendanceList gives no entries, so all counts show 0
                // days and the painter gets an empty map.
                JSONArray days = data == null ? null : data.optJSONArray("attendanceList");
                if (days != null) {
                    for (int i = 0; i < days.length(); i++) {
                        JSONObject day = days.optJSONObject(i);
                        if (day == null) {
                            continue;
                        }
                        String date = day.optString("scheduleDate");
                        int status = day.optInt("attendanceStatus", -1);
                        // Entries without a date, or with a status outside 0..2 (including the -1
                        // used when the key is missing), are skipped and counted nowhere.
                        // LocalDate.parse expects the yyyy-MM-dd form and throws on anything else.
                        if (TextUtils.isEmpty(date) || status < 0 || status > 2) {
                            continue;
                        }
                        statusMap.put(LocalDate.parse(date), status);
                        nums[status]++;
                    }
                }
                // The old month's marks are cleared before the new map is set. For example, 20
                // normal, 2 abnormal and 8 rest entries give labels of 20, 2 and 8 days and a
                // total of 30.
                painter.clearDayStatusList();
                painter.setDayStatusList(statusMap);
                bind.tvNormalNum.setText("正常 " + nums[0] + "天");
                bind.tvAbnormalNum.setText("异常 " + nums[1] + "天");
                bind.tvRestNum.setText("休息 " + nums[2] + "天");
                bind.tvTotal.setText("本月排班 " + statusMap.size() + "天");
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "月排班error: " + error);
            }
        });
    }

    /**
     * 查询某天各班次的完成单量和在线时长
     */
    private void getDayDuration(LocalDate date) {
        // selectedDate is set before the request so a slower response for an earlier day is
        // dropped by the check in onMySuccess.
        selectedDate = date;
        bind.tvDay.setText(date.getMonthValue() + "月" + date.getDayOfMonth() + "日");
        // The previous day's rows are removed at once, so they do not remain on screen while the
        // new day loads or if its request fails.
        durationList.clear();
        adapter.notifyDataSetChanged();
        new DayDurationRequest(date.toString()).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "当日排班: " + result);
                // 切换日期后返回的旧日期结果不再显示
                if (!date.equals(selectedDate)) {
                    return null;
                }
                if (result.optInt("code") != 0) {
                    ToastUtil.showShort(ScheduleActivity.this, result.optString("msg"));
                    return null;
                }
                // Cleared again because the list may have changed since the request started. Every
                // array element becomes one row, and a missing data array gives an empty list and
                // shows the tip instead.
                durationList.clear();
                JSONArray data = result.optJSONArray("data");
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        durationList.add(new PlanDurationSpeedBean(data.optJSONObject(i)));
                    }
                }
                adapter.notifyDataSetChanged();
                // 当天没有班次时显示提示
                bind.rv.setVisibility(durationList.isEmpty() ? View.GONE : View.VISIBLE);
                bind.tvTip.setVisibility(durationList.isEmpty() ? View.VISIBLE : View.GONE);
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "当日排班error: " + error);
            }
        });
    }

    /**
     * 班次的全部门店
     */
    private void showStoreDia(List<String> stores) {
        // Showing a dialog on an activity that is finishing can fail, so a late tap does nothing.
        if (isFinishing()) {
            return;
        }
        // Each tap builds a new dialog and replaces the field. The window is sized to its content
        // and centred, and the stores are listed one per line.
        storeDia = new Dialog(this, R.style.MyDialogQRBottom);
        DialogScheduleStoreBinding view = DialogScheduleStoreBinding.inflate(getLayoutInflater());
        storeDia.setContentView(view.getRoot());
        storeDia.setCanceledOnTouchOutside(true);
        Window window = storeDia.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.tvStoreName.setText(TextUtils.join("\n", stores));
        view.btnSure.setOnClickListener(v -> storeDia.dismiss());
        storeDia.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog here keeps its window from outliving the activity.
        super.onDestroy();
        if (storeDia != null && storeDia.isShowing()) {
            storeDia.dismiss();
        }
    }

    /**
     * Binds one row per entry in durationList, and its item count is always that list's current
     * size.
     */
    class DayDetailAdapter extends RecyclerView.Adapter<DayDetailAdapter.DayDetailHolder> {

        @NonNull
        @Override
        public DayDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayDetailHolder(ItemScheduleDayDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayDetailHolder holder, int position) {
            PlanDurationSpeedBean bean = durationList.get(position);
            List<String> stores = bean.getStoreList();
            holder.item.tvPlanName.setText(bean.getDurationName());
            // 只显示第一家门店，点击查看全部
            if (stores.isEmpty()) {
                holder.item.tvStore.setText("");
                holder.item.tvStore.setOnClickListener(null);
            } else {
                holder.item.tvStore.setText(stores.size() > 1
                        ? stores.get(0) + " 等" + stores.size() + "家门店" : stores.get(0));
                holder.item.tvStore.setOnClickListener(v -> showStoreDia(stores));
            }
            // A plan of 0 gives a max of 0, which the bar draws empty.
            holder.item.pbNum.setMax(bean.getPlanCompleteNum());
            holder.item.pbNum.setProgress(bean.getActualCompleteNum());
            holder.item.pbTime.setMax(bean.getPlanOnlineTime());
            holder.item.pbTime.setProgress(bean.getActualOnlineTime());
            holder.item.tvComNum.setText(bean.getActualCompleteNum() + "/" + bean.getPlanCompleteNum() + "单");
            holder.item.tvComTime.setText(bean.getActualOnlineTime() + "/" + bean.getPlanOnlineTime() + "分钟");
            holder.item.tvNumStatus.setText(bean.getCompleteNumStatusStr());
            holder.item.tvTimeStatus.setText(bean.getOnlineTimeStatusStr());
        }

        @Override
        public int getItemCount() {
            return durationList.size();
        }

        class DayDetailHolder extends RecyclerView.ViewHolder {
            private final ItemScheduleDayDetailBinding item;

            DayDetailHolder(ItemScheduleDayDetailBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
