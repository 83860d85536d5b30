package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Baidu face UI's com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView, the
 * round camera frame with a tip above it; the stand-in shows the tip only.
 */
public class FaceDetectRoundView extends TextView {

    public FaceDetectRoundView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setTipTopText(String tipTop) {
        setText(tipTop);
    }
}
