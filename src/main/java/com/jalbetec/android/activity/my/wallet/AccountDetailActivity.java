/*
 * Shows one day's settlement: income and expense totals plus a paged list of entries, with day
 * navigation through a calendar picker and previous/next buttons. currStrDate and the cursor cur
 * are the shared state. Each date change clears the list, resets cur and fires both the totals
 * request and the list request, and load-more sends the stored cur. Each response compares the
 * date it was requested for with the current currStrDate and drops stale replies. A list response
 * with cur "-1" ends paging.
 */
package com.jalbetec.android.activity.my.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.my.appeals.ViolationAppealsActivity;
import com.jalbetec.android.beans.SettlementDetailBean;
import com.jalbetec.android.databinding.ActivityAccountDetailsBinding;
import com.jalbetec.android.request.wallet.SettlementDetailRequest;
import com.jalbetec.android.request.wallet.SettlementDetailTotalRequest;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.github.gzuliyujiang.calendarpicker.CalendarPicker;
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 账户明细
 */
public class AccountDetailActivity extends BaseActivity<ActivityAccountDetailsBinding> {
    private String TAG;
    private ActivityAccountDetailsBinding bind;
    private AccountDetailAdapter accountDetailAdapter;
    private List<SettlementDetailBean> settlementDetailBeanList;

    /**
     * Used to format dates into currStrDate and to parse currStrDate back in the next-day handler.
     */
    private String format = "yyyy-MM-dd";

    private CalendarPicker picker;
    /**
     * Zero until initView sets it to now. It fixes the picker's upper bound, its selected day and
     * the first day shown.
     */
    private long singleTimeInMillis;
    private Date minDate;
    private Date maxDate;
    private Date currDate;
    private double revenue = 0.00D;
    private double expense = 0.00D;
    /**
     * Paging cursor sent with each list request. It starts empty and is reset to "" by the picker
     * and to a single space by the previous/next buttons. Each successful list response replaces
     * it, and "-1" means no further page.
     */
    private String cur = "";
    private String currStrDate;

    @Override
    protected ActivityAccountDetailsBinding onCreateViewBinding() {
        return ActivityAccountDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
    }

