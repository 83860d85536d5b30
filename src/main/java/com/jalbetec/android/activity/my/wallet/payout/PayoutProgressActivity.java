/*
 * Shows the user's withdrawal requests for one month, with amount, time, status and payment
 * method, loaded page by page from the server. Opening the screen fetches the current month.
 * Picking a month in the year-month picker resets the paging cursor and the list, then fetches
 * again. Load-more fetches the next page using the cursor from the last reply. Each accepted reply
 * stores its cursor in curStr and appends parsed beans to the list shared with the inner adapter,
 * and each change to that list is followed by notifyDataSetChanged.
 */
package com.jalbetec.android.activity.my.wallet.payout;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.beans.WithdrawalProgressBean;
import com.jalbetec.android.databinding.ActivityPayoutProgessBinding;
import com.jalbetec.android.request.wallet.WithdrawalProgressListRequest;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:
 * 提现进度
 */
public class PayoutProgressActivity extends BaseActivity<ActivityPayoutProgessBinding> {
    private String TAG;
    private ActivityPayoutProgessBinding bind;
    private Calendar currentTime;
    /**
     * Month key as a year, a dash and a two-digit month; the same string is the button label and
     * the date sent with each request.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
    private String currTimeStr;
    /**
     * Paging cursor sent with each request: empty for the first page of a month, then the value
     * the server returned in data.cur. The value "-1" makes load-more stop without sending a
     * request.
     */
    private String curStr = "";
    /**
     * A new picker is built on each tap of the month selector, and its custom layout's buttons
     * reach it through this field.
     */
    private TimePickerView pvCustomTime;
    /**
     * Backing list held by reference by the adapter; it is cleared on a month change and appended
     * to for each page.
     */
    private List<WithdrawalProgressBean> withdrawalProgressBeanList;
    private WithdrawalProgressAdapter withdrawalProgressAdapter;

    @Override
    protected ActivityPayoutProgessBinding onCreateViewBinding() {
        return ActivityPayoutProgessBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
    }

