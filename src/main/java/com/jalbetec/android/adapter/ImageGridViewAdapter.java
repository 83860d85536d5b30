/*
 * Shows a grid of bitmaps read from maps under the key 'iv', with a clear button on every cell
 * except the first. Clicking clear removes that entry from the shared list, reports the removal to
 * the updateImg listener, and redraws the grid. Cells are reused through a viewHolder stored in
 * each cell's tag. mHolder is a field that holds only the holder of the cell currently being
 * bound.
 */
package com.jalbetec.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalbetec.android.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageGridViewAdapter extends BaseAdapter {
    viewHolder mHolder;
    private final Context context;
    private ArrayList<HashMap<String, Object>> imageItem;
    /**
     * Listener told of removals. It must be set with setUpdateImg before any clear button is
     * clicked.
     */
    private updateImg updateImg;

    public void setUpdateImg(ImageGridViewAdapter.updateImg updateImg) {
        this.updateImg = updateImg;
    }

    public ImageGridViewAdapter(Context context, ArrayList<HashMap<String, Object>> imageItem) {
        this.context = context;
        this.imageItem = imageItem;
        Log.e("TAG", "onClick: " + imageItem.toString());
    }

    @Override
    public int getCount() {
        return imageItem.size();
    }

    @Override
    public Object getItem(int i) {
        return imageItem.get(i);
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
        } else {
            mHolder = new viewHolder();
            convertView = View.inflate(context, R.layout.item_grid_view, null);
            mHolder.iv = convertView.findViewById(R.id.iv);
            mHolder.ivClear = convertView.findViewById(R.id.iv_clear);
            convertView.setTag(mHolder);
        }
        // Cell 0 never gets a clear button. Each listener captures this call's position, and a
        // recycled cell gets a new listener every time it is bound to a non-zero position.
        if (position == 0) {
            mHolder.ivClear.setVisibility(View.GONE);
        } else {
            mHolder.ivClear.setVisibility(View.VISIBLE);
            mHolder.ivClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the entry from the caller's own list, since it is held by reference.
                    // The listener receives position minus one, so clearing cell 3 reports 2.
                    imageItem.remove(position);
                    updateImg.imgCut(position - 1);
                    notifyDataSetChanged();
                }
            });
        }
        // 2.图片填充
        HashMap<String, Object> map = imageItem.get(position);
        // Each map should hold a Bitmap under 'iv'; a missing key gives null and an empty image.
        Bitmap iv = (Bitmap) map.get("iv");
        mHolder.iv.setImageBitmap(iv);
        return convertView;
    }

    public class viewHolder {
        private ImageView iv, ivClear;
    }

    public interface updateImg {
        void imgCut(int position);
    }

}
