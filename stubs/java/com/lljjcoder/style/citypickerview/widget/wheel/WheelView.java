package com.lljjcoder.style.citypickerview.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for com.lljjcoder.style.citypickerview.widget.wheel.WheelView, the view type in the
 * app's pop_citypicker layout: the Android-PickerView wheel stand-in under this name.
 */
public class WheelView extends com.contrarywind.view.WheelView {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