    private void initView() {
        minDate = new Date();
        maxDate = new Date();
        currDate = new Date();
        if (singleTimeInMillis == 0) {
            singleTimeInMillis = System.currentTimeMillis();
        }
        // Must run after minDate and maxDate are created above, because initTimePick calls setTime
        // on them and reads singleTimeInMillis.
        initTimePick();

        bind.llSelectTime.setOnClickListener(v -> {
            picker.show();
        });

        currDate.setTime(singleTimeInMillis);

        currStrDate = ViolationAppealsActivity.dateToString(currDate, format);
        bind.btnSelectDate.setText(currStrDate);
        bind.tvAccountDate.setText(currStrDate);

        settlementDetailBeanList = new ArrayList<>();
        LinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        bind.rv.setLayoutManager(wrapContentLinearLayoutManager);

        // Pull-to-refresh is off; the layout is used only for load-more paging.
        bind.sr.setEnableRefresh(false);
        bind.sr.setOnLoadMoreListener(refreshLayout -> {
            Log.e(TAG, "initView: " + cur);
            if (TextUtils.equals(cur, "-1")) {//-1 表示没有更多数据
                bind.sr.finishLoadMore();
            } else {
                // Load-more fetches the day's totals again as well as the next page for the stored
                // cursor.
                getSettlementDetailTotal(currStrDate);
                getSettlementDetailList(currStrDate, cur);
            }
        });

        // The adapter wraps the same list instance, so clearing or appending to
        // settlementDetailBeanList and then calling notifyDataSetChanged is how the view updates.
        accountDetailAdapter = new AccountDetailAdapter(settlementDetailBeanList);
        bind.rv.setAdapter(accountDetailAdapter);

        // 选择的日期是今天则不再向后选择
        bind.timeAfter.setOnClickListener(v -> {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date date = null;
            try {
                date = simpleDateFormat.parse(currStrDate);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            // On today's date the button does nothing, so navigation never goes past today.
            if (!TimeUtil.isToday(date)) {//不是今天
                settlementDetailBeanList.clear();
                accountDetailAdapter.notifyDataSetChanged();
                cur = " ";
                // 向后一天
                currStrDate = TimeUtil.getSpecifiedDayAfter(currStrDate);
                bind.btnSelectDate.setText(currStrDate);
                getSettlementDetailTotal(currStrDate);
                getSettlementDetailList(currStrDate, cur);
            }
        });

        // Unlike the next-day handler, this one makes no date check before moving back.
        bind.timeBefore.setOnClickListener(v -> {
            settlementDetailBeanList.clear();
            accountDetailAdapter.notifyDataSetChanged();
            // 向前一天
            currStrDate = TimeUtil.getSpecifiedDayBefore(currStrDate);
            bind.btnSelectDate.setText(currStrDate);
            cur = " ";
            getSettlementDetailTotal(currStrDate);
            getSettlementDetailList(currStrDate, cur);
        });

        // 首次请求拿初始数据
        getSettlementDetailTotal(currStrDate);
        getSettlementDetailList(currStrDate, cur);
    }

    // 账户每日总计
    private void getSettlementDetailTotal(String currStrDate) {
        new SettlementDetailTotalRequest(currStrDate).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject response) {
                Log.e(TAG, "账户每日总计: " + response);
                // The parameter shadows the field. If the user taps previous twice quickly, the
                // reply for the first day arrives after the field has moved on and is dropped, so
                // totals for two days do not mix.
                if (!TextUtils.equals(currStrDate, AccountDetailActivity.this.currStrDate)) {
                    return null;
                }
                // optInt yields 0 when "code" is missing, so such a reply takes the success
                // branch.
                int code = response.optInt("code");
                if (code == 0) {
                    JSONObject data = response.optJSONObject("data");
                    if (data != null) {
                        // 收入
                        revenue = data.optDouble("revenue");
                        // 支出
                        expense = data.optDouble("expense");
                        bind.tvAccountDate.setText(currStrDate);
                        // Two decimals: a revenue of 12.5 is shown as "12.50".
                        bind.tvAccountShou.setText(String.format("%.2f", revenue));
                        bind.tvAccountZhi.setText(String.format("%.2f", expense));
                    }
                } else {
                    String msg = response.optString("msg");
                    ToastUtil.showShort(AccountDetailActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
            }
        });
    }

