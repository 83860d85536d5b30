/*
 * Account deregistration screen: a button sends a logout request, and on success the app stops the
 * location alarms, clears cached files and shared preferences, then restarts at the login screen
 * in a fresh task. Codes 1003 to 1007 show the server's message in a single-button dialog, and
 * other non-zero codes show it as a toast. The dialog is kept in a field so onDestroy can dismiss
 * it if it is still open.
 */
package com.jalbetec.android.activity.my.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.android.volley.VolleyError;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.login.LoginFirstActivity;
import com.jalbetec.android.databinding.ActivityLogoutBinding;
import com.jalbetec.android.databinding.DialogSettingBaseBinding;
import com.jalbetec.android.request.rider.LogoutRequest;
import com.jalbetec.android.util.LocationUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.util.file.FileManager;

import org.json.JSONObject;

public class LogoutActivity extends BaseActivity<ActivityLogoutBinding> {
    private ActivityLogoutBinding bind;
    /**
     * Holds the application, cast to DWApplication, which is used as the context for clearing the
     * cache.
     */
    private Context dwApp;
    private Dialog dia;
    @Override
    protected ActivityLogoutBinding onCreateViewBinding() {
        return ActivityLogoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    private void initView() {
        bind=getBind();
        // Assigned only once, even if initView were to run again.
        if (dwApp==null){
            dwApp= (DWApplication) getApplication();
        }
        bind.btn.setOnClickListener(v->{
            getLogoutRequest();
        });
    }
    /**
     * 退出
     */
    private void getLogoutRequest() {
        LogoutRequest request = new LogoutRequest();
        request.request(this,new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("TAG", "注销: "+result );
                int code = result.optInt("code");
                // Code 0 means the server accepted the request; local state is cleared only then.
                if (code == 0) {
                    //关闭定位
                    LocationUtil.stopSendingLocationAlarm(getApplicationContext());
                    //清除本地数据
                    FileManager.clearSYSCache(dwApp);
                    SharedPreferencesUtil.clear(getApplicationContext());
                    //跳转登录
                    Intent intent = new Intent(LogoutActivity.this, LoginFirstActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every existing activity from the
                    // task, so Back cannot return to the logged-in screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();

                } else if (code == 1003 || code == 1004 || code == 1005 || code == 1006 || code == 1007){
                    String msg = result.optString("msg");
                    showDia(msg);
                } else if (code != 0){
                    ToastUtil.showShort(LogoutActivity.this,result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
            }
        });
    }

    /**
     * 注销提示弹窗
     */
    private void showDia(String string) {
        // Skips showing the dialog when the activity is already finishing.
        if (isFinishing()){
            return;
        }
        dia = new Dialog(this, R.style.MyDialogQRBottom);
        DialogSettingBaseBinding view = DialogSettingBaseBinding.inflate(getLayoutInflater());
        dia.setContentView(view.getRoot());
        // Tapping outside the dialog closes it, just as the confirm button does.
        dia.setCanceledOnTouchOutside(true);
        Window window = dia.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Only the confirm button is shown; it just closes the dialog and triggers no further
        // action.
        view.btnCancel.setVisibility(View.GONE);
        view.tvMessage.setText(string);
        view.btnSure.setText(getString(R.string.diaLogoutBtn));
        view.tvTitle.setText(getString(R.string.diaLogoutTitle));
        dia.show();

        view.btnSure.setOnClickListener(v -> {
            dia.dismiss();
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from staying attached to a destroyed activity.
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
        }
    }
    @Override
    protected String getResourceIdTitle() {
        return "注销账户";
    }
}
