/*
 * Entry screen for face recognition: it configures and initializes the Baidu face SDK, then opens
 * BDFaceActivity when the start button is tapped. initView builds the liveness action list and
 * calls initLicense, which applies setFaceConfig before calling initialize, so the list and
 * thresholds are set before the SDK starts. The init callbacks set mIsInitSuccess on the UI
 * thread. The start button needs that flag and the photo permissions, and requests the permissions
 * when they are missing. It forwards riderInfo and, when present, the "kai" marker, and onDestroy
 * releases the SDK.
 */
package com.jalbetec.android.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.jalbetec.android.R;
import com.jalbetec.android.beans.RiderInfo;
import com.jalbetec.android.databinding.ActivityFaceStartBinding;
import com.jalbetec.android.util.ClickUtil;
import com.jalbetec.android.util.CollectActivityUtils;
import com.jalbetec.android.util.PictureSelectUtil;
import com.jalbetec.android.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class FaceStartActivity extends AppCompatActivity {

    /**
     * Filled in initView and read by setFaceConfig, so it must be built before initLicense runs.
     */
    private List<LivenessTypeEnum> livenessList; // 活体动作列表
    // 用来判断是否初始化成功
    private boolean mIsInitSuccess = false;
    /**
     * Shared by all seven occlusion settings in setFaceConfig, so changing it moves them together.
     */
    private float occlusionThreshold = 0.4f; // 遮挡阈值

    /**
     * Only its exact match with "kai" is forwarded to BDFaceActivity; any other value makes that
     * screen take its plain path.
     */
    private String kai;
    private ActivityFaceStartBinding bind;
    /**
     * Received from the previous screen and passed unchanged to BDFaceActivity on both launch
     * paths.
     */
    private RiderInfo riderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityFaceStartBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        CollectActivityUtils.addCollectActivity(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        initView();
    }

    private void initView() {
        kai = getIntent().getStringExtra("kai");
        Log.e("TAG", "initView: "+kai);
        riderInfo = (RiderInfo) getIntent().getSerializableExtra("riderInfo");
        bind.included.llTopBack.setOnClickListener(v -> finish());
        bind.included.tvTopTitleNew.setText("人脸识别");
        livenessList = new ArrayList<>();
        // The order here is Eye, Mouth, HeadRight, but setLivenessRandom(true) lets the SDK
        // shuffle the actions.
        livenessList.add(LivenessTypeEnum.Eye);
        livenessList.add(LivenessTypeEnum.Mouth);
        livenessList.add(LivenessTypeEnum.HeadRight);
        // Runs last in setup, after the list is filled, because setFaceConfig copies livenessList
        // into the SDK config.
        initLicense();



        bind.btnFaceStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickUtil judges too fast are dropped, so rapid taps do not open
                // several detection screens.
                if (new ClickUtil().isFastClick()) {
                    return;
                }
                // The SDK screen starts only when all the photo permissions are already granted.
                // Otherwise they are requested first.
                if(XXPermissions.isGranted(FaceStartActivity.this, PictureSelectUtil.PERMISSIONS)){
                    // Until the SDK reports success, a tap only shows a toast and the user has to
                    // tap again; nothing is queued.
                    if (!mIsInitSuccess) {
                        ToastUtil.showShort(FaceStartActivity.this, "初始化中，请稍候...");
                        return;
                    }
                    Intent intent = new Intent(FaceStartActivity.this, BDFaceActivity.class);
                    intent.putExtra("riderInfo",riderInfo);
                    // The extra is added only on an exact match, so BDFaceActivity sees a null
                    // "kai" otherwise.
                    if (TextUtils.equals("kai", kai)) {
                        Log.e("TAG", "kai===: "+kai);
                        intent.putExtra("kai", "kai");
                    }
                    startActivity(intent);
                }else{
                    XXPermissions.with(FaceStartActivity.this)
                            // 申请多个权限
                            .permission(PictureSelectUtil.PERMISSIONS)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // all is true only when every requested permission was
                                    // granted; a partial grant does nothing, and the user must tap
                                    // start again.
                                    if (all) {
                                        if (!mIsInitSuccess) {
                                            ToastUtil.showShort(FaceStartActivity.this, "初始化中，请稍候...");
                                            return;
                                        }
                                        Intent intent = new Intent(FaceStartActivity.this, BDFaceActivity.class);
                                        intent.putExtra("riderInfo",riderInfo);
                                        if (TextUtils.equals("kai", kai)) {
                                            Log.e("TAG", "kai===: "+kai);
                                            intent.putExtra("kai", "kai");
                                        }
                                        startActivity(intent);
                                    }
                                }
                            });
                }
            }
        });

    }

    private void setFaceConfig() {
        // Takes the SDK's current config object, changes it in place and hands it back at the end,
        // so any value not set here keeps the SDK default.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // SDK初始化已经设置完默认参数（推荐参数），您也根据实际需求进行数值调整
        float blurnessValue = 0.4f;
        float brightnessValue = 60.0f;
        float brightnessMaxValue = 200.0f;
        // The seven occlusion values all start from occlusionThreshold, so they stay equal.
        float occlusionLeftEyeValue = occlusionThreshold;
        float occlusionRightEyeValue = occlusionThreshold;
        float occlusionNoseValue = occlusionThreshold;
        float occlusionMouthValue = occlusionThreshold;
        float occlusionLeftContourValue = occlusionThreshold;
        float occlusionRightContourValue = occlusionThreshold;
        float occlusionChinValue = occlusionThreshold;
        int headPitchValue = 15;
        int headYawValue = 15;
        int headRollValue = 15;
        int minFaceSizeValue = 200;
        float noFaceValue = 0.6f;
        float eyeClosedValue = 0.7f;

        int cacheImageNumValue = 3;
        config.setBlurnessValue(blurnessValue);
        config.setBrightnessValue(brightnessValue);
        config.setBrightnessMaxValue(brightnessMaxValue);
        config.setOcclusionLeftEyeValue(occlusionLeftEyeValue);
        config.setOcclusionRightEyeValue(occlusionRightEyeValue);
        config.setOcclusionNoseValue(occlusionNoseValue);
        config.setOcclusionMouthValue(occlusionMouthValue);
        config.setOcclusionLeftContourValue(occlusionLeftContourValue);
        config.setOcclusionRightContourValue(occlusionRightContourValue);
        config.setOcclusionChinValue(occlusionChinValue);
        config.setHeadPitchValue(headPitchValue);
        config.setHeadYawValue(headYawValue);
        config.setHeadRollValue(headRollValue);
        config.setMinFaceSize(minFaceSizeValue);
        config.setNotFaceValue(noFaceValue);
        config.setEyeClosedValue(eyeClosedValue);
        config.setCacheImageNum(cacheImageNumValue);
        // 设置活体动作，通过设置list，LivenessTypeEunm.Eye, LivenessTypeEunm.Mouth,
        // LivenessTypeEunm.HeadUp, LivenessTypeEunm.HeadDown,
        // LivenessTypeEunm.HeadLeft, LivenessTypeEunm.HeadRight
        config.setLivenessTypeList(livenessList);
        config.setLivenessRandom(true);// 设置动作活体是否随机

        config.setSound(true);
        config.setScale(1.0f); // 活体检测界面框比例

        // Crop size is 480 wide by 640 tall, set separately from the enlarge ratio that follows.
        config.setCropHeight(640);
        config.setCropWidth(480);
        config.setEnlargeRatio(1.5f);
        config.setSecType(0);



        config.setTimeDetectModule(15000L);//设置活体的检测时间，单位为 ms
        config.setFaceFarRatio(0.4f);
        config.setFaceClosedRatio(1f);

        // Written back before initialize is called in initLicense, so the SDK starts with these
        // settings.
        FaceSDKManager.getInstance().setFaceConfig(config);

    }

    private void initLicense() {
        // SDK初始化已经设置完默认参数（推荐参数），您也可以使用下面的方式更改SDK初始化参数
        setFaceConfig();

        // The results are posted to the UI thread, so mIsInitSuccess is written on the same thread
        // as the click handler that reads it.
        FaceSDKManager.getInstance().initialize(this, "YOUR_FACE_LICENSE_ID",
                "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("TAG", "初始化成功");
                                mIsInitSuccess = true;
                            }
                        });
                    }

                    @Override
                    public void initFailure(final int errCode, final String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("TAG", "初始化失败 = " + errCode + " " + errMsg);
                                // After a failure the flag stays false and nothing in this class
                                // retries, so every tap on start only shows the waiting toast.
                                mIsInitSuccess = false;
                            }
                        });
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is released when this screen is destroyed; a later visit runs initLicense again
        // from initView.
        FaceSDKManager.getInstance().release();
    }
}
