/*
 * Shows the logged-in rider's team. Each time the screen resumes, it fetches the team detail with
 * the saved token and shows it as a single row. If there is no team, it reveals a no-team panel
 * whose button opens RiderTeamInviteActivity. A row whose position is 1 gets a button that opens a
 * bottom dialog listing team members page by page. Other rows get a button that calls the phone
 * number on the team record. The member dialog reuses one list, one adapter and one page counter
 * across openings, so dismissing it clears the list and resets currPage to 1 before the next
 * opening.
 */
package com.jalbetec.android.activity.my.riderTeam;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.beans.RiderBean;
import com.jalbetec.android.beans.RiderTeamBean;
import com.jalbetec.android.databinding.ActivityRiderTeamBinding;
import com.jalbetec.android.databinding.DialogTeamPlayersBinding;
import com.jalbetec.android.databinding.ItemRiderTeamBinding;
import com.jalbetec.android.request.rider.QueryDetailRequest;
import com.jalbetec.android.request.rider.QueryRiderByTeamIdRequest;
import com.jalbetec.android.util.CallPhoneUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
  描述：我的小队
 */
public class RiderTeamActivity extends BaseActivity<ActivityRiderTeamBinding> {

    private String TAG = RiderTeamActivity.class.getSimpleName();
    private ActivityRiderTeamBinding bind;
    private String token;
    /**
     * Backing list for riderTeamAdapter, which holds this same list by reference. It must be
     * changed in place with clear and add, followed by notifyDataSetChanged, and never reassigned.
     * It holds at most one team after each successful load.
     */
    private List<RiderTeamBean> riderTeams;
    private RiderTeamAdapter riderTeamAdapter;
    /**
     * Member list shared with teamPlayerAdapter. Each page from queryRiderByTeamid is appended
     * here, and the dialog's dismiss listener empties it.
     */
    private List<RiderBean> riderBeans;
    private TeamPlayerAdapter teamPlayerAdapter;
    /**
     * 1-based page number sent with each member request. It is raised before a load-more request,
     * lowered again when that request fails, and reset to 1 when the dialog is dismissed.
     */
    private int currPage = 1;
    /**
     * Page size sent with member requests, and also the divisor used to compute pageCount.
     */
    private int size = 20;
    /**
     * Number of member pages, set from the server total whenever a non-empty page arrives. It
     * stays 0 until then.
     */
    private int pageCount;

    @Override
    protected ActivityRiderTeamBinding onCreateViewBinding() {
        return ActivityRiderTeamBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
    }

    private void initView() {
        // "NONE" is the fallback when no token was saved, and it is sent unchanged with the
        // requests.
        token = SharedPreferencesUtil.getString(this, "save_token", "NONE");
        bind.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bind.sr.setRefreshHeader(new MaterialHeader(this));
        // The list is emptied before the request so the old row disappears while the refresh runs.
        bind.sr.setOnRefreshListener(refreshLayout -> {
            riderTeams.clear();
            riderTeamAdapter.notifyDataSetChanged();
            queryDetailTeams();
        });
        // The lists and adapters are created after the refresh listener is registered. This works
        // because the listener only runs later, when the user pulls.
        riderTeams = new ArrayList<>();
        riderTeamAdapter = new RiderTeamAdapter(riderTeams);
        bind.rv.setAdapter(riderTeamAdapter);
        riderBeans = new ArrayList<>();
        // Built once and attached to each new dialog's RecyclerView, so every dialog shows the
        // same riderBeans list.
        teamPlayerAdapter = new TeamPlayerAdapter(this, riderBeans);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also reloads the team when returning from
        // RiderTeamInviteActivity, which finishes after an invite is accepted. onResume also runs
        // on first display, so it covers the initial load too.
        queryDetailTeams();
    }

