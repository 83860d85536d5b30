/*
 * Shows a full-screen launch screen for about one second, then opens HomeActivity and closes
 * itself. Before that, if the stored privacy flag is 0, it checks location permissions and starts
 * SendingLocationService when it is not already running.
 */
package com.jalbetec.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ServiceUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.service.SendingLocationService;
import com.jalbetec.android.util.LocationUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉系统的灰色窗体背景
        getWindow().setBackgroundDrawable(null);
        // The theme and the cleared window background are set before super.onCreate, so they are
        // in place before the content view is created.
        setTheme(R.style.Theme_Jalbetec);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏标题栏
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The key defaults to 1, so when no value has been stored the location service is not
        // started here.
        if (SharedPreferencesUtil.getSingleInt(this, "agree_privacy_agreement", 1) == 0) {
            //启动高精度定位服务
            List<String> permissionsList = XXPermissions.getDenied(this,
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_BACKGROUND_LOCATION);

            //只缺后台定位权限时也视为通过
            boolean checkResult = (permissionsList.size() == 0)
                    || (permissionsList.size() == 1
                    && TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION,
                    permissionsList.get(0)));

            if (checkResult) {
                // Skips the start call when the service is already running.
                if (!ServiceUtils.isServiceRunning(SendingLocationService.class)) {
                    LocationUtil.startSendingLocationService(this);
                }
            }
        }

        // The delay runs on a separate thread so onCreate returns and the splash layout is drawn.
        // After 1000 ms it starts HomeActivity and finishes this screen, so Back does not return
        // to it.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
