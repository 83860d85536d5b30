/*
 * Pages through images in a ViewPager, each page a zoomable PhotoView that Glide loads from the
 * string at its position. The page view is itself the key object: instantiateItem adds and returns
 * it, isViewFromObject compares by identity, and destroyItem removes it. A tap on any page calls
 * the optional onCallBack.
 */
package com.jalbetec.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> data;

    public MyPagerAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PhotoView photoView = new PhotoView(context);
        Glide.with(context).load(data.get(position)).into(photoView);
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional; with none set, taps do nothing.
                if (callBack != null) {
                    callBack.onItemClick();
                }
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    private onCallBack callBack;

    public void setCallBack(onCallBack callBack) {
        this.callBack = callBack;
    }

    public interface onCallBack {
        void onItemClick();
    }
}
