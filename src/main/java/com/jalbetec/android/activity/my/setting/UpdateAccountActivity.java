/*
 * Changes the login phone number in two requests: a captcha sent to the new number, then the
 * number plus captcha. getCaptcha starts a 120-second countdown on the captcha button, and
 * onDestroy cancels it. A successful change clears the local session and returns to the first
 * login screen. A rejected one shows the server message under the captcha field until the captcha
 * is edited.
 */
package com.jalbetec.android.activity.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.android.volley.VolleyError;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.login.LoginFirstActivity;
import com.jalbetec.android.databinding.ActivityUpdateAccountBinding;
import com.jalbetec.android.request.rider.update_account.UpdateAccountCaptchaRequest;
import com.jalbetec.android.request.rider.update_account.UpdateAccountRequest;
import com.jalbetec.android.util.CountDownTimerUtils;
import com.jalbetec.android.util.LocationUtil;
import com.jalbetec.android.util.RegexUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.util.file.FileManager;

import org.json.JSONObject;

/**
 * 更换手机号：验证码发到新手机号，校验通过后登录手机号改为新号，清除本地会话，回到登录首页用新号登录。
 */
public class UpdateAccountActivity extends BaseActivity<ActivityUpdateAccountBinding> {
    private ActivityUpdateAccountBinding bind;
    private CountDownTimerUtils timerUtils;

    @Override
    protected ActivityUpdateAccountBinding onCreateViewBinding() {
        return ActivityUpdateAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getResourceIdTitle() {
        return "更换手机号";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
    }

    private void initView() {
        bind.phoneClear.setOnClickListener(v -> bind.etPhone.setText(""));
        bind.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is hidden while the phone field is empty and shown as soon as
                // it has text.
                bind.phoneClear.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // 重新输入验证码时隐藏错误提示
        bind.etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit to the captcha hides the message set by a failed update.
                bind.tvCaptchaError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        bind.btnCaptcha.setOnClickListener(v -> getCaptcha());
        bind.btnUpdate.setOnClickListener(v -> updateAccount());
    }

    /**
     * 获取新手机号的验证码
     */
    private void getCaptcha() {
        String phone = bind.etPhone.getText().toString();
        if (!RegexUtil.isPhone(phone)) {
            ToastUtil.showShort(this, "手机号输入不正确，请重新输入");
            return;
        }
        // The countdown starts before the request is sent and runs for 120000 ms in 1000 ms steps.
        // Each valid tap replaces timerUtils with a new timer.
        timerUtils = new CountDownTimerUtils(bind.btnCaptcha, 120000L, 1000L);
        timerUtils.setFinishText("重新获取");
        timerUtils.start();
        new UpdateAccountCaptchaRequest(phone).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                // A non-zero code shows the server's message, but the countdown keeps running.
                if (result.optInt("code") != 0) {
                    ToastUtil.showShort(UpdateAccountActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // On a network error the countdown is cancelled and onFinish is called directly,
                // so the button shows "重新获取" at once instead of after 120 seconds.
                timerUtils.cancel();
                timerUtils.onFinish();
                ToastUtil.showShort(UpdateAccountActivity.this, "获取验证码失败，请重试");
            }
        });
    }

    /**
     * 更换登录手机号
     */
    private void updateAccount() {
        // Only the captcha is trimmed. The phone is validated as typed, just as in getCaptcha.
        String phone = bind.etPhone.getText().toString();
        String code = bind.etCaptcha.getText().toString().trim();
        if (!RegexUtil.isPhone(phone)) {
            ToastUtil.showShort(this, "手机号输入不正确，请重新输入");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(this, "请输入验证码");
            return;
        }
        new UpdateAccountRequest(phone, code).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                String msg = result.optString("msg");
                if (result.optInt("code") == 0) {
                    ToastUtil.showShort(UpdateAccountActivity.this, msg);
                    // 旧手机号的登录信息不再使用，与注销账户相同地清除后回到登录首页
                    LocationUtil.stopSendingLocationAlarm(getApplicationContext());
                    FileManager.clearSYSCache(getApplication());
                    SharedPreferencesUtil.clear(getApplicationContext());
                    Intent intent = new Intent(UpdateAccountActivity.this, LoginFirstActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // The message shown is the server's, and the next edit to the captcha hides it
                    // again.
                    bind.tvCaptchaError.setText(msg);
                    bind.tvCaptchaError.setVisibility(View.VISIBLE);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null until the first valid captcha tap. Cancelling it stops ticks from
        // updating a destroyed view.
        if (timerUtils != null) {
            timerUtils.cancel();
        }
    }
}
