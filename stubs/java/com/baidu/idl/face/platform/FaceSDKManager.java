package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

/**
 * Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.FaceSDKManager. The SDK runs camera
 * liveness only under a licence checked at initialize; the stand-in has no licence, so initialize
 * always refuses it through initFailure and no liveness can start.
 */
public class FaceSDKManager {
    /** The refusal code passed to initFailure. */
    public static final int LICENSE_REFUSED = -1;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        callback.initFailure(LICENSE_REFUSED, "licence refused: no face SDK licence in this build");
    }

    public void release() {
    }
}
