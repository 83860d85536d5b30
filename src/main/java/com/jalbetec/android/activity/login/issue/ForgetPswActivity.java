/*
 * Runs the first step of password recovery, which checks a phone number with a texted code before
 * handing that number to ChangePswActivity. Tapping the code label sends a ForgetPswCaptchaRequest
 * and starts a countdown on that label. Once four or more characters are in the code field,
 * afterTextChanged sends a VerifyCodeRequest, and only a zero result enables the next button. The
 * shared phone field carries the number checked at the last verification into the next screen. The
 * countdown is cancelled when the request fails and when the activity is destroyed.
 */
package com.jalbetec.android.activity.login.issue;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.databinding.ActivityForgetPswBinding;
import com.jalbetec.android.request.register.ForgetPswCaptchaRequest;
import com.jalbetec.android.request.register.VerifyCodeRequest;
import com.jalbetec.android.util.CountDownTimerUtils;
import com.jalbetec.android.util.RegexUtil;
import com.jalbetec.android.util.SoftKeyBoardUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONObject;

public class ForgetPswActivity extends AppCompatActivity implements View.OnClickListener {

  /**
   * progress backs showProcess and dismissProcess; phone is set only when a code check is started,
   * and pswUtils holds the latest countdown so onDestroy can cancel it.
   */
  private ActivityForgetPswBinding bind;
  private ProgressDialog progress;
  private String phone;
  private CountDownTimerUtils pswUtils;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bind = ActivityForgetPswBinding.inflate(getLayoutInflater());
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
    // The next button starts disabled and is enabled only from a successful verifyCode response.
    bind.fpBtn.setBackgroundResource(R.drawable.btn_disable);
    bind.fpBtn.setEnabled(false);
    bind.included.llTopBack.setOnClickListener(view -> {
      finish();
      overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
    });
    bind.included.tvTopTitleNew.setText("找回登录密码");
    bind.fpTvCc.setOnClickListener(this);
    bind.fpBtn.setOnClickListener(this);
    bind.fpEtPhoneClear.setOnClickListener(view -> bind.fpEtPhone.setText(""));
    bind.fpEtPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The clear icon shows only while the phone field has text, so it is hidden at the moment
        // the field becomes empty.
        if (bind.fpEtPhone.getText().length() == 0) {
          bind.fpEtPhoneClear.setVisibility(View.INVISIBLE);
        } else {
          bind.fpEtPhoneClear.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    //当验证码4位时
    bind.fpEtCc.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Every edit first disables the button, so changing the code after a good check means
        // waiting for a new check to succeed.
        String cc = bind.fpEtCc.getText().toString();
        bind.fpBtn.setBackgroundResource(R.drawable.btn_disable);
        bind.fpBtn.setEnabled(false);
        // Each edit at four or more characters sends a fresh request; typing a fifth digit after a
        // fourth sends a second check with the longer string.
        if (!TextUtils.isEmpty(cc) && cc.length() >= 4) {
          // The field is set before the phone format check, so even a badly formed number that
          // fails it stays stored here.
          phone = bind.fpEtPhone.getText().toString();
          if (RegexUtil.isPhone(phone)) {
            verifyCode(cc, phone);
          } else {
            ToastUtil.showShort(ForgetPswActivity.this, "手机号输入不正确，请重新输入");
          }
        }
      }
    });

  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.fp_tv_cc:
        //隐藏输入键盘
        SoftKeyBoardUtil.hideSoftKeyboard(this);
        getForgetCaptcha();
        break;
      case R.id.fp_btn:
        // Forwards the phone captured at the last code check, and finishing removes this screen so
        // back from ChangePswActivity does not come back to it.
        Intent intent = new Intent(this, ChangePswActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
        finish();
        break;
    }
  }

  private void verifyCode(String code, String phone) {
    new VerifyCodeRequest(code, phone).request(this, new VolleyListenerInterface<JSONObject>(this) {
      @Override
      public JSONObject onMySuccess(JSONObject result) {
        int code = result.optInt("code");
        // A zero code enables the next button; other codes leave it disabled as set in
        // afterTextChanged and show the server message.
        if (code == 0) {
          bind.fpBtn.setBackgroundResource(R.drawable.btn_enable);
          bind.fpBtn.setEnabled(true);
        } else {
          String msg = result.optString("msg");
          ToastUtil.showShort(ForgetPswActivity.this, msg);
        }
        return null;
      }

      @Override
      public void onMyError(VolleyError error) {

      }
    });
  }

  private void getForgetCaptcha() {
    // This local number is sent for the code and is separate from the phone field, which is filled
    // only when a code is checked.
    String phone = bind.fpEtPhone.getText().toString();
    if (RegexUtil.isPhone(phone)) {
      // A new countdown is built for each valid request and replaces the reference kept for
      // onDestroy; 120000L and 1000L are passed in milliseconds along with the label it drives.
      pswUtils = new CountDownTimerUtils(bind.fpTvCc, 120000L, 1000L);
      pswUtils.setFinishText("重新获取");
      pswUtils.start();
      //获取验证码
      new ForgetPswCaptchaRequest(phone).request(this, new VolleyListenerInterface<JSONObject>(this) {
        @Override
        public JSONObject onMySuccess(JSONObject result) {
          // A zero code only logs; the user sees a toast only when the server reports a problem.
          int code = result.optInt("code");
          String msg = result.optString("msg");
          if (code == 0) {
            Log.e("ForgetPswActivity", "验证码已发送");
          } else {
            ToastUtil.showShort(ForgetPswActivity.this, msg);
          }
          return null;
        }

        @Override
        public void onMyError(VolleyError error) {
          // On a request error the countdown is cancelled and its finish step is run at once, so
          // the label does not keep counting for a code that was never sent.
          pswUtils.cancel();
          pswUtils.onFinish();
        }
      });
    } else {
      ToastUtil.showShort(this, "手机号输入不正确，请重新输入");
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // pswUtils stays null until a valid number has been submitted once, hence the check before
    // cancelling.
    if (pswUtils != null) {
      pswUtils.cancel();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    //点击返回时
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Same exit as the top back arrow: finish, the left-slide transition, then the superclass
      // handler.
      finish();
      overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
    }
    return super.onKeyDown(keyCode, event);
  }

  //触摸非editText隐藏软键盘
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // On each ACTION_DOWN, closes the keyboard when the touch lands outside the focused EditText,
    // then dispatches the event as usual.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isShouldHideKeyboard(v, ev)) {
        KeyboardUtils.hideSoftInput(this);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * True only when the focused view is an EditText and the raw touch point is outside its
   * on-screen box; the strict comparisons treat a touch exactly on an edge as outside.
   */
  private boolean isShouldHideKeyboard(View v, MotionEvent event) {
    if (v instanceof EditText) {
      int[] lt = new int[]{0, 0};
      v.getLocationOnScreen(lt);
      int left = lt[0],
          top = lt[1],
          top2 = top + v.getHeight(),
          right = left + v.getWidth();
      //触摸点在输入框范围之外时隐藏键盘
      return !(event.getRawX() > left && event.getRawX() < right
          && event.getRawY() > top && event.getRawY() < top2);
    }
    // A null or non-EditText focus never hides the keyboard.
    return false;
  }

  //显示ProgressDialog
  private void showProcess() {
    // Makes a new dialog on each call, cancelable by the user and showing an indeterminate
    // spinner.
    progress = new ProgressDialog(this);
    progress.setTitle("示例配送-骑士版");
    progress.setMessage("正在提交中...");
    progress.setCancelable(true);
    progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progress.setIndeterminate(true);
    progress.show();
  }

  //隐藏progress
  private void dismissProcess() {
    // The null and isShowing checks make this a no-op when no dialog was ever shown or it was
    // already closed.
    if (progress != null && progress.isShowing()) {
      progress.dismiss();
    }
  }
}
