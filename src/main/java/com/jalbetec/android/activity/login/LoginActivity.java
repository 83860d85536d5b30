/*
 * Login screen with two forms on one layout: by default the phone number requests an SMS code and
 * CaptchaActivity finishes the login, while the password form logs in here. showCaptchaForm
 * switches the visible views and the byPsw flag, and updateButtons, run by a text watcher on both
 * fields, enables the button of the visible form. A password login chains LoginRequest and
 * RiderDetailsRequest, keeping one progress dialog open across both, and then routes by the
 * rider's details. Back and the top arrow both close with a slide-down, and a touch outside the
 * focused field hides the keyboard.
 */
package com.jalbetec.android.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.login.captcha.CaptchaActivity;
import com.jalbetec.android.activity.login.issue.IssueActivity;
import com.jalbetec.android.activity.login.workplace.WorkPlaceActivity;
import com.jalbetec.android.databinding.ActivityLoginBinding;
import com.jalbetec.android.request.login.LoginCaptchaRequest;
import com.jalbetec.android.request.login.LoginRequest;
import com.jalbetec.android.request.rider.RiderDetailsRequest;
import com.jalbetec.android.util.CollectActivityUtils;
import com.jalbetec.android.util.ProcessUtil;
import com.jalbetec.android.util.RegexUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONObject;

