/*
 * Displays a list of bond balance entries fetched from the server, with pull-to-refresh. On
 * creation a BondBalanceListRequest is sent; a reply with code 0 has its "data" array turned into
 * BondDetailBean objects. These are appended to one list that the activity and the inner adapter
 * share, and the adapter is then notified. A pull-to-refresh clears that list, redraws it empty
 * and sends the request again, so each response rebuilds the list. Each row shows a signed amount,
 * time, title, an optional colored status and an optional remark.
 */
package com.jalbetec.android.activity.my.wallet.bzj;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.beans.BondDetailBean;
import com.jalbetec.android.databinding.ActivityBzjDetailBinding;
import com.jalbetec.android.databinding.ItemBzjDetailBinding;
import com.jalbetec.android.request.wallet.BondBalanceListRequest;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 保证金明细
 */
public class BZJDetailActivity extends BaseActivity<ActivityBzjDetailBinding> {
    private ActivityBzjDetailBinding bind;
    private String TAG = "BZJDetailActivity";
    /**
     * Same list object the adapter holds, because its constructor stores the reference. Clearing
     * or appending here changes what the adapter shows, so it must not be swapped for a new list.
     */
    private List<BondDetailBean> detailList;
    private BondDetailAdapter bondDetailAdapter;


    @Override
    protected ActivityBzjDetailBinding onCreateViewBinding() {
        return ActivityBzjDetailBinding.inflate(this.getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
    }

    /**
     * The request starts before the list and adapter are assigned. showBondDetail uses both, so
     * they must be set by the time the response callback runs.
     */
    private void initView() {
        bondDetail();
        detailList = new ArrayList<>();
        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bind.sr.setRefreshHeader(new MaterialHeader(this));
        // Clearing and notifying before the new request keeps the adapter from showing stale rows,
        // and keeps the reply from being appended to old entries.
        bind.sr.setOnRefreshListener(refreshLayout -> {
            detailList.clear();
            bondDetailAdapter.notifyDataSetChanged();
            bondDetail();
        });
        // Only pull-to-refresh reloads; the whole list comes from the single request.
        bind.sr.setEnableLoadMore(false);
        bondDetailAdapter = new BondDetailAdapter(detailList);
        bind.rv.setAdapter(bondDetailAdapter);
    }

    class BondDetailAdapter extends RecyclerView.Adapter<BondDetailAdapter.BondDetailHolder> {
        private List<BondDetailBean> detailList;

        public BondDetailAdapter(List<BondDetailBean> detailList) {
            this.detailList = detailList;
        }

        @NonNull
        @Override
        public BondDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemBzjDetailBinding binding = ItemBzjDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BondDetailHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BondDetailHolder holder, int position) {
            BondDetailBean bean = detailList.get(position);
            double money = bean.getBondBalance();
            int actionType = bean.getActionType();
            String time = bean.getCreateTime();
            String title = bean.getTitle();
            String status = bean.getRiderStatus();
            String remake = bean.getRemark();
            // Action type 1 is shown as an increase and any other value as a decrease. For
            // example, a balance of 12.5 shows "+12.50" in red with type 1 and "-12.50" with type
            // 2. The format uses the default locale, so the decimal separator can differ.
            if (actionType == 1) {
                holder.binding.tvAccountMoney.setText("+" + String.format("%.2f", money));
                holder.binding.tvAccountMoney.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
            } else {
                holder.binding.tvAccountMoney.setText("-" + String.format("%.2f", money));
                holder.binding.tvAccountMoney.setTextColor(getResources().getColor(R.color.tv_333333, null));
            }

            holder.binding.tvAccountTime.setText(StringUtils.isNotNull(time) ? time : "");
            holder.binding.tvBzjStatus.setText(StringUtils.isNotNull(title) ? title : "");
            // Any non-empty status is shown; these three values get their own color, any other the layout's.
            if (StringUtils.isNotNull(status)) {
                switch (status) {
                    case "处理中":
                        holder.binding.tvBzjRefundStatus.setTextColor(Color.parseColor("#DC7A23"));
                        break;

                    case "退款失败":
                        holder.binding.tvBzjRefundStatus.setTextColor(getResources().getColor(R.color.tv_red_E94B43, null));
                        break;

                    case "退款成功":
                        holder.binding.tvBzjRefundStatus.setTextColor(getResources().getColor(R.color.tv_green_29C146, null));
                        break;

                    // Holders are recycled, so a status outside the three listed would otherwise
                    // keep the color set by an earlier bind. The layout's original colors are
                    // restored instead.
                    default:
                        holder.binding.tvBzjRefundStatus.setTextColor(holder.defaultStatusColors);
                        break;
                }
                holder.binding.tvBzjRefundStatus.setText(status);
                holder.binding.tvBzjRefundStatus.setVisibility(View.VISIBLE);
            } else {
                // Text is cleared as well as hidden so a reused row carries nothing over from a
                // previous item; the remark below is handled the same way.
                holder.binding.tvBzjRefundStatus.setText("");
                holder.binding.tvBzjRefundStatus.setVisibility(View.GONE);
            }
            if (StringUtils.isNotNull(remake)) {
                holder.binding.tvBzjRefundMsg.setText(remake);
                holder.binding.tvBzjRefundMsg.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvBzjRefundMsg.setText("");
                holder.binding.tvBzjRefundMsg.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return detailList.size();
        }

        class BondDetailHolder extends RecyclerView.ViewHolder {
            private final ItemBzjDetailBinding binding;
            /**
             * Captured at construction, before any bind changes the color, so it always holds the
             * layout's own status colors.
             */
            private final ColorStateList defaultStatusColors;

            public BondDetailHolder(@NonNull ItemBzjDetailBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                this.defaultStatusColors = binding.tvBzjRefundStatus.getTextColors();
            }
        }
    }

    /**
     * 获取保证金明细
     */
    private void bondDetail() {
        // Both callbacks call finishRefresh so the refresh header stops whether the request
        // succeeds or fails. On failure the list stays as it was, which is empty after a
        // pull-to-refresh.
        new BondBalanceListRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                bind.sr.finishRefresh();
                Log.e(TAG, "保险金明细: " + jsonObject);
                // Only code 0 fills the list; any other code shows the server's "msg" as a toast
                // and leaves the list unchanged.
                if (jsonObject.optInt("code") == 0) {
                    JSONArray arr = jsonObject.optJSONArray("data");
                    showBondDetail(arr);
                } else {
                    String msg = jsonObject.optString("msg");
                    ToastUtil.showShort(BZJDetailActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError volleyError) {
                bind.sr.finishRefresh();
            }
        });
    }

    private void showBondDetail(JSONArray array) {
        // A null or empty array still notifies the adapter, so a list just cleared by refresh is
        // redrawn empty.
        if (array == null || array.length() == 0) {
            bondDetailAdapter.notifyDataSetChanged();
            return;
        }
        // Entries are appended in array order after any already present; for two objects in
        // "data", two rows are added at positions 0 and 1 after a refresh.
        for (int i = 0; i < array.length(); i++) {
            BondDetailBean bean = new BondDetailBean(array.optJSONObject(i));
            detailList.add(bean);
        }
        bondDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Supplies the fixed title text for this screen.
     */
    @Override
    protected String getResourceIdTitle() {
        return "保证金明细";
    }


}
