/*
 * Binds team members into rows showing a name, a work-status badge and a call button. The list is
 * held by reference, so the owner fills or clears it and then calls notifyDataSetChanged.
 * RiderTeamActivity keeps one instance and attaches it to every member dialog it opens.
 */
package com.jalbetec.android.activity.my.riderTeam;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.R;
import com.jalbetec.android.beans.RiderBean;
import com.jalbetec.android.databinding.ItemTeamPlayerBinding;
import com.jalbetec.android.util.CallPhoneUtil;

import java.util.List;

/*
  描述：隊員列表
 */
public class TeamPlayerAdapter extends RecyclerView.Adapter<TeamPlayerAdapter.TeamPlayerHolder> {

    private List<RiderBean> riderBeans;
    /**
     * Used both to inflate rows and as the context for the call prompt.
     */
    private Context context;

    public TeamPlayerAdapter(Context context, List<RiderBean> riderBeans) {
        this.riderBeans = riderBeans;
        this.context = context;
    }

    @Override
    public TeamPlayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTeamPlayerBinding inflate = ItemTeamPlayerBinding.inflate(LayoutInflater.from(context), parent, false);
        return new TeamPlayerHolder(inflate.getRoot());
    }

    @Override
    public void onBindViewHolder(TeamPlayerHolder holder, int position) {
        RiderBean riderBean = riderBeans.get(position);
        String riderName = riderBean.getRiderName();
        if (!TextUtils.isEmpty(riderName)) {
            holder.playerName.setText(riderName);
        } else {
            holder.playerName.setText("");
        }
        int workStatus = riderBean.getWorkStatus();
        // Status 1 has its own background, while 2 and 3 share a second one with different texts.
        // Any other value matches no case, so a recycled row keeps the text and background it had
        // before.
        switch (workStatus) {
            case 1:
                holder.playerStatus.setBackgroundResource(R.drawable.bg_player_status_kai);
                holder.playerStatus.setText("已开工");
                break;
            case 2:
                holder.playerStatus.setBackgroundResource(R.drawable.bg_player_status_xiu);
                holder.playerStatus.setText("已收工");
                break;
            case 3:
                holder.playerStatus.setBackgroundResource(R.drawable.bg_player_status_xiu);
                holder.playerStatus.setText("小休中");
                break;
        }
        String riderPhone = riderBean.getRiderPhone();
        if (!TextUtils.isEmpty(riderPhone)) {
            holder.btn.setOnClickListener(v -> CallPhoneUtil.showCallPhone(context, riderPhone));
        } else {
            // Cleared so that a recycled row bound to a member without a phone does not keep
            // calling the previous member's number.
            holder.btn.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return riderBeans.size();
    }

    class TeamPlayerHolder extends RecyclerView.ViewHolder {

        private final TextView playerName;
        private final TextView playerStatus;
        private final ImageView btn;

        public TeamPlayerHolder(View itemView) {
            super(itemView);
            playerName = itemView.findViewById(R.id.player_name);
            playerStatus = itemView.findViewById(R.id.player_status);
            btn = itemView.findViewById(R.id.btn_player_phone);
        }
    }
}
