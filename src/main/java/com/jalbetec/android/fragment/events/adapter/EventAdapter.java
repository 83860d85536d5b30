/*
 * Shows event rows in a list widget, each row built from the five strings of an EventsItemBean.
 * The adapter keeps its own copy of the list: the constructor fills it, and update replaces it
 * wholesale and then notifies the view. Row 0 is styled as a header, with bold text and a grey
 * award shown as is. Every other row uses normal weight and a red award prefixed with a plus and
 * yen sign unless it is "-". Fields that fail StringUtils.isNotNull are hidden, and no row is
 * clickable.
 */
package com.jalbetec.android.fragment.events.adapter;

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
import com.jalbetec.android.fragment.events.bean.EventsItemBean;
import com.jalbetec.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends BaseAdapter {

    private List<EventsItemBean> eventsList;
    private Context context;

    public EventAdapter(Context context, List<EventsItemBean> list) {
        // Copies the caller's list, so later changes to that list reach the adapter only through
        // update; a null list makes addAll throw.
        eventsList = new ArrayList<>();
        if (eventsList == null) {
            eventsList = new ArrayList<>();
        }
        eventsList.addAll(list);
        this.context = context;
    }

    public void update(List<EventsItemBean> list) {
        if (eventsList == null) {
            eventsList = new ArrayList<>();
        }
        // Replaces the contents in place, then notifyDataSetChanged makes the view request counts
        // and rows again.
        eventsList.clear();
        eventsList.addAll(list);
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
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // False for every position, so no row is clickable or selectable.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and given a ViewHolder tag only when nothing is offered for reuse; a
        // recycled row brings its cached holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_events, parent, false);
            convertView.setFocusable(false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EventsItemBean eventsItemBean = eventsList.get(position);
        String itemData = eventsItemBean.getItemData();
        String itemTerms = eventsItemBean.getItemTerms();
        String itemAward = eventsItemBean.getItemAward();
        String itemTermsOnTimeRate = eventsItemBean.getItemTermsOnTimeRate();
        String itemTermsViolationsRate = eventsItemBean.getItemTermsViolationsRate();

        // Because rows are reused, both branches set colour and typeface on every field, so a
        // header style never leaks into a data row or the reverse.
        if (position == 0) {
            holder.tvItemAward.setTextColor(context.getResources().getColor(R.color.tv_999999 ,null));
            holder.tvItemAward.setTypeface(null, Typeface.BOLD);
            holder.tvItemData.setTypeface(null, Typeface.BOLD);
            holder.tvItemTerms.setTypeface(null, Typeface.BOLD);
            holder.tvItemTermsOnTimeRate.setTypeface(null, Typeface.BOLD);
            holder.tvItemTermsViolationsRate.setTypeface(null, Typeface.BOLD);
            if (StringUtils.isNotNull(itemAward)) {
                holder.tvItemAward.setText(itemAward);
                holder.tvItemAward.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the award's space in the row, whereas the other fields use GONE
                // and collapse.
                holder.tvItemAward.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvItemAward.setTextColor(context.getResources().getColor(R.color.tv_red_DD3700 ,null));
            holder.tvItemAward.setTypeface(null, Typeface.NORMAL);
            holder.tvItemData.setTypeface(null, Typeface.NORMAL);
            holder.tvItemTerms.setTypeface(null, Typeface.NORMAL);
            holder.tvItemTermsOnTimeRate.setTypeface(null, Typeface.NORMAL);
            holder.tvItemTermsViolationsRate.setTypeface(null, Typeface.NORMAL);
            if (StringUtils.isNotNull(itemAward)) {
                // Example: an award of - is shown as is, while 20 becomes +￥20.
                if (TextUtils.equals(itemAward, "-")) {
                    holder.tvItemAward.setText(itemAward);
                } else {
                    holder.tvItemAward.setText("+￥" + itemAward);
                }
                holder.tvItemAward.setVisibility(View.VISIBLE);
            } else {
                holder.tvItemAward.setVisibility(View.INVISIBLE);
            }
        }

        // Visibility is set in both branches because a recycled row may have been hidden earlier.
        if (StringUtils.isNotNull(itemData)) {
            holder.tvItemData.setText(itemData);
            holder.tvItemData.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemData.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNull(itemTerms)) {
            // itemTerms must contain a slash. The text before the first slash is coloured with
            // tv_0091FF, e.g. 3/5 colours 3; with no slash, indexOf gives -1 and substring throws.
            String jc = itemTerms.substring(0, itemTerms.indexOf("/"));
            SpannableString spannableString = new SpannableString(itemTerms);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tv_0091FF ,null)), 0, jc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvItemTerms.setText(spannableString);
            holder.tvItemTerms.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemTerms.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNull(itemTermsOnTimeRate)) {
            holder.tvItemTermsOnTimeRate.setText(itemTermsOnTimeRate);
            holder.tvItemTermsOnTimeRate.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemTermsOnTimeRate.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNull(itemTermsViolationsRate)) {
            holder.tvItemTermsViolationsRate.setText(itemTermsViolationsRate);
            holder.tvItemTermsViolationsRate.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemTermsViolationsRate.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the five text views of one row so findViewById runs only when the row is first
     * inflated.
     */
    class ViewHolder {
        TextView tvItemData;
        TextView tvItemTerms;
        TextView tvItemAward;
        TextView tvItemTermsOnTimeRate;
        TextView tvItemTermsViolationsRate;

        public ViewHolder(View itemView) {
            tvItemData = itemView.findViewById(R.id.item_data);
            tvItemTerms = itemView.findViewById(R.id.item_terms);
            tvItemAward = itemView.findViewById(R.id.item_award);
            tvItemTermsOnTimeRate = itemView.findViewById(R.id.item_terms_on_time_rate);
            tvItemTermsViolationsRate = itemView.findViewById(R.id.item_terms_violations_rate);
        }
    }
}
