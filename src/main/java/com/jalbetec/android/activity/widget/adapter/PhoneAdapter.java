/*
 * Fills a list widget with phone numbers, showing the first entry unchanged and every later entry
 * with a backup suffix.
 */
package com.jalbetec.android.activity.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalbetec.android.R;

import java.util.List;

public class PhoneAdapter  extends BaseAdapter {
    private List<String> phoneList;
    private Context context;

    public PhoneAdapter(Context context, List<String> phoneList) {
        this.phoneList = phoneList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return phoneList.size();
    }

    @Override
    public Object getItem(int position) {
        return phoneList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call and any recycled convertView passed in is
        // overwritten, so no text from an earlier position can carry over.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_new_phone, parent, false);
        TextView tvItemNewPhone = convertView.findViewById(R.id.tv_item_new_phone);
        // Example: for [A, B, C] the rows read A, B(备用) and C(备用).
        if (position == 0) {
            tvItemNewPhone.setText(phoneList.get(position));
        } else {
            tvItemNewPhone.setText(phoneList.get(position) + "(备用)");
        }
        return convertView;
    }
}
