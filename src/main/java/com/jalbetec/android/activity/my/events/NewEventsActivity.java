/*
 * Shows a paged, filterable list of reward events and lets the user sign up for them. The period
 * tabs, the type and way filter groups and pull-to-refresh all reload page one through
 * getEventPublicAndSign, while load-more asks for the next page. That method posts
 * PublicAndSignEventsRequest and appends the returned records to eventList, the same list instance
 * the inner adapter renders. Each row's register button calls getSignFee, which either opens a fee
 * dialog or pays at once through payEventsFeeToSign; a successful payment closes the dialog and
 * reloads page one. current, total and size are the paging state shared by these callbacks.
 */
package com.jalbetec.android.activity.my.events;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.adapter.EventRvAdapter;
import com.jalbetec.android.beans.EventPublicAndSignBean;
import com.jalbetec.android.beans.EventsItemBean;
import com.jalbetec.android.databinding.ActivityNewEventsBinding;
import com.jalbetec.android.databinding.DialogRegisterFeeBinding;
import com.jalbetec.android.databinding.ItemRvNewEventsBinding;
import com.jalbetec.android.request.events.PayEventsFeeRequest;
import com.jalbetec.android.request.events.PublicAndSignEventsRequest;
import com.jalbetec.android.request.events.SignEventsFeeRequest;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewEventsActivity extends BaseActivity<ActivityNewEventsBinding> {

    /**
     * Log tag for the response dumps written by the three request callbacks.
     */
    private String TAG = "NewEventsActivity";

    private ActivityNewEventsBinding bind;
    private ProgressDialogUtil progressDialogUtil;
    /**
     * Created in initView and handed to the adapter, so adding to or clearing this list changes
     * what the adapter shows once it is notified.
     */
    private ArrayList<EventPublicAndSignBean> eventList;
    /**
     * Intent extra keys for the rules and map screens opened from each row.
     */
    private static final String EventId = "eventId";
    private static final String EventCode = "eventCode";
    private EventsRecycleViewAdapter adapter;
    private Dialog registerDialog;
    /**
     * One-based page number sent with each list request; load-more raises it and a failed
     * load-more lowers it again.
     */
    private int current = 1;
    private int activityPeriodStatus = 2; //活动期间id 1:近期，2：进行中，3：待开始，
    /**
     * The -1 defaults match the first option of each filter group being selected, because
     * setupRadioGroup reports the tapped index minus one.
     */
    private int activityType = -1; // -1-全部，0-速度达标，1-耐力跑，2-力量挑战，3-奇迹之旅
    private int activityWay = -1; //活动类型 -1-全部，0-公开活动，1-需要报名的活动
    /**
     * Record count from the last successful response, compared against size * current to decide
     * whether another page exists.
     */
    private int total = 0;
    /**
     * Page size, overwritten by the server's size field on every successful response; the initial
     * 10 only matters before the first reply.
     */
    private int size = 10;

    @Override
    protected ActivityNewEventsBinding onCreateViewBinding() {
        return ActivityNewEventsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        // Must be set before initView, since initView ends with the first list load, which shows
        // this progress dialog.
        progressDialogUtil = new ProgressDialogUtil();
        initView();
    }

    private void initView() {
        //type筛选
        TextView[] typeViews = {bind.tvEventTypeAll, bind.tvEventTypeP, bind.tvEventTypeC, bind.tvEventTypeLc, bind.tvEventTypeLy};
        // Index 0 is the 全部 option, whose reported value -1 equals the initial activityType.
        int defaultIndex = 0;
        setupRadioGroup(typeViews, defaultIndex, clickIndex -> {
            // Tapping the option that is already chosen reports the current value again, so this
            // check skips a redundant reload.
            if (clickIndex != activityType) {
                activityType = clickIndex;
                getEventPublicAndSign(false);
            }
        });
        //way筛选
        TextView[] wayViews = {bind.tvEventWayAll, bind.tvEventWayPublic, bind.tvEventWaySign};
        setupRadioGroup(wayViews, 0, clickIndex -> {
            if (clickIndex != activityWay) {
                activityWay = clickIndex;
                getEventPublicAndSign(false);
            }
        });

        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bind.sr.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh always restarts from page one.
        bind.sr.setOnRefreshListener(refreshLayout -> {
            current = 1;
            getEventPublicAndSign(false);
        });
        bind.sr.setOnLoadMoreListener(refreshLayout -> {
            //没有更多
            if (total <= size * current) {
                ToastUtil.showShort(this, "暂无更多活动");
                bind.sr.finishLoadMore();
            } else {
                current++;
                getEventPublicAndSign(true);
            }
        });
        eventList = new ArrayList<>();
        // The adapter keeps this exact list, so code that fills or clears eventList has to work on
        // this instance for the adapter to see the change.
        adapter = new EventsRecycleViewAdapter(eventList);
        bind.rv.setAdapter(adapter);
        bind.rv.setItemAnimator(null);

        //标签切换 1：近期，2：进行中，3：待开始
        bind.st.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions do not follow the status numbers: position 0 is 进行中 (2), position
                // 1 is 待开始 (3) and position 2 is 近期 (1). The initial activityPeriodStatus of 2
                // matches the first tab, and a position outside 0–2 keeps the previous status.
                switch (tab.getPosition()) {
                    case 2:
                        activityPeriodStatus = 1;
                        break;
                    case 1:
                        activityPeriodStatus = 3;
                        break;
                    case 0:
                        activityPeriodStatus = 2;
                        break;
                }

                // Unlike the filter groups, a tab change reloads without comparing against the old
                // status.
                getEventPublicAndSign(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // First load, with the default tab and filters.
        getEventPublicAndSign(false);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * With isMore false the list is cleared and page one is requested; with isMore true the page
     * the caller already advanced in current is appended.
     */
    private void getEventPublicAndSign(boolean isMore) {

        if (progressDialogUtil != null) {
            // The progress dialog opened here is closed in both the success and error callbacks.
            progressDialogUtil.showProcess(NewEventsActivity.this, "加载中...", false, 2000);
        }

        if (eventList == null) {
            eventList = new ArrayList<>();
        }


        //条件筛选之后需要加载到第一页
        if (!isMore && eventList.size() > 0) {
            current = 1;
            eventList.clear();
            adapter.notifyDataSetChanged();
        }

        PublicAndSignEventsRequest request = new PublicAndSignEventsRequest(current, activityPeriodStatus, activityType, activityWay);
        request.request(NewEventsActivity.this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "活动列表:" + jsonObject);
                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
                // Both indicators are closed because this callback serves refresh, load-more and
                // filter loads alike.
                bind.sr.finishRefresh();
                bind.sr.finishLoadMore();

                int code = jsonObject.optInt("code");
                // Any non-zero code shows the server's msg, and the list is left unchanged.
                if (code == 0) {

                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        // Paging figures for the load-more check; optInt yields 0 when a field is
                        // absent.
                        total = data.optInt("total");
                        size = data.optInt("size");
                        JSONArray records = data.optJSONArray("records");

                        // Records are appended, so on load-more page 3 follows pages 1 and 2; null
                        // entries in the array are skipped.
                        if (records != null && records.length() > 0) {
                            for (int i = 0; i < records.length(); i++) {
                                JSONObject json = records.optJSONObject(i);
                                if (json != null) {
                                    EventPublicAndSignBean bean = new EventPublicAndSignBean(json);
                                    eventList.add(bean);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }

                        // The empty view is chosen from the whole list, not from this page, so an
                        // empty later page leaves the earlier rows on screen.
                        if (eventList == null || eventList.size() == 0) {
                            // Only the 近期 period gets the "not joined" text; the other periods
                            // show a coming-soon text.
                            if (activityPeriodStatus == 1) {
                                bind.tvIsNull.setText("您近期未参与任何活动");
                            } else {
                                bind.tvIsNull.setText("敬请期待...");
                            }
                            bind.llIsNull.setVisibility(View.VISIBLE);
                            bind.rv.setVisibility(View.GONE);
                        } else {
                            bind.llIsNull.setVisibility(View.GONE);
                            bind.rv.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Roll back the page that load-more advanced, so the next pull asks for the
                    // same page again.
                    if (isMore) {
                        current--;
                    }
                    String msg = jsonObject.optString("msg");
                    ToastUtil.showShort(NewEventsActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // Network failures roll back the page in the same way and close the indicators and
                // progress dialog without showing a message.
                if (isMore) {
                    current--;
                }
                bind.sr.finishRefresh();
                bind.sr.finishLoadMore();
                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
            }
        });

    }


    /**
     * Dismisses only a dialog that exists and is on screen, so it can be called when the fee
     * dialog was never opened or is already closed.
     */
    private void dismissDia(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the fee dialog and the progress dialog so neither stays attached to the finishing
        // activity.
        dismissDia(registerDialog);
        if (progressDialogUtil != null) {
            progressDialogUtil.dismissProcess();
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "奖励活动";
    }


    //包裹着每一个item的布局文件的viewHolder的布局文件的布局管理
    private class EventsRecycleViewAdapter extends RecyclerView.Adapter<EventsRecycleViewAdapter.EventsHolder> {

        /**
         * The activity's eventList instance; binding and getItemCount read it directly.
         */
        private List<EventPublicAndSignBean> eventList;

        public EventsRecycleViewAdapter(List<EventPublicAndSignBean> eventList) {
            this.eventList = eventList;
        }

        @NonNull
        @Override
        public EventsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so the RecyclerView adds the row
            // itself.
            ItemRvNewEventsBinding inflate = ItemRvNewEventsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EventsHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull EventsHolder holder, int position) {
            // Each bind rewrites the row's views, since holders are reused for other events.
            EventPublicAndSignBean eventsBean = eventList.get(position);
            ItemRvNewEventsBinding inflate = holder.inflate;

            long activityId = eventsBean.getActivityId();
            String activityCode = eventsBean.getActivityCode();
            String activityDate = eventsBean.getActivityDate();
            int activityPeriodStatus = eventsBean.getActivityPeriodStatus(); //活动期间id 1:近期，2：进行中，3：待开始，
            int performanceMinOrderNum = eventsBean.getPerformanceMinOrderNum(); //达标所需订单数
            int performanceCompleteOrderNum = eventsBean.getPerformanceCompleteOrderNum(); //实际完成订单数

            inflate.tvTime.setText(activityDate);

            //活动礼包
            int activityType = eventsBean.getActivityType(); // 0-速度达标，1-耐力跑，2-力量挑战，3-奇迹之旅
            setEventTypeAndTitle(activityType, inflate.ivEvent, inflate.tvTitle);

            //活动内容
            List<EventsItemBean> taskDetailInfoList = eventsBean.getTaskDetailInfoList();
            // A fresh nested list and adapter are built on every bind for the event's task items;
            // the block is hidden when there are none.
            if (taskDetailInfoList != null && taskDetailInfoList.size() != 0) {
                inflate.rv.setLayoutManager(new WrapContentLinearLayoutManager(NewEventsActivity.this, RecyclerView.VERTICAL, false));
                EventRvAdapter eventsRecycleViewAdapter = new EventRvAdapter(NewEventsActivity.this, taskDetailInfoList);
                inflate.rv.setAdapter(eventsRecycleViewAdapter);
                inflate.rv.setItemAnimator(null);
                inflate.llEvent.setVisibility(View.VISIBLE);
            } else {
                inflate.llEvent.setVisibility(View.GONE);
            }


            //报名活动
            int activityWay = eventsBean.getActivityWay(); //活动方式 0-公开活动，1-需要报名的活动,2-自动赠送的活动
            // Sign-up events show the fee as "(报名费", then the ￥ amount in red, then "元)"; only the
            // amount carries the color span.
            if (activityWay == 1) {
                double applyFee = eventsBean.getApplyFee();
                String applyFeeStr = "￥" + String.format(NewEventsActivity.this.getString(R.string.string_format), applyFee);
                //set报名费
                SpannableStringBuilder builder = new SpannableStringBuilder("(报名费");
                SpannableString applyFeeSpanStr = new SpannableString(applyFeeStr);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(NewEventsActivity.this.getColor(R.color.tv_red_DD3700));
                // SPAN_EXCLUSIVE_EXCLUSIVE stops the red from spreading to the "元)" appended after
                // the amount.
                applyFeeSpanStr.setSpan(colorSpan, 0, applyFeeSpanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(applyFeeSpanStr);
                builder.append("元)");
                inflate.tvSignFee.setText(builder);
                inflate.tvSignFee.setVisibility(View.VISIBLE);
                //set报名提示
                inflate.tvSignTip.setText("报名时需满足参与条件");
                inflate.tvSignTip.setVisibility(View.VISIBLE);
            } else {
                inflate.tvSignFee.setVisibility(View.GONE);
                //公开活动待开始时提示参与条件
                if (activityWay == 0 && activityPeriodStatus == 3) {
                    inflate.tvSignTip.setText("请确保活动开启时满足参与条件");
                    inflate.tvSignTip.setVisibility(View.VISIBLE);
                } else {
                    inflate.tvSignTip.setVisibility(View.GONE);
                }
            }


            //活动状态
            int status = eventsBean.getStatus();//参与状态 1-已发放 2-已取消，3-已报名 ，4-未满足条件 5-未报名
            setEventsStatus(status, inflate.ivStatus);

            //最高可获得
            double maxReward = eventsBean.getMaxReward();
            // The maximum-reward line appears only for a positive amount.
            if (maxReward > 0.00) {
                String rewardStr = "最高可获得" + String.format(NewEventsActivity.this.getString(R.string.string_format), maxReward) + "元";
                inflate.tvHighestRewards.setText(rewardStr);
                inflate.tvHighestRewards.setVisibility(View.VISIBLE);
            } else {
                inflate.tvHighestRewards.setVisibility(View.GONE);
            }

            //预计领取礼包  totalOrderReward
            String moneyStr;
            double totalOrderReward = eventsBean.getTotalOrderReward();
            double performanceReward = eventsBean.getPerformanceReward();
            // Type 3 shows the performance reward; every other type shows the order reward total.
            if (activityType == 3) {
                moneyStr = "￥" + String.format(NewEventsActivity.this.getString(R.string.string_format), performanceReward);
            } else {
                moneyStr = "￥" + String.format(NewEventsActivity.this.getString(R.string.string_format), totalOrderReward);
            }
            inflate.tvMoney.setText(moneyStr);

            //seekBar
            setSeekBarNum(activityType, inflate, performanceMinOrderNum, performanceCompleteOrderNum);

            //去报名
            if ((activityWay == 1) && (status == 5) && (activityPeriodStatus != 1)) {
                // Shown only for sign-up events the user has not joined (status 5) outside the 近期
                // period.
                inflate.btnRegister.setVisibility(View.VISIBLE);
            } else {
                inflate.btnRegister.setVisibility(View.GONE);
            }

            // The listener is attached even while the button is hidden; it captures this row's
            // activityId, and a reused holder gets the new id on its next bind.
            inflate.btnRegister.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    getSignFee(activityId);
                }
            });

            //活动规则
            inflate.btnRule.setOnClickListener(view -> {
                // The rules screen receives both id and code, the map screen only the id.
                Intent intent = new Intent(NewEventsActivity.this, EventsRulesActivity.class);
                intent.putExtra(EventId, activityId);
                intent.putExtra(EventCode, activityCode);
                startActivity(intent);
            });

            //查看地图
            inflate.btnMap.setOnClickListener(view -> {
                Intent intent = new Intent(NewEventsActivity.this, EventsMapActivity.class);
                intent.putExtra(EventId, activityId);
                startActivity(intent);
            });
        }

        /**
         * up is the required order count and down the completed count, and only type 3 shows them.
         * With up 10 and down 4, the label reads "4/10" and the bar sits at 4 of 10.
         */
        private void setSeekBarNum(int activityType, @NonNull ItemRvNewEventsBinding inflate, int up, int down) {
            if (activityType == 3) {
                inflate.tvEventNum.setText(getPerformanceCompleteOrderNumSpannableStringBuilder(up, down));
                inflate.sbNum.setMax(up);
                inflate.sbNum.setProgress(down);
                visibleSeekBar(true, inflate);
            } else {
                visibleSeekBar(false, inflate);
            }

        }

        @NonNull
        private SpannableStringBuilder getPerformanceCompleteOrderNumSpannableStringBuilder(int up, int down) {
            // Only the completed count takes the blue span, applied before "/up" is appended so
            // the divisor keeps the default color.
            SpannableStringBuilder builder = new SpannableStringBuilder(down + "");
            SpannableString num = new SpannableString("/" + up);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.tv_4E80ED, null));
            builder.setSpan(colorSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(num);
            return builder;
        }

        /**
         * Toggles the count label and the bar together.
         */
        private void visibleSeekBar(boolean b, @NonNull ItemRvNewEventsBinding inflate) {
            if (b) {
                inflate.llEventNum.setVisibility(View.VISIBLE);
                inflate.sbNum.setVisibility(View.VISIBLE);
            } else {
                inflate.llEventNum.setVisibility(View.GONE);
                inflate.sbNum.setVisibility(View.GONE);
            }
        }

        /**
         * Asks the server for the fee and the wallet balance, then opens the payment dialog for a
         * positive fee or signs up directly for a free event. Absent fields default to 0.0, so a
         * reply without applyFee goes straight to payment. A failed request leaves the screen
         * unchanged.
         */
        private void getSignFee(long activityId) {
            SignEventsFeeRequest request = new SignEventsFeeRequest(activityId);
            request.request(NewEventsActivity.this, new VolleyListenerInterface<JSONObject>(NewEventsActivity.this) {
                @Override
                public JSONObject onMySuccess(JSONObject jsonObject) {
                    Log.e(TAG, "活动报名费用: " + jsonObject);

                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            double applyFee = data.optDouble("applyFee", 0.00);
                            double walletBalance = data.optDouble("walletBalance", 0.00);
                            if (applyFee > 0) {
                                showRegisterDialog(applyFee, walletBalance, activityId);
                            } else {
                                payEventsFeeToSign(activityId);
                            }
                        }
                    } else {
                        String msg = jsonObject.optString("msg");
                        ToastUtil.showShort(NewEventsActivity.this, msg);
                    }
                    return null;
                }

                @Override
                public void onMyError(VolleyError error) {
                }
            });


        }

        //显示报名费用的dialog
        private void showRegisterDialog(double applyFee, double walletBalance, long activityId) {
            // A new dialog is built on each call and kept in registerDialog, so the payment
            // callback and onDestroy can close it.
            registerDialog = new Dialog(NewEventsActivity.this, R.style.MyDialogQRBottom);
            DialogRegisterFeeBinding dialogBind = DialogRegisterFeeBinding.inflate(getLayoutInflater());
            registerDialog.setContentView(dialogBind.getRoot());
            registerDialog.setCanceledOnTouchOutside(true);

            //set dialog style
            Window window = registerDialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            // Amounts here use plain double text, so a fee of 5 shows as "¥5.0".
            dialogBind.tvFee.setText("¥" + applyFee);
            dialogBind.tvWalletFee.setText("¥" + walletBalance);


            //开启dialog
            registerDialog.show();
            //关闭dialog
            dialogBind.btnCancel.setOnClickListener(view -> {
                registerDialog.dismiss();
            });
            // The fee must not exceed the balance. With fee 20 and balance 15, the button reads
            // 余额不足 and gets no click listener; equal amounts allow payment.
            if (applyFee > walletBalance) {
                //禁用支付按钮
                dialogBind.btnSure.setText("余额不足");
                dialogBind.btnSure.setBackgroundResource(R.drawable.btn_disable);
            } else {
                //启用支付按钮
                dialogBind.btnSure.setText("支付并报名");
                dialogBind.btnSure.setBackgroundResource(R.drawable.btn_enable);
                //去支付报名费用
                dialogBind.btnSure.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        payEventsFeeToSign(activityId);
                    }
                });
            }

        }

        /**
         * Pays the fee and signs up. On success it closes the fee dialog if one is open and
         * reloads page one, so the row's status badge and button update. Free events reach here
         * without a dialog, which dismissDia tolerates.
         */
        private void payEventsFeeToSign(long activityId) {
            PayEventsFeeRequest request = new PayEventsFeeRequest(activityId);
            request.request(NewEventsActivity.this, new VolleyListenerInterface<JSONObject>(NewEventsActivity.this) {
                @Override
                public JSONObject onMySuccess(JSONObject jsonObject) {
                    Log.e(TAG, "支付报名费用: " + jsonObject);

                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        ToastUtil.showShort(NewEventsActivity.this, "报名成功");
                        dismissDia(registerDialog);
                        getEventPublicAndSign(false);
                    } else {
                        String msg = jsonObject.optString("msg");
                        ToastUtil.showShort(NewEventsActivity.this, msg);
                    }
                    return null;
                }

                @Override
                public void onMyError(VolleyError error) {
                }
            });
        }

        //活动状态
        private void setEventsStatus(int status, ImageView ivStatus) {
            // Codes 1–5 each get their own badge; 0 and any unknown code hide it.
            switch (status) {
                case 0:
                default:
                    ivStatus.setVisibility(View.GONE);
                    break;
                case 1:
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.iv_yff);
                    break;
                case 2:
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.iv_yqx);
                    break;
                case 3:
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.iv_ybm);
                    break;
                case 4:
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.iv_wmz);
                    break;
                case 5:
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.iv_wbm);
                    break;
            }
        }

        //活动类型：0-速度达标，1-耐力跑，2-力量挑战，3-奇迹之旅
        private void setEventTypeAndTitle(int status, ImageView ivImg, TextView tvTitle) {
            // Unknown type values leave the image and the title as they were.
            switch (status) {
                case 0: {
                    ivImg.setImageResource(R.mipmap.iv_pao);
                    tvTitle.setText("快速达");
                    String color = "#E37413";
                    tvTitle.setTextColor(Color.parseColor(color));
                }
                break;
                case 1:
                    ivImg.setImageResource(R.mipmap.iv_chong);
                    tvTitle.setText("一气呵成");
                    // Cases share one switch scope, so cases 2 and 3 assign this variable declared
                    // in case 1; case 0 declares its own inside braces.
                    String color = "#04BC39";
                    tvTitle.setTextColor(Color.parseColor(color));
                    break;
                case 2:
                    ivImg.setImageResource(R.mipmap.iv_li);
                    tvTitle.setText("达标达己");
                    color = "#18A1DB";
                    tvTitle.setTextColor(Color.parseColor(color));
                    break;
                case 3:
                    ivImg.setImageResource(R.mipmap.iv_ly);
                    tvTitle.setText("奇迹之旅");
                    color = "#323EE3";
                    tvTitle.setTextColor(Color.parseColor(color));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so it reflects the activity's changes once it has notified
            // the adapter.
            return eventList.size();
        }

        //包裹着item布局文件的viewHolder
        public class EventsHolder extends RecyclerView.ViewHolder {
            /**
             * Row binding kept so onBindViewHolder reaches the views without lookups.
             */
            private ItemRvNewEventsBinding inflate;

            public EventsHolder(@NonNull ItemRvNewEventsBinding inflate) {
                super(inflate.getRoot());
                this.inflate = inflate;
            }
        }

    }


    //RadioGroup选择
    private void setupRadioGroup(TextView[] tvs, int defaultIndex, OnRadioClickListener listener) {
        // Each tap selects and disables the tapped view, deselects and re-enables the rest, and
        // reports the index minus one. Tapping the third way option (index 2) reports 1, the
        // sign-up-only value; the first option reports -1, meaning all.
        for (int i = 0; i < tvs.length; i++) {
            final TextView tv = tvs[i];
            tv.setTag(i);
            int clickIndex = i;
            //添加点击监听
            tv.setOnClickListener(v -> {
                for (TextView other : tvs) {
                    other.setSelected(other == v);
                    other.setEnabled(other != v);
                }
                listener.onRadioClick(clickIndex - 1);
            });
        }
        // The default gets only the selected state, not the disabled one, so it can be tapped
        // once; that tap reports the value already set, which the callers skip.
        tvs[defaultIndex].setSelected(true);
    }
}
