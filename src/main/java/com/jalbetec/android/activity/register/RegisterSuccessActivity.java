/*
 * Shows the registration-success page; the top-bar back control and the hardware back key both go
 * through returnHome, which opens HomeActivity as the only activity in a fresh task.
 */
package com.jalbetec.android.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.databinding.ActivityRegisterSuccessBinding;

/**
 * @function 注册成功，跳转页面
 */
public class RegisterSuccessActivity extends AppCompatActivity {

    private ActivityRegisterSuccessBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityRegisterSuccessBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initView();
    }


    private void initView() {
        bind.included.llTopBack.setOnClickListener(view -> returnHome());
    }


    //返回首页
    private void returnHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from HomeActivity
        // cannot reach the registration screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_right_enter_left, R.anim.anim_right_to_left);
    }



    /**
     * 安卓物理返回键，返回首页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled; returning true consumes it so the default finish
        // does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            returnHome();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
