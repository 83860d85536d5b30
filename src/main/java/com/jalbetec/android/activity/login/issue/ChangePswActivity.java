/*
 * Runs the last step of password recovery, where the user enters a new password twice and sends it
 * with the phone number received in the "phone" extra. The eye icons switch each password field
 * between masked and plain text. setPsw checks the two entries locally, then sends a
 * ResetPswRequest. On a zero result code it opens LoginFirstActivity as the root of a fresh task,
 * and on any other code it shows the server message. Taps outside the focused EditText close the
 * keyboard, and both back routes finish with the same slide-out animation.
 */
package com.jalbetec.android.activity.login.issue;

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
import com.jalbetec.android.activity.login.LoginFirstActivity;
import com.jalbetec.android.databinding.ActivityChangePswBinding;
import com.jalbetec.android.request.register.ResetPswRequest;
import com.jalbetec.android.util.RegexUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONObject;

public class ChangePswActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityChangePswBinding bind;
    /**
     * Visibility flags for the two password fields, one per field, because the current
     * transformation method is never read back; false matches the masked state the fields start
     * in.
     */
    private boolean pswIsShow = false;
    private boolean rpswIsShow = false;

    /**
     * Phone number read from the "phone" extra in initView; getStringExtra gives null when the
     * starter did not put that extra.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityChangePswBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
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
        // The top-bar back arrow finishes with the same left-slide transition that onKeyDown uses
        // for the hardware back key.
        bind.included.llTopBack.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
        });
        bind.included.tvTopTitleNew.setText("重置密码");
        bind.cpEtPswShowing.setOnClickListener(this);
        bind.cpBtn.setOnClickListener(this);
        bind.cpEtPswRShowing.setOnClickListener(this);
        // Read once here and used unchanged by every later reset request from this screen.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cp_et_psw_showing:
                // PasswordTransformationMethod masks the characters and
                // HideReturnsTransformationMethod shows them as typed, so each tap swaps the
                // method and icon and then flips the flag to match.
                if (pswIsShow) {
                    bind.cpEtPswShowing.setImageResource(R.mipmap.ic_psw_bi);
                    //切换为不可见的密码
                    bind.cpEtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pswIsShow = false;
                } else {
                    bind.cpEtPswShowing.setImageResource(R.mipmap.ic_psw_xian);
                    //切换为可见的密码
                    bind.cpEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pswIsShow = true;
                }
                break;
            case R.id.cp_et_psw_r_showing:
                // Same toggle as the first field, kept on its own flag so the two fields can be
                // shown or hidden independently.
                if (rpswIsShow) {
                    bind.cpEtPswRShowing.setImageResource(R.mipmap.ic_psw_bi);
                    //切换为不可见的密码
                    bind.cpEtPswR.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    rpswIsShow = false;
                } else {
                    bind.cpEtPswRShowing.setImageResource(R.mipmap.ic_psw_xian);
                    //切换为可见的密码
                    bind.cpEtPswR.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    rpswIsShow = true;
                }
                break;
            case R.id.cp_btn:
                setPsw();
                break;
        }
    }

    private void setPsw() {
        String psw = bind.cpEtPsw.getText().toString().trim();
        String pswR = bind.cpEtPswR.getText().toString().trim();
        // Both entries are trimmed first, so a password made only of spaces counts as empty here.
        if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(pswR)) {
            ToastUtil.showShort(this, "密码不能为空");
            return;
        }
        // Only the first entry is checked against the format; the equality check below makes the
        // second entry meet it too.
        if (!RegexUtil.isPsw(psw)) {
            ToastUtil.showShort(this, "密码格式不符合要求");
            return;
        }
        // Runs after the format check, so a badly formed password reports a format error even when
        // the two entries also differ.
        if (!TextUtils.equals(psw, pswR)) {
            ToastUtil.showShort(this, "两次密码不相同");
            return;
        }
        new ResetPswRequest(phone, psw).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                // optInt gives 0 when "code" is absent, so a response without that key takes the
                // success path.
                int code = result.optInt("code");
                if (code == 0) {
                    ToastUtil.showShort(ChangePswActivity.this, "密码重置成功");
                    Intent intent = new Intent(ChangePswActivity.this, LoginFirstActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the current
                    // task, so back from the login screen cannot return to the recovery screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ChangePswActivity.this.startActivity(intent);
                } else {
                    // Any non-zero code keeps the user on this screen with the server's message,
                    // so they can edit and submit again.
                    ToastUtil.showShort(ChangePswActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回时
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes and sets the exit animation here, then still passes the key on to the
            // superclass.
            finish();
            overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
        }
        return super.onKeyDown(keyCode, event);
    }

    //触摸非editText隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN so that each gesture decides once about the keyboard, and the
        // event is always passed on so the touched view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen box; e.g. a field at (100, 500) sized 300×80 covers 100<x<400 and 500<y<580, so a
     * touch at (50, 520) gives true.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] lt = new int[]{0, 0};
            v.getLocationOnScreen(lt);
            // Raw coordinates are screen-based, so the box is built from getLocationOnScreen
            // rather than from the view's position inside its parent.
            int left = lt[0],
                    top = lt[1],
                    top2 = top + v.getHeight(),
                    right = left + v.getWidth();
            //触摸点在输入框范围之外时隐藏键盘
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < top2);
        }
        // Covers a null focus as well, since instanceof is false for null.
        return false;
    }

}