    // 显示暂未加入小队
    private void initNoTeam() {
        bind.llTeamNo.setVisibility(View.VISIBLE);
        // The listener is set each time the panel is shown; setting it again simply replaces the
        // previous one.
        bind.btnTeam.setOnClickListener(v -> {
            startActivity(new Intent(RiderTeamActivity.this, RiderTeamInviteActivity.class));
            overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
        });
    }

    /**
     * Requests the rider's team detail. On code 0, a non-empty data value other than the text
     * "null" is parsed into one RiderTeamBean, added to the list, and the no-team panel is hidden.
     * Otherwise the no-team panel is shown. Any other code shows the server msg as a toast. Both
     * callbacks end the refresh animation.
     */
    private void queryDetailTeams() {
        new QueryDetailRequest(token).request(RiderTeamActivity.this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                // Cleared here too because onResume calls this without the refresh listener
                // clearing first; without it, each resume would add another copy of the team.
                riderTeams.clear();
                riderTeamAdapter.notifyDataSetChanged();
                bind.sr.finishRefresh();
                Log.e(TAG, "我的小队: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    String data = result.optString("data");
                    // On Android, optString returns a JSON null as the text "null", so both that
                    // and an empty string mean the rider has no team.
                    if (!TextUtils.isEmpty(data) && !TextUtils.equals(data, "null")) {
                        RiderTeamBean riderTeamBean = GsonUtils.fromJson(data, RiderTeamBean.class);
                        Log.e(TAG, "onMySuccess: " + riderTeamBean);
                        riderTeams.add(riderTeamBean);
                        riderTeamAdapter.notifyDataSetChanged();
                        bind.llTeamNo.setVisibility(View.GONE);
                    } else {
                        initNoTeam();
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(RiderTeamActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                bind.sr.finishRefresh();
            }
        });
    }

    /**
     * Builds a bottom-anchored dialog that fills the width and half the screen height, then
     * requests the first page of this team's members. Pull-to-refresh is disabled and only
     * load-more is allowed. Each load-more advances currPage, and once currPage passes pageCount
     * the load ends with a toast instead of a request. For example, a total of 45 gives pageCount
     * 3: pulls fetch pages 2 and 3, and the next pull moves currPage to 4 and stops.
     */
    private void showTeamPlayersDialog(long id) {
        final Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        DialogTeamPlayersBinding inflate = DialogTeamPlayersBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(inflate.getRoot());
        //获取dialog的窗口，设置窗口参数
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);    //可设置dialog的位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // The request is sent before the adapter is attached. Its results land in the shared
        // riderBeans list, which the adapter reads once attached.
        queryRiderByTeamid(id);
        inflate.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inflate.rv.setAdapter(teamPlayerAdapter);
        inflate.sr.setEnableRefresh(false);
        inflate.sr.setOnLoadMoreListener(refreshLayout -> {
            currPage++;
            // pageCount is 0 until a non-empty page arrives, so if the first page had no members,
            // every load-more ends here.
            if (currPage > pageCount) {
                Log.e(TAG, "showTeamPlayersDialog:+++++++++++1 ");
                inflate.sr.finishLoadMore();
                ToastUtil.showShort(RiderTeamActivity.this, "无更多数据");
            } else {
                queryRiderByTeamid(id);
            }
        });
        dialog.show();
        // Resets the shared list and page counter so the next team's dialog starts from page 1
        // with no leftover rows.
        dialog.setOnDismissListener(dialog1 -> {
            riderBeans.clear();
            teamPlayerAdapter.notifyDataSetChanged();
            currPage = 1;
        });
    }


