/*
 * A FrameLayout subclass whose three constructors only pass their arguments through, so it can be
 * inflated from XML with or without attributes and a default style.
 */
package com.jalbetec.android.util.camera.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 人脸采集页（activity_face）中的相机预览区域容器。该布局目前只放置它，没有代码驱动预览。
 */
public class CameraView extends FrameLayout {

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