    private void getSettlementDetailList(String currStrDate, String cur) {
        new SettlementDetailRequest(currStrDate, cur).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject response) {
                Log.e(TAG, "账户每日明细: " + response);
                if (!TextUtils.equals(currStrDate, AccountDetailActivity.this.currStrDate)) {
                    return null;
                }
                int code = response.optInt("code");

                if (code == 0) {
                    JSONObject data = response.optJSONObject("data");
                    if (data != null) {
                        // optString yields "" when "cur" is missing, so the next load-more sends
                        // an empty cursor.
                        AccountDetailActivity.this.cur = data.optString("cur");
                        JSONArray jsonArray = data.optJSONArray("list");
                        showAccountDetail(jsonArray);
                    }
                } else {
                    // Ends the load-more spinner on a server error as well; onMyError below does
                    // the same for network failures.
                    bind.sr.finishLoadMore();
                    String msg = response.optString("msg");
                    ToastUtil.showShort(AccountDetailActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                bind.sr.finishLoadMore();
            }
        });
    }

    private void showAccountDetail(JSONArray jsonArray) {
        // An empty or absent page still ends the spinner and refreshes the list, which may have
        // just been cleared.
        if (jsonArray == null || jsonArray.length() == 0) {
            bind.sr.finishLoadMore();
            accountDetailAdapter.notifyDataSetChanged();
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject optJSONObject = jsonArray.optJSONObject(i);
            SettlementDetailBean settlementDetailBean = new SettlementDetailBean(optJSONObject);
            settlementDetailBeanList.add(settlementDetailBean);
            // Both calls sit inside the loop, so a page of n entries triggers n notifications.
            bind.sr.finishLoadMore();
            accountDetailAdapter.notifyDataSetChanged();
        }
    }

    private class AccountDetailAdapter extends RecyclerView.Adapter<AccountDetailAdapter.AccountDetailHolder> {

        /**
         * The same list instance the activity clears and appends to.
         */
        private final List<SettlementDetailBean> list;

        public AccountDetailAdapter(List<SettlementDetailBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public AccountDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accounnt_lv, parent,
                    false);
            return new AccountDetailHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull AccountDetailHolder holder, int position) {
            SettlementDetailBean settlementDetailBean = list.get(position);
            double settlementAmount = settlementDetailBean.getSettlementAmount();
            String description = settlementDetailBean.getDescription();
            String time = settlementDetailBean.getTime();

            // Zero counts as income: 0 shows "+0.00" in the dark color, and -3.5 shows "-3.50" in
            // red, with the minus coming from the format.
            if (settlementAmount >= 0) {
                holder.bzjMoney.setTextColor(getResources().getColor(R.color.tv_333333, null));
                holder.bzjMoney.setText("+" + String.format("%.2f", settlementAmount));
            } else {
                holder.bzjMoney.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                holder.bzjMoney.setText(String.format("%.2f", settlementAmount));
            }

            // Empty text clears the view's previous text.
            if (!TextUtils.isEmpty(description)) {
                holder.bzjStatus.setText(description);
            } else {
                holder.bzjStatus.setText("");
            }

            if (!TextUtils.isEmpty(time)) {
                holder.bzjTime.setText(time);
            } else {
                holder.bzjTime.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so it does not follow an entry when the list changes.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is only reused at the position it
            // was created for; onCreateViewHolder ignores the type.
            return position;
        }

        public class AccountDetailHolder extends RecyclerView.ViewHolder {
            private final TextView bzjStatus;
            private final TextView bzjMoney;
            private final TextView bzjTime;

            public AccountDetailHolder(@NonNull View itemView) {
                super(itemView);
                bzjStatus = itemView.findViewById(R.id.tv_bzj_status);
                bzjMoney = itemView.findViewById(R.id.tv_account_money);
                bzjTime = itemView.findViewById(R.id.tv_account_time);
            }
        }
    }

    private void initTimePick() {
        // 调整样式
        picker = new CalendarPicker(this);
        picker.setColorScheme(new ColorScheme().daySelectBackgroundColor(getResources().getColor(
                        R.color.tv_4E80ED, null))
                .dayStressTextColor(getResources().getColor(R.color.tv_333333, null)));

        // The selectable range ends on the day of singleTimeInMillis.
        maxDate.setTime(singleTimeInMillis);

        // 当前时间
        minDate.setTime(singleTimeInMillis);
        // 当前减五年
        minDate.setYear(minDate.getYear() - 5);
        picker.setSelectedDate(maxDate);
        picker.setRangeDate(minDate, maxDate);
        // 隐藏全部时间
        LinearLayout llAllTime = picker.findViewById(R.id.ll_all_time);
        llAllTime.setVisibility(View.GONE);
        picker.setOnSingleDatePickListener(date -> {
            settlementDetailBeanList.clear();
            accountDetailAdapter.notifyDataSetChanged();
            currStrDate = ViolationAppealsActivity.dateToString(date, format);
            bind.btnSelectDate.setText(currStrDate);
            // The date label is updated at once here, while the previous/next buttons leave it
            // until the totals reply arrives.
            bind.tvAccountDate.setText(currStrDate);
            cur = "";
            getSettlementDetailTotal(currStrDate);
            getSettlementDetailList(currStrDate, cur);
        });
    }


    @Override
    protected String getResourceIdTitle() {
        return "账户明细";
    }
}
