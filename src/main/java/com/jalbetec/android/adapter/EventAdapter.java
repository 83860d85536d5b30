/*
 * Shows a list of event rows, one EventsItemBean per row, with the first row drawn as a header.
 * The adapter keeps its own copy of the beans: the constructor fills it, and update replaces its
 * contents and asks the list to redraw. getView reuses row views through a ViewHolder kept in the
 * view's tag. It then restyles and refills every field, because a recycled view may still carry
 * the header look or a data row's look.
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
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalbetec.android.R;
import com.jalbetec.android.beans.EventsItemBean;
import com.jalbetec.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends BaseAdapter {

    private Context context;

    /**
     * Own list, filled by copying the caller's elements, so later changes to the caller's list are
     * not seen until update is called.
     */
    private List<EventsItemBean> eventsList = new ArrayList<>();

    public EventAdapter(Context context, List<EventsItemBean> eventsList) {
        this.eventsList.addAll(eventsList);
        this.context = context;
    }

    /**
     * Replaces every row with the given beans, clearing first so no old rows remain, then notifies
     * so the list rebinds its visible rows.
     */
    public void update(List<EventsItemBean> eventsList) {
        if (this.eventsList == null)
            this.eventsList = new ArrayList<EventsItemBean>();
        this.eventsList.clear();
        this.eventsList.addAll(eventsList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return eventsList == null ? 0 : eventsList.size();
    }

    @Override
    public Object getItem(int position) {
        return eventsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids are not used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh view inflates the layout and looks up its text views, once; a recycled view
        // brings its holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_events, parent, false);
            convertView.setFocusable(false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        EventsItemBean eventsItemBean = eventsList.get(position);
        String itemData = eventsItemBean.getItemData();
        String itemTerms = eventsItemBean.getItemTerms();
        String itemAward = eventsItemBean.getItemAward();
        String itemTermsOnTimeRate = eventsItemBean.getItemTermsOnTimeRate();
        String itemTermsViolationsRate = eventsItemBean.getItemTermsViolationsRate();
        // Row 0 is the header: bold fields, a gray award, and the award text shown as is. Both
        // branches set color and typeface on every call, since a recycled view may have come from
        // the other kind of row.
        if (position == 0) {
            holder.tvItemAward.setTextColor(context.getResources().getColor(R.color.tv_999999, null));
            holder.tvItemAward.setTypeface(null, Typeface.BOLD);
            holder.tvItemData.setTypeface(null, Typeface.BOLD);
            holder.tvItemTerms.setTypeface(null, Typeface.BOLD);
            holder.tvItemTermsOnTimeRate.setTypeface(null, Typeface.BOLD);
            holder.tvItemTermsViolationsRate.setTypeface(null, Typeface.BOLD);
            if (StringUtils.isNotNull(itemAward)) {
                holder.tvItemAward.setText(itemAward);
                holder.tvItemAward.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the award's space, so the columns stay aligned
                // when a row has no award.
                holder.tvItemAward.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvItemAward.setTextColor(context.getResources().getColor(R.color.tv_red_DD3700, null));
            holder.tvItemAward.setTypeface(null, Typeface.NORMAL);
            holder.tvItemData.setTypeface(null, Typeface.NORMAL);
            holder.tvItemTerms.setTypeface(null, Typeface.NORMAL);
            holder.tvItemTermsOnTimeRate.setTypeface(null, Typeface.NORMAL);
            holder.tvItemTermsViolationsRate.setTypeface(null, Typeface.NORMAL);
            if (StringUtils.isNotNull(itemAward)){
                holder.tvItemAward.setVisibility(View.VISIBLE);
                // A plain '-' is shown unchanged; any other award gets the '+￥' prefix, so '20'
                // becomes '+￥20'.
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
            // Colors the text before the first '/'. For '3/10' the prefix is '3', so the span
            // covers [0, 1). The text must contain a '/'.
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
        return convertView;
    }

    /**
     * Holds the row's five text views so getView can skip findViewById on recycled rows.
     */
    class ViewHolder {

        TextView tvItemData, tvItemTerms, tvItemAward, tvItemTermsOnTimeRate, tvItemTermsViolationsRate;

        public ViewHolder(View view) {
            tvItemData = view.findViewById(R.id.item_data);
            tvItemTerms = view.findViewById(R.id.item_terms);
            tvItemAward = view.findViewById(R.id.item_award);
            tvItemTermsOnTimeRate = view.findViewById(R.id.item_terms_on_time_rate);
            tvItemTermsViolationsRate = view.findViewById(R.id.item_terms_violations_rate);
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes no row clickable or selectable.
        return false;
    }
}
