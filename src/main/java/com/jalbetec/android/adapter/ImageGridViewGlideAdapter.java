/*
 * Shows a grid of images that Glide loads from the strings in the list. It reuses the bitmap
 * grid's cell layout, but the clear button is always hidden. Cells are reused through a viewHolder
 * kept in the view tag.
 */
package com.jalbetec.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalbetec.android.R;

import java.util.List;

public class ImageGridViewGlideAdapter extends BaseAdapter {
    viewHolder mHolder;
    private final Context context;
    private List<String> list;

    public ImageGridViewGlideAdapter(Context context, List<String> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 1.获取视图
        if (convertView != null) {
            mHolder = (viewHolder) convertView.getTag();
            // The clear button is hidden on reuse as well as on creation, so no cell ever shows
            // it.
            mHolder.ivClear.setVisibility(View.GONE);
        } else {
            mHolder = new viewHolder();
            convertView = View.inflate(context, R.layout.item_grid_view, null);
            mHolder.iv = convertView.findViewById(R.id.iv);
            mHolder.ivClear = convertView.findViewById(R.id.iv_clear);
            mHolder.ivClear.setVisibility(View.GONE);
            convertView.setTag(mHolder);
        }
        // 2.图片填充
        Glide.with(context).load(list.get(position)).override(200).centerCrop().into(mHolder.iv);
        return convertView;
    }

    public class viewHolder {
        private ImageView iv, ivClear;
    }
}
