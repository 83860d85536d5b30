/*
 * Shows a rider's order statistics as three tabbed OrderCountFragment pages (completed, cancelled,
 * transferred/reassigned) that are filtered by a date range picked in a CalendarPicker. The chosen
 * range lives in currStartTime and currEndTime, which both the fragments (through initView) and
 * the count and income requests read at call time. Picking a range re-initialises all three
 * fragments and re-fetches the expected income. getTotal dispatches by page position to one of
 * three count requests, and each writes its result into the matching tab title through
 * setOrderNum. Rider type 1 gets a different header and a 31-day cap on the range.
 */
package com.jalbetec.android.activity.my.orderCount;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.VolleyError;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.activity.my.appeals.ViolationAppealsActivity;
import com.jalbetec.android.databinding.ActivityOrderCountBinding;
import com.jalbetec.android.fragment.orderCount.OrderCountFragment;
import com.jalbetec.android.request.orderCount.TotalCancelRequest;
import com.jalbetec.android.request.orderCount.TotalComRequest;
import com.jalbetec.android.request.orderCount.TotalIncomeRequest;
import com.jalbetec.android.request.orderCount.TotalOtherRequest;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.github.gzuliyujiang.calendarpicker.CalendarPicker;
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class OrderCountActivity extends BaseActivity<ActivityOrderCountBinding> {


    /**
     * Fixed reference instant for "today": set once in initView while still zero, then used as the
     * picker's maximum and default date.
     */
    private long singleTimeInMillis;
    /**
     * Indexed by page position 0..2; this order must match mFragments, getTotal and the index
     * passed to setOrderNum.
     */
    private final String[] mTitles = {"已完成", "已取消", "转单/改派"};

    private final String TAG = OrderCountActivity.class.getSimpleName();
    private DWApplication dwApp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter adapter;
    private ActivityOrderCountBinding bind;
    /**
     * Used both for the labels shown and for the date strings sent with each request.
     */
    private String format = "yyyy-MM-dd";
    private OrderCountFragment orderComFragment;
    private OrderCountFragment orderCancelFragment;
    private OrderCountFragment orderOtherFragment;
    private SpannableStringBuilder spannableStringBuilder;
    private CalendarPicker picker;
    private Date minDate, maxDate;
    private String currStartTime = "";
    /**
     * An empty end time marks a single-day query; only a multi-day range fills it.
     */
    private String currEndTime = "";
    /**
     * Days from the picked start to the picked end, set only for rider type 1 on a multi-day pick;
     * the dismiss listener reads it and then resets it.
     */
    private long timeSpan;

    @Override
    protected ActivityOrderCountBinding onCreateViewBinding() {
        return ActivityOrderCountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        bind = getBind();
        dwApp = (DWApplication) getApplication();
        initView();
    }

    private void initView() {
        // Keeping an existing value means a second call still anchors the picker to the same
        // reference day.
        if (singleTimeInMillis == 0) {
            singleTimeInMillis = System.currentTimeMillis();
        }
        //初始化Fragment,设置初始时间
        currStartTime = TimeUtils.date2String(TimeUtils.getNowDate(), format);
        // All three pages start on today with an empty end time, i.e. a single-day query.
        orderComFragment = new OrderCountFragment(0, currStartTime, currEndTime);
        orderCancelFragment = new OrderCountFragment(1, currStartTime, currEndTime);
        orderOtherFragment = new OrderCountFragment(2, currStartTime, currEndTime);

        //获取预计专送收入
        getDedicatedTotalIncome();

        mFragments.add(orderComFragment);
        mFragments.add(orderCancelFragment);
        mFragments.add(orderOtherFragment);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        bind.vp.setAdapter(adapter);
        //设置预加载页面数量
        bind.vp.setOffscreenPageLimit(3);
        bind.st.setViewPager(bind.vp);

        // Created here because initTimePick mutates them with setTime rather than assigning new
        // objects.
        minDate = new Date();
        maxDate = new Date();
        bind.llBack.setOnClickListener(v -> finish());
        bind.included.tvTopOther.setText("统计说明");
        bind.included.tvTopOther.setCompoundDrawablePadding(5);
        bind.included.tvTopOther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.iv_wh, 0, 0, 0);
        bind.included.tvTopOther.setVisibility(View.VISIBLE);
        bind.included.tvTopOther.setOnClickListener(view -> {
            Intent intent = new Intent(OrderCountActivity.this, WebActivity.class);
            intent.putExtra(WebActivity.WEBTITLE, "统计说明");
            intent.putExtra(WebActivity.WEBSTR, getString(R.string.str_count_explain));
            startActivity(intent);
        });
        // Type 1 riders get the toolbar, the income line and the 31-day limit; other riders get
        // the alternative title row instead.
        if (dwApp.getRiderType() == 1) {
            bind.st.setBackground(getDrawable(R.color.bg_f9f9f9));
            initTimePick(bind.tvOrderTime);
            // When the range listener rejected a span over 30 days, the picker is reopened with a
            // toast, and timeSpan is cleared so that the next dismissal closes normally.
            picker.setOnDismissListener(dialog -> {
                if (timeSpan > 30) {
                    ToastUtil.showShort(OrderCountActivity.this, "查询最大跨度为31天");
                    picker.show();
                    timeSpan = 0L;
                }
            });
            //点击日期选择
            bind.tvOrderTime.setOnClickListener(v -> picker.show());
            bind.included.getRoot().setVisibility(View.VISIBLE);
            bind.llOrderTimeAndMoney.setVisibility(View.VISIBLE);
            bind.rlOrderTime.setVisibility(View.GONE);
            bind.tvRoadPlanTip.setVisibility(View.GONE);
        } else {
            bind.st.setBackground(getDrawable(R.color.white));
            initTimePick(bind.tvTitleNew);
            bind.tvTitleNew.setOnClickListener(v -> picker.show());
            bind.included.getRoot().setVisibility(View.GONE);
            bind.llOrderTimeAndMoney.setVisibility(View.GONE);
            bind.rlOrderTime.setVisibility(View.VISIBLE);
            bind.tvRoadPlanTip.setVisibility(View.VISIBLE);
        }
    }

    private void initTimePick(TextView tv) {
        // A new picker per call; the picker field is shared with the click and dismiss listeners
        // set up in initView.
        picker = new CalendarPicker(this);

        picker.setColorScheme(new ColorScheme()
                .daySelectBackgroundColor(getResources().getColor(R.color.tv_4E80ED, null))
                .dayStressTextColor(getResources().getColor(R.color.tv_333333, null)));

        //可选时间范围：当前时间往前5年
        maxDate.setTime(singleTimeInMillis);
        minDate.setTime(singleTimeInMillis);
        // getYear counts from 1900, so subtracting 5 moves back five calendar years with the same
        // month and day, giving a five-year selectable window ending at the reference day.
        minDate.setYear(minDate.getYear() - 5);


        //默认选中时间
        picker.setSelectedDate(maxDate, maxDate);

        // Days outside minDate..maxDate cannot be selected.
        picker.setRangeDate(minDate, maxDate);
        //隐藏全部时间
        TextView tv_all_time = picker.findViewById(R.id.tv_all_time);
        LinearLayout ll_all_time = picker.findViewById(R.id.ll_all_time);

        // Hides the picker's "all time" option, so a bounded range is always chosen.
        ll_all_time.setVisibility(View.GONE);
        tv_all_time.setVisibility(View.GONE);
        // Three cases follow: the reference day alone, another single day, or a multi-day range;
        // each updates the label, the shared times and all three fragments.
        picker.setOnRangeDatePickListener((startDate, endDate) -> {
            String startTime = ViolationAppealsActivity.dateToString(startDate, format);
            String endTime = ViolationAppealsActivity.dateToString(endDate, format);

            // Compared against the reference day in maxDate, not the live clock.
            String currTime = ViolationAppealsActivity.dateToString(maxDate, format);
            // Start and end both on the reference day show the label "今日订单" with no end time.
            if (TextUtils.equals(startTime, currTime) &&
                    TextUtils.equals(currTime, endTime)) {
                tv.setText("今日订单");
                currStartTime = startTime;
                currEndTime = "";
                orderComFragment.initView(0, startTime, "", "", true);
                orderCancelFragment.initView(1, currStartTime, currEndTime, "", true);
                orderOtherFragment.initView(2, currStartTime, currEndTime, "", true);
            } else if (TextUtils.equals(startTime, endTime)) {
                tv.setText(startTime);
                currStartTime = startTime;
                currEndTime = "";
                orderComFragment.initView(0, startTime, "", "", true);
                orderCancelFragment.initView(1, currStartTime, currEndTime, "", true);
                orderOtherFragment.initView(2, currStartTime, currEndTime, "", true);
            } else {
                // Only type 1 is capped; end minus start in days, so 30 means 31 calendar days
                // inclusive. An early return leaves the label, the shared times and the fragments
                // unchanged and skips the income fetch.
                if (dwApp.getRiderType() == 1) {
                    timeSpan = TimeUtils.getTimeSpan(endDate, startDate, TimeConstants.DAY);
                    if (timeSpan > 30) {
                        return;
                    }
                }
                // A range is labelled as start, "至", then end.
                tv.setText(startTime + "至" + endTime);
                currStartTime = startTime;
                currEndTime = endTime;
                orderComFragment.initView(0, startTime, endTime, "", true);
                orderCancelFragment.initView(1, currStartTime, currEndTime, "", true);
                orderOtherFragment.initView(2, currStartTime, currEndTime, "", true);


            }
            //获取预计专送收入
            getDedicatedTotalIncome();
        });
    }


    /**
     * 在标签标题上显示订单数
     */
    private void setOrderNum(int fragmentItem, int num) {
        // The title is rebuilt from mTitles on every call, so an older count is never carried
        // over; for example num 5 at position 1 gives "已取消(5)" with the "(5)" in blue, while 0 or
        // less shows the bare title.
        TextView titleView = bind.st.getTitleView(fragmentItem);
        spannableStringBuilder = new SpannableStringBuilder(mTitles[fragmentItem]);
        if (num > 0) {
            String numStr = "(" + num + ")";
            SpannableString ss = new SpannableString(numStr);
            ss.setSpan(new ForegroundColorSpan(getColor(R.color.tv_4E80ED)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(ss);
        }
        titleView.setText(spannableStringBuilder);
    }


    /**
     * 获取专送预计收入
     */
    private void getDedicatedTotalIncome() {
        // Only type 1 shows the income line, so other riders send no request.
        if (dwApp.getRiderType() != 1) return;
        TotalIncomeRequest totalIncomeRequest = new TotalIncomeRequest(currStartTime, currEndTime);
        totalIncomeRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject response) {
                Log.e(TAG, "专送预计收入: " + response);
                // A code of 0 means success; any other code shows the server's msg as a toast.
                int code = response.optInt("code");
                if (code == 0) {
                    String data = response.optString("data");
                    // Empty data leaves the previously shown income in place.
                    if (StringUtils.isNotNull(data)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder("预估收入");
                        // For example data "12.50" displays "预估收入￥12.50" with the amount part in
                        // red.
                        String priceStr = "￥" + data;
                        SpannableString ss = new SpannableString(priceStr);
                        ss.setSpan(new ForegroundColorSpan(getColor(R.color.tv_red_DD3700)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(ss);
                        bind.tvOrderMoney.setText(builder);
                    }
                } else {
                    ToastUtil.showShort(OrderCountActivity.this, response.optString("msg"));
                }
                // The return value is not used by this screen.
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // A failed request is only logged, and the income label keeps its old text.
                Log.e(TAG, "专送预计收入error: " + error);
            }
        });
    }


    /**
     * Serves the fragments from mFragments and the titles from mTitles; setOrderNum later
     * overrides the tab text with counts.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "我的订单";
    }

    /**
     * 按页面位置获取对应订单总数
     */
    public void getTotal(int position) {
        // Positions follow mTitles; any other value is ignored.
        switch (position) {
            case 0:
                getComOrderTotal();
                break;
            case 1:
                getCancelOrderTotal();
                break;
            case 2:
                getOtherOrderTotal();
                break;
            default:
                break;
        }
    }

    /**
     * The three count requests share one shape and read the current range when called, so a call
     * made after a new pick queries the new range.
     */
    private void getOtherOrderTotal() {
        TotalOtherRequest totalfinishedCount = new TotalOtherRequest(currStartTime, currEndTime);
        totalfinishedCount.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject response) {
                Log.e("TAG", "转派总数: " + response);
                int code = response.optInt("code");
                if (code == 0) {
                    JSONObject data = response.optJSONObject("data");
                    if (data != null) {
                        // A missing orderCount reads as 0, which leaves the bare tab title.
                        int orderCount = data.optInt("orderCount");
                        setOrderNum(2, orderCount);
                    }
                } else {
                    ToastUtil.showShort(OrderCountActivity.this, response.optString("msg"));
                }
                return null;
            }

            // Errors are ignored, so the tab keeps whatever title it last had.
            @Override
            public void onMyError(VolleyError error) {
            }
        });
    }

    private void getCancelOrderTotal() {

        TotalCancelRequest orderCancelCount = new TotalCancelRequest(currStartTime, currEndTime);
        orderCancelCount.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject response) {
                Log.e("TAG", "取消总数: " + response);
                int code = response.optInt("code");
                if (code == 0) {
                    JSONObject data = response.optJSONObject("data");
                    if (data != null) {
                        int orderCount = data.optInt("orderCount");
                        // Writes the cancelled count into the second tab's title.
                        setOrderNum(1, orderCount);
                    }
                } else {
                    ToastUtil.showShort(OrderCountActivity.this, response.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
            }
        });
    }

    private void getComOrderTotal() {
        TotalComRequest totalDeliveryCount = new TotalComRequest(currStartTime, currEndTime);
        totalDeliveryCount.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject response) {
                Log.e("TAG", "送达总数: " + response);
                int code = response.optInt("code");
                if (code == 0) {
                    JSONObject data = response.optJSONObject("data");
                    if (data != null) {
                        int orderCount = data.optInt("orderCount");
                        // Writes the completed count into the first tab's title.
                        setOrderNum(0, orderCount);
                    }
                } else {
                    ToastUtil.showShort(OrderCountActivity.this, response.optString("msg"));
                }
                return null;
            }

            // As with the other two counts, a failure leaves the tab title unchanged.
            @Override
            public void onMyError(VolleyError error) {
            }
        });
    }
}
