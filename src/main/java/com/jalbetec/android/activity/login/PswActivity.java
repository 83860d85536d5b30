/*
 * Sets the account password using the access_token and riderAccountId passed in by the intent,
 * then moves to WorkPlaceActivity with the same three extras. The user types the password twice,
 * and each field has its own show/hide toggle that keeps a flag, an icon and a transformation
 * method in step. setPsw checks for empty fields, the format of the first entry and equality of
 * both before sending SetPasswordRequest. The activity registers with CollectActivityUtils in
 * onCreate and unregisters in onDestroy.
 */
package com.jalbetec.android.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.login.workplace.WorkPlaceActivity;
import com.jalbetec.android.databinding.ActivityPswBinding;
import com.jalbetec.android.request.register.SetPasswordRequest;
import com.jalbetec.android.util.CollectActivityUtils;
import com.jalbetec.android.util.RegexUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONObject;

public class PswActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityPswBinding bind;
    /**
     * Both fields start masked, and each flag flips only in its own onClick branch.
     */
    private boolean pswIsShow = false;
    private boolean rpswIsShow = false;
    /**
     * All three values come from intent extras read in initView and are passed unchanged to
     * WorkPlaceActivity. Each is null if its extra is absent.
     */
    private String access_token;
    private String riderAccountId;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityPswBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).
                navigationBarColor(R.color.white).
                navigationBarDarkIcon(true).
                fitsSystemWindows(true)
                .init();
        // Paired with removeCollectActivity in onDestroy, so the collection never keeps a
        // destroyed instance.
        CollectActivityUtils.addCollectActivity(this);

        initView();
    }

    private void initView() {
        bind.included.llTopBack.setOnClickListener(v -> finish());
        access_token = getIntent().getStringExtra("access_token");
        riderAccountId = getIntent().getStringExtra("riderAccountId");
        id = getIntent().getStringExtra("id");
        bind.pswEtPswRShowing.setOnClickListener(this);
        bind.pswEtPswShowing.setOnClickListener(this);
        bind.pswBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.psw_et_psw_showing://密码1是否显示明文
                if (pswIsShow) {
                    bind.pswEtPswShowing.setImageResource(R.mipmap.ic_psw_bi);
                    // PasswordTransformationMethod masks the characters, and
                    // HideReturnsTransformationMethod shows them as typed.
                    bind.pswEtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pswIsShow = false;
                } else {
                    bind.pswEtPswShowing.setImageResource(R.mipmap.ic_psw_xian);
                    bind.pswEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pswIsShow = true;
                }
                break;
            case R.id.psw_et_psw_r_showing://密码2是否显示明文
                if (rpswIsShow) {
                    bind.pswEtPswRShowing.setImageResource(R.mipmap.ic_psw_bi);
                    bind.pswEtPswR.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    rpswIsShow = false;
                } else {
                    bind.pswEtPswRShowing.setImageResource(R.mipmap.ic_psw_xian);
                    bind.pswEtPswR.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    rpswIsShow = true;
                }
                break;
            case R.id.psw_btn://完成
                setPsw();
                break;
        }
    }

    private void setPsw() {
        // Trimming applies to both the checks and the value sent, so leading and trailing spaces
        // are never part of the password.
        String psw = bind.pswEtPsw.getText().toString().trim();
        String pswR = bind.pswEtPswR.getText().toString().trim();

        if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(pswR)) {
            ToastUtil.showShort(PswActivity.this, "密码不能为空");
            return;
        }
        // Only the first entry is format-checked; the equality test below then forces the second
        // entry to be identical.
        if (!RegexUtil.isPsw(psw)) {
            ToastUtil.showShort(PswActivity.this, "密码格式不符合要求");
            return;
        }
        if (!TextUtils.equals(psw, pswR)) {
            ToastUtil.showShort(PswActivity.this, "两次密码不相同");
            return;
        }

        // riderAccountId must be a decimal number string; Long.valueOf throws
        // NumberFormatException for null or non-numeric text.
        new SetPasswordRequest(access_token, Long.valueOf(riderAccountId), psw)
                .request(PswActivity.this
                        , new VolleyListenerInterface<JSONObject>(PswActivity.this) {
                            @Override
                            public void onMyError(VolleyError error) {

                            }

                            @Override
                            public JSONObject onMySuccess(JSONObject result) {
                                int code = result.optInt("code");
                                if (code == 0) {
                                    Intent intent = new Intent(PswActivity.this, WorkPlaceActivity.class);
                                    intent.putExtra("riderAccountId", riderAccountId);
                                    intent.putExtra("id", id);
                                    intent.putExtra("access_token", access_token);
                                    // This activity is not finished, so it remains in the stack
                                    // behind WorkPlaceActivity.
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.anim_right_enter_left, R.anim.anim_right_to_left);
                                } else {
                                    String msg = result.optString("msg");
                                    ToastUtil.showShort(PswActivity.this, msg);
                                }
                                return null;
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CollectActivityUtils.removeCollectActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the reverse slide animation, and the key event is still passed on to
        // super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Same hit test as the login screen: true only when an EditText has focus and the touch falls
     * strictly outside its on-screen bounds.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }


}
