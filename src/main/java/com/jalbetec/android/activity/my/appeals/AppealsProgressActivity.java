/*
 * Shows the step-by-step history of one appeal, identified by the "appealId" intent extra, in a
 * vertical pull-to-refresh list. initView sets up the list and the refresh header, then calls
 * getVPList. getVPList requests the flow and, on a zero code, passes the "data" array to
 * showVpList, which appends one bean per element to the list the adapter shares. A pull clears
 * that shared list before refetching, so rows are rebuilt rather than added a second time. The
 * inner adapter turns each step's action code into a label and colour.
 */
package com.jalbetec.android.activity.my.appeals;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.GsonUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.beans.AppealsProgressBean;
import com.jalbetec.android.databinding.ActivityAppealsProgressBinding;
import com.jalbetec.android.request.appeal.AppealListFlowRequest;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppealsProgressActivity extends BaseActivity<ActivityAppealsProgressBinding> {
    private ActivityAppealsProgressBinding bind;
    private AppealsProgressAdapter appealsProgressAdapter;
    /**
     * Owned by the activity and handed by reference to the adapter, so adding to or clearing this
     * list changes what the adapter shows after the next notify.
     */
    private List<AppealsProgressBean> appealsProgressBeansList;
    /**
     * Read once in initView from the intent and sent with every flow request. It is null when the
     * extra is absent.
     */
    private String appealId;

    @Override
    protected ActivityAppealsProgressBinding onCreateViewBinding() {
        return ActivityAppealsProgressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
    }

    private void initView() {
        appealId = getIntent().getStringExtra("appealId");
        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bind.sr.setRefreshHeader(new MaterialHeader(this));
        // The listener uses the list and adapter that are created a few lines below. This works
        // because it only runs on a later pull, after initView has returned.
        bind.sr.setOnRefreshListener(refreshLayout -> {
            appealsProgressBeansList.clear();
            appealsProgressAdapter.notifyDataSetChanged();
            getVPList();
        });
        appealsProgressBeansList = new ArrayList<>();
        appealsProgressAdapter = new AppealsProgressAdapter(appealsProgressBeansList);
        bind.rv.setAdapter(appealsProgressAdapter);
        getVPList();
    }

    private void getVPList() {
        new AppealListFlowRequest(appealId)
                .request(this, new VolleyListenerInterface<JSONObject>(this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        // Both the success and the error callback stop the refresh animation, so a
                        // failed pull does not leave the header spinning.
                        bind.sr.finishRefresh();
                        Log.e("TAG", "申诉流程: " + result);
                        int code = result.optInt("code");
                        // Any code other than 0 shows the server's msg and leaves the list
                        // untouched, which is empty after a pull.
                        if (code == 0) {
                            JSONArray array = result.optJSONArray("data");
                            showVpList(array);
                        }else {
                            ToastUtil.showShort(AppealsProgressActivity.this, result.optString("msg"));
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        bind.sr.finishRefresh();
                    }
                });
    }

    private void showVpList(JSONArray array) {
        // An empty or missing array still notifies, so a list cleared by a pull is redrawn as
        // empty.
        if (array == null || array.length() == 0) {
            appealsProgressAdapter.notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            // Each element is parsed from its JSON string form into a bean. Rows keep server
            // order, so row 0 is the first step returned.
            AppealsProgressBean appealsProgressBean = GsonUtils.fromJson(array.optString(i), AppealsProgressBean.class);
            appealsProgressBeansList.add(appealsProgressBean);
            appealsProgressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "申诉流程";
    }

    class AppealsProgressAdapter extends RecyclerView.Adapter<AppealsProgressAdapter.AppealsProgressHolder>{
        private List<AppealsProgressBean> apList;

        public AppealsProgressAdapter(List<AppealsProgressBean> apList) {
            this.apList = apList;
        }

        @NonNull
        @Override
        public AppealsProgressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appeals_progress, parent, false);
            return new AppealsProgressHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull AppealsProgressHolder holder, int position) {
            AppealsProgressBean appealsProgressBean = apList.get(position);
            Integer operateAction = appealsProgressBean.getOperateAction();
            String operateTime = appealsProgressBean.getOperateTime();
            String refuseReason = appealsProgressBean.getRefuseReason();
            // Each row starts cleared, so a step with a null action shows no status, time or reason.
            holder.appealStatus.setText("");
            holder.appealStatus.setTextColor(getResources().getColor(R.color.tv_333333, null));
            holder.appealTime.setText("");
            holder.appealsMessage.setText("");
            if (operateAction != null) {
                // Worked cases: action 4 shows the rejected label in red, action 5 the approved
                // label in green, and 1 to 3 keep the dark default. Any other value, such as 6,
                // matches no case, so the status stays blank while time and reason are still
                // filled below.
                switch (operateAction) {
                    case 1:
                        holder.appealStatus.setText("发起申诉");
                        holder.appealStatus.setTextColor(getResources().getColor(R.color.tv_333333, null));
                        break;
                    case 2:
                        holder.appealStatus.setText("申诉审核中");
                        holder.appealStatus.setTextColor(getResources().getColor(R.color.tv_333333, null));
                        break;
                    case 3:
                        holder.appealStatus.setText("再次发起申诉");
                        holder.appealStatus.setTextColor(getResources().getColor(R.color.tv_333333, null));
                        break;
                    case 4:
                        holder.appealStatus.setText("申诉不通过");
                        holder.appealStatus.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                        break;
                    case 5:
                        holder.appealStatus.setText("申诉通过");
                        holder.appealStatus.setTextColor(getResources().getColor(R.color.tv_green_29C146, null));
                        break;
                }
                holder.appealTime.setText(operateTime);
                holder.appealsMessage.setText(refuseReason);
            }
        }


        @Override
        public int getItemCount() {
            // Reads the shared list live, so its size at each notify decides the row count.
            return apList.size();
        }

        private class AppealsProgressHolder extends RecyclerView.ViewHolder {
            private final TextView appealStatus;
            private final TextView appealTime;
            private final TextView appealsMessage;

            public AppealsProgressHolder(View itemView) {
                super(itemView);
                // Row views are looked up once per holder and reused on every later bind of that
                // holder.
                appealStatus = itemView.findViewById(R.id.appeals_status);
                appealTime = itemView.findViewById(R.id.appeals_time);
                appealsMessage = itemView.findViewById(R.id.tv_appeals_message);
            }
        }
    }
}
