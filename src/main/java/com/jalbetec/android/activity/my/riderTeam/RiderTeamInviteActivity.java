/*
 * Lists team invitations for the logged-in rider and lets the rider accept one. The list loads
 * once from initView and again on each pull-to-refresh, with a progress dialog shown during the
 * request. A missing or empty data array swaps the list for an empty-state panel. Rows reuse the
 * team-row layout with only the button shown. Tapping the button sends an accept request for that
 * invitation's id, and on success the screen finishes. RiderTeamActivity, which opens this screen,
 * reloads its team in onResume afterwards.
 */
package com.jalbetec.android.activity.my.riderTeam;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.GsonUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.beans.RiderTeamInviteBean;
import com.jalbetec.android.databinding.ActivityRiderTeamInviteBinding;
import com.jalbetec.android.databinding.ItemRiderTeamBinding;
import com.jalbetec.android.request.rider.InviteListRequest;
import com.jalbetec.android.request.rider.RiderProcessInviteRequest;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
  描述：小队邀请列表
 */
public class RiderTeamInviteActivity extends BaseActivity<ActivityRiderTeamInviteBinding> {

    private String TAG = RiderTeamInviteActivity.class.getSimpleName();
    private ActivityRiderTeamInviteBinding bind;
    private List<RiderTeamInviteBean> riderTeamInviteList;
    private RiderTeamInviteAdapter riderTeamInviteAdapter;
    private String token;
    /**
     * Created in onCreate before initView runs, so the first initInviteList call already has it.
     */
    private ProgressDialogUtil progressDialogUtil;

    @Override
    protected ActivityRiderTeamInviteBinding onCreateViewBinding() {
        return ActivityRiderTeamInviteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        progressDialogUtil = new ProgressDialogUtil();
        initView();
    }

    private void initView() {
        token = SharedPreferencesUtil.getString(this, "save_token", "NONE");
        bind.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bind.sr.setRefreshHeader(new MaterialHeader(this));
        // initInviteList only appends, so the list is cleared first; without this, a refresh would
        // duplicate every row.
        bind.sr.setOnRefreshListener(refreshLayout -> {
            riderTeamInviteList.clear();
            riderTeamInviteAdapter.notifyDataSetChanged();
            initInviteList();
        });
        riderTeamInviteList = new ArrayList<>();
        riderTeamInviteAdapter = new RiderTeamInviteAdapter(riderTeamInviteList);
        bind.rv.setAdapter(riderTeamInviteAdapter);
        // The first load happens once per creation here, unlike RiderTeamActivity, which loads in
        // onResume.
        initInviteList();
    }

