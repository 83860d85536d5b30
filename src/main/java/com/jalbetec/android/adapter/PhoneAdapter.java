/*
 * Lists phone numbers, one text row each, and inflates a new row on every call.
 */
package com.jalbetec.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalbetec.android.R;

import java.util.List;

public class PhoneAdapter extends BaseAdapter {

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
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_new_phone, parent, false);
        TextView tvItemNewPhone = inflate.findViewById(R.id.tv_item_new_phone);
        // The first number is shown plain, and every later one gets the '(备用)' suffix. So ['a',
        // 'b'] shows 'a' and 'b(备用)'.
        if (position == 0) {
            tvItemNewPhone.setText(phoneList.get(position));
        } else {
            tvItemNewPhone.setText(phoneList.get(position) + "(备用)");
        }

        return inflate;
    }
}
