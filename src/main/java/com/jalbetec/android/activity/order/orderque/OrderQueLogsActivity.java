/*
 * Shows the exception reports filed for one order, read from the "order_id" extra, in a
 * pull-to-refresh RecyclerView. initView sets up the list, the adapter and the refresh header,
 * then initQueLogs fetches the records through ReportingRecordRequest. Each record is parsed into
 * an OrderQueLogsBean and appended to the one list that the activity and the adapter share. The
 * adapter maps each record's exception type code to a fixed label, shows it with the reporting
 * time, and opens ReportExceptionLogsActivity for the tapped record. A pull to refresh empties the
 * list before fetching again.
 */
package com.jalbetec.android.activity.order.orderque;

import android.content.Intent;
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
import com.jalbetec.android.beans.OrderQueLogsBean;
import com.jalbetec.android.databinding.ActivityOrderQueLogsBinding;
import com.jalbetec.android.request.order.reportException.ReportingRecordRequest;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderQueLogsActivity extends BaseActivity<ActivityOrderQueLogsBinding> {

    private String TAG = "OrderQueLogsActivity";

    private ActivityOrderQueLogsBinding bind;
    /**
     * Zero when the extra is absent, which initQueLogs treats as nothing to load.
     */
    private Long orderId;

    /**
     * The adapter is handed this same list instance, so clearing or adding here changes what it
     * shows once it is notified.
     */
    private List<OrderQueLogsBean> queLogsBeanList;

    private OrderQueLogsAdapter orderQueLogsAdapter;

    @Override
    protected ActivityOrderQueLogsBinding onCreateViewBinding() {
        return ActivityOrderQueLogsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        // The key matches OrderQuestionActivity.ORDER_ID, the screen that opens this one; a
        // missing extra yields 0.
        orderId = getIntent().getLongExtra("order_id", 0);

        initView();
    }

    private void initView() {

        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        bind.sr.setRefreshHeader(new MaterialHeader(this));
        // The lambda only reads queLogsBeanList and orderQueLogsAdapter when a refresh actually
        // fires, by which time both have been assigned below.
        bind.sr.setOnRefreshListener(refreshLayout -> {
            // Ends the refresh animation after 1000 ms, whether or not the request has returned by
            // then.
            bind.sr.finishRefresh(1000);
            // Clearing first makes the reply's records replace the old ones instead of being
            // appended after them. Notifying right away keeps the adapter's count in step with the
            // emptied list.
            queLogsBeanList.clear();
            orderQueLogsAdapter.notifyDataSetChanged();
            initQueLogs();
        });

        queLogsBeanList = new ArrayList<>();
        orderQueLogsAdapter = new OrderQueLogsAdapter(queLogsBeanList);
        bind.rv.setAdapter(orderQueLogsAdapter);

        // Initial load; without it the screen stays empty until the user pulls.
        initQueLogs();
    }

    private void initQueLogs() {
        // orderId is unboxed for this comparison; with no order id, no request is made and the
        // list stays empty.
        if (orderId == 0) {
            return;
        }
        new ReportingRecordRequest(orderId).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "onMySuccess: " + result);
                // A nonzero code shows the server's msg as a toast and leaves the list untouched;
                // a missing or empty data array adds nothing.
                if (result.optInt("code") == 0) {
                    JSONArray jsonArray = result.optJSONArray("data");
                    if (jsonArray != null && jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.optJSONObject(i);
                            // OrderQueLogsBean reads its own fields, such as the exception type,
                            // reporting time and id used by the adapter, from this entry.
                            OrderQueLogsBean bean = new OrderQueLogsBean(json);

                            queLogsBeanList.add(bean);

                            orderQueLogsAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.showShort(OrderQueLogsActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    @Override
    protected String getResourceIdTitle() {
        return "异常上报记录";
    }


    /**
     * Declared as an inner class so the row click handler can start an activity from the enclosing
     * OrderQueLogsActivity.
     */
    class OrderQueLogsAdapter extends RecyclerView.Adapter<OrderQueLogsAdapter.OrderQueLogsHolder> {
        private List<OrderQueLogsBean> queLogsBeanList;

        public OrderQueLogsAdapter(List<OrderQueLogsBean> queLogsBeanList) {
            this.queLogsBeanList = queLogsBeanList;
        }

        @NonNull
        @Override
        public OrderQueLogsAdapter.OrderQueLogsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_que_logs, parent, false);
            return new OrderQueLogsAdapter.OrderQueLogsHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OrderQueLogsAdapter.OrderQueLogsHolder holder, int position) {

            OrderQueLogsBean bean = queLogsBeanList.get(position);

            // 1:联系不上商家，暂停取件 2:商家定位错误 3:商家出餐慢 4:配送途中故障无法配送 5:货品丢失或损坏 6:联系不上顾客，暂停妥投 7:顾客定位错误 8:顾客位置无法进入 9:其他 10:顾客拒收
            String queTitle = "";

            // Codes outside 1 to 10 match no case and leave queTitle empty, so the row shows a
            // blank title. For example, type 4 yields the label for code 4.
            switch (bean.getExceptionType()) {
                case 1:
                    queTitle = "联系不上商家，暂停取件";
                    break;
                case 2:
                    queTitle = "商家定位错误";
                    break;
                case 3:
                    queTitle = "商家出餐慢";
                    break;
                case 4:
                    queTitle = "配送途中故障无法配送";
                    break;
                case 5:
                    queTitle = "货品丢失或损坏";
                    break;
                case 6:
                    queTitle = "联系不上顾客，暂停妥投";
                    break;
                case 7:
                    queTitle = "顾客定位错误";
                    break;
                case 8:
                    queTitle = "顾客位置无法进入";
                    break;
                case 9:
                    queTitle = "其他";
                    break;
                case 10:
                    queTitle = "顾客拒收";
                    break;
            }


            String reportingTime = bean.getReportingTime();
            Long id = bean.getId();
            // Both branches set text because holders are recycled: without the else, a row with no
            // time would keep the text of whichever record last used that view.
            if (!TextUtils.isEmpty(reportingTime)) {
                holder.queLogsTime.setText(reportingTime);
            } else {
                holder.queLogsTime.setText("");
            }

            // Same reason as the time field: an unmatched code must blank a recycled title.
            if (!TextUtils.isEmpty(queTitle)) {
                holder.queLogsTitle.setText(queTitle);
            } else {
                holder.queLogsTitle.setText("");
            }

            // id is captured per bind, so each row's listener opens the record it was last bound
            // to. The id goes out as a String extra under "id", not as a long.
            holder.llExc.setOnClickListener(v->{
                Intent intent = new Intent(OrderQueLogsActivity.this, ReportExceptionLogsActivity.class);
                intent.putExtra("id", id.toString());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return queLogsBeanList.size();
        }

        class OrderQueLogsHolder extends RecyclerView.ViewHolder {

            private final TextView queLogsTime;
            private final TextView queLogsTitle;

            private final LinearLayout llExc;

            /**
             * Looks up the three views once per holder, so onBindViewHolder does no view lookups.
             */
            public OrderQueLogsHolder(View itemView) {
                super(itemView);
                queLogsTime = itemView.findViewById(R.id.tv_que_logs_time);
                queLogsTitle = itemView.findViewById(R.id.tv_que_logs_title);
                llExc = itemView.findViewById(R.id.ll_exc);
            }
        }
    }
}
