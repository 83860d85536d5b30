/*
 * Settings screen: most rows open their own settings activity, the phone row dials the number it
 * displays, and the bottom button signs out. signOut reads the stored rider id, tells the server,
 * and only after a success code clears local state and returns to the first login screen.
 */
package com.jalbetec.android.activity.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.login.LoginFirstActivity;
import com.jalbetec.android.databinding.ActivitySettingBinding;
import com.jalbetec.android.request.rider.RiderSingOutRequest;
import com.jalbetec.android.util.CallPhoneUtil;
import com.jalbetec.android.util.LocationUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.util.file.FileManager;

import org.json.JSONObject;

/**
 * 设置：声音、滑动按钮、协议、更换手机号、客服电话、版本、注销账户各一行，底部退出登录。
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    private ActivitySettingBinding bind;

    @Override
    protected ActivitySettingBinding onCreateViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getResourceIdTitle() {
        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
    }

    private void initView() {
        // The version row shows the app's version name with a "V" prefix.
        bind.versionCode.setText("V" + AppUtils.getAppVersionName());
        bind.voiceSetting.setOnClickListener(v -> startActivity(new Intent(this, VoiceSettingActivity.class)));
        bind.btnSlideSetting.setOnClickListener(v -> startActivity(new Intent(this, SlideSettingActivity.class)));
        bind.agreementSetting.setOnClickListener(v -> startActivity(new Intent(this, AgreementPolicyActivity.class)));
        bind.updateAccountSetting.setOnClickListener(v -> startActivity(new Intent(this, UpdateAccountActivity.class)));
        bind.logoutSetting.setOnClickListener(v -> startActivity(new Intent(this, LogoutActivity.class)));
        // 客服电话：拨打该行显示的号码
        bind.llSetPhone.setOnClickListener(v -> {
            // The number is read from the row's own text at tap time, and an empty row does
            // nothing.
            String phone = bind.phone.getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                CallPhoneUtil.showCallPhone(this, phone);
            }
        });
        bind.btnClear.setOnClickListener(v -> signOut());
    }

    /**
     * 退出登录：通知服务端后像注销账户一样清除本地会话，回到登录首页
     */
    private void signOut() {
        // The id must be read before SharedPreferencesUtil.clear below wipes it. If no id was
        // saved, "NONE" is sent instead.
        String id = SharedPreferencesUtil.getString(this, "save_id", "NONE");
        new RiderSingOutRequest(id).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                if (result.optInt("code") == 0) {
                    // Local state is cleared only on a success code. The location alarm is
                    // stopped, then cached files and all preferences are cleared, so the next
                    // launch starts logged out.
                    LocationUtil.stopSendingLocationAlarm(getApplicationContext());
                    FileManager.clearSYSCache(getApplication());
                    SharedPreferencesUtil.clear(getApplicationContext());
                    Intent intent = new Intent(SettingActivity.this, LoginFirstActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot
                    // return to a signed-in screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showShort(SettingActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // A network error is only logged, so the rider stays signed in and no message is
                // shown.
                Log.e("TAG", "退出登录: " + error);
            }
        });
    }
}
