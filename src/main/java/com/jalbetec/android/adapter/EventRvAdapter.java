/*
 * Binds event rows for a RecyclerView, one EventsItemBean per row. It uses the same item layout as
 * the ListView event adapter and draws row 0 as a header. The adapter copies the beans into its
 * own list, and update swaps the contents and notifies. onCreateViewHolder inflates a row and
 * caches its views in an EventHolder. onBindViewHolder restyles and refills every field on each
 * bind, because RecyclerView reuses holders across positions.
 */
package com.jalbetec.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.R;
import com.jalbetec.android.beans.EventsItemBean;
import com.jalbetec.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EventRvAdapter extends RecyclerView.Adapter<EventRvAdapter.EventHolder> {

    private Context context;

    /**
     * Own list, filled by copying, so the caller's list object is not kept.
     */
    private List<EventsItemBean> eventsList = new ArrayList<>();

    public EventRvAdapter(Context context, List<EventsItemBean> eventsList) {
        this.eventsList.addAll(eventsList);
        this.context = context;
    }

    /**
     * Clears and then refills, so the adapter shows exactly the given beans; notifyDataSetChanged
     * rebinds every visible row.
     */
    public void update(List<EventsItemBean> eventsList) {
        if (this.eventsList == null) this.eventsList = new ArrayList<EventsItemBean>();
        this.eventsList.clear();
        this.eventsList.addAll(eventsList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached, so RecyclerView can add the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_events, parent, false);
        return new EventHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventHolder holder, int position) {
        EventsItemBean eventsItemBean = eventsList.get(position);
        String itemData = eventsItemBean.getItemData();
        String itemTerms = eventsItemBean.getItemTerms();
        String itemAward = eventsItemBean.getItemAward();
        String itemTermsOnTimeRate = eventsItemBean.getItemTermsOnTimeRate();
        String itemTermsViolationsRate = eventsItemBean.getItemTermsViolationsRate();
        // Header row: bold fields and a gray award shown without a prefix. The else branch undoes
        // all of this, since a holder bound at position 0 may later be bound to any other
        // position.
        if (position == 0) {
            holder.tvItemAward.setTextColor(context.getResources().getColor(R.color.tv_999999, null));
            holder.tvItemAward.setTypeface(null, Typeface.BOLD);
            holder.tvItemData.setTypeface(null, Typeface.BOLD);
            holder.tvItemTerms.setTypeface(null, Typeface.BOLD);
            holder.tvItemTermsViolationsRate.setTypeface(null, Typeface.BOLD);
            holder.tvItemTermsOnTimeRate.setTypeface(null, Typeface.BOLD);
            if (StringUtils.isNotNull(itemAward)) {
                holder.tvItemAward.setText(itemAward);
                holder.tvItemAward.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the award column's width, so the row stays aligned.
                holder.tvItemAward.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvItemAward.setTextColor(context.getResources().getColor(R.color.tv_red_DD3700, null));
            holder.tvItemAward.setTypeface(null, Typeface.NORMAL);
            holder.tvItemData.setTypeface(null, Typeface.NORMAL);
            holder.tvItemTerms.setTypeface(null, Typeface.NORMAL);
            holder.tvItemTermsViolationsRate.setTypeface(null, Typeface.NORMAL);
            holder.tvItemTermsOnTimeRate.setTypeface(null, Typeface.NORMAL);
            if (StringUtils.isNotNull(itemAward)){
                holder.tvItemAward.setVisibility(View.VISIBLE);
                // A '-' stays as is; other values get '+￥', so '8' shows as '+￥8'.
                if (TextUtils.equals(itemAward, "-")){
                    holder.tvItemAward.setText(itemAward);
                }else{
                    holder.tvItemAward.setText("+￥" + itemAward);
                }
            } else {
                holder.tvItemAward.setVisibility(View.INVISIBLE);
            }
        }
        if (StringUtils.isNotNull(itemData)) {
            holder.tvItemData.setText(itemData);
            holder.tvItemData.setVisibility(View.VISIBLE);
        } else holder.tvItemData.setVisibility(View.GONE);
        if (StringUtils.isNotNull(itemTerms)) {
            // Puts a blue span over the part before the first '/'. For '2/7' it covers only '2'.
            // The text needs a '/'.
            String substring = itemTerms.substring(0, itemTerms.indexOf("/"));
            SpannableString spanString = new SpannableString(itemTerms);
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.tv_0091FF, null));
            spanString.setSpan(span, 0, substring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvItemTerms.setText(spanString);
            holder.tvItemTerms.setVisibility(View.VISIBLE);
        } else holder.tvItemTerms.setVisibility(View.GONE);
        if (StringUtils.isNotNull(itemTermsOnTimeRate)){
            holder.tvItemTermsOnTimeRate.setText(itemTermsOnTimeRate);
            holder.tvItemTermsOnTimeRate.setVisibility(View.VISIBLE);
        } else holder.tvItemTermsOnTimeRate.setVisibility(View.GONE);
        if (StringUtils.isNotNull(itemTermsViolationsRate)){
            holder.tvItemTermsViolationsRate.setText(itemTermsViolationsRate);
            holder.tvItemTermsViolationsRate.setVisibility(View.VISIBLE);
        } else holder.tvItemTermsViolationsRate.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The list is set at construction and update only refills it, so it is never null here.
        return eventsList.size();
    }

    /**
     * Caches the five text views of a row, once per holder.
     */
    public class EventHolder extends RecyclerView.ViewHolder {

        TextView tvItemData, tvItemTerms, tvItemAward, tvItemTermsOnTimeRate, tvItemTermsViolationsRate;

        public EventHolder(@NonNull View itemView) {
            super(itemView);
            tvItemData = itemView.findViewById(R.id.item_data);
            tvItemTerms = itemView.findViewById(R.id.item_terms);
            tvItemAward = itemView.findViewById(R.id.item_award);
            tvItemTermsOnTimeRate = itemView.findViewById(R.id.item_terms_on_time_rate);
            tvItemTermsViolationsRate = itemView.findViewById(R.id.item_terms_violations_rate);
        }
    }

}