    /**
     * Fetches page currPage, of size entries, of team id's members and appends the records to
     * riderBeans. On code 0 with a data object, an empty records array only shows a toast.
     * Otherwise pageCount is recomputed from total and each record is parsed into a RiderBean.
     * Other codes toast the server msg. On error the page counter steps back, so the next
     * load-more asks for the same page.
     */
    private void queryRiderByTeamid(long id) {
        new QueryRiderByTeamIdRequest(token, id, currPage, size).request(RiderTeamActivity.this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                bind.sr.finishLoadMore();
                Log.e(TAG, "小队成员: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        JSONArray datas = data.optJSONArray("records");
                        if (datas.length() == 0) {
                            ToastUtil.showShort(RiderTeamActivity.this, "暂无队员");
                        } else {
                            int total = data.optInt("total");
                            // Ceiling division: a total of 40 gives 2 pages, and 41 gives 3.
                            pageCount = total % size == 0 ? total / size : (total / size) + 1;
                            for (int i = 0; i < datas.length(); i++) {
                                // optString(i) yields each record's JSON text, which Gson parses
                                // into a RiderBean.
                                RiderBean riderBean = GsonUtils.fromJson(datas.optString(i), RiderBean.class);
                                riderBeans.add(riderBean);
                            }
                            teamPlayerAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(RiderTeamActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                bind.sr.finishLoadMore();
                // Only pages after the first are undone, so currPage never drops below 1.
                if (currPage > 1) {
                    currPage--;
                }
            }
        });
    }

    class RiderTeamAdapter extends RecyclerView.Adapter<RiderTeamAdapter.RiderTeamHolder> {
        private List<RiderTeamBean> riderTeams;

        public RiderTeamAdapter(List<RiderTeamBean> riderTeams) {
            this.riderTeams = riderTeams;
        }

        @Override
        public RiderTeamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemRiderTeamBinding inflate = ItemRiderTeamBinding.inflate(LayoutInflater.from(RiderTeamActivity.this), parent, false);
            return new RiderTeamHolder(inflate.getRoot());
        }

        @Override
        public void onBindViewHolder(RiderTeamHolder holder, int position) {
            RiderTeamBean riderTeamBean = riderTeams.get(position);
            // A position of 1 shows llTeamLeader and makes llBtnTeam open the member dialog for
            // this team's id. Any other value makes llTeamLeader INVISIBLE, which keeps its space.
            // It also shows btnTeam, which calls riderPhone or shows a toast when riderPhone is
            // empty.
            int riderPosition = riderTeamBean.getPosition();
            if (1 == riderPosition) {
                holder.btnTeam.setVisibility(View.GONE);
                holder.llTeamLeader.setVisibility(View.VISIBLE);
                holder.llBtnTeam.setOnClickListener(v -> showTeamPlayersDialog(riderTeamBean.getId()));
            } else {
                holder.llTeamLeader.setVisibility(View.INVISIBLE);
                String riderPhone = riderTeamBean.getRiderPhone();
                holder.btnTeam.setVisibility(View.VISIBLE);
                holder.btnTeam.setText("联系队长");
                holder.btnTeam.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(riderPhone)) {
                        ToastUtil.showShort(RiderTeamActivity.this, "暂无队长电话");
                    } else {
                        CallPhoneUtil.showCallPhone(RiderTeamActivity.this, riderPhone);
                    }
                });
            }
            String name = riderTeamBean.getName();
            // An empty name or shop name clears the view's text.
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
        }

        @Override
        public int getItemCount() {
            return riderTeams.size();
        }

        /**
         * Looks up the item's views once so that each bind reuses them.
         */
        class RiderTeamHolder extends RecyclerView.ViewHolder {

            private final TextView teamName;
            private final TextView teamShopName;
            private final TextView btnTeam;
            private final LinearLayout llTeamLeader;
            private final LinearLayout llBtnTeam;

            public RiderTeamHolder(View itemView) {
                super(itemView);
                llTeamLeader = itemView.findViewById(R.id.ll_team_leader);
                llBtnTeam = itemView.findViewById(R.id.ll_btn_team);
                teamName = itemView.findViewById(R.id.tv_team_name);
                teamShopName = itemView.findViewById(R.id.tv_team_shop_name);
                btnTeam = itemView.findViewById(R.id.btn_team);
            }
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "我的小队";
    }
}