    /**
     * Shows the progress dialog, then requests the invite list. On code 0, a missing or empty data
     * array shows llIsNull and hides the list. Otherwise each element is parsed into a
     * RiderTeamInviteBean and appended, and the list is made visible. Other codes toast the server
     * msg. Both callbacks stop the refresh animation and dismiss the progress dialog.
     */
    private void initInviteList() {
        if (progressDialogUtil != null) {
            progressDialogUtil.showProcess(this, "加载中...", false, 2000);
        }
        new InviteListRequest(token).request(RiderTeamInviteActivity.this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                bind.sr.finishRefresh();
                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
                Log.e(TAG, "邀请列表: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    JSONArray datas = result.optJSONArray("data");
                    if (datas == null || datas.length() == 0) {
                        bind.llIsNull.setVisibility(View.VISIBLE);
                        bind.rv.setVisibility(View.GONE);
                    } else {
                        bind.llIsNull.setVisibility(View.GONE);
                        bind.rv.setVisibility(View.VISIBLE);
                        for (int i = 0; i < datas.length(); i++) {
                            try {
                                // get(i) declares JSONException, so an element that fails is
                                // logged and skipped while the rest are still added.
                                RiderTeamInviteBean riderTeamInviteBean = GsonUtils.fromJson(datas.get(i).toString(), RiderTeamInviteBean.class);
                                riderTeamInviteList.add(riderTeamInviteBean);
                            } catch (JSONException e) {
                                Log.e("RiderTeamInviteActivity", "json转换错误");
                            }
                        }
                        riderTeamInviteAdapter.notifyDataSetChanged();
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(RiderTeamInviteActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                bind.sr.finishRefresh();
                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
            }
        });
    }

    class RiderTeamInviteAdapter extends RecyclerView.Adapter<RiderTeamInviteAdapter.RiderTeamInviteHolder> {
        private List<RiderTeamInviteBean> riderTeamInviteBeans;

        public RiderTeamInviteAdapter(List<RiderTeamInviteBean> riderTeamInviteBeans) {
            this.riderTeamInviteBeans = riderTeamInviteBeans;
        }

        /**
         * The layout is shared with RiderTeamActivity's team rows. Each time a row is attached,
         * the leader panel is hidden and the button is relabelled and shown, so every visible
         * invite row offers only the accept button.
         */
        @Override
        public void onViewAttachedToWindow(RiderTeamInviteHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.llTeamLeader.setVisibility(View.INVISIBLE);
            holder.btnTeam.setText("接受邀请");
            holder.btnTeam.setVisibility(View.VISIBLE);
        }

        @Override
        public RiderTeamInviteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemRiderTeamBinding inflate = ItemRiderTeamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RiderTeamInviteHolder(inflate.getRoot());
        }

        @Override
        public void onBindViewHolder(RiderTeamInviteHolder holder, int position) {
            RiderTeamInviteBean riderTeamBean = riderTeamInviteBeans.get(position);
            String name = riderTeamBean.getName();
            if (!TextUtils.isEmpty(name)) {
                holder.teamName.setText(name);
            } else {
                holder.teamName.setText("");
            }
            String businessName = riderTeamBean.getBusinessName();
            if (!TextUtils.isEmpty(businessName)) {
                holder.teamShopName.setText(businessName);
            } else {
                holder.teamShopName.setText("");
            }
            long id = riderTeamBean.getId();
            // The listener captures this invitation's id, so a recycled row always accepts the
            // invitation it is currently bound to.
            holder.btnTeam.setOnClickListener(v -> riderProcessInvite(id));
        }

        // 接受小队邀请，成功后关闭页面
        private void riderProcessInvite(long id) {
            // On code 0, a toast is shown and the activity finishes. Other codes toast the server
            // msg. The error callback takes no action, so the screen stays open.
            new RiderProcessInviteRequest(token, id).request(RiderTeamInviteActivity.this, new VolleyListenerInterface<JSONObject>(RiderTeamInviteActivity.this) {
                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e(TAG, "接受邀请: " + result);
                    int code = result.optInt("code");
                    if (code == 0) {
                        ToastUtil.showShort(RiderTeamInviteActivity.this, "加入成功");
                        RiderTeamInviteActivity.this.finish();
                    } else {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(RiderTeamInviteActivity.this, msg);
                    }
                    return null;
                }

                @Override
                public void onMyError(VolleyError error) {

                }
            });
        }

        @Override
        public int getItemCount() {
            return riderTeamInviteBeans.size();
        }

        /**
         * Holds only the views this screen changes; the item layout's other views keep their
         * defaults.
         */
        class RiderTeamInviteHolder extends RecyclerView.ViewHolder {

            private final TextView teamName;
            private final TextView teamShopName;
            private final TextView btnTeam;
            private final LinearLayout llTeamLeader;

            public RiderTeamInviteHolder(View itemView) {
                super(itemView);
                llTeamLeader = itemView.findViewById(R.id.ll_team_leader);
                teamName = itemView.findViewById(R.id.tv_team_name);
                teamShopName = itemView.findViewById(R.id.tv_team_shop_name);
                btnTeam = itemView.findViewById(R.id.btn_team);
            }
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "邀请列表";
    }
}
