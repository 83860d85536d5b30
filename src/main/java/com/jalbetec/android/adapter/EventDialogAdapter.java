/*
 * Lists ready-styled SpannableString lines for a dialog, one text view per line. The list is held
 * by reference rather than copied, so changes to it appear once the owner notifies the adapter.
 */
package com.jalbetec.android.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalbetec.android.R;

import java.util.List;

public class EventDialogAdapter extends BaseAdapter{

    private List<SpannableString> list;
    private Context context;

    public EventDialogAdapter(Context context, List<SpannableString> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so nothing is reused.
        // Span styling is kept because the SpannableString is set on the view directly.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dialog_event, parent, false);
        TextView tv_item_dialog_event = inflate.findViewById(R.id.tv_item_dialog_event);
        tv_item_dialog_event.setText(list.get(position));
        return inflate;
    }
}
