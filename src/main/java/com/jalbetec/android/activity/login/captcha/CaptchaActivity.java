/*
 * Drives the SMS code step of sign-in and registration. It reads phone, type and tenantCode from
 * the starting intent, runs a resend countdown and waits for the code view to report a complete
 * entry. The entered code goes to verifyCode; if it passes, a "login" type goes straight to
 * login(), and any other type first calls registerInfo() and then login(). login() saves the
 * returned tenant code and calls getRiderDetails, which opens HomeActivity, WorkPlaceActivity or
 * PswActivity. The progress dialog opened in verifyCode stays up across this chain of requests and
 * is closed at whichever step the chain stops.
 */
package com.jalbetec.android.activity.login.captcha;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.login.PswActivity;
import com.jalbetec.android.activity.login.workplace.WorkPlaceActivity;
import com.jalbetec.android.databinding.ActivityCaptchaBinding;
import com.jalbetec.android.request.login.LoginCaptchaRequest;
import com.jalbetec.android.request.login.LoginRequest;
import com.jalbetec.android.request.register.RegisterCaptchaRequest;
import com.jalbetec.android.request.register.RegisterInfoRequest;
import com.jalbetec.android.request.register.VerifyCodeRequest;
import com.jalbetec.android.request.rider.RiderDetailsRequest;
import com.jalbetec.android.util.CollectActivityUtils;
import com.jalbetec.android.util.CountDownTimerUtils;
import com.jalbetec.android.util.PhoneNumberEncryptionUtil;
import com.jalbetec.android.util.ProcessUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.VerifyCodeView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "CaptChaActivity";
    private ActivityCaptchaBinding bind;
    private String captcha;
    private String phone;
    /**
     * Set from the "type" extra: exactly "login" selects the login branch, and any other value,
     * including a missing extra, selects the register branch.
     */
    private String type;
    /**
     * Filled only by a successful login() response and then handed to getRiderDetails as its
     * token.
     */
    private String access_token;
    /**
     * Holds the code typed into the code view. login() sends this field as its credential, so
     * inputComplete must set it before verifyCode can lead into login().
     */
    private String editContent;
    /**
     * Comes from the intent and is sent with the register-code, register and login requests.
     * login() stores the tenant code from the server response, not this field.
     */
    private String tenantCode;
    private String LOGIN_TYPE_CODE = "mobile";// 登录类型验证码
    /**
     * Kept as a field so a resend can cancel the running countdown and onDestroy can stop it.
     */
    private CountDownTimerUtils timerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before initView runs, because initView reads and wires its
        // views.
        bind = ActivityCaptchaBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // 沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)//状态栏颜色
                .statusBarDarkFont(true)//状态栏字体为深色
                .navigationBarColor(R.color.white) //底部导航栏颜色
                .navigationBarDarkIcon(true) //底部导航栏按钮为深色
                .fitsSystemWindows(true)
                .init();
        initView();
        // Paired with removeCollectActivity in onDestroy, so the screen is listed in the util only
        // while it exists.
        CollectActivityUtils.addCollectActivity(this);
    }

    /**
     * 初始化view
     */
    private void initView() {
        Intent intent = getIntent();
        // Any extra may be null; phone is shown as is and sent with every request.
        phone = intent.getStringExtra("phone");
        captcha = intent.getStringExtra("captcha");
        type = intent.getStringExtra("type");
        Log.e(TAG, "验证码为: " + captcha);
        tenantCode = intent.getStringExtra("tenantCode");
        bind.codeTvPhone.setText(phone);
        // 后退
        bind.included.llTopBack.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
        });
        // 再次获取验证码
        bind.codeTvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.equals returns false for a null type, so a missing type asks for a
                // registration code.
                if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "login")) {
                    getLoginCaptcha();
                } else {
                    getRegisterCaptCha();
                }
            }
        });
        // 验证码 倒计时
        initCountDownTimer();
        // 验证码输入完成后校验
        bind.codeVcv.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The keyboard is hidden before the request starts, so it does not cover the
                // progress dialog.
                hideSoftKeyboard(CaptchaActivity.this);
                editContent = bind.codeVcv.getEditContent();
                verifyCode(editContent);
                Log.e(TAG, "inputComplete: " + editContent);
            }

            @Override
            public void invalidContent() {
            }
        });
    }

    /**
     * 获取登录时验证码
     */
    private void getLoginCaptcha() {
        new LoginCaptchaRequest(phone).request(CaptchaActivity.this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                int code = result.optInt("code");
                String message = result.optString("msg");
                // optInt returns 0 when "code" is absent, so a response without a code is handled
                // like a success and restarts the countdown.
                if (code == 0) {
                    initCountDownTimer();
                    Log.e(TAG, "验证码:" + " " + message);
                } else {
                    ToastUtil.showShort(CaptchaActivity.this, message);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // On a network error the countdown is left as it was and only a generic error
                // toast is shown.
                ToastUtil.showError(CaptchaActivity.this);
            }
        });
    }

    /**
     * 验证输入的验证码
     */
    private void verifyCode(String editContent) {
        // This dialog is not closed here; the success path leaves it open for registerInfo, login
        // and getRiderDetails to close.
        ProcessUtil.showProcess(this, "正在提交");
        new VerifyCodeRequest(editContent, phone).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "onMySuccess: " + result);
                int code = result.optInt("code");
                // Example: with type "login" and code 0 the flow goes to login(); with type
                // "register" it goes to registerInfo(), which then calls login() itself.
                if (code == 0) {
                    if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "login")) {
                        login();
                    } else {
                        registerInfo();
                    }
                } else {
                    ProcessUtil.dismissProcess();
                    String message = result.optString("msg");
                    ToastUtil.showShort(CaptchaActivity.this, message);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // A network failure closes the whole screen, and the user returns to the previous
                // activity.
                CaptchaActivity.this.finish();
                ProcessUtil.dismissProcess();
            }
        });
    }

    /**
     * 倒计时
     */
    private void initCountDownTimer() {
        // Counts down 120 seconds (1000 * 120 ms), updating `codeTvTip` every 1000 ms. After the
        // count it shows "重新获取". Every call cancels the timer before and builds a new one.
        if (timerUtils != null) {
            timerUtils.cancel();
        }
        timerUtils = new CountDownTimerUtils(bind.codeTvTip, 1000 * 120, 1000);
        timerUtils.setFinishText("重新获取");
        timerUtils.start();
    }

    /**
     * 获取注册时验证码
     */
    private void getRegisterCaptCha() {
        // The same instant is used twice: in milliseconds for the phone encryption, and in
        // truncated seconds as the request's string field. For example, 5_500 ms gives "5".
        long currentTimeMillis = System.currentTimeMillis();// 当前到1970年时间的毫秒数
        long currentTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis);
        String encryptedPhone = PhoneNumberEncryptionUtil.encryptPhoneNumber(phone,currentTimeMillis);
        new RegisterCaptchaRequest(phone,encryptedPhone,String.valueOf(currentTimeSeconds),tenantCode).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                String message = result.optString("msg");
                if (result.optInt("code") == 0) {
                    initCountDownTimer();
                    Log.e(TAG, "验证码:" + " " + message);
                } else {
                    ToastUtil.showShort(CaptchaActivity.this, message);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // Failures here are only logged. The user gets no toast, and the countdown keeps
                // its current state.
                Log.e(TAG, "onMyError: " + error);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that may still be open from an unfinished request chain. The timer is
        // cancelled so it stops writing to codeTvTip after the screen is gone.
        ProcessUtil.dismissProcess();
        if (timerUtils != null) {
            timerUtils.cancel();
        }
        CollectActivityUtils.removeCollectActivity(this);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * 注册
     */
    private void registerInfo() {
        // Registers the phone under the intent's tenantCode. On code 0 it calls login(), which
        // reuses the already verified editContent.
        new RegisterInfoRequest(phone, tenantCode).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                int code = result.optInt("code");
                if (code == 0) {
                    login();
                } else {
                    ProcessUtil.dismissProcess();
                    String message = result.optString("msg");
                    ToastUtil.showShort(CaptchaActivity.this, message);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                CaptchaActivity.this.finish();
                ProcessUtil.dismissProcess();
            }
        });
    }

    /**
     * 登录
     */
    private void login() {
        // Logs in with the typed code as the credential and LOGIN_TYPE_CODE as the login type, so
        // editContent must still hold the verified code.
        new LoginRequest(editContent, phone, LOGIN_TYPE_CODE, tenantCode).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                int code = result.optInt("code");
                // 响应中含有access_token，只记录返回码
                Log.e(TAG, "onMySuccess: " + code);
                if (code == 0) {
                    access_token = result.optString("access_token");
                    ((DWApplication) getApplication()).setReloginStarted(false);
                    String user_id = result.optString("user_id");
                    JSONObject user_info = result.optJSONObject("user_info");
                    if (user_info != null) {
                        // This local value shadows the field. The log line prints the intent's
                        // tenantCode, while the preference receives the value from user_info.
                        String tenantCode = user_info.optString("tenantCode");
                        Log.e(TAG, "tenantCode: " + CaptchaActivity.this.tenantCode);
                        SharedPreferencesUtil.putString(CaptchaActivity.this, "TENANT_CODE", tenantCode);
                        // The dialog stays open here; getRiderDetails closes it when its response
                        // arrives.
                        getRiderDetails(access_token, user_id);
                    } else {
                        // Without user_info the chain stops here: the dialog closes and no screen
                        // is opened.
                        ProcessUtil.dismissProcess();
                    }

                } else {
                    ProcessUtil.dismissProcess();
                    String message = result.optString("msg");
                    ToastUtil.showShort(CaptchaActivity.this, message);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                CaptchaActivity.this.finish();
                ProcessUtil.dismissProcess();
            }
        });
    }

    /**
     * 查询骑手信息
     */
    private void getRiderDetails(String token, String user_id) {
        new RiderDetailsRequest(user_id, token).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                // Closed first because every branch below either navigates away or shows a toast.
                ProcessUtil.dismissProcess();
                int code = result.optInt("code");
                if (code == 0) {
                    Log.e(TAG, "onMySuccess: " + result);
                    try {
                        // getJSONObject throws when "data" is missing, and the catch below only
                        // logs it, so no screen opens in that case.
                        JSONObject data = result.getJSONObject("data");
                        if (data != null) {
                            String riderAccountId = data.optString("riderAccountId");
                            String id = data.optString("id");
                            boolean setPwd = data.optBoolean("setPwd");
                            String cityId = data.optString("cityId");
                            // Riders who have not set a password always go to PswActivity, whether
                            // or not a city is present.
                            if (setPwd) {
                                Intent intent;
                                // Both an empty string and the literal text "null" count as no
                                // city, so either sends the rider to WorkPlaceActivity.
                                if (!TextUtils.isEmpty(cityId) && !TextUtils.equals("null", cityId)) {
                                    intent = new Intent(CaptchaActivity.this, HomeActivity.class);
                                    // Clearing the task removes the login screens from the back
                                    // stack, so back from the home screen does not return here.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    // 保存登录信息和cityId
                                    SharedPreferencesUtil.putString(CaptchaActivity.this, "save_token", token);
                                    SharedPreferencesUtil.putString(CaptchaActivity.this, "save_riderAccountId", riderAccountId);
                                    SharedPreferencesUtil.putString(CaptchaActivity.this, "save_id", id);
                                    SharedPreferencesUtil.putString(CaptchaActivity.this, "city_id", cityId);
                                } else {
                                    intent = new Intent(CaptchaActivity.this, WorkPlaceActivity.class);
                                }
                                // Both destinations receive the same three extras.
                                intent.putExtra("riderAccountId", riderAccountId);
                                intent.putExtra("access_token", token);
                                intent.putExtra("id", id);
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_right_enter_left, R.anim.anim_right_to_left);
                            } else {
                                Intent intent = new Intent(CaptchaActivity.this, PswActivity.class);
                                intent.putExtra("riderAccountId", riderAccountId);
                                intent.putExtra("access_token", token);
                                intent.putExtra("id", id);
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_right_enter_left, R.anim.anim_right_to_left);
                            }
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "getRiderDetails", e);
                    }

                } else {
                    ProcessUtil.dismissProcess();
                    String message = result.optString("msg");
                    ToastUtil.showShort(CaptchaActivity.this, message);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                ProcessUtil.dismissProcess();
                Log.e(TAG, "onMyError: " + error);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This finishes with the exit animation and still passes the event to super, which handles
        // back as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on the first touch of a gesture, so moves and lifts never hide the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // KeyboardUtils from blankj does the hiding here, while inputComplete uses
            // hideSoftKeyboard.
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判定是否需要隐藏：点击位置在输入框之外时隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            // Worked example: an EditText at screen (100, 200) sized 300×80 gives left 100, right
            // 400, top 200 and bottom 280. A touch at rawX 50 falls outside and returns true. The
            // bounds are exclusive, so a touch at exactly x = 100 also counts as outside.
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(ev.getRawX() > left && ev.getRawX() < right
                    && ev.getRawY() > top && ev.getRawY() < bottom);
        }
        // 焦点不是EditText时不隐藏
        return false;
    }
}
