/*
 * Shows the order-taking notice screen on top of BaseActivity. When its button is tapped, it
 * reports the study as completed to the server. A reply with code 0 records receiveOrdersLearn = 1
 * both in shared preferences and on the DWApplication instance, then closes the screen; any other
 * code shows the server message.
 */
package com.jalbetec.android.activity.home;

import android.os.Bundle;
import android.util.Log;

import com.android.volley.VolleyError;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityStudyBinding;
import com.jalbetec.android.request.study.StudyRequest;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import org.json.JSONObject;

public class StudyActivity extends BaseActivity<ActivityStudyBinding> {
    private ActivityStudyBinding bind;
    private DWApplication dwApp;

    @Override
    protected ActivityStudyBinding onCreateViewBinding() {
        return ActivityStudyBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, which is where BaseActivity creates the binding; before that
        // it would be null.
        bind = getBind();
        // The cast requires the app's Application class to be DWApplication.
        dwApp = (DWApplication) getApplicationContext();
        //初始化视图
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {

        bind.btn.setOnClickListener(v -> new StudyRequest().request(StudyActivity.this,
                new VolleyListenerInterface<JSONObject>(StudyActivity.this) {
                    // Network errors are ignored, so the screen stays open with no message and the
                    // user can tap again.
                    @Override
                    public void onMyError(VolleyError error) {

                    }

                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        Log.e("TAG", "完成学习: " + result);
                        if (result.optInt("code") == 0) {
                            ToastUtil.showShort(StudyActivity.this, "学习完成");
                            SharedPreferencesUtil.putInt(StudyActivity.this,"receiveOrdersLearn",
                                    1);
                            // The flag goes to both stores: the preference persists across
                            // launches, and the application field serves code that reads it in
                            // memory.
                            dwApp.setReceiveOrdersLearn(1);
                            finish();
                        }else {
                            ToastUtil.showShort(StudyActivity.this, result.optString("msg"));
                        }
                        return null;
                    }
                }));
    }

    @Override
    protected String getResourceIdTitle() {
        return "接单须知";
    }
}