    private void initView() {
        // currentTime holds the chosen month so the picker reopens on it.
        currentTime = Calendar.getInstance();
        currTimeStr = formatter.format(currentTime.getTime());
        getBind().btnSelectDate.setText(currTimeStr);
        withdrawalProgressBeanList = new ArrayList<>();
        // Each tap builds and shows a fresh picker with only year and month columns, preselected
        // to currentTime.
        getBind().llSelectTime.setOnClickListener(
                v -> (pvCustomTime = new TimePickerBuilder(this, (date, v2) -> {//选中事件回调
                    Log.e(TAG, "initView: " );
                    // Confirming a month empties the cursor and the list before fetching, so the
                    // first page of the new month is requested and rows from the old month do not
                    // mix in.
                    currentTime.setTime(date);
                    currTimeStr = formatter.format(date);
                    getBind().btnSelectDate.setText(currTimeStr);
                    curStr  = "";
                    withdrawalProgressBeanList.clear();
                    withdrawalProgressAdapter.notifyDataSetChanged();
                    withdrawalProgress(currTimeStr,curStr);

                }).setLayoutRes(R.layout.time_picker, v1 -> {
                    TextView tv_finish = v1.findViewById(R.id.tv_finish);
                    TextView iv_cancel = v1.findViewById(R.id.iv_cancel);
                    TextView iv_title = v1.findViewById(R.id.iv_title);
                    View iv_middle = v1.findViewById(R.id.tv_middle);
                    iv_middle.setVisibility(View.INVISIBLE);
                    iv_title.setText("请选择");
                    tv_finish.setOnClickListener(v11 -> {
                        // returnData hands the selected date to the selection callback above
                        // before the dialog is closed.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    iv_cancel.setOnClickListener(v12 -> pvCustomTime.dismiss());
                })
                        .setDate(currentTime)
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .isCenterLabel(false)
                        .setTitleBgColor(Color.WHITE)
                        .setLabel("年", "月", "", "", "", "")
                        .build())
                        .show()
        );

        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Only load-more is enabled, so pages are appended; changing the month is the way to start
        // over.
        bind.sr.setEnableRefresh(false);
        bind.sr.setOnLoadMoreListener(refreshLayout -> {
            // A cursor of "-1" means the server has no further page, so the spinner is stopped and
            // a no-more-data toast is shown instead of a request.
            if (TextUtils.equals(curStr, "-1")) {
                bind.sr.finishLoadMore();
                ToastUtil.showShort(this, "暂无更多数据");
                return;
            }
            withdrawalProgress(currTimeStr, curStr);

        });
        // The adapter must exist before the first request, because both the reply handler and the
        // picker callback call notifyDataSetChanged on it.
        withdrawalProgressAdapter = new WithdrawalProgressAdapter(withdrawalProgressBeanList);
        bind.rv.setAdapter(withdrawalProgressAdapter);
        withdrawalProgress(currTimeStr,curStr);
    }

    /**
     * Fetches one page for the given month and cursor. The curStr parameter shadows the field, so
     * the reply writes the field through PayoutProgressActivity.this. The load-more spinner is
     * stopped on both success and error. On code 0 with a data object, the returned cur replaces
     * the stored cursor and the rows are appended; any other code shows the server's msg as a
     * toast.
     */
    private void withdrawalProgress(String dateStr,String curStr){
        new WithdrawalProgressListRequest(dateStr,curStr).request(this, new VolleyListenerInterface<JSONObject>(this) {

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                bind.sr.finishLoadMore();
                Log.e(TAG, "提现进度: " + result);
                // A reply for a month that is no longer selected is dropped.
                if (!TextUtils.equals(dateStr, currTimeStr)) {
                    return null;
                }
                int code = result.optInt("code");
                if (code == 0){
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        // Stored before the rows are added; optString gives an empty string if cur
                        // is absent.
                        PayoutProgressActivity.this.curStr = data.optString("cur");
                        JSONArray list = data.optJSONArray("list");
                        showWithdrawalProgress(list);
                    }

                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(PayoutProgressActivity.this,msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                bind.sr.finishLoadMore();
            }
        });

    }

    /**
     * Parses each array element into a bean with Gson and appends it after the existing rows. An
     * absent or empty array adds nothing but still refreshes the view.
     */
    private void showWithdrawalProgress(JSONArray list) {
        if (list == null || list.length() == 0) {
            withdrawalProgressAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < list.length(); i++) {
                // optString(i) yields each element's JSON text, which Gson maps onto the bean.
                WithdrawalProgressBean progressBean = GsonUtils.fromJson(list.optString(i), WithdrawalProgressBean.class);
                withdrawalProgressBeanList.add(progressBean);
            }
            withdrawalProgressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "提现进度查询";
    }

    /**
     * Inner, non-static class so it can reach the activity's getResources for status colors. It
     * reads the same list instance that the activity changes.
     */
    class WithdrawalProgressAdapter extends RecyclerView.Adapter<WithdrawalProgressAdapter.WithdrawalProgressHolder> {
        private List<WithdrawalProgressBean> withdrawalProgressBeanList;

        public WithdrawalProgressAdapter(List<WithdrawalProgressBean> withdrawalProgressBeanList) {
            this.withdrawalProgressBeanList = withdrawalProgressBeanList;
        }

        @NonNull
        @Override
        public WithdrawalProgressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payout_progress, parent, false);
            return new WithdrawalProgressHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WithdrawalProgressHolder holder, int position) {
            WithdrawalProgressBean bean = withdrawalProgressBeanList.get(position);
            //提现时间
            String applyTime = bean.getApplyTime();
            //提现金额
            Double money = bean.getMoney();
            int payStatus = bean.getWithdrawalPaymentStatus();
            //0支付宝，2银行卡
            int paymentWay = bean.getPaymentWay();
            String remark = bean.getRemark();
            // The remark and its label are shown together only when StringUtils.isNotNull accepts
            // the remark. Otherwise both are hidden and the text is cleared, so a reused row does
            // not carry an earlier remark.
            if (StringUtils.isNotNull(remark)){
                holder.tvRemark.setText(remark);
                holder.tvRemark.setVisibility(View.VISIBLE);
                holder.tvRemarkLabel.setVisibility(View.VISIBLE);
            } else {
                holder.tvRemark.setText("");
                holder.tvRemark.setVisibility(View.GONE);
                holder.tvRemarkLabel.setVisibility(View.GONE);
            }
            // The literal string "null" is treated like a missing time.
            if (!TextUtils.isEmpty(applyTime) && !TextUtils.equals(applyTime,"null")) {
                holder.tvAppleTime.setText(applyTime);
            } else {
                holder.tvAppleTime.setText("");
            }
            // Amount with a yuan sign and two decimals, for example 12.5 shows as ￥12.50.
            holder.tvWpMoney.setText("￥" + String.format("%.2f", money));
            // Status codes 0 to 5 each set a label and a color; any other value leaves the text
            // and color unchanged.
            switch (payStatus) {
                case 0:
                    holder.tvWpStatus.setText("审核中");
                    holder.tvWpStatus.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                    break;
                case 1:
                    holder.tvWpStatus.setText("驳回申请");
                    holder.tvWpStatus.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                    break;
                case 2:
                    holder.tvWpStatus.setText("待到账");
                    holder.tvWpStatus.setTextColor(getResources().getColor(R.color.tv_F68E66, null));
                    break;
                case 3:
                    holder.tvWpStatus.setText("提现成功");
                    holder.tvWpStatus.setTextColor(getResources().getColor(R.color.tv_29C146, null));
                    break;
                case 4:
                    holder.tvWpStatus.setText("提现失败");
                    holder.tvWpStatus.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                    break;
                case 5:
                    holder.tvWpStatus.setText("付款中");
                    holder.tvWpStatus.setTextColor(getResources().getColor(R.color.tv_29C146, null));
                    break;
            }
            // Way 1 hides the icon, and ways 0 and 2 show their own icons; any other value leaves
            // the icon as it was.
            switch (paymentWay){
                case 0:
                    holder.ivPayWay.setVisibility(View.VISIBLE);
                    holder.ivPayWay.setImageResource(R.mipmap.iv_zfb);
                    break;
                case 1:
                    holder.ivPayWay.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.ivPayWay.setVisibility(View.VISIBLE);
                    holder.ivPayWay.setImageResource(R.mipmap.iv_yhk);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return withdrawalProgressBeanList.size();
        }

        /**
         * Looks up the row's views once per holder so that binding does not search the view tree
         * again.
         */
        class WithdrawalProgressHolder extends RecyclerView.ViewHolder {
            private final TextView tvAppleTime, tvWpStatus, tvWpMoney,tvRemark,tvRemarkLabel;
            private final ImageView ivPayWay;

            public WithdrawalProgressHolder(@NonNull View itemView) {
                super(itemView);
                tvAppleTime = itemView.findViewById(R.id.tv_apple_time);
                tvWpStatus = itemView.findViewById(R.id.tv_wp_status);
                tvWpMoney = itemView.findViewById(R.id.tv_wp_money);
                tvRemark = itemView.findViewById(R.id.tv_fail_remark);
                tvRemarkLabel = itemView.findViewById(R.id.tv_fail_remark_label);
                ivPayWay = itemView.findViewById(R.id.iv_pay_way);
            }
        }
    }
}