/**
 * 登录：LoginFirstActivity 传入 phone 和 tenantCode。默认获取短信验证码后进入 CaptchaActivity
 * (type "login")；切换为密码登录后直接登录，再按骑手信息进入首页、工作地点或设置密码页，与
 * CaptchaActivity 相同。
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "LoginActivity";
    private ActivityLoginBinding bind;
    /**
     * Taken from the intent and may be null; it is passed on to LoginRequest and CaptchaActivity
     * as is.
     */
    private String tenantCode;
    /**
     * Whether the password shows as plain text; flipped by the eye icon.
     */
    private boolean pswIsShow = false;
    /**
     * True while the password form is shown; decides which button the text watcher enables.
     */
    private boolean byPsw = false;
    /**
     * Sent as the login type with every password login.
     */
    private String LOGIN_TYPE_PSW = "password";// 登录类型密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).
                navigationBarColor(R.color.white).
                navigationBarDarkIcon(true).
                fitsSystemWindows(true)
                .init();
        // Removed again in onDestroy, so CollectActivityUtils holds this page only while it
        // exists.
        CollectActivityUtils.addCollectActivity(this);
        initView();
    }

    private void initView() {
        tenantCode = getIntent().getStringExtra("tenantCode");
        bind.included.llTopBack.setOnClickListener(v -> close());
        bind.etLoginUserClear.setOnClickListener(this);
        bind.etLoginPswShowing.setOnClickListener(this);
        bind.btnSignIn.setOnClickListener(this);
        bind.btnSignInByPsw.setOnClickListener(this);
        bind.loginTvBtnPsw.setOnClickListener(this);
        bind.loginTvBtnCaptcha.setOnClickListener(this);
        bind.loginTvBtnIssue.setOnClickListener(this);

        // One watcher serves both fields; only afterTextChanged does anything.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateButtons();
            }
        };
        bind.etLoginUser.addTextChangedListener(watcher);
        bind.etLoginPsw.addTextChangedListener(watcher);
        // 带入上一页输入的手机号，监听随之更新按钮状态
        bind.etLoginUser.setText(getIntent().getStringExtra("phone"));
        // Runs after setText, which already fired the watcher once with byPsw false; this call
        // makes the captcha form the start state and refreshes the button for the prefilled
        // number.
        showCaptchaForm(true);
    }

    /**
     * Like LoginFirstActivity, a length gate only; the format is checked on click.
     */
    private void updateButtons() {
        String phone = bind.etLoginUser.getText().toString();
        // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift while
        // typing.
        bind.etLoginUserClear.setVisibility(phone.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        // e.g. an 11-digit number enables the get-code button; in password mode a password is also
        // needed, judged before trimming, so a single space enables the button and the click
        // handler then rejects it.
        boolean enable = phone.length() >= 11
                && (!byPsw || bind.etLoginPsw.getText().toString().length() > 0);
        // Only the visible form's button changes; showCaptchaForm calls this after each switch so
        // the newly shown button is refreshed.
        View btn = byPsw ? bind.btnSignInByPsw : bind.btnSignIn;
        btn.setBackgroundResource(enable ? R.drawable.btn_enable : R.drawable.btn_disable);
        btn.setEnabled(enable);
    }

    /**
     * 切换验证码登录 / 密码登录
     */
    private void showCaptchaForm(boolean captcha) {
        // Set before updateButtons, which reads it.
        byPsw = !captcha;
        bind.llEtLoginPsw.setVisibility(captcha ? View.GONE : View.VISIBLE);
        bind.btnSignIn.setVisibility(captcha ? View.VISIBLE : View.GONE);
        bind.loginTvCaptchaTip.setVisibility(captcha ? View.VISIBLE : View.GONE);
        bind.loginTvBtnPsw.setVisibility(captcha ? View.VISIBLE : View.GONE);
        bind.btnSignInByPsw.setVisibility(captcha ? View.GONE : View.VISIBLE);
        bind.loginTvBtnCaptcha.setVisibility(captcha ? View.GONE : View.VISIBLE);
        updateButtons();
    }

    @Override
    public void onClick(View v) {
        String phone = bind.etLoginUser.getText().toString();
        // A switch on R.id values compiles because aapt runs without --non-constant-id, so the
        // app's R ids are final constants.
        switch (v.getId()) {
            case R.id.et_login_user_clear:
                // Clearing fires the watcher, which hides the clear icon and disables the button.
                bind.etLoginUser.setText("");
                break;
            case R.id.et_login_psw_showing://密码是否显示明文
                if (pswIsShow) {
                    bind.etLoginPswShowing.setImageResource(R.mipmap.ic_psw_bi);
                    bind.etLoginPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    bind.etLoginPswShowing.setImageResource(R.mipmap.ic_psw_xian);
                    // HideReturnsTransformationMethod shows the text as typed.
                    bind.etLoginPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                pswIsShow = !pswIsShow;
                break;
            case R.id.login_tv_btn_psw:
                showCaptchaForm(false);
                break;
            case R.id.login_tv_btn_captcha:
                showCaptchaForm(true);
                break;
            case R.id.login_tv_btn_issue:
                startActivity(new Intent(this, IssueActivity.class));
                overridePendingTransition(R.anim.anim_right_enter_left, R.anim.anim_right_to_left);
                break;
            case R.id.btn_sign_in://获取验证码
                if (!RegexUtil.isPhone(phone)) {
                    ToastUtil.showShort(this, "手机号输入不正确，请重新输入");
                    return;
                }
                getLoginCaptcha(phone);
                break;
            case R.id.btn_sign_in_by_psw://密码登录
                // The password is trimmed both for the empty check and for the request.
                String psw = bind.etLoginPsw.getText().toString().trim();
                if (!RegexUtil.isPhone(phone)) {
                    ToastUtil.showShort(this, "手机号输入不正确，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    ToastUtil.showShort(this, "密码不能为空");
                    return;
                }
                login(phone, psw);
                break;
            default:
                break;
        }
    }

    /**
     * 获取登录验证码，成功后进入验证码页
     */
    private void getLoginCaptcha(String phone) {
        new LoginCaptchaRequest(phone).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                // msg is read before the code check: on success it goes to CaptchaActivity as the
                // captcha extra, on failure it is the toast text.
                String message = result.optString("msg");
                if (result.optInt("code") == 0) {
                    Intent intent = new Intent(LoginActivity.this, CaptchaActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("captcha", message);
                    intent.putExtra("tenantCode", tenantCode);
                    intent.putExtra("type", "login");
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_enter_left, R.anim.anim_right_to_left);
                } else {
                    ToastUtil.showShort(LoginActivity.this, message);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                ToastUtil.showError(LoginActivity.this);
            }
        });
    }

    /**
     * 密码登录，成功后与 CaptchaActivity 一样查询骑手信息
     */
    private void login(String phone, String psw) {
        // On success the dialog stays up until getRiderDetails finishes; every other path here
        // dismisses it.
        ProcessUtil.showProcess(this, "正在登录");
        // LoginRequest takes the password before the phone.
        new LoginRequest(psw, phone, LOGIN_TYPE_PSW, tenantCode).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                JSONObject user_info = result.optJSONObject("user_info");
                // Needs both code 0 and a user_info object; otherwise the server's msg is shown.
                if (result.optInt("code") == 0 && user_info != null) {
                    // Saves the tenant code from the response, not the one from the intent.
                    SharedPreferencesUtil.putString(LoginActivity.this, "TENANT_CODE", user_info.optString("tenantCode"));
                    ((DWApplication) getApplication()).setReloginStarted(false);
                    getRiderDetails(result.optString("access_token"), result.optString("user_id"));
                } else {
                    ProcessUtil.dismissProcess();
                    ToastUtil.showShort(LoginActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // A network error only closes the dialog here; no toast is shown.
                ProcessUtil.dismissProcess();
            }
        });
    }

    /**
     * Same routing as CaptchaActivity: a set password and a city go home (saving the login),
     * a set password without city goes to WorkPlaceActivity, no password to PswActivity.
     */
    private void getRiderDetails(String token, String user_id) {
        new RiderDetailsRequest(user_id, token).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                // Dismissed first so that every outcome, a bad response included, closes the
                // dialog.
                ProcessUtil.dismissProcess();
                JSONObject data = result.optJSONObject("data");
                if (result.optInt("code") != 0 || data == null) {
                    ToastUtil.showShort(LoginActivity.this, result.optString("msg"));
                    return null;
                }
                Log.e(TAG, "onMySuccess: " + result);
                String riderAccountId = data.optString("riderAccountId");
                String id = data.optString("id");
                String cityId = data.optString("cityId");
                Intent intent;
                // A missing password is checked before the city, so it wins even when a city is
                // set.
                if (!data.optBoolean("setPwd")) {
                    intent = new Intent(LoginActivity.this, PswActivity.class);
                } else if (!TextUtils.isEmpty(cityId) && !TextUtils.equals("null", cityId)) {
                    intent = new Intent(LoginActivity.this, HomeActivity.class);
                    // Only the home route clears the task and saves the login; the other routes
                    // leave this page below the new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // 保存登录信息和cityId
                    SharedPreferencesUtil.putString(LoginActivity.this, "save_token", token);
                    SharedPreferencesUtil.putString(LoginActivity.this, "save_riderAccountId", riderAccountId);
                    SharedPreferencesUtil.putString(LoginActivity.this, "save_id", id);
                    SharedPreferencesUtil.putString(LoginActivity.this, "city_id", cityId);
                } else {
                    intent = new Intent(LoginActivity.this, WorkPlaceActivity.class);
                }
                // All three routes get the same extras.
                intent.putExtra("riderAccountId", riderAccountId);
                intent.putExtra("access_token", token);
                intent.putExtra("id", id);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_right_enter_left, R.anim.anim_right_to_left);
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                ProcessUtil.dismissProcess();
                Log.e(TAG, "onMyError: " + error);
            }
        });
    }

    /**
     * Leaves the way LoginFirstActivity brought this page in: sliding down.
     */
    private void close() {
        finish();
        // 0 gives the page underneath no enter animation while push_bottom_out slides this one
        // down.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so that it takes the same slide-down exit as the arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the progress dialog if the page goes away while a request is running.
        ProcessUtil.dismissProcess();
        CollectActivityUtils.removeCollectActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked on ACTION_DOWN only; the event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A null or non-EditText focus never hides the keyboard.
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            // Screen coordinates match getRawX and getRawY; e.g. a field at (40, 300) sized
            // 600x120 keeps the keyboard for a touch at (100, 350) and hides it for (100, 500).
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Strict comparisons, so a touch exactly on the border counts as outside.
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }
}
