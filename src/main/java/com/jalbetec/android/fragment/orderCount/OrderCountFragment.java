/*
 * Loads one kind of the rider's orders for a time range, page by page, through
 * OrderCountListRequest and shows them in a RecyclerView inside a SmartRefreshLayout. initView is
 * the single entry point: pull-to-refresh, load-more and onViewCreated all call it, and it resets
 * or advances page before loadData sends the request. Responses append to orderList, which the
 * inner adapter reads directly. A failed load steps page back, so the next load-more asks for the
 * same page again. type and the range survive recreation through the saved-instance Bundle.
 */
package com.jalbetec.android.fragment.orderCount;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.jalbetec.android.activity.my.orderCount.OrderCountActivity;
import com.jalbetec.android.beans.OrderBean;
import com.jalbetec.android.databinding.FragmentOrderCountBinding;
import com.jalbetec.android.databinding.ItemOrderCountBinding;
import com.jalbetec.android.fragment.BaseFragment;
import com.jalbetec.android.request.orderCount.OrderCountListRequest;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的订单的一页：骑手在时间段内某类订单（0 已完成、1 已取消、2 转单/改派）的分页列表，刷新时同时
 * 让 OrderCountActivity 更新该类的标签数量。
 */
public class OrderCountFragment extends BaseFragment<FragmentOrderCountBinding> {
    /**
     * Used only to tag the network error log in loadData.
     */
    private final String TAG = OrderCountFragment.class.getSimpleName();
    /**
     * Null from onDestroyView until the next onViewCreated; initView and both request callbacks
     * check it because a response can arrive after the view is gone.
     */
    private FragmentOrderCountBinding bind;
    private int type;
    private String startTime;
    private String endTime;
    /**
     * page is the last page loaded (1-based; a failed load-more steps it back); pages comes from
     * the latest response.
     */
    private int page = 1;
    /**
     * Stays 0 until the first successful response, so a load-more before then always shows the
     * no-more-orders toast.
     */
    private int pages = 0;
    /**
     * Shared with the adapter, which reads it directly; refresh clears it and every successful
     * response appends to it.
     */
    private final List<OrderBean> orderList = new ArrayList<>();
    private OrderCountAdapter adapter;

    public OrderCountFragment() {
        // Required empty public constructor
    }

    /**
     * These values reach the Bundle in onSaveInstanceState, which is how they outlive the system
     * recreating the page.
     */
    public OrderCountFragment(int type, String startTime, String endTime) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system recreates this page through the empty constructor, so its kind and time
        // range come back from the saved state.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            startTime = savedInstanceState.getString("startTime");
            endTime = savedInstanceState.getString("endTime");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read in onCreate, or a recreated page loads with type 0 and
        // null times.
        outState.putInt("type", type);
        outState.putString("startTime", startTime);
        outState.putString("endTime", endTime);
    }

    @Override
    protected FragmentOrderCountBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrderCountBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = getBind();
        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new OrderCountAdapter();
        bind.rv.setAdapter(adapter);
        bind.sr.setRefreshHeader(new MaterialHeader(getActivity()));
        // Pull-to-refresh restarts from page 1 with the range currently stored in the fields.
        bind.sr.setOnRefreshListener(refreshLayout -> initView(type, startTime, endTime, "", true));
        bind.sr.setOnLoadMoreListener(refreshLayout -> {
            // With pages=3, page=3 shows the toast and only ends the load-more animation; with
            // page=2 it requests page 3. finishLoadMore is needed here because no request will end
            // the loading state.
            if (page >= pages) {
                ToastUtil.showShort(getActivity(), "暂无更多订单");
                bind.sr.finishLoadMore();
            } else {
                initView(type, startTime, endTime, "", false);
            }
        });
        // 首次加载构造时或之前 initView 传入的时间段
        initView(type, startTime, endTime, "", true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding is what lets initView and the callbacks detect that there is no
        // view to update.
        bind = null;
    }

    /**
     * Shows type's orders from startTime to endTime (an empty endTime means startTime's day).
     * refresh starts again at page 1 and reloads the tab count; otherwise the next page is
     * appended. Before the view exists only the range is kept, and onViewCreated loads it. The
     * fourth argument is always "" from OrderCountActivity and is not sent.
     */
    public void initView(int type, String startTime, String endTime, String other, boolean refresh) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        if (bind == null) {
            return;
        }
        if (refresh) {
            page = 1;
            orderList.clear();
            // Notified at once so the old rows disappear while the first page is still being
            // fetched.
            adapter.notifyDataSetChanged();
            // The tab count is reloaded only when the host is OrderCountActivity; any other host
            // just gets the list.
            if (getActivity() instanceof OrderCountActivity) {
                ((OrderCountActivity) getActivity()).getTotal(type);
            }
        } else {
            // page is advanced before the request is sent; both failure paths in loadData undo
            // this.
            page++;
        }
        loadData();
    }

    private void loadData() {
        // The request reads type, startTime, endTime and page at call time, so a later initView
        // does not change a request already sent.
        new OrderCountListRequest(type, startTime, endTime, page).request(getActivity(), new VolleyListenerInterface<JSONObject>(getActivity()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                if (bind == null) {
                    return null;
                }
                // Both are finished because the same callback serves refresh and load-more, and
                // only one of them is running.
                bind.sr.finishRefresh();
                bind.sr.finishLoadMore();
                // Only code 0 counts as success; any other code is treated as a failed page.
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        // pages is taken from each response, so the load-more limit follows the
                        // latest server answer.
                        pages = data.optInt("pages");
                        JSONArray records = data.optJSONArray("records");
                        if (records != null) {
                            for (int i = 0; i < records.length(); i++) {
                                orderList.add(new OrderBean(records.optJSONObject(i)));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // An empty list after a success hides the RecyclerView and shows the empty
                    // view; for example, a refresh that returns zero records shows llOrderIsNull.
                    bind.rv.setVisibility(orderList.isEmpty() ? View.GONE : View.VISIBLE);
                    bind.llOrderIsNull.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // Undoes the increment from a failed load-more, for example page 3 goes back
                    // to 2 so the next attempt asks for 3 again; a failed refresh stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtil.showShort(getActivity(), result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "订单列表: " + error);
                // Network errors roll page back the same way; page is adjusted even when the view
                // is gone.
                if (page > 1) {
                    page--;
                }
                if (bind != null) {
                    bind.sr.finishRefresh();
                    bind.sr.finishLoadMore();
                }
            }
        });
    }

    /**
     * An inner class so it can read orderList directly; it has no list of its own.
     */
    class OrderCountAdapter extends RecyclerView.Adapter<OrderCountAdapter.OrderCountHolder> {

        @NonNull
        @Override
        public OrderCountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderCountHolder(ItemOrderCountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OrderCountHolder holder, int position) {
            // Each row shows the serial number, issuance time, sender address and receiver address
            // of the order at that position.
            OrderBean order = orderList.get(position);
            holder.item.tvOrderNo.setText(order.getOrderSerialNo());
            holder.item.tvOrderCountTime.setText(order.getOrderIssuanceTime());
            holder.item.tvOrderCountAddress.setText(order.getSenderAddress());
            holder.item.tvReceiverAddress.setText(order.getReceiverAddress());
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        /**
         * Keeps the row's binding so onBindViewHolder can reach the text views without looking
         * them up.
         */
        class OrderCountHolder extends RecyclerView.ViewHolder {
            private final ItemOrderCountBinding item;

            OrderCountHolder(ItemOrderCountBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
