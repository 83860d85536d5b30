/*
 * Runs the liveness-check screen, then sends the highest-scoring captured frame to the server for
 * face recognition. After the base class reports completion, getBestImage sorts the frames by a
 * score carried in each map key and passes the top source image to one of two request paths.
 * initView chooses the path from the "kai" extra. The plain path stores the returned face URL on
 * riderInfo and moves on to RegisterInfoActivity. The "kai" path instead updates the work status
 * and returns to HomeActivity; both share the token and the progress dialog.
 */
package com.jalbetec.android.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.beans.RiderInfo;
import com.jalbetec.android.request.order.UpdateWorkStatusRequest;
import com.jalbetec.android.request.register.FaceRecognizeKaiRequest;
import com.jalbetec.android.request.register.FaceRecognizeRequest;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.util.WorkStatusUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能：活体检测
 *
 */
public class BDFaceActivity extends FaceLivenessActivity {
    /**
     * Face image URL from a successful plain recognition response; it is also copied into
     * riderInfo before that object is forwarded.
     */
    private String riderFacePath;
    /**
     * Raw "kai" extra from the intent; only an exact match with "kai" matters, and that result is
     * kept in isKai.
     */
    private String kai;
    /**
     * Sent with both recognition requests; read from preferences under "save_token", with "NONE"
     * when nothing is stored.
     */
    private String token;
    /**
     * Passed in by FaceStartActivity; the plain path reads its name and ID number and writes the
     * face path back before forwarding it.
     */
    private RiderInfo riderInfo;
    /**
     * Chooses between kaiStartFaceRecognize and startFaceRecognize once the best frame is known;
     * it stays false unless the extra matches.
     */
    private boolean isKai = false;
    /**
     * Created in initView and shown while a recognition request is pending; onPause and onDestroy
     * check it for null before dismissing.
     */
    private ProgressDialogUtil progressDialogUtil;
    /**
     * 初始化layout布局
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status and navigation bars are styled white with dark icons before the base class
        // sets up its screen.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so extras and the dialog helper are ready before any liveness
        // result can arrive.
        initView();
    }

    private void initView() {
        riderInfo = (RiderInfo) getIntent().getSerializableExtra("riderInfo");
        token = SharedPreferencesUtil.getString(this, "save_token", "NONE");
        kai = getIntent().getStringExtra("kai");
        // TextUtils.equals returns false for a null extra, so a missing "kai" value selects the
        // plain path.
        if (TextUtils.equals("kai", kai)) {
            Log.e(TAG, "initkai: "+kai);
            isKai = true;
        }
        progressDialogUtil = new ProgressDialogUtil();
    }

    /**
     * 活体识别回调接口。可以继承后做自己的处理，取消super调用
     *
     * @param status        结果状态
     * @param message       详细描述
     * @param base64ImageCropMap  抠图结果
     * @param base64ImageSrcMap   原图结果
     * @param alivedResultCode    不执行活体检测返回信息
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap,
                                     int alivedResultCode) {
        // The base class handles the result first; only an OK status with its completion flag set
        // leads on to recognition.
        super.onLivenessCompletion(status, message,
                base64ImageCropMap,
                base64ImageSrcMap,
                alivedResultCode);
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            //活体分最高的图
            getBestImage(base64ImageCropMap, base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // On timeout the background view is shown again before the toast and finish; other
            // statuses are ignored here.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            Toast.makeText(this, "您在规定时间内尚未完成", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Each key is split on "_" and its third piece parsed as a float score. The comparators
     * compare the second entry's score to the first, so the lists sort in descending order: scores
     * 0.8 and 0.95 give the 0.95 entry first.
     */
    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap) {
        if(base64ImageCropMap!=null && base64ImageCropMap.size()>0){
            List<Map.Entry<String,ImageInfo>> cropList = new ArrayList<Map.Entry<String,ImageInfo>>(base64ImageCropMap.entrySet());
            Collections.sort(cropList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    //按活体分大小排序
                    String plus1 = o1.getKey().split("_")[2];
                    String plus2 = o2.getKey().split("_")[2];
                    return Float.valueOf(plus2).compareTo(Float.valueOf(plus1));
                }
            });
        }
        // Stays null when the source map is null or empty, and is still passed on to the chosen
        // request in that case.
        String src = null;
        if(base64ImageSrcMap!=null && base64ImageSrcMap.size()>0){
            List<Map.Entry<String,ImageInfo>> srcList = new ArrayList<Map.Entry<String,ImageInfo>>(base64ImageSrcMap.entrySet());
            Collections.sort(srcList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String plus1 = o1.getKey().split("_")[2];
                    String plus2 = o2.getKey().split("_")[2];
                    return Float.valueOf(plus2).compareTo(Float.valueOf(plus1));
                }
            });

            // After the descending sort, index 0 is the source frame with the highest score.
            src = srcList.get(0).getValue().getBase64();
            Log.e(TAG, "getBestImage: "+ src);

        }
        if(isKai){
            kaiStartFaceRecognize(src);
        }else{
            startFaceRecognize(src);
        }


    }

    /**
     * Sends the work-status request with argument 1. On code 0 it updates WorkStatusUtil and
     * returns to HomeActivity; on another code it shows the server message and keeps this screen
     * open.
     */
    private void updateWorkStatus() {
        new UpdateWorkStatusRequest(1).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "updateWorkStatus: "+result);
                int code = result.optInt("code");
                if(code == 0){
                    WorkStatusUtil.updateWorkStatus();
                    Intent intents = new Intent(BDFaceActivity.this, HomeActivity.class);// 需要启动的Activity
                    // CLEAR_TOP removes any activities stacked above an existing HomeActivity, so
                    // the user lands on it rather than on a new copy above this flow.
                    intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    BDFaceActivity.this.startActivity(intents);
                    BDFaceActivity.this.finish();

                }else{
                    String msg = result.optString("msg");
                    ToastUtil.showShort(BDFaceActivity.this,msg);

                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // A network failure closes this screen even though recognition already succeeded
                // on the "kai" path.
                ToastUtil.showShort(BDFaceActivity.this,"网络异常，请重试");
                BDFaceActivity.this.finish();
            }
        });
    }

    private void startFaceRecognize(String reqs) {
        progressDialogUtil.showProcess(this,"识别中...",true);
        // The camera preview is stopped while the request is in flight, so no new frames are taken
        // during recognition.
        stopPreview();
        // Sends the token, the best base64 frame and the rider's name and ID number from
        // riderInfo.
        new FaceRecognizeRequest(token,reqs,riderInfo.getRiderName(),riderInfo.getRiderIdCardNo())
                .request(this, new VolleyListenerInterface<JSONObject>(this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        progressDialogUtil.dismissProcess();
                        Log.e(TAG, "人脸识别: "+result);
                        int code = result.optInt("code");
                        if(code == 0){
                            JSONObject data = result.optJSONObject("data");
                            // With code 0 but no data object, the dialog is dismissed and the
                            // screen stays open with the preview stopped.
                            if(data != null){
                                riderFacePath = data.optString("url");
                                // Written back so RegisterInfoActivity receives the face URL
                                // inside the same riderInfo extra.
                                riderInfo.setRiderFacePath(riderFacePath);

                                cgv.setVisibility(View.GONE);
                                stopPreview();
                                cgvSucc.setVisibility(View.VISIBLE);
                                mFaceDetectRoundView.setTipTopText("人脸识别成功");

                                Intent intent = new Intent(BDFaceActivity.this,RegisterInfoActivity.class);
                                intent.putExtra("riderInfo",riderInfo);
                                startActivity(intent);
                                finish();
                            }

                        }else{
                            // A non-zero code shows the server's message and closes the screen,
                            // returning the user to the start screen to try again.
                            String msg = result.optString("msg");
                            ToastUtil.showShort(BDFaceActivity.this,msg);
                            finish();

                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        // On a network error a message is shown and this screen closes, so the
                        // user can try again.
                        progressDialogUtil.dismissProcess();
                        ToastUtil.showShort(BDFaceActivity.this,"网络异常，请重试");
                        finish();
                    }
                });

    }

    /**
     * Sends only the token and the frame. On success it switches to the success views and hands
     * off to updateWorkStatus, which does the navigation, so this screen stays open until that
     * second request answers.
     */
    private void kaiStartFaceRecognize(String reqs) {
        progressDialogUtil.showProcess(this,"识别中...",true);
        stopPreview();
        new FaceRecognizeKaiRequest(token,reqs)
                .request(this, new VolleyListenerInterface<JSONObject>(this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        progressDialogUtil.dismissProcess();
                        Log.e(TAG, "kaiStartFaceRecognize: "+result);
                        int code = result.optInt("code");
                        if(code == 0){
                            //停止人脸识别页
                            cgv.setVisibility(View.GONE);
                            cgvSucc.setVisibility(View.VISIBLE);
                            mFaceDetectRoundView.setTipTopText("人脸识别成功");

                            updateWorkStatus();
                        }else{
                            String msg = result.optString("msg");
                            ToastUtil.showShort(BDFaceActivity.this,msg);
                            finish();

                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        progressDialogUtil.dismissProcess();
                        ToastUtil.showShort(BDFaceActivity.this,"网络异常，请重试");
                        finish();
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        // The dialog is dismissed when the screen leaves the foreground, so it is not left showing
        // over another screen.
        if(progressDialogUtil!=null){
            progressDialogUtil.dismissProcess();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed again after destruction in case a request finished without reaching
        // dismissProcess.
        if(progressDialogUtil!=null){
            progressDialogUtil.dismissProcess();
        }
    }

}
