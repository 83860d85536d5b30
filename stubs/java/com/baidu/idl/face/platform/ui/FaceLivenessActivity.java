package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;

import java.util.HashMap;

/**
 * Stand-in for the Baidu face UI's com.baidu.idl.face.platform.ui.FaceLivenessActivity (the
 * app-modified one with cgv/cgvSucc). Liveness needs the SDK licence, which the stand-in
 * FaceSDKManager always refuses, so this screen has no camera and never completes: it shows the
 * frame's tip and the members the app's subclass uses.
 */
public class FaceLivenessActivity extends Activity {
    protected static final String TAG = "FaceLivenessActivity";

    protected boolean mIsCompletion;
    protected View mViewBg;
    protected View cgv;
    protected View cgvSucc;
    protected FaceDetectRoundView mFaceDetectRoundView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mViewBg = new View(this);
        mViewBg.setVisibility(View.GONE);
        cgv = new View(this);
        cgvSucc = new View(this);
        cgvSucc.setVisibility(View.GONE);
        mFaceDetectRoundView = new FaceDetectRoundView(this);
        root.addView(mFaceDetectRoundView);
        root.addView(cgv);
        root.addView(cgvSucc);
        root.addView(mViewBg);
        setContentView(root);
    }

    /** Called by the SDK when a liveness run ends; a run marks completion when it succeeded. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap,
                                     int alivedResultCode) {
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
        }
    }

    /** Stops the camera preview; there is none without a licence. */
    protected void stopPreview() {
    }
}
